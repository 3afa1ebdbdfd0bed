/*
 * Click handler for the policy dialog on the welcome screen, whose owner is an ActionDispatcher
 * targeting WelcomeActivity. Code 0 finishes the activity and code 1 records agreement and starts
 * the app. Code 2 opens the user agreement and any other code opens the privacy policy, both in
 * CommonProblemActivity with a url and title bundle.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import app.config.ApiConfig;
import app.dispatch5.ActionDispatcher;
import com.qx.shootingplus.ui.WelcomeActivity;
import com.qx.shootingplus.ui.setting.CommonProblemActivity;
import com.qx.shootingplusv5application.R;

public final class WelcomeDialogListener implements View.OnClickListener {

    public final int action;
    public final PromptDialog dialog;

    public WelcomeDialogListener(PromptDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PromptDialog dialog = this.dialog;
        WelcomeActivity activity;

        switch (this.action) {
            case 0:
                activity = (WelcomeActivity) ((ActionDispatcher) dialog.owner).target;
                // finish() comes before dismiss(), so declining closes the whole screen, not just
                // the dialog.
                activity.finish();
                dialog.dismiss();
                return;

            case 1:
                activity = (WelcomeActivity) ((ActionDispatcher) dialog.owner).target;
                // Agreement is kept in memory and persisted under is_agree_policy. Message 0 is
                // then queued on mainHandler for 1.5 s later, and services start before the dialog
                // closes.
                activity.agreedPolicy = true;
                activity.mmkv.encode("is_agree_policy", true);
                activity.mainHandler.sendEmptyMessageDelayed(0, 1_500L);
                activity.initAppServices();
                dialog.dismiss();
                return;

            case 2:
                ActionDispatcher dispatcher = (ActionDispatcher) dialog.owner;
                // getClass() only forces a null check on the owner; the dialog stays open while
                // the page is shown.
                dispatcher.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("url", ApiConfig.userAgreementUrl);
                bundle.putString("title", ((WelcomeActivity) dispatcher.target).getString(R.string.user_services_agreement));
                ((WelcomeActivity) dispatcher.target).navigateTo(CommonProblemActivity.class, bundle);
                return;

            default:
                ActionDispatcher dispatcher2 = (ActionDispatcher) dialog.owner;
                dispatcher2.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", ApiConfig.privacyPolicyUrl);
                bundle2.putString("title", ((WelcomeActivity) dispatcher2.target).getString(R.string.privacy_policy));
                ((WelcomeActivity) dispatcher2.target).navigateTo(CommonProblemActivity.class, bundle2);
                return;
        }
    }
}
