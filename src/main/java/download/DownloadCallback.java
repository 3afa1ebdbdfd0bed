/*
 * A callback with two outcomes for preset loads and file downloads.
 */
package download;

/**
 * Told how loading a preset or downloading a file ends: onSuccess with what it produced (the
 * package name of the game a preset belongs to, or the path a download was saved to), or
 * onFailure when it could not be done.
 */
public interface DownloadCallback {
    void onSuccess(String result);

    /**
     * Takes no argument, so a failure carries no reason.
     */
    void onFailure();
}
