/*
 * Confirm action of the firmware warning prompt: closes the prompt, then starts the upgrade with
 * the value chosen before it appeared.
 */
package app.callbacks2

import app.dialog.OkCallback
import app.dialog.PromptDialog
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB

class UpgradeTipConfirmListener constructor(
    private val tipsDialog: PromptDialog,
    private val activity: FirmwareUpgradeActivityUSB,
    private val position: Int) : OkCallback {

    override fun onOk() {
        tipsDialog.dismiss()
        activity.startUpgrade(position)
    }
}
