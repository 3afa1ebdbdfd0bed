/*
 * Resolves a video URL to a cached file path. It downloads on the disk executor only when no
 * non-empty cached copy exists, and always delivers the result through the main looper.
 */
package app.video;

import android.os.Handler;
import android.os.Looper;

import com.qx.shootingplus.base.MyApplication;

import app.dispatch3.AppExecutors;

import java.io.File;

/**
 * Fetches an introduction video into the cache folder and hands the saved path to a DownloadCallback
 * on the main thread. A video fetched before is handed over at once; a failed download hands over
 * an empty path.
 */
public final class VideoUrlLoader implements download.DownloadCallback {

    public DownloadCallback callback;

    public final void load(String url, DownloadCallback callback) {
        this.callback = callback;
        // The file name is the URL's hash in hex: a hash of -1 gives introduce_ffffffff.mp4. URLs
        // with equal hashes share one file.
        File file = new File(MyApplication.instance.getCacheDir(), "introduce_" + Integer.toHexString(url.hashCode()) + ".mp4");
        if (file.exists() && file.length() > 0) {
            onSuccess(file.getPath());
            return;
        }
        AppExecutors.getInstance();
        AppExecutors.diskIO.submit(new TaskRunnable(url, file.getPath(), this));
    }

    @Override
    public final void onSuccess(String path) {
        // Posted even when called from load, so the callback runs after load returns, never inside
        // it. The result goes to the latest load's callback.
        new Handler(Looper.getMainLooper()).post(() -> callback.onDownloaded(path));
    }

    @Override
    public final void onFailure() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onDownloaded(""));
    }
}
