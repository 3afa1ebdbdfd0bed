/*
 * Handles the choices on a help dialog shown over a firmware upgrade screen. Accepting closes the
 * dialog and the screen, declining does nothing, and choosing a help item opens its tutorial
 * details, then closes both.
 */
package app.callbacks2;

import android.content.Intent;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity;

import app.dialog.HelpActionListener;
import app.dialog.HelpDialog;

public final class FirmwareUpgradeCallback implements HelpActionListener {
  public final FirmwareUpgradeActivity activity;
  public final HelpDialog dialog;

  public FirmwareUpgradeCallback(FirmwareUpgradeActivity activity, HelpDialog dialog) {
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
    // nothing
  }

  @Override
  public void onItemSelected(AppHelpInfoListBean.DataBean item) {
    Intent intent = new Intent(activity, ProblemTutorialDetailsActivity.class);
    // The item is passed under the "helpInfo" extra. The details activity is started before
    // finish, while this activity is still running.
    intent.putExtra("helpInfo", item);
    activity.startActivity(intent);
    dialog.dismiss();
    activity.finish();
  }
}
