// Stand-in for GSYVideoPlayer (not served): a plain player without a decoder. Play, pause,
// progress and completion follow a clock on the main looper.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    /** Without a decoder the length of a clip is unknown, so every clip lasts this long. */
    public static final long CLIP_LENGTH_MS = 10000;
    static final long TICK_MS = 300;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected long mPosition;
    protected boolean mShowPauseCover;
    /**
     * Kept but never read, since this stub requests no audio focus; the library releases or pauses
     * the player when audio focus is lost, as this flag chooses.
     */
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mLooping;
    protected Bitmap mFullPauseBitmap;
    protected View mTextureView;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected GSYStateUiListener mGSYStateUiListener;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    private long lastTick;
    private final Runnable tick = this::onTick;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored and no source is opened, so setUp always returns true; the
        // library uses cacheWithPlay to cache the clip while it plays.
        mUrl = url;
        mTitle = title;
        mPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Starts the clip from the beginning: preparing, then prepared and playing on the next turn. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.instance().setCurrent(this);
        mPosition = 0;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayStart(mUrl, mTitle, this);
        }
        mHandler.post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) {
                return;
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
            play();
        });
    }

    private void play() {
        setStateAndUi(CURRENT_STATE_PLAYING);
        lastTick = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(tick);
        mHandler.postDelayed(tick, TICK_MS);
    }

    private void onTick() {
        if (mCurrentState != CURRENT_STATE_PLAYING) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        mPosition = Math.min(CLIP_LENGTH_MS, mPosition + now - lastTick);
        lastTick = now;
        long percent = mPosition * 100 / CLIP_LENGTH_MS;
        setTextAndProgress(percent, mPosition);
        if (mGSYVideoProgressListener != null) {
            // secProgress is always 100 here, as if the clip were fully buffered, where the
            // library passes the buffered percentage.
            mGSYVideoProgressListener.onProgress(percent, 100, mPosition);
        }
        if (mPosition >= CLIP_LENGTH_MS && mLooping) {
            // A looping clip starts over instead of completing.
            mPosition = 0;
            mHandler.postDelayed(tick, TICK_MS);
        } else if (mPosition >= CLIP_LENGTH_MS) {
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete();
            }
        } else {
            mHandler.postDelayed(tick, TICK_MS);
        }
    }

    /** Shows the position; the player view overrides it. */
    protected void setTextAndProgress(long percent, long position) {
    }

    /** The start button: asks the play-flow listener when there is one, else plays; pauses a playing clip. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStart();
            } else {
                startPlayLogic();
            }
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mHandler.removeCallbacks(tick);
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayPause();
            }
        }
    }

    public void onVideoResume(boolean seek) {
        // seek is ignored; play() restarts the clock from mPosition, while the library seeks the
        // decoder to the saved position when seek is true.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            play();
        }
    }

    /** Stops the clip; a clip that was still running reports complete. */
    public void release() {
        mHandler.removeCallbacks(tick);
        boolean running = isInPlayingState();
        mPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (running && mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete();
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mGSYStateUiListener != null) {
            mGSYStateUiListener.onStateChanged(state);
        }
        updateStartImage();
    }

    protected void updateStartImage() {
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
            || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public long getDuration() {
        return isInPlayingState() || mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? CLIP_LENGTH_MS : 0;
    }

    public long getCurrentPositionWhenPlaying() {
        return mPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGSYStateUiListener = listener;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    /** Whether the clip starts over when it reaches its end. */
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }
}
