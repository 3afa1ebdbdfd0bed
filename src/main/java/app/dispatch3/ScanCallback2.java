package app.dispatch3;

/**
 * Told what the Bluetooth firmware service reports to a FirmwareDownloader: devices found while
 * scanning, the end or timeout of the scan, and the start, progress (0-100), success or failure of
 * an upgrade. Each listener overrides the events it reacts to.
 */
public interface ScanCallback2 {
    default void onDeviceFound() {
    }

    default void onScanFinished() {
    }

    default void onScanTimeout() {
    }

    default void onStart() {
    }

    default void onSuccess() {
    }

    default void onError(String reason) {
    }

    default void onProgress(int progress) {
    }
}
