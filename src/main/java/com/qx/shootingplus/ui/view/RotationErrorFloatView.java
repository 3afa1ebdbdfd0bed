/*
 * Keeps one draggable overlay window, built from dialog_rotation_listener, that floats above other
 * apps. getInstance creates it once, and the constructor fixes its window parameters and places it
 * near the bottom centre of the screen. show adds it to the WindowManager when overlay permission
 * is granted, hide removes it, and isShowing tracks whether it is attached. Dragging goes through
 * the DragTouchListener set on the whole view.
 */
package com.qx.shootingplus.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import app.ui.listener.DragTouchListener;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;

import app.dispatch3.DeviceUtils;

@SuppressLint("ViewConstructor")
public class RotationErrorFloatView extends FrameLayout {

    public final WindowManager windowManager;
    public final LinearLayout floatLayout;
    public final WindowManager.LayoutParams layoutParams;
    public final Context context;

    public int dragOffset;
    public boolean isShowing = false;
    public long lastTouchTime = 0;
    public static volatile RotationErrorFloatView instance;

    public RotationErrorFloatView(Context context) {
        super(context);
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // 加载悬浮窗布局
        LayoutInflater.from(context).inflate(R.layout.dialog_rotation_listener, this);
        floatLayout = findViewById(R.id.ll_rotation_listener);

        setOnTouchListener(new DragTouchListener(this, 0));

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window is not focusable, so key input and focus stay with the window underneath, and
        // touches outside it are still reported to this view.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.format = PixelFormat.TRANSLUCENT;

        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // The cutout mode field exists only from Android P on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        DeviceUtils.initScreenSize();

        int height, width;
        // When orientation is 0, the longer screen side is taken as the height whatever order
        // DeviceUtils reports; otherwise the stored values are used as they are.
        if (MyApplication.instance.orientation == 0) {
            height = Math.max(DeviceUtils.screenHeight, DeviceUtils.screenWidth);
            width = Math.min(DeviceUtils.screenHeight, DeviceUtils.screenWidth);
        } else {
            height = DeviceUtils.screenHeight;
            width = DeviceUtils.screenWidth;
        }

        // 设置坐标位置
        layoutParams.x = width / 2 - DeviceUtils.dpToPx(context, 100.0F);
        layoutParams.y = height - DeviceUtils.dpToPx(context, 130.0F);

    }

    /**
     * Returns the pixel width of the decoded icon_float_small bitmap, decoding it again on each
     * call.
     */
    public static int widthOf(RotationErrorFloatView view) {
        return view.getViewWidth();
    }

    public static RotationErrorFloatView getInstance(Context context) {
        // Double-checked locking on the volatile field builds the view once. The context from the
        // first call is kept, and later context arguments are ignored.
        if (instance == null) {
            synchronized (RotationErrorFloatView.class) {
                if (instance == null) {
                    instance = new RotationErrorFloatView(context);
                }
            }
        }
        return instance;
    }

    @Override
    public final void addView(View child) {
        super.addView(child);
    }

    private int getViewWidth() {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.icon_float_small);
        return bitmap.getWidth();
    }

    public final void show() {
        // isShowing blocks a second add while the view is attached, and without overlay permission
        // the call does nothing.
        if (windowManager == null || isShowing) return;
        if (!Settings.canDrawOverlays(context)) {
            return;
        }

        try {
            // A view that still has a parent is removed first, because adding an already attached
            // view makes WindowManager throw.
            if (windowManager != null && getParent() != null) {
                windowManager.removeView(this);
            }
            if (windowManager != null) {
                windowManager.addView(this, layoutParams);
            }
            // This is set only after addView succeeds; an exception is printed and swallowed,
            // which leaves isShowing false.
            isShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hide() {
        // isShowing is reset only when the view is actually detached here.
        if (windowManager != null && getParent() != null) {
            windowManager.removeView(this);
            isShowing = false;
        }
    }

    public LinearLayout getFloatView() {
        return floatLayout;
    }

    /** The window mode the view was last shown for; OrientationController shows it again when the mode changes. */
    public int currentMode;
}
