/*
 * Declares a BLE component that accepts four kinds of state-change listener and starts device
 * discovery, reporting to a ScanHandle.
 */
package bluetooth.ble;

import listener.BindStateListener;
import listener.BluetoothStateListener;
import listener.BtWithDeviceConStateListener;
import listener.RemoteDeviceConStateListener;
import listener.ScanHandle;

public interface BleStateListener {

    /**
     * Each setter takes one listener, and whether a later call replaces an earlier one is left to
     * the implementation.
     */
    void setOnBluetoothStateChangeListener(BluetoothStateListener listener);

    void setOnRemoteDeviceConStateListener(RemoteDeviceConStateListener listener);

    void setOnBindStateChangeListener(BindStateListener listener);

    void setOnBtWithDeviceConStateListener(BtWithDeviceConStateListener listener);

    //启动扫描
    void startDiscoveryDevice(ScanHandle listener);
}
