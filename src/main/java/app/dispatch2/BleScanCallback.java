/*
 * Adapts the platform's ScanCallback to a BleScanListener, passing on single results, batch
 * entries and start failures unchanged. The kind switch has only one branch, so every kind behaves
 * the same.
 */
package app.dispatch2;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.List;

/**
 * The system scan callback of EventDispatcher2.startScan. Kind 0 hands every result and failure
 * to the BleScanListener it was built with.
 */
public final class BleScanCallback extends ScanCallback {

    public final int kind;
    public final BleScanListener listener;

    public BleScanCallback(int kind, BleScanListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        switch (kind) {
            case 0:
            default:
                listener.onScanResult(result);
                break;
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        switch (kind) {
            case 0:
            default:
                // Batch entries go out one at a time in list order, so the listener cannot tell
                // batched results from single ones.
                for (ScanResult result : results) {
                    listener.onScanResult(result);
                }
                break;
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        switch (kind) {
            case 0:
            default:
                listener.onScanFailed(errorCode);
                break;
        }
    }
}
