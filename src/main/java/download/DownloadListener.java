package download;

/**
 * Told how a file download ended: onDownloaded with the path the file was saved to, or onFailed.
 */
public interface DownloadListener {
    void onDownloaded(String savePath);

    void onFailed();
}
