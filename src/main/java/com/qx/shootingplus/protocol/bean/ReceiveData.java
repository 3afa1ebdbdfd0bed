/*
 * Carries one incoming frame into the receive queue. The fields are public, and the array is
 * stored without a copy, so whoever builds the frame and the receive thread share the same bytes.
 */
package com.qx.shootingplus.protocol.bean;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A frame received from the controller, with the GATT connection and characteristic it came from
 * when it came over Bluetooth LE (both null for a frame from USB).
 */
public class ReceiveData {
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic characteristic;
    public byte[] receiveData;

    /**
     * Leaves gatt and characteristic null; that null pair is what tells a USB frame apart.
     */
    public ReceiveData(byte[] receiveData) {
        this.receiveData = receiveData;
    }

    public ReceiveData(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] receiveData) {
        this.gatt = gatt;
        this.characteristic = characteristic;
        this.receiveData = receiveData;
    }

    public byte[] getReceiveData() {
        return receiveData;
    }
}
