/*
 * Implements many callback interfaces in one class and routes each call by the int type fixed at
 * construction. Most branches cast host to the class that branch expects, so the type and the host
 * must be paired correctly when an instance is made, or the first callback throws
 * ClassCastException. Dialog actions, RxJava results, list taps, seek bar values, byte chunks,
 * refresh and download outcomes all arrive through the overridden methods. Several paths end the
 * same way: dismiss a dialog, post FINISH_SETTING, then finish the activity. Download success and
 * failure feed onSaveMapData and onResumeUi, and pull-to-refresh feeds onRecommendRefresh.
 */
package app.dispatch3

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import app.activity.GamePadSetupPanel
import app.bluetooth.BtBluetooth
import app.bytes.ByteStreamListener
import app.callback.MoreConfigCallback
import app.callback.VersionInfoCallback
import app.callbacks.DeferredTask
import app.dialog.DialogCallback
import app.dialog.PasswordCallback
import app.dialog.Presenter
import app.dialog.PromptDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.dialog.ToastPopup
import app.dialog.ViewListener
import app.gamepad.dialog.JoystickSetupPopup
import app.gamepad.dialog.KeyEditPopup
import app.log.Logger
import io.reactivex.functions.Consumer
import app.task.DispatcherTask
import app.tutorial2.DeviceWhitelistLoader
import app.tutorial2.FirmwarePresenter
import app.tutorial2.HelpListRequest
import app.tutorial2.PresetDownloader
import app.tutorial2.PresetListLoader
import app.tutorial2.SettingPresenter
import app.tutorial2.StateRunnable
import app.ui.listener.CommitCallback
import app.ui.listener.SeekBarCallback
import app.ui.listener.ValueListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.bean.AppVersionInfoBean
import com.qx.shootingplus.bean.OfficialGamePresetDataBean
import com.qx.shootingplus.bean.ResultMsg
import com.qx.shootingplus.bean.SettingItemBean
import com.qx.shootingplus.bean.V31DeviceListBean
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean
import com.qx.shootingplus.entities.FWInfo
import com.qx.shootingplus.entities.OtaDevice
import com.qx.shootingplus.gamepad.dialog.SetupPressGunWidget
import com.qx.shootingplus.model.SaveMapDataToDeviceModel
import com.qx.shootingplus.protocol.bean.ReceiveData
import com.qx.shootingplus.protocol.service.BleOtaService
import com.qx.shootingplus.protocol.service.MyBluetoothService
import com.qx.shootingplus.ui.IntelligentCustomerActivity
import com.qx.shootingplus.ui.MainActivity
import com.qx.shootingplus.ui.ProblemTutorialActivity
import com.qx.shootingplus.ui.fragment.DeviceFragment
import com.qx.shootingplus.ui.fragment.MoreConfigFragment
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment
import com.qx.shootingplus.ui.setting.LanguageSelectActivity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewOtaFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity769
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.FragmentMoreConfigBinding
import com.tencent.mmkv.MMKV
import download.DownloadCallback
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutorService

/**
 * Shared callback implementation; [type] selects which behaviour an instance provides
 * and [host] holds the object the callbacks act on.
 */
class CallbackDispatcher(val type: Int, @JvmField val host: Any?) :
        CommitCallback, OnItemChildClickListener, Presenter, DialogCallback, ViewListener, ValueListener, PasswordCallback, SeekBarCallback, Consumer<Any>, OnItemClickListener, ByteStreamListener, OnRefreshListener, DownloadCallback {

    /**
     * Leaves host and target null. Only paths that never cast host work on such an instance:
     * onError, the non-USB branch of onChunk, onComplete with a code other than 1, and
     * checkBluetoothEnabled, which treats null as a missing adapter.
     */
    constructor(type: Int) : this(type, null)

    /** The same object as [host], under the name TaskDispatcher reads. */
    @JvmField
    val target: Any? = host

    /** The shared pool of [instance] that CheckConnectModeService runs its checks on. */
    @JvmField
    var executor: ExecutorService? = null

    /**
     * Volatile makes a write from one thread visible to readers on other threads. It starts null,
     * so readers must handle that case.
     */
    companion object {
        @Volatile
        @JvmField
        var instance: CallbackDispatcher? = null
    }

    private fun onIdle() {}

    private fun onSeekBarTouchStart(bar: SeekBar) {}

    private fun onSeekBarTouchStop(bar: SeekBar) {}

    private fun onSeekBarMoved(bar: SeekBar) {}

    private fun onSeekBarReleased(bar: SeekBar) {}

    override fun onSeekStart(seekBar: SeekBar) {
        when (type) {
            14 -> {}
            13 -> {}
            else -> {}
        }
    }

    /**
     * Type 4 only dismisses the prompt. Types 6, 7 and 8 dismiss that activity's dialog, post
     * FINISH_SETTING, then finish the activity, in that order. Any unlisted type falls to the else
     * branch and needs a TestFirmwareUpgradeActivity host.
     */
    override fun onAction() {
        when (type) {
            4 -> {
                val dialog = host as PromptDialog
                dialog.dismiss()
            }
            6 -> {
                // Firmware upgrade cleanup
                val activity = host as FirmwareUpgradeActivity769
                activity.updateTask.dismiss()
                DeviceUtils.postEvent("FINISH_SETTING")
                activity.finish()
            }
            7 -> {
                // OTA firmware cleanup
                val activity = host as NewOtaFirmwareUpgradeActivity769
                activity.confirmDialog.dismiss()
                DeviceUtils.postEvent("FINISH_SETTING")
                activity.finish()
            }
            8 -> {
                // Test firmware cleanup
                val activity = host as NewTestFirmwareUpgradeActivityNew769
                activity.restartDialog.dismiss()
                DeviceUtils.postEvent("FINISH_SETTING")
                activity.finish()
            }
            else -> {
                // Default test firmware cleanup
                val activity = host as TestFirmwareUpgradeActivity
                activity.confirmDialog.dismiss()
                DeviceUtils.postEvent("FINISH_SETTING")
                activity.finish()
            }
        }
    }

    /**
     * Type 19 handles a test-firmware response, 20 a device list and 21 a help-list error. Every
     * other type treats the result as an AppVersionInfoBean, so a wrong pairing fails at the cast.
     */
    override fun accept(result: Any) {
        when (type) {
            19 -> {
                // Fetch test firmware info response
                val resultMsg = result as ResultMsg<*>
                resultMsg.toString()
                val presenter = host as FirmwarePresenter
                // Code 1000 with a non-empty data list is success. On success the first FWInfo of
                // the data list is shown.
                if (resultMsg.code == 1000 && (resultMsg.data as? List<*>)?.isNotEmpty() == true) {
                    // Only a NewTestFirmwareUpgradeActivity769 shows the info. For any other
                    // activity a success changes nothing.
                    if (presenter.activity is NewTestFirmwareUpgradeActivity769) {
                        Logger.i("固件升级-getTestFirmwareData-获取测试环境固件信息-成功-")
                        (presenter.activity as NewTestFirmwareUpgradeActivity769).showFeedbackInfo((resultMsg.data as List<*>)[0] as FWInfo)
                    }
                } else {
                    // A code other than 1000, a null or non-list data, or an empty list all land
                    // here. The reset again applies only to that activity class.
                    val activity = presenter.activity
                    if (activity is NewTestFirmwareUpgradeActivity769) {
                        activity.reset()
                    }
                }
            }
            20 -> {
                // Device list response
                val bean = result as V31DeviceListBean
                val presenter = host as DeviceWhitelistLoader
                // A code other than 1000 and an empty list both fall back to loadDeviceWhitelist.
                // With code 1000 and items, each item's device is added to the app-wide
                // favoriteList and no reload happens.
                if (bean.code == 1000) {
                    val list = bean.data
                    if (list.isNotEmpty()) {
                        for (item in list) {
                            item.device
                            MyApplication.instance.favoriteList.add(item.device)
                        }
                    } else {
                        DeviceWhitelistLoader.loadDeviceWhitelist()
                    }
                } else {
                    DeviceWhitelistLoader.loadDeviceWhitelist()
                }
            }
            21 -> {
                // Help list request error
                val t = result as Throwable
                val subscriber = host as HelpListRequest

                // Pre-increment means the check sees the new value. A counter at 1 becomes 2 and
                // triggers refreshReadState. Going from 2 to 3 refreshes nothing, so the refresh
                // fires only on the error that makes it exactly 2.
                val listener = subscriber.callback
                if (listener is ProblemTutorialActivity) {
                    if (++listener.unreadCount == 2) listener.refreshReadState()
                }
                val secondListener = subscriber.callback
                // Same rule for a DeviceFragment callback, using permissionMode as the counter.
                // Starting at 0, the second error refreshes the help read state.
                if (secondListener is DeviceFragment) {
                    if (++secondListener.permissionMode == 2) secondListener.refreshHelpReadState()
                }
                t.message
            }
            else -> {
                // Version info response (default)
                val info = result as AppVersionInfoBean
                Log.d("SettingPresenter", "accept:$info")
                val presenter = host as SettingPresenter
                // Both outcomes act only when presenter.callback is set. The cast is applied to
                // presenter.view, so the view must implement VersionInfoCallback. Code 1000 shows
                // the info, and any other code dismisses it.
                if (info.code == 1000) {
                    if (presenter.callback != null) {
                        (presenter.view as VersionInfoCallback).showVersionInfo(info)
                    }
                } else {
                    if (presenter.callback != null) {
                        (presenter.view as VersionInfoCallback).dismiss()
                    }
                }
            }
        }
    }

    /**
     * Type 4 ignores a cancel. Type 7 and every other type post FINISH_SETTING and finish the
     * activity without dismissing a dialog, unlike onAction.
     */
    override fun onCancel() {
        when (type) {
            4 -> {}
            7 -> {
                val activity = host as NewOtaFirmwareUpgradeActivity769
                DeviceUtils.postEvent("FINISH_SETTING")
                activity.finish()
            }
            else -> {
                val activity = host as NewTestFirmwareUpgradeActivityNew769
                DeviceUtils.postEvent("FINISH_SETTING")
                activity.finish()
            }
        }
    }

    /**
     * With no otaListener registered, only the log line remains and the status is dropped.
     */
    fun onBleStateChanged(status: Int, message: String?) {
        val scanner = host as BtBluetooth
        Log.e("BTBluetooth", "onBleConnectListener-->$message!-- status = $status")
        scanner.otaListener?.onBleError(status, message)
    }

    /**
     * This is the download-failure path. callback is read twice, so an object that is both a
     * MoreConfigCallback and a GamePadSetupPanel gets both dismissals.
     */
    fun onResumeUi() {
        val appWatcher = host as PresetDownloader
        val listener = appWatcher.callback
        if (listener != null) {
            if (listener is MoreConfigCallback) {
                MainActivity.instance.dismissPopup()
            }
            val secondListener = appWatcher.callback
            if (secondListener is GamePadSetupPanel) {
                secondListener.dismissPopup()
            }
        }
    }

    /**
     * UI updates run before the save. Launching the game package happens only after the save call
     * and only when useOfficial is set.
     */
    fun onSaveMapData(data: String?) {
        val appWatcher = host as PresetDownloader

        val listener = appWatcher.callback
        if (listener != null) {
            if (listener is MoreConfigCallback) {
                MyApplication.instance.scanning = true
                // Any MoreConfigCallback is cast to MoreConfigFragment here. The DeferredTask
                // posted on refreshLayout runs only after this method returns, while
                // PresetListLoader.load is called at once.
                val fragment = listener as MoreConfigFragment
                (fragment.binding as FragmentMoreConfigBinding).refreshLayout.post(DeferredTask(0, fragment))
                PresetListLoader(fragment).load(fragment.gameId)
            }
            val secondListener = appWatcher.callback
            if (secondListener is GamePadSetupPanel) {
                secondListener.dismissPopup()
            }
        }

        // Save the map data to the device
        val model = SaveMapDataToDeviceModel.getInstance()
        val name = appWatcher.preset.name
        // data is the saved file path as onSuccess received it. The name, project name and limits
        // are read from the downloader as they stand at this moment.
        model.saveMapDataToDevice(data, name, appWatcher.projectName, appWatcher.maxKey, appWatcher.maxMacro, appWatcher.maxMacroPoint)

        if (appWatcher.useOfficial) {
            DeviceUtils.launchAppByPackage(MyApplication.instance, appWatcher.preset.pkgname)
        }
    }

    override fun onChunk(source: Int, bytes: ByteArray) {
        // Source 2 is parsed as a USB OTA report. Any other source goes to MyBluetoothService as
        // received data.
        if (source == 2) {
            // USB OTA device report
            val config = OtaDevice().apply {
                // Little-endian 16-bit value from bytes 2 and 3. Both bytes are masked, so the
                // value is never negative.
                deviceVid = ((bytes[2].toInt() and 0xFF) or ((bytes[3].toInt() and 0xFF) shl 8)).toString()
                // PID uses the same little-endian layout from bytes 4 and 5. For example, 0x01
                // then 0x02 give 0x0201 = 513, stored as the string "513".
                devicePid = ((bytes[4].toInt() and 0xFF) or ((bytes[5].toInt() and 0xFF) shl 8)).toString()
                val paramBytes = ByteArray(3)
                // Copies bytes 9, 10 and 11, so a report needs at least 12 bytes. A shorter one
                // throws before any report is sent.
                System.arraycopy(bytes, 9, paramBytes, 0, 3)
                setDeviceParam(StringUtils.formatBytes(paramBytes))
                setName("OTA_USB")
            }
            config.devicePid
            config.deviceVid
            ((host as UsbServiceConnection).activity as MainActivity).presenter2.reportOtaDevice(DeviceUtils.buildOtaParams(config) as HashMap<String, String>, config)

        } else {
            MyBluetoothService.receiveData(ReceiveData(bytes))
            // The data is passed on first. When byte 2 equals 2, a connect update is posted with
            // the current device's project name, so this path needs at least 3 bytes.
            if (bytes[2].toInt() == 2) {
                DeviceUtils.postEvent(UpdateConnectMsgBean(MyApplication.instance.gameDeviceBean.deviceInfo.projectName, "0", true))
            }
        }
    }

    /**
     * Resumes the upgrade controller of a FirmwareUpgradeActivity host.
     */
    override fun onResult() {
        (host as FirmwareUpgradeActivity).upgradeController.resume()
    }

    /**
     * Nothing happens unless an OTA listener is registered. The pending timeout is removed first
     * so it cannot fire after the disconnect, and the service is marked disconnected before one of
     * the three outcomes is chosen.
     */
    fun onBleDisconnected(status: Int) {
        Log.w("BTBluetooth", "onBleConnectListener-->断开连接")
        val scanner = host as BtBluetooth
        val listener = scanner.otaListener
        if (listener != null) {
            val otaService = listener.target as BleOtaService
            otaService.serviceHandler.removeCallbacks(otaService.timeoutRunnable)
            Log.w("BleOtaService", "断开连接")
            otaService.log("断开连接")
            otaService.isConnected = false
            // Three outcomes, in order: a finished upgrade resets all OTA flags and reports
            // success with message 66; a disconnect while no upgrade session runs (the service
            // released the link) needs nothing more; anything else sends message 264 to the
            // handler.
            if (otaService.isUpdateComplete) {
                // All four flags are cleared before message 66 goes out, so the service is idle by
                // the time the success text is sent.
                otaService.isUpdateComplete = false
                otaService.running = false
                otaService.isSending = false
                otaService.isSendUpdateReq = false
                val versions = "Nomral：" + otaService.updateNormalResultInfo + ",OTA：" + otaService.updateOtaResultInfo
                otaService.log("升级成功，$versions")
                DeviceUtils.sendMessage(otaService.messenger, 66, "升级成功, $versions")
            } else if (!otaService.running) {
                // no session runs: nothing waits for the device
            } else {
                otaService.serviceHandler.sendEmptyMessage(264)
            }
        }
    }

    /**
     * Hands the code to the service handler as a StateRunnable with 1. If the handler is null, the
     * error is dropped.
     */
    override fun onError(code: Int) {
        val handler = MyBluetoothService.handler
        handler?.post(StateRunnable(code, 1))
    }

    /**
     * The MTU status is forwarded to the client as message 67 before the upgrade session is
     * released, so the client sees it first.
     */
    fun onMtuSet(status: String) {
        Log.e("BTBluetooth", "onBleConnectListener-->MTU设置-->$status")
        val scanner = host as BtBluetooth
        val listener = scanner.otaListener
        // With no OTA listener, the MTU status is only logged and no session is released.
        if (listener != null) {
            val otaService = listener.target as BleOtaService
            DeviceUtils.sendMessage(otaService.messenger, 67, status)
            otaService.release()
        }
    }

    /**
     * Sends the dead-zone data of a RockerDeadBandFragment host.
     */
    override fun commitChange() {
        (host as RockerDeadBandFragment).sendDeadZoneData()
    }

    /**
     * Type 3 selects a language, and every other type picks a preset from a GamePadSetupPanel.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            3 -> {
                val dataList = adapter.data as ArrayList<SettingItemBean>
                val selectedLang = dataList[position].msg
                val activity = host as LanguageSelectActivity
                activity.selectedLanguage = selectedLang
                // The activity's adapter must exist before any tap, or this throws.
                val languageAdapter = activity.adapter!!
                // Sets only the tapped row and clears every other, then redraws the whole list.
                // With 4 rows and position 2, rows 0, 1 and 3 get false and row 2 gets true.
                for (i in 0 until dataList.size) {
                    if (i == position) {
                        dataList[i].setNew(true)
                    } else {
                        dataList[i].setNew(false)
                    }
                }
                languageAdapter.notifyDataSetChanged()
            }
            else -> {
                val panel = host as GamePadSetupPanel
                // A null or empty preset list makes the tap do nothing.
                if (panel.presetList != null && panel.presetList!!.size > 0) {
                    val target = panel.presetList!![position] as OfficialGamePresetDataBean
                    // Tapping the preset already in use only shows a toast at the bottom of the
                    // preset panel. TYPE_APPLICATION_OVERLAY windows need the draw-over-other-apps
                    // permission on Android.
                    if (target.isUseCurrentPreset) {
                        ToastPopup(panel.context, panel.context.getString(R.string.configuration_use)).apply {
                            windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            showAtLocation(panel.presetPanel, Gravity.BOTTOM, 0, 0)
                        }
                    } else {
                        // run() and configMode = 1 happen before setPreset starts the download.
                        // The selected index and useCurrentPreset are set only after it is called.
                        panel.run()
                        MyApplication.instance.configMode = 1

                        PresetDownloader(panel).setPreset(target, false)

                        panel.selectedPresetIndex = position
                        panel.useCurrentPreset = true
                        ProjectionManager.getInstance()
                        ProjectionManager.screenProjectionInfo.setInPlayingGame(true)
                    }
                }
            }
        }
    }

    /**
     * Every item must be a String or the cast throws. A non-empty item marks a pending request and
     * is sent from the activity, and an empty one is ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as String
        if (StringUtils.isNotEmpty(item)) {
            val activity = host as IntelligentCustomerActivity
            activity.hasPendingRequest = true
            IntelligentCustomerActivity.sendMessage(activity, item)
        }
    }

    /**
     * Empty input shows password_not_empty. A case-insensitive match with firmwareCode starts the
     * upgrade, so a code "AB12" accepts "ab12". Any mismatch shows the firmware_code toast.
     */
    override fun onInput(text: String?) {
        val notEmpty = StringUtils.isNotEmpty(text)
        val activity = host as TestFirmwareUpgradeActivity769
        if (notEmpty) {
            if (activity.firmwareCode.equals(text, ignoreCase = true)) {
                activity.startUpgrade()
            } else {
                MyApplication.showToast(activity.getString(R.string.firmware_code))
            }
        } else {
            MyApplication.showToast(activity.getString(R.string.password_not_empty))
        }
    }

    /**
     * finishRefresh(500) ends the pull animation after a 500 ms delay. loadingPresetList is set
     * before the reload, and the reload happens only when the app is not muted.
     */
    fun onRecommendRefresh() {
        val fragment = host as MoreConfigFragment
        val refreshLayout = (fragment.binding as FragmentMoreConfigBinding).refreshLayout
        refreshLayout.finishRefresh(500)
        if (!MyApplication.instance.muted) {
            fragment.loadingPresetList = true
            fragment.loadPresetList()
        }
    }

    /**
     * For code 1, the permission check runs on HarmonyOS. On EMUI it runs only when
     * isFirstInstalled in the multi-process MMKV store MyID is 1, and decodeInt returns 1 when the
     * key is absent. Every code then posts a UsbLinkStateStep carrying this dispatcher, unless the
     * handler is null.
     */
    override fun onComplete(code: Int) {
        if (code == 1) {
            val firstInstalled = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE).decodeInt("isFirstInstalled", 1)
            if (DeviceUtils.isHarmonyOs() || (DeviceUtils.isEmui() && firstInstalled == 1)) {
                val activity = (host as UsbServiceConnection).activity as MainActivity
                activity.presenter2.model.checkInitPermission(activity)
            }
        }
        val handler = MyBluetoothService.handler
        handler?.post(androidx.core.content.res.UsbLinkStateStep(code, 3, this))
    }

    /**
     * Returns early only when an adapter exists and is enabled. A null host and a disabled adapter
     * both reach the enable request. FLAG_ACTIVITY_NEW_TASK is required when context is not an
     * Activity, such as the application.
     */
    fun checkBluetoothEnabled(context: Context) {
        // System Bluetooth status check
        val adapter = host as BluetoothAdapter?
        if (adapter == null) {
            Log.e("SystemBtCheck", "isEnable-->bluetooth3Adapter == null")
        } else if (adapter.isEnabled) {
            Log.d("SystemBtCheck", "手机蓝牙状态已开")
            return
        }

        Log.d("SystemBtCheck", "提示用户去打开手机蓝牙")
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onSeekStop(seekBar: SeekBar) {
        when (type) {
            14 -> {}
            13 -> {}
            else -> {}
        }
    }

    /**
     * Type 14 shows value + 1, so progress 0 reads as 1, and stores the level from
     * toFrequencyLevel. Type 13 shows the raw value and forwards it with true to dismissListener
     * when one is set.
     */
    override fun onSeekValue(value: Int) {
        when (type) {
            14 -> {
                val level = StringUtils.toFrequencyLevel(value)
                val popup = host as KeyEditPopup
                popup.frequencyValueText.text = "${value + 1}"
                popup.frequencyLevel = level
            }
            13 -> {
                val popup = host as JoystickSetupPopup
                popup.ratioText.text = "$value"
                popup.dismissListener?.a(value, true)
            }
            else -> {
                // Turbo seek bar: the shown value is offset by 4
                val view = host as SetupPressGunWidget
                // Progress 0 shows 4 and progress 6 shows 10, while progressTurbo keeps the raw
                // value.
                view.binding.thirdLabel.text = "${value + 4}"
                view.progressTurbo = value
            }
        }
    }

    /**
     * When is_pop_tip is 1, a warning prompt comes first and the upgrade continues through the
     * DispatcherTask attached as its owner, carrying value. Otherwise onUpgradeClick runs at once.
     */
    override fun onValueChange(value: Int) {
        val app = host as OtaFirmwareUpgradeActivity769
        if (app.firmwareInfo.getIs_pop_tip() == 1) {
            val title = app.getString(R.string.warning)
            // getSpecial_tip is used only when the default locale string contains zh_CN. Every
            // other locale, including zh_TW, gets getSpecial_tip_en.
            val msg = if (Locale.getDefault().toString().contains("zh_CN")) {
                app.firmwareInfo.getSpecial_tip()
            } else {
                app.firmwareInfo.getSpecial_tip_en()
            }
            val dialog = PromptDialog(app, title, msg)
            // The dialog is stored on the activity before it is shown, so the activity holds a
            // reference to it while it is open.
            app.tipsDialog = dialog
            dialog.owner = DispatcherTask(value, 9, this)
            dialog.show()
        } else {
            OtaFirmwareUpgradeActivity769.onUpgradeClick(app, value)
        }
    }

    /**
     * Pull-to-refresh shares onRecommendRefresh, so this instance's host must be a
     * MoreConfigFragment.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRecommendRefresh()
    }

    /** Type 23: the preset file a PresetDownloader fetched, by the path it was saved to. */
    override fun onSuccess(result: String?) {
        onSaveMapData(result)
    }

    /** Type 23: the preset file could not be fetched; the preset popups close. */
    override fun onFailure() {
        onResumeUi()
    }
}
