/*
 * Shares one holder for the running scan's callback, so stop uses the same ScanCallback that start
 * registered. getInstance creates it lazily under a lock.
 */
package app.dispatch2;

import android.bluetooth.le.ScanCallback;

/**
 * Keeps the callback of the BLE scan that is running, so that stopScan stops the same scan that
 * startScan began.
 */
public final class BleScanManager {

    private static BleScanManager instance;

    public ScanCallback scanCallback;

    public static synchronized BleScanManager getInstance() {
        if (instance == null) {
            instance = new BleScanManager();
        }
        return instance;
    }
}
