/*
 * Handles a click on a tutorial details screen in one of three ways chosen by the action code: 0
 * opens the feedback screen, 1 submits the help item with flag 0 and the yes callbacks, and any
 * other code submits it with flag 1 and the no callbacks. Submissions go through the activity's
 * presenter, which wraps the API call with observeResponse before a success and an error callback
 * subscribe, both holding that presenter.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.base.RequestHelper;
import app.tutorial2.HelpNoErrorCallback;
import app.tutorial2.HelpNoSuccessCallback;
import app.tutorial2.HelpYesErrorCallback;
import app.tutorial2.HelpYesSuccessCallback;
import app.tutorial2.TutorialHelpRepository;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.entities.SubmitTutorialHelpOrNoEntity;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.ProblemFeedbackActivity;

public final class TutorialDetailsClickListener implements View.OnClickListener {

   public final int action;
   public final ProblemTutorialDetailsActivity activity;

   public TutorialDetailsClickListener(ProblemTutorialDetailsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      ProblemTutorialDetailsActivity activity = this.activity;
      switch (action) {
         case 1:
            // Nothing is submitted once the activity's hasLoaded flag is set, nor when it has no
            // help item.
            if (activity.hasLoaded) {
               return;
            }
            TutorialHelpRepository p = activity.presenter;
            AppHelpInfoListBean.DataBean helpInfoBean = activity.helpInfo;
            if (helpInfoBean == null) {
               return;
            }
            SubmitTutorialHelpOrNoEntity entity = TutorialHelpRepository.buildSubmitEntity(helpInfoBean, 0);
            p.observeResponse(RequestHelper.getApiService().submitTutorialHelp(entity)).subscribe(new HelpYesSuccessCallback(p), new HelpYesErrorCallback(p));
            return;
         case 0:
            activity.startActivity(new Intent(activity, ProblemFeedbackActivity.class));
            return;
         default:
            // Same guards as action 1, so neither submission happens after hasLoaded is set.
            if (activity.hasLoaded) {
               return;
            }
            TutorialHelpRepository p6 = activity.presenter;
            AppHelpInfoListBean.DataBean helpInfoBean6 = activity.helpInfo;
            if (helpInfoBean6 == null) {
               return;
            }
            SubmitTutorialHelpOrNoEntity e = TutorialHelpRepository.buildSubmitEntity(helpInfoBean6, 1);
            p6.observeResponse(RequestHelper.getApiService().submitTutorialHelp(e)).subscribe(new HelpNoSuccessCallback(p6), new HelpNoErrorCallback(p6));
      }
   }
}
