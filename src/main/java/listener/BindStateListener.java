package listener;

/** A listener registered on the shared Bluetooth manager (bluetooth.ble.BleStateListener): told when the bond (pairing) state of a device changes. */
public interface BindStateListener {
}
