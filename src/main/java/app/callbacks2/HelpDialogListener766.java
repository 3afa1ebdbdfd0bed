/*
 * Handles the three help dialog actions for a FirmwareUpgradeActivity766. Accepting or picking a
 * help item dismisses the dialog held in the activity class's static updateListener and finishes
 * the activity; declining only finishes it.
 */
package app.callbacks2;

import android.content.Intent;

import app.dialog.HelpActionListener;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;

public final class HelpDialogListener766 implements HelpActionListener {
    public final FirmwareUpgradeActivity766 activity;


    public HelpDialogListener766(FirmwareUpgradeActivity766 activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept() {
        // The dialog is reached through a static field, so that field must be set before accept or
        // an item choice arrives.
        FirmwareUpgradeActivity766.updateListener.dismiss();
        activity.finish();
    }

    @Override
    public void onDecline() {
        activity.finish();
    }

    @Override
    public void onItemSelected(AppHelpInfoListBean.DataBean dataBean) {
        Intent intent = new Intent(activity, ProblemTutorialDetailsActivity.class);
        intent.putExtra("helpInfo", dataBean);
        activity.startActivity(intent);
        FirmwareUpgradeActivity766.updateListener.dismiss();
        activity.finish();
    }
}
