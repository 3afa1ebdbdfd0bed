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
 * Told how loading a preset or downloading a file ends: onSuccess with what it produced (the
 * package name of the game a preset belongs to, or the path a download was saved to), or
 * onFailure when it could not be done.
 */
public interface DownloadCallback {
    void onSuccess(String result);

    void onFailure();
}
