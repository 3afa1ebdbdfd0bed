/*
 * Turns the video player's play-flow events into updates on a game-introduction popup: the time
 * label once the clip is prepared, and the play icon on start, pause and natural end. kind is
 * fixed at construction and chooses which binding type target's binding field is cast to. Every
 * handler switches on kind, and kinds other than 17 and 18 change nothing.
 */
package app.dispatch2;

import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceLayoutNewBinding;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceVerticalLayoutBinding;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import app.video.IntroduceDialog;

/**
 * Play-flow callbacks of a game introduction popup's player. Kind 17 is the landscape popup, kind
 * 18 the vertical one. The play icon shows float_guide_play while the video plays and float_guide_pause otherwise, as
 * IntroduceDialog.togglePlayPause sets it.
 */
public final class VideoAllCallback implements VideoAllCallBack {

    /**
     * Picks the binding class; it must match the layout the popup actually inflated, or the cast
     * below throws.
     */
    public final int kind;
    /**
     * Expected to be an IntroduceDialog; the cast is repeated in every handler rather than done
     * once here.
     */
    public final Object target;

    public VideoAllCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The label shows the whole seconds of the clip, like "00.00/00.12" for 12 s.
     */
    @Override
    public final void onPrepared(String url, Object... objects) {
        // Only the total is written here; the elapsed half always starts at 00.00. getDuration()
        // is in milliseconds, so 5500 ms / 1000 gives 5, formatted as 05, while anything under 1 s
        // gives 00.
        switch (kind) {
            case 17: {
                WindowGameIntroduceLayoutNewBinding binding = (WindowGameIntroduceLayoutNewBinding) ((IntroduceDialog) target).binding;
                binding.timeText.setText("00.00/00." + String.format("%02d", binding.videoPlayer.getDuration() / 1000));
                return;
            }
            case 18: {
                WindowGameIntroduceVerticalLayoutBinding binding = (WindowGameIntroduceVerticalLayoutBinding) ((IntroduceDialog) target).binding;
                binding.timeText.setText("00.00/00." + String.format("%02d", binding.videoPlayer.getDuration() / 1000));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Nothing happens on a click; the icon changes only once playback really starts or pauses.
     */
    @Override
    public final void onClickStart() {
    }

    @Override
    public final void onPlayStart(Object... objects) {
        // Both popup layouts name their icon view ivPlay, so one helper serves both kinds.
        showPlayIcon(R.mipmap.float_guide_play);
    }

    @Override
    public final void onPlayPause() {
        showPlayIcon(R.mipmap.float_guide_pause);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onAutoComplete() {
        // Reaching the end on its own leaves the icon as it is after a pause.
        showPlayIcon(R.mipmap.float_guide_pause);
    }

    @Override
    public final void onQuitFullscreen() {
    }

    /**
     * Same kind-to-binding cast as onPrepared; resId is a mipmap resource id.
     */
    private void showPlayIcon(int resId) {
        switch (kind) {
            case 17:
                ((WindowGameIntroduceLayoutNewBinding) ((IntroduceDialog) target).binding).ivPlay.setImageResource(resId);
                return;
            case 18:
                ((WindowGameIntroduceVerticalLayoutBinding) ((IntroduceDialog) target).binding).ivPlay.setImageResource(resId);
                return;
            default:
                return;
        }
    }
}
