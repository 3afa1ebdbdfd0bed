/*
 * Handles two inputs on the USB firmware upgrade screen. A chosen value either starts the upgrade
 * at once or first shows a warning prompt, whose confirm action is UpgradeTipConfirmListener. A
 * typed code must match the activity's firmware code before the firmware file is loaded through
 * the USB binder.
 */
package app.callbacks2

import app.dialog.PasswordCallback
import app.dialog.PromptDialog
import app.dispatch3.StringUtils
import app.ui.listener.ValueListener
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.ui.MainActivity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB
import com.qx.shootingplusv5application.R
import java.util.Locale

class FirmwareUpgradeListener constructor(
    private val activity: FirmwareUpgradeActivityUSB) : ValueListener, PasswordCallback {

    override fun onValueChange(i: Int) {
        // A flag of 1 means a warning must be confirmed first; any other value starts at once, and
        // firmwareInfo must already be set.
        if (activity.firmwareInfo!!.is_pop_tip ==1){
            val title = activity.getString(R.string.warning)
            // Any locale containing zh_CN, such as zh_CN_#Hans, gets special_tip; all others get
            // special_tip_en.
            val str = if (Locale.getDefault().toString().contains("zh_CN")) activity.firmwareInfo!!.special_tip else activity.firmwareInfo!!.special_tip_en
            val tipsDialog = PromptDialog(activity, title, str)
            tipsDialog.owner = UpgradeTipConfirmListener(tipsDialog, activity, i)
            tipsDialog.show()
        }else{
            activity.startUpgrade(i)
        }

    }

    override fun onInput(st: String?) {
        // Null or empty input shows the empty-password toast; a wrong code shows the firmware_code
        // toast and loads nothing.
        if (StringUtils.isNotEmpty(st)) {
            // the entered code is compared case-insensitively with the expected firmware code
            if (activity.firmwareCode.uppercase(Locale.ROOT) == st!!.uppercase(Locale.ROOT)) {
                val updateFile = activity.firmwarePath
                MainActivity.usbBinder.loadFirmware(updateFile)
            } else {
                MyApplication.showToast(activity.getString(R.string.firmware_code))
            }
        } else {
            MyApplication.showToast(activity.getString(R.string.password_not_empty))
        }
    }
}
