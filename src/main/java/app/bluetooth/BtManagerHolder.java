/*
 * Created eagerly when the class initializes, and every caller shares this same mutable instance.
 */
package app.bluetooth;

/** The one BtBluetooth of the process. */
public abstract class BtManagerHolder {

    public static final BtBluetooth INSTANCE = new BtBluetooth();
}
