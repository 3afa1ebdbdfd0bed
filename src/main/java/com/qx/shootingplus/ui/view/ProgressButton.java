/*
 * Keeps progress, max and the label strings as fields. setProgress clamps the value and
 * invalidates, and onDraw paints the track, a clipped copy for the filled share and a centred
 * label from label(). Touches and clicks get through onTouchEvent and performClick only while
 * isTouch is true, and the value listener reports at click time whether progress has reached max.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qx.shootingplusv5application.R;

import app.ui.listener.ValueListener;

/**
 * The firmware screens' upgrade button: a rounded bar filled with the foreground colour up to
 * progress / max, showing the percentage while an upgrade runs and finishText once it is full.
 * setIsTouch(false) keeps it from taking clicks while an upgrade runs.
 */
public class ProgressButton extends View {
    /**
     * Defaults kept when there are no attributes or one is missing: a light grey track and a
     * near-black fill.
     */
    private int backgroundColor = 0xFFCCCCCC;
    private int foregroundColor = 0xFF1A1A1A;
    private float corner;
    private String finishText;
    private String text;
    private int max = 100;
    private int progress;
    private float textSize;
    private boolean isTouch = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14 scaled pixels converted to px, so the size follows the user's font scale; it also
        // sets the default height in onMeasure.
        textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        // Default corner radius of 20 dp, converted to px.
        corner = 20 * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
            backgroundColor = ta.getColor(R.styleable.ProgressButton_backgroundColor, backgroundColor);
            foregroundColor = ta.getColor(R.styleable.ProgressButton_foregroundColor, foregroundColor);
            corner = ta.getDimension(R.styleable.ProgressButton_corner, corner);
            finishText = ta.getString(R.styleable.ProgressButton_finishText);
            text = ta.getString(R.styleable.ProgressButton_text);
            max = ta.getInt(R.styleable.ProgressButton_max, max);
            progress = ta.getInt(R.styleable.ProgressButton_progress, progress);
            // Read with getInt; the fallback is the px default already computed above, cut to a
            // whole number.
            textSize = ta.getInt(R.styleable.ProgressButton_textSize, (int) textSize);
            ta.recycle();
        }
        // Lets the base View treat touches as clicks, so super.onTouchEvent can reach
        // performClick.
        setClickable(true);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    public void setForegroundColor(int color) {
        foregroundColor = color;
        invalidate();
    }

    public void setIsTouch(boolean isTouch) {
        this.isTouch = isTouch;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Keeps the value within 0..max: with max 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While isTouch is false every event goes unconsumed, the first down included, so the view
        // shows no press state and fires no click.
        return isTouch && super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Also blocks clicks started from code or by accessibility services while isTouch is
        // false.
        return isTouch && super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact height spec is used as given; otherwise the height is three times
        // textSize, so 42 px text gives 126 px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
            ? MeasureSpec.getSize(heightMeasureSpec) : (int) (textSize * 3);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, corner, corner, paint);
        // The max check keeps the division below from running with a zero divisor.
        if (progress > 0 && max > 0) {
            canvas.save();
            // Clips to the filled share: width 300, progress 40 and max 100 give 120 px. Drawing
            // the whole rounded bar under the clip keeps the left corners round and the right edge
            // straight.
            canvas.clipRect(0, 0, getWidth() * (float) progress / max, getHeight());
            paint.setColor(foregroundColor);
            canvas.drawRoundRect(rect, corner, corner, paint);
            canvas.restore();
        }
        String label = label();
        if (!TextUtils.isEmpty(label)) {
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent puts the text's
            // visual middle on the view's middle.
            canvas.drawText(label, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    /** The word the bar shows: finishText when full, the percentage while it fills, else text. */
    private String label() {
        // With max 50 and progress 37 this falls through to 37 * 100 / 50, which shows "74%"; the
        // integer division rounds down, and at progress 0 the plain text shows instead.
        if (progress >= max && !TextUtils.isEmpty(finishText)) {
            return finishText;
        }
        return progress > 0 ? progress * 100 / max + "%" : text;
    }

    public boolean getIsTouch() {
        return isTouch;
    }

    /**
     * The upgrade screens' listener: a click hands on the button's state, 1 once the progress is
     * full (the upgrade has finished) and 0 before.
     */
    public void setOnValueClickListener(ValueListener listener) {
        // progress is read when the click happens, not when the listener is set; a null listener
        // clears the click listener.
        setOnClickListener(listener == null ? null : v -> listener.onValueChange(progress >= max ? 1 : 0));
    }
}
