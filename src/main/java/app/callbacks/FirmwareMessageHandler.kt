/*
 * Routes Handler messages for settings screens, firmware-upgrade screens and BLE OTA tools. The
 * kind given at construction picks a branch and the concrete type that target is cast to, and
 * msg.what picks the step inside that branch. The firmware branches share one flow: a
 * download-complete code checks the file against the device, then either starts an upgrader or
 * posts a failure code back to a handler so that a numbered error (1001, 1002, or one carried in
 * obj) is shown. In the 202101 branches, arg1 100 posts finish events and closes the screen.
 * Several branches retry timeouts by re-posting delayed messages, with the retry counters kept on
 * target. State lives on target, on its companion statics (dialogs, image lists) and on the
 * MyApplication device bean, and views are updated directly, so the handler's looper must be the
 * main one.
 */
package app.callbacks

import app.callback2.ActionHandler
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import io.reactivex.schedulers.Schedulers
import app.ota.BleHostManager
import com.example.bluetoothlibrary.model.SearchDevice
import com.qx.blelib.ch9141.CH9141BluetoothManager
import com.qx.blelib.exception.BLELibException
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.bean.ImageBean
import com.qx.shootingplus.ota.BleOtaTool
import com.qx.shootingplus.ota.`NewBleOtaTool$EventMsg`
import com.qx.shootingplus.ota760.`BleOta760Tool$EventMsg`
import com.qx.shootingplus.ota760.Ota760Manager
import com.qx.shootingplus.protocol.service.DfuService
import com.qx.shootingplus.protocol.service.MyBluetoothService
import com.qx.shootingplus.protocol.service.manager.AbnormalUpdateManager
import com.qx.shootingplus.protocol.service.manager.BleCommands
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment
import com.qx.shootingplus.ui.fragment.TriggerDeadBandFragment
import com.qx.shootingplus.ui.setting.AdvancedSettingsActivity
import com.qx.shootingplus.ui.setting.DirectionAttributeActivity
import com.qx.shootingplus.ui.setting.KeyTestActivity
import com.qx.shootingplus.ui.setting.KeyTestByDesignActivity
import com.qx.shootingplus.ui.setting.ModeSettingsActivity
import com.qx.shootingplus.ui.setting.ProblemFeedbackActivity
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingActivity
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingNew1Activity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity763
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewOtaFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity763
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity769
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade763Binding
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade766Binding
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding
import com.qx.shootingplusv5application.databinding.ActivityKeyTestBinding
import com.qx.shootingplusv5application.databinding.ActivityKeyTestByDesignBinding
import app.dialog.ChoiceDialog
import app.dialog.HelpDialog
import app.dialog.PromptDialog
import app.dispatch.ActionDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import app.callbacks2.DismissListener
import app.callbacks2.HelpDialogListener766
import app.callbacks2.HelpDialogListener769
import app.callbacks2.HelpDialogListenerOta766
import app.callbacks2.OtaUpgrade766Observer
import app.callbacks2.OtaUpgrade767HelpListener
import app.callbacks2.OtaUpgrade769HelpListener
import app.callbacks2.OtaUpgradeNew769HelpListener
import app.callbacks2.ResultObserver
import app.callbacks2.TestUpgrade766HelpListener
import app.callbacks2.TestUpgrade766Observer
import app.callbacks2.TestUpgrade769HelpListener
import app.log.Logger
import app.video.BluetoothState
import app.ads.MultiCallback
import app.dispatch3.ChunkSender
import app.dispatch3.DeviceUtils
import app.dispatch3.FirmwareDownloader
import app.dispatch3.FloatingMessageDialog
import app.dispatch3.ScanCallback2
import app.dispatch3.StringUtils

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.Objects

import no.nordicsemi.android.dfu.DfuServiceInitiator

import org.json.JSONException
import org.json.JSONObject

/**
 * kind and target are set once in a constructor and never reassigned. A kind paired with the wrong
 * target type does not fail at construction. It surfaces only as a ClassCastException when the
 * first message for that kind arrives, because every cast happens inside handleMessage.
 */
class FirmwareMessageHandler : Handler {
    /**
     * Values 0 to 28 select a branch in handleMessage. Any other value, including a negative one,
     * falls to the else branch, which treats target as a FloatingMessageDialog.
     */
    val kind: Int
    /**
     * The screen, fragment, tool or dialog that the messages act on. It is typed Any and cast per
     * kind, so the object held here decides which fields and which companion statics each branch
     * reads and writes.
     */
    val target: Any

    /**
     * Uses the no-argument Handler constructor, which binds to the calling thread's Looper. The
     * creating thread must already have a Looper, as the main thread does; otherwise Handler
     * throws at construction.
     */
    constructor(kind: Int, target: Any) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Binds to the given looper, so handleMessage runs on that looper's thread. The argument order
     * differs from the other constructor: target comes first and kind last.
     */
    constructor(target: Any, looper: Looper, kind: Int) : super(looper) {
        this.kind = kind
        this.target = target
    }

    /**
     * Dispatch has two levels: kind picks the owner type, then msg.what picks the step. Many
     * branches call super.handleMessage, but Handler's default does nothing, so it makes no
     * difference whether that call comes before or after the branch body. Codes a branch does not
     * list are ignored without any effect.
     */
    override fun handleMessage(msg: Message) {
        when (kind) {
            0 -> {
                super.handleMessage(msg)
                // Only what 0 acts in this branch. CMD_37 is sent before the isAdded check, so the
                // command still goes out after the fragment has been detached; only the local
                // apply and the toast are skipped.
                if (msg.what == 0) {
                    BleCommands.sendBytes(BleCommands.CMD_37)
                    val handler = target as RockerDeadBandFragment
                    // Fragment.getString needs an attached context. Guarding with isAdded keeps
                    // the dead-zone apply and the toast from running on a detached fragment.
                    if (handler.isAdded) {
                        handler.applyDeadZones()
                        MyApplication.showToast(handler.getString(R.string.successfully_applied))
                    }
                }
            }
            1 -> {
                super.handleMessage(msg)
                when (msg.what) {
                    0 -> {
                        // Same order as kind 0: CMD_37 goes out first, then the trigger dead zone
                        // is applied and the success toast is shown. There is no attachment check
                        // in this branch.
                        BleCommands.sendBytes(BleCommands.CMD_37)
                        val handler1 = target as TriggerDeadBandFragment
                        handler1.applyDeadZone()
                        MyApplication.showToast(handler1.getString(R.string.successfully_applied))
                    }
                    5 -> {
                        if (MyApplication.instance.gameDeviceBean.deviceInfo.deviceMode != 2) {
                            MyApplication.instance.gameDeviceBean.deviceInfo.deviceMode
                        }
                    }
                }
            }
            2 -> {
                super.handleMessage(msg)
                // Both codes share one rule for the loading dialog: it is dismissed only if it
                // exists and is showing, so a reply that arrives after the dialog was closed, or
                // before one was created, leaves the dialog untouched.
                val advancedActivity = target as AdvancedSettingsActivity
                when (msg.what) {
                    0 -> {
                        if (advancedActivity.loadingDialog != null && advancedActivity.loadingDialog!!.isShowing) {
                            advancedActivity.loadingDialog!!.dismiss()
                        }
                        // The device-reset toast appears only while connectionState is non-zero.
                        // With state 0 the dialog is still dismissed, but no success message is
                        // shown.
                        if (MyApplication.instance.gameDeviceBean.deviceInfo.connectionState != 0) {
                            MyApplication.showToast(advancedActivity.getString(R.string.reset_device_success))
                        }
                    }
                    1 -> {
                        if (advancedActivity.loadingDialog != null && advancedActivity.loadingDialog!!.isShowing) {
                            advancedActivity.loadingDialog!!.dismiss()
                        }
                        // what 1 confirms the app-side settings restore. Its toast does not depend
                        // on the connection state.
                        MyApplication.showToast(advancedActivity.getString(R.string.successfully_restored_app_settings))
                    }
                }
            }
            3 -> {
                super.handleMessage(msg)
                val activity = target as DirectionAttributeActivity
                // what 0 closes the loading dialog and confirms the switch. what 1 hands control
                // back to the activity through its run().
                when (msg.what) {
                    0 -> {
                        if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing) {
                            activity.loadingDialog!!.dismiss()
                        }
                        MyApplication.showToast(activity.getString(R.string.switch_successful))
                        MyApplication.instance.gameDeviceBean.deviceInfo.connectionState
                    }
                    1 -> {
                        activity.getString(R.string.wait)
                        activity.run()
                    }
                }
            }
            4 -> {
                super.handleMessage(msg)
                // what 1 recomputes the resting stick positions from the current layout. The stick
                // fields and the four spare fields are first reset to 0, so that if the
                // calculation below is skipped they stay at 0 rather than keeping values from an
                // earlier layout.
                val keyTestActivity = target as KeyTestActivity
                when (msg.what) {
                    1 -> {
                        keyTestActivity.leftStickX = 0
                        keyTestActivity.leftStickY = 0
                        keyTestActivity.rightStickX = 0
                        keyTestActivity.rightStickY = 0
                        keyTestActivity.spareCounter = 0
                        keyTestActivity.spareOffsetO = 0
                        keyTestActivity.spareOffsetP = 0
                        keyTestActivity.spareOffsetQ = 0
                        val loc = IntArray(2) // 用于存储 X 和 Y 坐标
                        val loc2 = IntArray(2) // 用于存储 X 和 Y 坐标
                        val loc3 = IntArray(2) // 用于存储 X 和 Y 坐标
                        // In this calculation keyImages index 16 positions the left stick and
                        // index 17 the right. Their widths and heights are stored in spareCounter,
                        // spareOffsetO, spareOffsetP and spareOffsetQ for the centring below.
                        val views = keyTestActivity.keyImages
                        keyTestActivity.spareCounter = views[16].width
                        keyTestActivity.spareOffsetO = views[16].height
                        keyTestActivity.spareOffsetP = views[17].width
                        keyTestActivity.spareOffsetQ = views[17].height
                        views[16].getLocationInWindow(loc)
                        views[17].getLocationInWindow(loc2)
                        // rootLayout's window position is captured so that its y can be subtracted
                        // from both stick Y values. This turns window coordinates into coordinates
                        // relative to the layout that holds the stick images.
                        keyTestActivity.rootLayout!!.getLocationInWindow(loc3)
                        val leftStickWidth = keyTestActivity.leftStickImage!!.width
                        val leftStickHeight = keyTestActivity.leftStickImage!!.height
                        val rightStickWidth = keyTestActivity.rightStickImage!!.width
                        val rightStickHeight = keyTestActivity.rightStickImage!!.height
                        // Runs only when views[16] reports a non-zero window x. Otherwise the
                        // stick fields keep their reset 0 values, and the stick images, rocker
                        // images and readouts are not touched.
                        if (loc[0] != 0) {
                            // Centring rule: stick x = base x + base width / 2 - stick width / 2.
                            // Example: a base at x=100 with width 80 and a stick 40 wide give 100
                            // + 40 - 20 = 120. Integer division rounds down, so odd sizes can
                            // shift the result by one pixel.
                            keyTestActivity.leftStickX =
                                (loc[0] + keyTestActivity.spareCounter / 2) - leftStickWidth / 2
                            // Y uses the same centring and then subtracts loc3[1]. Example: base y
                            // 500, base height 80, stick height 40 and root y 60 give 500 + 40 -
                            // 20 - 60 = 460.
                            keyTestActivity.leftStickY =
                                (loc[1] + keyTestActivity.spareOffsetO / 2) - leftStickHeight / 2 - loc3[1]
                            keyTestActivity.rightStickX =
                                (loc2[0] + keyTestActivity.spareOffsetP / 2) - rightStickWidth / 2
                            keyTestActivity.rightStickY =
                                (loc2[1] + keyTestActivity.spareOffsetQ / 2) - rightStickHeight / 2 - loc3[1]

                            // 更新摇杆位置
                            keyTestActivity.leftStickImage!!.x =
                                keyTestActivity.leftStickX.toFloat()
                            keyTestActivity.leftStickImage!!.y =
                                keyTestActivity.leftStickY.toFloat()
                            keyTestActivity.rightStickImage!!.x =
                                keyTestActivity.rightStickX.toFloat()
                            keyTestActivity.rightStickImage!!.y =
                                keyTestActivity.rightStickY.toFloat()
                            // The sticks are positioned but hidden. The rocker images on views 10
                            // and 11 and the readouts below show the neutral state instead.
                            keyTestActivity.leftStickImage!!.visibility = View.INVISIBLE
                            keyTestActivity.rightStickImage!!.visibility = View.INVISIBLE
                            views[10].setImageResource(R.mipmap.icon_key_rocker)
                            views[11].setImageResource(R.mipmap.icon_key_rocker)
                            val keyBinding = keyTestActivity.binding as ActivityKeyTestBinding
                            // 128 is written as the neutral reading for both axes of both sticks,
                            // and all eight direction progress bars go to 0, so the readouts match
                            // the centred, hidden stick images.
                            keyBinding.leftStickXText.text = "X:128"
                            keyBinding.leftStickYText.text = "Y:128"
                            keyBinding.leftStickXNegative.progress = 0
                            keyBinding.leftStickXPositive.progress = 0
                            keyBinding.leftStickYNegative.progress = 0
                            keyBinding.leftStickYPositive.progress = 0
                            keyBinding.rightStickXText.text = "X:128"
                            keyBinding.rightStickYText.text = "Y:128"
                            keyBinding.rightStickXNegative.progress = 0
                            keyBinding.rightStickXPositive.progress = 0
                            keyBinding.rightStickYNegative.progress = 0
                            keyBinding.rightStickYPositive.progress = 0
                        }
                    }
                    5 -> {
                        // what 5 acts only for deviceMode 2 or 3. The display mode is cleared
                        // before defaultPacket is fed through processKeyData, so the packet is
                        // rendered in mode 0.
                        if (MyApplication.instance.gameDeviceBean.deviceInfo.deviceMode != 0) {
                            if (MyApplication.instance.gameDeviceBean.deviceInfo.deviceMode == 2 ||
                                MyApplication.instance.gameDeviceBean.deviceInfo.deviceMode == 3
                            ) {
                                keyTestActivity.triggerDisplayMode = 0
                                keyTestActivity.processKeyData(keyTestActivity.defaultPacket)
                            }
                        }
                    }
                }
            }
            5 -> {
                super.handleMessage(msg)
                val test = target as KeyTestByDesignActivity
                when (msg.what) {
                    1 -> {
                        val binding = test.binding as ActivityKeyTestByDesignBinding
                        // originX and originY centre the thumb inside the background. Example: a
                        // 200-pixel background and a 60-pixel thumb give 200/2 - 60/2 = 70. Both
                        // values are computed from the views' current sizes, so they are 0-based
                        // if layout has not happened yet.
                        test.originX =
                            binding.rockerBackground.width / 2 - binding.rockerThumb.width / 2
                        test.originY =
                            binding.rockerBackground.height / 2 - binding.rockerThumb.height / 2

                        // The centre is applied as FrameLayout margins, so rockerThumb must sit in
                        // a FrameLayout or this cast throws. The params are assigned back to the
                        // view so that it lays out again with the new margins.
                        val params = binding.rockerThumb.layoutParams as FrameLayout.LayoutParams
                        params.leftMargin = test.originX
                        params.topMargin = test.originY
                        binding.rockerThumb.layoutParams = params
                        binding.rockerBackground.setBackgroundResource(R.mipmap.icon_key_rocker)
                        binding.rockerThumb.visibility = View.INVISIBLE
                        // A null model code becomes an empty string, so setProduct and the name
                        // checks below never receive null. An empty name matches none of the
                        // listed names.
                        var projectName = ModeSettingsActivity.getDeviceModelCode()
                        if (projectName == null) {
                            projectName = ""
                        }
                        binding.handleView.setProduct(projectName)
                        // For names other than the three listed, llQ36Joy keeps whatever
                        // visibility it already had. The 1281 branch is the only one that hides
                        // it.
                        binding.llQ36ProJoy.visibility = View.GONE
                        // Names "951" and "1321" (either case) show the stick panel llQ36Joy. "1281"
                        // shows the d-pad panel llQ36ProJoy instead. Every other name leaves
                        // llQ36ProJoy hidden.
                        if (projectName.equals("951", ignoreCase = true) || projectName.equals(
                                "1321",
                                ignoreCase = true
                            )
                        ) {
                            binding.llQ36Joy.visibility = View.VISIBLE
                        } else if (projectName == "1281") {
                            binding.llQ36ProJoy.visibility = View.VISIBLE
                            binding.llQ36Joy.visibility = View.GONE
                        }
                    }
                    5 -> {
                        if (MyApplication.instance.gameDeviceBean.deviceInfo.deviceMode != 0) {
                            if (MyApplication.instance.gameDeviceBean.deviceInfo.deviceMode == 2 ||
                                MyApplication.instance.gameDeviceBean.deviceInfo.deviceMode == 3
                            ) {
                                // Same rule as the key-test screen: for deviceMode 2 or 3,
                                // triggerMode is reset to 0 and defaultPacket is replayed through
                                // handleJoystickData.
                                test.triggerMode = 0
                                test.handleJoystickData(test.defaultPacket)
                            }
                        }
                    }
                }
            }
            6 -> {
                super.handleMessage(msg)
                val problemActivity = target as ProblemFeedbackActivity
                when (msg.what) {
                    20230901 -> try {
                        // The success code expects a JSONObject in obj with a url field. getString
                        // throws JSONException when the field is missing, and the catch below
                        // routes that to the failure code.
                        val fileNameData = (msg.obj as JSONObject)
                        val imageUrl = fileNameData.getString("url")
                        // An invalid URL is treated like a parse failure. The failure code is
                        // posted to the activity's handler, not handled inline, so it runs after
                        // this message returns.
                        if (StringUtils.isValid(imageUrl)) {
                            // The new image goes before the add tile, which stays last.
                            ProblemFeedbackActivity.imageAdapter.addData(
                                ProblemFeedbackActivity.imageList.size,
                                ImageBean(imageUrl)
                            )
                            Objects.toString(ProblemFeedbackActivity.imageAdapter)
                            // imageList is appended after the adapter insert, so the insert index
                            // above is the count before this image was added.
                            val imageList = ProblemFeedbackActivity.imageList
                            imageList.add(imageUrl)
                            Objects.toString(imageList)
                            problemActivity.viewModel.uploadFlag.setValue(false)
                            // At five images the trailing adapter item is removed. Example: four
                            // images plus the add tile; the new image goes to index 4, the tile
                            // moves to index 5, the list reaches 5, and item 5, the tile, is
                            // dropped, leaving no way to add a sixth.
                            if (imageList.size == 5) {
                                ProblemFeedbackActivity.imageAdapter.remove(5)
                            }
                            // The whole adapter is refreshed once, after the insert and any
                            // removal, rather than after each change.
                            ProblemFeedbackActivity.imageAdapter.notifyDataSetChanged()
                        } else {
                            problemActivity.handler.sendEmptyMessage(20230902)
                        }
                    } catch (e: JSONException) {
                        problemActivity.handler.sendEmptyMessage(20230902)
                    }
                    20230902 -> {
                        // Failure clears uploadFlag just as success does, so the upload indicator
                        // stops either way, and then shows a fixed toast.
                        problemActivity.viewModel.uploadFlag.setValue(false)
                        MyApplication.showToast("图片上传失败")
                    }
                }
            }
            7 -> {
                super.handleMessage(msg)
                // Same two steps as kind 3 for this screen: what 0 dismisses the dialog and
                // confirms the switch, and what 1 calls the activity's run().
                val activity = target as ScreenAdapterSettingActivity
                when (msg.what) {
                    0 -> {
                        if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing) {
                            activity.loadingDialog!!.dismiss()
                        }
                        MyApplication.showToast(activity.getString(R.string.switch_successful))
                        MyApplication.instance.gameDeviceBean.deviceInfo.connectionState
                    }
                    1 -> {
                        activity.getString(R.string.wait)
                        activity.run()
                    }
                }
            }
            8 -> {
                super.handleMessage(msg)
                // Same steps as kind 7, plus what 2, which dismisses the loading dialog and
                // reports a settings restore instead of a switch.
                val settingNew1Activity = target as ScreenAdapterSettingNew1Activity
                when (msg.what) {
                    0 -> {
                        if (settingNew1Activity.loadingDialog != null && settingNew1Activity.loadingDialog!!.isShowing) {
                            settingNew1Activity.loadingDialog!!.dismiss()
                        }
                        MyApplication.showToast(settingNew1Activity.getString(R.string.switch_successful))
                        MyApplication.instance.gameDeviceBean.deviceInfo.connectionState
                    }
                    1 -> {
                        settingNew1Activity.getString(R.string.wait)
                        settingNew1Activity.run()
                    }
                    2 -> {
                        if (settingNew1Activity.loadingDialog != null && settingNew1Activity.loadingDialog!!.isShowing) {
                            settingNew1Activity.loadingDialog!!.dismiss()
                        }
                        MyApplication.showToast(settingNew1Activity.getString(R.string.restore_settings_successfully))
                    }
                }
            }
            9 -> {
                // abortCmd is read up front but sent only on the two failures that also stop the
                // transfer: bucket resend exhaustion and mode-switch exhaustion.
                val command = BleOtaTool.abortCmd
                val otaTool = target as BleOtaTool
                // The timeout codes 202502 to 202505 each resend their query and re-arm their own
                // timer up to three times, tracked by a counter on the tool. Counters 0, 1 and 2
                // resend; at 3 the timer is cancelled and onError2 reports the stage.
                when (msg.what) {
                    // Bucket timeout: up to three resends go through the tool's resendBuckData
                    // event, then the transfer is aborted and onError2(1) reports it. Unlike the
                    // other codes, this branch does not re-post 202501 itself.
                    202501 -> if (otaTool.retryToSendNextBuckCount < 3) {
                        BleOtaTool.logMessage("------重新发送上一个Buck数据   timeOutNum:" + otaTool.retryToSendNextBuckCount)
                        otaTool.handleEvent(`NewBleOtaTool$EventMsg`(otaTool, "resendBuckData"))
                        otaTool.retryToSendNextBuckCount++
                    } else {
                        BleOtaTool.sendCommand(command)
                        otaTool.callback.onError2(1)
                    }
                    202502 -> if (otaTool.protocolRetryCount < 3) {
                        // Removing 202502 before re-posting keeps at most one protocol-version
                        // timer pending, so an earlier timer cannot double the retry rate.
                        BleOtaTool.handler.removeMessages(202502)
                        BleOtaTool.sendCommand(BleOtaTool.protocolVersionCmd)
                        BleOtaTool.logMessage("------重新获取协议版本号0xBA,0x10----timeout" + otaTool.protocolRetryCount)
                        // Re-armed with a 2000 ms delay. The loop ends only when 202502 is removed
                        // or when protocolRetryCount reaches 3.
                        BleOtaTool.handler.sendEmptyMessageDelayed(202502, 2000)
                        otaTool.protocolRetryCount++
                    } else {
                        BleOtaTool.handler.removeMessages(202502)
                        // The error codes separate the stages: 1003 protocol version, 1004 bucket
                        // size, 1005 work mode, and 1 for a bucket or mode-switch failure.
                        otaTool.callback.onError2(1003)
                    }
                    // The bucket-size query uses the same three-retry, 2000 ms pattern and ends in
                    // 1004.
                    202503 -> if (otaTool.buckSizeRetryCount < 3) {
                        BleOtaTool.handler.removeMessages(202503)
                        BleOtaTool.sendCommand(BleOtaTool.getBuckSizeCmd)
                        BleOtaTool.logMessage("------重新获取buckSize:0xBA, 0x11----timeout" + otaTool.buckSizeRetryCount)
                        BleOtaTool.handler.sendEmptyMessageDelayed(202503, 2000)
                        otaTool.buckSizeRetryCount++
                    } else {
                        BleOtaTool.handler.removeMessages(202503)
                        otaTool.callback.onError2(1004)
                    }
                    // The work-mode query uses the same pattern and ends in 1005.
                    202504 -> if (otaTool.workModeRetryCount < 3) {
                        BleOtaTool.handler.removeMessages(202504)
                        BleOtaTool.logMessage("------获取设备工作模式:0xBA, 0x12")
                        BleOtaTool.sendCommand(BleOtaTool.getWorkModeCmd)
                        BleOtaTool.handler.sendEmptyMessageDelayed(202504, 2000)
                        otaTool.workModeRetryCount++
                    } else {
                        BleOtaTool.handler.removeMessages(202504)
                        otaTool.callback.onError2(1005)
                    }
                    // The mode switch re-arms after 1000 ms instead of 2000. When its retries are
                    // exhausted, it also sends abortCmd before reporting 1.
                    202505 -> if (otaTool.modeSwitchRetry < 3) {
                        BleOtaTool.handler.removeMessages(202505)
                        BleOtaTool.sendCommand(BleOtaTool.switchModeCmd)
                        BleOtaTool.handler.sendEmptyMessageDelayed(202505, 1000)
                        otaTool.modeSwitchRetry++
                    } else {
                        BleOtaTool.handler.removeMessages(202505)
                        BleOtaTool.sendCommand(command)
                        otaTool.callback.onError2(1)
                    }
                }
                super.handleMessage(msg)
            }
            10 -> {
                val manager = target as Ota760Manager
                // what 101 is handled by the else-if below. It resends the current bucket through
                // manager.handleMessage up to three times, counted by resendCount, and then
                // reports 1009 through l.
                if (msg.what != 101) {
                    when (msg.what) {
                        // The error code depends on connectionState: state 0 gives 1010, any other
                        // state gives 1009.
                        202601 -> if (MyApplication.instance.gameDeviceBean.deviceInfo.connectionState == 0) {
                            manager.l.onError(1010)
                        } else {
                            manager.l.onError(1009)
                        }
                        // The start command is chosen by isTest (2 for a test image, 1 for an
                        // upgrade). It is retried up to three times, then error 1003 is reported.
                        202602 -> if (manager.sentCount < 3) {
                            Ota760Manager.sendBytes(app.collections.Ota760Frames.startCommand(if (!manager.isTest) 1 else 2))
                            manager.sentCount++
                        } else {
                            manager.l.onError(1003)
                        }
                        // recvCount counts resends of the payload setup. This branch does not
                        // re-post 202603, so further tries depend on another timeout message
                        // arriving.
                        202603 -> if (manager.recvCount < 3) {
                            // An imageType of 2 always uses testImage. Otherwise imageMode selects
                            // secondImage (mode 0) or firstImage.
                            val image = if (manager.imageType == 2) manager.testImage else if (manager.imageMode == 0) manager.secondImage else manager.firstImage
                            // The write is re-sent with payloadSize - 6 and the selected image's
                            // length. After three tries, error 1004 is reported.
                            Ota760Manager.sendBytes(app.collections.Ota760Frames.payloadSetupCommand(manager.payloadSize - 6, image.length))
                            manager.recvCount++
                        } else {
                            manager.l.onError(1004)
                        }
                        202604 -> {
                            // Any pending bucket-resend message (101) on the manager's
                            // firmwareMessageHandler is removed before 1010 is reported, so no
                            // resend runs after the failure has been reported.
                            manager.firmwareMessageHandler.removeMessages(101)
                            manager.l.onError(1010)
                        }
                    }
                } else if (manager.resendCount < 3) {
                    // The resend goes through the manager's own event path with resendBuckData.
                    // resendCount is incremented after the call.
                    manager.handleMessage(`BleOta760Tool$EventMsg`(manager, "resendBuckData"))
                    manager.resendCount++
                } else {
                    manager.l.onError(1009)
                }
                super.handleMessage(msg)
            }
            11 -> {
                val fu = target as FirmwareUpgradeActivity
                // what 1 and what 3 both dismiss the static progressDialog and differ only in
                // their toast. what 4 starts the update.
                when (msg.what) {
                    1 -> {
                        MyApplication.showToast(fu.getString(R.string.fw_ready_upgrade))
                        if (FirmwareUpgradeActivity.progressDialog != null && FirmwareUpgradeActivity.progressDialog!!.isShowing)
                            FirmwareUpgradeActivity.progressDialog!!.dismiss()
                    }
                    3 -> {
                        MyApplication.showToast(fu.getString(R.string.fw_upgrade_not_ready))
                        if (FirmwareUpgradeActivity.progressDialog != null && FirmwareUpgradeActivity.progressDialog!!.isShowing)
                            FirmwareUpgradeActivity.progressDialog!!.dismiss()
                    }
                    4 -> {
                        // what 4 starts a Nordic DFU update of currDevice with the activity's zip.
                        // No bond is kept, and a packet-receipt notification is requested every 10
                        // packets, so the transfer is paced by the device's acknowledgements.
                        fu.dfuInitiator = DfuServiceInitiator(MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address)
                            .setDeviceName("Smart Lock")
                            .setKeepBond(false)
                            .setPacketsReceiptNotificationsEnabled(true)
                            .setPacketsReceiptNotificationsValue(10)
                        // Enables the buttonless service for Secure DFU, which lets the library
                        // move the running firmware into bootloader mode without a button press.
                        fu.dfuInitiator.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                        fu.dfuInitiator.setZip(fu.zipFile)
                        // The notification channel is created before start, because the DFU
                        // service posts a notification that needs a channel on newer Android
                        // releases.
                        DfuServiceInitiator.createDfuNotificationChannel(FirmwareUpgradeActivity.appContext)
                        fu.dfuInitiator.start(FirmwareUpgradeActivity.appContext, DfuService::class.java)
                    }
                }
            }
            12 -> {
                val fu = target as FirmwareUpgradeActivity763
                when (msg.what) {
                    // 906 is the success path: the progress button is greyed, the finish and
                    // success events are posted, and the activity closes.
                    906 -> {
                        (fu.binding as ActivityFirmwareUpgrade763Binding).progressButton.setBackgroundColor(fu.getColor(R.color.color_1a))
                        DeviceUtils.postEvent("FINISH_SETTING")
                        DeviceUtils.postEvent("FW_UPDATE_SUCCESS")
                        fu.finish()
                    }
                    907 -> {
                        // Readiness is checked with idCheck, the context, 8176, the downloaded
                        // path and the device pid and vid. A false result posts 908 through
                        // handlerB, which toasts and returns the screen to idle.
                        if (StringUtils.checkFirmwareReady(
                                fu.firmwareInfo.idCheck,
                                fu.context,
                                8176,
                                fu.firmwarePath,
                                MyApplication.instance.gameDeviceBean.deviceInfo.devicePid,
                                MyApplication.instance.gameDeviceBean.deviceInfo.deviceVid
                            )
                        ) {
                            MyApplication.showToast(fu.context.resources.getString(R.string.fw_ready_upgrade))
                            if (FirmwareUpgradeActivity763.progressDialog != null && FirmwareUpgradeActivity763.progressDialog!!.isShowing)
                                FirmwareUpgradeActivity763.progressDialog!!.dismiss()
                            // Everything after the ready toast depends on bluetoothService. With a
                            // null service the dialog is dismissed and nothing else happens.
                            val service = fu.bluetoothService
                            if (service != null) {
                                // A single zero byte is written, then the characteristics whose
                                // UUIDs match uuidA or uuidB are read. continue skips the uuidB
                                // comparison once uuidA has matched.
                                service.writeBytes(byteArrayOf(0x00.toByte()))
                                if (MyBluetoothService.getServices() != null) {
                                    for (gattService in MyBluetoothService.getServices()) {
                                        for (gattCharacteristic in gattService.characteristics) {
                                            val uuid = gattCharacteristic.uuid.toString()
                                            if (uuid == fu.uuidA.toString()) {
                                                MyBluetoothService.readCharacteristic(gattCharacteristic)
                                                continue
                                            }
                                            if (uuid == fu.uuidB.toString()) {
                                                MyBluetoothService.readCharacteristic(gattCharacteristic)
                                            }
                                        }
                                    }
                                }
                                val firmwarePath = fu.firmwarePath
                                // header is replaced by a fresh 16-byte buffer before each read,
                                // so values from an earlier file cannot reach the version texts.
                                fu.header = ByteArray(0x10)
                                try {
                                    val file = File(firmwarePath)
                                    val fis = FileInputStream(file)
                                    // A file whose available() count is 16 bytes or less is
                                    // rejected silently: the stream is closed and the handler
                                    // returns with no toast. An IOException also returns without a
                                    // message.
                                    if (fis.available() <= 0x10) {
                                        fis.close()
                                        return
                                    }
                                    fis.read(fu.header, 0, 0x10)
                                    fis.close()
                                } catch (e: IOException) {
                                    e.toString()
                                    return
                                }
                                val imageIdentity = ByteArray(4)
                                // Bytes 8 to 11 of the header form the image identity. The file is
                                // accepted only when all four equal 66 or all four equal 83.
                                System.arraycopy(fu.header, 8, imageIdentity, 0, 4)
                                String.format("%02X ", imageIdentity[0])
                                String.format("%02X ", imageIdentity[1])
                                String.format("%02X ", imageIdentity[2])
                                String.format("%02X", imageIdentity[3])
                                if (imageIdentity[0].toInt() == 66 && imageIdentity[1].toInt() == 66 && imageIdentity[2].toInt() == 66 && imageIdentity[3].toInt() == 66 ||
                                    imageIdentity[0].toInt() == 83 && imageIdentity[1].toInt() == 83 && imageIdentity[2].toInt() == 83 && imageIdentity[3].toInt() == 83
                                ) {
                                    val binding = fu.binding as ActivityFirmwareUpgrade763Binding
                                    // Versions are shown high byte first: header[5] then
                                    // header[4]. Example: header[4]=0x03 and header[5]=0x01 give
                                    // "0103". The new version uses header[15] then header[14] in
                                    // the same way.
                                    val version = StringBuilder(5)
                                        .append(String.format("%02X", fu.header[5]))
                                        .append(String.format("%02X", fu.header[4]))
                                    binding.tvVersion.text = version.toString()
                                    val newVersion = StringBuilder(5)
                                        .append(String.format("%02X", fu.header[15]))
                                        .append(String.format("%02X", fu.header[14]))
                                    binding.fourthText.text = newVersion.toString()
                                    // The progress button is enabled only after both version texts
                                    // are set. The return skips the rejection toast below.
                                    if (!binding.progressButton.getIsTouch()) binding.progressButton.setIsTouch(true)
                                    return
                                }
                                // Reached when the identity bytes match neither pattern. The
                                // header buffer keeps the values just read, but no version text
                                // changes.
                                Toast.makeText(fu.context, "not a correct bin", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            fu.handlerB.sendEmptyMessage(908)
                        }
                    }
                    908 -> {
                        MyApplication.showToast(fu.context.resources.getString(R.string.fw_upgrade_not_ready))
                        fu.showIdle()
                    }
                }
            }
            // Kind 13 and kinds 15 to 28 delegate to the private methods below, one per owner
            // type. Each of those methods casts target itself.
            13 -> handleFirmware766(msg)
            14 -> {
                val fu = target as FirmwareUpgradeActivity769
                when (msg.what) {
                    202101 -> {
                        // 202101 is the upgrade result. arg1 100 means success; any other arg1
                        // means failure, with an error code carried in obj as text.
                        if (msg.arg1 == 100) {
                            (fu.binding as ActivityFirmwareUpgrade769Binding).progressButton.setIsTouch(true)
                            DeviceUtils.postEvent("FW_UPDATE_SUCCESS")
                            DeviceUtils.postEvent("FINISH_SETTING")
                            DeviceUtils.MODE_ONE = 1
                            fu.finish()
                        } else {
                            val errorMsg = msg.obj.toString()
                            // Error "0" opens a help dialog whose listener and dismiss listener
                            // are bound to this activity. "1006" offers a restart through a choice
                            // dialog. Any other code is shown with its number appended.
                            if (errorMsg == "0") {
                                val dialog = HelpDialog(fu)
                                dialog.listener = HelpDialogListener769(fu, dialog)
                                dialog.setOnDismissListener(DismissListener(1, fu))
                                dialog.show()
                            } else if (errorMsg == "1006") {
                                val errorTips = fu.getString(R.string.restart_the_app_tips)
                                // updateTask is created once and reused. Its button texts are
                                // reset each time, and a showing instance is dismissed before
                                // show, so repeated 1006 errors do not stack dialogs.
                                if (fu.updateTask == null) {
                                    fu.updateTask = ChoiceDialog(fu, fu.getString(R.string.dialog_tips), errorTips, false)
                                }
                                fu.updateTask!!.setButtonTexts(fu.getString(R.string.cancel), fu.getString(R.string.sure))
                                if (fu.updateTask!!.isShowing) {
                                    fu.updateTask!!.dismiss()
                                }
                                val restartDialog = fu.updateTask!!
                                // The action button runs localeCode; the close button dismisses.
                                restartDialog.localeCode = app.dispatch3.CallbackDispatcher(6, fu)
                                restartDialog.show()
                            } else {
                                FirmwareUpgradeActivity769.startConfirm(
                                    fu,
                                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                                            fu.getString(R.string.error_code_tips) + msg.obj.toString()
                                )
                            }
                        }
                    }
                    202102 -> {
                        // 202102 runs after the download. address is currDevice's address, which
                        // checkFileMac receives with false as its fourth argument. The
                        // abnormal-update check only changes which address is logged.
                        val address = MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address
                        Logger.i("固件升级-下载文件成功-连接时，设置的bluetoothDevice-macAddress-" + address + ";扫描获取固件信息的macAddress-")
                        if (AbnormalUpdateManager.INSTANCE.isAbnormal()) {
                            Logger.i("固件升级-下载文件成功-固件升级要判断状态-macAddress-" + AbnormalUpdateManager.INSTANCE.oatDevice.address)
                        } else {
                            Logger.i("固件升级-下载文件成功-固件升级不判断状态-macAddress-" + MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address)
                        }
                        val idCheck = fu.firmwareInfo.idCheck
                        Logger.i("固件升级-主控件-DOWN_LOAD_FILES_SUCCESS-address-检测mac完成")
                        // On a passing check the next step depends on updateNum and isUpdating.
                        // updateNum 2 while updating starts the upgrade directly; otherwise the
                        // loading dialog is closed and a handleUpgradeChoice argument is picked
                        // from the firmware info that is present.
                        if (StringUtils.checkFileMac(fu.tempPath, idCheck, fu.firmwarePath, false, address)) {
                            if (fu.updateNum == 2 && fu.isUpdating) {
                                Logger.i("固件升级-主控件准备升级")
                                fu.startUpgrade()
                            } else {
                                Logger.i("固件升级-副控件准备升级")
                                if (FirmwareUpgradeActivity769.loadingDialog != null && FirmwareUpgradeActivity769.loadingDialog!!.isShowing)
                                    FirmwareUpgradeActivity769.loadingDialog!!.dismiss()
                                // Host info wins for both updateNum 1 and 2. Example: updateNum 1
                                // with hostFwInfo null and deviceFwInfo set gives choice 1;
                                // updateNum 2 with hostFwInfo null shows the latest-version toast.
                                if (fu.updateNum == 2 && fu.hostFwInfo != null) {
                                    FirmwareUpgradeActivity769.handleUpgradeChoice(fu, 2)
                                } else if (fu.updateNum == 1 && fu.hostFwInfo != null) {
                                    FirmwareUpgradeActivity769.handleUpgradeChoice(fu, 2)
                                } else if (fu.updateNum == 1 && fu.deviceFwInfo != null) {
                                    FirmwareUpgradeActivity769.handleUpgradeChoice(fu, 1)
                                } else {
                                    MyApplication.showToast(fu.getString(R.string.is_latest_version))
                                }
                            }
                            // The temp file is deleted once the check passes, whichever sub-branch
                            // ran.
                            fu.deleteIfExists(fu.tempPath)
                        } else {
                            // A failed check deletes both the temp file and the target file, then
                            // posts 202106, which shows error 1002.
                            fu.deleteIfExists(fu.tempPath)
                            fu.deleteIfExists(fu.firmwarePath)
                            fu.handler.sendEmptyMessage(202106)
                        }
                    }
                    202103 -> {
                        // 202103 is the download failure and is shown as error 1001.
                        FirmwareUpgradeActivity769.startConfirm(
                            fu,
                            fu.getString(R.string.firmware_upgrade_failed) + "\n\n" + fu.getString(R.string.error_code_tips) + "1001"
                        )
                    }
                    202104 -> {
                        // 202104 checks again using hostFwInfo's idCheck, the connected
                        // bluetoothDevice's address and true as the fourth argument. A failed
                        // check does nothing further in this branch.
                        val idCheck = fu.hostFwInfo.idCheck
                        val address = fu.bluetoothDevice.address
                        if (StringUtils.checkFileMac(fu.tempPath, idCheck, fu.firmwarePath, true, address)) {
                            // 升级前删除临时文件
                            fu.deleteIfExists(fu.tempPath)
                            // updater is configured with the save directory and the autoCheck flag
                            // before the upgrade of the checked image starts.
                            fu.updater.setSaveDir(fu.updateDir)
                            fu.updater.setAutoCheck(fu.autoCheck)
                            fu.updater.upgrade(fu.firmwarePath, fu.bluetoothDevice)
                        }
                    }
                    202106 -> {
                        FirmwareUpgradeActivity769.startConfirm(
                            fu,
                            fu.getString(R.string.firmware_upgrade_failed) + "\n\n" + fu.getString(R.string.error_code_tips) + "1002"
                        )
                    }
                }
            }
            15 -> handleUsbFirmware(msg)
            16 -> handleNewFirmware769(msg)
            17 -> handleNewOtaFirmware769(msg)
            18 -> handleNewTestFirmware769(msg)
            19 -> handleNewTestFirmwareNew769(msg)
            20 -> handleOtaFirmware766(msg)
            21 -> handleOtaFirmware767(msg)
            22 -> handleOtaFirmware769(msg)
            23 -> handleOtaFirmwareNew769(msg)
            24 -> handleTestFirmware(msg)
            25 -> handleTestFirmware763(msg)
            26 -> handleTestFirmware766(msg)
            27 -> handleTestFirmware769(msg)
            28 -> handleDeviceScan(msg)
            else -> {
                // Any other kind treats target as a FloatingMessageDialog, and only what 0
                // dismisses it.
                if (msg.what == 0) {
                    (target as FloatingMessageDialog).dismiss()
                }
            }
        }
    }

    /**
     * Handles FirmwareUpgradeActivity766: result dialogs, the readiness check, hex or bin image
     * conversion, the scan start, config packet setup with a timed resend loop, and chunk
     * streaming, all keyed by msg.what.
     */
    private fun handleFirmware766(msg: Message) {
        super.handleMessage(msg)
        val fu = target as FirmwareUpgradeActivity766
        when (msg.what) {
            202101 -> {
                if (msg.arg1 == 100) {
                    MyApplication.showToast(msg.obj.toString())
                    (fu.binding as ActivityFirmwareUpgrade766Binding).progressButton.setIsTouch(true)
                    DeviceUtils.postEvent("FINISH_SETTING")
                    fu.finish()
                } else {
                    // Failure reuses the static updateListener HelpDialog, which is created on the
                    // first failure. Its listener and dismiss listener are replaced each time so
                    // that they refer to the current activity.
                    if (FirmwareUpgradeActivity766.updateListener == null) {
                        FirmwareUpgradeActivity766.updateListener = HelpDialog(fu)
                    }
                    val dialog = FirmwareUpgradeActivity766.updateListener!!
                    dialog.listener = HelpDialogListener766(fu)
                    dialog.setOnDismissListener(DismissListener(0, fu))
                    FirmwareUpgradeActivity766.updateListener!!.show()
                }
            }
            202102 -> {
                // vid is passed before pid here, with the value 7. On failure the firmware file is
                // deleted and 202103 toasts and resets the view.
                if (StringUtils.checkFirmwareReady(
                        fu.firmwareInfo.idCheck,
                        fu.activityRef,
                        7,
                        fu.firmwarePath,
                        MyApplication.instance.gameDeviceBean.deviceInfo.deviceVid,
                        MyApplication.instance.gameDeviceBean.deviceInfo.devicePid
                    )
                ) {
                    MyApplication.showToast(fu.activityRef.resources.getString(R.string.fw_ready_upgrade))
                    if (FirmwareUpgradeActivity766.progressDialog != null && FirmwareUpgradeActivity766.progressDialog!!.isShowing)
                        FirmwareUpgradeActivity766.progressDialog!!.dismiss()
                } else {
                    // The file is deleted only if it exists. 202103 is posted rather than run
                    // inline, so it runs after this message returns.
                    val file = File(fu.firmwarePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    fu.handler.sendEmptyMessage(202103)
                }
            }
            202103 -> {
                MyApplication.showToast(fu.activityRef.resources.getString(R.string.fw_upgrade_not_ready))
                fu.resetView()
            }
            202105 -> {
                fu.resetView()
            }
            202106 -> {
                // 202106 shows the static progressDialog, which must already exist. In deviceMode
                // 0 it then asks the presenter to query device info; in any other mode it reports
                // firmware info with false.
                FirmwareUpgradeActivity766.progressDialog!!.show()
                if (MyApplication.instance.gameDeviceBean.deviceInfo.deviceMode == 0) {
                    fu.presenter23.queryDeviceInfo()
                } else {
                    fu.presenter23.reportFirmwareInfo(false)
                }
            }
            202107 -> {
                try {
                    CH9141BluetoothManager.getInstance()
                    throw BLELibException("Application is null, do you invoke method CH9141BluetoothManager\$init() first?")
                } catch (e: BLELibException) {
                    e.printStackTrace()
                    val bluetoothDevice = msg.obj as BluetoothDevice
                    try {
                        val hostManager = BleHostManager.getInstance()
                        val address = bluetoothDevice.address
                        synchronized(hostManager) {
                            if (!TextUtils.isEmpty(address) && BluetoothAdapter.checkBluetoothAddress(address)) {
                                throw BLELibException("BleHostManager is null, do you invoke method CH9141OTAManager\$init() first?")
                            }
                            throw BLELibException("MAC address is invalid")
                        }
                    } catch (e1: BLELibException) {
                        e1.printStackTrace()
                    }
                }
            }
            202108 -> {
                val file = File(fu.firmwarePath)
                // The image kind is taken from the file. Hex images go to BluetoothState(11) and
                // bin images to ActionHandler with packetSize and 1. Both run on the io scheduler
                // and deliver on the main thread to ResultObserver with 0 or 1; a file of neither
                // kind starts nothing.
                if (app.collections.KeyMapUtils.isHexImage(file)) {
                    val binTask = BluetoothState(11, fu, file)
                    Observable.create(binTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultObserver(0, fu))
                } else if (app.collections.KeyMapUtils.isBinImage(file)) {
                    val packageSize = fu.packetSize
                    String.format(Locale.getDefault(), "bin文件擦除地址：0x%x", packageSize)
                    val action = ActionHandler(fu, file, packageSize, 1)
                    Observable.create(action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultObserver(1, fu))
                }
            }
            202110 -> {
                // The scan starts only with an adapter that is present and enabled. A
                // BLELibException from the manager is printed and the scan is skipped.
                if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    try {
                        CH9141BluetoothManager.getInstance().startBleScan(fu.bleCallback)
                    } catch (e: BLELibException) {
                        e.printStackTrace()
                    }
                } else {
                    MyApplication.showToast("请先打开蓝牙")
                }
            }
            202112 -> {
                // 202112 builds the OTA config. otaFile is parsed from the header bytes in obj,
                // dataBuffer is read from the firmware file, and validateImageHeader checks one
                // against the other.
                fu.otaFile = DeviceUtils.parseImageHeader(msg.obj as ByteArray)
                fu.dataBuffer = DeviceUtils.readImageFile(File(fu.firmwarePath))
                val imageSize = fu.dataBuffer!!.capacity()
                DeviceUtils.validateImageHeader(fu.otaFile!!, fu.dataBuffer!!)
                val blockSize = fu.otaFile!!.blockSize
                // blockCount rounds up. Example: imageSize 10000 with blockSize 4096 gives (4095 +
                // 10000) / 4096 = 3. A blockSize of 0 would throw ArithmeticException.
                val blockCount = (blockSize - 1 + imageSize) / blockSize
                val packetSize = fu.packetSize
                // packetCount uses integer division. Example: imageSize 10000 and packetSize 20
                // give 10020 / 16 = 626.
                val packetCount = (imageSize + packetSize) / 16
                val configBytes = DeviceUtils.buildConfigPacket(packetSize, blockCount, packetCount)
                // Only a successful write starts the resend loop: retryCount is reset, a freshly
                // built copy of the config is posted as 202115 after 5000 ms, and the progress bar
                // returns to 0. A failed write only shows a toast.
                if (fu.bluetoothService!!.write(configBytes)) {
                    fu.retryCount = 0
                    val reConfigMsg = Message()
                    reConfigMsg.what = 202115
                    reConfigMsg.obj = DeviceUtils.buildConfigPacket(fu.packetSize, blockCount, packetCount)
                    fu.handler.sendMessageDelayed(reConfigMsg, 5000)
                    (fu.binding as ActivityFirmwareUpgrade766Binding).progressButton.setProgress(0)
                } else {
                    MyApplication.showToast("init UUID fail try again")
                }
            }
            202113 -> {
                // Any 202115 still queued on this handler is removed before the chunks start, so
                // the config is not sent again in the middle of the transfer.
                removeMessages(202115)
                // ChunkSender streams dataBuffer using updateMtu and packetSize through
                // bluetoothService, and reports through MultiCallback(4, fu). start() begins the
                // transfer.
                val cst = ChunkSender(
                    fu.dataBuffer,
                    MultiCallback(4, fu),
                    MyApplication.instance.gameDeviceBean.updateMtu,
                    fu.packetSize,
                    fu.bluetoothService
                )
                cst.start()
            }
            202115 -> {
                // Together with the reset to 0 in 202112, this allows at most five resends, one
                // every 5000 ms. The sixth message shows a toast and ends the loop.
                fu.retryCount++
                if (fu.retryCount > 5) {
                    MyApplication.showToast("init UUID fail try again")
                    return
                }
                // The next resend is scheduled only if this write succeeds. A failed write ends
                // the loop without a toast.
                if (fu.bluetoothService!!.write(msg.obj as ByteArray)) {
                    val nextMsg = Message()
                    nextMsg.what = 202115
                    nextMsg.obj = msg.obj as ByteArray
                    fu.handler.sendMessageDelayed(nextMsg, 5000)
                }
            }
        }
    }

    /**
     * USB variant. 202102 resets the progress button when the download path and file pass
     * validation; 202103 reports not-ready and resets the screen.
     */
    private fun handleUsbFirmware(msg: Message) {
        val fu = target as FirmwareUpgradeActivityUSB
        when (msg.what) {
            202102 -> {
                Logger.i("固件升级-USB ---主控件准备升级")
                // An invalid path is reported as already on the latest version. The checking
                // dialog is dismissed afterwards in every case.
                if (StringUtils.isValid(fu.downLoadFilePath)) {
                    if (StringUtils.isFileValid(fu.downLoadFilePath)) {
                        (fu.binding as ActivityFirmwareUpgrade769Binding).progressButton.setProgress(0)
                    }
                } else {
                    MyApplication.showToast(fu.getString(R.string.is_latest_version))
                }
                if (fu.mCheckingDialog.isShowing) {
                    fu.mCheckingDialog.dismiss()
                }
            }
            202103 -> {
                MyApplication.showToast(fu.getString(R.string.fw_upgrade_not_ready))
                fu.reset()
            }
        }
    }

    /**
     * Handles NewFirmwareUpgradeActivity769, which holds two upgraders: ota760Upgrader for the
     * test image and the A/B image pair, and otaUpgrader for a single OTA file.
     */
    private fun handleNewFirmware769(msg: Message) {
        val fu = target as NewFirmwareUpgradeActivity769
        when (msg.what) {
            202101 -> {
                if (msg.arg1 == 100) {
                    MyApplication.showToast(msg.obj.toString())
                    (fu.binding as ActivityFirmwareUpgrade769Binding).progressButton.setIsTouch(true)
                    DeviceUtils.postEvent("FW_UPDATE_SUCCESS")
                    DeviceUtils.postEvent("FINISH_SETTING")
                    DeviceUtils.MODE_ONE = 1
                    fu.finish()
                } else {
                    NewFirmwareUpgradeActivity769.showTipsDialog(
                        fu,
                        fu.getString(R.string.firmware_upgrade_failed) + "\n\n"
                                + fu.getString(R.string.error_code_tips) + msg.obj.toString()
                    )
                }
            }
            202102 -> {
                // 下载文件成功
                StringUtils.isDownloadReady()
                // When isDownloadReady is true, the temp file is read as a test image and passed
                // to ota760Upgrader.startTest with updateMtu. The return skips the address check
                // below.
                if (StringUtils.isDownloadReady()) {
                    MyApplication.showToast(fu.getString(R.string.fw_ready_upgrade))
                    val dialog = NewFirmwareUpgradeActivity769.progressDialog
                    if ((dialog != null) && dialog.isShowing) NewFirmwareUpgradeActivity769.progressDialog!!.dismiss()
                    val image = app.collections.Ota760Frames.readImage(fu.tempFilePath, true)
                    fu.ota760Upgrader.startTest(image, MyApplication.instance.gameDeviceBean.updateMtu)
                    MyApplication.instance.gameDeviceBean.updateMtu
                    return
                }
                // Otherwise the check and decision match FirmwareUpgradeActivity769, with
                // latestFwInfo's idCheck, otaFilePath as the target and autoUpdate in place of
                // isUpdating.
                val address = MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address
                Logger.i("固件升级-下载文件成功-连接时，设置的bluetoothDevice-macAddress-" + address + ";扫描获取固件信息的macAddress-")
                if (AbnormalUpdateManager.INSTANCE.isAbnormal()) {
                    Logger.i("固件升级-下载文件成功-固件升级要判断状态-macAddress-" + AbnormalUpdateManager.INSTANCE.oatDevice.address)
                } else {
                    Logger.i("固件升级-下载文件成功-固件升级不判断状态-macAddress-" + MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address)
                }
                val idCheck = fu.latestFwInfo.idCheck
                Logger.i("固件升级-主控件-DOWN_LOAD_FILES_SUCCESS-address-检测mac完成")
                if (StringUtils.checkFileMac(fu.tempFilePath, idCheck, fu.otaFilePath, false, address)) {
                    if (fu.updateNum == 2 && fu.autoUpdate) {
                        Logger.i("固件升级-主控件准备升级")
                        fu.startLocalUpgrade()
                    } else {
                        Logger.i("固件升级-副控件准备升级")
                        val dialog = NewFirmwareUpgradeActivity769.progressDialog
                        if (dialog != null && dialog.isShowing) NewFirmwareUpgradeActivity769.progressDialog!!.dismiss()
                        // Same priority order as FirmwareUpgradeActivity769: hostFwInfo gives 2
                        // (CMD_76 first) and the device's own fwInfo gives 1 (its image is flashed).
                        if (fu.updateNum == 2 && fu.hostFwInfo != null) {
                            NewFirmwareUpgradeActivity769.onStatusChanged(fu, 2)
                        } else if (fu.updateNum == 1 && fu.hostFwInfo != null) {
                            NewFirmwareUpgradeActivity769.onStatusChanged(fu, 2)
                        } else if (fu.updateNum == 1 && fu.currentFwInfo != null) {
                            NewFirmwareUpgradeActivity769.onStatusChanged(fu, 1)
                        } else {
                            MyApplication.showToast(fu.getString(R.string.is_latest_version))
                        }
                    }
                    // tempFilePath is deleted after a passing check. A failed check also deletes
                    // otaFilePath and posts 202106 through downloadCallback, which shows error
                    // 1002.
                    fu.deleteIfExists(fu.tempFilePath)
                } else {
                    fu.deleteIfExists(fu.tempFilePath)
                    fu.deleteIfExists(fu.otaFilePath)
                    fu.downloadCallback.sendEmptyMessage(202106)
                }
            }
            202103 -> {
                NewFirmwareUpgradeActivity769.showTipsDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1001"
                )
            }
            202104 -> {
                // 202104 checks with currentFwInfo's idCheck and true, then starts otaUpgrader
                // with updateMtu and otaFilePath.
                val idCheck = fu.currentFwInfo.idCheck
                val address = fu.bluetoothDevice.address
                if (StringUtils.checkFileMac(fu.tempFilePath, idCheck, fu.otaFilePath, true, address)) {
                    // 升级前删除临时文件
                    fu.deleteIfExists(fu.tempFilePath)
                    fu.otaUpgrader.startUpgrade(MyApplication.instance.gameDeviceBean.updateMtu, fu.otaFilePath)
                }
            }
            202106 -> {
                NewFirmwareUpgradeActivity769.showTipsDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1002"
                )
            }
            202601 -> {
                // 202601 begins the two-image path. It fetches the second image into
                // tempFilePath760b and passes 202602, the code whose branch below reads both
                // images.
                fu.downloadFile(202602, fu.tempFilePath760b)
            }
            202602 -> {
                // Both images are read with false, unlike the true used for the test image, and
                // are passed in A then B order.
                val imageA = app.collections.Ota760Frames.readImage(fu.tempFilePath760a, false)
                val imageB = app.collections.Ota760Frames.readImage(fu.tempFilePath760b, false)
                fu.ota760Upgrader.startUpgrade(imageA, imageB, MyApplication.instance.gameDeviceBean.updateMtu)
            }
        }
    }

    /**
     * Handles NewOtaFirmwareUpgradeActivity769. A single checkOtaFile call decides between
     * starting otaUpgrader and error 1002.
     */
    private fun handleNewOtaFirmware769(msg: Message) {
        val fu = target as NewOtaFirmwareUpgradeActivity769
        when (msg.what) {
            202101 -> {
                if (msg.arg1 == 100) {
                    MyApplication.showToast(msg.obj.toString())
                    (fu.binding as ActivityFirmwareUpgrade769Binding).progressButton.setIsTouch(true)
                    DeviceUtils.postEvent("FINISH_SETTING")
                    fu.finish()
                } else NewOtaFirmwareUpgradeActivity769.showTipsDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + msg.obj.toString()
                )
            }
            202102 -> {
                // checkOtaFile receives the temp path, the OTA path, the address from
                // getmDeviceAddress and idCheck. On success the temp file is removed before the
                // upgrade starts from otaFilePath.
                val result = StringUtils.checkOtaFile(
                    fu.tempFilePath, fu.otaFilePath,
                    MyApplication.instance.gameDeviceBean.deviceInfo.getmDeviceAddress(), fu.latestFwInfo.idCheck
                )
                if (result) {
                    if (NewOtaFirmwareUpgradeActivity769.progressDialog != null && NewOtaFirmwareUpgradeActivity769.progressDialog!!.isShowing) NewOtaFirmwareUpgradeActivity769.progressDialog!!.dismiss()
                    fu.deleteIfExists(fu.tempFilePath)
                    fu.otaUpgrader.startUpgrade(MyApplication.instance.gameDeviceBean.updateMtu, fu.otaFilePath)
                } else {
                    fu.deleteIfExists(fu.tempFilePath)
                    fu.deleteIfExists(fu.otaFilePath)
                    fu.downloadCallback.sendEmptyMessage(202106)
                }
            }
            202103 -> {
                NewOtaFirmwareUpgradeActivity769.showTipsDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1001"
                )
            }
            202106 -> {
                NewOtaFirmwareUpgradeActivity769.showTipsDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1002"
                )
            }
        }
    }

    /**
     * Same decision tree as FirmwareUpgradeActivity769, here for
     * NewTestFirmwareUpgradeActivity769, with fwHostInfo and fwInfo in place of host and device
     * info and startUpdate in place of handleUpgradeChoice.
     */
    private fun handleNewTestFirmware769(msg: Message) {
        val fu = target as NewTestFirmwareUpgradeActivity769
        when (msg.what) {
            202101 -> {
                if (msg.arg1 == 100) {
                    MyApplication.showToast(msg.obj.toString())
                    (fu.binding as ActivityFirmwareUpgrade769Binding).progressButton.setIsTouch(true)
                    DeviceUtils.postEvent("FW_UPDATE_SUCCESS")
                    DeviceUtils.postEvent("FINISH_SETTING")
                    DeviceUtils.MODE_ONE = 1
                    fu.finish()
                } else {
                    // Error "0" shows a PromptDialog owned by BluetoothState(12, fu, dialog)
                    // instead of a HelpDialog. Other codes go to showTipDialog with the code
                    // appended.
                    if (msg.obj.toString() == "0") {
                        val dialog = PromptDialog(
                            fu,
                            R.string.dialog_tips,
                            R.string.firmware_upgrade_failed,
                            false
                        )
                        dialog.owner = BluetoothState(12, fu, dialog)
                        dialog.show()
                    } else {
                        NewTestFirmwareUpgradeActivity769.showTipDialog(
                            fu,
                            fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                                    fu.getString(R.string.error_code_tips) + msg.obj.toString()
                        )
                    }
                }
            }
            202102 -> {
                val address = MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address
                Logger.i("固件升级-下载文件成功-连接时，设置的bluetoothDevice-macAddress-" + address + ";扫描获取固件信息的macAddress-")
                if (AbnormalUpdateManager.INSTANCE.isAbnormal()) {
                    Logger.i("固件升级-下载文件成功-固件升级要判断状态-macAddress-" + AbnormalUpdateManager.INSTANCE.oatDevice.address)
                } else {
                    Logger.i("固件升级-下载文件成功-固件升级不判断状态-macAddress-" + MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address)
                }
                val idCheck = fu.latestFwInfo.idCheck
                Logger.i("固件升级-主控件-DOWN_LOAD_FILES_SUCCESS-address-检测mac完成")
                if (StringUtils.checkFileMac(fu.tempFilePath, idCheck, fu.firmwarePath, false, address)) {
                    // isUpdating with updateNum 2 starts the upgrade at once. Otherwise
                    // startUpdate gets 2 whenever fwHostInfo is set, and 1 when only fwInfo is set
                    // and updateNum is 1.
                    if (fu.updateNum == 2 && fu.isUpdating) {
                        Logger.i("固件升级-主控件准备升级")
                        fu.startUpgrade()
                    } else {
                        Logger.i("固件升级-副控件准备升级")
                        if (NewTestFirmwareUpgradeActivity769.loadingDialog != null && NewTestFirmwareUpgradeActivity769.loadingDialog!!.isShowing)
                            NewTestFirmwareUpgradeActivity769.loadingDialog!!.dismiss()
                        if (fu.updateNum == 2 && fu.fwHostInfo != null) {
                            fu.startUpdate(2)
                        } else if (fu.updateNum == 1 && fu.fwHostInfo != null) {
                            fu.startUpdate(2)
                        } else if (fu.updateNum == 1 && fu.fwInfo != null) {
                            fu.startUpdate(1)
                        } else {
                            MyApplication.showToast(fu.getString(R.string.is_latest_version))
                        }
                    }
                    fu.deleteLocalFile(fu.tempFilePath)
                } else {
                    fu.deleteLocalFile(fu.tempFilePath)
                    fu.deleteLocalFile(fu.firmwarePath)
                    // A failed check posts 202106 through updateCallback, which gives error 1002.
                    fu.updateCallback.sendEmptyMessage(202106)
                }
            }
            202103 -> {
                NewTestFirmwareUpgradeActivity769.showTipDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1001"
                )
            }
            202104 -> {
                val idCheck = fu.fwHostInfo.idCheck
                val address = fu.bluetoothDevice.address
                if (StringUtils.checkFileMac(fu.tempFilePath, idCheck, fu.firmwarePath, true, address)) {
                    // 升级前删除临时文件
                    fu.deleteLocalFile(fu.tempFilePath)
                    // updater is given downloadDir and isForced before firmwarePath is upgraded
                    // onto bluetoothDevice.
                    fu.updater.setSaveDir(fu.downloadDir)
                    fu.updater.setAutoCheck(fu.isForced)
                    fu.updater.upgrade(fu.firmwarePath, fu.bluetoothDevice)
                }
            }
            202106 -> {
                NewTestFirmwareUpgradeActivity769.showTipDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1002"
                )
            }
        }
    }

    /**
     * Handles NewTestFirmwareUpgradeActivityNew769. It mirrors handleNewFirmware769, using
     * tempPath, ota760Manager, otaTool and messageHandler.
     */
    private fun handleNewTestFirmwareNew769(msg: Message) {
        val fu = target as NewTestFirmwareUpgradeActivityNew769
        when (msg.what) {
            202101 -> {
                if (msg.arg1 == 100) {
                    MyApplication.showToast(msg.obj.toString())
                    (fu.binding as ActivityFirmwareUpgrade769Binding).progressButton.setIsTouch(true)
                    DeviceUtils.postEvent("FW_UPDATE_SUCCESS")
                    DeviceUtils.postEvent("FINISH_SETTING")
                    DeviceUtils.MODE_ONE = 1
                    fu.finish()
                } else NewTestFirmwareUpgradeActivityNew769.showConfirmDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + msg.obj.toString()
                )
            }
            202102 -> {
                // 下载文件成功
                StringUtils.isDownloadReady()
                // A ready download is started as a test through ota760Manager with updateMtu. The
                // return skips the address check below.
                if (StringUtils.isDownloadReady()) {
                    MyApplication.showToast(fu.getString(R.string.fw_ready_upgrade))
                    val dialog = NewTestFirmwareUpgradeActivityNew769.progressDialog
                    if ((dialog != null) && dialog.isShowing) NewTestFirmwareUpgradeActivityNew769.progressDialog!!.dismiss()
                    val image = app.collections.Ota760Frames.readImage(fu.tempPath, true)
                    fu.ota760Manager.startTest(image, MyApplication.instance.gameDeviceBean.updateMtu)
                    MyApplication.instance.gameDeviceBean.updateMtu
                    return
                }
                val address = MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address
                Logger.i("固件升级-下载文件成功-连接时，设置的bluetoothDevice-macAddress-" + address + ";扫描获取固件信息的macAddress-")
                if (AbnormalUpdateManager.INSTANCE.isAbnormal()) {
                    Logger.i("固件升级-下载文件成功-固件升级要判断状态-macAddress-" + AbnormalUpdateManager.INSTANCE.oatDevice.address)
                } else {
                    Logger.i("固件升级-下载文件成功-固件升级不判断状态-macAddress-" + MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address)
                }
                val idCheck = fu.upgradeInfo.idCheck
                Logger.i("固件升级-主控件-DOWN_LOAD_FILES_SUCCESS-address-检测mac完成")
                if (StringUtils.checkFileMac(fu.tempPath, idCheck, fu.firmwarePath, false, address)) {
                    // isShortUpgrade with updateNum 2 goes straight to startOtaUpgrade, without
                    // closing the progress dialog.
                    if (fu.updateNum == 2 && fu.isShortUpgrade) {
                        Logger.i("固件升级-主控件准备升级")
                        fu.startOtaUpgrade()
                    } else {
                        Logger.i("固件升级-副控件准备升级")
                        val dialog = NewTestFirmwareUpgradeActivityNew769.progressDialog
                        if (dialog != null && dialog.isShowing) NewTestFirmwareUpgradeActivityNew769.progressDialog!!.dismiss()
                        // As in NewTestFirmwareUpgradeActivity769: the hostInfo branches take
                        // priority and pass 2 (CMD_76 first); fwInfo alone passes 1 (its image is
                        // flashed).
                        if (fu.updateNum == 2 && fu.hostInfo != null) {
                            fu.startUpgradeFlow(2)
                        } else if (fu.updateNum == 1 && fu.hostInfo != null) {
                            fu.startUpgradeFlow(2)
                        } else if (fu.updateNum == 1 && fu.fwInfo != null) {
                            fu.startUpgradeFlow(1)
                        } else {
                            MyApplication.showToast(fu.getString(R.string.is_latest_version))
                        }
                    }
                    fu.deleteIfExists(fu.tempPath)
                } else {
                    fu.deleteIfExists(fu.tempPath)
                    fu.deleteIfExists(fu.firmwarePath)
                    // A failed check removes both files and posts 202106 through messageHandler.
                    fu.messageHandler.sendEmptyMessage(202106)
                }
            }
            202103 -> {
                NewTestFirmwareUpgradeActivityNew769.showConfirmDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1001"
                )
            }
            202104 -> {
                // 202104 takes idCheck from fwInfo, not from hostInfo, and checks with true.
                // otaTool then flashes firmwarePath using updateMtu.
                val idCheck = fu.fwInfo.idCheck
                val address = fu.bluetoothDevice.address
                if (StringUtils.checkFileMac(fu.tempPath, idCheck, fu.firmwarePath, true, address)) {
                    // 升级前删除临时文件
                    fu.deleteIfExists(fu.tempPath)
                    fu.otaTool.startUpgrade(MyApplication.instance.gameDeviceBean.updateMtu, fu.firmwarePath)
                }
            }
            202106 -> {
                NewTestFirmwareUpgradeActivityNew769.showConfirmDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1002"
                )
            }
            202601 -> {
                // As in handleNewFirmware769, 202601 fetches the second image and 202602 starts
                // the A/B upgrade with both images.
                fu.downloadFile(202602, fu.tempPath760b)
            }
            202602 -> {
                val imageA = app.collections.Ota760Frames.readImage(fu.tempPath760a, false)
                val imageB = app.collections.Ota760Frames.readImage(fu.tempPath760b, false)
                fu.ota760Manager.startUpgrade(imageA, imageB, MyApplication.instance.gameDeviceBean.updateMtu)
            }
        }
    }

    /**
     * Handles OtaFirmwareUpgradeActivity766: the result help dialog, a vid and pid readiness check
     * against cached IDs, hex or bin image conversion, and a background task for 202110.
     */
    private fun handleOtaFirmware766(msg: Message) {
        super.handleMessage(msg)
        val fu = target as OtaFirmwareUpgradeActivity766
        when (msg.what) {
            202101 -> {
                if (msg.arg1 == 100) {
                    MyApplication.showToast(msg.obj.toString())
                    (fu.binding as ActivityFirmwareUpgrade769Binding).progressButton.setIsTouch(true)
                    DeviceUtils.postEvent("FINISH_SETTING")
                    fu.finish()
                } else {
                    // Any earlier help dialog is dismissed and dropped before a new one is built,
                    // so only one HelpDialog for this activity is showing at a time.
                    if (fu.helpDialog != null) {
                        if (fu.helpDialog!!.isShowing) fu.helpDialog!!.dismiss()
                        fu.helpDialog = null
                    }
                    val dialog = HelpDialog(fu)
                    fu.helpDialog = dialog
                    dialog.listener = HelpDialogListenerOta766(fu)
                    dialog.setOnDismissListener(DismissListener(2, fu))
                    fu.helpDialog!!.show()
                }
            }
            202102 -> {
                Objects.toString(MyApplication.cache.get("vid"))
                Objects.toString(MyApplication.cache.get("pid"))
                // 202102 compares the IDs stored in MyApplication.cache under vid and pid with the
                // IDs read from the file. An idCheck of 0 skips the file read and counts as ready.
                val idCheck = fu.firmwareInfo.idCheck
                val context = fu
                val filePath = fu.otaFilePath
                val vid = MyApplication.cache.get("vid") as String?
                val pid = MyApplication.cache.get("pid") as String?
                // 检测固件是否就绪：文件偏移 7 处的 4 个字节需与设备的 vid/pid 一致
                var isFwReady = idCheck == 0
                // A null path or a missing cache entry leaves isFwReady false, which deletes the
                // file and posts 202103.
                if (!isFwReady && filePath != null && vid != null && pid != null) {
                    val idBytes = ByteArray(4)
                    var readOk = true
                    try {
                        val stream = context.contentResolver.openInputStream(Uri.fromFile(File(filePath)))!!
                        // The stream skips 7 bytes and reads 4. Bytes 0 and 1 give the file vid
                        // and bytes 2 and 3 the file pid, each combined by u16LowHigh with the
                        // later byte as the first argument, then compared with the cached values
                        // as strings.
                        stream.skip(7)
                        stream.read(idBytes, 0, 4)
                        stream.close()
                    } catch (e: IOException) {
                        // An IOException counts as not ready.
                        readOk = false
                    }
                    if (readOk) {
                        StringUtils.printBytes(idBytes)
                        val fileVid = app.collections.KeyMapUtils.u16LowHigh(idBytes[1], idBytes[0]).toString()
                        val filePid = app.collections.KeyMapUtils.u16LowHigh(idBytes[3], idBytes[2]).toString()
                        isFwReady = fileVid == vid && filePid == pid
                    }
                }
                // On a match this branch only shows the toast and dismisses the dialog. Starting
                // the upgrade is left to a later message.
                if (isFwReady) {
                    MyApplication.showToast(fu.resources.getString(R.string.fw_ready_upgrade))
                    if (OtaFirmwareUpgradeActivity766.loadingDialog != null &&
                        OtaFirmwareUpgradeActivity766.loadingDialog!!.isShowing) {
                        OtaFirmwareUpgradeActivity766.loadingDialog!!.dismiss()
                    }
                } else {
                    // A mismatch deletes otaFilePath and posts 202103 to fu.handler, which shows a
                    // toast and resets the UI.
                    val file = File(fu.otaFilePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    fu.handler.sendEmptyMessage(202103)
                }
            }
            202103 -> {
                MyApplication.showToast(fu.resources.getString(R.string.fw_upgrade_not_ready))
                fu.resetUi()
            }
            202106 -> {
                // 202106 asks the presenter to report firmware info with true. The non-OTA 766
                // screen passes false or queries device info instead.
                fu.presenter.reportFirmwareInfo(true)
            }
            202108 -> {
                val file = File(fu.otaFilePath)
                // Hex images go to BluetoothState(13) and bin images to ActionHandler(fu, file).
                // Results reach OtaUpgrade766Observer with 0 or 1 on the main thread; a file of
                // neither kind starts nothing.
                if (app.collections.KeyMapUtils.isHexImage(file)) {
                    val binTask = BluetoothState(13, fu, file)
                    Observable.create(binTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OtaUpgrade766Observer(fu, 0))
                } else if (app.collections.KeyMapUtils.isBinImage(file)) {
                    String.format(Locale.getDefault(), "bin文件擦除地址：0x%x", Integer.valueOf(196608))
                    val action = ActionHandler(fu, file)
                    Observable.create(action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OtaUpgrade766Observer(fu, 1))
                }
            }
            202110 -> {
                // 202110 runs ActionDispatcher(8, fu) from app.dispatch4 on the io scheduler and
                // delivers the result to OtaUpgrade766Observer with 2.
                val task = app.dispatch4.ActionDispatcher(8, fu)
                Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OtaUpgrade766Observer(fu, 2))
            }
        }
    }

    /**
     * Handles OtaFirmwareUpgradeActivity767. Unlike the 769 flows, a passing check never starts an
     * upgrade directly; it always goes through handleUpgradeState or the latest-version toast.
     */
    private fun handleOtaFirmware767(msg: Message) {
        val fu = target as OtaFirmwareUpgradeActivity767
        when (msg.what) {
            202101 -> {
                if (msg.arg1 == 100) {
                    (fu.binding as ActivityFirmwareUpgrade769Binding).progressButton.setIsTouch(true)
                    DeviceUtils.postEvent("FW_UPDATE_SUCCESS")
                    DeviceUtils.postEvent("FINISH_SETTING")
                    DeviceUtils.MODE_ONE = 1
                    fu.finish()
                } else {
                    // Same error split as the 769 screen: "0" opens a help dialog, "1006" offers a
                    // restart through choiceDialog, and any other code is shown with its number.
                    val errorMsg = msg.obj.toString()
                    if (errorMsg == "0") {
                        val dialog = HelpDialog(fu)
                        dialog.listener = OtaUpgrade767HelpListener(fu, dialog)
                        dialog.setOnDismissListener(DismissListener(3, fu))
                        dialog.show()
                    } else if (errorMsg == "1006") {
                        val errorTips = fu.getString(R.string.restart_the_app_tips)
                        // choiceDialog is built once and then reused. A showing instance is
                        // dismissed before the new show, so repeated 1006 errors leave a single
                        // dialog.
                        if (fu.choiceDialog == null) fu.choiceDialog = ChoiceDialog(
                            fu, fu.getString(R.string.dialog_tips), errorTips, false
                        )
                        fu.choiceDialog!!.setButtonTexts(fu.getString(R.string.cancel), fu.getString(R.string.sure))
                        if (fu.choiceDialog!!.isShowing) fu.choiceDialog!!.dismiss()
                        val restartDialog = fu.choiceDialog!!
                        // The action button runs localeCode; the close button dismisses.
                        restartDialog.localeCode = CallbackDispatcher(8, fu)
                        restartDialog.show()
                    } else {
                        OtaFirmwareUpgradeActivity767.showConfirmDialog(
                            fu,
                            fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                                    fu.getString(R.string.error_code_tips) + msg.obj.toString()
                        )
                    }
                }
            }
            202102 -> {
                val address = MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address
                Logger.i("固件升级-下载文件成功-连接时，设置的bluetoothDevice-macAddress-" + address + ";扫描获取固件信息的macAddress-")
                if (AbnormalUpdateManager.INSTANCE.isAbnormal()) {
                    Logger.i("固件升级-下载文件成功-固件升级要判断状态-macAddress-" + AbnormalUpdateManager.INSTANCE.oatDevice.address)
                } else {
                    Logger.i("固件升级-下载文件成功-固件升级不判断状态-macAddress-" + MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address)
                }
                val idCheck = fu.fwInfo.idCheck
                Logger.i("固件升级-主控件-DOWN_LOAD_FILES_SUCCESS-address-检测mac完成")
                // tempFilePath is the downloaded temp file and otaFilePath the image to flash, as in
                // the 769 flows.
                if (StringUtils.checkFileMac(fu.tempFilePath, idCheck, fu.otaFilePath, false, address)) {
                    Logger.i("固件升级-副控件准备升级")
                    if (OtaFirmwareUpgradeActivity767.loadingDialog != null && OtaFirmwareUpgradeActivity767.loadingDialog!!.isShowing)
                        OtaFirmwareUpgradeActivity767.loadingDialog!!.dismiss()
                    // hostFwInfo takes priority for either updateNum and passes 2. latestInfo
                    // alone with updateNum 1 passes 1.
                    if (fu.updateNum == 2 && fu.hostFwInfo != null) {
                        OtaFirmwareUpgradeActivity767.handleUpgradeState(fu, 2)
                    } else if (fu.updateNum == 1 && fu.hostFwInfo != null) {
                        OtaFirmwareUpgradeActivity767.handleUpgradeState(fu, 2)
                    } else if (fu.updateNum == 1 && fu.latestInfo != null) {
                        OtaFirmwareUpgradeActivity767.handleUpgradeState(fu, 1)
                    } else {
                        MyApplication.showToast(fu.getString(R.string.is_latest_version))
                    }
                    fu.deleteLocalFile(fu.tempFilePath)
                } else {
                    fu.deleteLocalFile(fu.tempFilePath)
                    fu.deleteLocalFile(fu.otaFilePath)
                    // A failed check removes both files and posts 202106 to fu.handler, which is
                    // shown as 1002.
                    fu.handler.sendEmptyMessage(202106)
                }
            }
            202103 -> {
                OtaFirmwareUpgradeActivity767.showConfirmDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1001"
                )
            }
            202104 -> {
                val idCheck = fu.hostFwInfo.idCheck
                val address = fu.device.address
                // On a match tempFilePath is deleted and otaFilePath is flashed to fu.device.
                if (StringUtils.checkFileMac(fu.tempFilePath, idCheck, fu.otaFilePath, true, address)) {
                    // 升级前删除临时文件
                    fu.deleteLocalFile(fu.tempFilePath)
                    // downloader is given updateDir and autoUpgrade before the upgrade runs.
                    fu.downloader.setSaveDir(fu.updateDir)
                    fu.downloader.setAutoCheck(fu.autoUpgrade)
                    fu.downloader.upgrade(fu.otaFilePath, fu.device)
                }
            }
            202106 -> OtaFirmwareUpgradeActivity767.showConfirmDialog(
                fu,
                fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                        fu.getString(R.string.error_code_tips) + "1002"
            )
        }
    }

    /**
     * Handles OtaFirmwareUpgradeActivity769. Its 202102 rewrites the downloaded OTA text file so
     * the device address it records becomes the OTA device's address, then flashes the rewritten
     * copy.
     */
    private fun handleOtaFirmware769(msg: Message) {
        val fu = target as OtaFirmwareUpgradeActivity769
        when (msg.what) {
            202101 -> {
                if (msg.arg1 == 100) {
                    MyApplication.showToast(msg.obj.toString())
                    (fu.binding as ActivityFirmwareUpgrade769Binding).progressButton.setIsTouch(true)
                    DeviceUtils.postEvent("FINISH_SETTING")
                    fu.finish()
                } else {
                    val dialog = HelpDialog(fu)
                    dialog.listener = OtaUpgrade769HelpListener(fu, dialog)
                    dialog.setOnDismissListener(DismissListener(4, fu))
                    dialog.show()
                }
            }
            202102 -> {
                val filePath = fu.tempFilePath
                val filePath1 = fu.filePath
                // tempFilePath is the downloaded file that is read below, and filePath is where
                // the rewritten copy goes. macAddr comes from getmOtaDeviceAddress.
                val macAddr = MyApplication.instance.gameDeviceBean.deviceInfo.getmOtaDeviceAddress()
                val idCheck = fu.firmwareInfo.idCheck
                val file = File(filePath)
                // 把 OTA 文件中记录的设备地址替换为目标设备的 MAC 地址
                val isSettingOk = run change@{
                    // The labelled run block returns false on any early failure: a missing temp
                    // file, an address that does not split into six parts, a failed ID check, no
                    // address marker found, or any exception.
                    if (!file.exists()) return@change false
                    // The address must split on colons into exactly six parts. dropLastWhile
                    // removes trailing empty parts first, so an address with a trailing colon
                    // still passes.
                    val macAddrTarget = macAddr.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (macAddrTarget.size != 6) return@change false
                    val indexs = ArrayList<String>()
                    val dfuNoWriteIndexs = ArrayList<Int>()
                    var tmp = ByteArray(4)
                    try {
                        val inputStream = FileInputStream(file)
                        // The file is read as text with one hex token per line, such as aa. indexs
                        // holds every line in order and is later written back in full.
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val readedMacAddress = StringBuilder()
                        while (true) {
                            val line = reader.readLine() ?: break
                            indexs.add(line)
                        }
                        var containsPid = false
                        var devModeFlag = false
                        var oatModeFlag = false
                        // Scanning starts at token 24576. Tokens before it are never searched or
                        // changed.
                        var index = 24576
                        while (index < indexs.size) {
                            // First address marker: six fixed tokens. The six tokens after them
                            // hold an address, so their start is recorded and index moves forward
                            // by 11; with the index++ below, the scan resumes 12 tokens after the
                            // marker start, past both the marker and the address.
                            if (indexs[index].equals("aa", ignoreCase = true) &&
                                indexs[index + 1].equals("55", ignoreCase = true) &&
                                indexs[index + 2].equals("06", ignoreCase = true) &&
                                indexs[index + 3].equals("00", ignoreCase = true) &&
                                indexs[index + 4].equals("40", ignoreCase = true) &&
                                indexs[index + 5].equals("41", ignoreCase = true)
                            ) {
                                indexs[index + 11]
                                indexs[index + 10]
                                indexs[index + 9]
                                indexs[index + 8]
                                indexs[index + 7]
                                indexs[index + 6]
                                dfuNoWriteIndexs.add(index + 6)
                                index += 11
                                devModeFlag = true
                            }
                            // The second marker differs from the first only in its fifth and sixth
                            // tokens. It is handled in the same way and sets oatModeFlag instead.
                            if (indexs[index].equals("aa", ignoreCase = true) &&
                                indexs[index + 1].equals("55", ignoreCase = true) &&
                                indexs[index + 2].equals("06", ignoreCase = true) &&
                                indexs[index + 3].equals("00", ignoreCase = true) &&
                                indexs[index + 4].equals("39", ignoreCase = true) &&
                                indexs[index + 5].equals("46", ignoreCase = true)
                            ) {
                                indexs[index + 11]
                                indexs[index + 10]
                                indexs[index + 9]
                                indexs[index + 8]
                                indexs[index + 7]
                                indexs[index + 6]
                                dfuNoWriteIndexs.add(index + 6)
                                index += 11
                                oatModeFlag = true
                            }
                            // ID marker: eight fixed tokens followed by four ID tokens, which are
                            // concatenated and converted by parseHex into tmp.
                            if (indexs[index].equals("5a", ignoreCase = true) &&
                                indexs[index + 1].equals("a5", ignoreCase = true) &&
                                indexs[index + 2].equals("a5", ignoreCase = true) &&
                                indexs[index + 3].equals("5a", ignoreCase = true) &&
                                indexs[index + 4].equals("12", ignoreCase = true) &&
                                indexs[index + 5].equals("34", ignoreCase = true) &&
                                indexs[index + 6].equals("56", ignoreCase = true) &&
                                indexs[index + 7].equals("78", ignoreCase = true)
                            ) {
                                // 寻找产品id
                                readedMacAddress.append(indexs[index + 8])
                                readedMacAddress.append(indexs[index + 9])
                                readedMacAddress.append(indexs[index + 10])
                                readedMacAddress.append(indexs[index + 11])
                                tmp = StringUtils.parseHex(readedMacAddress.toString())
                                StringUtils.printBytes(tmp)
                                containsPid = true
                            }
                            // The scan stops once both address markers and the ID marker have been
                            // seen. Otherwise it continues through the token list.
                            if (devModeFlag && oatModeFlag && containsPid) {
                                break
                            }
                            index++
                        }
                        // tmp is read big-endian in pairs: pid from bytes 0 and 1, vid from bytes
                        // 2 and 3. Example: bytes 01 02 03 04 give pid 0x0102 = 258 and vid 0x0304
                        // = 772, compared as decimal strings.
                        val vidResult = (((tmp[2].toInt() and 0xff) shl 8) or (tmp[3].toInt() and 0xff)).toString()
                        val pidResult = ((tmp[1].toInt() and 0xff) or ((tmp[0].toInt() and 0xff) shl 8)).toString()
                        val deviceInfo = MyApplication.instance.gameDeviceBean.deviceInfo
                        deviceInfo.otaDevicePid
                        deviceInfo.otaDeviceVid
                        // idCheck 1 requires the ID marker and both IDs to match the OTA device's
                        // stored values, ignoring case. Any other idCheck skips the ID test.
                        if (idCheck == 1) {
                            if (!containsPid) return@change false
                            if (!deviceInfo.otaDevicePid.equals(pidResult, ignoreCase = true)) return@change false
                            if (!deviceInfo.otaDeviceVid.equals(vidResult, ignoreCase = true)) return@change false
                        }
                        // At least one address marker must be present; either one is enough.
                        if (!devModeFlag && !oatModeFlag) {
                            inputStream.close()
                            return@change false
                        }
                        // Every recorded position receives the target address in reverse order.
                        // With parts m0 to m5, the six tokens become m5, m4, m3, m2, m1, m0.
                        for (i in dfuNoWriteIndexs.indices) {
                            if (dfuNoWriteIndexs[i] != -1) {
                                indexs[dfuNoWriteIndexs[i]] = macAddrTarget[5]
                                indexs[dfuNoWriteIndexs[i] + 1] = macAddrTarget[4]
                                indexs[dfuNoWriteIndexs[i] + 2] = macAddrTarget[3]
                                indexs[dfuNoWriteIndexs[i] + 3] = macAddrTarget[2]
                                indexs[dfuNoWriteIndexs[i] + 4] = macAddrTarget[1]
                                indexs[dfuNoWriteIndexs[i] + 5] = macAddrTarget[0]
                            }
                            Objects.toString(dfuNoWriteIndexs[i])
                        }
                        // All tokens, changed or not, are written to filePath1 one per line. The
                        // result is a copy of the temp file in which only the address tokens
                        // differ.
                        val writer = BufferedWriter(FileWriter(filePath1))
                        for (recorder in indexs) {
                            writer.write(recorder)
                            writer.newLine()
                            writer.flush()
                        }
                        writer.close()
                        inputStream.close()
                    } catch (e: Exception) {
                        Logger.i("changeOtaFileMacAddress--e-" + e.message)
                        return@change false
                    }
                    true
                }
                // On success the temp file is removed and otaManager flashes the rewritten
                // filePath to the current OTA device, with externalFilesPath as the save directory
                // and isFirstUpdate as autoCheck.
                if (isSettingOk) {
                    if (OtaFirmwareUpgradeActivity769.progressDialog != null && OtaFirmwareUpgradeActivity769.progressDialog!!.isShowing) {
                        OtaFirmwareUpgradeActivity769.progressDialog!!.dismiss()
                    }
                    fu.deleteLocalFile(fu.tempFilePath)
                    fu.otaManager.setSaveDir(fu.externalFilesPath)
                    fu.otaManager.setAutoCheck(fu.isFirstUpdate)
                    fu.otaManager.upgrade(fu.filePath, MyApplication.instance.gameDeviceBean.deviceInfo.getmOtaCurrDevice())
                } else {
                    // On failure both files are removed, and 202106 through stateCallback shows
                    // error 1002.
                    fu.deleteLocalFile(fu.tempFilePath)
                    fu.deleteLocalFile(fu.filePath)
                    fu.stateCallback.sendEmptyMessage(202106)
                }
            }
            202103 -> {
                OtaFirmwareUpgradeActivity769.showTipsDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1001"
                )
            }
            202106 -> {
                OtaFirmwareUpgradeActivity769.showTipsDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1002"
                )
            }
        }
    }

    /**
     * Handles OtaFirmwareUpgradeNewActivity769. Error "0" shows a help dialog and other codes the
     * tips dialog; a passing checkOtaFile starts otaHelper.
     */
    private fun handleOtaFirmwareNew769(msg: Message) {
        val fu = target as OtaFirmwareUpgradeNewActivity769
        when (msg.what) {
            202101 -> {
                if (msg.arg1 == 100) {
                    MyApplication.showToast(msg.obj.toString())
                    (fu.binding as ActivityFirmwareUpgrade769Binding).progressButton.setIsTouch(true)
                    DeviceUtils.postEvent("FINISH_SETTING")
                    fu.finish()
                } else {
                    if (msg.obj.toString() == "0") {
                        val dialog = HelpDialog(fu)
                        dialog.listener = OtaUpgradeNew769HelpListener(fu, dialog)
                        dialog.setOnDismissListener(DismissListener(5, fu))
                        dialog.show()
                    } else {
                        OtaFirmwareUpgradeNewActivity769.showTipsDialog(
                            fu,
                            fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                                    fu.getString(R.string.error_code_tips) + msg.obj.toString()
                        )
                    }
                }
            }
            202102 -> {
                // Arguments are the temp path, the target path, the device address and idCheck, in
                // the same order as in handleNewOtaFirmware769.
                if (StringUtils.checkOtaFile(
                        fu.tempFilePath, fu.filePath,
                        MyApplication.instance.gameDeviceBean.deviceInfo.getmDeviceAddress(), fu.firmwareInfo.idCheck
                    )
                ) {
                    if (OtaFirmwareUpgradeNewActivity769.progressDialog != null && OtaFirmwareUpgradeNewActivity769.progressDialog!!.isShowing) {
                        OtaFirmwareUpgradeNewActivity769.progressDialog!!.dismiss()
                    }
                    fu.deleteLocalFile(fu.tempFilePath)
                    // isUpdating is set before startUpgrade, so any callback raised during the
                    // start sees the upgrade as active.
                    fu.isUpdating = true
                    fu.otaHelper.startUpgrade(MyApplication.instance.gameDeviceBean.updateMtu, fu.filePath)
                } else {
                    fu.deleteLocalFile(fu.tempFilePath)
                    fu.deleteLocalFile(fu.filePath)
                    fu.stateCallback.sendEmptyMessage(202106)
                }
            }
            202103 -> {
                OtaFirmwareUpgradeNewActivity769.showTipsDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1001"
                )
            }
            202106 -> {
                OtaFirmwareUpgradeNewActivity769.showTipsDialog(
                    fu,
                    fu.getString(R.string.firmware_upgrade_failed) + "\n\n" +
                            fu.getString(R.string.error_code_tips) + "1002"
                )
            }
        }
    }

    /**
     * Handles TestFirmwareUpgradeActivity. what 1 (ready) and what 2 (not ready) both dismiss
     * progressDialog; what 6 starts a Nordic DFU update set up exactly as in kind 11, but stored
     * in zipInitiator.
     */
    private fun handleTestFirmware(msg: Message) {
        val fu = target as TestFirmwareUpgradeActivity
        when (msg.what) {
            1 -> {
                MyApplication.showToast(fu.getString(R.string.fw_ready_upgrade))
                if (TestFirmwareUpgradeActivity.progressDialog != null && TestFirmwareUpgradeActivity.progressDialog!!.isShowing)
                    TestFirmwareUpgradeActivity.progressDialog!!.dismiss()
            }
            2 -> {
                MyApplication.showToast(fu.getString(R.string.fw_upgrade_not_ready))
                if (TestFirmwareUpgradeActivity.progressDialog != null && TestFirmwareUpgradeActivity.progressDialog!!.isShowing)
                    TestFirmwareUpgradeActivity.progressDialog!!.dismiss()
            }
            6 -> {
                fu.zipInitiator = DfuServiceInitiator(MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address)
                    .setDeviceName("Smart Lock")
                    .setKeepBond(false)
                    .setPacketsReceiptNotificationsEnabled(true)
                    .setPacketsReceiptNotificationsValue(10)
                fu.zipInitiator.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                fu.zipInitiator.setZip(fu.zipFile)
                DfuServiceInitiator.createDfuNotificationChannel(TestFirmwareUpgradeActivity.appContext)
                fu.zipInitiator.start(TestFirmwareUpgradeActivity.appContext, DfuService::class.java)
            }
        }
    }

    /**
     * Handles TestFirmwareUpgradeActivity763 with the same 906, 907 and 908 steps as kind 12: the
     * same readiness arguments, the 16-byte header read, and the identity and version rules.
     */
    private fun handleTestFirmware763(msg: Message) {
        val fu = target as TestFirmwareUpgradeActivity763
        when (msg.what) {
            906 -> {
                (fu.binding as ActivityFirmwareUpgrade763Binding).progressButton.setBackgroundColor(fu.getColor(R.color.color_1a))
                DeviceUtils.postEvent("FINISH_SETTING")
                DeviceUtils.postEvent("FW_UPDATE_SUCCESS")
                fu.finish()
            }
            907 -> {
                if (StringUtils.checkFirmwareReady(
                        fu.firmwareInfo.idCheck,
                        fu.context,
                        8176,
                        fu.firmwarePath,
                        MyApplication.instance.gameDeviceBean.deviceInfo.devicePid,
                        MyApplication.instance.gameDeviceBean.deviceInfo.deviceVid
                    )
                ) {
                    MyApplication.showToast(fu.context.resources.getString(R.string.fw_ready_upgrade))
                    if (TestFirmwareUpgradeActivity763.progressDialog != null && TestFirmwareUpgradeActivity763.progressDialog!!.isShowing)
                        TestFirmwareUpgradeActivity763.progressDialog!!.dismiss()
                    val service = fu.bluetoothService
                    if (service != null) {
                        service.writeBytes(byteArrayOf(0x00.toByte()))
                        if (MyBluetoothService.getServices() != null) {
                            for (gattService in MyBluetoothService.getServices()) {
                                for (gattCharacteristic in gattService.characteristics) {
                                    val uuid = gattCharacteristic.uuid.toString()
                                    if (uuid == fu.uuidA.toString()) {
                                        MyBluetoothService.readCharacteristic(gattCharacteristic)
                                        continue
                                    }
                                    if (uuid == fu.uuidB.toString()) {
                                        MyBluetoothService.readCharacteristic(gattCharacteristic)
                                    }
                                }
                            }
                        }
                        val firmwarePath = fu.firmwarePath
                        fu.header = ByteArray(0x10)
                        try {
                            val file = File(firmwarePath)
                            val fis = FileInputStream(file)
                            if (fis.available() <= 0x10) {
                                fis.close()
                                return
                            }
                            fis.read(fu.header, 0, 0x10)
                            fis.close()
                        } catch (e: IOException) {
                            e.toString()
                            return
                        }
                        // Bytes 8 to 11 must all be 66 or all be 83. Any other identity ends with
                        // the rejection toast and leaves the version texts unchanged.
                        val imageIdentity = ByteArray(4)
                        System.arraycopy(fu.header, 8, imageIdentity, 0, 4)
                        String.format("%02X ", imageIdentity[0])
                        String.format("%02X ", imageIdentity[1])
                        String.format("%02X ", imageIdentity[2])
                        String.format("%02X", imageIdentity[3])
                        if (imageIdentity[0].toInt() == 66 && imageIdentity[1].toInt() == 66 && imageIdentity[2].toInt() == 66 && imageIdentity[3].toInt() == 66 ||
                            imageIdentity[0].toInt() == 83 && imageIdentity[1].toInt() == 83 && imageIdentity[2].toInt() == 83 && imageIdentity[3].toInt() == 83
                        ) {
                            val binding = fu.binding as ActivityFirmwareUpgrade763Binding
                            // The version texts come from header bytes 5 then 4, and 15 then 14,
                            // high byte first.
                            val version = StringBuilder(5)
                                .append(String.format("%02X", fu.header[5]))
                                .append(String.format("%02X", fu.header[4]))
                            binding.tvVersion.text = version.toString()
                            val newVersion = StringBuilder(5)
                                .append(String.format("%02X", fu.header[15]))
                                .append(String.format("%02X", fu.header[14]))
                            binding.fourthText.text = newVersion.toString()
                            if (!binding.progressButton.getIsTouch()) binding.progressButton.setIsTouch(true)
                            return
                        }
                        Toast.makeText(fu.context, "not a correct bin", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A failed readiness check posts 908 through handlerB, which shows a toast and
                    // returns the screen to idle.
                    fu.handlerB.sendEmptyMessage(908)
                }
            }
            908 -> {
                MyApplication.showToast(fu.context.resources.getString(R.string.fw_upgrade_not_ready))
                fu.showIdle()
            }
        }
    }

    /**
     * Handles TestFirmwareUpgradeActivity766. It follows handleFirmware766, but uses chunkSize and
     * buffer, keeps the parsed header in fu.filePath, and picks the streaming MTU by phone brand.
     */
    private fun handleTestFirmware766(msg: Message) {
        super.handleMessage(msg)
        val fu = target as TestFirmwareUpgradeActivity766
        when (msg.what) {
            202101 -> {
                if (msg.arg1 == 100) {
                    MyApplication.showToast(msg.obj.toString())
                    (fu.binding as ActivityFirmwareUpgrade766Binding).progressButton.setIsTouch(true)
                    DeviceUtils.postEvent("FINISH_SETTING")
                    fu.finish()
                } else {
                    // fwCallback is a static HelpDialog created on the first failure and reused.
                    // Only its listener is refreshed; no dismiss listener is set in this branch.
                    if (TestFirmwareUpgradeActivity766.fwCallback == null) {
                        TestFirmwareUpgradeActivity766.fwCallback = HelpDialog(fu)
                    }
                    val dialog = TestFirmwareUpgradeActivity766.fwCallback!!
                    dialog.listener = TestUpgrade766HelpListener(fu)
                    dialog.show()
                }
            }
            202102 -> {
                // vid is passed before pid with 7, as in handleFirmware766. A failure deletes
                // firmwarePath and posts 202103.
                if (StringUtils.checkFirmwareReady(
                        fu.firmwareInfo.idCheck,
                        fu,
                        7,
                        fu.firmwarePath,
                        MyApplication.instance.gameDeviceBean.deviceInfo.deviceVid,
                        MyApplication.instance.gameDeviceBean.deviceInfo.devicePid
                    )
                ) {
                    MyApplication.showToast(fu.resources.getString(R.string.fw_ready_upgrade))
                    if (TestFirmwareUpgradeActivity766.progressDialog != null && TestFirmwareUpgradeActivity766.progressDialog!!.isShowing)
                        TestFirmwareUpgradeActivity766.progressDialog!!.dismiss()
                } else {
                    val file = File(fu.firmwarePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    fu.handler.sendEmptyMessage(202103)
                }
            }
            202103 -> {
                MyApplication.showToast(fu.resources.getString(R.string.fw_upgrade_not_ready))
                fu.showIdle()
            }
            202105 -> {
                fu.showIdle()
            }
            202107 -> {
                try {
                    CH9141BluetoothManager.getInstance()
                    throw BLELibException("Application is null, do you invoke method CH9141BluetoothManager\$init() first?")
                } catch (e: BLELibException) {
                    e.printStackTrace()
                    val bluetoothDevice = msg.obj as BluetoothDevice
                    try {
                        val hostManager = BleHostManager.getInstance()
                        val address = bluetoothDevice.address
                        synchronized(hostManager) {
                            if (!TextUtils.isEmpty(address) && BluetoothAdapter.checkBluetoothAddress(address)) {
                                throw BLELibException("BleHostManager is null, do you invoke method CH9141OTAManager\$init() first?")
                            }
                            throw BLELibException("MAC address is invalid")
                        }
                    } catch (e1: BLELibException) {
                        e1.printStackTrace()
                    }
                }
            }
            202108 -> {
                val file = File(fu.firmwarePath)
                if (app.collections.KeyMapUtils.isHexImage(file)) {
                    val binTask = BluetoothState(14, fu, file)
                    Observable.create(binTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TestUpgrade766Observer(fu, 0))
                } else if (app.collections.KeyMapUtils.isBinImage(file)) {
                    // Bin images go to ActionHandler with chunkSize and 5 and are delivered to
                    // TestUpgrade766Observer with 1. Hex images use BluetoothState(14) and
                    // observer 0.
                    val packageSize = fu.chunkSize
                    String.format(Locale.getDefault(), "bin文件擦除地址：0x%x", packageSize)
                    val action = ActionHandler(fu, file, packageSize, 5)
                    Observable.create(action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TestUpgrade766Observer(fu, 1))
                }
            }
            202110 -> {
                if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    try {
                        CH9141BluetoothManager.getInstance().startBleScan(fu.bleCallback)
                    } catch (e: BLELibException) {
                        e.printStackTrace()
                    }
                } else {
                    MyApplication.showToast("请先打开蓝牙")
                }
            }
            202112 -> {
                // Here the parsed header is stored in fu.filePath and the image in buffer, and
                // validateImageHeader checks one against the other.
                fu.filePath = DeviceUtils.parseImageHeader(msg.obj as ByteArray)
                fu.buffer = DeviceUtils.readImageFile(File(fu.firmwarePath))
                val imageSize = fu.buffer!!.capacity()
                DeviceUtils.validateImageHeader(fu.filePath!!, fu.buffer!!)
                val blockSize = fu.filePath!!.blockSize
                // blockCount rounds up as in the 766 flow, and packetCount is (imageSize +
                // chunkSize) / 16 in integer division.
                val blockCount = (blockSize - 1 + imageSize) / blockSize
                val packetSize = fu.chunkSize
                val packetCount = (imageSize + packetSize) / 16
                val configBytes = DeviceUtils.buildConfigPacket(packetSize, blockCount, packetCount)
                // Same config sequence as the 766 flow, sized by chunkSize and posted to handler.
                if (fu.bluetoothService!!.write(configBytes)) {
                    fu.retryCount = 0
                    val reConfigMsg = Message()
                    reConfigMsg.what = 202115
                    reConfigMsg.obj = DeviceUtils.buildConfigPacket(fu.chunkSize, blockCount, packetCount)
                    fu.handler.sendMessageDelayed(reConfigMsg, 5000)
                    (fu.binding as ActivityFirmwareUpgrade766Binding).progressButton.setProgress(0)
                } else {
                    MyApplication.showToast("init UUID fail try again")
                }
            }
            202113 -> {
                // Pending 202115 resends on this handler are removed before streaming starts.
                removeMessages(202115)
                // The MTU given to ChunkSender is 60 on phones whose brand is samsung or google,
                // ignoring case, and mtuNumSize on every other phone. Progress goes to
                // ActionDispatcher(10, fu).
                val cst = ChunkSender(
                    fu.buffer,
                    ActionDispatcher(10, fu),
                    if (!MyApplication.getPhone().brand.equals("samsung", ignoreCase = true) &&
                        !MyApplication.getPhone().brand.equals("google", ignoreCase = true)
                    ) MyApplication.instance.gameDeviceBean.mtuNumSize else 60,
                    fu.chunkSize,
                    fu.bluetoothService
                )
                cst.start()
            }
            202115 -> {
                // Allows up to five config resends, 5000 ms apart. The sixth message shows a toast
                // and stops; a failed write stops without one.
                fu.retryCount++
                if (fu.retryCount > 5) {
                    MyApplication.showToast("init UUID fail try again")
                    return
                }
                if (fu.bluetoothService!!.write(msg.obj as ByteArray)) {
                    val nextMsg = Message()
                    nextMsg.what = 202115
                    nextMsg.obj = msg.obj as ByteArray
                    fu.handler.sendMessageDelayed(nextMsg, 5000)
                }
            }
        }
    }

    /**
     * Handles TestFirmwareUpgradeActivity769: a help dialog on failure and a checkOtaFile call
     * after the download.
     */
    private fun handleTestFirmware769(msg: Message) {
        val fu = target as TestFirmwareUpgradeActivity769
        when (msg.what) {
            202101 -> {
                if (msg.arg1 == 100) {
                    MyApplication.showToast(msg.obj.toString())
                    (fu.binding as ActivityFirmwareUpgrade769Binding).progressButton.setIsTouch(true)
                    DeviceUtils.postEvent("FINISH_SETTING")
                    fu.finish()
                } else {
                    val dialog = HelpDialog(fu)
                    dialog.listener = TestUpgrade769HelpListener(fu, dialog)
                    dialog.setOnDismissListener(DismissListener(7, fu))
                    // The dialog is shown only while the activity is not finishing, because
                    // showing a dialog on a finishing activity's window can fail with a bad-token
                    // error.
                    if (!fu.isFinishing) dialog.show()
                }
            }
            202102 -> {
                val filePath = fu.firmwarePath
                val tempPath = fu.tempPath
                // checkOtaFile receives firmwarePath first and tempPath second here. On success
                // firmwarePath is deleted and tempPath kept; on failure both are deleted and
                // 202103 resets the screen.
                val checkFileResult = StringUtils.checkOtaFile(
                    filePath, tempPath,
                    MyApplication.instance.gameDeviceBean.deviceInfo.currDevice.address,
                    fu.selectedFw.idCheck
                )
                if (checkFileResult) {
                    MyApplication.showToast(fu.getString(R.string.fw_ready_upgrade))
                    if (fu.progressDialog != null && fu.progressDialog!!.isShowing) fu.progressDialog!!.dismiss()
                    fu.deleteIfExists(fu.firmwarePath)
                } else {
                    fu.deleteIfExists(fu.firmwarePath)
                    fu.deleteIfExists(fu.tempPath)
                    fu.handler.sendEmptyMessage(202103)
                }
            }
            202103 -> {
                MyApplication.showToast(fu.getString(R.string.fw_upgrade_not_ready))
                fu.showIdle()
            }
        }
    }

    /**
     * Forwards scan and transfer events from a FirmwareDownloader to its scanCallback, cast to
     * ScanCallback2. When no callback is set, the listed codes do nothing; unlisted codes go to
     * Handler's default, which also does nothing.
     */
    private fun handleDeviceScan(msg: Message) {
        val listener = target as FirmwareDownloader
        when (msg.what) {
            2 -> {
                Log.d("j", "client receive from server scan device")
                // Code 2 needs obj to be a SearchDevice whenever a callback is set, because a null
                // obj then throws at the !! below. onDeviceFound itself receives no arguments.
                val searchDevice = msg.obj as SearchDevice?
                val callback = listener.scanCallback as ScanCallback2?
                if (callback != null) {
                    searchDevice!!.bluetoothDevice
                    callback.onDeviceFound()
                }
            }
            3 -> {
                Log.d("j", "client receive from server scan finish")
                (listener.scanCallback as ScanCallback2?)?.onScanFinished()
            }
            4 -> {
                Log.e("j", "client receive from server scan out time!")
                (listener.scanCallback as ScanCallback2?)?.onScanTimeout()
            }
            65 -> {
                // Codes 65 and 66 read obj as a String, but pass nothing to onStart or onSuccess.
                val macAddress = msg.obj as String?
                (listener.scanCallback as ScanCallback2?)?.onStart()
            }
            66 -> {
                val macAddress = msg.obj as String?
                (listener.scanCallback as ScanCallback2?)?.onSuccess()
            }
            67 -> {
                // Code 67 forwards obj as the error reason, which may be null.
                val reason = msg.obj as String?
                (listener.scanCallback as ScanCallback2?)?.onError(reason)
            }
            68 -> {
                // Code 68 requires obj to be an Int progress value. A null or any other type
                // throws at the cast.
                val progress = msg.obj as Int
                (listener.scanCallback as ScanCallback2?)?.onProgress(progress)
            }
            else -> super.handleMessage(msg)
        }
    }
}
