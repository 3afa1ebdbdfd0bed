/*
 * Consumes every touch on the view it is attached to: each branch of onTouch returns true whatever
 * kind holds, so the event counts as handled and the view's own touch handling does not run.
 */
package app.gamepad.dialog;

import android.view.MotionEvent;
import android.view.View;


public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int kind;

    public ConsumeTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }
}
