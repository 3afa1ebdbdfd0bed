// Stand-in for GSYVideoPlayer (not served): the play-flow callbacks the app's listeners implement.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Declares far fewer callbacks than the library's interface.
 */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onClickStart();

    void onPlayStart(Object... objects);

    void onPlayPause();

    void onComplete();

    void onAutoComplete();

    void onQuitFullscreen();
}
