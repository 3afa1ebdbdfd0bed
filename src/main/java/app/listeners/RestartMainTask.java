/*
 * Brings up the main activity when needed and then, after 200 ms, opens the tutorial details for
 * the stored help item through OpenTutorialTask.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.MainActivity;

public final class RestartMainTask implements Runnable {

   public final int mode;
   public final Context context;
   public final AppHelpInfoListBean.DataBean helpInfo;

   public RestartMainTask(int mode, Context context, AppHelpInfoListBean.DataBean helpInfo) {
      this.mode = mode;
      this.context = context;
      this.helpInfo = helpInfo;
   }

   @Override
   public final void run() {
      Intent intent;
      // Any mode other than 1 starts MainActivity; FLAG_ACTIVITY_NEW_TASK lets this work from a
      // context that is not an activity.
      if (mode != 1) {
         intent = new Intent(context, MainActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
      }
      // Runs in every mode and needs MainActivity.instance and its rootLayout to be non-null.
      MainActivity.instance.rootLayout.postDelayed(new OpenTutorialTask(this), 200L);
   }
}
