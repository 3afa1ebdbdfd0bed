/*
 * Handles help actions for the 766 test upgrade activity. It uses the activity's static fwCallback
 * as its dialog instead of holding one. Accept and item selection dismiss that dialog and finish
 * the activity, and decline does nothing.
 */
package app.callbacks2;

import android.content.Intent;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;

import app.dialog.HelpActionListener;
import app.dispatch3.DeviceUtils;

public final class TestUpgrade766HelpListener implements HelpActionListener {
    public final TestFirmwareUpgradeActivity766 activity;

    public TestUpgrade766HelpListener(TestFirmwareUpgradeActivity766 activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept() {
        // Relies on the static fwCallback being set before this runs, since it is read at call
        // time rather than captured in the constructor.
        TestFirmwareUpgradeActivity766.fwCallback.dismiss();
        DeviceUtils.postEvent("FINISH_SETTING");
        this.activity.finish();
    }

    @Override
    public void onDecline() {
    }

    @Override
    public void onItemSelected(AppHelpInfoListBean.DataBean bean) {
        // The selected entry is passed under the key helpInfo, and the static dialog is dismissed
        // only after the tutorial screen has been started.
        Intent intent = new Intent(this.activity, ProblemTutorialDetailsActivity.class);
        intent.putExtra("helpInfo", bean);
        this.activity.startActivity(intent);
        TestFirmwareUpgradeActivity766.fwCallback.dismiss();
        this.activity.finish();
    }
}
