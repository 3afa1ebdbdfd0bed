/*
 * Hides the soft keyboard of IntelligentCustomerActivity's etInput on touch-down, with the rule
 * picked by type. Type 0 hides it when the touch lands outside etInput's bounds. Any other type
 * hides it when the touch lands inside rvMessages' bounds. Both branches return false, so the
 * touched view still receives and handles the event.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.dispatch3.StringUtils;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.ui.IntelligentCustomerActivity;
import com.qx.shootingplusv5application.databinding.ActivityIntelligentCustomerBinding;

public final class TouchHideKeyboardListener implements View.OnTouchListener {
    public final int type;
    public final IntelligentCustomerActivity activity;

    public TouchHideKeyboardListener(IntelligentCustomerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        BaseActivity activity = this.activity;
        switch (type) {
            case 0:
                // Only ACTION_DOWN is tested, so a drag causes at most one hide per gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int unused = IntelligentCustomerActivity.initialValue;
                    // The bounds are inclusive on every edge; e.g. with etInput spanning x 0 to
                    // 600, a touch at x=700 hides the keyboard and one at x=300 leaves it open.
                    if (!(event.getX() <= ((IntelligentCustomerActivity) activity).binding.etInput.getRight() &&
                            event.getX() >= ((IntelligentCustomerActivity) activity).binding.etInput.getLeft() &&
                            event.getY() <= ((IntelligentCustomerActivity) activity).binding.etInput.getBottom() &&
                            event.getY() >= ((IntelligentCustomerActivity) activity).binding.etInput.getTop())) {
                        StringUtils.hideKeyboard(((IntelligentCustomerActivity) activity).binding.etInput, activity);
                    }
                }
                return false;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    int unused2 = IntelligentCustomerActivity.initialValue;
                    // A touch inside the message list hides the keyboard of etInput, even though
                    // the list is not the input field.
                    if (event.getX() <= ((IntelligentCustomerActivity) activity).binding.rvMessages.getRight() &&
                            event.getX() >= ((IntelligentCustomerActivity) activity).binding.rvMessages.getLeft() &&
                            event.getY() <= ((IntelligentCustomerActivity) activity).binding.rvMessages.getBottom() &&
                            event.getY() >= ((IntelligentCustomerActivity) activity).binding.rvMessages.getTop()) {
                        StringUtils.hideKeyboard(((IntelligentCustomerActivity) activity).binding.etInput, activity);
                    }
                }
                return false;
        }
    }
}
