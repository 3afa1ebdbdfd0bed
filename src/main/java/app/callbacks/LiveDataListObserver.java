/*
 * One Observer class reused for several LiveData streams, where the mode picks the expected value
 * type and how the untyped target is cast. Modes 0, 1 and 3 and the default pass a List to the
 * list adapter of FAQFragment, PresetTutorialFragment, BasicUsageGuideActivity or
 * PresetDownloadGuideActivity respectively. Mode 2 takes a Boolean that drives
 * ProblemFeedbackActivity's loading dialog. Target and value must match the mode, or the casts
 * throw ClassCastException.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.qx.shootingplus.adapter.ImageAdapter;
import com.qx.shootingplus.ui.BasicUsageGuideActivity;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;
import com.qx.shootingplus.ui.fragment.FAQFragment;
import com.qx.shootingplus.ui.fragment.PresetTutorialFragment;
import com.qx.shootingplus.ui.setting.ProblemFeedbackActivity;

import app.dialog.LoadingProgressDialog;

import java.util.List;

public final class LiveDataListObserver implements Observer {
   public final int mode;
   public final Object target;

   public LiveDataListObserver(int mode, Object target) {
       this.mode = mode;
       this.target = target;
   }

   @Override
   public final void onChanged(Object obj) {
       int mode = this.mode;
       Object target;
       switch (mode) {
           case 0:
               List list = (List) obj;
               target = this.target;
               ((FAQFragment) target).adapter.setNewInstance(list);
               return;
           case 1:
               List list2 = (List) obj;
               target = this.target;
               ((PresetTutorialFragment) target).adapter.setList(list2);
               return;
           case 2:
               target = this.target;
               Boolean loading = (Boolean) obj;
               ImageAdapter imageAdapter = ProblemFeedbackActivity.imageAdapter;
               // A true value creates the dialog on first use, shows it only if it isn't already
               // showing and restarts its rotation each time. A false value dismisses the dialog
               // only when it exists and is showing, so a false that arrives before any true does
               // nothing.
               if (loading) {
                   if (((ProblemFeedbackActivity) target).loadingDialog == null) {
                       ((ProblemFeedbackActivity) target).loadingDialog = new LoadingProgressDialog((ProblemFeedbackActivity) target, 1);
                   }
                   if (!((ProblemFeedbackActivity) target).loadingDialog.isShowing()) {
                       ((ProblemFeedbackActivity) target).loadingDialog.show();
                   }
                   ((ProblemFeedbackActivity) target).loadingDialog.startRotation();
               } else if (((ProblemFeedbackActivity) target).loadingDialog != null && ((ProblemFeedbackActivity) target).loadingDialog.isShowing()) {
                   ((ProblemFeedbackActivity) target).loadingDialog.dismiss();
               }
               return;
           case 3:
               List list3 = (List) obj;
               target = this.target;
               ((BasicUsageGuideActivity) target).faqAdapter.setNewInstance(list3);
               return;
           default:
               List list4 = (List) obj;
               target = this.target;
               ((PresetDownloadGuideActivity) target).adapter.setList(list4);
       }
   }
}
