/*
 * Listener for a firmware upload's progress and result, with a printf-style log hook.
 */
package ota;

/**
 * Told how a firmware image upload goes: the erase starts, the progress (bytes sent of all), and
 * whether the upgrade ended well; idle and log lines come from the upload loop.
 */
public interface OtaCallback {
    void onEraseStart();

    void onProgress(int sent, int total);

    void onUpgradeSuccess();

    void onUpgradeFailed();

    void onIdle();

    /**
     * format and args arrive separately, so the receiver does the formatting.
     */
    void logMessage(String format, Object... args);
}
