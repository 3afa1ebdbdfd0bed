/*
 * Handles the three actions of a HelpDialog over the 769 test upgrade activity, and every action
 * finishes the activity. Unlike the non-test 769 listener, accept posts no event.
 */
package app.callbacks2;

import android.content.Intent;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity769;

import app.dialog.HelpActionListener;
import app.dialog.HelpDialog;

public final class TestUpgrade769HelpListener implements HelpActionListener {
    public final TestFirmwareUpgradeActivity769 activity;
    public final HelpDialog dialog;

    public TestUpgrade769HelpListener(TestFirmwareUpgradeActivity769 activity, HelpDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAccept() {
        // The dialog is dismissed before finishing; decline skips this step and only finishes.
        this.dialog.dismiss();
        this.activity.finish();
    }

    @Override
    public void onDecline() {
        this.activity.finish();
    }

    @Override
    public void onItemSelected(AppHelpInfoListBean.DataBean bean) {
        // The selected entry is passed under the key helpInfo, and the tutorial screen is started
        // before this dialog and activity close.
        Intent intent = new Intent(this.activity, ProblemTutorialDetailsActivity.class);
        intent.putExtra("helpInfo", bean);
        this.activity.startActivity(intent);
        this.dialog.dismiss();
        this.activity.finish();
    }
}
