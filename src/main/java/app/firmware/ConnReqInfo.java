/*
 * An immutable pair carried with the connect request. toString prints only the device's address,
 * or null when no device was given, alongside the image path.
 */
package app.firmware;

import android.bluetooth.BluetoothDevice;

/**
 * A client's request to BleOtaService to connect a device and upgrade it (message 49): the device
 * and the path of the firmware image to write to it.
 */
public final class ConnReqInfo {
    public final BluetoothDevice device;
    // path of the firmware image
    public final String service;

    public ConnReqInfo(BluetoothDevice device, String service) {
        this.device = device;
        this.service = service;
    }

    @Override
    public String toString() {
        return "ConnReqInfo{device=" + (device == null ? null : device.getAddress()) + ", service=" + service + "}";
    }
}
