/*
 * Closes the tutorial details screen's loading dialog if it is on screen; action 0, action 1 and
 * every other value do the same thing.
 */
package app.listeners;

import android.app.Dialog;

import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;

public final class TutorialDialogDismisser implements Runnable {

   public final int action;
   public final ProblemTutorialDetailsActivity activity;

   public TutorialDialogDismisser(ProblemTutorialDetailsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      ProblemTutorialDetailsActivity activity = this.activity;
      switch (action) {
         case 0:
         default:
            Dialog dialog = activity.loadingDialog;
            // A null or already hidden dialog is left alone, so repeated runs dismiss it at most
            // once.
            if (dialog != null && dialog.isShowing()) {
               activity.loadingDialog.dismiss();
            }
            return;
         case 1:
            Dialog dialog1 = activity.loadingDialog;
            if (dialog1 != null && dialog1.isShowing()) {
               activity.loadingDialog.dismiss();
            }
      }
   }
}
