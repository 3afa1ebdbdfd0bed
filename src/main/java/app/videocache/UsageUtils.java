/*
 * Lazily builds one shared instance holding the video-cache path under the app cache directory.
 */
package app.videocache;

import com.qx.shootingplus.base.MyApplication;

import java.io.File;

/**
 * Knows where the videos played with caching (the introduction videos) are kept on the phone:
 * the "video-cache" folder in the app's cache directory.
 */
public final class UsageUtils {

    private static UsageUtils instance;

    public final File cacheDir;

    private UsageUtils(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Synchronized, so concurrent first calls still build just one instance. Only the path is
     * made; the folder is not created here.
     */
    public static synchronized UsageUtils getInstance() {
        if (instance == null) {
            instance = new UsageUtils(new File(MyApplication.instance.getCacheDir(), "video-cache"));
        }
        return instance;
    }
}
