/*
 * Describes one controller seen in OTA mode, filled by one of two paths. The four-argument
 * constructor takes a Bluetooth LE scan result and also reads the MAC address from the device. For
 * a USB report, the empty constructor is used plus setters. Fields of the other path stay null, or
 * 0 for rssi.
 */
package com.qx.shootingplus.entities;

import android.bluetooth.BluetoothDevice;

/**
 * A controller found in OTA (boot loader) mode: over Bluetooth LE with its scan record, or over
 * USB, where pid, vid and the chip name come from the USB report.
 */
public class OtaDevice {
    private BluetoothDevice device;
    private int rssi;
    private byte[] broadcastRecord;
    private String name;
    private String macAddress;
    private String devicePid;
    private String deviceVid;
    private String deviceParam;

    /**
     * On the USB path, device and macAddress stay null, so getDevice() on such an entry returns
     * null.
     */
    public OtaDevice() {
    }

    public OtaDevice(BluetoothDevice device, int rssi, byte[] broadcastRecord, String name) {
        this.device = device;
        this.rssi = rssi;
        this.broadcastRecord = broadcastRecord;
        this.name = name;
        // getAddress is called at once, so device must not be null here or a NullPointerException
        // follows.
        this.macAddress = device.getAddress();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public byte[] getBroadcastRecord() {
        return broadcastRecord;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getDevicePid() {
        return devicePid;
    }

    public void setDevicePid(String devicePid) {
        this.devicePid = devicePid;
    }

    public String getDeviceVid() {
        return deviceVid;
    }

    public void setDeviceVid(String deviceVid) {
        this.deviceVid = deviceVid;
    }

    public String getDeviceParam() {
        return deviceParam;
    }

    public void setDeviceParam(String deviceParam) {
        this.deviceParam = deviceParam;
    }
}
