/*
 * Reacts to orientation sensor events in one of two modes, chosen by the constructor. Mode 0 locks
 * an activity to portrait or landscape by bucketing the angle into quarter turns. Mode 1, built
 * from the main activity, runs only while the game device reports a BLE connection. It compares
 * MyApplication's stored orientation and window mode to show or hide the shared rotation-error
 * float view. showRotationError positions that view from the screen size and stored orientation,
 * and records the mode it was shown for.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;
import android.view.View;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.view.RotationErrorFloatView;

import app.dispatch3.DeviceUtils;

public final class OrientationController extends OrientationEventListener {
    public final Context context;
    public final int mode;
    /**
     * Mode 0: the sensor listener is registered against the first context, but the activity is the
     * one that gets reoriented.
     */
    public OrientationController(Context context,Activity activity){
        super(context);
        this.mode = 0;
        this.context = activity;
    }
    public OrientationController(MainActivity orientController){
        super((Context)orientController);
        this.mode = 1;
        this.context = orientController;
    }

    @Override
    public final void onOrientationChanged(int orientation){
     Context target = this.context;
     switch(this.mode){
         case 0:
             Activity ac = (Activity)target;
             // Integer division happens before the multiply, so this buckets to 0, 90, 180, 270 or
             // 360; 44 gives 0, 46 gives 90. 360 and the unknown value -1 (-1 gives 0) both
             // map to portrait.
             int val = Math.round((orientation + 45) / 90 * 90);
             if (val == 0 || val == 180 || val == 360) {
                 // 1 and 0 are the platform's portrait and landscape orientation requests.
                 ac.setRequestedOrientation(1);
             } else if (val == 90 || val == 270) {
                 ac.setRequestedOrientation(0);
             }
             return;
         default:
         int orient = MyApplication.instance.orientation;
         Context context = target;
        OrientationController controller = this;
        boolean isBLEConnection = MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection();
        // Nothing happens unless the device info reports a BLE connection.
        if(isBLEConnection){
        // With stored orientation 0 or 1, the error normally hides. On a large or extra-large
        // screen (size bits ≥ 3) with window mode 3, it shows instead, keyed by that window mode.
        if(orient == 0 || orient == 1){
        Integer windowSizeClass = context.getResources().getConfiguration().screenLayout;
        if((windowSizeClass & 15) >= 3) {
        int windowMode = MyApplication.instance.windowMode;
        if (windowMode == 3) {
        controller.showRotationError(windowMode);
        return;
        }
      }

      RotationErrorFloatView mFloatView = RotationErrorFloatView.getInstance(context);
        View mView = mFloatView.getFloatView();
        // 8 is View.GONE, so the view is hidden only if it is not already gone.
        if (mView.getVisibility() != 8) {
        mFloatView.hide();
        mView.setVisibility(8);
        }
        } else {
        // Any other stored orientation shows the error, keyed by that orientation value.
        controller.showRotationError(orient);
        }
        }
        return;
     }

}
    /**
     * Stays silent while the resumed activity's name contains either excluded screen name. It
     * shows again only if the view is not visible or was shown for another mode, and only with
     * connection state 1.
     */
    public void showRotationError(int windowMode) {
        RotationErrorFloatView mFloatView = RotationErrorFloatView.getInstance(context);

        if (MyApplication.instance.processName.contains("KeyTestActivity") || MyApplication.instance
                .processName.contains("HardwareSetupActivity")) {
                return;
            }
            View mView = mFloatView.getFloatView();
            if (mView.getVisibility() != View.VISIBLE ||
                    mFloatView.currentMode != windowMode) {
                mFloatView.hide();

                DeviceInfos mBleDeviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();

                if (mBleDeviceInfo != null && mBleDeviceInfo.getConnectionState() == 1) {
                    int displayHeight = DeviceUtils.screenHeight;
                    int displayWidth = DeviceUtils.screenWidth;

                        int orientation = MyApplication.instance.orientation;
                        int edge;
                        int span;
                        // Worked example: screen 1080×2340 at density 3 with orientation 1. edge
                        // is 1080 and span is 2340, so y = 1080 − 240 = 840 and x = 1170 − 300 =
                        // 870. Orientations 0 and 2 instead use the long side for edge and 30 dp.
                        if (orientation != 0 && orientation != 2) {
                            edge = Math.min(displayHeight, displayWidth);
                            span = Math.max(displayHeight, displayWidth);
                            mFloatView.layoutParams.y = edge - DeviceUtils.dpToPx(mFloatView.context, 80.0F);
                        } else {
                            edge = Math.max(displayHeight, displayWidth);
                            span = Math.min(displayHeight, displayWidth);
                            mFloatView.layoutParams.y = edge - DeviceUtils.dpToPx(mFloatView.context, 30.0F);
                        }


                    mFloatView.layoutParams.x = span / 2 - DeviceUtils.dpToPx(mFloatView.context, 100.0F);


                    int y = mFloatView.layoutParams.y;

                    mFloatView.show();
                    mView.setVisibility(View.VISIBLE);
                    // Recording the mode prevents reshowing on later events with the same mode.
                    mFloatView.currentMode = windowMode;
                }
            }

        }

}
