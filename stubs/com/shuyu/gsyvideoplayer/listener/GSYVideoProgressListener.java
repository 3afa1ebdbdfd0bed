// Stand-in for GSYVideoPlayer (not served): progress ticks of the playing clip, in milliseconds.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long duration);
}
