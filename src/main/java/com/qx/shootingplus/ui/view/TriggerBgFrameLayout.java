/*
 * Places a background image, two TriggerProgressView gauges, two labels and two icons at
 * rectangles given in a 1030×601 design space, scaled to fit the view. onSizeChanged decides
 * whether width or height limits the scale (isWideLayout). onLayout then maps each design
 * rectangle to pixels through scaleValue, getStartX and getStartY, which centre the design along
 * the axis that does not limit it. A device code taken from the application's device info selects
 * one of two inflated layouts and one of two sets of offsets. The setters forward values to the
 * gauges or toggle icon visibility.
 */
package com.qx.shootingplus.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;
import com.umeng.analytics.pro.AppHelpers;

public class TriggerBgFrameLayout extends FrameLayout {
    public final TriggerProgressView leftProgressView;
    public final TriggerProgressView rightProgressView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView bgImage;
    public final TextView leftTextView;
    public final TextView rightTextView;
    // 设计参数
    public final int designWidth = 1030;
    public final int designHeight = 601;

    // 外边距的定义
    public float bgMarginLeft;
    public float bgMarginRight;
    /**
     * These keep the styled margins so onSizeChanged can add the shake extra again without it
     * piling up on each resize.
     */
    private final float baseMarginLeft;
    private final float baseMarginRight;
    public final float bgMarginTop;
    public final float bgMarginBottom;

    // 判断是图片显示修改宽或高
    public final float aspectThreshold = 1.7138103f;
    /**
     * True when the area inside the margins is narrower than the design ratio 1030/601 (about
     * 1.7138, the aspectThreshold), so the width sets the scale.
     */
    public boolean isWideLayout = false;

    /**
     * When set, onSizeChanged widens the left and right margins by 89 design units each.
     */
    public final boolean hasShake;
    public String deviceModel;

    public TriggerBgFrameLayout(Context context) {
        this(context, null);
    }

    public TriggerBgFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriggerBgFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 背景框图片：四个边的间距定义
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HandleView);
        bgMarginLeft = typedArray.getDimension(R.styleable.HandleView_bgMarginLeft, 0);
        bgMarginRight = typedArray.getDimension(R.styleable.HandleView_bgMarginRight, 0);
        baseMarginLeft = bgMarginLeft;
        baseMarginRight = bgMarginRight;
        bgMarginTop = typedArray.getDimension(R.styleable.HandleView_bgMarginTop, 0);
        bgMarginBottom = typedArray.getDimension(R.styleable.HandleView_bgMarginBottom, 0);
        hasShake = typedArray.getBoolean(R.styleable.HandleView_hasShake, false);
        typedArray.recycle();

        // Requires MyApplication.instance and its gameDeviceBean to be set before this view is
        // built; the same two codes are checked again in onLayout.
        String model = AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(), new StringBuilder());
        if (model.equals("1081") || model.equals("1211")) {
            LayoutInflater.from(context).inflate(R.layout.trigger_q133_bg_frame_left_layout, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.trigger_bg_frame_left_layout, this, true);
        }

        // The ids are looked up in whichever layout was inflated, so both layouts must define all
        // seven, or the later layout and setter calls will fail on a missing view.
        bgImage = findViewById(R.id.trigger_image_bg);
        leftProgressView = findViewById(R.id.trigger_left_progress);
        leftTextView = findViewById(R.id.lt_trigger);
        rightTextView = findViewById(R.id.rt_trigger);
        leftIcon = findViewById(R.id.iv_trigger_left);
        rightIcon = findViewById(R.id.iv_trigger_right);
        rightProgressView = findViewById(R.id.trigger_right_progress);
    }

    // 设计缩放
    public final float scaleValue(float designValue) {
        // Scale factor is the usable width over 1030 in wide mode, otherwise the usable height
        // over 601; e.g. a usable height of 400 maps design value 338 to 400 × 338 / 601 ≈ 224.96.
        int sw = getWidth();
        int sh = getHeight();
        float result;
        if (isWideLayout) {
            result = (int) (sw - bgMarginLeft - bgMarginRight) * designValue / designWidth;
        } else {
            result = (int) (sh - bgMarginTop - bgMarginBottom) * designValue / designHeight;
        }
        return result;
    }

    /**
     * right and bottom are a width and a height in design units, not edges; e.g. at scale 0.5 with
     * start (10, 20), (262, 250, 202, 214) becomes l=141, t=145, r=242, b=252.
     */
    public final void placeView(View view, float left, float top, float right, float bottom) {
        float startX = getStartX();
        int l = (int) (startX + scaleValue(left));
        float startY = getStartY();
        int t = (int) (startY + scaleValue(top));
        int w = (int) (l + scaleValue(right));
        int h = (int) (t + scaleValue(bottom));
        view.layout(l, t, w, h);
    }

    /**
     * In wide mode x starts at the left margin; otherwise the scaled design width is centred in
     * the full width, e.g. sw=1200 and a usable height of 601 give (1200 − 1030) / 2 = 85.
     */
    public int getStartX() {
        int sw = getWidth();
        int sh = getHeight();
        int startX;
        if (isWideLayout) {
            startX = (int) (bgMarginLeft);
        } else {
            startX = (sw - (int) ((sh - bgMarginTop - bgMarginBottom) * designWidth / designHeight)) / 2;
        }
        return startX;
    }

    /**
     * Mirror of getStartX: in wide mode the scaled design height is centred, e.g. sw=1030, sh=700
     * with no margins give (700 − 601) / 2 = 49; otherwise y starts at the top margin.
     */
    public int getStartY() {
        int sw = getWidth();
        int sh = getHeight();
        int startY;
        if (isWideLayout) {
            startY = (sh - (int) ((sw - bgMarginLeft - bgMarginRight) * designHeight / designWidth)) / 2;
        } else {
            startY = (int) (bgMarginTop);
        }
        return startY;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The default FrameLayout pass runs first; the layout calls below then override each
        // child's position with design-based bounds.
        super.onLayout(changed, left, top, right, bottom);

        int sw = getWidth();
        int sh = getHeight();
        int height = 0, width = designHeight;
        if (isWideLayout) {
            width = designWidth;
            height = (int) (sw - bgMarginLeft - bgMarginRight) * designHeight / designWidth;
        } else {
            height = designHeight;
            width = (int) (sh - bgMarginTop - bgMarginBottom) * designWidth / designHeight;
        }
        //右half的进度条X坐标   TriggerProgressView里宽度是320，圈径边长270
        deviceModel = AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(), new StringBuilder());
        // The alternate device layout puts both gauges 30 design units lower than the default one;
        // a negative top places a view above the design origin.
        if (deviceModel.equals("1081") || deviceModel.equals("1211")) {
            placeView(leftProgressView, 338, 0, 270, 270);
            placeView(rightProgressView, 623, -47, 270, 270);
        } else {
            placeView(leftProgressView, 338, -30, 270, 270);
            placeView(rightProgressView, 623, -77, 270, 270);

        }
        //左右trigger字的坐标
        placeView(leftTextView, 354, 294, 80, 80);
        placeView(rightTextView, 640, 294, 80, 80);
        //左右icon的坐标
        placeView(leftIcon, 262, 250, 202, 214);
        placeView(rightIcon, 566, 250, 202, 214);
        //托扳机图片的坐标           设计图纸尺寸
        if (deviceModel.equals("1081") || deviceModel.equals("1211")) {
            // For the alternate layout the background covers only the top 450 of the 601 design
            // units.
            placeView(bgImage, 0, 0, designWidth, 450);
        } else {
            placeView(bgImage, 0, 0, designWidth, designHeight);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The margins are reset to their styled values before the extra is added on each size
        // change. It also uses scaleValue with the isWideLayout value from before this call.
        if (hasShake) {//左右边距各增加89（设计尺寸）
            bgMarginLeft = baseMarginLeft;
            bgMarginRight = baseMarginRight;
            bgMarginLeft += scaleValue(89);
            bgMarginRight += scaleValue(89);
        }
        // Each margin is truncated to int separately; e.g. w=1200, h=700 with no margins gives
        // 1.7143, which is not below the threshold, so the height sets the scale. An exact match
        // also counts as not wide.
        int width = w - (int) bgMarginLeft - (int) bgMarginRight;
        int height = h - (int) bgMarginTop - (int) bgMarginBottom;
        float aspectRatio = (float) width / (float) height;
        if (aspectRatio < aspectThreshold) {//宽度缩放
            isWideLayout = true;
        } else {
            isWideLayout = false;
        }
    }

    /**
     * The four progress setters only forward to the matching gauge, which then redraws itself.
     */
    public void setBackLeftProgress(int progress) {
        leftProgressView.setBackProgress(progress);
    }

    public void setBackRightProgress(int progress) {
        rightProgressView.setBackProgress(progress);
    }

    public void setFrontLeftProgress(int progress) {
        leftProgressView.setFrontProgress(progress);
    }

    public void setFrontRightProgress(int progress) {
        rightProgressView.setFrontProgress(progress);
    }

    public void setLeftTrigger(boolean left) {
        // true hides the icon (GONE) and false shows it.
        leftIcon.setVisibility(left ? GONE : VISIBLE);
    }

    public void setRightTrigger(boolean right) {
        rightIcon.setVisibility(right ? GONE : VISIBLE);
    }
}
