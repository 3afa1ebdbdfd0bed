/*
 * Provides the same three help actions for an OtaFirmwareUpgradeActivity766. The dialog is read
 * from the activity's helpDialog field at call time, so that field must be set before accept or an
 * item choice.
 */
package app.callbacks2;

import android.content.Intent;

import app.dialog.HelpActionListener;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;

public final class HelpDialogListenerOta766 implements HelpActionListener {

    public final OtaFirmwareUpgradeActivity766 activity;


    public HelpDialogListenerOta766(OtaFirmwareUpgradeActivity766 activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept() {
        activity.helpDialog.dismiss();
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
        // startActivity is called before finish, so the tutorial screen is launched from this
        // activity while it is closing.
        activity.startActivity(intent);
        activity.helpDialog.dismiss();
        activity.finish();
    }
}
