/*
 * Empties the video cache by deleting its whole folder tree, the folder included.
 */
package app.videocache;

import java.io.File;

/**
 * Drops the cached videos, so that a video the server has changed is fetched again.
 */
public final class VideoUtils {

    private VideoUtils() {
    }

    public static void clearCache() {
        delete(UsageUtils.getInstance().cacheDir);
    }

    private static void delete(File file) {
        // Children go first because a directory must be empty to be deleted; listFiles returns
        // null for plain files, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
