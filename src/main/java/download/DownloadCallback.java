package download;

/**
 * Told how loading a preset ended: onSuccess with the package name of the game it belongs to, or
 * onFailure.
 */
public interface DownloadCallback {
    void onSuccess(String packageName);

    void onFailure();
}
