/*
 * Draws six dots spaced evenly on a 50px orbit around a point at the horizontal middle and two
 * thirds of the height, with the whole ring turned by phase radians. phase and animator are
 * public, and nothing here changes or starts them, so rotating the ring depends on outside code
 * updating phase and redrawing. onDraw reads its fields through viewBinder.target cast to
 * NewLoadingView; the binder is built from this view on the first draw.
 */
package com.qx.shootingplus.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.dispatch4.ActionDispatcher;

public class NewLoadingView extends View {

    public final float dotRadius = 8f; // 圆的半径
    public final float orbitRadius = 50f; // 公转大圆的半径
    public final int[] dotColors = {
            0xFFFFFFFF, // 第1个小点颜色
            0xFFFFFFFF, // 第2个小点颜色
            0xFFFFFFFF, // 第3个小点颜色
            0xFFFFFFFF, // 第4个小点颜色
            0xFFFFFFFF, // 第5个小点颜色
            0xFFFFFFFF  // 第6个小点颜色
    };

    public final int backgroundColor = Color.parseColor("#00000000");  // 透明

    public final Paint dotPaint;

    public float centerX = 0f;
    public float centerY = 0f;
    public float phase = 0f; // 相位变量

    public int viewWidth  = 200;
    public int viewHeight = 250;

    public ValueAnimator animator;

    public NewLoadingView(Context context) {
        this(context, null);
    }

    public NewLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewBinder == null) {
            viewBinder = new ActionDispatcher(this);
        }
        // The cast throws ClassCastException if target holds anything other than a NewLoadingView.
        NewLoadingView view = (NewLoadingView) viewBinder.target;

        // 绘制背景
        canvas.drawColor(view.backgroundColor);
        int[] colors = view.dotColors;
        // With six colors the step is 60 degrees. At phase 0, dot 2 sits at angle 2π/3: 25px left
        // of the centre and about 43px below it, since canvas y grows downward.
        float step = 2 * (float) Math.PI / colors.length;
        for (int i = 0; i < colors.length; i++) {
            // 计算每个点的位置（使用三角函数）
            double angle = i * step + view.phase;
            // 计算每个点的坐标
            float dotX = (float) (Math.cos(angle) * view.orbitRadius + view.centerX);
            float dotY = (float) (Math.sin(angle) * view.orbitRadius + view.centerY);
            view.dotPaint.setColor(colors[i]);
            canvas.drawCircle(dotX, dotY, view.dotRadius, view.dotPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        // Only EXACTLY sizes are stored. AT_MOST and UNSPECIFIED reuse the current fields, which
        // start at 200 x 250 and keep the last exact size once one has been seen.
        if (modeW == MeasureSpec.EXACTLY) {
            this.viewWidth = sizeW;
        }

        if (modeH == MeasureSpec.EXACTLY) {
            this.viewHeight = sizeH;
        }

        // 保存测量结果
        setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算圆心位置：水平居中，垂直方向位于高度的 2/3 处
        centerX = 1.0F * w / 2f;
        // For 200 x 250 the centre is (100, 166.7), and the lowest dot edge reaches 166.7 + 50 + 8
        // ≈ 225, inside the height.
        centerY = 2f * h / 3f;
    }

    public ActionDispatcher viewBinder;
}
