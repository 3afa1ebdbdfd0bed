package com.qx.shootingplus.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A loading view driven by app.callbacks.CallbackDispatcher (kind 10): its animator loops
 * animatedValue from 0 to pi and redraws the view on each step.
 */
public class LoadingView extends View {

    public ValueAnimator animator;
    public float animatedValue = 0f;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
