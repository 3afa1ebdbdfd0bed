// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// its download manager, one per process, told to resume a paused download by its id; no ad downloads run here, so resume only logs the id.
package com.lorradex.kt;

import android.content.Context;
import android.util.Log;

public final class Downloader {
    private static volatile Downloader instance;

    public final Context context;

    private Downloader(Context context) {
        this.context = context;
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void resume(int id) {
        Log.d("Downloader", "resume download " + id);
    }

    /** A download of the ad SDK, known by its id. */
    public static final class Task {
        public int id;

        public int getId() {
            return id;
        }
    }
}
