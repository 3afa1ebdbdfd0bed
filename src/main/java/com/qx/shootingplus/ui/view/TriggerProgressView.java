/*
 * Draws a trigger gauge as wedges of one circle. The circle is centred at (viewWidth, viewHeight)
 * with radius viewWidth, and after sizing that centre is the view's bottom-right corner. Two fixed
 * grey wedges cover 0–25 degrees. An orange wedge over them starts at an angle set by backProgress
 * and ends at an angle set by frontProgress. A smaller light wedge, an outline and a centre dot
 * are drawn on top. The setters store a value and request a redraw, and onMeasure keeps the view
 * square.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class TriggerProgressView extends View {
    public int backProgress = 100;
    public int frontProgress = 100;
    public boolean isTriggerRight;
    public Paint paint;
    public int viewWidth = 320;
    public int viewHeight = 320;
    public float arcRatio = 4.0f;

    public TriggerProgressView(Context context) {
        super(context);
        paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);

    }

    /**
     * isTriggerRight is read only here, so a view built with the one-argument constructor keeps it
     * false.
     */
    public TriggerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This TypedArray is never recycled. The paint2 and path set up below are local.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TriggerProgressView);
        isTriggerRight = ta.getBoolean(R.styleable.TriggerProgressView_isTriggerRight, false);

        paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        //中心圆
        Paint paint2 = new Paint();
        paint2.setColor(0xFFA1C5FF);
        paint2.setStrokeWidth(2);
        paint2.setAntiAlias(true);
        Path path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画外面的框
        float startAngle = backProgress > 0 ? 10.0f * ((float) backProgress / 250) : 0.0f;
        float sweepAngle = frontProgress > 0 ? (10.0f - (10.0f * ((float) frontProgress / 250))) : 10.0f;
        //画选中的扇形
        RectF drawRect = new RectF(-viewWidth, -viewHeight, viewWidth, viewHeight);
        drawRect.offset(viewWidth, viewHeight);//把圆心偏移至(viewWidth, viewHeight)处
        //原色扇形
        paint.setStyle(Paint.Style.FILL);
        if (isTriggerRight) {
            paint.setColor(0xFFAFAFAF);
        } else {
            paint.setColor(0xFF666666);
        }
        // The first base wedge spans 0–12 degrees and the second spans 12–25; isTriggerRight swaps
        // their two greys.
        canvas.drawArc(drawRect, 0, 360.0f / 30, true, paint);
        //选中扇形
        if (isTriggerRight) {
            paint.setColor(0xFF666666);
        } else {
            paint.setColor(0xFFAFAFAF);
        }
        canvas.drawArc(drawRect, 360.0f / 30, 390.0f / 30, true, paint);
        //进度
        paint.setColor(0xFFFF8D1A);
        // The wedge always ends at 15 + sweepAngle, so it ends between 15 and 25 degrees; with
        // both values at the default 100 it runs from 4 to 21 degrees, a 17-degree extent.
        canvas.drawArc(drawRect, startAngle, 15.0f - startAngle + sweepAngle, true, paint);
        Log.d("TriggerProgressView", "===========sweepAngle: " + sweepAngle);

        //中心圆
        RectF drawRect2 = new RectF(-viewWidth, -viewHeight, viewWidth - viewWidth / arcRatio, viewHeight - viewWidth / arcRatio);
        // This oval is the outer one pulled in by viewWidth/arcRatio on its right and bottom only;
        // for w=270 the inset is 67.5 with arcRatio 4 and 54 with 5.
        drawRect2.offset(viewWidth, viewHeight);
        paint.setColor(0xFFF2F2F2);
        canvas.drawArc(drawRect2, 0, 720.0f / 18, true, paint);
        //扇形边框部分
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF666666);
        // The outline traces the full 0–25 degree span; the dot of radius 9 then marks the
        // circle's centre in the same grey.
        canvas.drawArc(drawRect, 0, 450.0f / 18, true, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(viewWidth, viewHeight, 9, paint);
    }

    /**
     * AT_MOST and EXACTLY both take the offered size, and UNSPECIFIED falls back to 200 pixels.
     */
    private int measureSize(int measureSpec) {
        int model = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if ((model == MeasureSpec.AT_MOST) || (model == MeasureSpec.EXACTLY)) {
            return size;
        } else {
            return 200;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureSize(widthMeasureSpec);
        int height = measureSize(heightMeasureSpec);
        int size = width < height ? width : height;
        // The smaller side wins, e.g. 320×280 measures as 280×280.
        setMeasuredDimension(size, size);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // The height is also taken from w, relying on onMeasure having made the view square.
        viewHeight = w;
    }

    /**
     * 设置背景进度
     * **/
    public void setBackProgress(int progress) {
        Log.d("TriggerProgressView", "===========setProgress: " + progress);
        // After the first call to either setter the inner wedge's inset shrinks from 1/4 to 1/5 of
        // viewWidth, and it never returns to 4.
        arcRatio = 5.0f;
        this.backProgress = progress;
        invalidate();
    }

    /**
     * 设置前景进度
     * **/
    public void setFrontProgress(int progress) {
        Log.d("TriggerProgressView", "===========setProgress: " + progress);
        arcRatio = 5.0f;
        this.frontProgress = progress;
        invalidate();
    }
}
