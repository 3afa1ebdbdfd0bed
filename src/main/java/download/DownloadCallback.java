package download;

/**
 * Told how getting a preset ready ends: onSuccess with the package name of the game it belongs to,
 * or onFailure when the preset could not be loaded or sent.
 */
public interface DownloadCallback {
    void onSuccess(String packageName);

    void onFailure();
}
