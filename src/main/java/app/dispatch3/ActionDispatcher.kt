/*
 * Routes callbacks from list adapters, seek bars, dialogs, RxJava subscriptions, Retrofit
 * conversion, BLE data and firmware upgrades into one screen, fragment or presenter per instance.
 * Each instance is built with an integer kind and a target. A method picks its branch from kind
 * and casts target to the type that branch expects, so a kind paired with the wrong target throws
 * ClassCastException. Several methods ignore kind and assume a single target type. Upgrade errors
 * and success are sent as Message what 202101 to the target's handler, carrying the last progress
 * or state in arg1, while onProgress only redraws the progress button.
 */
package app.dispatch3

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.SeekBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qx.shootingplus.ota.BleOtaTool
import com.qx.shootingplus.ota.OtaCallback
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.bean.AppIntroductionListBean
import com.qx.shootingplus.bean.AppListBean
import com.qx.shootingplus.bean.FunctionIntroductionReadStateBean
import com.qx.shootingplus.bean.IntroduceVideoBean
import com.qx.shootingplus.bean.IntroduceVideoListBean
import com.qx.shootingplus.bean.OfficialGamePresetDataBean
import com.qx.shootingplus.bean.ResultMsg
import com.qx.shootingplus.bean.entities.CollectPresetEntity
import com.qx.shootingplus.entities.FWInfo
import com.qx.shootingplus.gamepad.dialog.SetupBindSensorWidget
import com.qx.shootingplus.gamepad.dialog.SetupPressGunWidget
import com.qx.shootingplus.protocol.service.MyBluetoothService
import com.qx.shootingplus.ui.IntelligentCustomerActivity
import com.qx.shootingplus.ui.MainActivity
import com.qx.shootingplus.ui.fragment.MoreConfigFragment
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment
import com.qx.shootingplus.ui.setting.FunctionIntroductionActivity
import com.qx.shootingplus.ui.setting.KeyTestActivity
import com.qx.shootingplus.ui.setting.ProblemFeedbackActivity
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingNew1Activity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewOtaFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity769
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding
import com.qx.shootingplusv5application.databinding.ActivityIntelligentCustomerBinding
import com.tencent.mmkv.MMKV
import app.ble.DataListener
import app.base.RequestHelper
import app.callback.VersionInfoCallback
import app.callbacks.DeferredTask
import app.callbacks.SwitchTask
import app.callbacks2.TaskDispatcher
import app.callback2.ScreenAdapterCancelListener
import app.callback2.DialogDismissListener
import app.callback2.ActionHandler
import app.consumer.ResultConsumer
import app.dialog.DialogCallback
import app.dialog.ItemListener
import app.dialog.PromptDialog
import app.dialog.ViewListener
import app.dialog.Presenter
import app.game.GameSelectionManager
import app.gamepad.dialog.JoystickSetupPopup
import app.tutorial2.FirmwareUpgradeListener
import app.tutorial2.FirmwarePresenter
import app.tutorial2.DialogPresenter
import app.tutorial2.IntroductionPresenter
import app.tutorial2.CustomerPresenter
import app.tutorial2.PresetDownloader
import app.tutorial2.ReceiverPresenter
import app.tutorial2.SettingPresenter
import app.ui.listener.CommitCallback
import app.ui.listener.ValueListener
import app.ui.listener.SeekBarCallback
import app.video.DownloadCallback
import app.videocache.UsageUtils
import app.videocache.VideoUtils
import java.util.ArrayList
import java.util.Locale
import java.util.Optional
import okhttp3.ResponseBody
import org.litepal.LitePal
import io.reactivex.functions.Consumer
import com.umeng.analytics.pro.AppHelpers
import retrofit2.Converter

/**
 * kind selects the branch in each overridden callback and defaults to 0. target is the object that
 * branch casts to and is exposed as a plain Java field. Casting a null target with as throws, so
 * null is only handled where the code checks for it (accept kind 18 and getDrawableBytes).
 */
class ActionDispatcher(val kind:Int = 0,@JvmField var target:Any? = null): OnItemChildClickListener,
    DataListener, OnItemClickListener, ValueListener, ItemListener, FirmwareUpgradeListener,
    SeekBarCallback, Consumer<Any?>, Converter<ResponseBody, Any>, ViewListener, CommitCallback, OtaCallback {

    /**
     * The singleton holds the installed-app list that the game pickers load and show, and serves
     * the icon-byte lookup in getDrawableBytes on it, so it is built with kind 0 and an empty
     * AppListBean list as target.
     */
    companion object {
        // 使用 @Volatile 注解来确保多线程环境下的可见性
        @Volatile
        @JvmField
        var instance: ActionDispatcher? = null

        /**
         * Double-checked locking: the unsynchronized check skips the lock once the instance
         * exists. The second check inside the lock stops two threads that both saw null from
         * building two instances.
         */
        @JvmStatic
        fun getInstance(): ActionDispatcher {
            if (instance == null) {
                synchronized(ActionDispatcher::class.java) {
                    // also runs before the assignment, so the empty AppListBean list is already in
                    // target when another thread reads the volatile instance field.
                    if (instance == null) instance = ActionDispatcher().also {
                        it.target = ArrayList<AppListBean>()
                    }
                }
            }
            // Non-null here, because the block above either found the instance or created it.
            return instance!!
        }

    }

    private fun resetState() {

    }

    private fun handleSeekStart(seekBar: SeekBar) {

    }

    private fun handleSeekChange(seekBar: SeekBar) {

    }

    private fun handleSeekTouch(seekBar: SeekBar) {

    }

    private fun handleSeekEnd(seekBar: SeekBar) {

    }

    /**
     * Receives the chosen firmware value. Kind 5 targets FirmwareUpgradeActivity, kind 7 targets
     * NewOtaFirmwareUpgradeActivity769, and every other kind targets
     * TestFirmwareUpgradeActivity769. When the firmware record's is_pop_tip is 1, a warning dialog
     * is shown and no upgrade call is made here. Any other value starts the upgrade call at once.
     */
    override fun onValueChange(value:Int) {
        when(kind){
            5->{
                // The tip language comes from the default locale string. "zh_CN" or "zh_CN_#Hans"
                // contains zh_CN and picks special_tip, while "zh_TW" or "en_US" picks
                // special_tip_en.
                if ((target as FirmwareUpgradeActivity).fwInfo.is_pop_tip == 1) {
                    //需要先弹出提示框
                    val dialog = PromptDialog(
                        (target as FirmwareUpgradeActivity), FirmwareUpgradeActivity.appContext.getString(R.string.warning),
                        if (Locale.getDefault().toString().contains("zh_CN")) (target as FirmwareUpgradeActivity).fwInfo.special_tip else (target as FirmwareUpgradeActivity).fwInfo.special_tip_en
                    )
                    (target as FirmwareUpgradeActivity).tipDialog = dialog
                    // The dialog's owner is built from the value, the number 0 and this
                    // dispatcher, so the chosen value is kept with the dialog while it is open.
                    dialog.owner = TaskDispatcher(value, 0, this)
                    dialog.show()
                } else {
                    FirmwareUpgradeActivity.startUpgrade(target as FirmwareUpgradeActivity, value)
                }
            }
            7->{
                // latestFwInfo is read with a safe call. A null record compares as not equal to 1
                // and goes straight to onStatusChanged without a dialog.
                if ((target as NewOtaFirmwareUpgradeActivity769).latestFwInfo?.is_pop_tip == 1) {
                    val dialog = PromptDialog(
                        (target as NewOtaFirmwareUpgradeActivity769), (target as NewOtaFirmwareUpgradeActivity769).getString(R.string.warning), if (Locale.getDefault().toString().contains("zh_CN")) {
                            (target as NewOtaFirmwareUpgradeActivity769).latestFwInfo.special_tip
                        } else {
                            (target as NewOtaFirmwareUpgradeActivity769).latestFwInfo.special_tip_en
                        }
                    )
                    (target as NewOtaFirmwareUpgradeActivity769).confirmDialog = dialog
                    // Same pattern as kind 5, but the owner is built with 5 instead of 0.
                    dialog.owner = TaskDispatcher(value, 5, this)
                    dialog.show()
                } else {
                    NewOtaFirmwareUpgradeActivity769.onStatusChanged(target as NewOtaFirmwareUpgradeActivity769, value)
                }
            }
            else->{
                if ((target as TestFirmwareUpgradeActivity769).selectedFw.is_pop_tip == 1) {
                    val dialog = PromptDialog(
                        (target as TestFirmwareUpgradeActivity769), (target as TestFirmwareUpgradeActivity769).getString(R.string.warning), if (Locale.getDefault().toString().contains("zh_CN")) {
                            (target as TestFirmwareUpgradeActivity769).selectedFw.special_tip
                        } else {
                            (target as TestFirmwareUpgradeActivity769).selectedFw.special_tip_en
                        }
                    )
                    (target as TestFirmwareUpgradeActivity769).confirmDialog = dialog
                    // The test screen's dialog owner is built with 14.
                    dialog.owner = TaskDispatcher(value, 14, this)
                    dialog.show()
                } else {
                    TestFirmwareUpgradeActivity769.handleUpgradeState(target as TestFirmwareUpgradeActivity769, value)
                }
            }
        }
    }

    override fun onSeekStop(seekBar: SeekBar) {
        //结束拖动
        when(kind){
            13->{

            }
            14->{

            }
            else->{

            }
        }
    }

    /**
     * Kind 13 shows progress plus one, so a bar at 0 shows "1" and a bar at 9 shows "10". Kind 14
     * passes the raw value to the sensor widget. Every other kind writes the value to the
     * press-gun label and also stores it in progressCycle.
     */
    override fun onSeekValue(progress:Int) {
        when(kind){
            13->{
                (target as JoystickSetupPopup).speedText.text = (progress + 1).toString()
            }
            14->{
                (target as SetupBindSensorWidget).showHorizontalSpeed(progress)
            }
            else->{
                (target as SetupPressGunWidget).binding.secondLabel.text = progress.toString()
                (target as SetupPressGunWidget).progressCycle = progress
            }
        }
    }

    /**
     * Kind 10 closes the restart dialog of OtaFirmwareUpgradeNewActivity769. Every other kind
     * treats target as MainActivity and leaves the app from its exit dialog.
     */
    override fun onConfirm() {
        when(kind){
            10->{
                (target as OtaFirmwareUpgradeNewActivity769).restartDialog.dismiss()
                // FINISH_SETTING is posted before finish(). The same event is posted on onAction's
                // kind 8 path.
                DeviceUtils.postEvent("FINISH_SETTING")
                (target as OtaFirmwareUpgradeNewActivity769).finish()
            }
            else->{
                //打开盒子应用，未安装则跳转下载页
                try {
                    // An explicit component intent opens another app's main screen. If that app is
                    // not installed, startActivity throws ActivityNotFoundException, and the catch
                    // opens a download page with a VIEW intent instead.
                    val intent = Intent("android.intent.action.MAIN")
                    intent.component = ComponentName("com.qx.qgbox", "com.qx.qgbox.activity.MainActivity")
                    (target as MainActivity).startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val uri = Uri.parse("https://downloads.example/app/download.html")
                    (target as MainActivity).startActivity(Intent("android.intent.action.VIEW", uri))
                }
                (target as MainActivity).exitDialog.dismiss()
                (target as MainActivity).finish()
                // Whichever app was opened, the exit dialog is dismissed, the activity finished
                // and the application shut down, in that order.
                MyApplication.instance.exitApp()
            }
        }
    }

    /**
     * 接受事件
     */
    override fun accept(t: Any?) {
        // RxJava Consumer entry: t is the emitted item or error, and kind decides how it is cast.
        // Kinds 18, 19, 20, 23 and 24 expect a response bean whose code 1000 means success. Kinds
        // 21 and 22 and the default branch expect a Throwable.
        when(kind){
            18->{
                // Kind 18 matches the server's intro videos against the requested key. Each match
                // is recorded in the LitePal table, and the last matching URL goes to the download
                // callback.
                val cameraBean = t as IntroduceVideoBean
                // The loader's PendingInstallInfo holds the key kind asked for in context (e.g.
                // "ordinary_joystick") and the video's DownloadCallback in data.
                val info = target as PendingInstallInfo?
                if (info != null && cameraBean.code == 1000) {
                    // url keeps only the latest match, so when several files match, the one later
                    // in the response is the one passed on.
                    var url = ""
                    //有数据才处理
                    if (cameraBean.data != null && cameraBean.data.size > 0) {
                        for (bean in cameraBean.data) {
                            val fileName = bean.file_name
                            val name = info.context as String
                            // A file matches when its name contains the key. The key
                            // "ordinary_joystick" also accepts names containing "left_joystick",
                            // and "view_joystick" accepts names containing "right_joystick".
                            // Because && binds tighter than ||, each alias applies only to its own
                            // key.
                            if ((fileName.contains(name) || name.equals("ordinary_joystick") && bean.file_name.contains(
                                    "left_joystick"
                                )) ||
                                (name.equals("view_joystick") && bean.file_name.contains(
                                    "right_joystick"
                                ))
                            ) {
                                //获取对应的下载地址
                                url = bean.url
                                //判断数据库本地是否存在相同的视频
                                val introduceVideoListBeans = LitePal
                                    .findAll(
                                        IntroduceVideoListBean::class.java
                                    )
                                //本地遍历下是不是有相同的文件
                                var flag = false
                                // The whole local table is read again for every matching server
                                // file. The inner loop compares only rows where both file names
                                // are non-empty.
                                if (introduceVideoListBeans != null && introduceVideoListBeans.size > 0) {
                                    for (listBean in introduceVideoListBeans) {
                                        val existFileName = listBean.fileName
                                        val serverFileName = bean.file_name
                                        //判断是不是有相同的
                                        if (!TextUtils.isEmpty(existFileName) && !TextUtils.isEmpty(
                                                serverFileName
                                            )
                                        ) {
                                            if (existFileName == serverFileName) {
                                                flag = true
                                                //判断文件有没有变动
                                                if (listBean.createTime != bean.create_date) {
                                                    // A stored row whose createTime differs from the
                                                    // server's create_date gets only its createTime
                                                    // updated, by row id, and then the video cache is
                                                    // cleared. A row with an equal date is left
                                                    // untouched.
                                                    val values = ContentValues()
                                                    values.put("createTime", bean.create_date)
                                                    //先更新表格中数据
                                                    LitePal.update(
                                                        IntroduceVideoListBean::class.java,
                                                        values,
                                                        listBean.id.toLong()
                                                    )
                                                    UsageUtils.getInstance()
                                                    VideoUtils.clearCache()
                                                }
                                                // break ends the search at the first name match, so
                                                // any later rows with the same name are never
                                                // compared.
                                                break
                                            }
                                        }
                                    }
                                }
                                //没有相同的
                                if (!flag) {
                                    // The new record is filled in and saved, so the next response
                                    // finds a local match for it.
                                    val videoListBean = IntroduceVideoListBean()
                                    videoListBean.videoUrl = bean.url
                                    videoListBean.createTime = bean.create_date
                                    videoListBean.fileName = bean.file_name
                                    // itemFlag stores the requested key rather than the file name,
                                    // so an aliased file such as a left_joystick video is recorded
                                    // under ordinary_joystick.
                                    videoListBean.itemFlag = name
                                    videoListBean.save()
                                }
                            }
                        }
                    }
                    // With no matching file, or a response code other than 1000, url stays empty
                    // and the callback is not called.
                    if (!TextUtils.isEmpty(url)) {
                        //下载视频资源
                        val callback = info.data as DownloadCallback?
                        callback?.onDownloaded(url)
                    }
                }
            }
            // Kind 19 handles the firmware-check result. On code 1000 the FWInfo, possibly null,
            // is stored on the application and passed to the presenter's listener along with the
            // presenter's device. Any other code calls the listener's onDismiss. Both calls are
            // skipped when the listener is null.
            19->{
                val data=t as ResultMsg<*>
                val presenter = target as FirmwarePresenter
                if (data.code == 1000) {
                    val fwInfo = data.data as FWInfo?
                    MyApplication.instance.fwInfo = fwInfo
                    presenter.listener?.onFirmwareFound(fwInfo, presenter.device)
                } else {
                    presenter.listener?.onDismiss()
                }
            }
            // Kind 20 refills the introduction list of the presenter's
            // FunctionIntroductionActivity in place, so the activity's own list object is the one
            // updated and handed to the adapter.
            20->{
                val result=t as AppIntroductionListBean
                val code = result.code
                val presenter: RequestHelper = target as IntroductionPresenter
                if (code == 1000) {
                    val view = presenter.callback
                    if (view != null) {
                        val activity = view as FunctionIntroductionActivity
                        if (result.data != null) {
                            val list = activity.introductionList
                            list.clear()
                            list.addAll(result.data)
                            // Read states are matched to items by equal content text, with every
                            // state checked against every item. A later state with the same
                            // content overwrites an earlier one. Items with no stored state keep
                            // the isRead value from the response.
                            val readStates = LitePal.findAll(FunctionIntroductionReadStateBean::class.java)
                            if (!readStates.isEmpty()) {
                                //同步本地保存的已读状态
                                for (state in readStates) {
                                    for (item in list as ArrayList<AppIntroductionListBean.DataBean>) {
                                        if (state.content == item.content) {
                                            item.isRead = state.isReadCurrentItem
                                        }
                                    }
                                }
                            }
                            activity.introductionAdapter.setList(list as List<AppIntroductionListBean.DataBean>)
                            var readCount = 0
                            for (item in list as ArrayList<AppIntroductionListBean.DataBean>) {
                                if (item.isRead) {
                                    readCount++
                                }
                            }
                            // Only true is ever written here. Five items with four read leave the
                            // flag as it was. An empty list gives readCount 0, which equals size
                            // 0, so the flag is also set.
                            if (readCount == list.size) {
                                MMKV.mmkvWithID("MyID", 2).encode("all_function_read", true)
                            }
                            // Posted after every successful refill, whether or not all items are
                            // read.
                            DeviceUtils.postEvent("updateFunctionReadState")
                        }
                    }
                }
            }
            // Kind 21 shows the failed-reply state on the customer-service activity, but only
            // while the presenter still has a listener.
            21->{
                val throwable=t as Throwable
                val callback = (target as CustomerPresenter).listener
                if (callback != null) {
                    (callback as IntelligentCustomerActivity).showFailedReply()
                }
                throwable.message
            }
            // Kind 22 only logs the error with the prefix and tag shown.
            22->{
                val throwable=t as Throwable
                AppHelpers.logErrorAppended(StringBuilder("accept: throwable-"), throwable, "MainPresenter-getFilterWatchList")
            }
            // Kind 23 handles a feedback submission. On code 1000 a success toast is shown,
            // pendingFlag is cleared and the screen closes. Nothing happens at all when the
            // presenter has no view.
            23->{
                val data=t as ResultMsg<*>
                Log.d("ProblemFeedbackPresenter-addFeedback", "accept:" + data.toString())
                val view = (target as SettingPresenter).view
                if (data.code == 1000) {
                    if (view != null) {
                        val activity = view as ProblemFeedbackActivity
                        MyApplication.showToast(activity.getString(R.string.feedback_success))
                        activity.pendingFlag = false
                        activity.finish()
                    }
                } else if (view != null) {
                    // Code 1005 shows the server's own message; any other failure shows a fixed
                    // text. pendingFlag is cleared in all three outcomes so the form can be sent
                    // again.
                    if (data.code == 1005) {
                        val message = data.message
                        val activity = view as ProblemFeedbackActivity
                        MyApplication.showToast(message)
                        activity.pendingFlag = false
                    } else {
                        val activity = view as ProblemFeedbackActivity
                        MyApplication.showToast("\u53cd\u9988\u63d0\u4ea4\u5931\u8d25")
                        activity.pendingFlag = false
                    }
                }
            }
            // Kind 24 handles the version list. The null check is on the presenter's activity,
            // while the call goes to its view cast as VersionInfoCallback. Code 1000 passes data
            // as the list, and any other code asks the view to retry.
            24->{
                val data=t as ResultMsg<*>
                Log.d("SettingPresenter", "accept:" + data.toString())
                if (data.code == 1000) {
                    if ((target as SettingPresenter).activity != null) {
                        ((target as SettingPresenter).view as VersionInfoCallback).setVersionList(data.data as List<Nothing>)
                    }
                } else {
                    if ((target as SettingPresenter).activity != null) {
                        ((target as SettingPresenter).view as VersionInfoCallback).retry()
                    }
                }
            }
            else->{
                (t as Throwable).message
            }
        }
    }

    /**
     * Kind 10 does nothing on cancel. Every other kind belongs to the main screen's exit dialog:
     * the current device's GATT link is torn down, then the app exits.
     */
    override fun onCancel() {
        when(kind){
            10->{

            }
            else->{
                val service = MyBluetoothService.manager
                val device = MyApplication.instance.gameDeviceBean.deviceInfo.currDevice
                if (device != null) {
                    // The link is only closed when both the service's bluetoothGatt and this
                    // device's map entry exist. disconnect runs before close. The map entry is
                    // removed while holding the map's lock, and then bluetoothGatt is cleared.
                    val gatt = MyBluetoothService.gattMap[device.address] as BluetoothGatt?
                    if (MyBluetoothService.bluetoothGatt != null && gatt != null) {
                        gatt.disconnect()
                        gatt.close()
                        synchronized(MyBluetoothService.gattMap) { MyBluetoothService.gattMap.remove(device.address) }
                        MyBluetoothService.bluetoothGatt = null
                    }
                }
                (target as MainActivity).exitDialog.dismiss()
                (target as MainActivity).finish()
                MyApplication.instance.exitApp()
            }
        }
    }

    /**
     * Kind 7 stores the raw percentage as the activity's state, which onSuccess and onError2 later
     * send in arg1, and draws it on the button.
     */
    override fun onProgress(n:Int) {
        if (kind == 7) {
            (target as NewOtaFirmwareUpgradeActivity769).run {
                state = n
                (binding as ActivityFirmwareUpgrade769Binding).progressButton.setProgress(n)
            }
            return
        }
        //升级进度
        if ((target as FirmwareUpgradeActivity769).updateNum == 2 && (target as FirmwareUpgradeActivity769).hostFwInfo != null) {
            //分两段升级时，每段各占一半进度
            if ((target as FirmwareUpgradeActivity769).upgradeStep == 1) {
                // Both updateNum 2 and a non-null hostFwInfo are needed for the split bar. In that
                // case step 1 maps n to n/2+50 and any other step maps it to n/2, using integer
                // division. So n = 37 gives 68 in step 1 and 18 otherwise, and n = 100 gives 100
                // and 50.
                val progress = n / 2 + 50
                (target as FirmwareUpgradeActivity769).progress = progress
            } else {
                (target as FirmwareUpgradeActivity769).progress = n / 2
            }
            ((target as FirmwareUpgradeActivity769).binding as ActivityFirmwareUpgrade769Binding).progressButton.setProgress((target as FirmwareUpgradeActivity769).progress)
        } else {
            (target as FirmwareUpgradeActivity769).progress = n
            ((target as FirmwareUpgradeActivity769).binding as ActivityFirmwareUpgrade769Binding).progressButton.setProgress(n)
        }
    }

    /**
     * Wraps the target converter's result in Optional.ofNullable, so a body that converts to null
     * comes back as Optional.empty instead of null. target must be a Retrofit Converter for
     * ResponseBody.
     */
    override fun convert(value: ResponseBody): Any {
        return Optional.ofNullable((target as Converter<ResponseBody, *>).convert(value))
    }

    /**
     * Always returns Drawable's class, whatever the kind or target.
     */
    fun dataClass(): Class<*> {
        return Drawable::class.java
    }

    /**
     * Used on OtaFirmwareUpgradeActivity767 when no device is found. After the toast, the shared
     * static loading dialog is closed if present. The progress button is then recoloured and set
     * touchable again.
     */
    override fun onDismiss() {
        //固件升级错误
        val resId: Int = R.string.firmware_upgrade_no_device_found
        MyApplication.showToast((target as OtaFirmwareUpgradeActivity767).getString(resId))
        val upgradeDialog = OtaFirmwareUpgradeActivity767.loadingDialog
        upgradeDialog?.dismiss()
        ((target as OtaFirmwareUpgradeActivity767).binding as ActivityFirmwareUpgrade769Binding).progressButton.setBackgroundColor(
            (target as OtaFirmwareUpgradeActivity767).getColor(
                R.color.color_1a
            )
        )
        ((target as OtaFirmwareUpgradeActivity767).binding as ActivityFirmwareUpgrade769Binding).progressButton.setIsTouch(true)
    }

    /**
     * Looks up icon bytes by app name, ignoring case, in the list held as target, which for the
     * singleton is the installed-app list. "game" matches an entry named "Game". The first match
     * wins, and a null list, an empty list or no match gives null.
     */
    fun getDrawableBytes(name: String):ByteArray? {
        val data=target as ArrayList<AppListBean>?
        if (data != null && data.size > 0) {
                for (entity in data) {
                    if (entity.appName.equals(name, ignoreCase = true)) {
                        return entity.drawableByte
                    }
                }
            }
            return null
    }

    fun onDeviceLost() {
        // Cancels the OTA tool's pending timeouts when the device is lost.
        BleOtaTool.cancelTimeouts()
    }

    fun onConnected() {

    }

    /**
     * Key-test bytes are wrapped in SwitchTask with 2 and the activity, and posted to the
     * activity's static handler rather than handled on the calling thread. Data arriving while
     * that handler is null is dropped.
     */
    override fun onDataReceived(data: ByteArray) {
        val activity = target as KeyTestActivity
        val handler = KeyTestActivity.handler
        if (handler != null) {
            handler.post(SwitchTask(2, activity, data))
        }
    }

    /**
     * Reloads the dead-band fragment's data.
     */
    fun onUpdate() {
        (target as RockerDeadBandFragment).initData()
    }

    /**
     * On a failure in step 2 with progress exactly 50, which onProgress leaves after n = 100 in a
     * step other than 1, a retry is posted one second later through DeferredTask 11 and nothing is
     * reported. Handler() binds to the calling thread's Looper, so this path needs a thread that
     * has one.
     */
    fun onError(msg:String) {
        //升级失败
        if ((target as FirmwareUpgradeActivity769).upgradeStep == 2 && (target as FirmwareUpgradeActivity769).progress == 50) {
            //进行重新升级
            val handler = Handler()
            handler.postDelayed(DeferredTask(11, this), 1000L)
            return
        }
        // Otherwise the message text is reduced to an error code and sent as 202101, with the
        // current progress in arg1.
        val errorCode = StringUtils.getErrorCode(msg)
        val message = Message()
        message.what = 202101
        message.obj = errorCode
        message.arg1 = (target as FirmwareUpgradeActivity769).progress
        (target as FirmwareUpgradeActivity769).handler.sendMessage(message)
    }

    /**
     * Shared by the list's game button and the grid's item click. The checks run in order: a fast
     * repeat click is ignored, a missing network shows the presenter's notice, and a
     * connectionState other than 1 shows a toast. Only after all three checks pass is the preset
     * opened.
     */
    private fun openPreset(adapter: BaseQuickAdapter<*, *>, position: Int) {
            if (StringUtils.isFastClick()) return
            val context=(target as MoreConfigFragment)
            if (!DeviceUtils.isNetworkAvailable(context.context)){
                context.presenter10.showNoNetwork(context.activity)
                return
            }
            if (MyApplication.instance.gameDeviceBean.deviceInfo.connectionState != 1) {
                MyApplication.showToast(context.getString(R.string.connect_device_tips))
                return
            }
            val entity = adapter.data[position] as OfficialGamePresetDataBean

            // The fragment handles the click before the entry is marked as non-custom and made the
            // selected game.
            MoreConfigFragment.onPresetClicked(context, entity)
            entity.isCustomAddGame=false
            GameSelectionManager.getInstance().selectedGame = entity
    }

    /**
     * Handles the child buttons of a preset row. kind is not consulted here, and target must be a
     * MoreConfigFragment.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //点击游戏按钮
        if (view.id == R.id.btn_game) {
            openPreset(adapter, position)
        } else if (view.id == R.id.tv_star_count) {
            // isCollecting blocks a second favourite request while it is set. It is set after
            // subscribing, and nothing in this class clears it.
            if (!(target as MoreConfigFragment).isCollecting) {
                // The entry is taken from the fragment's gameList at the row position, not from
                // the adapter's data.
                val entity = (target as MoreConfigFragment).gameList[position] as OfficialGamePresetDataBean
                val presenter = (target as MoreConfigFragment).presenter10
                val gameId = entity.gameId
                // The entry's current is_collect_status goes into the request unchanged, and the
                // request type is 0.
                val collectStatus = entity.is_collect_status
                //构造收藏请求
                val collectEntity = CollectPresetEntity()
                val params = CollectPresetEntity.ParamsBean()
                params.setGameId(gameId)
                params.setIs_collect_status(collectStatus)
                collectEntity.setParams(params)
                collectEntity.setType(0)
                val appInfo = CollectPresetEntity.AppInfoBean()
                appInfo.setAppVersion("v3.2.93.439")
                appInfo.setResolution(MyApplication.getPhone().resolution)
                appInfo.setImei(MyApplication.getPhone().imei)
                collectEntity.setAppInfo(appInfo)
                // Success goes to TaskDispatcher with the row position and 15, and errors go to
                // ResultConsumer with 23. Both are given the presenter.
                presenter.observeResponse(RequestHelper.getApiService().collectPreset(collectEntity))
                    .subscribe(TaskDispatcher(position, 15, presenter), ResultConsumer(23, presenter))
                (target as MoreConfigFragment).isCollecting=true
            }
        } else if (view.id == R.id.tv_download_count) {
            val entity = adapter.data[position] as OfficialGamePresetDataBean
            // Taps on entries marked installed are ignored. Here the connection is checked before
            // the network, the reverse of openPreset's order.
            if (!entity.isInstalledApp) {
                //判断蓝牙是否连接
                if (MyApplication.instance.gameDeviceBean.deviceInfo.connectionState != 1) {
                    MyApplication.showToast((target as MoreConfigFragment).getString(R.string.connect_device_tips))
                    return
                }
                if (!DeviceUtils.isNetworkAvailable((target as MoreConfigFragment).context)){
                    (target as MoreConfigFragment).presenter10.showNoNetwork((target as MoreConfigFragment).activity)
                }else{
                    (target as MoreConfigFragment).gameId=entity.gameId
                    PresetDownloader(target as MoreConfigFragment).setPreset(entity,true)
                    MainActivity.instance.run()
                }
                // These two lines run after either network branch, so the entry becomes the
                // selected game even when only the no-network notice was shown.
                entity.isCustomAddGame=false
                GameSelectionManager.getInstance().selectedGame = entity
            }
        }
    }

    /**
     * Kind 1 is the preset grid, kind 4 the screen-adapter mode list, and any other kind the
     * customer-service chat list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(kind){
            1->{
                // A square of the grid mode opens its game like the list's game button.
                openPreset(adapter, position)
            }
            4->{
                val r=target as ScreenAdapterSettingNew1Activity
                //当前点击的跟原来的不同，才进行操作
                if (r.selectedIndex != position) {
                    val beans = r.adapter.data
                    var flag = false
                    if (beans != null && beans.size > 0) {

                        for (entity in beans) {
                            //当前选中
                            if (entity!!.id == beans[position].id) {
                                flag = !entity.isSelected
                                entity.isSelected = flag
                            } else {
                                entity.isSelected = false
                            }
                        }
                        r.adapter.notifyDataSetChanged()
                        //选中后弹框再次确认
                        if (flag) {
                            // The previous selectedIndex is copied into unusedIndex before the
                            // confirm dialog opens.
                            r.unusedIndex = r.selectedIndex
                            var str: String
                            //v3模式
                            if (position == 0) {
                                str = r.resources.getString(R.string.change_to_v3_mode_new)
                                //V3.1模式
                            } else if (position == 1) {
                                str = r.resources.getString(R.string.change_to_v31_mode_new)
                            } else if (position == 2) {
                                //全面屏高级
                                str = r.resources.getString(R.string.switch_to_advanced_tips)
                            } else {
                                //v3.1全面屏高级
                                str = r.resources.getString(R.string.switch_to_advanced_v31_tips)
                            }

                            val dialog = PromptDialog(
                                r,
                                r.getString(R.string.dialog_tips),
                                str,
                                7
                            )
                            // The owner receives the screen, the position and the dialog for the
                            // confirm path. The dismiss and cancel listeners are attached after
                            // show().
                            dialog.owner = ActionHandler(r, position, dialog, 0)
                            dialog.show()
                            dialog.setOnDismissListener(DialogDismissListener(1))
                            //取消回调
                            dialog.setOnCancelListener(ScreenAdapterCancelListener(r, position, dialog, 2))
                        }
                    }
                }
            }
            else->{
                // A tap on the customer-service list hides the soft keyboard of the input field.
                val activity = target as IntelligentCustomerActivity
                StringUtils.hideKeyboard((activity.binding as ActivityIntelligentCustomerBinding).etInput, activity)
            }
        }
    }

    /**
     * Kind 7 reports success to the OTA screen's downloadCallback with its state in arg1. Every
     * other kind reports to FirmwareUpgradeActivity769's handler with its progress in arg1, using
     * the same what value.
     */
    override fun onSuccess() {
        if (kind == 7) {
            // Kind 7: after onProgress(100) the OTA screen's handler reads 202101 with progress 100 as success.
            val activity = target as NewOtaFirmwareUpgradeActivity769
            val message = Message()
            message.what = 202101
            message.obj = activity.resources.getString(R.string.upgrade_success)
            message.arg1 = activity.state
            activity.downloadCallback.sendMessage(message)
            return
        }
        //升级成功
        val message = Message()
        message.what = 202101
        message.obj = (target as FirmwareUpgradeActivity769).resources.getString(R.string.upgrade_success)
        message.arg1 = (target as FirmwareUpgradeActivity769).progress
        (target as FirmwareUpgradeActivity769).handler.sendMessage(message)
    }

    fun onDisconnected() {

    }

    /**
     * target is passed as both Context arguments to loadDrawable, together with the resource id
     * and the optional theme.
     */
    fun open(resources:Resources, resId:Int, theme: Resources.Theme?): Any? {
        return app.reflect.KeyViewPacketBuilder.loadDrawable(target as Context,target as Context,resId,theme)
    }

    /**
     * fwInfo is stored on the screen even when it is null or has no URL. The device is stored and
     * the download started only when the URL is non-empty and connectionState is 1.
     */
    override fun onFirmwareFound(fwInfo: FWInfo?, device: BluetoothDevice?) {
        (target as OtaFirmwareUpgradeActivity767).fwInfo=fwInfo
        if (fwInfo != null && !TextUtils.isEmpty(fwInfo.url)
            && MyApplication.instance.gameDeviceBean.deviceInfo.getConnectionState() == 1
        ) {
            //有新的固件信息
            (target as OtaFirmwareUpgradeActivity767).device = device
            val info = (target as OtaFirmwareUpgradeActivity767).fwInfo
            if (info != null) {
                //弹出升级的UI并下载固件
                val fileUrl = info.url
                (target as OtaFirmwareUpgradeActivity767).resetButtons()
                DeviceUtils.startThreadWithHandler(202104, 202105, (target as OtaFirmwareUpgradeActivity767).handler, fileUrl, (target as OtaFirmwareUpgradeActivity767).tempFilePath)
            }
        }
    }

    fun onConnecting() {

    }

    fun onConnectFailed() {

    }

    override fun onSeekStart(seekBar: SeekBar) {
        //开始拖动
        when(kind){
            13->{

            }
            14->{

            }
            else->{

            }
        }
    }

    fun close(data: Any) {
        val drawable = data as Drawable
    }


    /** The restart notice's buttons: kind 8 is the test upgrade screen's cancel, kind 10 the confirm. */
    override fun onAction() {
        if (kind == 8) {
            (target as NewTestFirmwareUpgradeActivityNew769).run {
                choiceDialog.dismiss()
                DeviceUtils.postEvent("FINISH_SETTING")
                finish()
            }
        } else {
            // For kind 10 this takes onConfirm's restart-dialog branch. Any other kind except 8
            // would take onConfirm's MainActivity exit branch.
            onConfirm()
        }
    }

    /** Kind 2: the dead-zone bar of the first joystick's Y axis saves on release. */
    override fun commitChange() {
        (target as RockerDeadBandFragment).sendDeadZoneData()
    }

    /** Kind 7: an OTA failure goes to the screen's handler as 202101 with the error code. */
    override fun onError2(errorType: Int) {
        // arg1 carries the state last stored by onProgress, and obj is the raw error type rather
        // than a string.
        val activity = target as NewOtaFirmwareUpgradeActivity769
        val message = Message()
        message.what = 202101
        message.obj = errorType
        message.arg1 = activity.state
        activity.downloadCallback.sendMessage(message)
    }

    override fun onDeviceInfo(mapHardVersion: String?, mapSoftVersion: String?, mapVersion: String?) {
    }
}
