/*
 * EventDispatcher2 is one object that stands in for many different listener interfaces: adapter
 * clicks, seek bars, dialog actions, firmware upgrade callbacks, Retrofit callbacks and RxJava
 * consumers. The type code fixed at construction chooses which branch of each shared callback
 * runs. The target field is cast inside that branch to the activity, fragment, dialog, presenter,
 * emitter, continuation or buffer the branch drives. A caller must pair a type with a target of
 * the matching class, or the cast throws ClassCastException. Some methods ignore type altogether
 * and assume one fixed target class. Their only shared state is type, target and the companion's
 * single instance.
 */
package app.dispatch2

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentTransaction
import app.base.RequestHelper
import app.callback2.ActionHandler
import app.callback2.ScreenAdapterCancelListener
import app.callback2.ScreenAdapterDialogListener
import app.callbacks.PopupDismissListener
import app.callbacks.PresetItemClickListener
import app.dialog.DialogCallback
import app.dialog.ItemListener
import app.dialog.MenuItem2
import app.dialog.PopupMenu
import app.dialog.Presenter
import app.dialog.ProblemTypeWindow
import app.dialog.PromptDialog
import app.dialog.ViewListener
import app.dispatch3.DeviceUtils
import app.dispatch3.LocaleManager
import app.dispatch3.ErrorLogManager
import app.dispatch3.ProjectionManager
import app.dispatch3.StringUtils
import app.list.item.AddGameItem
import app.list.item.AppListItem
import app.list.item.ArrivedGzhMessageEntity
import app.list.item.ArrivedMessageEntity
import app.list.item.DefaultMessageEntity
import app.list.item.MessageFailedEntity
import app.list.item.SendMessageEntity
import app.listeners.ScrollToBottomRunnable
import app.ota.Callback2
import app.gamepad.dialog.KeyEditPopup2
import app.gamepad.dialog.KeySettingPopup
import app.callback.HelpInfoCallback
import app.callback.VersionInfoCallback
import app.presenter.IntelligentCustomerConsumer
import app.tutorial2.CountPresenter
import app.tutorial2.CustomerPresenter
import app.tutorial2.FirmwarePresenter
import app.tutorial2.MainDeviceController
import app.tutorial2.ReceiverPresenter
import app.tutorial2.SettingPresenter
import app.tutorial2.SettingsHelper
import app.tutorial.AdapterCallback
import app.ui.listener.SeekBarCallback
import app.video.IntroduceDialog
import app.video.IntroduceWindowController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.bean.AppHelpInfoHotBean
import com.qx.shootingplus.bean.AppHelpQAInfoBean
import com.qx.shootingplus.bean.ArrivedMessageBean
import com.qx.shootingplus.bean.DefaultMessageBean
import com.qx.shootingplus.bean.FilterWatchBean
import com.qx.shootingplus.bean.FilterWatchListBean
import com.qx.shootingplus.bean.IntelligentMessageBean
import com.qx.shootingplus.bean.MessageFailedBean
import com.qx.shootingplus.bean.ResultMsg
import com.qx.shootingplus.bean.SendMessageBean
import com.qx.shootingplus.bean.SettingItemBean
import com.qx.shootingplus.bean.entities.GetAppHelpRelatedListEntity
import com.qx.blelib.exception.BLELibException
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog
import com.qx.shootingplus.protocol.CommonAdvancedKeyView
import com.qx.shootingplus.ui.AddGameActivity
import com.qx.shootingplus.ui.BasicUsageGuideActivity
import com.qx.shootingplus.ui.IntelligentCustomerActivity
import com.qx.shootingplus.ui.MainActivity
import com.qx.shootingplus.ui.NewProblemTutorialDetailsActivity
import com.qx.shootingplus.ui.fragment.CustomFragment
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment
import com.qx.shootingplus.ui.setting.HardwareSetupActivity
import com.qx.shootingplus.ui.setting.ProblemFeedbackActivity
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingActivity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding
import com.qx.shootingplusv5application.databinding.ActivityIntelligentCustomerBinding
import com.qx.shootingplusv5application.databinding.ActivityProblemFeedbackBinding
import com.qx.shootingplusv5application.databinding.FragmentRockerDeadbandBinding
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceVerticalLayoutBinding
import com.tencent.mmkv.MMKV
import com.umeng.analytics.pro.AppHelpers
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import org.litepal.LitePal
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared callback implementation: [type] selects the behaviour of each callback
 * and [target] holds the object that callback acts on.
 */
@Suppress("UnusedVariable", "LocalVariableName", "PrivatePropertyName", "FunctionName", "FunctionParameterNaming", "ConstantLocaleUsageInspection")
class EventDispatcher2(
    @JvmField val type: Int, @JvmField var target: Any?
): OnItemChildClickListener, SeekBarCallback, OnItemClickListener, Presenter,
    ViewListener, Callback2, AdapterCallback, Callback<Any?>, Consumer<Any> {

    /**
     * Builds a type-12 dispatcher whose target is a new IntroduceWindowController made from the
     * given context.
     */
    constructor(context: Context) : this(12, IntroduceWindowController(context))

    // Type 5 keeps a 4-byte buffer used to write the cache key value
    constructor(type: Int) : this(type, if (type == 5) ByteBuffer.allocate(4) else null)

    /**
     * Type 11 wraps an Rx emitter, so onEraseStart and onEraseFail can push their progress text
     * into that stream.
     */
    constructor(handler: ActionHandler, emitter: ObservableEmitter<*>) : this(11, emitter)

    companion object {
        // @JvmField makes instance a plain static field for Java callers, so it can be read or
        // replaced directly; a direct read may see null before getInstance has run once.
        @JvmField
        var instance: EventDispatcher2? = null

        // On the first call this creates a type-0 dispatcher with a null target; every later call
        // returns that same object. Type 0 matches no numbered branch, so its type-switched
        // callbacks take their else paths.
        @JvmStatic
        fun getInstance(): EventDispatcher2 {
            if (instance == null) {
                synchronized(EventDispatcher2::class.java) {
                    instance = EventDispatcher2(0)
                }
            }
            return instance!!
        }
    }

    /**
     * Accepts any tag and arguments and does nothing with them.
     */
    fun logInfo(tag: String, vararg args: Any?) { }

    fun log(vararg args: Any?) { }

    /**
     * Ota升级实现
     */
    fun onStart() { }

    /**
     * Stores the progress on the activity so onError and onSuccess can send it back as arg1. It
     * also moves the progress button to the same value, for example 57.
     */
    fun onUpgradeProgress(progress: Int) {
        (target as OtaFirmwareUpgradeActivity767).run {
            mUpgradeProgress = progress
            (binding as ActivityFirmwareUpgrade769Binding).progressButton.setProgress(progress)
        }
    }

    /**
     * Types 6, 7 and 8 dismiss the owning upgrade screen's dialog, post "FINISH_SETTING" and
     * finish that screen. Every other type treats target as MainActivity and opens an upgrade
     * screen chosen from the connected device's parameter string.
     */
    override fun onAction() {
        when (type) {
            6 -> {
                (target as FirmwareUpgradeActivity769).run {
                    confirmDialog.dismiss()
                    // Types 6, 7 and 8 here, and types 6 and 7 in onCancel, all post this same
                    // event string.
                    DeviceUtils.postEvent("FINISH_SETTING")
                    finish()
                }
            }
            7 -> {
                (target as NewFirmwareUpgradeActivity769).run {
                    confirmDialog.dismiss()
                    DeviceUtils.postEvent("FINISH_SETTING")
                    finish()
                }
            }
            8 -> {
                (target as NewTestFirmwareUpgradeActivityNew769).run {
                    choiceDialog.dismiss()
                    DeviceUtils.postEvent("FINISH_SETTING")
                    finish()
                }
            }
            else -> {
                (target as MainActivity).run {
                    upgradeDialog.dismiss()
                    // An empty parameter skips the comparison and opens the 767 screen. Any
                    // non-empty value other than "760" also opens it, so only an exact "760"
                    // reaches NewFirmwareUpgradeActivity769.
                    if (StringUtils.isNotEmpty(MyApplication.instance.gameDeviceBean.deviceInfo.deviceParam)){
                        if (MyApplication.instance.gameDeviceBean.deviceInfo.deviceParam == "760"){
                            startActivity(Intent(this, NewFirmwareUpgradeActivity769::class.java))
                        }else{
                            startActivity(Intent(this, OtaFirmwareUpgradeActivity767::class.java))
                        }
                    }else{
                        startActivity(Intent(this, OtaFirmwareUpgradeActivity767::class.java))
                    }
                }
            }
        }
    }

    /**
     * Types 6 and 7 post the finish event and close their screen without dismissing the dialog
     * first. Type 8 and all other types ignore the cancel.
     */
    override fun onCancel() {
        when (type) {
            6 -> {
                DeviceUtils.postEvent("FINISH_SETTING")
                (target as FirmwareUpgradeActivity769).finish()
            }
            7 -> {
                DeviceUtils.postEvent("FINISH_SETTING")
                (target as NewFirmwareUpgradeActivity769).finish()
            }
            else -> { }
        }
    }

    /**
     * Converts the raw error text with StringUtils.toErrorCode and hands it to the activity's
     * handler instead of touching views here. The UI work then runs on that handler's thread.
     */
    override fun onError(errorMsg: String) {
        val logLevel = DeviceUtils.logLevel
        val errMsg = StringUtils.toErrorCode(errorMsg)
        val msg = Message()
        // onSuccess sends the same what value, so the handler can tell success from failure only
        // by the obj text and not by the message code.
        msg.what = 202101
        msg.obj = errMsg
        // arg1 carries the last value recorded by onUpgradeProgress. If the last progress was 57,
        // the failure is reported at 57.
        msg.arg1 = (target as OtaFirmwareUpgradeActivity767).mUpgradeProgress
        (target as OtaFirmwareUpgradeActivity767).handler.sendMessage(msg)
    }

    /**
     * Sends the localized success string through the same handler path as onError, together with
     * the last recorded progress.
     */
    override fun onSuccess() {
        val logLevel = DeviceUtils.logLevel
        val msg = Message()
        msg.what = 202101
        msg.obj = (target as OtaFirmwareUpgradeActivity767).resources.getString(R.string.upgrade_success)
        msg.arg1 = (target as OtaFirmwareUpgradeActivity767).mUpgradeProgress
        (target as OtaFirmwareUpgradeActivity767).handler.sendMessage(msg)
    }

    fun onComplete() { }

    /**
     * Emits a readable line first and then terminates the stream with an error. Under RxJava rules
     * the emitter delivers nothing more after onError.
     */
    override fun onEraseFail() {
        val logLevel = DeviceUtils.logLevel
        val emitter = target as ObservableEmitter<String>
        emitter.onNext("erase fail!\r\n")
        emitter.onError(Throwable("erase fail!"))
    }

    /**
     * Only adds a line of text; the stream stays open for later progress or for the failure from
     * onEraseFail.
     */
    override fun onEraseStart() {
        (target as ObservableEmitter<String>).onNext("erase start!\r\n")
    }

    /**
     * Starts the OTA transfer using the MTU reported by the current device bean and the activity's
     * filePath, so filePath must be set before this runs.
     */
    fun onStartUpgrade() {
        (target as OtaFirmwareUpgradeNewActivity769).run {
            otaHelper.startUpgrade(MyApplication.instance.gameDeviceBean.getUpdateMtu(), filePath)
        }
    }

    /**
     * ItemChildClick动作实现
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Type 1 handles long-press style menus on the preset grid of CustomFragment. Every other
        // type updates the hardware settings list and swaps the settings fragment.
        when (type) {
            1 -> {
                (target as CustomFragment).run {
                    // The row is read from squareAdapter rather than from the adapter argument, so
                    // position must index squareAdapter's data.
                    val item = squareAdapter.data[position] as MultiItemEntity
                    val itemType = item.itemType
                    // Item type 17 is an app entry and 18 is a game entry; any other item type
                    // opens AddGameActivity instead of a menu.
                    if (itemType == 17) {
                        val preset = (item as AppListItem).data
                        // Apps that are not custom-installed return here before any highlight or
                        // menu, so their row is left unchanged.
                        if (!preset.isCustomInstalledApp) {//非自定义应用
                            return
                        }
                        // Sets the row's bgColorId to 1 and redraws only that row. The dismiss
                        // listener receives the same preset and position, so it can act on this
                        // row when the menu closes.
                        preset.bgColorId = 1
                        squareAdapter.notifyItemChanged(position)
                        dialog = PopupMenu(context)
                        // The four entries carry the tags related_games, edit_name, delete_preset
                        // and share_preset, which the item click listener receives.
                        dialog.addItem(MenuItem2(/* title = */getString(R.string.item_connect), /* tag = */"related_games"))
                        dialog.addItem(MenuItem2(/* title = */getString(R.string.item_revise), /* tag = */"edit_name"))
                        dialog.addItem(MenuItem2(/* title = */getString(R.string.item_delete), /* tag = */"delete_preset"))
                        dialog.addItem(MenuItem2(/* title = */getString(R.string.item_share), /* tag = */"share_preset"))
                        // The last argument, 0, marks the app-entry case; the game-entry branch
                        // passes 1 to the same listener classes.
                        dialog.setOnItemClickListener(PresetItemClickListener(this@EventDispatcher2, position, preset, 0))
                        dialog.showAt(view)
                        dialog.setOnDismissListener(PopupDismissListener(this@EventDispatcher2, preset, position, 0))
                    }else if(itemType == 18){
                        val preset = (item as AddGameItem).presetBean
                        preset.bgColorId = 1
                        squareAdapter.notifyItemChanged(position)
                        dialog = PopupMenu(context)
                        dialog.addItem(MenuItem2(/* title = */getString(R.string.item_connect), /* tag = */"related_games"))
                        dialog.addItem(MenuItem2(/* title = */getString(R.string.item_revise), /* tag = */"edit_name"))
                        dialog.addItem(MenuItem2(/* title = */getString(R.string.item_delete), /* tag = */"delete_preset"))
                        if (StringUtils.isNotEmpty(preset.presetUrl)) {
                            dialog.addItem(MenuItem2(/* title = */getString(R.string.item_share), /* tag = */"share_preset"))
                        }
                        dialog.setOnItemClickListener(PresetItemClickListener(this@EventDispatcher2, position, preset, 1))
                        dialog.showAt(view)
                        dialog.setOnDismissListener(PopupDismissListener(this@EventDispatcher2, preset, position, 1))
                    } else {
                        (activity as MainActivity).navigateTo(AddGameActivity::class.java)
                    }
                }
            }
            else -> {
                // Sets isNew to true on every settings row whose name equals the clicked row's
                // name and false on all others. With rows A, B, C and a click on B, the flags
                // become false, true, false.
                val bean: SettingItemBean = adapter.getItem(position) as SettingItemBean
                var i = 0
                val size: Int = (target as HardwareSetupActivity).settingItems.size
                while (i < size) {
                    ((target as HardwareSetupActivity).settingItems[i] as SettingItemBean)
                        .isNew = ((target as HardwareSetupActivity).settingItems[i] as SettingItemBean).name == bean.name
                    i++
                }
                // A full refresh is used because every row's flag may have changed, not just the
                // clicked one.
                adapter.notifyDataSetChanged()
                val fragmentTransaction: FragmentTransaction = (target as HardwareSetupActivity).supportFragmentManager.beginTransaction()
                // The fragment is chosen from the clicked bean's flag and replaces whatever
                // currently fills fragment_container.
                val instance = HardwareSetupActivity.createFragment(bean.flag)
                fragmentTransaction.replace(R.id.fragment_container, instance)
                // commit() schedules the replacement; it does not run immediately.
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * ItermClick动作实现
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>,
                             view: View, position: Int) {
        // Type 4 selects a screen adaptation template. Type 13 selects a mode key in the gamepad
        // setup dialog. Every other type picks a problem category for the feedback screen.
        when(type){
            4 -> {
                // Clicking the row whose index equals the current v31Mode does nothing, so here
                // position doubles as the mode value.
                if (ProjectionManager.getInstance().v31Mode != position) {
                    val templateBeanList = (target as ScreenAdapterSettingActivity).adapter.data
                    if (templateBeanList != null && templateBeanList.size > 0) {
                        var selected = false
                        // Matching is by id. The clicked template flips its selection and every
                        // other template is cleared. If the clicked row was already selected,
                        // selected ends false and no dialog opens.
                        for (screenAdapterSettingBean in templateBeanList) {
                            if (screenAdapterSettingBean.id == templateBeanList[position].id) {
                                selected = !screenAdapterSettingBean.isSelected
                                screenAdapterSettingBean.setSelected(selected)
                            } else {
                                screenAdapterSettingBean.setSelected(false)
                            }
                        }
                        (target as ScreenAdapterSettingActivity).adapter.notifyDataSetChanged()
                        if (selected) {
                            (target as ScreenAdapterSettingActivity).settingsStore = MMKV.mmkvWithID("MyID", 2)
                            val flag = (target as ScreenAdapterSettingActivity).settingsStore.decodeInt("directionAtrributeFlag", 0)
                            // Only position 1 combined with a stored flag of 1 shows the
                            // confirmation prompt, whose confirm and cancel listeners both receive
                            // position. Position 2, or flag 0, goes straight to
                            // showModeChangeDialog.
                            if (position == 1 && flag == 1) {
                                val show = (target as ScreenAdapterSettingActivity).resources.getString(R.string.change_to_default_parameters)
                                val isPortrait = PromptDialog(target as ScreenAdapterSettingActivity,(target as ScreenAdapterSettingActivity).getString(R.string.dialog_tips),show,7)
                                isPortrait.owner = ScreenAdapterDialogListener(target as ScreenAdapterSettingActivity, position, isPortrait)
                                isPortrait.show()
                                // The cancel listener is attached after show(), so it gets the
                                // same dialog and position as the owner listener.
                                isPortrait.setOnCancelListener(ScreenAdapterCancelListener(target as ScreenAdapterSettingActivity, position, isPortrait, 0))
                            } else {
                                (target as ScreenAdapterSettingActivity).showModeChangeDialog(position)
                            }
                        }
                    }
                }
            }
            13 -> {
                // Before changing the selected mode key, every key with property 13 bound to the
                // current key code has its pulsing animation hidden and dropped.
                for (i in (target as GpSetupDialog).keyViews.indices) {
                    if (((target as GpSetupDialog).keyViews[i] as CommonAdvancedKeyView).property == 13 &&
                        ((target as GpSetupDialog).keyViews[i] as CommonAdvancedKeyView).keyCode == (target as GpSetupDialog).selectedKeyCode &&
                        ((target as GpSetupDialog).keyViews[i] as CommonAdvancedKeyView).keyAnimationView != null) {
                        ((target as GpSetupDialog).keyViews[i] as CommonAdvancedKeyView).keyAnimationView.setKeyVisibility(GpSetupDialog.keyContainer, 8)
                        ((target as GpSetupDialog).keyViews[i] as CommonAdvancedKeyView).keyAnimationView = null
                    }
                }
                // Checks only the clicked mode key and records its index and view. The title is
                // then rebuilt from the setup text, the formatted showName of that newly selected
                // key, the tip text, ": " and selectedKeyName. The title is rebuilt after the
                // selection is stored, so it names the new key.
                for (i in (target as GpSetupDialog).modeKeyList.indices) {
                    if (i == position) {
                        (target as GpSetupDialog).selectedIndex = position
                        ((target as GpSetupDialog).modeKeyList[i] as CommonAdvancedKeyView).setCheck(true)
                        (target as GpSetupDialog).selectedKeyView = (target as GpSetupDialog).modeKeyList[i] as CommonAdvancedKeyView
                    } else {
                        ((target as GpSetupDialog).modeKeyList[i] as CommonAdvancedKeyView).setCheck(false)
                    }
                }
                (target as GpSetupDialog).modeAdapter.setList((target as GpSetupDialog).modeKeyList)
                (target as GpSetupDialog).titleText.text =
                            (target as GpSetupDialog).context.getString(R.string.setup) + DeviceUtils.formatKeyName(((target as GpSetupDialog).selectedKeyView.showName)) +
                            (target as GpSetupDialog).context.getString(R.string.gp_setup_dialog_tip100) + ": " + (target as GpSetupDialog).selectedKeyName
                (target as GpSetupDialog).refreshViews()
            }
            else -> {
                // If the window has no presenter, the category is not stored and the window is
                // only dismissed.
                val bean: SettingItemBean = adapter.getItem(position) as SettingItemBean
                (target as ProblemTypeWindow).presenter?.let { f ->
                    val imageAdapter = ProblemFeedbackActivity.imageAdapter
                    val feedbackActivity = f.activity
                    // The bean's id, not the clicked position, is stored as the selected type.
                    feedbackActivity.selectedTypeIndex = bean.id
                    (feedbackActivity.binding as ActivityProblemFeedbackBinding).tvProblemType.text = bean.name
                }
                (target as ProblemTypeWindow).dismiss()
            }
        }
    }
    /**
     * ItermValue动作实现
     */
    override fun onSeekValue(value: Int) {
        // Type 14 sets a key speed, type 2 sets the left stick's Y dead zone, and every other type
        // sets a multiplier on KeyEditPopup2.
        when(type){
            14 -> {
                val logLevel = DeviceUtils.logLevel
                (target as KeySettingPopup).speed = value
                // Speed is stored before it is shown, so the text view always reflects the stored
                // value.
                AppHelpers.showAppended(StringBuilder(""), (target as KeySettingPopup).speed, (target as KeySettingPopup).hpKeySpeedText)
            }
            2 -> {
                val rockerDeadBandFragment = target as RockerDeadBandFragment
                val binding = rockerDeadBandFragment.binding as FragmentRockerDeadbandBinding
                // When the Y bar's maximum is not 100, both axes are scaled by 10. For example, a
                // value of 7 with an X progress of 3 shows "70" and passes 30 and 70 to the handle
                // view. With a maximum of 100, the same input passes 3 and 7 unchanged.
                if (binding.joystick1YBar.max != 100) {
                    binding.joystick1YText.text = ((value * 10).toString())
                    rockerDeadBandFragment.joystick1YDeadZone = (value * 10)
                    binding.handleView.updateLeftDeathZone(binding.joystick1XBar.progress * 10, value * 10)
                } else {
                    binding.joystick1YText.text = (value.toString())
                    rockerDeadBandFragment.joystick1YDeadZone = value
                    binding.handleView.updateLeftDeathZone(binding.joystick1XBar.progress, value)
                }
            }
            else -> {
                // A value of 0 is raised to 1, so the multiplier never drops below 1. The shown
                // value is 15 times the multiplier: 0 gives "15" and 4 gives "60".
                val logLevel = DeviceUtils.logLevel
                (target as KeyEditPopup2).multiple = if (value == 0) 1 else value
                (target as KeyEditPopup2).valueView.text = (( 15 * (target as KeyEditPopup2).multiple).toString())
            }
        }
    }

    /**
     * No type reacts to the start of a drag.
     */
    override fun onSeekStart(seekBar: SeekBar) {
        when(type){
            14 -> {  }
            2 -> {  }
            else -> { }
        }
    }

    /**
     * Only type 2 reacts to the end of a drag, by clearing hasLoaded on the dead-band fragment.
     */
    override fun onSeekStop(seekBar: SeekBar) {
        when(type){
            14 -> {  }
            2 -> {
                (target as RockerDeadBandFragment).hasLoaded = false
            }
            else -> { }
        }
    }

    private fun release() {
    }

    private fun onSeekTouchStart(seekBar: SeekBar) {
    }

    private fun onSeekTouchMove(seekBar: SeekBar) {
    }

    private fun onSeekTouchEnd(seekBar: SeekBar) {
    }

    private fun onSeekTouchStop(seekBar: SeekBar) {
    }

    private fun onSeekTouchReset(seekBar: SeekBar) {
    }

    /**
     * A non-empty id takes priority. It is parsed with toInt, which throws NumberFormatException
     * on non-numeric text. The id then goes into a related-list request together with the language
     * and the phone's brand, model and IMEI. If id is empty but jumpLink is not, the tutorial page
     * opens with that link. If both are empty, nothing happens.
     */
    fun onHelpItemClick(url: String, id: String, jumpLink: String) {
        val isInt = StringUtils.isNotEmpty(id)
        (target as IntelligentCustomerActivity).run {
            if (isInt) {
                val helpId = id.toInt()
                val customerPresenter = presenter35
                val entity = GetAppHelpRelatedListEntity()
                val paramsBean = GetAppHelpRelatedListEntity.ParamsBean()
                paramsBean.setHelp_id(helpId)
                LocaleManager.getInstance()
                paramsBean.setLanguage(LocaleManager.getLanguage())
                entity.setParams(paramsBean)
                entity.setType(0)
                val appInfoBean = GetAppHelpRelatedListEntity.AppInfoBean()
                val phone = MyApplication.getPhone()
                appInfoBean.setBrand(phone.brand)
                appInfoBean.setModel(phone.model)
                appInfoBean.setImei(phone.imei)
                entity.setAppInfo(appInfoBean)
                // The response goes through the presenter's observeResponse. The consumer with
                // mode 0 handles results and the one with mode 1 handles errors.
                customerPresenter.observeResponse(RequestHelper.getApiService().getAppHelpRelatedList(entity))
                    .subscribe(IntelligentCustomerConsumer(customerPresenter, 0), IntelligentCustomerConsumer(customerPresenter, 1))
                // The help click is recorded right after subscribing, without waiting for the
                // related-list response.
                presenter35.submitHelpQA(helpId, url, "")
            } else if (StringUtils.isNotEmpty(jumpLink)) {
                val bundle = Bundle()
                bundle.putString("url", jumpLink)
                navigateTo(NewProblemTutorialDetailsActivity::class.java, bundle)
                // Link-only clicks are recorded with help id 0 and the jump link in place of an
                // empty string.
                presenter35.submitHelpQA(0, url, jumpLink)
            }
        }
    }

    /**
     * Target must be a non-null Application: a null target throws BLELibException and a target of
     * another class throws ClassCastException. A missing or disabled adapter also throws. If the
     * adapter has no LE scanner, the method returns without starting or registering anything.
     */
    @Throws(BLELibException::class)
    fun startScan(callback: BleScanListener) {
        val scanCallback = BleScanCallback(0, callback)
        if ((target as Application?) == null) {
            throw BLELibException("Application is null, do you invoke method CH9143BluetoothManager\$init() first?")
        }
        val manager = BleScanManager.getInstance()
        if (BluetoothAdapter.getDefaultAdapter() == null || !BluetoothAdapter.getDefaultAdapter().isEnabled) {
            throw BLELibException("BluetoothAdapter should be opened")
        }
        val bluetoothLeScanner: BluetoothLeScanner? = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        if (bluetoothLeScanner != null) {
            val logLevel = DeviceUtils.logLevel
            // The callback is stored in BleScanManager before scanning starts, so stopScan can
            // find it and stop this same scan.
            manager.scanCallback = scanCallback
            bluetoothLeScanner.startScan(scanCallback)
        } else {
            val logLevel = DeviceUtils.logLevel
        }
    }

    /**
     * Uses the same Application check as startScan. The stored callback is cleared whenever the
     * adapter is enabled, even if no scanner or no stored callback exists. When the adapter is
     * off, the stored callback stays in place.
     */
    @Throws(BLELibException::class)
    fun stopScan() {
        if ((target as Application?) == null) {
            throw BLELibException("Application is null, do you invoke method CH9141BluetoothManager\$init() first?")
        }
        val manager = BleScanManager.getInstance()
        if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled) {
            val bluetoothLeScanner: BluetoothLeScanner? = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
            if (bluetoothLeScanner != null) {
                val scanCallback = manager.scanCallback as ScanCallback?
                if (scanCallback != null) {
                    val logLevel = DeviceUtils.logLevel
                    bluetoothLeScanner.stopScan(scanCallback)
                }
            }
            manager.scanCallback = null
        } else {
            val logLevel = DeviceUtils.logLevel
        }
    }

    /**
     * Reads the current log level and does nothing else; the other key-setting hooks below are
     * either empty or do the same.
     */
    fun onKeySettingDismiss() {
        val logLevel = DeviceUtils.logLevel
    }

    fun onKeySettingProtocolDisable() {
    }

    fun onKeySettingPlay() {
        val logLevel = DeviceUtils.logLevel
    }

    fun onKeySettingReset() {
    }

    fun onKeySettingUp() {
        val logLevel = DeviceUtils.logLevel
    }

    fun onKeySettingDown() {
        val logLevel = DeviceUtils.logLevel
    }

    /**
     * If the user dragged the seek position and the player state is not 2, progress is moved to
     * the drag's time and playback pauses. If the state is 2, the vertical toggle runs instead. A
     * touch without a drag just toggles play and pause.
     */
    fun onVideoTouchEnd() {
        val dialog = target as IntroduceDialog
        val changePosition = (dialog.binding as WindowGameIntroduceVerticalLayoutBinding).videoPlayer.changePosition
        val logLevel = DeviceUtils.logLevel
        if (changePosition) {
            if ((dialog.binding as WindowGameIntroduceVerticalLayoutBinding).videoPlayer.currentState != 2) {
                IntroduceDialog.updateProgressVertical(dialog, (dialog.binding as WindowGameIntroduceVerticalLayoutBinding).videoPlayer.seekTimePosition)
                (dialog.binding as WindowGameIntroduceVerticalLayoutBinding).videoPlayer.onVideoPause()
            } else {
                IntroduceDialog.toggleVideoVertical(dialog)
            }
        } else {
            dialog.togglePlayPause()
        }
    }

    /**
     * Does nothing when value is null or not an int; otherwise it feeds bytes and then the int's
     * four bytes into the digest. ByteBuffer is big-endian by default, so a value of 1 adds 00 00
     * 00 01.
     */
    fun f(bytes: ByteArray, value: Any?, digest: MessageDigest) {
        val frame = value as Int?
        if (frame != null) {
            digest.update(bytes)
            // The 4-byte buffer from the type-5 constructor is shared by every call, so writes are
            // serialized on it.
            synchronized(target as ByteBuffer) {
                ((target as ByteBuffer) as Buffer).position(0)
                digest.update((target as ByteBuffer).putInt(frame).array())
            }
        }
    }

    /**
     * Together with q and z, this describes the resource type: q opens a raw resource as an
     * AssetFileDescriptor and z closes it.
     */
    fun d(): Class<*> {
        return AssetFileDescriptor::class.java
    }

    /**
     * The theme is ignored, and a null resources argument throws NullPointerException.
     */
    fun q(resources: Resources?, id: Int, theme: Resources.Theme?): Any {
        return resources!!.openRawResourceFd(id)
    }

    /**
     * The argument must be a descriptor returned by q; anything else throws ClassCastException.
     */
    @Throws(IOException::class)
    fun z(data: Any?) {
        (data as AssetFileDescriptor).close()
    }

    /**
     * Retrofit callbacks resume the suspended coroutine held in target: a network or conversion
     * failure resumes it with the exception.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CancellableContinuation<Response<Any?>>).resumeWith(Result.failure(t))
    }

    /**
     * Retrofit delivers HTTP error statuses here too, so the caller receives every server reply as
     * a successful Response and must check its status.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (target as CancellableContinuation<Response<Any?>>).resumeWith(Result.success(response))
    }

    /**
     * Despite its name, the argument is a Throwable only for types 19, 20, 23 and 24. Types 21 and
     * 22 and the else path receive response beans and act on their code field.
     */
    override fun accept(throwable: Any) {
        when(type){
            // Type 19 only reads the error and the log level; no view is changed.
            19 -> {
                val error = throwable as Throwable
                val mainView = ((target as SettingsHelper).callback)
                if(mainView != null && mainView is BasicUsageGuideActivity){
                    val context = mainView as BasicUsageGuideActivity
                }
                error.message
                val logLevel = DeviceUtils.logLevel
            }
            // Logs the error under the presenter's tag and resets the firmware view if one is
            // attached.
            20 -> {
                AppHelpers.logErrorAppended(StringBuilder("accept: throwable-"), throwable as Throwable, "ThroneFirmwareUpgradePresenter")
                (target as FirmwarePresenter).run {
                    view?.reset()
                }
            }
            // On code 1000 the chat screen is rebuilt. The dialog closes, the hot-question bean is
            // kept, a welcome message is added, and every stored message is turned back into a
            // list entry by its messageType. Any other code only closes the dialog.
            21 -> {
                val bean = throwable as AppHelpInfoHotBean
                val code = bean.code
                val presenter = target as CustomerPresenter
                if (code == 1000) {
                    presenter.listener?.let { mainView ->
                        val activity = mainView as IntelligentCustomerActivity
                        activity.dismissDialog()
                        activity.hotBean = bean
                        activity.addWelcomeMessage()
                        // Stored types 0, 1, 4, 3 and 2 each map to their own entry class, in
                        // stored order; rows of any other type are skipped.
                        val dbList = LitePal.findAll(IntelligentMessageBean::class.java)
                        val messageList = activity.messages
                        if (dbList != null && dbList.isNotEmpty()) {
                            for (db in dbList) {
                                if (db.messageType == 0) {//文本
                                    val item = SendMessageEntity()
                                    item.message = SendMessageBean().apply {
                                        content = db.messageContent
                                        createTimeMillis = db.createTimeMillis
                                        setShowDate(db.isShowDate)
                                    }
                                    messageList.add(item)
                                } else if (db.messageType == 1) {//文本+精选推荐
                                    val item = ArrivedMessageEntity()
                                    item.message = ArrivedMessageBean().apply {
                                        val titleList = db.titleList
                                        val idList = db.idList
                                        if (StringUtils.isNotEmpty(titleList)) {
                                            relatedList = IntelligentCustomerActivity.buildRelatedList(titleList, idList) as List<AppHelpQAInfoBean.RelatedListBean>
                                        }
                                        bestReply = AppHelpQAInfoBean.BestReplyBean().apply {
                                            video_pic = db.video_pic
                                            platform = db.platform
                                            model = db.model
                                            title = db.title
                                            create_date = db.create_date
                                            video_url = db.video_url
                                            order_num = db.order_num
                                            brand = db.brand
                                            use_type = db.use_type
                                            language = db.language
                                            type = db.type
                                            content_title = db.content_title
                                            imgtext_web_view = db.imgtext_web_view
                                            setReadCurrentItem(db.isReadCurrentItem)
                                            currentType = db.currentType
                                            question_type = db.question_type
                                            help_id = db.help_id
                                            cover_image = db.cover_image
                                        }
                                        createTimeMillis = db.createTimeMillis
                                        setShowDate(db.isShowDate)
                                    }
                                    messageList.add(item)
                                } else if (db.messageType == 4) { //文本+功能列表
                                    val item = ArrivedGzhMessageEntity()
                                    item.message = ArrivedMessageBean().apply {
                                        val wechatTitleList = db.wechatTitleList
                                        val linkList = db.linkList
                                        if (StringUtils.isNotEmpty(wechatTitleList)) {
                                            val wechatList: MutableList<AppHelpQAInfoBean.ContentListEntity> = ArrayList()
                                            // Both lists are split on '#' with trailing empty
                                            // parts dropped, so "A#B#" gives two titles. Each
                                            // title takes the link at the same index, so the link
                                            // list needs at least as many parts as the title list,
                                            // or the lookup throws.
                                            val title = wechatTitleList.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            val link = linkList.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            var position = 0
                                            for (titleStr in title) {
                                                val wechatBean: AppHelpQAInfoBean.ContentListEntity = AppHelpQAInfoBean.ContentListEntity()
                                                wechatBean.title = (titleStr)
                                                wechatBean.link = (link[position]) //跳转链接
                                                wechatList.add(wechatBean)
                                                position++
                                            }
                                            wechatListBean = AppHelpQAInfoBean.WechatListBean().apply {
                                                wechatTitle = db.messageContent
                                                contentList = wechatList
                                            }
                                        }
                                        content = db.messageContent
                                        createTimeMillis = db.createTimeMillis
                                        setShowDate(db.isShowDate)
                                    }
                                    messageList.add(item)
                                } else if (db.messageType == 3) {//文本+搜索默认项
                                    val item = DefaultMessageEntity()
                                    item.message = DefaultMessageBean().apply {
                                        val titleList = db.titleList
                                        val idList = db.idList
                                        if (StringUtils.isNotEmpty(titleList)) {
                                            defaultList = IntelligentCustomerActivity.buildRelatedList(titleList, idList) as List<AppHelpQAInfoBean.RelatedListBean>
                                        }
                                        content = db.messageContent
                                        createTimeMillis = db.createTimeMillis
                                        setShowDate(db.isShowDate)
                                    }
                                    messageList.add(item)
                                } else if (db.messageType == 2) { //搜索为空
                                    val item = MessageFailedEntity()
                                    item.message = MessageFailedBean().apply {
                                        content = db.messageContent
                                        createTimeMillis = db.createTimeMillis
                                    }
                                    messageList.add(item)
                                }
                            }
                        }
                        // addWelcomeMessage runs a second time whenever the list holds more than
                        // one entry after loading.
                        if (messageList.size > 1) {
                            activity.addWelcomeMessage()
                        }
                        activity.intelligentAdapter.setList(messageList as List<MultiItemEntity>)
                        // The scroll is posted 100 ms after setList and runs on the list view's
                        // thread; an empty list is not scrolled.
                        if (messageList.isNotEmpty()) {
                            (activity.binding as ActivityIntelligentCustomerBinding).rvMessages
                                .postDelayed(ScrollToBottomRunnable(activity, 1), 100L)
                        }
                    }
                } else {//关闭进度
                    presenter.listener?.let { mainView ->
                        (mainView as IntelligentCustomerActivity).dismissDialog()
                    }
                    bean.code
                    val logLevel = DeviceUtils.logLevel
                }
            }
            // On code 1000 with an attached view and non-empty data, the in-memory watch list and
            // the stored FilterWatchBean table are both replaced by the new data. Empty data
            // leaves both unchanged.
            22 -> {
                (throwable as FilterWatchListBean).run {
                    Log.d("MainPresenter-getFilterWatchList", "accept:" + this.toString())
                    if (code == 1000) {
                        (target as MainDeviceController).run {
                            if (view != null) {
                                val dataList: List<FilterWatchListBean.DataBean> = (throwable as FilterWatchListBean).data
                                if (dataList.isNotEmpty()) {
                                    val appList = MyApplication.instance.filterWatchList
                                    if (appList.isNotEmpty()) {
                                        appList.clear()
                                    }
                                    appList.addAll(dataList)
                                    val listAll = LitePal.findAll(FilterWatchBean::class.java)
                                    if (listAll.isNotEmpty()) {
                                        // Old rows are deleted before the new ones are saved one
                                        // by one, so the table holds only this response's entries.
                                        LitePal.deleteAll(FilterWatchBean::class.java)
                                    }
                                    for (appBean in dataList) {
                                        val appListBean = FilterWatchBean(appBean.model, appBean.create_date, appBean.brand)
                                        appListBean.save()
                                    }
                                }
                            }
                        }
                    } else {
                        val mainView = (target as MainDeviceController).view
                    }
                }
            }
            // When a callback is attached, the guide helper popup is dismissed and then cleared,
            // so a later error does not dismiss it twice.
            23 -> {
                (throwable as Throwable).run {
                    message
                    toString()
                    val logLevel = DeviceUtils.logLevel
                    (target as CountPresenter).run {
                        if (callback != null) {
                            val guideActivity = activity
                            val popupWindow = guideActivity.helper
                            if (popupWindow != null) {
                                popupWindow.dismiss()
                                guideActivity.helper = null
                            }
                        }
                    }
                }
            }
            // Logs the error and, if a view is attached, resets it through VersionInfoCallback.
            24 -> {
                AppHelpers.logErrorAppended(StringBuilder("accept: throwable-"), throwable as Throwable, "SettingPresenter")
                (target as SettingPresenter).run {
                    if (view != null) {
                        (view as VersionInfoCallback).reset()
                    }
                }
            }
            else -> {
                // The default branch handles a log upload result; only code 1000 with an attached
                // listener changes anything.
                val resultMsg = throwable as ResultMsg<*>
                resultMsg.toString()
                val logLevel = DeviceUtils.logLevel
                val code = resultMsg.code
                val presenter = target as ReceiverPresenter
                if (code == 1000) {
                    val view = presenter.listener
                    if (view != null) {
                        (view as ErrorLogManager).run {
                            MyApplication.showToast("日志提交成功")
                            // The old buffer is emptied before being replaced, so any other holder
                            // of that reference also sees it empty. The new buffer starts with one
                            // fixed line.
                            logBuffer.delete(0, logBuffer.length)
                            logBuffer = StringBuffer()
                            logBuffer.append("提交日志成功后，重置了log日志数据\n")
                        }
                    }
                } else {
                    val view = presenter.listener
                }
            }
        }
    }
}
