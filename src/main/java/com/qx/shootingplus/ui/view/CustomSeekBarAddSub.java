/*
 * Builds a stepper from a seek bar flanked by minus and plus text views, inflated from a layout
 * and configured from XML attributes for margin, minimum, maximum, step speed and starting value.
 * The bar itself runs from 0 to max minus min, while progress is held in the caller's own range
 * and shifted by minValue whenever it is pushed to the bar. Touch and gesture handling is handed
 * to listener objects built with this view, which gives them its public fields.
 */
package com.qx.shootingplus.ui.view;

import app.callbacks.ListenerDispatcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.qx.shootingplusv5application.R;

import app.ui.listener.SeekBarListener;
import app.ui.listener.SeekBarCallback;
import app.ui.listener.CommitCallback;
import app.ui.listener.EmptyMarker;
import app.ui.listener.PlayerMarker;

import app.dispatch6.DialogDismissListener;

import java.util.Timer;

public class CustomSeekBarAddSub extends LinearLayout {
    /**
     * Delay in milliseconds before a setProgress value reaches the bar.
     */
    private static final int MILLIS_DELAY = 32;
    /**
     * Step size read from the defaultSpeed attribute; the constructor forces it to at least 1.
     */
    public int defaultSpeed;
    public int defaultProgress;
    public final CustomTextViewSB addTextView;
    public boolean isLongPressing;
    public boolean isRepeating;
    public float margin;
    public SeekBarCallback changeListener;
    public CommitCallback saveDataListener;
    public int maxValue;
    public int minValue;
    /**
     * Stored unclamped by the constructor; getProgress clamps it on read and setProgress clamps it
     * on write.
     */
    public int progress;
    public Timer repeatTimer;
    public final ForbidDragSeekBar seekBar;
    public final CustomTextViewSB subTextView;

    public CustomSeekBarAddSub(Context context) {
        this(context, null);
    }

    public CustomSeekBarAddSub(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBarAddSub(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        margin = 0;
        View.inflate(getContext(), R.layout.custom_seekbar_add_sub, this);

        this.seekBar = findViewById(R.id.float_value_com_progress);
        this.subTextView = findViewById(R.id.float_value_com_sub_tv);
        this.addTextView = findViewById(R.id.float_value_com_add_tv);

        // minValue, maxValue and defaultSpeed are still 0 here, so a missing attribute leaves them
        // at 0.
        TypedArray typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.CustomSeekBarAddSub);
        try {
            // The margin is applied only to the seek bar's left and right sides, so the bar is
            // inset from both buttons by the same amount.
            margin = typedArray.getDimension(R.styleable.CustomSeekBarAddSub_vMargin, margin);
            LayoutParams layoutParams = (LayoutParams) this.seekBar.getLayoutParams();
            layoutParams.leftMargin = (int) margin;
            layoutParams.rightMargin = (int) margin;
            this.seekBar.setLayoutParams(layoutParams);
            minValue = typedArray.getInteger(R.styleable.CustomSeekBarAddSub_minValue, minValue);
            maxValue = typedArray.getInteger(R.styleable.CustomSeekBarAddSub_maxValue, maxValue);
            defaultSpeed = typedArray.getInteger(R.styleable.CustomSeekBarAddSub_defaultSpeed, defaultSpeed);
            int progressAttr = R.styleable.CustomSeekBarAddSub_defaultProgress;
            int fallbackProgress = this.defaultProgress;
            int initialProgress = typedArray.getInteger(progressAttr, fallbackProgress);
            this.defaultProgress = initialProgress;
            // With no speed attribute the step becomes a sixtieth of the maximum, truncated:
            // maxValue 600 gives 10, maxValue 100 gives 1, and maxValue 30 gives 0, which the next
            // line raises to 1.
            if (defaultSpeed == 0) {
                defaultSpeed = (int) (maxValue / 60.0f);
            }
            defaultSpeed = Math.max(1, defaultSpeed);
            progress = initialProgress;
            // The bar runs from 0 to max-min, so the default progress is shifted by min to
            // match.
            this.seekBar.setMax(this.maxValue - this.minValue);
            this.seekBar.setProgress(this.defaultProgress - this.minValue);
            this.seekBar.setTouch(true);
        } finally {
            typedArray.recycle();
        }

        // The listeners receive this view rather than the bar alone, so they can read and update
        // the fields above.
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(0, this));

        this.subTextView.setIGesture(new ListenerDispatcher(10, this));
        this.addTextView.setIGesture(new DialogDismissListener(11, this));
        }

    /**
     * Returns the bar's range, not maxValue: with min 10 and max 50 this is 40.
     */
    public int getMax() {
        return this.seekBar.getMax();
    }

    public int getProgress() {
        // With min 0 and max 100, a stored 120 reads back as 100 and -5 as 0.
        return Math.min(maxValue, Math.max(progress, minValue));
    }

    public void setAddEnabled(boolean z) {
        this.addTextView.setEnabled(z);
    }

    public void setDownEnabled(boolean z) {
        this.subTextView.setEnabled(z);
    }

    /**
     * This sets the bar max to i - minValue, as the constructor does.
     */
    public void setMax(int i) {
        // The stored progress is neither clamped nor pushed again here, so the bar keeps its old
        // raw position against the new range.
        this.maxValue = i;
        this.seekBar.setMax(i - this.minValue);
    }

    @RequiresApi(api = 26)
    public void setMin(int i) {
        this.minValue = i;
        // The new minimum changes only the bar's range; the bar position keeps its raw value until
        // the next setProgress.
        this.seekBar.setMax(this.maxValue - i);
    }

    public void setonDownClick(PlayerMarker playerMarker) {
    }

    public void setonUpClick(EmptyMarker emptyMarker) {
    }

    public void setOnChange(SeekBarCallback seekBarCallback) {
        this.changeListener = seekBarCallback;
    }

    public void setOnSaveData(CommitCallback commitCallback) {
        this.saveDataListener = commitCallback;
    }

    // 设置滑块的进度
    public void setProgress(int progress) {
        // Clamps first, then shifts: with min 10 and max 50, a request of 25 stores 25 and later
        // moves the bar to 15.
        this.progress = Math.min(maxValue, Math.max(progress, minValue));
        // The bar update is posted, so for about 32 ms getProgress already reports the new value
        // while the bar still shows the old one.
        postDelayed(() -> this.seekBar.setProgress(this.progress - this.minValue), MILLIS_DELAY);
    }

    public void setTouch(boolean z) {
        this.seekBar.setTouch(z);
    }
}
