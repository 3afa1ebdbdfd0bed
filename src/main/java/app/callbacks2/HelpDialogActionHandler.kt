/*
 * Reacts to the help dialog's three outcomes, and every outcome finishes the upgrade activity.
 * Picking an item posts FINISH_SETTING and opens its tutorial details, passing the item as the
 * helpInfo extra.
 */
package app.callbacks2

import android.content.Intent
import app.dialog.HelpActionListener
import app.dialog.HelpDialog
import app.dispatch3.DeviceUtils
import com.qx.shootingplus.bean.AppHelpInfoListBean
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB

class HelpDialogActionHandler constructor(
    private val helpDialog: HelpDialog,
    private val activity: FirmwareUpgradeActivityUSB) : HelpActionListener {

    override fun onItemSelected(dataBean: AppHelpInfoListBean.DataBean) {
        DeviceUtils.postEvent("FINISH_SETTING")
        val intent = Intent(activity, ProblemTutorialDetailsActivity::class.java)
        intent.putExtra("helpInfo", dataBean)
        activity.startActivity(intent)
        helpDialog.dismiss()
        activity.finish()
    }

    override fun onAccept() {
        helpDialog.dismiss()
        activity.finish()
    }

    /**
     * Unlike accept, decline finishes the activity without dismissing the dialog.
     */
    override fun onDecline() {
        activity.finish()
    }
}
