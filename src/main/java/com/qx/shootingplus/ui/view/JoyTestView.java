/*
 * Draws a joystick test display: a round base filling a square, and a knob placed from the public
 * knobX and knobY fields on a 0–256 scale. onMeasure forces a square size, onSizeChanged copies
 * the width into viewSize, and onDraw derives every radius and offset from viewSize. Nothing here
 * calls invalidate, so whoever changes knobX or knobY must request the redraw.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class JoyTestView extends View {
    public final Paint mKnobPaint = new Paint();
    public final Paint mPositionPaint;

    public JoyTestView(Context context, AttributeSet attrs) {
        super(context,attrs);
        mKnobPaint.setColor(-16750849);
        mKnobPaint.setStrokeWidth(2.0F);
        mKnobPaint.setAntiAlias(true);
        mPositionPaint = new Paint();
        mPositionPaint.setColor(-6175233);
        mPositionPaint.setStrokeWidth(2.0F);
        mPositionPaint.setAntiAlias(true);
    }

    public JoyTestView(Context context) {
        this(context, null);
    }

    // 摇杆头的 X 坐标
    public int knobX = 0;
    // 摇杆头的 Y 坐标
    public int knobY = 0;
    // 图形需要绘制的内切正方形的边长
    public int viewSize = 0;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 中心坐标
        int centerX = viewSize / 2;
        int centerY = viewSize / 2;
        // The knob radius is viewSize/8.6, truncated: for viewSize 200 it is 23.
        int knobRadius = (int) (viewSize / 8.6f);
        int backgroundRadius = viewSize / 2;
        int inBackgroundRadius = viewSize / 2 - 2;

        // 绘制白色表盘
        mPositionPaint.setColor(-1);
        // Both paints keep the default fill style, so the circle 2px smaller drawn next covers
        // this one and leaves only a 2px rim of this color.
        canvas.drawCircle(centerX, centerY, backgroundRadius, mPositionPaint);
        // 绘制底盘边框
        mPositionPaint.setColor(-29414);
        canvas.drawCircle(centerX, centerY, inBackgroundRadius, mPositionPaint);

        // 绘制摇杆头
        mKnobPaint.setColor(-1);

        //算出缩放比例
        float scale = (viewSize - knobRadius * 2 - 0) / 256f;

        // 摇杆头的偏移
        float positionX = 0 + (float) knobX * scale;
        float positionY = 0 + (float) knobY * scale;

        // positionX and positionY are the knob's top-left offset, so adding knobRadius gives the
        // centre; a value of 0 leaves the knob touching the left or top edge.
        canvas.drawCircle(positionX + knobRadius , positionY + knobRadius, knobRadius, mKnobPaint);

        // 填充白色
        mKnobPaint.setColor(Color.WHITE);
        canvas.drawCircle(positionX + knobRadius , positionY + knobRadius, knobRadius - 2, mKnobPaint);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 如果宽度属性值为 MATCH_PARENT 则读取测量值否则用 200px 代替
        int mWidth;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST takes the offered size just as EXACTLY does; only UNSPECIFIED falls back to 200.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = 200;
        }

        // 如果高度属性值为 MATCH_PARENT 则读取测量值否则用 200px 代替
        int mHeight;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            mHeight = 200;
        }

        // 取长宽最小值用于决定组件大小
        if (mWidth < mHeight) {
            mHeight = mWidth;
        } else {
            mWidth = mHeight;
        }

        // 保存测量结果
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取内切正方形的边长
        viewSize = w;
    }
}
