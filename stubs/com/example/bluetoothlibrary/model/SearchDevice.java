// Stand-in for the maker's private classic/BLE library (com.example.bluetoothlibrary, not served):
// a device found by a scan, with its signal strength.
package com.example.bluetoothlibrary.model;

import android.bluetooth.BluetoothDevice;

public class SearchDevice {
    private final BluetoothDevice bluetoothDevice;
    private final int rssi;

    public SearchDevice(BluetoothDevice bluetoothDevice, int rssi) {
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getRssi() {
        return rssi;
    }
}
