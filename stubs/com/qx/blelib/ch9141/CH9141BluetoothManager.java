// Stand-in for the CH9141 Bluetooth manager of the maker's private BLE library (com.qx.blelib, not
// served): called members only. The library hands out its manager only after init(Application),
// which the app never calls, so getInstance refuses as the library does; the scan runs on the
// Android Bluetooth LE scanner.
package com.qx.blelib.ch9141;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;

import com.qx.blelib.exception.BLELibException;

public final class CH9141BluetoothManager {
    private static CH9141BluetoothManager instance;

    private CH9141BluetoothManager() {
    }

    public static synchronized CH9141BluetoothManager getInstance() throws BLELibException {
        if (instance == null) {
            throw new BLELibException("Application is null, do you invoke method CH9141BluetoothManager$init() first?");
        }
        return instance;
    }

    public void startBleScan(ScanCallback callback) throws BLELibException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            throw new BLELibException("Bluetooth is not enabled");
        }
        scanner.startScan(callback);
    }
}
