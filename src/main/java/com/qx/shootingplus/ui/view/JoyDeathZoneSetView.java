/*
 * Draws a square dead-zone gauge as concentric discs centred in the view, with radii that scale
 * with the view size; position and deathZone are mapped from a 0 to 600 range onto the band
 * between an inner radius and the outer edge. Later circles paint over earlier ones, so the order
 * of the drawCircle calls decides what stays visible.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.StringConcat;

public class JoyDeathZoneSetView extends View {
    /**
     * Uses the same 0 to 600 range as position; HandleView sets both directly and then
     * invalidates.
     */
    public int deathZone;
    public final Paint fillPaint;
    public int position;
    public final Paint ringPaint;
    /**
     * Side length in pixels, taken from the width in onSizeChanged; 0 until the first layout.
     */
    public int size;

    public JoyDeathZoneSetView(Context context) {
        this(context, null);
    }

    public JoyDeathZoneSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.deathZone = 0;
        this.position = 0;
        this.size = 0;
        this.ringPaint = new Paint();
        this.ringPaint.setColor(-16750849);
        this.ringPaint.setStrokeWidth(2.0f);
        this.ringPaint.setAntiAlias(true);
        this.fillPaint = new Paint();
        this.fillPaint.setColor(-6175233);
        this.fillPaint.setStrokeWidth(2.0f);
        this.fillPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cx_actual = this.size / 2;
        int cy_actual = this.size / 2;
        // With size 200, r is 30, r_actual 28 and r_max 98, so each unit adds (98 − 30)/600 ≈
        // 0.113 px and a deathZone of 300 gives a disc of about 64 px.
        int r = (int) (this.size / 6.6f);
        int r_actual = r - 2;
        int r_max = (this.size / 2) - 2;
        this.fillPaint.setColor(-1);
        float cx = cx_actual;
        float cy = cy_actual;
        canvas.drawCircle(cx, cy, r_max, this.fillPaint);
        // 每单位数值对应的半径增量（数值范围 0~600）
        float step = (r_max - r) / 600.0f;
        float pr = StringConcat.scaledRadius(600.0f, this.position, step, r);
        this.fillPaint.setColor(-29414);
        float cx_pos = cx_actual;
        float cy_pos = cy_actual;
        canvas.drawCircle(cx_pos, cy_pos, pr, this.fillPaint);
        // Drawn after the position disc, so it covers the inner part of that disc out to the
        // dead-zone radius.
        float dr = this.deathZone * step + r;
        this.fillPaint.setColor(-1);
        canvas.drawCircle(cx, cy, dr, this.fillPaint);
        this.ringPaint.setColor(-29414);
        // Drawn last with ringPaint, which keeps the default fill style, so it covers the centre
        // out to r − 2.
        canvas.drawCircle(cx, cy, r_actual, this.ringPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = widthSize;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY; any other mode, such
        // as UNSPECIFIED, falls back to 200 px.
        if (widthMode != Integer.MIN_VALUE && widthMode != 1073741824) {
            width = 200;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = heightSize;
        if (heightMode != Integer.MIN_VALUE && heightMode != 1073741824) {
            height = 200;
        }
        // Taking the smaller side keeps the view square, which onDraw relies on when it uses only
        // the width as size.
        int viewSize = Math.min(width, height);
        setMeasuredDimension(viewSize, viewSize);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.size = w;
    }
}
