/*
 * Tracks the app's activity lifecycle through state shared on MyApplication. It counts activities
 * that are started but not yet stopped, and dismisses the Bluetooth service's open setup dialog
 * whenever any activity starts. It also records each resumed activity's local class name. When the
 * main screen is destroyed while paired, it relaunches the app's launch activity and ends the
 * process.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.MainActivity;


 public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final MyApplication app;

     @Override
     public final void onActivityCreated(Activity activity, Bundle bundle){

      activity.getLocalClassName();
}

   @Override
   public final void onActivityStarted(Activity activity){
      activity.getLocalClassName();
     // Raised on every start and lowered on every stop, so the static counter holds how many
     // activities are currently started.
     ++MyApplication.counter;

      // The dialog is held statically by the service, so whichever activity comes forward closes
      // it.
      GpSetupDialog dialog = MyBluetoothService.setupDialog;
      if (dialog != null) {
      dialog.dismiss();
}

}

   @Override
   public final void onActivityDestroyed(Activity activity){
   activity.getLocalClassName();
    boolean isMain = activity instanceof MainActivity;
   String model = Build.MODEL;
   // Relaunch happens only for the main activity, only while paired, and on any device model
   // except the one excluded by name.
   if (isMain && this.app.isPaired && !model.equalsIgnoreCase("SM-N9760")) {
   Intent launchIntent = activity.getPackageManager()
           .getLaunchIntentForPackage(activity.getPackageName());
   // CLEAR_TOP with NEW_TASK starts the launch activity as a fresh task root before this activity
   // finishes and the process exits.
   launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   activity.startActivity(launchIntent);
   activity.finish();
   System.exit(0);
   MyApplication.instance.isPaired = false;
   }

   }

   @Override
   public final void onActivityPaused(Activity activity){
   activity.getLocalClassName();
  }

   @Override
   public final void onActivityResumed(Activity activity){
    String name = activity.getLocalClassName();
    // processName ends up holding the resumed activity's local class name.
    // OrientationController.showRotationError reads it to stay silent on certain screens.
    this.app.processName = name;
    name = activity.getPackageName();
    name = this.app.processName;

   }

   @Override
   public final void onActivityStopped(Activity activity){
        // Pairs with the increment in onActivityStarted.
        --MyApplication.counter;

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }
    public ActivityLifecycleListener(MyApplication app) {
        super();
     this.app = app;
  }
}
