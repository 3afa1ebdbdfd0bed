/*
 * Built eagerly when the class initializes and shared by every caller for the life of the process.
 */
package app.classic;

/** The one BtClassicManager of the process. */
public abstract class BtClassicHolder {

    public static final BtClassicManager INSTANCE = new BtClassicManager();
}
