package download;

/**
 * Told how a preset or file download ended: the saved data on success, or that it failed.
 */
public interface DownloadCallback {
    void onSuccess(String data);

    void onFailure();
}
