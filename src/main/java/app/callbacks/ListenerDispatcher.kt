/*
 * Routes callbacks from many UI, dialog, network and image-loading interfaces into one class: the
 * integer kind picks the behaviour, and target is the object each branch acts on. Each method
 * either switches on kind or ignores it, then casts target to the activity, fragment, widget,
 * presenter, queue or cache that branch expects. A dispatcher whose kind does not match its
 * target's type therefore fails with ClassCastException on first use. Most branches read state
 * from the target, change it, and pass follow-up work to helpers such as TaskDispatcher,
 * OfficialPresetLoader or ActionDispatcher. The hold-to-step slider keeps its timer and repeating
 * flag on its CustomSeekBarAddSub target; onHold starts them and onDismiss stops them.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.bean.AppHelpInfoListBean
import com.qx.shootingplus.bean.AppListBean
import com.qx.shootingplus.bean.OfficialGamePresetDataBean
import com.qx.shootingplus.bean.PermissionRequestItemBean
import com.qx.shootingplus.bean.entities.CollectPresetEntity
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog
import com.qx.shootingplus.gamepad.dialog.KeyAnimationView
import com.qx.shootingplus.gamepad.dialog.SetupPressGunWidget
import com.qx.shootingplus.protocol.CommonAdvancedKeyView
import com.qx.shootingplus.protocol.service.MyBluetoothService
import com.qx.shootingplus.ui.AddGameActivity
import com.qx.shootingplus.ui.IntelligentCustomerActivity
import com.qx.shootingplus.ui.MainActivity
import com.qx.shootingplus.ui.PermissionRequestActivity
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity
import com.qx.shootingplus.ui.ProblemTutorialSearchActivity
import com.qx.shootingplus.ui.fragment.MyGameFragment
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment
import com.qx.shootingplus.ui.setting.UploadPresetActivity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity763
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity
import com.qx.shootingplus.ui.view.CustomSeekBarAddSub
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.ActivityPermissionRequestBinding
import com.qx.shootingplusv5application.databinding.FragmentRockerDeadbandBinding
import app.callbacks2.TaskDispatcher
import app.callbacks2.TimerCallbackTask
import app.ui.listener.SeekBarCallback
import app.ui.listener.ValueListener
import app.ui.listener.ItemActionCallback
import app.dialog.PromptDialog
import app.dialog.DialogCallback
import app.dialog.Presenter
import app.dialog.PermissionPurposeWindow
import app.dialog.ChoiceDialog
import app.tutorial2.DialogConfirmListener
import app.tutorial2.FirmwarePresenter
import app.tutorial2.SettingPresenter
import app.tutorial2.OfficialPresetLoader
import app.tutorial2.HelpInfoPresenter
import app.presenter.ErrorReporter
import app.callback.VersionInfoCallback
import app.gamepad.dialog.GpSetupClickListener
import app.gamepad.dialog.PresetSaveDialog
import app.gamepad.dialog.SwitchSupplier
import app.gamepad.dialog.JoystickSetupPopup
import app.dispatch3.DeviceUtils
import app.dispatch3.StringUtils
import android.util.Log
import app.actions.ActionDispatcher
import app.base.RequestHelper
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.util.Util
import io.reactivex.functions.Consumer
import java.io.InputStream
import java.util.Queue
import java.util.function.Supplier
import app.game.GameSelectionManager
import app.list.item.MultiItemWrapper
import app.list.item.AddGameItem
import app.list.item.AppListItem
import app.list.item.ArrivedMessageEntity
import keymap.KeyLayoutUtils
import java.util.ArrayDeque
import java.util.Locale
import java.util.Timer

class ListenerDispatcher(val kind: Int, @JvmField val target: Any) :
    OnItemChildClickListener, SeekBarCallback, ValueListener,
    Presenter, DialogCallback, ItemActionCallback,
    ModelLoaderFactory<GlideUrl, InputStream>, Consumer<Any?>, Supplier<Any> {

    /**
     * Lets callers pass only a kind. The constructor builds the default target for it: a
     * GifHeaderParser queue, a nested dispatcher, or a GlideUrl model cache of size 500.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            // Kind 21 pairs with recycle, which casts target to Queue<GifHeaderParser>; the queue
            // starts with capacity 0 and grows as parsers are offered back.
            21 -> Util.createQueue<GifHeaderParser>(0)
            // Kind 16 targets another dispatcher of kind 15; every other kind holds the url cache
            // that build hands to HttpGlideUrlLoader.
            16 -> ListenerDispatcher(15)
            else -> ModelCache<GlideUrl, GlideUrl>(500L)
        }
    )

    /**
     * Starts a firmware upgrade for the chosen value, or asks first. Kind 4 drives
     * FirmwareUpgradeActivity763, kind 6 NewTestFirmwareUpgradeActivity769, and every other kind
     * OtaFirmwareUpgradeActivity766. When the firmware info's is_pop_tip equals 1, a warning
     * PromptDialog holds the upgrade back. Its owner is a TaskDispatcher that carries the value
     * and the tags 1, 6 or 8.
     */
    override fun onValueChange(value: Int) {
        when (kind) {
            4 -> (target as FirmwareUpgradeActivity763).apply {
                // The tip text follows the default locale. Locale.toString() gives "zh_CN" for
                // Simplified Chinese in China, or "zh_CN_#Hans" when a script is set, and both
                // contain the test string. Every other locale gets the _en variant.
                if (latestFwInfo.getIs_pop_tip() == 1) {
                    val publicDialog = PromptDialog(
                        this,
                        FirmwareUpgradeActivity763.appContext.getString(R.string.warning),
                        if (Locale.getDefault().toString().contains("zh_CN")) latestFwInfo.getSpecial_tip() else latestFwInfo.getSpecial_tip_en()
                    )
                    this.tipDialog = publicDialog
                    // The dialog does not start the upgrade itself. The value travels inside this
                    // TaskDispatcher, tagged 1 for this activity, and the dialog's owner decides
                    // what happens next.
                    publicDialog.owner = TaskDispatcher(value, 1, this@ListenerDispatcher)
                    publicDialog.show()
                } else {
                    // With no tip required, the upgrade starts right away with the same value that
                    // would otherwise wait behind the dialog.
                    FirmwareUpgradeActivity763.startUpgrade(this, value)
                }
            }

            6 -> (target as NewTestFirmwareUpgradeActivity769).apply {
                // The safe call makes a null latestFwInfo compare as null == 1, which is false.
                // Missing firmware info therefore skips the warning and goes straight to
                // handleUpgradeAction.
                if (latestFwInfo?.getIs_pop_tip() == 1) {
                    val publicDialog = PromptDialog(
                        this,
                        this.getString(R.string.warning),
                        if (Locale.getDefault().toString().contains("zh_CN")) latestFwInfo.getSpecial_tip() else latestFwInfo.getSpecial_tip_en()
                    )
                    this.tipDialog = publicDialog
                    // Same hand-off as kind 4, but tagged 6 so the owner can tell which activity
                    // the pending value belongs to.
                    publicDialog.owner = TaskDispatcher(value, 6, this@ListenerDispatcher)
                    publicDialog.show()
                } else {
                    NewTestFirmwareUpgradeActivity769.handleUpgradeAction(this, value)
                }
            }

            else -> (target as OtaFirmwareUpgradeActivity766).apply {
                // Here the info comes from firmwareInfo and the dialog is stored in promptDialog,
                // not tipDialog. The pending value is tagged 8.
                if (firmwareInfo.getIs_pop_tip() == 1) {
                    val publicDialog = PromptDialog(
                        this,
                        getString(R.string.warning),
                        if (Locale.getDefault().toString().contains("zh_CN")) firmwareInfo.getSpecial_tip() else firmwareInfo.getSpecial_tip_en()
                    )
                    this.promptDialog = publicDialog
                    publicDialog.owner = TaskDispatcher(value, 8, this@ListenerDispatcher)
                    publicDialog.show()
                } else {
                    OtaFirmwareUpgradeActivity766.handleUpdateState(this, value)
                }
            }
        }
    }

    private fun onStartTouch(seekBar: SeekBar?) {}
    private fun onStopTouch(seekBar: SeekBar?) {}
    private fun onChangeTouch(seekBar: SeekBar?) {}

    /**
     * No kind reacts when a drag begins. Only the end of a drag and each value change do any work.
     */
    override fun onSeekStart(seekBar: SeekBar?) {}

    /**
     * Only kind 1 reacts to the end of a drag: it clears the fragment's isSaving flag. Every other
     * kind ignores the event.
     */
    override fun onSeekStop(seekBar: SeekBar?) {
        when (kind) {
            1 -> (target as RockerDeadBandFragment).isSaving = false
        }
    }

    /**
     * Kind 12 shows the value as the popup's delay text. Kind 1 updates the right stick's Y dead
     * zone. Every other kind sets the press-gun widget's horizontal speed.
     */
    override fun onSeekValue(value: Int) {
        when (kind) {
            12 -> (target as JoystickSetupPopup).delayText.text = "" + value
            1 -> (target as RockerDeadBandFragment).apply {
                // A slider whose max is 100 counts in the dead zone's own unit; any other max
                // counts in steps of 10, so progress 7 shows and stores 70.
                if ((binding as FragmentRockerDeadbandBinding).joystick2YBar.max == 100) {
                    (binding as FragmentRockerDeadbandBinding).joystick2YText.text = "" + value
                    // The stored Y dead zone and the displayed text must stay equal.
                    joystick2YDeadZone = value
                    // In the 0–100 mode the X dead zone is the X bar's raw progress. Both axes
                    // then reach updateRightDeathZone in the same unit as the stored Y value.
                    val joystick2XDeadZone =
                        (binding as FragmentRockerDeadbandBinding).joystick2XBar.progress
                    (binding as FragmentRockerDeadbandBinding).handleView.updateRightDeathZone(
                        joystick2XDeadZone,
                        joystick2YDeadZone
                    )
                } else {
                    // 设置Y轴死区
                    (binding as FragmentRockerDeadbandBinding).joystick2YText.text = "" + value * 10
                    // The X bar's progress is scaled by 10 below as well, so both axes stay in the
                    // same unit. For example, X progress 4 and Y progress 7 pass 40 and 70 to the
                    // handle view.
                    joystick2YDeadZone = value * 10
                    // 更新摇杆显示坐标
                    val joystick2XDeadZone =
                        (binding as FragmentRockerDeadbandBinding).joystick2XBar.progress * 10
                    (binding as FragmentRockerDeadbandBinding).handleView.updateRightDeathZone(
                        joystick2XDeadZone,
                        joystick2YDeadZone
                    )
                }
            }

            else -> (target as SetupPressGunWidget).apply {
                // The speed is stored on the widget before the label is built from it. For value
                // 35 the label reads the speed title, a space, then 35.
                horizontalSpeed = value
                binding.sixthLabel.text = "${getResources().getText(R.string.usage_bind_sensor_speed_title)} ${horizontalSpeed}"
            }
        }
    }

    /**
     * Kind 8 closes the OTA tips dialog, posts FINISH_SETTING and finishes the activity. Every
     * other kind rebuilds the dialog's current key as a cycle key and applies the key selection.
     */
    override fun onAction() {
        when (kind) {
            8 -> (target as OtaFirmwareUpgradeActivity769).apply {
                tipsDialog.dismiss()
                DeviceUtils.postEvent("FINISH_SETTING")
                finish()
            }

            else -> (target as GpSetupClickListener).apply {
                // keyList is replaced with what removeKeyCodeMatches returns for the current key.
                // A rebuilt entry for that key is appended further down.
                dialog.keyList = KeyLayoutUtils.removeKeyCodeMatches(dialog.keyList as ArrayList<CommonAdvancedKeyView>, dialog.currentKey)
                // Only keys left of half of gunValues[0] get the animation view, the explanatory
                // dialog and the disabled flag. For example, with gunValues[0] at 2000, a key at
                // x1 400 takes this branch and one at 1200 skips it.
                if (dialog.currentKey.x1 < dialog.gunValues[0] / 2) {
                    // Any earlier animation view is hidden in GpSetupDialog.keyContainer and
                    // dropped before a new one is made. Without this, two views would exist for
                    // the same key.
                    if (dialog.currentKey.keyAnimationView != null) {
                        dialog.currentKey.keyAnimationView.setKeyVisibility(
                            GpSetupDialog.keyContainer,
                            View.GONE
                        )
                        dialog.currentKey.keyAnimationView = null
                    }
                    // The new animation view is placed at the key's own x1 and y1.
                    dialog.currentKey.keyAnimationView = KeyAnimationView(
                        dialog.context,
                        dialog.currentKey.x1,
                        dialog.currentKey.y1
                    )
                    // The message dialog opens with its buttons hidden. Its primary and secondary
                    // actions are SwitchSupplier kinds 4 and 5.
                    val pgd = PresetSaveDialog(dialog.context)
                    pgd.hideButton()
                    val primary = SwitchSupplier(4)
                    pgd.secondary = SwitchSupplier(5)
                    pgd.primary = primary
                    pgd.showMessage(
                        dialog.context.resources.getString(R.string.gp_gun_down_key_bind_desc)
                    )
                    // The key is disabled here, and that flag is copied onto the new cycle-key
                    // entry further down.
                    dialog.currentKey.keyEnabled = false
                }
                val keys = dialog.keyList
                // The new entry takes its cycle, strength, speed and exclusive settings from the
                // press-gun widget. It is built while currentKey still has its old name, because
                // the rename happens after this call.
                val myKeyData = KeyLayoutUtils.createCycleKeyView(
                    dialog.context,
                    dialog.currentKey.keyCode,
                    dialog.currentKey.name,
                    dialog.currentKey.x1,
                    dialog.currentKey.y1,
                    dialog.pressGunWidget.progressCycle,
                    dialog.pressGunWidget.progressStrength,
                    dialog.pressGunWidget.curCommonAdvancedKeyView.let { if (it == null) "-1" else it.name },
                    dialog.pressGunWidget.getSpeed(),
                    dialog.keyName,
                    dialog.keyTypeByte,
                    dialog.pressGunWidget.exclusive
                )
                // Copying the animation view and the enabled flag keeps the new entry consistent
                // with the branch above. Keys on the right keep the current key's existing values.
                myKeyData.keyAnimationView = dialog.currentKey.keyAnimationView
                myKeyData.keyEnabled = dialog.currentKey.keyEnabled
                keys.add(myKeyData)
                // The rename affects only currentKey. The entry already added to keys keeps the
                // name it was built with.
                dialog.currentKey.name = dialog.macroName
                val gamepadConfig = dialog.editor
                val currentKeys = dialog.keyList
                val keyCode = dialog.currentKey.keyCode
                val bindSensorFlag = dialog.bindSensorFlag
                val keyCount = dialog.keyCount
                dialog.currentKey.x1
                dialog.currentKey.y1
                // The editor receives the updated list together with the current key's code, the
                // sensor-binding flag and the key count.
                gamepadConfig.applyKeySelection(
                    currentKeys,
                    keyCode,
                    bindSensorFlag,
                    keyCount,
                    dialog.currentKey
                )
            }
        }
    }

    /**
     * The parameter is untyped, so each kind casts it to the type it expects. Kinds 17 and 18 and
     * the default expect a Throwable, and kind 19 expects an AppHelpInfoListBean response.
     */
    override fun accept(throwable: Any?) {
        when (kind) {
            17 -> {
                (throwable as Throwable).message
                DeviceUtils.MODE_ZERO
                // On an error, only a NewTestFirmwareUpgradeActivity769 is reset. The is-check
                // also rules out null, and presenters with any other activity do nothing.
                val activity = (target as FirmwarePresenter).activity
                if (activity != null && activity is NewTestFirmwareUpgradeActivity769) {
                    activity.reset()
                }
            }

            19 -> {
                (throwable as AppHelpInfoListBean)
                // A response code of 1000 fills the search results. Any other code only dismisses
                // the loading indicator and leaves the list as it was.
                val code = throwable.getCode()
                target as HelpInfoPresenter
                if (code == 1000) {
                    val callback = target.view
                    // A null view means the screen is gone, so the response is dropped without
                    // touching any list.
                    if (callback != null) {
                        val tViewVideoListBeans = callback as ProblemTutorialSearchActivity
                        tViewVideoListBeans.dismissLoading()
                        val mHelpList = tViewVideoListBeans.helpList
                        if (!mHelpList.isEmpty()) {
                            mHelpList.clear()
                        }
                        // The list is cleared first, so the results replace the old ones instead
                        // of being appended to them. The adapter is then given the same list
                        // instance.
                        mHelpList.addAll(throwable.getData())
                        tViewVideoListBeans.helpAdapter.setList(mHelpList)
                    }
                } else {
                    val callback = target.view
                    if (callback != null) {
                        val tViewVideoListBeans = callback as ProblemTutorialSearchActivity
                        tViewVideoListBeans.dismissLoading()
                    }
                    throwable.getCode()
                    DeviceUtils.MODE_ZERO
                }
            }

            18 -> {
                (throwable as Throwable)
                // Kind 18 ignores the error's content and calls ErrorReporter.report.
                target as ErrorReporter
                ErrorReporter.report()
            }

            else -> {
                // The default kind logs the error under the tag "SettingPresenter". It then
                // dismisses the presenter's view when one is attached, and a null view is skipped.
                val e = throwable as Throwable
                Log.e("SettingPresenter", "accept: throwable-$e")
                val settingPresenter = target as SettingPresenter
                if (settingPresenter.view != null) (settingPresenter.view as VersionInfoCallback).dismiss()
            }
        }
    }

    /**
     * Ignores kind. Always posts FINISH_SETTING before finishing the OTA activity, the same steps
     * as the kind-8 onAction branch without closing a dialog.
     */
    override fun onCancel() {
        DeviceUtils.postEvent("FINISH_SETTING")
        (target as OtaFirmwareUpgradeActivity769).finish()
    }

    fun onOtaStatusMsg(status: Int, msg: String?) {
        // The status line goes to standard output through println, not to the Android log.
        val log = "onOTAStatusMsg $msg  $status "
        println(log)
        val activity = target as FirmwareUpgradeActivityUSB
        // Status 1 means success; any other status shows the message. Both run on the UI thread
        // because this callback may arrive on another thread.
        if (status == 1) {
            activity.runOnUiThread { activity.startUpgrade(1) }
        } else {
            activity.runOnUiThread { MyApplication.showToast(msg) }
        }
    }

    /**
     * Ends a press-and-hold. The timer is cancelled and the flag cleared first, so no repeated
     * step from onHold runs after the final value is committed once.
     */
    override fun onDismiss() {
        with(target as CustomSeekBarAddSub) {
            repeatTimer.cancel()
            isRepeating = false
            val dataChangeedListener = saveDataListener
            dataChangeedListener?.commitChange()
        }
    }

    /**
     * A press already marked isLongPressing returns at once. This keeps a second timer from
     * starting alongside a running one.
     */
    override fun onHold() {
        with(target as CustomSeekBarAddSub) {
            if (isLongPressing) return@with
            isRepeating = true
            // 启动定时器，重复减少滑块值
            repeatTimer = Timer("sub", false)
            // The task fires 60 ms after the press and then every 60 ms, about 16 steps per second
            // until onDismiss cancels it.
            repeatTimer.schedule(TimerCallbackTask(2, this@ListenerDispatcher), 60L, 60L)
        }
    }

    /**
     * A single tap steps the value down by defaultSpeed, but only while progress is above
     * minValue.
     */
    override fun onClick() {
        with(target as CustomSeekBarAddSub) {
            val curProgress = progress
            if (curProgress > minValue) {
                val newProgress = curProgress - defaultSpeed
                progress = newProgress
                // The SeekBar counts from zero, so its position is the value minus minValue. For
                // example, minValue 10, progress 25 and defaultSpeed 5 give progress 20 and a bar
                // position of 10.
                seekBar.setProgress(newProgress - minValue)
                val dataChangeedListener = saveDataListener
                dataChangeedListener?.commitChange()
            }
        }
    }

    override fun onItemChildClick(p0: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        when (kind) {
            // Kind 0 handles the game list. Item type 16 holds official presets, 18 added games
            // and 19 the add-game entry, and anything else is treated as an AppListItem.
            0 -> {
                val id = v.id
                val fragment = target as MyGameFragment
                // Clicks are read from the fragment's gameAdapter, not from the adapter passed in
                // as p0.
                val d = fragment.gameAdapter.data[pos] as MultiItemEntity
                val itemType = d.itemType
                if (itemType == 16) {
                    // Launching is blocked by a fast double tap, by a missing overlay permission,
                    // or when the device's connection state is not 1. Each case stops with a
                    // dialog or a toast.
                    if (id == R.id.btn_game && !StringUtils.isDoubleClickFaster()) {
                        if (!DeviceUtils.canDrawOverlays(fragment.context)) {
                            val activity = fragment.activity
                            val dialog = ChoiceDialog(activity, 0)
                            // The ChoiceDialog asks for the overlay permission. The return skips
                            // every later check, so nothing is launched until permission is
                            // granted.
                            dialog.callback = DialogConfirmListener(activity, dialog, 2)
                            dialog.show()
                            return
                        }
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo()
                                .getConnectionState() != 1
                        ) {
                            MyApplication.showToast(
                                fragment.getString(R.string.connect_device_tips)
                            )
                            return
                        }
                        val addGameDB = (d as MultiItemWrapper).bean
                        val pkgname = addGameDB.getPkgname()
                        val context = fragment.context
                        // An exception from the package lookup, including a null context hitting
                        // !!, counts as not installed.
                        val installed = try {
                            context!!.packageManager.getLaunchIntentForPackage(pkgname) != null
                        } catch (e: Exception) {
                            false
                        }
                        // An app that is not installed gets a toast with its name plus the install
                        // text, and the app store opens for its package instead of selecting the
                        // preset.
                        if (!installed) {
                            MyApplication.showToast(
                                StringBuilder().append(addGameDB.getName()).append(
                                    MyApplication.instance.getString(
                                        R.string.install_content
                                    )
                                )
                                    .toString()
                            )
                            StringUtils.openAppStore(fragment.activity, pkgname)
                            return
                        }
                        // The preset is applied, marked as not user-added, and recorded as the
                        // selected game.
                        MyGameFragment.onPresetSelected(fragment, addGameDB)
                        addGameDB.setCustomAddGame(false)
                        val selectionManager = GameSelectionManager.getInstance()
                        addGameDB.getName()
                        DeviceUtils.MODE_ZERO
                        selectionManager.selectedGame = addGameDB
                    }
                    // This check runs even after a btn_game click has been handled. The star and
                    // download taps are separate child views of the same item.
                    if (id == R.id.tv_star_count) {
                        // The loadingGameList flag blocks repeated star taps until the request
                        // clears it.
                        if (!fragment.loadingGameList) {
                            val officialOpt =
                                fragment.gameList[pos] as OfficialGamePresetDataBean
                            val presenter = fragment.presenter
                            val gameId = officialOpt.getGameId()
                            // The item's current collect status is sent unchanged. Toggling and
                            // handling the result are left to the TaskDispatcher for kind 17 and
                            // the ActionDispatcher for kind 23.
                            val isCollectStatus = officialOpt.getIs_collect_status()
                            val collectEntity = CollectPresetEntity()
                            val params = CollectPresetEntity.ParamsBean()
                            params.setGameId(gameId)
                            params.setIs_collect_status(isCollectStatus)
                            collectEntity.setParams(params)
                            collectEntity.setType(0)
                            val appInfo = CollectPresetEntity.AppInfoBean()
                            appInfo.setAppVersion("v3.2.93.439")
                            appInfo.setResolution(MyApplication.getPhone().getResolution())
                            appInfo.setImei(MyApplication.getPhone().getImei())
                            collectEntity.setAppInfo(appInfo)
                            DeviceUtils.MODE_ZERO
                            presenter.observeResponse(RequestHelper.getApiService().collectPreset(collectEntity))
                                .subscribe(TaskDispatcher(pos, 17, presenter), app.dispatch5.ActionDispatcher(23, presenter))
                            fragment.loadingGameList = true
                        }
                    } else if (id == R.id.tv_download_count) {
                        val appListBeanDB = (d as MultiItemWrapper).bean
                        // A download tap on an app that is already installed does nothing.
                        // Otherwise the preset is selected, but only while the device is
                        // connected.
                        if (!appListBeanDB.isInstalledApp()) {
                            if (MyApplication.instance.gameDeviceBean.getDeviceInfo()
                                    .getConnectionState() != 1
                            ) {
                                MyApplication.showToast(
                                    fragment.getString(R.string.connect_device_tips)
                                )
                            } else {
                                MyGameFragment.onPresetSelected(fragment, appListBeanDB)
                                appListBeanDB.setCustomAddGame(false)
                                val selectionManager = GameSelectionManager.getInstance()
                                appListBeanDB.getName()
                                DeviceUtils.MODE_ZERO
                                selectionManager.selectedGame = appListBeanDB
                            }
                        }
                    }
                } else if (id == R.id.btn_game) {
                    // For items other than type 16, a game tap runs the same overlay and
                    // connection checks before branching on the item type.
                    if (!StringUtils.isDoubleClickFaster()) {
                        if (!DeviceUtils.canDrawOverlays(fragment.context)) {
                            val activity = fragment.activity
                            val dialog = ChoiceDialog(activity, 0)
                            dialog.callback = DialogConfirmListener(activity, dialog, 2)
                            dialog.show()
                        } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo()
                                .getConnectionState() != 1
                        ) {
                            MyApplication.showToast(
                                fragment.getString(R.string.connect_device_tips)
                            )
                        } else if (itemType == 18) {
                            val addGameDB = (d as AddGameItem).presetBean
                            val presetUrl = addGameDB.getPresetUrl()
                            DeviceUtils.MODE_ZERO
                            // A valid preset URL is loaded remotely and the game is marked as not
                            // user-added. Without a URL, the locally stored preset file is used
                            // instead.
                            if (StringUtils.isValidUrl(presetUrl)) {
                                val main = MainActivity.instance
                                fragment.getString(R.string.wait)
                                main.showLoading()
                                val uploader = OfficialPresetLoader(fragment, true)
                                val bean = AppListBean()
                                bean.setPresetData(presetUrl)
                                bean.setPackageName(addGameDB.getPkgname())
                                bean.setMaxKey(addGameDB.getMaxKey())
                                bean.setMaxMacro(addGameDB.getMaxMacro())
                                bean.setMaxMacroPoint(addGameDB.getMaxMacroPoint())
                                uploader.loadMyPreset(bean)
                                addGameDB.setCustomAddGame(false)
                            } else {
                                run presetTransfer@{
                                    // The labelled run block lets an early return skip the
                                    // transfer while still reaching setCustomAddGame and the
                                    // selection below.
                                    if (MyApplication.instance.presetFile.exists()) {
                                        val uploader = OfficialPresetLoader(fragment, true)
                                        val presetFile = MyApplication.instance.presetFile
                                        val pkgname = addGameDB.getPkgname()
                                        val bs = app.collections.KeyMapUtils.readFile(presetFile.absolutePath)
                                        val deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo()
                                        // Only devices in mode 1 check the preset type in byte 4.
                                        // Other modes always go on to the version check.
                                        if (deviceInfo.getDeviceMode() == 1) {
                                            val presetType = bs[4]
                                            // these preset types are not sent when the map version is below 7
                                            if ((presetType.toInt() == 1 || presetType.toInt() == 3) && deviceInfo.getMapVersion() < 7) {
                                                // Leaving here skips only the Bluetooth send. The
                                                // game is still marked as user-added and selected
                                                // afterwards.
                                                return@presetTransfer
                                            }
                                        }
                                        val presetVersion = app.collections.KeyMapUtils.mapVersion().toInt()
                                        // Byte 3 of the file is compared with the current map
                                        // version. On a mismatch the bytes are rebuilt with the
                                        // device's key, macro and macro-point limits, and
                                        // otherwise the file bytes are sent unchanged.
                                        val data = if (bs[3].toInt() != presetVersion) {
                                            val maxKey = deviceInfo.getMaxKey()
                                            val maxMacro = deviceInfo.getMaxMacro()
                                            val maxMacroPoint = deviceInfo.getMaxMacroPoint()
                                            DeviceUtils.buildKeyViews(bs, MyApplication.instance, maxKey, maxMacro, maxMacroPoint)
                                        } else {
                                            bs
                                        }
                                        // When no service handler exists, nothing is sent, no
                                        // follow-up is scheduled and no save data is stored.
                                        if (MyBluetoothService.handler != null) {
                                            val message = Message()
                                            message.what = 202302
                                            message.obj = data
                                            MyBluetoothService.handler.sendMessage(message)
                                            // 1500 ms after the send, the loader's onSuccess runs
                                            // for the package on the handler's thread through
                                            // ActionDispatcher2 kind 23.
                                            MyBluetoothService.handler.postDelayed(
                                                { app.dispatch3.ActionDispatcher2(23, uploader).onSuccess(pkgname) },
                                                1500L
                                            )
                                            // The raw file bytes are stored as save data, even
                                            // when a rebuilt copy was the one sent.
                                            MyApplication.instance.gameDeviceBean.setSaveData(bs)
                                        }
                                    } else {
                                        // Without a preset file the game is just launched when
                                        // installed. Otherwise a toast says it is uninstalled.
                                        val pkgname = addGameDB.getPkgname()
                                        val activity: Context? = fragment.activity
                                        val installed = try {
                                            activity!!.packageManager.getLaunchIntentForPackage(pkgname) != null
                                        } catch (e: Exception) {
                                            false
                                        }
                                        if (installed) {
                                            DeviceUtils.launchAppByPackage(MyApplication.instance, pkgname)
                                        } else {
                                            MyApplication.showToast(fragment.getString(R.string.app_uninstalled_tips))
                                        }
                                    }
                                }
                                addGameDB.setCustomAddGame(true)
                            }
                            val selectionManager = GameSelectionManager.getInstance()
                            addGameDB.getName()
                            DeviceUtils.MODE_ZERO
                            selectionManager.selectedGame = addGameDB
                        } else {
                            val presetDB = (d as AppListItem).data
                            // Both conditions depend on isFromPresetTransmission, so at most one
                            // load runs. An item with empty preset data that did not come from
                            // transmission starts nothing.
                            if (!TextUtils.isEmpty(presetDB.getPresetData()) && !presetDB.isFromPresetTransmission()) {
                                val main = MainActivity.instance
                                fragment.getString(R.string.wait)
                                main.showLoading()
                                OfficialPresetLoader(fragment, true).loadMyPreset(presetDB)
                            }
                            if (presetDB.isFromPresetTransmission()) {
                                val main = MainActivity.instance
                                fragment.getString(R.string.wait)
                                main.showLoading()
                                OfficialPresetLoader(fragment, true).downloadOfficialPreset(presetDB)
                            }
                        }
                    }
                } else if (itemType == 18) {
                    // Taps on other child views of added games go to ActionDispatcher kind 18. Its
                    // bean carries the preset URL only when the URL is valid, so an invalid one is
                    // never passed on.
                    val addGameDB = (d as AddGameItem).presetBean
                    val bean = AppListBean()
                    if (StringUtils.isValidUrl(addGameDB.getPresetUrl())) {
                        bean.setPresetData(addGameDB.getPresetUrl())
                    }
                    ActionDispatcher(pos, 18, 1).dispatch(fragment.activity, id, bean)
                } else if (itemType == 19) {
                    // The add-game entry opens AddGameActivity through the host MainActivity.
                    val main = fragment.activity as MainActivity
                    main.navigateTo(AddGameActivity::class.java)
                } else {
                    // Remaining items are AppListItems, and their child taps go to
                    // ActionDispatcher kind 17 with the item's data.
                    val presetDB = (d as AppListItem).data
                    ActionDispatcher(pos, 17, 1).dispatch(fragment.activity, id, presetDB)
                }
            }

            23 -> {
                val intelligentCustomerActivity = target as IntelligentCustomerActivity
                val messageAdapter = intelligentCustomerActivity.intelligentAdapter
                // A null or empty adapter, or a fast double tap, ignores the click before the list
                // is indexed by pos.
                if (messageAdapter != null && !messageAdapter.data.isEmpty() && !StringUtils.isDoubleClickFaster()) {
                    val arrivedMessageEntity =
                        intelligentCustomerActivity.intelligentAdapter.data[pos] as ArrivedMessageEntity
                    val message = arrivedMessageEntity.message
                    // Only messages with a best reply open details. The reply's fields are copied
                    // one by one into a DataBean, which is passed as the "helpInfo" extra.
                    if (message != null && message.getBestReply() != null) {
                        val bestReply = arrivedMessageEntity.message.getBestReply()
                        val bean = AppHelpInfoListBean.DataBean()
                        bean.setBrand(bestReply.getBrand())
                        bean.setContent_title(bestReply.getContent_title())
                        bean.setCover_image(bestReply.getCover_image())
                        bean.setHelp_id(bestReply.getHelp_id())
                        bean.setLanguage(bestReply.getLanguage())
                        bean.setCreate_date(bestReply.getCreate_date())
                        bean.setCurrentType(bestReply.getCurrentType())
                        bean.setModel(bestReply.getModel())
                        bean.setPlatform(bestReply.getPlatform())
                        bean.setImgtext_web_view(bestReply.getImgtext_web_view())
                        bean.setOrder_num(bestReply.getOrder_num())
                        bean.setQuestion_type(bestReply.getQuestion_type())
                        bean.setReadCurrentItem(bestReply.isReadCurrentItem())
                        bean.setTitle(bestReply.getTitle())
                        bean.setType(bestReply.getType())
                        bean.setUse_type(bestReply.getUse_type())
                        bean.setVideo_pic(bestReply.getVideo_pic())
                        bean.setVideo_url(bestReply.getVideo_url())
                        val intent = Intent(intelligentCustomerActivity, ProblemTutorialDetailsActivity::class.java)
                        intent.putExtra("helpInfo", bean)
                        intelligentCustomerActivity.startActivity(intent)
                    }
                }
            }

            3 -> {
                val aa = v.id
                // Only the select control of a preset row toggles selection. Taps on any other
                // child view are ignored.
                if (aa != R.id.item_cl_preset_select) return
                val uploadPresetActivity = target as UploadPresetActivity
                val d = uploadPresetActivity.adapter.data[pos] as MultiItemEntity
                if (d.itemType == 17) {
                    val isChecked = (d as AppListItem).data.isChecked()
                    (uploadPresetActivity.adapter.data[pos] as AppListItem).data.setChecked(
                        !isChecked
                    )
                    // The view id is passed as a payload, so the adapter can rebind just the
                    // select icon instead of the whole row.
                    uploadPresetActivity.adapter.notifyItemChanged(
                        pos, R.id.item_iv_preset_select
                    )
                } else {
                    val isCheck = (d as AddGameItem).presetBean.isCheck()
                    (uploadPresetActivity.adapter.data[pos] as AddGameItem).presetBean.setCheck(
                        !isCheck
                    )
                    uploadPresetActivity.adapter.notifyItemChanged(
                        pos, R.id.item_iv_preset_select
                    )
                }
                // Select-all is recomputed after every toggle and is true only when each item, of
                // either type, is checked. An empty list leaves the previous isSelectAll value in
                // place.
                val list = uploadPresetActivity.adapter.data
                if (!list.isEmpty()) {
                    var tag = true
                    for (i in list) {
                        if (if (i.itemType == 17) !(i as AppListItem).data.isChecked() else !(i as AddGameItem).presetBean.isCheck(
                            )
                        ) {
                            tag = false
                        }
                    }
                    uploadPresetActivity.isSelectAll = tag
                }
                // The icon refreshes even when the list is empty, so it always reflects
                // isSelectAll.
                uploadPresetActivity.updateSelectAllIcon()
            }

            else -> {
                // The default kind serves the permission list. Each row's flag picks the request,
                // and its state picks between requesting (1) and opening app settings (3).
                val dispatcher = p0.getItem(pos) as PermissionRequestItemBean
                val state = dispatcher.state
                val activity = target as PermissionRequestActivity

                if (state == 1) {
                    when (dispatcher.flag) {
                        "location_info" -> activity.startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            202114
                        )

                        "allow_backend_behavior" -> DeviceUtils.requestIgnoreBatteryOptimization(activity)

                        "suspended_window" -> DeviceUtils.openOverlaySettings(activity, 1234)

                        "position_info" -> DeviceUtils.requestLocationPermission(activity, 202301)

                        "nearby_equipment" -> {
                            // The purpose window is shown at the top of the root view before the
                            // Bluetooth request, so the explanation is on screen while that
                            // request runs.
                            val purposeWindow = PermissionPurposeWindow(activity, 1)
                            activity.popup = purposeWindow
                            purposeWindow.showAtLocation(
                                (activity.binding as ActivityPermissionRequestBinding).root,
                                Gravity.TOP, 0, 0
                            )
                            DeviceUtils.requestBluetoothPermissions(activity, 202302)
                        }

                        "image_storage" -> DeviceUtils.requestStoragePermissions(activity)
                    }
                } else if (state == 3) {
                    // State 3 opens this app's details page in system settings through a
                    // "package:" URI built from the package name. Any other state does nothing.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivityForResult(intent, 202322)
                }
            }
        }
    }

    /**
     * Ignores kind. The target must be a Context, and each call looks up the ConnectivityManager
     * again.
     */
    override fun get(): Any {
        return (target as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Every loader built here shares the target's model cache. This works for any kind whose
     * target is that cache, which by the secondary constructor is every kind except 16 and 21.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
        HttpGlideUrlLoader(target as ModelCache<GlideUrl, GlideUrl>)

    /**
     * The cache belongs to the target and stays alive, so there is nothing to release here.
     */
    override fun teardown() {}

    /**
     * Ignores kind and starts the upgrade on the TestFirmwareUpgradeActivity target without
     * arguments.
     */
    override fun onResult() {
        (target as TestFirmwareUpgradeActivity).startUpgrade()
    }

    @Synchronized
    fun recycle(continuation: GifHeaderParser) {
        continuation.clear()
        (target as Queue<GifHeaderParser>).offer(continuation)
    }
}
