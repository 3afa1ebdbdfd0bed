/*
 * Extends the GSY standard player with its own layout, which adds a small play/pause image at the
 * bottom that is kept in step with the main start button. State changes reach the bottom image
 * through updateStartImage, or directly through setBottomPlayOrPauseByState. The seek progress
 * dialog is suppressed, and a fullscreen copy made by startWindowFullscreen gets this player's
 * lock setting.
 */
package com.qx.shootingplus.ui.view;

import app.callbacks.BackClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qx.shootingplusv5application.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import moe.codeest.enviews.ENPlayView;

public class ProblemTutorialVideoPlayer extends StandardGSYVideoPlayer {

    public static final int DEFAULT_FLAG = 0;

    public ImageView bottomPlayImage;

    public ProblemTutorialVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ProblemTutorialVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProblemTutorialVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public final void init(Context context) {
        super.init(context);
        // The layout from getLayoutId must contain iv_small_start, or findViewById returns null
        // and the next line throws. bottomPlayImage stays null until this runs, and
        // updateStartImage's ImageView branch dereferences it.
        bottomPlayImage = findViewById(R.id.iv_small_start);
        bottomPlayImage.setOnClickListener(new BackClickListener(7, this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.problem_tutorial_video_player_layout;
    }

    public ImageView getBottomPlayIv() {
        return (ImageView) findViewById(R.id.iv_small_start);
    }

    // 拖动进度时不显示进度弹窗
    @Override
    public final void showProgressDialog(float deltaX, String seekTime, long seekTimePosition,
            String totalTime, long totalTimeDuration) {
    }

    @Override
    public final void updateStartImage() {

        // ENPlayView animates between its states: the playing state plays it, and every other
        // state, error included, pauses it.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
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
            // The playing branch and the fallback branch update both images; the error branch
            // changes only the main button and leaves the bottom image as it was.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_pause_pressed);
                bottomPlayImage.setImageResource(R.mipmap.icon_small_pause_play);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.video_play_normal);
                bottomPlayImage.setImageResource(R.mipmap.icon_small_start_play);
            }
        }
    }

    @Override
    public final GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar,
            boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            // The fullscreen player returned by the base is cast to the standard type; its lock
            // click listener is cleared and needLockFull is copied from this inline player.
            StandardGSYVideoPlayer sampleCoverVideo = (StandardGSYVideoPlayer) gsyBaseVideoPlayer;
            sampleCoverVideo.setLockClickListener(null);
            sampleCoverVideo.setNeedLockFull(isNeedLockFull());
        }
        return gsyBaseVideoPlayer;
    }

    /**
     * 0 shows the start icon and any other value shows the pause icon; the value is compared with
     * 0 only, not with the CURRENT_STATE constants.
     */
    public void setBottomPlayOrPauseByState(int currentState) {
        if (currentState == 0) {
            ((ImageView) findViewById(R.id.iv_small_start)).setImageResource(R.mipmap.icon_small_start_play);
        } else {
            ((ImageView) findViewById(R.id.iv_small_start)).setImageResource(R.mipmap.icon_small_pause_play);
        }
    }

}
