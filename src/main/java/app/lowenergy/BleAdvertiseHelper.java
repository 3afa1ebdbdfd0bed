/*
 * Bundles the BLE manager with its advertiser and the advertise callback, all fixed at
 * construction.
 */
package app.lowenergy;

import android.bluetooth.le.BluetoothLeAdvertiser;

import bluetooth.ble.BleScanCallback;
import bluetooth.ble.BleScanner;

/**
 * Peripheral (advertiser) mode of the BLE manager, made only when the phone supports it: the
 * advertiser and the callback that logs the result of starting an advertisement.
 */
public final class BleAdvertiseHelper {
    public final BleScanner manager;
    public final BluetoothLeAdvertiser advertiser;
    public final BleScanCallback callback;

    public BleAdvertiseHelper(BleScanner manager) {
        this.manager = manager;
        // Android returns null here when Bluetooth is off or advertising is unsupported, so
        // advertiser may be null.
        this.advertiser = manager.adapter.getBluetoothLeAdvertiser();
        this.callback = new BleScanCallback(manager);
    }
}
