/*
 * Handles the three actions of a HelpDialog shown over the 767 upgrade activity, and every action
 * ends by finishing that activity.
 */
package app.callbacks2;

import android.content.Intent;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767;

import app.dialog.HelpActionListener;
import app.dialog.HelpDialog;

public final class OtaUpgrade767HelpListener implements HelpActionListener {
    public final OtaFirmwareUpgradeActivity767 activity;
    public final HelpDialog dialog;

    public OtaUpgrade767HelpListener(OtaFirmwareUpgradeActivity767 activity, HelpDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAccept() {
        // Accept dismisses the dialog before finishing, while decline only finishes.
        this.dialog.dismiss();
        this.activity.finish();
    }

    @Override
    public void onDecline() {
        this.activity.finish();
    }

    @Override
    public void onItemSelected(AppHelpInfoListBean.DataBean bean) {
        // The chosen help entry is passed under the key helpInfo to the tutorial details screen,
        // which is started before this dialog and activity close.
        Intent intent = new Intent(this.activity, ProblemTutorialDetailsActivity.class);
        intent.putExtra("helpInfo", bean);
        this.activity.startActivity(intent);
        this.dialog.dismiss();
        this.activity.finish();
    }
}
