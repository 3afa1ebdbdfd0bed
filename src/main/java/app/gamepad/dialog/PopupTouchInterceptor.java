/*
 * Touch listener whose result depends only on mode. Modes 0 and 2 return true and consume every
 * touch. Mode 1 and any other value return false, so the touch goes on to normal handling. The
 * popups in GpSetupClickListener3 use mode 1.
 */
package app.gamepad.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.qx.shootingplus.gamepad.dialog.SetupPressGunWidget;

public final class PopupTouchInterceptor implements View.OnTouchListener {
    public final int mode;

    public PopupTouchInterceptor(int i) {
        mode = i;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                int i = JoystickSetupPopup.DEFAULT_MODE;
                return true;
            }
            case 1: {
                int i = JoystickSetupPopup.DEFAULT_MODE;
                return false;
            }
            case 2:
                return true;
            default: {
                int i2 = SetupPressGunWidget.ZERO;
                return false;
            }
        }
    }

}
