/*
 * onDraw is the only method and rereads the view size and animatedValue on every call, so a new
 * angle shows only after the view is invalidated.
 */
package com.qx.shootingplus.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.callbacks.CallbackDispatcher;

/**
 * The older loading indicator: eight white dots on a circle in the middle of the view, turned by
 * animatedValue (0 to pi once a second, driven by the CallbackDispatcher made on the first draw).
 */
public class LoadingView extends View {

    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float animatedValue = 0f;
    public ValueAnimator animator;
    /**
     * Stays null until the first onDraw, which builds it once with this view and reuses it on
     * every later draw.
     */
    public CallbackDispatcher viewBinder;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Opaque white; the paint's ANTI_ALIAS flag smooths the dot edges.
        dotPaint.setColor(0xFFFFFFFF);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewBinder == null) {
            viewBinder = new CallbackDispatcher(this);
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The orbit is a third of the shorter side and each dot a sixth of the orbit, so a 300 by
        // 150 view gets an orbit of 50 px and dots of about 8.3 px radius around (150, 75).
        float orbit = Math.min(getWidth(), getHeight()) / 3f;
        float dot = orbit / 6f;
        // Eight dots a quarter of pi apart; half a turn per animation cycle.
        for (int i = 0; i < 8; i++) {
            // With animatedValue 0 the first dot sits right of centre at angle 0; at pi/4 every
            // dot has moved into its neighbour's place.
            double angle = i * Math.PI / 4 + animatedValue;
            canvas.drawCircle((float) (centerX + Math.cos(angle) * orbit),
                    (float) (centerY + Math.sin(angle) * orbit), dot, dotPaint);
        }
    }
}
