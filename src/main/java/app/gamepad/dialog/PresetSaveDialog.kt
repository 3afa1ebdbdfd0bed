/*
 * Shows one of three dialogs on one BaseDialog, picked by mode: a prompt to associate the key
 * layout with a preset, a prompt to overwrite a saved layout, or a floating window with two
 * buttons. In both prompts, confirming encodes the key views in secondary into a timestamped text
 * file under the app's private gpFiles directory. It then rewrites the LitePal record whose id
 * matches primary, posts an event and shows a success toast. The floating window instead runs the
 * callbacks stored in primary and secondary. Both fields are lateinit and typed Any, so they must
 * be set to the types each mode casts to before any click arrives.
 */
package app.gamepad.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import app.list.item.AppListItem2
import app.list.item.OfficialPresetItem
import app.base.BaseDialog
import app.dialog.ToastPopup
import app.dispatch3.DeviceUtils
import app.dispatch3.KeyConfigEncoder
import app.dispatch3.StringUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.bean.AppListBean
import com.qx.shootingplus.bean.OfficialGamePresetDataBean
import com.qx.shootingplus.protocol.CommonAdvancedKeyView
import com.qx.shootingplus.protocol.service.MyBluetoothService
import com.qx.shootingplus.ui.MainActivity
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.DialogAssociatedWithPresetBinding
import com.qx.shootingplusv5application.databinding.DialogCoveredSaveAsTipsBinding
import com.qx.shootingplusv5application.databinding.WindowFloatBinding
import org.litepal.LitePal
import java.util.Date

class PresetSaveDialog : BaseDialog, View.OnClickListener {
    companion object {
        const val DEFAULT_MODE = 0
    }

    // 0: associate with preset, 1: covered save-as tips, otherwise: floating window
    val mode: Int
    /**
     * Mode 0 casts this to OfficialGamePresetDataBean, mode 1 to MultiItemEntity and then
     * AppListItem2 or OfficialPresetItem, and other modes to a no-argument function.
     */
    lateinit var primary: Any
    /**
     * Modes 0 and 1 cast this to a list of CommonAdvancedKeyView to encode; other modes call it as
     * a function whose Boolean result decides whether the dialog closes.
     */
    lateinit var secondary: Any

    constructor(context: Context, mode: Int) : super(context) {
        this.mode = mode
    }

    /**
     * Builds the floating-window variant with mode 2. Both callbacks start as SwitchSupplier(0)
     * and SwitchSupplier(1), the window fills the screen, outside taps cancel it, and both buttons
     * report to onClick through the WindowFloatBinding cast.
     */
    constructor(context: Context) : this(context, 2) {
        primary = SwitchSupplier(0)
        secondary = SwitchSupplier(1)
        gravity = Gravity.CENTER
        setWidthRatio(1f)
        setHeightRatio(1f)
        setCanceledOnTouchOutside(true)
        applyWindowSettings()
        val dialogBinding = binding as WindowFloatBinding
        dialogBinding.firstButton.setOnClickListener(this)
        dialogBinding.secondButton.setOnClickListener(this)
    }

    /**
     * The two prompt modes set the MainActivity window's alpha back to 1.0 after closing, and
     * reassigning the attributes makes the window apply it; the floating window leaves the
     * activity's attributes alone.
     */
    override fun dismiss() {
        when (mode) {
            0 -> {
                super.dismiss()
                val attributes = MainActivity.instance.window.attributes
                attributes.alpha = 1.0f
                MainActivity.instance.window.attributes = attributes
            }
            1 -> {
                super.dismiss()
                val attributes = MainActivity.instance.window.attributes
                attributes.alpha = 1.0f
                MainActivity.instance.window.attributes = attributes
            }
            else -> {
                super.dismiss()
            }
        }
    }

    /**
     * Each onClick branch casts binding to the type for this layout:
     * DialogAssociatedWithPresetBinding for mode 0, DialogCoveredSaveAsTipsBinding for mode 1, and
     * WindowFloatBinding for any other mode.
     */
    override fun getLayoutId(): Int = when (mode) {
        0 -> R.layout.dialog_associated_with_preset
        1 -> R.layout.dialog_covered_save_as_tips
        else -> R.layout.window_float
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                when (view.id) {
                    R.id.tv_covered_save_as_confirm -> {
                        // The file name is the current time formatted by StringUtils.dateFormat
                        // plus .txt, so two saves that format to the same string write to the same
                        // path.
                        val date = Date()
                        val format = StringUtils.dateFormat.format(date)
                        val filePath = "${context.applicationContext.getDir("gpFiles", Context.MODE_PRIVATE).path}/$format.txt"
                        KeyConfigEncoder.getInstance()
                        val data = KeyConfigEncoder.encodeList(context, secondary as ArrayList<CommonAdvancedKeyView>)
                        app.collections.KeyMapUtils.writeFile(filePath, data)
                        val mode = DeviceUtils.MODE_ZERO
                        // Every stored official preset is loaded and compared by id; only the
                        // record matching primary is rewritten, and nothing changes if the table
                        // is empty or no id matches.
                        val preset: List<OfficialGamePresetDataBean>? = LitePal.findAll(OfficialGamePresetDataBean::class.java)
                        if (preset != null && preset.isNotEmpty()) {
                            for (bean in preset) {
                                if (bean.id == (primary as OfficialGamePresetDataBean).id) {
                                    // The record's name is taken from reviseName rather than
                                    // presetName, and the flag for showing the associate dialog is
                                    // set to true before the update.
                                    bean.presetUrl = filePath
                                    bean.presetName = (primary as OfficialGamePresetDataBean).presetName
                                    bean.reviseName = (primary as OfficialGamePresetDataBean).reviseName
                                    bean.name = (primary as OfficialGamePresetDataBean).reviseName
                                    bean.setShowAssociatedWithPresetDialog(true)
                                    bean.update(bean.id)

                                    bean.id
                                    val id2 = (primary as OfficialGamePresetDataBean).id
                                    val mode2 = DeviceUtils.MODE_ZERO
                                    // A new AppListBean carrying the file path and names is posted
                                    // as the event, not the updated preset record itself.
                                    val appListBean = AppListBean()
                                    appListBean.presetData = filePath
                                    appListBean.presetName = (primary as OfficialGamePresetDataBean).presetName
                                    appListBean.reviseName = (primary as OfficialGamePresetDataBean).reviseName
                                    appListBean.appName = (primary as OfficialGamePresetDataBean).reviseName
                                    DeviceUtils.postEvent(appListBean)
                                    ToastPopup(context, MyApplication.instance.getString(R.string.save_success))
                                        .showAtLocation((binding as DialogAssociatedWithPresetBinding).root, Gravity.BOTTOM, 0, 0)
                                    // This call is skipped when MyBluetoothService.setupDialog is
                                    // null; the file and the database record are written either
                                    // way.
                                    MyBluetoothService.setupDialog?.savePreset()
                                }
                            }
                        }
                        // The dialog closes whether or not any record matched, after the file has
                        // been written.
                        dismiss()
                    }

                    // Cancel still calls savePreset on the setup dialog; it only skips writing the
                    // file and updating the record.
                    R.id.tv_covered_save_as_cancel -> {
                        MyBluetoothService.setupDialog?.savePreset()
                        dismiss()
                    }
                }
            }

            1 -> {
                when (view.id) {
                    R.id.tv_covered_save_as_confirm -> {
                        val date = Date()
                        val format = StringUtils.dateFormat.format(date)
                        val filePath = "${context.applicationContext.getDir("gpFiles", Context.MODE_PRIVATE).path}/$format.txt"
                        KeyConfigEncoder.getInstance()
                        val data = KeyConfigEncoder.encodeList(
                            context,
                            secondary as ArrayList<CommonAdvancedKeyView>
                        )
                        StringUtils.checksum(data)
                        val mode = DeviceUtils.MODE_ZERO
                        app.collections.KeyMapUtils.writeFile(filePath, data)
                        // item type 32 is a user app entry, otherwise an official preset entry
                        if ((primary as MultiItemEntity).itemType == 32) {
                            // User app entries are matched by AppListBean id, and the stored
                            // record takes the file path, names and package name from the entry,
                            // plus the macro and key limits from gameDeviceBean.deviceInfo.
                            val appBeans = LitePal.findAll(AppListBean::class.java)
                            val appBean = (primary as AppListItem2).bean
                            if (appBeans != null && appBeans.isNotEmpty()) {
                                for (bean in appBeans) {
                                    if (bean.id == appBean.id) {
                                        val deviceInfo = MyApplication.instance.gameDeviceBean.deviceInfo
                                        bean.presetData = filePath
                                        bean.presetName = appBean.presetName
                                        bean.appName = appBean.appName
                                        bean.reviseName = appBean.reviseName
                                        bean.packageName = appBean.packageName
                                        bean.maxMacro = deviceInfo.maxMacro
                                        bean.maxKey = deviceInfo.maxKey
                                        bean.maxMacroPoint = deviceInfo.maxMacroPoint
                                        bean.update(bean.id)
                                        // In this branch the updated record itself is posted,
                                        // while the official branch posts a separately built
                                        // AppListBean.
                                        DeviceUtils.postEvent(bean)
                                        ToastPopup(
                                            context,
                                            MyApplication.instance.getString(R.string.save_success)
                                        ).showAtLocation(
                                            (binding as DialogCoveredSaveAsTipsBinding).root,
                                            Gravity.BOTTOM,
                                            0,
                                            0
                                        )
                                    }
                                }
                            }
                        } else {
                            // Official entries update the preset record with the file path, names
                            // and device limits, then post a new AppListBean built from the same
                            // values.
                            val presets = LitePal.findAll(OfficialGamePresetDataBean::class.java)
                            val officialBean = (primary as OfficialPresetItem).bean
                            if (presets != null && presets.isNotEmpty()) {
                                for (bean in presets) {
                                    if (bean.id == officialBean.id) {
                                        val deviceInfo = MyApplication.instance.gameDeviceBean.deviceInfo
                                        bean.presetUrl = filePath
                                        bean.presetName = officialBean.presetName
                                        bean.reviseName = officialBean.reviseName
                                        bean.name = officialBean.reviseName
                                        bean.maxMacro = deviceInfo.maxMacro
                                        bean.maxKey = deviceInfo.maxKey
                                        bean.maxMacroPoint = deviceInfo.maxMacroPoint
                                        bean.update(bean.id)
                                        bean.id
                                        val id2 = officialBean.id
                                        val mode2 = DeviceUtils.MODE_ZERO
                                        val appListBean = AppListBean()
                                        appListBean.presetData = filePath
                                        appListBean.presetName = officialBean.presetName
                                        appListBean.reviseName = officialBean.reviseName
                                        appListBean.appName = officialBean.reviseName
                                        appListBean.maxMacro = deviceInfo.maxMacro
                                        appListBean.maxKey = deviceInfo.maxKey
                                        appListBean.maxMacroPoint = deviceInfo.maxMacroPoint
                                        DeviceUtils.postEvent(appListBean)
                                        ToastPopup(
                                            context,
                                            MyApplication.instance.getString(R.string.save_success)
                                        ).showAtLocation(
                                            (binding as DialogCoveredSaveAsTipsBinding).root,
                                            Gravity.BOTTOM,
                                            0,
                                            0
                                        )
                                    }
                                }
                            }
                        }
                        // Mode 1 never calls savePreset, so saving here does not push the
                        // preset to the device.
                        dismiss()
                    }

                    // Cancelling the overwrite only closes the dialog, and nothing is written.
                    R.id.tv_covered_save_as_cancel -> {
                        dismiss()
                    }
                }
            }

            else -> {
                // The first button always runs primary and then closes. The second button closes
                // only when secondary returns true, and a non-Boolean result makes the cast throw.
                if ((binding as WindowFloatBinding).firstButton.id == view.id) {
                    (primary as Function0<*>).invoke()
                    dismiss()
                } else if ((binding as WindowFloatBinding).secondButton.id == view.id) {
                    if ((secondary as Function0<*>).invoke() as Boolean) {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Only the first button is hidden, and the second stays; the WindowFloatBinding cast means
     * this fits only the floating-window mode.
     */
    fun hideButton() {
        val dialogBinding = binding as WindowFloatBinding
        dialogBinding.firstButton.visibility = View.GONE
    }

    /**
     * The text is set before show is called, so the message is already in place when the dialog
     * appears; like hideButton, this needs the floating-window layout.
     */
    fun showMessage(str: String) {
        val dialogBinding = binding as WindowFloatBinding
        dialogBinding.textView.text = str
        show()
    }
}
