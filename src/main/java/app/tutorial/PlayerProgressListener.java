/*
 * On each progress report, once progress is at least 99, passes the total duration to the player's
 * time display.
 */
package app.tutorial;

import com.qx.shootingplus.ui.view.CustomVideoPlayer;

import app.dispatch3.DeviceUtils;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public final class PlayerProgressListener implements GSYVideoProgressListener {
    public final CustomVideoPlayer player;

    public PlayerProgressListener(CustomVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onProgress(long progress, long secProgress, long duration) {
        int debug = DeviceUtils.DEBUG;
        // For example, 98 leaves the display alone, while 99 or 100 updates it with duration.
        if (progress >= 99) {
            player.updateTimeDisplay(duration);
        }
    }
}
