/*
 * Receives the file path once a download finishes.
 */
package app.video;

public interface DownloadCallback {
    void onDownloaded(String filePath);
}
