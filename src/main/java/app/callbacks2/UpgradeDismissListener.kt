/*
 * Finishes the upgrade activity whenever the dialog it is attached to is dismissed.
 */
package app.callbacks2

import android.content.DialogInterface
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB

class UpgradeDismissListener(private val activity: FirmwareUpgradeActivityUSB) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
