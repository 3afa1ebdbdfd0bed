/*
 * Handles the help dialog actions for a FirmwareUpgradeActivity769, using a dialog reference
 * passed in at construction. Accepting dismisses it and finishes the activity, and declining just
 * finishes. Choosing an item first starts ProblemTutorialDetailsActivity with the item under the
 * helpInfo extra.
 */
package app.callbacks2;

import android.content.Intent;

import app.dialog.HelpActionListener;
import app.dialog.HelpDialog;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769;

public final class HelpDialogListener769 implements HelpActionListener {
    public final FirmwareUpgradeActivity769 activity;
    public final HelpDialog dialog;

    public HelpDialogListener769(FirmwareUpgradeActivity769 activity, HelpDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAccept() {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onDecline() {
        // Only the activity is finished here; the dialog reference is not touched.
        activity.finish();
    }

    @Override
    public void onItemSelected(AppHelpInfoListBean.DataBean dataBean) {
        Intent intent = new Intent(activity, ProblemTutorialDetailsActivity.class);
        intent.putExtra("helpInfo", dataBean);
        activity.startActivity(intent);
        dialog.dismiss();
        activity.finish();
    }
}
