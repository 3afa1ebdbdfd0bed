/*
 * Implementers hear an upgrade's erase start or failure, each progress step as current of total,
 * and then success.
 */
package app.completion;

/**
 * Steps of a firmware image upgrade: erase started or failed, bytes sent out of the total, done.
 */
public interface CompletionCallback {
    void onEraseStarted();

    void onEraseFailed();

    void onProgress(int current, int total);

    void onUpgradeSuccess();
}
