/*
 * Draws a progress ring as an arc that starts at twelve o'clock and sweeps clockwise by sweepAngle
 * degrees, with color, stroke width and starting sweep read from XML attributes. The view is
 * square, and its arc bounds are rebuilt on every measure. Nothing here redraws when sweepAngle
 * changes, so callers must invalidate.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class RotatingCircleView extends View {
    public final Paint ringPaint;
    public RectF arcBounds;
    public int ringColor = Color.parseColor("#FF8D1A"); // 默认颜色
    public int ringWidth = 30; // 默认宽度
    public float sweepAngle = 0; // 当前扫描角度,用颜色填充了多少

    public RotatingCircleView(Context context) {
        this(context, null);
    }

    public RotatingCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatingCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RotatingCircleView);
        ringColor = a.getColor(R.styleable.RotatingCircleView_rotatingCircleColor, ringColor);
        ringWidth = a.getDimensionPixelSize(R.styleable.RotatingCircleView_circleWidth, ringWidth);
        // The integer progress attribute is used directly as degrees: 90 draws a quarter ring and
        // 360 a full one.
        sweepAngle = a.getInteger(R.styleable.RotatingCircleView_rotatingCircleViewProgress, 0);
        a.recycle();

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ringColor);
        // getWidth() and getHeight() are still 0 during construction, so these bounds only stand
        // until onMeasure replaces them.
        arcBounds = new RectF(ringWidth / 2, ringWidth / 2, getWidth() - ringWidth / 2,
                getHeight() - ringWidth / 2);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcBounds, -90, sweepAngle, false, ringPaint);
    }


    /**
     * 计算当前控件长度
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The measure modes are ignored; the smaller offered size is used for both sides.
        int size = Math.min(widthSize, heightSize);
        setMeasuredDimension(size, size);
        // Insetting by half the stroke keeps the centred stroke inside the view: ringWidth 30 and
        // size 200 give bounds 15..185, and the stroke paints from 0 to 200.
        arcBounds = new RectF(ringWidth / 2, ringWidth / 2, size - ringWidth / 2,
                size - ringWidth / 2);
    }
}
