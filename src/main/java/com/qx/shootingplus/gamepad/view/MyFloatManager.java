/*
 * Keeps one process-wide overlay view holding a single icon in an application-overlay window. Its
 * layout params are built once and changed in place, by the drag listener and by initFloatView.
 * addToWindow and removeFromWindow attach and detach the view; isAttached stops a second add or
 * remove. While the view is attached, a one-second timer re-applies the params. paused is true
 * after every removal and false after each successful add.
 */
package com.qx.shootingplus.gamepad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qx.shootingplusv5application.R;
import com.tencent.mmkv.MMKV;

import java.util.Timer;

import app.callbacks2.TimerCallbackTask;
import app.dispatch3.DeviceUtils;
import app.ui.listener.DragTouchListener;

/**
 * The floating button over games: a tap opens the key-map editor (DragTouchListener sends 202301
 * to the Bluetooth service), a drag moves it. One per process, reached through getInstance; the
 * "float_window" setting (1 off, 2 on) says whether it is shown.
 */
@SuppressLint("ViewConstructor")
public class MyFloatManager extends FrameLayout {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built manager.
     */
    public static volatile MyFloatManager instance;

    public final Context context;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public ImageView iconView;
    public long downTime;
    public boolean isAttached;
    public boolean paused;
    public int floatMode;
    private Timer timer;

    public MyFloatManager(Context context) {
        super(context);
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable, so keys and focus stay with the game underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // If nothing was ever stored, the setting reads as 1, the off value.
        floatMode = MMKV.mmkvWithID("float_window", 2).decodeInt("float_window", 1);
        initFloatView();
    }

    public static MyFloatManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MyFloatManager.class) {
                if (instance == null) {
                    // Only the context of the first call is kept; contexts passed to later calls
                    // are ignored.
                    instance = new MyFloatManager(context);
                }
            }
        }
        return instance;
    }

    public static View getFloatView(Context context) {
        return getInstance(context);
    }

    /** The button's side in pixels, from its icon. */
    public static int getViewSize(MyFloatManager manager) {
        // Reloads the drawable on every call and measures its intrinsic width, which is in pixels
        // for the current density.
        return manager.context.getResources().getDrawable(R.mipmap.icon_float_small, null).getIntrinsicWidth();
    }

    /** Builds the button and puts it at the left edge, a third down the screen. */
    public void initFloatView() {
        // Clearing first lets initFloatView run again without stacking a second icon.
        removeAllViews();
        iconView = new ImageView(context);
        iconView.setImageResource(R.mipmap.icon_float_small);
        addView(iconView);
        setOnTouchListener(new DragTouchListener(this, 1));
        DeviceUtils.initScreenSize();
        layoutParams.x = 0;
        // Uses the shorter screen side, so the start height is the same in both orientations: 1080
        // × 2400 gives 1080 / 3 = 360 px.
        layoutParams.y = Math.min(DeviceUtils.screenHeight, DeviceUtils.screenWidth) / 3;
    }

    /** Stores the float_window setting: 2 shows the button over games, 1 hides it. */
    public void setFloatWindowSetting(int mode) {
        floatMode = mode;
        MMKV.mmkvWithID("float_window", 2).encode("float_window", mode);
    }

    public void addToWindow() {
        // Returns when the view is already added, because a second addView of the same view would
        // throw. It also returns without the overlay permission, which TYPE_APPLICATION_OVERLAY
        // requires.
        if (isAttached || !Settings.canDrawOverlays(context)) {
            return;
        }
        windowManager.addView(this, layoutParams);
        isAttached = true;
        paused = false;
        // While attached, TimerCallbackTask calls update() and hides the button under the
        // Bluetooth dialog.
        timer = new Timer();
        // First run after one second, then every second on the timer's own thread, until
        // removeFromWindow cancels it.
        timer.schedule(new TimerCallbackTask(4, this), 1000L, 1000L);
    }

    public void removeFromWindow() {
        // The timer stops before the view is detached, and a cancelled Timer cannot be reused, so
        // addToWindow always creates a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        paused = true;
        if (isAttached) {
            windowManager.removeView(this);
            isAttached = false;
        }
    }

    /** Keeps the window where layoutParams puts it after a drag or a rotation. */
    public void update() {
        if (isAttached) {
            // Posted to the view's thread, because update is also reached from the timer thread.
            // The window is moved to wherever layoutParams now says.
            post(() -> windowManager.updateViewLayout(this, layoutParams));
        }
    }
}
