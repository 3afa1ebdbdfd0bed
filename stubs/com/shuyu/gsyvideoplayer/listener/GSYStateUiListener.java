// Stand-in for GSYVideoPlayer (not served): told each new player state (GSYVideoView.CURRENT_STATE_*).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
