package listener;

/** A listener registered on the shared Bluetooth manager (bluetooth.ble.BleStateListener): told when a remote device connects to or disconnects from the phone. */
public interface RemoteDeviceConStateListener {
}
