/*
 * Customises the library's standard video player: it supplies its own layout, finds an extra text
 * view for a hit count in it, hides the base seek progress dialog and draws the start button from
 * its own resources. Helper methods update the current time and the hit count from outside,
 * rebuild the pause cover when needed, and carry the lock settings over to the fullscreen copy.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;


import moe.codeest.enviews.ENPlayView;

public class CustomVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Null when the layout has no view with this id; updateTotalHits checks for that.
     */
    public TextView totalHitsView;  // 用于显示 TotalHits 的文本框

    public CustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The empty body replaces the base behaviour, so dragging to seek shows no progress dialog.
     */
    @Override
    public final void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
    }

    /**
     * 更新当前时间的显示（毫秒转为秒）
     */
    public final void updateTimeDisplay(long timeDisplay) {
            // The time text view has no null check of its own, so it must exist whenever the
            // progress bar does.
            if (mProgressBar != null) {
                // Fills the bar completely whatever time is passed in.
                mProgressBar.setProgress(100);
                // Integer division drops the fraction: 12345 ms shows as 12.
                mCurrentTimeTextView.setText(timeDisplay / 1000 + "");
            }
    }

    /**
     * 更新 TotalHits 的显示
     */
    public final void updateTotalHits(String totalHits, boolean showTotalHits) {
        // A null view with the flag set falls to the else branch, which then does nothing.
        if (totalHitsView != null && showTotalHits) {
            totalHitsView.setText(totalHits);
            totalHitsView.setVisibility(VISIBLE); // 显示文本框
        } else {
            if (totalHitsView != null) {
                totalHitsView.setVisibility(GONE); // 隐藏文本框
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.custom_video_player_layout;
    }

    @Override
    public final void init(Context context) {
        // The base init inflates the layout named by getLayoutId, so it has to run before the
        // lookup below.
        super.init(context);
        // 初始化自定义视图
        totalHitsView = findViewById(R.id.tv_total_hits);
    }


    public final void pauseFullCoverLogic() {
        // Only a paused player with a texture view qualifies; the cover is rebuilt when there is
        // no usable bitmap and pause covers are enabled, and a failure leaves the bitmap null.
        if (mCurrentState == CURRENT_STATE_PAUSE && mTextureView != null) {
            if ((mFullPauseBitmap == null || mFullPauseBitmap.isRecycled()) && mShowPauseCover) {
                try {
                    initCover();
                } catch (Exception e) {
                    e.printStackTrace();
                    mFullPauseBitmap = null;
                }
            }
        }
    }


    @Override
    public final GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base call returns the new fullscreen player or null; only a non-null one has its
        // lock click listener removed and this player's lock setting copied.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            StandardGSYVideoPlayer sampleVideo = (StandardGSYVideoPlayer) gsyBaseVideoPlayer;
            sampleVideo.setLockClickListener(null);
            sampleVideo.setNeedLockFull(isNeedLockFull());
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    public final void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            // 500 ms animation for the play/pause change; every state other than playing,
            // including error, shows the pause form.
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                // The error state gets its own selector; every other non-playing state shows the
                // pause icon.
                imageView.setImageResource(R.mipmap.icon_video_play);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.mipmap.icon_video_pause);
            }
        }
    }
}
