package listener;

/** A listener registered on the shared Bluetooth manager (bluetooth.ble.BleStateListener): the receiver of one device discovery started through BleStateListener.startDiscoveryDevice. */
public interface ScanHandle {
}
