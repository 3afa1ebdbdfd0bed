/*
 * Closes one of several popups or dialogs when a touch reaches the view it is set on, choosing the
 * cast and the cleanup by kind, and returns true so the touch is consumed. The view field holds
 * the popup itself, so kind must match its class or the cast throws ClassCastException. The two
 * key popups drop their key list references before dismissing, and the introduce dialog releases
 * its video players first.
 */
package app.gamepad.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.qx.shootingplusv5application.databinding.WindowGameIntroduceLayoutNewBinding;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceVerticalLayoutBinding;
import app.video.IntroduceDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public final class DismissTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object view;

    public DismissTouchListener(int kind, Object view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                ((PresetDialog) this.view).dismiss();
                break;
            // keyItems is cleared while the reference is still set and only then nulled; swapping
            // those two lines would throw NullPointerException.
            case 1:
                ((KeySettingPopup) this.view).pairedKeyViews = null;
                ((KeySettingPopup) this.view).keyItems.clear();
                ((KeySettingPopup) this.view).keyItems = null;
                ((KeySettingPopup) this.view).dismiss();
                break;
            case 2:
                ((PresetGuideWindow) this.view).dismiss();
                break;
            case 3:
                ((PresetDialog) this.view).dismiss();
                break;
            case 4:
                ((GamepadKeyPopup) this.view).dismiss();
                break;
            case 5:
                ((KeyEditPopup) this.view).keyItems = null;
                ((KeyEditPopup) this.view).keyListBackup.clear();
                ((KeyEditPopup) this.view).keyListBackup = null;
                ((KeyEditPopup) this.view).dismiss();
                break;
            case 6:
                ((SharePresetDialog2) this.view).dismiss();
                break;
            case 9:
                ((JoystickSetupPopup) this.view).dismiss();
                break;
            // Kind 7 and the default run the same steps and differ only in the binding class used
            // to reach videoPlayer; every kind without its own case, including 8, ends up in the
            // vertical branch.
            case 7:
                IntroduceDialog introduceDialog = (IntroduceDialog) this.view;
                GSYVideoManager.releaseAllVideos();
                ((WindowGameIntroduceLayoutNewBinding) introduceDialog.binding).videoPlayer.release();
                introduceDialog.dismiss();
                break;
            default:
                IntroduceDialog verticalDialog = (IntroduceDialog) this.view;
                GSYVideoManager.releaseAllVideos();
                ((WindowGameIntroduceVerticalLayoutBinding) verticalDialog.binding).videoPlayer.release();
                verticalDialog.dismiss();
                break;
        }
        return true;
    }
}
