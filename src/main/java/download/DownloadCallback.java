package download;

/**
 * Told how a preset or file download ended: the saved data on success, or that it failed.
 */
public interface DownloadCallback {
    void onSuccess(String data);
 * Told how loading a preset ended: onSuccess with the package name of the game it belongs to, or
 * onFailure.
 */
public interface DownloadCallback {
    void onSuccess(String packageName);

    void onFailure();
}
