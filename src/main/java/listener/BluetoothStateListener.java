package listener;

/** A listener registered on the shared Bluetooth manager (bluetooth.ble.BleStateListener): told when the phone's Bluetooth adapter is switched on or off. */
public interface BluetoothStateListener {
}
