/*
 * Adds its own horizontal-drag seek on top of the GSY standard player. A touch-down records the x
 * and the current play position. Moves past SEEK_THRESHOLD switch seek mode on, and each later
 * move maps the drag distance to a clamped target shown in the progress bar. The lift applies that
 * target through seekTo. Every event still reaches the standard player afterwards, and the view
 * always consumes it.
 */
package com.qx.shootingplus.gamepad.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of the game-introduction popups. A horizontal drag over the video picks a new
 * position: while dragging, getChangePosition() is true and getSeekTimePosition() holds the
 * position the drag points at; the popups read both when the touch ends.
 */
public class GameIntroductionVideoPlayer extends StandardGSYVideoPlayer {
    /** Drag distance, in pixels, before a touch counts as a seek. */
    private static final float SEEK_THRESHOLD = 40f;

    protected boolean mChangePosition;
    protected long mSeekTimePosition;
    private float downX;
    private long downPosition;

    public GameIntroductionVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GameIntroductionVideoPlayer(Context context) {
        super(context);
    }

    public GameIntroductionVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getChangePosition() {
        return mChangePosition;
    }

    public long getSeekTimePosition() {
        return mSeekTimePosition;
    }

    /** Moves the clip to the given position (ms) and shows it. */
    public void seekTo(long position) {
        long duration = getDuration();
        // If the duration is known, the position is clamped to [0, duration]: 70000 with a
        // duration of 60000 gives 60000, and -500 gives 0. If getDuration() is 0 or less, only the
        // lower bound applies.
        mPosition = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        // The first argument is a percentage, for example 30000 of 60000 gives 50. It is 0 when
        // the duration is unknown, which also avoids dividing by zero.
        setTextAndProgress(duration > 0 ? mPosition * 100 / duration : 0, mPosition);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = getCurrentPositionWhenPlaying();
                // Seek mode is reset on every touch-down, so a plain tap never seeks. The flag is
                // not cleared on the lift, so code reading it at touch end still sees the drag.
                mChangePosition = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - downX;
                // Seek mode needs a known duration, which keeps the divisions by duration below
                // from dividing by zero.
                if (!mChangePosition && Math.abs(deltaX) > SEEK_THRESHOLD && getDuration() > 0) {
                    mChangePosition = true;
                }
                if (mChangePosition && getWidth() > 0) {
                    long duration = getDuration();
                    // The full view width stands for the full duration. With width 1000, duration
                    // 60000, a drag of +250 and a start at 10000, the target is 10000 + 15000 =
                    // 25000, then clamped to [0, duration].
                    mSeekTimePosition = Math.max(0, Math.min(duration, downPosition + (long) (deltaX * duration / getWidth())));
                    setTextAndProgress(mSeekTimePosition * 100 / duration, mSeekTimePosition);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition) {
                    seekTo(mSeekTimePosition);
                }
                break;
            default:
                break;
        }
        // The standard player still handles every event, including the drags used here for
        // seeking.
        super.onTouchEvent(event);
        // Returning true claims the touch stream, so the MOVE and UP events of the same gesture
        // keep arriving here.
        return true;
    }
}
