/*
 * Text view used as a press-and-hold button: every touch event goes to a GestureDetector, and when
 * a finger lift or cancel ends an active touch it notifies the ItemActionCallback set through
 * setIGesture.
 */
package com.qx.shootingplus.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.listener.ItemActionCallback;
import app.ui.listener.TouchGestureListener;

@SuppressLint("AppCompatCustomView")

public class CustomTextViewSB extends TextView {
    public ItemActionCallback gestureListener;

    public final GestureDetector gestureDetector;

    /**
     * Cleared here after the dismiss callback; nothing in this class sets it.
     */
    public boolean touchActive;

    public CustomTextViewSB(Context context) {
        this(context, (AttributeSet) null);
    }

    public CustomTextViewSB(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomTextViewSB(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i, 0);
        this.gestureDetector = new GestureDetector(context, new TouchGestureListener(this, 0));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; setIGesture must have been called before
        // touchActive can become true, or the call below has no target.
        if ((action == 1 || action == 3) && this.touchActive) {
            this.gestureListener.onDismiss();
            this.touchActive = false;
        }
        // The detector's answer decides whether this view keeps receiving the rest of the gesture.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    public void setIGesture(ItemActionCallback itemActionCallback) {
        this.gestureListener = itemActionCallback;
    }
}
