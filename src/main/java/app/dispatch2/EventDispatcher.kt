/*
 * Routes many unrelated callback interfaces through one object: the integer kind picks the branch,
 * and target holds whatever that branch acts on, such as an activity, presenter, dialog, byte
 * buffer, Rx emitter or coroutine continuation. Each callback casts target to the type its branch
 * expects, so kind and target must be paired when the instance is built; a mismatched pair throws
 * ClassCastException at the first call. Firmware-upgrade screens get confirm, cancel, progress,
 * error and success events that either post to the activity's messageHandler or finish the
 * activity, while Rx consumers hand network results to presenter views. Retrofit callbacks resume
 * a suspended continuation, and list clicks update adapters, LitePal rows and the event bus. The
 * only state is kind and the reassignable target.
 */
package app.dispatch2

import android.content.ContentValues
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.SeekBar
import app.callbacks.SwitchTask
import app.callback.VersionInfoCallback
import app.dialog.ConfirmCallback
import app.dialog.ItemListener
import app.dialog.ModeSettingsDialog
import app.dialog.PromptDialog
import app.dialog.ViewListener
import io.reactivex.functions.Consumer
import app.ui.listener.CommitCallback
import app.ui.listener.SeekBarCallback
import app.ui.listener.ValueListener
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import app.gamepad.dialog.KeyEditPopup2
import app.gamepad.dialog.KeySettingPopup
import app.tutorial2.CustomerPresenter
import app.tutorial2.FirmwarePresenter
import app.tutorial2.DialogLauncher
import app.tutorial2.MainDeviceController
import app.tutorial2.ScanCallback2
import app.tutorial2.SettingsHelper
import app.tutorial2.ReceiverPresenter
import app.tutorial2.SettingPresenter
import io.reactivex.ObservableEmitter
import app.callbacks2.MultiTaskRunnable
import app.callbacks2.TaskDispatcher
import app.dispatch3.DeviceUtils
import app.dispatch3.ProjectionManager
import app.dispatch3.StringUtils
import app.video.BluetoothState
import app.video.IntroduceDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.bean.AppHelpInfoListBean
import com.qx.shootingplus.bean.AppIntroductionListBean
import com.qx.shootingplus.bean.AppListBean
import com.qx.shootingplus.bean.FunctionIntroductionReadStateBean
import com.qx.shootingplus.bean.ICInfo
import com.qx.shootingplus.bean.ResultMsg
import com.qx.shootingplus.bean.ScreenAdapterSettingBean
import com.qx.shootingplus.bean.SettingItemBean
import com.qx.shootingplus.entities.FWInfo
import com.qx.shootingplus.ota760.OtaListener
import com.qx.shootingplus.ui.AddGameActivity
import com.qx.shootingplus.ui.AppInstalledActivity
import com.qx.shootingplus.ui.BasicUsageGuideActivity
import com.qx.shootingplus.ui.IntelligentCustomerActivity
import com.qx.shootingplus.ui.MainActivity
import com.qx.shootingplus.ui.fragment.CustomFragment
import com.qx.shootingplus.ui.fragment.MoreConfigFragment
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment
import com.qx.shootingplus.ui.setting.FunctionIntroductionActivity
import com.qx.shootingplus.ui.setting.FunctionIntroductionDetailsActivity
import com.qx.shootingplus.ui.setting.ProjectionSettingsActivity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceVerticalLayoutBinding
import com.umeng.analytics.pro.AppHelpers
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Locale
import kotlinx.coroutines.CancellableContinuation
import org.litepal.LitePal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Shared callback implementation; [kind] selects which screen or task the callbacks serve
 * and [target] holds the object they act on.
 */
@Suppress("UNCHECKED_CAST")
class EventDispatcher(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : OnItemChildClickListener, CommitCallback, OnItemClickListener, ValueListener,
    ItemListener, OtaListener, SeekBarCallback, Consumer<Any>, Callback<Any?>, ConfirmCallback, ViewListener {

    /**
     * Holds one process-wide instance built with kind 0 and no target.
     */
    companion object {
        @JvmField
        var sharedInstance: EventDispatcher? = null

        /**
         * Creates the shared instance on the first call and returns the same one afterwards;
         * because its target starts null, a target must be assigned before any callback runs, and
         * its type then depends on which callback's default branch is reached.
         */
        @JvmStatic
        fun getInstance(): EventDispatcher? {
            if (sharedInstance == null) {
                synchronized(EventDispatcher::class.java) {
                    sharedInstance = EventDispatcher(0)
                }
            }
            return sharedInstance
        }
    }

    /**
     * Kinds 5 and 12 build their own target: an 8-byte buffer for [updateDigest] or a deque.
     * Every other kind keeps a null target until one is assigned.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            5 -> target = ByteBuffer.allocate(8)
            12 -> target = ArrayDeque<Any>()
            else -> {}
        }
    }

    /**
     * Uses kind 11 and stores the emitter as target, which is the type onEraseStart and
     * onEraseFailed cast it to.
     */
    constructor(
        state: BluetoothState,
        emitter: ObservableEmitter<*>
    ) : this(11, emitter)


    private fun onIdle() {
    }

    private fun onTouchStart(bar: SeekBar) {
    }

    private fun onTouchStop(bar: SeekBar) {
    }

    private fun onTouchMove(bar: SeekBar) {
    }

    private fun onTouchCancel(bar: SeekBar) {
    }

    /**
     * Starts the firmware button action for FirmwareUpgradeActivity769, first showing a warning
     * dialog when the firmware info sets is_pop_tip to 1; without that flag the action runs at
     * once through handleButtonAction.
     */
    override fun onValueChange(value: Int) {
        val activity = target as FirmwareUpgradeActivity769
        if (activity.firmwareInfo.getIs_pop_tip() == 1) {
            val title = activity.getString(R.string.warning)
            // The tip text follows the default locale: "zh_CN" or "zh_CN_#Hans" select the Chinese
            // tip, and any other locale, including zh_TW, selects the English one.
            val message = if (Locale.getDefault().toString()
                    .contains("zh_CN")
            ) activity.firmwareInfo.getSpecial_tip() else activity.firmwareInfo.getSpecial_tip_en()
            val dialog = PromptDialog(
                activity,
                title, message
            )
            // Keeps the dialog on the activity so the activity can reach it after it is shown.
            activity.tipsDialog = dialog
            // The dialog's owner carries the tapped value, the task number 3 and this dispatcher,
            // so the pending action travels with the dialog.
            dialog.owner = TaskDispatcher(
                value,
                3,
                this
            )
            dialog.show()
        } else {
            FirmwareUpgradeActivity769.handleButtonAction(
                activity,
                value
            )
        }
    }

    override fun onSeekStop(bar: SeekBar) {
    }

    /**
     * Kind 14 shows the raw seek value in the KeySettingPopup; every other kind treats the target
     * as a KeyEditPopup2 row selector and displays 15 per row.
     */
    override fun onSeekValue(value: Int) {
        when (kind) {
            14 -> {
                val popup = target as KeySettingPopup
                popup.bindJoyRadiusText
                    .setText("" + value)
            }
            else -> {
                val mode = DeviceUtils.MODE_ZERO
                val popup = target as KeyEditPopup2
                // A value of 0 is raised to row 1, so the shown value is at least 15 for
                // non-negative input: 0 gives 1 and "15", and 4 gives 4 and "60".
                if (value == 0) {
                    popup.rowIndex = 1
                } else {
                    popup.rowIndex = value
                }
                popup.valueView
                    .setText("" + popup.rowIndex * 15)
            }
        }
    }

    /**
     * Kinds 7, 9 and 10 each close their own upgrade screen: dismiss its dialog, post
     * FINISH_SETTING, then finish. The dialog is dismissed before finish so it is not still
     * showing while the activity is destroyed.
     */
    override fun onConfirm() {
        if (kind == 7) {
            val activity = target as NewFirmwareUpgradeActivity769
            activity.pendingDialog.dismiss()
            DeviceUtils.postEvent("FINISH_SETTING")
            activity.finish()
            return
        }
        if (kind == 9) {
            val activity = target as OtaFirmwareUpgradeActivity767
            activity.promptDialog.dismiss()
            DeviceUtils.postEvent("FINISH_SETTING")
            activity.finish()
            return
        }
        if (kind == 10) {
            val activity = target as OtaFirmwareUpgradeNewActivity769
            activity.restartDialog.dismiss()
            DeviceUtils.postEvent("FINISH_SETTING")
            activity.finish()
            return
        }
        // Every other kind treats target as MainActivity and opens firmware upgrade with mode 1
        // when the activity is an upgrade target, otherwise with mode 0.
        val tabs = MainActivity.tabPagerHelper
        val activity = target as MainActivity
        if (!MainActivity.isUpgradeTarget(activity)) {
            MainActivity.openFirmwareUpgrade(activity, 0)
        } else {
            MainActivity.openFirmwareUpgrade(activity, 1)
        }
    }

    /**
     * Serves as an RxJava consumer: kinds 19, 20 and 24 receive response beans, while kinds 21,
     * 22, 23 and the default branch receive Throwables. A response code of 1000 is treated as
     * success.
     */
    override fun accept(value: Any) {
        when (kind) {
            // On success the help data goes into the view model's list, but only when the
            // presenter's callback is a BasicUsageGuideActivity; other callback types or a null
            // callback leave the screen untouched.
            19 -> {
                val bean = value as AppHelpInfoListBean
                val code = bean.getCode()
                val presenter = target as SettingsHelper
                if (code == 1000) {
                    val view = presenter.callback
                    if (view != null && view is BasicUsageGuideActivity) {
                        view.viewModel.list.setValue(bean.getData())
                    }
                } else {
                    val view = presenter.callback
                    if (view != null && view is BasicUsageGuideActivity) {
                        val activity: BasicUsageGuideActivity = view
                    }
                    bean.getCode()
                    val mode = DeviceUtils.MODE_ZERO
                }
            }
            // With code 1000 the data is cast to a List for setHelpList; any other code calls
            // reset. Nothing happens when the presenter has no view attached.
            20 -> {
                val msg = value as ResultMsg<*>
                Log.d("ThroneFirmwareUpgradePresenter", "accept:" + msg.toString())
                val code = msg.code
                val presenter = target as FirmwarePresenter
                if (code == 1000) {
                    val view = presenter.view
                    if (view != null) {
                        view.setHelpList(msg.data as List<*>)
                    }
                } else {
                    val view = presenter.view
                    if (view != null) {
                        view.reset()
                    }
                }
            }
            // A failed request shows the failed-reply state on the IntelligentCustomerActivity, if
            // the presenter still has a listener.
            21 -> {
                val error = value as Throwable
                val view = (target as CustomerPresenter).listener
                if (view != null) {
                    (view as IntelligentCustomerActivity).showFailedReply()
                }
                error.message
                val mode = DeviceUtils.MODE_ZERO
            }
            // After logging, a failed IC-name request falls back to the default IC name list and
            // registers a new ScanCallback2 on presenter2's model. Exceptions from that
            // registration are caught here, so they do not escape this error consumer.
            22 -> {
                val error = value as Throwable
                AppHelpers.logErrorAppended(StringBuilder("accept: throwable-"), error, "MainPresenter-getICName")
                val view = (target as MainDeviceController).view
                if (view != null) {
                    val activity = view as MainActivity
                    // The cast requires getDefaultIcName to return an ArrayList; any other list
                    // type throws here.
                    MyApplication.pendingList = StringUtils.getDefaultIcName() as ArrayList<ICInfo>
                    val presenter = activity.presenter2
                    try {
                        presenter.model.setScanResult(ScanCallback2(presenter))
                    } catch (ignored: Exception) {
                    }
                }
            }
            // On error the fragment's loadingPresetList flag is cleared, provided the presenter
            // still has a callback.
            23 -> {
                val error = value as Throwable
                error.message
                error.toString()
                val mode = DeviceUtils.MODE_ZERO
                val view = (target as DialogLauncher).callback
                if (view != null) {
                    (view as MoreConfigFragment).loadingPresetList = false
                }
            }
            // With code 1000 the data must be an FWInfo, which is passed to showFeedbackInfo;
            // other codes call reset. Both paths are skipped while presenter.view is null.
            24 -> {
                val msg = value as ResultMsg<*>
                Log.d("SettingPresenter", "accept:" + msg.toString())
                val code = msg.code
                val presenter = target as SettingPresenter
                if (code == 1000) {
                    if (presenter.view != null) {
                        val data = msg.data as FWInfo
                        (presenter.callback as VersionInfoCallback).showFeedbackInfo(data)
                    }
                } else if (presenter.view != null) {
                    (presenter.callback as VersionInfoCallback).reset()
                }
            }
            else -> {
                val error = value as Throwable
                val view = (target as ReceiverPresenter).listener
            }
        }
    }

    /**
     * Kind 7 ignores cancel; every other kind posts FINISH_SETTING and finishes the
     * OtaFirmwareUpgradeActivity767 held as target.
     */
    override fun onCancel() {
        if (kind == 7) return
        DeviceUtils.postEvent("FINISH_SETTING")
        (target as OtaFirmwareUpgradeActivity767).finish()
    }

    /**
     * Wraps the progress in a MultiTaskRunnable posted to the activity's handler, so the update
     * runs on that handler's looper thread instead of the caller's thread.
     */
    override fun onProgress(progress: Int) {
        val mode = DeviceUtils.MODE_ZERO
        (target as NewTestFirmwareUpgradeActivityNew769).messageHandler
            .post(MultiTaskRunnable(progress, 3, this))
    }

    /**
     * Emits a final text line and then terminates the stream with an error. This order matters:
     * once onError runs, the emitter is terminated and later onNext calls are dropped.
     */
    fun onEraseFailed() {
        val mode = DeviceUtils.MODE_ZERO
        val e = target as ObservableEmitter<String>
        e.onNext("erase fail!\r\n")
        e.onError(Throwable("erase fail!"))
    }

    /**
     * Feeds the key bytes and then the 8-byte big-endian form of the Long into the digest, reusing
     * the kind-5 buffer; for example, a frame of 1 adds 00 00 00 00 00 00 00 01.
     */
    fun updateDigest(
        keyBytes: ByteArray,
        value: Any,
        digest: MessageDigest
    ) {
        val frame = value as Long
        digest.update(keyBytes)
        val byteBuffer = target as ByteBuffer
        // The buffer is shared by every caller of this instance, so writing it and reading its
        // array happen under one lock; resetting the position lets putLong refill the same 8 bytes
        // instead of overflowing on the second call.
        synchronized(byteBuffer) {
            byteBuffer.position(0)
            digest.update(
                byteBuffer.putLong(frame.toLong())
                    .array()
            )
        }
    }

    /**
     * Error codes 1003 through 1009 inclusive send a message straight to the activity's handler,
     * using the same what value as onSuccess and carrying the localized error text plus the code,
     * the current progress and the code. Any other code posts a SwitchTask after 1000 ms. For
     * example, 1005 is reported at once and 1010 is delayed.
     */
    override fun onError(code: Int) {
        val msg = Message()
        val newTestFirmwareUpgradeActivityNew769 = target as NewTestFirmwareUpgradeActivityNew769
        if (code != 1003 && code != 1004 && code != 1005 && code != 1006 && code != 1007 && code != 1008 && code != 1009) {
            newTestFirmwareUpgradeActivityNew769.messageHandler.postDelayed(
                SwitchTask(6, this, msg),
                1000L
            )
        } else {
            msg.what = 202101
            msg.obj = "${newTestFirmwareUpgradeActivityNew769.resources
                .getString(R.string.error_code_tips)}$code"
            msg.arg1 = newTestFirmwareUpgradeActivityNew769.currentProgress
            msg.arg2 = code
            newTestFirmwareUpgradeActivityNew769.messageHandler.sendMessage(msg)
        }
    }

    /**
     * Treats current as a percentage for the progress bar and shows the times as whole seconds. At
     * 96 or more the bar snaps to 100 and both halves show estimated; below that the text is total
     * over estimated, so 4500 and 9000 ms give "00.04/00.09". %02d only pads, so 100 s or more
     * shows three digits.
     */
    fun onDownloadProgress(current: Long, total: Long, estimated: Long) {
        val mode = DeviceUtils.MODE_ZERO
        val introduceDialog = target as IntroduceDialog
        if (current >= 96L) {
            val progress = (introduceDialog.binding as WindowGameIntroduceVerticalLayoutBinding).progressBar
            progress.progress = 100
            val timeView = (introduceDialog.binding as WindowGameIntroduceVerticalLayoutBinding).timeText
            timeView.text =
                "00." + String.format("%02d", estimated / 1000L) + "/00." + String.format(
                    "%02d",
                    estimated / 1000L
                )
        } else {
            val progress2 = (introduceDialog.binding as WindowGameIntroduceVerticalLayoutBinding).progressBar
            progress2.progress = current.toInt()
            val timeView2 = (introduceDialog.binding as WindowGameIntroduceVerticalLayoutBinding).timeText
            timeView2.text =
                "00." + String.format("%02d", total / 1000L) + "/00." + String.format(
                    "%02d",
                    estimated / 1000L
                )
        }
    }
    /**
     * Copies the input stream into the file through a 64 KiB byte array borrowed from the
     * ArrayPool held as target. It returns true only when every read chunk was written and the
     * stream closed without error; an IOException returns false and logs only when debug logging
     * is enabled for the StreamEncoder tag. The input stream stays open for the caller to close.
     */
    fun encodeStream(data: Any, file: File, options: Options): Boolean {
        val data = data as InputStream
        val pool = target as ArrayPool
        val buffer = pool.get(
            65536,
            ByteArray::class.java
        )
        var output: OutputStream? = null
        var success = false
        try {
            output = java.io.FileOutputStream(file)
            while (true) {
                val read = data.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
            }
            // Closing inside the try means a failure while closing also counts as a failed copy,
            // leaving success false.
            output.close()
            success = true
        } catch (e: java.io.IOException) {
            if (android.util.Log.isLoggable("StreamEncoder", android.util.Log.DEBUG)) {
                android.util.Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // The second close covers the exception path, and closing an already closed
            // FileOutputStream has no effect; the buffer goes back to the pool on every path.
            if (output != null) {
                try { output.close() } catch (ignored: java.io.IOException) {}
            }
            pool.put(buffer)
        }
        return success
    }

    /**
     * Bridges a Retrofit failure into the suspended caller by resuming the continuation held as
     * target with the exception.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    /**
     * Reports the erase start as a text line without completing the stream, so onEraseFailed or
     * later events can still follow.
     */
    fun onEraseStart() {
        val e = target as ObservableEmitter<String>
        e.onNext("erase start!\r\n")
    }

    /**
     * Each committed dead-band change is sent to the device through the fragment.
     */
    override fun commitChange() {
        (target as RockerDeadBandFragment).sendDeadZoneData()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Kind 1 ignores taps that isFastClick reports as too quick. Items of type 17 or 18 pass
        // the clicked view id to CustomFragment.handleItemChildClick, and any other type opens
        // AddGameActivity.
        when (kind) {
            1 -> {
                if (!StringUtils.isFastClick()) {
                    val id = view.id
                    val fragment = target as CustomFragment
                    val multiItemEntity =
                        fragment.gameAdapter.data[position] as MultiItemEntity
                    if (multiItemEntity.itemType == 17) {
                        CustomFragment.handleItemChildClick(
                            fragment,
                            position,
                            id,
                            multiItemEntity
                        )
                    } else if (multiItemEntity.itemType == 18) {
                        CustomFragment.handleItemChildClick(
                            fragment,
                            position,
                            id,
                            multiItemEntity
                        )
                    } else {
                        (fragment.getActivity() as MainActivity)
                            .navigateTo(AddGameActivity::class.java)
                    }
                }
            }
            // Kind 27 loads the stored AppListBean whose id comes from
            // AppInstalledActivity.appList, so that row must exist. It then rewrites the row with
            // the tapped app's package and name, keeps the stored preset data, sets the flags
            // shown here, posts the bean and an update string, and finishes the screen.
            27 -> {
                val savedBean = LitePal.find(
                    AppListBean::class.java,
                    AppInstalledActivity.appList.getId()
                )
                val activity2 = target as AppInstalledActivity
                val appListBean = activity2.adapter.getItem(position) as AppListBean
                val contentValues = ContentValues()
                contentValues.put("packageName", appListBean.getPackageName())
                contentValues.put("appName", appListBean.getAppName())
                contentValues.put("isAddPreset", false)
                contentValues.put("presetData", savedBean.getPresetData())
                contentValues.put("isCustomInstalledApp", true)
                contentValues.put("isFromPresetTransmission", false)
                savedBean.getPresetData()
                val mode = DeviceUtils.MODE_ZERO
                LitePal.update(
                    AppListBean::class.java,
                    contentValues,
                    AppInstalledActivity.appList.getId()
                )
                DeviceUtils.postEvent(appListBean)
                DeviceUtils.postEvent("upDateCustomListByAppInstalled")
                activity2.finish()
            }
            else -> {
                // The default branch assumes the adapter's items and the dialog's items share
                // positions. It records the selection, clears isNew on every item and sets it on
                // the tapped one, so exactly one item is marked, then refreshes the adapter and
                // loads help for the item's name.
                val settingItemBean = adapter.getItem(position) as SettingItemBean
                val modeSettingsDialog = target as ModeSettingsDialog
                modeSettingsDialog.selectedItem = settingItemBean
                val iterator = modeSettingsDialog.items.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as SettingItemBean).isNew = false
                }
                (modeSettingsDialog.items[position] as SettingItemBean).isNew = true
                modeSettingsDialog.adapter.updateSelection(modeSettingsDialog.items as List<SettingItemBean>, position)
                modeSettingsDialog.loadHelpUrl(modeSettingsDialog.selectedItem.name)
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Kind 3 passes the tapped introduction in a Bundle under "appContent", saves a read-state
        // record with its content, a read flag and its create date, refreshes the list, and opens
        // the details screen.
        if (kind == 3) {
            val defaultValue = FunctionIntroductionActivity.DEFAULT_VALUE
            val activity = target as FunctionIntroductionActivity
            val bundle = Bundle()
            val introductionList = activity.introductionList
            bundle.putSerializable("appContent", introductionList[position] as Serializable)
            val bean = FunctionIntroductionReadStateBean()
            bean.setContent((introductionList[position] as AppIntroductionListBean.DataBean).getContent())
            bean.setReadCurrentItem(true)
            bean.setFunctionDate((introductionList[position] as AppIntroductionListBean.DataBean).getCreate_date())
            bean.save()
            activity.introductionAdapter.notifyDataSetChanged()
            activity.navigateTo(FunctionIntroductionDetailsActivity::class.java, bundle)
            return
        }
        // Any other kind toggles the tapped projection option by id and clears the rest; an empty
        // or null list does nothing.
        val activity2 = target as ProjectionSettingsActivity
        val data = activity2.adapter.data
        if (data != null && data.size > 0) {
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                val screenAdapterSettingBean = iterator.next()
                if (screenAdapterSettingBean.getId() == data[position].getId()) {
                    screenAdapterSettingBean.setSelected(!screenAdapterSettingBean.isSelected())
                } else {
                    screenAdapterSettingBean.setSelected(false)
                }
            }
            activity2.adapter.notifyDataSetChanged()
            // Records the last selected index in settingItems. When nothing is selected,
            // selectedPosition keeps its old value, so tapping item 0 twice still leaves position
            // 0 and mode 1.
            for (i in activity2.settingItems.indices) {
                if ((activity2.settingItems[i] as ScreenAdapterSettingBean).isSelected()) {
                    activity2.selectedPosition = i
                }
            }
            // Position 0 selects projection mode 1 and any other position selects mode 2, before
            // the change is announced on the event bus.
            if (activity2.selectedPosition == 0) {
                ProjectionManager.getInstance().projectionMode = 1
            } else {
                ProjectionManager.getInstance().projectionMode = 2
            }
            val projectionMode = ProjectionManager.getInstance().projectionMode
            val mode = DeviceUtils.MODE_ZERO
            DeviceUtils.postEvent("changeProjectionSettingsData")
        }
    }

    /**
     * With a two-part update (updateNum 2) whose counter is 1 on entry, success starts downloading
     * the second file. Otherwise the progress button is set to 100 and a success message is sent
     * to the handler.
     */
    override fun onSuccess() {
        val mode = DeviceUtils.MODE_ZERO
        val newTestFirmwareUpgradeActivityNew769 = target as NewTestFirmwareUpgradeActivityNew769
        if (newTestFirmwareUpgradeActivityNew769.updateNum == 2 && newTestFirmwareUpgradeActivityNew769.updateCount == 1) {
            newTestFirmwareUpgradeActivityNew769.downloadFile(
                202601,
                newTestFirmwareUpgradeActivityNew769.tempPath760a
            )
        } else {
            val progressBar = (newTestFirmwareUpgradeActivityNew769.binding as ActivityFirmwareUpgrade769Binding).progressButton
            progressBar.progress = 100
            val msg = Message()
            msg.what = 202101
            msg.obj =
                newTestFirmwareUpgradeActivityNew769.resources.getString(R.string.upgrade_success)
            msg.arg1 = 100
            newTestFirmwareUpgradeActivityNew769.messageHandler.sendMessage(msg)
        }
        // The counter advances on both paths, so the same success call never starts the second
        // download twice.
        newTestFirmwareUpgradeActivityNew769.updateCount++
    }

    /**
     * A 2xx raw response resumes the continuation with the body, which can be null; any other
     * status, such as 404, resumes it with an HttpException wrapping the response.
     */
    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>
    ) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            (target as CancellableContinuation<Any?>).resumeWith(Result.success(response.body()))
        } else {
            (target as CancellableContinuation<Any?>).resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onSeekStart(bar: SeekBar) {
    }

    /** The restart notice's cancel button closes the screen like its confirm (kind 10). */
    override fun onAction() {
        onConfirm()
    }
}
