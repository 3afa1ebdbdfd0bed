package listener;

/** A listener registered on the shared Bluetooth manager (bluetooth.ble.BleStateListener): told when the phone's link with the controller changes state. */
public interface BtWithDeviceConStateListener {
}
