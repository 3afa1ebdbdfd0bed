/*
 * A callback interface whose seven methods all have empty defaults, so an implementation overrides
 * only the events it handles. The scan events take no arguments, onError takes a reason text and
 * onProgress an integer. The caller decides which method fires and in what order.
 */
package app.dispatch3;

/**
 * Told what the Bluetooth firmware service reports to a FirmwareDownloader: devices found while
 * scanning, the end or timeout of the scan, and the start, progress (0-100), success or failure of
 * an upgrade. Each listener overrides the events it reacts to.
 * Told how the scan for a device in upgrade mode and the upgrade that follows go; FirmwareMessageHandler
 * forwards the scan service's messages to it (2 found, 3 finished, 4 timed out, 65 started,
 * 66 succeeded, 67 failed with a reason, 68 progress in percent). Each listener takes only the
 * callbacks it needs.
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
