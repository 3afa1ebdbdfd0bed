/*
 * Handles the three actions of a HelpDialog shown over the 769 upgrade activity, and every action
 * finishes that activity. Only accept also posts the FINISH_SETTING event.
 */
package app.callbacks2;

import android.content.Intent;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769;

import app.dialog.HelpActionListener;
import app.dialog.HelpDialog;
import app.dispatch3.DeviceUtils;

public final class OtaUpgrade769HelpListener implements HelpActionListener {
    public final OtaFirmwareUpgradeActivity769 activity;
    public final HelpDialog dialog;

    public OtaUpgrade769HelpListener(OtaFirmwareUpgradeActivity769 activity, HelpDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAccept() {
        this.dialog.dismiss();
        // The event is posted after the dialog is dismissed and before this activity finishes;
        // decline and item selection never post it.
        DeviceUtils.postEvent("FINISH_SETTING");
        this.activity.finish();
    }

    @Override
    public void onDecline() {
        this.activity.finish();
    }

    @Override
    public void onItemSelected(AppHelpInfoListBean.DataBean bean) {
        // The chosen help entry travels under the key helpInfo to the tutorial details screen,
        // which is started before the dialog is dismissed and the activity finished.
        Intent intent = new Intent(this.activity, ProblemTutorialDetailsActivity.class);
        intent.putExtra("helpInfo", bean);
        this.activity.startActivity(intent);
        this.dialog.dismiss();
        this.activity.finish();
    }
}
