/*
 * Static slot for a current PendingInstallInfo, plus one shared EMPTY instance that is created
 * once when the class loads.
 */
package app.stack;

import app.dispatch3.PendingInstallInfo;

public abstract class ContextHolder {

    public static PendingInstallInfo current;

    public static final PendingInstallInfo EMPTY = new PendingInstallInfo(null, null, 1, null);

}
