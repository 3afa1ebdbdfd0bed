/*
 * Handles the three actions of a HelpDialog shown over the new-style 769 upgrade activity, and
 * every action finishes that activity. Only accept posts FINISH_SETTING before closing.
 */
package app.callbacks2;

import android.content.Intent;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769;

import app.dialog.HelpActionListener;
import app.dialog.HelpDialog;
import app.dispatch3.DeviceUtils;

public final class OtaUpgradeNew769HelpListener implements HelpActionListener {
    public final OtaFirmwareUpgradeNewActivity769 activity;
    public final HelpDialog dialog;

    public OtaUpgradeNew769HelpListener(OtaFirmwareUpgradeNewActivity769 activity, HelpDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAccept() {
        this.dialog.dismiss();
        // Posted between dismissing the dialog and finishing, so the event goes out while this
        // activity is still open.
        DeviceUtils.postEvent("FINISH_SETTING");
        this.activity.finish();
    }

    @Override
    public void onDecline() {
        this.activity.finish();
    }

    @Override
    public void onItemSelected(AppHelpInfoListBean.DataBean bean) {
        // The selected help entry is put under the key helpInfo for the tutorial details screen,
        // which opens before this dialog and activity close.
        Intent intent = new Intent(this.activity, ProblemTutorialDetailsActivity.class);
        intent.putExtra("helpInfo", bean);
        this.activity.startActivity(intent);
        this.dialog.dismiss();
        this.activity.finish();
    }
}
