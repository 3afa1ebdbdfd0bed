/*
 * Seek bar that ignores touch input unless setTouch(true) has been called, while progress can
 * still be set from code.
 */
package com.qx.shootingplus.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class ForbidDragSeekBar extends SeekBar {

    /**
     * Starts false, so a new bar ignores every touch.
     */
    public boolean touchEnabled = false;

    public ForbidDragSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ForbidDragSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The short-circuit skips the base handler when touch is off, and returning false lets the
        // event go to the parent.
        return this.touchEnabled && super.onTouchEvent(motionEvent);
    }

    public void setTouch(boolean z) {
        this.touchEnabled = z;
    }
}
