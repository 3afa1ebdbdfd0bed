// Stand-in for GSYVideoPlayer (not served): the player view with its controls. The layout of
// getLayoutId() may hold views with the ids start, back, title, fullscreen, progress, current,
// thumb and bottom_progressbar; each control that is missing is made in code.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import moe.codeest.enviews.ENPlayView;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    protected View mStartButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected ProgressBar mBottomProgressBar;
    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;
    protected boolean mNeedLockFull;
    protected LockClickListener mLockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player's layout; 0 builds every control in code. */
    public int getLayoutId() {
        // Returns 0 in this stub, so every control is built in code, where the library returns its
        // standard player layout.
        return 0;
    }

    @Override
    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        // Controls are looked up by id name at run time and made in code when missing, where the
        // library binds fixed ids from its own layout.
        mThumbImageViewLayout = find("thumb", FrameLayout.class, () -> new FrameLayout(context), Gravity.FILL);
        mStartButton = find("start", View.class, () -> new ENPlayView(context), Gravity.CENTER);
        mBackButton = find("back", ImageView.class, () -> new ImageView(context), Gravity.TOP | Gravity.START);
        mTitleTextView = find("title", TextView.class, () -> new TextView(context), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFullscreenButton = find("fullscreen", ImageView.class, () -> new ImageView(context), Gravity.BOTTOM | Gravity.END);
        mCurrentTimeTextView = find("current", TextView.class, () -> new TextView(context), Gravity.BOTTOM | Gravity.START);
        mProgressBar = find("progress", SeekBar.class, () -> new SeekBar(context), Gravity.BOTTOM);
        mBottomProgressBar = find("bottom_progressbar", ProgressBar.class,
            () -> new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal), Gravity.BOTTOM);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                quitFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        mBackButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                quitFullscreen();
            }
        });
        mProgressBar.setMax(100);
        mBottomProgressBar.setMax(100);
    }

    private <T extends View> T find(String idName, Class<T> type, java.util.function.Supplier<T> maker, int gravity) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        T made = maker.get();
        addView(made, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return made;
    }

    @Override
    protected void setTextAndProgress(long percent, long position) {
        mProgressBar.setProgress((int) percent);
        mBottomProgressBar.setProgress((int) percent);
        // Minutes are not wrapped into hours, so 4,500,000 ms shows as 75:00, where the library's
        // time text would show 01:15:00.
        mCurrentTimeTextView.setText(String.format(java.util.Locale.US, "%02d:%02d", position / 60000, position / 1000 % 60));
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                ((ENPlayView) mStartButton).play();
            } else {
                ((ENPlayView) mStartButton).pause();
            }
        }
    }

    /** The seek dialog shown while dragging; this player shows none. */
    protected void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
    }

    /** Keeps a picture of the render view as the pause cover. */
    protected void initCover() {
        if (mTextureView != null && mTextureView.getWidth() > 0 && mTextureView.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(mTextureView.getWidth(), mTextureView.getHeight(), Bitmap.Config.ARGB_8888);
            mTextureView.draw(new Canvas(bitmap));
            mFullPauseBitmap = bitmap;
        }
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        if (!mIfCurrentIsFullscreen) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        if (mIfCurrentIsFullscreen) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public void setBottomProgressBarDrawable(Drawable drawable) {
        mBottomProgressBar.setProgressDrawable(drawable);
    }

    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        mProgressBar.setProgressDrawable(drawable);
        mProgressBar.setThumb(thumb);
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        // Only stored here: no lock button is made and mLockClickListener is never called, unlike
        // the library, which shows a lock icon in full screen.
        mNeedLockFull = needLockFull;
    }

    public boolean isNeedLockFull() {
        return mNeedLockFull;
    }
}
