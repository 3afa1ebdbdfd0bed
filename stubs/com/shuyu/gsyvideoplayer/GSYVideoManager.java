// Stand-in for GSYVideoPlayer (not served): knows the one player that plays, and stops it, and
// keeps the decoder options the app sets for the players.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.List;

public final class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYVideoView current;
    private List<?> optionModelList;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Makes the given player the playing one, stopping the one before it. */
    public void setCurrent(GSYVideoView player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public GSYVideoView getCurrent() {
        return current;
    }

    /**
     * Only the current view is released, and no media player is torn down, unlike the library,
     * which releases its shared player here.
     */
    public static void releaseAllVideos() {
        GSYVideoView player = INSTANCE.current;
        INSTANCE.current = null;
        if (player != null) {
            player.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoResume(seek);
        }
    }

    /** The decoder options for the players that start from now on; they replace the ones before. */
    public void setOptionModelList(List<?> optionModelList) {
        this.optionModelList = optionModelList;
    }

    /** Kotlin's property assignment (optionModelList = in app/dispatch/ActionDispatcher.kt) needs the getter too. */
    public List<?> getOptionModelList() {
        return optionModelList;
    }
}
