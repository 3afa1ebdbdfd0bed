/*
 * Receives each device a BLE scan reports, with its RSSI and raw advertising bytes.
 */
package app.dispatch2;

import android.bluetooth.BluetoothDevice;

/**
 * Told of each device a BLE scan finds, with its signal strength and advertising record.
 */
public interface BleCallback {

    void onResult(BluetoothDevice device, int rssi, byte[] scanRecord);
}
