/*
 * Moves a floating overlay window with the finger and treats a touch that is short and stays in
 * place as a tap. Mode 0 drives a RotationErrorFloatView and every other mode drives a
 * MyFloatManager. Both expose WindowManager layout params, which this listener rewrites and hands
 * to updateViewLayout. Each gesture runs in order. The down records the start point and the window
 * origin. The moves decide whether a drag has begun. The up either runs the tap action or ends the
 * drag. The start point, offsets and drag flag written on one down are read by the events that
 * follow it.
 */
package app.ui.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.gamepad.view.MyFloatManager;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.view.RotationErrorFloatView;
import com.qx.shootingplusv5application.R;

import app.dispatch3.DeviceUtils;

import app.dialog.ToastPopup;

import java.util.Locale;

public final class DragTouchListener implements View.OnTouchListener {

    /**
     * Mode 0 casts layout to RotationErrorFloatView; any other value casts it to MyFloatManager.
     */
    public final int mode;

    public final FrameLayout layout;

    /**
     * Raw screen coordinates of the last ACTION_DOWN; moves measure the pointer delta and the
     * swipe test from this point.
     */
    public int downX;

    public int downY;

    /**
     * Set once a move qualifies as a drag and cleared on down and on up; while it is true, moves
     * relocate the window and are consumed.
     */
    public boolean dragging;
    /**
     * Window origin computed at down; each move adds the pointer delta from downX/downY to it.
     */
    public int offsetX;

    public int offsetY;

    public DragTouchListener(FrameLayout obj, int mod) {
        mode = mod;
        layout = obj;
        dragging = false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Read once per event, but used only on ACTION_DOWN to choose the vertical offset.
        int rotation = MyApplication.instance.orientation;
        int actionMask = event.getAction();
        switch (mode) {
            case 0:
                RotationErrorFloatView markView = (RotationErrorFloatView) layout;
                if (actionMask != MotionEvent.ACTION_DOWN) {
                    if (actionMask != MotionEvent.ACTION_MOVE) {
                        // Any other action value returns false and leaves dragging unchanged until
                        // the next down clears it.
                        if (actionMask != MotionEvent.ACTION_UP) return false;
                        else {
                            boolean wasDragging = dragging;
                            if (!wasDragging) {
                                // A tap does nothing when recentList is empty; otherwise its first
                                // entry is shown, with argument 2 when MainActivity is paused and
                                // 1 when it is not.
                                if (!MyApplication.instance.recentList.isEmpty()) {
                                    if (MainActivity.instance.paused) {
                                        MainActivity.updateScreenProjectionView(2, markView.context, (AppHelpInfoListBean.DataBean) MyApplication.instance.recentList.get(0));
                                    } else {
                                        MainActivity.updateScreenProjectionView(1, markView.context, (AppHelpInfoListBean.DataBean) MyApplication.instance.recentList.get(0));
                                    }
                                }
                            }
                            // Returning the old flag consumes an up that ended a drag, while a
                            // tap's up returns false; the flag is cleared either way so the next
                            // gesture starts fresh.
                            wasDragging = dragging;
                            dragging = false;
                            return wasDragging;
                        }
                    }

                    int x1 = (int) event.getRawX(); int y1 = (int) event.getRawY();
                    WindowManager.LayoutParams params = markView.layoutParams;
                    // Positions always derive from the down origin, not the previous move, so
                    // skipped or dropped moves cause no drift.
                    params.x = offsetX + (x1 - downX);
                    params.y = offsetY + (y1 - downY);
                    int x2 = (int) event.getRawX(); int y2 = (int) event.getRawY();
                    boolean isDragging = dragging;
                    // Params are written on every move, but the window only moves while dragging.
                    // The move that switches dragging on does not relocate it, and the next move
                    // catches up.
                    if (isDragging) {
                        WindowManager.LayoutParams params1 = markView.layoutParams;
                        markView.windowManager.updateViewLayout(view, params1);
                    } else if (((DeviceUtils.isSwipeGesture(downX, downY, x2, y2)) || (System.currentTimeMillis() - markView.lastTouchTime >= 300))) {
                        // Start dragging once the pointer moved far enough or was held for 300 ms
                        dragging = true;
                    }
                    isDragging = dragging;
                    return isDragging;
                } else {
                    int x3 = (int) event.getRawX(); int y3 = (int) event.getRawY();
                    // lastTouchTime holds the down time that moves compare with for the 300 ms
                    // hold rule.
                    markView.lastTouchTime = System.currentTimeMillis();
                    dragging = false;
                    downX = x3; downY = y3;
                    // Example: a down at raw (500, 800) with widthOf 100 and ROTATION_0 gives
                    // offsetX 400 and offsetY 750; a move to (530, 790) then sets x 430 and y 740.
                    offsetX = x3 - RotationErrorFloatView.widthOf(markView);
                    if (rotation == Surface.ROTATION_0) {
                        offsetY = y3 - RotationErrorFloatView.widthOf(markView) / 2;
                    } else {
                        offsetY = y3 - RotationErrorFloatView.widthOf(markView) / 4;
                    }
                    // The down is not consumed by this listener.
                    return false;
                }
            default:
                MyFloatManager floatManager = (MyFloatManager) layout;
                if (actionMask != MotionEvent.ACTION_DOWN) {
                    if (actionMask != MotionEvent.ACTION_MOVE) {
                        if (actionMask != MotionEvent.ACTION_UP) return false;
                        else {
                            boolean wasDragging = dragging;
                            if (!wasDragging) {
                                // A tap acts only when the service handler and MainActivity exist
                                // and the device connection state is 1.
                                if (MyBluetoothService.handler != null && (MainActivity.instance != null) && (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1)) {
                                    int currentRotation = MyApplication.instance.orientation;
                                    if (MyApplication.instance.isMuted) {
                                        String text1 = MyApplication.instance.getResources().getString(R.string.mode_error);
                                        MyFloatManager instance = MyFloatManager.instance;
                                        Context context = floatManager.context; View view1 = floatManager.getRootView();
                                        // Gravity 80 is Gravity.BOTTOM, so the toast sits at the
                                        // bottom of the float's root view.
                                        new ToastPopup(context, text1).showAtLocation(view1, 80, 0, 0);
                                    } else {
                                        MyBluetoothService.handler.sendEmptyMessage(202301);
                                    }
                                } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1) {
                                    MyApplication application = MyApplication.instance;
                                    if (!MyApplication.isMainProcess(application)) {
                                        DeviceUtils.getSavedLanguage(floatManager.context);
                                        Locale.getDefault().toString();
                                        String text2 = MyApplication.instance.getResources().getString(R.string.connect_device_tips);
                                        Context context = floatManager.context; View viewContext = floatManager.getRootView();
                                        new ToastPopup(context, text2).showAtLocation(viewContext, 80, 0, 0);
                                    }
                                }
                            }
                            wasDragging = dragging;
                            dragging = false;
                            return wasDragging;
                        }
                    }

                    int x2 = (int) event.getRawX(); int y2 = (int) event.getRawY();
                    WindowManager.LayoutParams params = floatManager.layoutParams;
                    params.x = offsetX + (x2 - downX);
                    params.y = offsetY + (y2 - downY);
                    int x3 = (int) event.getRawX(); int y3 = (int) event.getRawY();
                    boolean isDragging = dragging;
                    if (isDragging) {
                        WindowManager.LayoutParams params1 = floatManager.layoutParams;
                        floatManager.windowManager.updateViewLayout(view, params1);
                    } else if ((DeviceUtils.isSwipeGesture(downX, downY, x3, y3)) || ((System.currentTimeMillis() - floatManager.downTime >= 300))) {
                        dragging = true;
                    }
                    isDragging = dragging;
                    return isDragging;
                } else {
                    int x1 = (int) event.getRawX(); int y1 = (int) event.getRawY();
                    floatManager.downTime = System.currentTimeMillis();
                    int iconRes = R.mipmap.icon_float_small;
                    // The icon switches to the small float image on every down, before any move is
                    // judged.
                    floatManager.iconView.setImageResource(iconRes);
                    dragging = false; downX = x1; downY = y1;
                    // Unlike mode 0, the x offset subtracts a quarter of the size. Example: size
                    // 120, a down at (300, 600) and a rotation other than ROTATION_0 give offsetX
                    // 270 and offsetY 570.
                    offsetX = x1 - MyFloatManager.getViewSize(floatManager) / 4;
                    if (rotation == Surface.ROTATION_0) {
                        offsetY = y1 - MyFloatManager.getViewSize(floatManager) / 2;
                    } else {
                        offsetY = y1 - MyFloatManager.getViewSize(floatManager) / 4;
                    }
                    return false;
                }
        }
    }
}
