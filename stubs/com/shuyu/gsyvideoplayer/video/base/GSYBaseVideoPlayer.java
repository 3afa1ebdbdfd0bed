// Stand-in for GSYVideoPlayer (not served): adds the full-screen copy of a player.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mAutoFullWithSize;
    protected boolean mRotateViewAuto;
    protected boolean mRotateWithSystem = true;
    protected GSYBaseVideoPlayer mFullPlayer;
    protected GSYBaseVideoPlayer mSmallPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts a new player of the same class over the activity's content, carrying on this clip at
     * its position. Returns null when the context has no activity or the class lacks the
     * (Context, Boolean) constructor.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, so no bar is hidden; the library hides the
        // action bar and status bar when these flags ask for it.
        Activity activity = findActivity(context);
        if (activity == null) {
            return null;
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.mSmallPlayer = this;
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        full.mPosition = mPosition;
        full.mShowPauseCover = mShowPauseCover;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mGSYVideoProgressListener = mGSYVideoProgressListener;
        full.mGSYStateUiListener = mGSYStateUiListener;
        mFullPlayer = full;
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        onVideoPause();
        full.setStateAndUi(CURRENT_STATE_PAUSE);
        if (playing) {
            full.onVideoResume(false);
        }
        return full;
    }

    /** Leaves full screen: the small player takes over the clip at the full player's position. */
    protected void quitFullscreen() {
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (small == null) {
            return;
        }
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        long position = mPosition;
        onVideoPause();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        small.mFullPlayer = null;
        small.mPosition = position;
        if (playing) {
            small.onVideoResume(false);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen();
        }
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    /** Whether the full-screen player follows the system's auto-rotate setting. */
    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
