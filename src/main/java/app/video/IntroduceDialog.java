/*
 * A popup that plays an introduction video in one of two layouts, picked by layoutType: 0 for
 * horizontal, anything else for vertical. That one int fixes both the layout resource and the
 * generated binding class that every instance method casts binding to. The static helpers instead
 * always cast to a single class each, so the caller must pick the one matching the dialog. Clicks
 * on the close icon lead to dismiss, which tears down the player. Clicks on the play/pause icon
 * flip playback and its image, while the helpers let outside code flip playback or move the
 * progress bar, label and position.
 */
package app.video;

import android.content.Context;
import android.view.View;

import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceLayoutNewBinding;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceVerticalLayoutBinding;

import app.base.BasePopupWindow;
import app.dispatch3.DeviceUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public final class IntroduceDialog
        extends BasePopupWindow
        implements View.OnClickListener {

    // 0 selects the horizontal layout, any other value the vertical one
    public final int layoutType;

    /**
     * The id is computed from the argument rather than through getLayoutId, because layoutType
     * still reads 0 while the superclass constructor runs; a call to getLayoutId from there would
     * yield the horizontal layout whatever was passed.
     */
    public IntroduceDialog(Context context, int layoutType) {
        super(context, layoutOf(layoutType));
        this.layoutType = layoutType;
    }

    /**
     * Returns the same id the constructor passed up, since layoutOf depends only on the final
     * field.
     */
    @Override
    public final int getLayoutId() {
        return layoutOf(layoutType);
    }

    /**
     * Static so it can run before the instance exists; 0 gives the horizontal layout and every
     * other value, negatives included, the vertical one.
     */
    static int layoutOf(int layoutType) {
        return layoutType == 0
                ? R.layout.window_game_introduce_layout_new
                : R.layout.window_game_introduce_vertical_layout;
    }

    @Override
    public final void onClick(View v) {
        // Both branches react alike: the close icon dismisses, the play/pause icon toggles
        // playback, and any other view id is ignored.
        switch (layoutType) {
            case 0:
                if (v.getId() == R.id.iv_game_introduce_close) {
                    dismiss();
                } else if (v.getId() == R.id.iv_player_play_pause) {
                    togglePlayPause();
                }
                break;
            default:
                if (v.getId() == R.id.iv_game_introduce_close) {
                    dismiss();
                } else if (v.getId() == R.id.iv_player_play_pause) {
                    togglePlayPause();
                }
                break;
        }
    }

    /**
     * In state 2 it shows the pause image and pauses, and in every other state it shows the play
     * image and resumes, so each tap flips playback. binding must be the class of the layout
     * chosen in the constructor, or the cast throws ClassCastException.
     */
    public final void togglePlayPause() {
        switch (layoutType) {
            case 0: {
                if (((WindowGameIntroduceLayoutNewBinding) binding).videoPlayer.getCurrentState() == 2) {
                    ((WindowGameIntroduceLayoutNewBinding) binding).ivPlay.setImageResource(R.mipmap.float_guide_pause);
                    ((WindowGameIntroduceLayoutNewBinding) binding).videoPlayer.onVideoPause();
                } else {
                    ((WindowGameIntroduceLayoutNewBinding) binding).ivPlay.setImageResource(R.mipmap.float_guide_play);
                    ((WindowGameIntroduceLayoutNewBinding) binding).videoPlayer.onVideoResume(true);
                }
            }
            break;
            default: {
                if (((WindowGameIntroduceVerticalLayoutBinding) binding).videoPlayer.getCurrentState() == 2) {
                    ((WindowGameIntroduceVerticalLayoutBinding) binding).ivPlay.setImageResource(R.mipmap.float_guide_pause);
                    ((WindowGameIntroduceVerticalLayoutBinding) binding).videoPlayer.onVideoPause();
                } else {
                    ((WindowGameIntroduceVerticalLayoutBinding) binding).ivPlay.setImageResource(R.mipmap.float_guide_play);
                    ((WindowGameIntroduceVerticalLayoutBinding) binding).videoPlayer.onVideoResume(true);
                }
            }
            break;
        }
    }

    /**
     * Hides the window first, then releases this player and every video GSYVideoManager holds, not
     * only this dialog's; context and the video callback are cleared only after that.
     */
    @Override
    public final void dismiss() {
        switch (layoutType) {
            case 0: {
                super.dismiss();
                ((WindowGameIntroduceLayoutNewBinding) binding).videoPlayer.release();
                GSYVideoManager.releaseAllVideos();
                context = null;
                ((WindowGameIntroduceLayoutNewBinding) binding).videoPlayer.setVideoAllCallBack(null);
            }
            break;
            default: {
                super.dismiss();
                ((WindowGameIntroduceVerticalLayoutBinding) binding).videoPlayer.release();
                GSYVideoManager.releaseAllVideos();
                context = null;
                ((WindowGameIntroduceVerticalLayoutBinding) binding).videoPlayer.setVideoAllCallBack(null);
            }
            break;
        }
    }

    /**
     * Unlike togglePlayPause, state 2 leads to a resume and any other state to a pause, and the
     * play/pause image is left as it is. The cast means the dialog must have been built with
     * layoutType 0.
     */
    public static void toggleVideoNew(IntroduceDialog dialog) {
        if (((WindowGameIntroduceLayoutNewBinding) dialog.binding).videoPlayer.getCurrentState() == 2) {
            ((WindowGameIntroduceLayoutNewBinding) dialog.binding).videoPlayer.onVideoResume(true);
        } else {
            ((WindowGameIntroduceLayoutNewBinding) dialog.binding).videoPlayer.onVideoPause();
        }
    }

    /**
     * Same state test as toggleVideoNew on the vertical binding, so the dialog must have a
     * non-zero layoutType.
     */
    public static void toggleVideoVertical(IntroduceDialog dialog) {
        if (((WindowGameIntroduceVerticalLayoutBinding) dialog.binding).videoPlayer.getCurrentState() == 2) {
            ((WindowGameIntroduceVerticalLayoutBinding) dialog.binding).videoPlayer.onVideoResume(true);
        } else {
            ((WindowGameIntroduceVerticalLayoutBinding) dialog.binding).videoPlayer.onVideoPause();
        }
    }

    /**
     * Takes progress in milliseconds; the label puts whole seconds, at least two digits, after a
     * fixed 00. prefix, so 15000 of 60000 reads 00.15/00.60 and 125000 ms reads 00.125.
     */
    public static void updateProgressNew(IntroduceDialog dialog, long progress) {
        final long mDuration = ((WindowGameIntroduceLayoutNewBinding) dialog.binding).videoPlayer.getDuration();
        int MODE_ZERO = DeviceUtils.MODE_ZERO;
        double play = progress / 1000d;
        double currentPlayPercent = play / (mDuration / 1000d);
        // Truncated, not rounded: 15000 of 60000 gives 25, and 59990 of 60000 gives 99. With
        // duration 0 the double division gives NaN for progress 0, which casts to 0, and Infinity
        // otherwise, which casts to Integer.MAX_VALUE.
        int intCurrentTime = (int) (100 * currentPlayPercent);
        ((WindowGameIntroduceLayoutNewBinding) dialog.binding).progressBar.setProgress(intCurrentTime);
        ((WindowGameIntroduceLayoutNewBinding) dialog.binding).timeText.setText("00."
                + String.format("%02d", progress / 1000) + "/00." + String.format("%02d", mDuration / 1000));
        ((WindowGameIntroduceLayoutNewBinding) dialog.binding).videoPlayer.seekTo(progress);
        ((WindowGameIntroduceLayoutNewBinding) dialog.binding).videoPlayer.seekTo(progress);
    }

    /**
     * Same computation as updateProgressNew on the vertical binding; the dialog must have a
     * non-zero layoutType.
     */
    public static void updateProgressVertical(IntroduceDialog dialog, long progress) {
        final long mDuration = ((WindowGameIntroduceVerticalLayoutBinding) dialog.binding).videoPlayer.getDuration();
        int MODE_ZERO1 = DeviceUtils.MODE_ZERO;
        double play = progress / 1000d;
        double currentPlayPercent = play / (mDuration / 1000d);
        int intCurrentTime = (int) (100 * currentPlayPercent);
        ((WindowGameIntroduceVerticalLayoutBinding) dialog.binding).progressBar.setProgress(intCurrentTime);
        ((WindowGameIntroduceVerticalLayoutBinding) dialog.binding).timeText.setText("00."
                + String.format("%02d", progress / 1000) + "/00." + String.format("%02d", mDuration / 1000));
        ((WindowGameIntroduceVerticalLayoutBinding) dialog.binding).videoPlayer.seekTo(progress);
        ((WindowGameIntroduceVerticalLayoutBinding) dialog.binding).videoPlayer.seekTo(progress);
    }
}
