/*
 * Runnable that closes the main activity's popup and shows a toast, choosing the message by mode:
 * mode 0 reports success and also sets the application's isScanning flag to true, while any other
 * mode shows the preset-setting tip and leaves that flag alone.
 */
package app.callbacks;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.fragment.CustomFragment;
import com.qx.shootingplusv5application.R;

public final class CustomToastRunnable implements Runnable {
   public final int mode;
   public final CustomFragment fragment;

   public CustomToastRunnable(CustomFragment fragment, int mode) {
       this.mode = mode;
       this.fragment = fragment;
   }

   @Override
   public final void run() {
       switch (this.mode) {
           case 0:
               MainActivity.instance.dismissPopup();
               MyApplication.showToast(fragment.getString(R.string.use_success));
               MyApplication.instance.isScanning = true;
               return;
           default:
               MainActivity.instance.dismissPopup();
               MyApplication.showToast(fragment.getString(R.string.set_preset_tips));
       }
   }
}
