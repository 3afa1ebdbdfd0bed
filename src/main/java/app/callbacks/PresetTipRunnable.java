/*
 * Posted for a game fragment to close the main activity's popup and show a toast. Action 0 reports
 * successful use and sets the application's presetUsed flag; any other action only shows the
 * preset tip.
 */
package app.callbacks;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplusv5application.R;

public final class PresetTipRunnable implements Runnable {
   public final int action;
   public final MyGameFragment fragment;

   public PresetTipRunnable(MyGameFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         MainActivity.instance.dismissPopup();
         MyApplication.showToast(this.fragment.getString(R.string.use_success));
         MyApplication.instance.presetUsed = true;
         break;
      default:
         MainActivity.instance.dismissPopup();
         MyApplication.showToast(this.fragment.getString(R.string.set_preset_tips));
      }

   }
}
