// Stand-in for GSYVideoPlayer (not served): turns the screen with the player's full screen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer player;
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    /** Whether the screen may follow the sensor. */
    public void setEnable(boolean enable) {
        // Sets the requested orientation at once from isRotateWithSystem, whereas the library
        // starts or stops its sensor listener here.
        this.enable = enable;
        activity.setRequestedOrientation(enable && player.isRotateWithSystem()
            ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Stops following the sensor, as the player's screen goes. */
    public void releaseListener() {
        enable = false;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Back to portrait, as the player leaves full screen; returns the delay to wait (none here). */
    public int backToProtVideo() {
        // Always returns 0, unlike the library, which can return a wait when it turns the screen
        // back from landscape.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 0;
    }
}
