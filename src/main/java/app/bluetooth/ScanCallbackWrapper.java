/*
 * Overrides no ScanCallback method, so scan results and failures end in the platform's empty
 * default handlers; kind and target are only stored.
 */
package app.bluetooth;

import android.bluetooth.le.ScanCallback;

/**
 * The system scan callback that ActionDispatcher.initScan builds for a CH9143 scan. Kind 1 wraps
 * the caller's ScanListener; that listener takes no results, so nothing is handed on.
 */
public final class ScanCallbackWrapper extends ScanCallback {
    public final int kind;
    public final Object target;

    public ScanCallbackWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
