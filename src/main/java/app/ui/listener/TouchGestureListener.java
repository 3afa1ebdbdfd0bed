/*
 * Gesture callbacks for two kinds of owner, chosen by mode. Mode 0 serves a CustomTextViewSB: it
 * claims every down, forwards single taps to onClick, and flags long presses before calling
 * onHold. Other modes serve a GpSetupDialog. A double tap in mode 1 saves the preset. A single tap
 * clears one layer of popups per tap, and once none is left it collapses the setup menu.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.ui.view.CustomTextViewSB;
import com.qx.shootingplusv5application.R;


import app.activity.GamePadSetupPanel;
import app.video.BluetoothState;
import app.video.IntroduceDialog;
import keymap.FloatDialogManager;
import ui.keymap.KeyMapController;

public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * 0 targets a CustomTextViewSB and other values a GpSetupDialog; only mode 1 handles double
     * taps.
     */
    public final int mode;

    public final KeyEvent.Callback target;

    public TouchGestureListener(KeyEvent.Callback obj, int mod) {;
        mode = mod; target = obj;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        switch (mode) {
            case 1:
                GpSetupDialog dialog = (GpSetupDialog) target;
                // A visible macro setup is confirmed before the preset is saved, so its result is
                // part of the save.
                if (dialog.macroSetupLayout2.getVisibility() == View.VISIBLE) {
                    dialog.confirmMacroSetup();
                }
                dialog.savePreset();
                return true;
            default:


                return super.onDoubleTap(event);
        }
    }

    @Override
    public boolean onDown(MotionEvent event) {
        switch (mode) {
            case 0:
                // Mode 0 reports every down as handled; other modes keep the default, which
                // returns false.
                return true;
            default:


                return super.onDown(event);
        }
    }

    @Override
    public void onLongPress(MotionEvent event) {
        switch (mode) {
            case 0:
                CustomTextViewSB textViewSB = (CustomTextViewSB) target;
                // touchActive is set before onHold runs, so the hold callback already sees it as
                // true.
                textViewSB.touchActive = true;
                textViewSB.gestureListener.onHold();
                super.onLongPress(event);
                break;
            default:


                super.onLongPress(event);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        KeyEvent.Callback obj = target;
        switch (mode) {
            case 0:
                ((CustomTextViewSB) obj).gestureListener.onClick();
                // The tap is forwarded, but false is returned so it is not reported as consumed.
                return false;
            default:
                GpSetupDialog dialog = (GpSetupDialog) obj;
                if (dialog.isKeyEdited) {
                    // While a key edit is pending, a tap closes the shared state dialog if one is
                    // showing.
                    if (BluetoothState.getInstance().currentDialog != null && BluetoothState.getInstance().currentDialog.isShowing()) {
                        BluetoothState.getInstance().dismissDialog();
                        // Bring back the popups that were hidden behind the introduce dialog
                        PopupWindow macroPop = dialog.macroPopup;
                        // Each of the three popups is shown again only if it exists and is
                        // currently hidden.
                        if (macroPop != null && !macroPop.isShowing()) {
                            FloatDialogManager.getInstance(dialog.context).showPopup(dialog, dialog.macroPopup);
                        }
                        PopupWindow settingPopup = ((GpSetupDialog) obj).keySettingPopup;
                        if (settingPopup != null && !settingPopup.isShowing()) {
                            FloatDialogManager.getInstance(dialog.context).showPopup(dialog, dialog.keySettingPopup);
                        }
                        PopupWindow optionPopup = ((GpSetupDialog) obj).keyOptionPopup;
                        if (optionPopup != null && !optionPopup.isShowing()) {
                            FloatDialogManager.getInstance(dialog.context).showPopup(dialog, dialog.keyOptionPopup);
                        }
                    }
                    // The edit flag is cleared even when no dialog was showing, so the next tap
                    // takes the other path.
                    dialog.isKeyEdited = false;
                } else {
                    // Each tap closes one layer: first the guide popup, then the state dialog, and
                    // only then the menu.
                    PopupWindow guidePopup = dialog.guidePopup;
                    if (guidePopup != null && guidePopup.isShowing()) {
                        dialog.guidePopup.dismiss();
                        // Clearing the reference makes later taps skip the guide check.
                        dialog.guidePopup = null;
                    } else if (BluetoothState.getInstance().currentDialog != null && BluetoothState.getInstance().currentDialog.isShowing()) {
                        BluetoothState.getInstance().dismissDialog();
                    } else {
                        // Collapsing hides the setup panel (GONE), points the arrow down, marks
                        // menuState 1 and hides the radio panel when a presenter exists.
                        dialog.layoutMenuContainer(dialog.dialogWidth);
                        MyApplication.instance.isRunning = false;
                        dialog.setupPanel.setVisibility(8);
                        dialog.menuArrowIcon.setImageResource(R.mipmap.dialog_icon_down);
                        dialog.menuState = 1;
                        GamePadSetupPanel presenter = KeyMapController.getInstance().presenter;
                        if (presenter != null) {
                            presenter.hideRadioPanel();
                        }
                    }
                }
                // Taps in GpSetupDialog modes are always reported as consumed.
                return true;
        }
    }
}
