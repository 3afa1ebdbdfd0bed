/*
 * Callback through which a found BluetoothDevice is handed to a listener.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface BluetoothDeviceCallback {
    void onDeviceFound(BluetoothDevice device);
}
