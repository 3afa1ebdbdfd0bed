/*
 * Receives scan results one at a time, and the error code of a scan that failed to start.
 */
package app.dispatch2;

import android.bluetooth.le.ScanResult;

/**
 * Told of each device a BLE scan started through EventDispatcher2.startScan finds, and of a scan
 * that could not start.
 */
public interface BleScanListener {

    void onScanResult(ScanResult result);

    void onScanFailed(int errorCode);
}
