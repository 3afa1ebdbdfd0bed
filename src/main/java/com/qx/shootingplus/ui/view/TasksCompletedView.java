/*
 * Draws a round progress badge: a filled disc, and when progress is above zero, a ring arc plus
 * the percentage text centred on it. The radius and stroke width come from styled attributes, with
 * 180 and 16 pixels as defaults. The colours come from colour resources. setProgress stores the
 * value and posts a redraw, and onDraw reads it together with the view's current size each time it
 * paints.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class TasksCompletedView extends View {
    /**
     * 总进度
     */
    public final int maxProgress = 100;
    /**
     * 当前进度
     */
    public int progress;

    /**
     * 画圆环的画笔
     */
    public final Paint strokePaint;

    /**
     * 画实心圆的画笔
     */
    public final Paint fillPaint;

    /**
     * 画进度百分比的画笔
     */
    public final Paint textPaint;

    /**
     * 圆形颜色
     */
    public final int backgroundColor;

    /**
     * 圆环颜色
     */
    public final int progressColor;


    /**
     * 中间实边圆半径
     */
    public final float radius;

    /**
     * 空心边线圆半径
     */
    public final float outerRadius;

    /**
     * 控件中心x坐标
     */
    public int centerX;

    /**
     * 控件中心y坐标
     */
    public int centerY;

    /**
     * 文字高度
     */
    public final float textHeight;


    public final float strokeWidth;

    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
        radius = typedArray.getDimension(R.styleable.TasksCompletedView_radius, 180);
        strokeWidth = typedArray.getDimension(R.styleable.TasksCompletedView_strokeWidth, 16);
        // Colours are read from app colour resources, so layout attributes cannot change them.
        backgroundColor = getResources().getColor(R.color.color_ed);
        progressColor = getResources().getColor(R.color.color_1a);
        // The arc's oval uses this radius, and a stroke is centred on its path, so the ring's
        // inner edge lands exactly on the disc edge; with the defaults, 180 + 16/2 = 188, and the
        // ring covers radii 180 to 196.
        outerRadius = radius + strokeWidth / 2;
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(backgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(progressColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.color_33));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        textPaint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full line height, rounded up; onDraw
        // uses a quarter of it to lower the baseline.
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);


    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The centre is recomputed on every draw, so a resize needs no extra bookkeeping.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        //实边圆
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        // For zero or negative progress only the disc is drawn, with no ring and no text.
        if (progress > 0) {

            // 定义的圆弧的形状和大小的界限
            RectF oval = new RectF();
            // The bounds form a square of side 2 × outerRadius centred on the view; the arc starts
            // at -90 degrees (12 o'clock) and sweeps progress/100 of a turn, so 25 gives 90
            // degrees.
            oval.left = centerX - outerRadius;
            oval.top = centerY - outerRadius;
            oval.right = oval.left + outerRadius * 2;
            oval.bottom = oval.top + outerRadius * 2;
            // 根据进度画圆弧
            canvas.drawArc(oval, -90, ((float) progress / maxProgress) * 360, false, strokePaint);

            //计算百分比水平居中
            String text = progress + "%";
            //measureText 获取第二个参数和第三个参数之间字符串宽度
            float textWidth = textPaint.measureText(text, 0, text.length());
            // Shifting x left by half the measured width centres the text horizontally, and adding
            // textHeight/4 to the centre moves the baseline down to roughly centre it vertically.
            canvas.drawText(text, centerX - textWidth / 2, centerY + textHeight / 4, textPaint);
        }
    }

    /**
     * 设置进度
     *
     * @param progress 设置的进度
     */
    public void setProgress(int progress) {
        // The value is not clamped to 0..100; it is used as given for both the sweep and the text.
        this.progress = progress;
        //重新绘制，可在非UI线程调用
        postInvalidate();
    }
}
