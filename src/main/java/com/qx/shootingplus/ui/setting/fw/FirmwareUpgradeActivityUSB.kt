/*
 * Runs a firmware upgrade over USB. It takes firmware info from the launching intent, or asks the
 * presenter for it when the intent has none. It checks that the info matches the connected
 * device's pid and vid, downloads the image to usb.bin in app storage, and lets the user send it
 * to the device. showFeedbackInfo starts the download and hands the result to downloadCallback.
 * startUpgrade(0) sends the file through MainActivity.usbBinder, and startUpgrade(1) cleans up and
 * closes the screen. initView must run first, because it sets downLoadFilePath and
 * mCheckingDialog, which later methods read.
 */
package com.qx.shootingplus.ui.setting.fw

import app.log.Logger
import app.callback.HelpInfoCallback
import app.callbacks.ClickListener
import app.callbacks.FirmwareMessageHandler
import app.callbacks.ListenerDispatcher
import app.callbacks2.FirmwareUpgradeListener
import app.dialog.LoadingProgressDialog
import app.dialog.PromptDialog
import app.dispatch3.DeviceUtils
import app.dispatch3.StringUtils
import app.tutorial2.FirmwarePresenter
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import com.qx.shootingplus.base.BaseActivity
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.bean.AppHelpInfoListBean
import com.qx.shootingplus.entities.FWInfo
import com.qx.shootingplus.ui.MainActivity
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding
import app.collections.KeyMapUtils
import java.io.File
import java.util.Date
import java.util.Locale

class FirmwareUpgradeActivityUSB : BaseActivity<FirmwarePresenter?, ActivityFirmwareUpgrade769Binding?>(), HelpInfoCallback {

    /**
     * Time in milliseconds of the last download that showFeedbackInfo really started. It starts at
     * 0, so the first call always passes the 3000 ms check.
     */
    private var lastCallTime: Long = 0
    /**
     * Zero has three roles here: the checking dialog's state, the startUpgrade flag that begins
     * sending, and the connectionState value treated as disconnected.
     */
    private val DEFAULT_STATE = 0
    /**
     * Set in initView to filesDir plus usb.bin, and reading it before then throws. Every download
     * reuses this one path.
     */
    lateinit var downLoadFilePath: String
    private var downloadUrl = ""
    /**
     * Only filled from the first entry of the testFWInfo extra. A non-empty value makes
     * startUpgrade show a PromptDialog instead of sending at once.
     */
    var firmwareCode: String = ""
        private set
    var fwInfo: FWInfo? = null
    lateinit var mCheckingDialog: LoadingProgressDialog
    private var isTestFwInfo = false
    private val downloadCallback: FirmwareMessageHandler = FirmwareMessageHandler(15, this)
    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Assigns the inherited presenter field as well as returning it, which is what lets initView
     * use presenter!!.
     */
    override fun createPresenter(): FirmwarePresenter {
        presenter = FirmwarePresenter(this, this)
        return presenter!!
    }

    override fun getLayoutId(): Int {
        if (KeyMapUtils.runsInLandscape(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        return R.layout.activity_firmware_upgrade769
    }


    override fun initView() {
        toolbarHolder.setTitle(R.string.update_fw)
        DeviceUtils.registerEventBusIfNeeded(this)
        downLoadFilePath = applicationContext.filesDir.toString() + File.separator + "usb.bin"
        // The dialog stays up and cannot be cancelled until dismissCheckingDialog or reset hides
        // it.
        mCheckingDialog = LoadingProgressDialog(this, DEFAULT_STATE)
        mCheckingDialog.setCancelable(false)
        mCheckingDialog.setCanceledOnTouchOutside(false)
        mCheckingDialog.show()
        binding!!.progressButton.setOnValueClickListener(FirmwareUpgradeListener(this))
        binding!!.layoutPublicHeader.ivBack.setOnClickListener(ClickListener(8, this))
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyApplication.showToast(getString(R.string.ble_not_supported))
            finish()
        }

        @SuppressLint("ServiceCast") val bluetoothManager =
            getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        // Without a Bluetooth adapter the screen closes and returns before any permission request
        // or intent parsing.
        if (bluetoothManager.adapter == null) {
            MyApplication.showToast(getString(R.string.error_bluetooth_not_supported))
            finish()
            return
        }
        presenter!!.requestLocationPermission(202202)
        var ota_fwInfo: FWInfo? = null
        // Info comes from one of two extras: otaFWInfo holds a single FWInfo, and testFWInfo holds
        // a list. API 33 and later use the typed getters.
        if (intent.hasExtra("otaFWInfo")) {
            ota_fwInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "otaFWInfo", FWInfo::class.java
            ) else intent.getParcelableExtra<FWInfo>("otaFWInfo")
        } else {
            val fwInfo: ArrayList<FWInfo>?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fwInfo = intent.getParcelableArrayListExtra("testFWInfo", FWInfo::class.java)
            } else {
                @Suppress("DEPRECATION", "not nullable")
                fwInfo = intent.getParcelableArrayListExtra<FWInfo>("testFWInfo") as ArrayList<FWInfo>?
            }
            // Index 0 is read with no size check, so the list must hold at least one entry. A
            // missing list ends the checking state at once.
            if (fwInfo != null) {
                isTestFwInfo = true
                ota_fwInfo = fwInfo[0]
                firmwareCode = ota_fwInfo.firmwareCode
            } else {
                dismissCheckingDialog()
            }
        }
        println("ota_fwInfo: $ota_fwInfo")
        // When the intent already supplied info, showFeedbackInfo is called directly. Otherwise
        // the presenter is asked to report firmware info, with false passed in.
        if (ota_fwInfo != null) {
            showFeedbackInfo(ota_fwInfo)
        } else {
            presenter!!.reportFirmwareInfo(false)
        }
        MainActivity.usbBinder.dispatcher = ListenerDispatcher(5, this)
    }

    override fun initData() {}
    /**
     * Hides the dialog if it is still showing and swaps clContent out for tvNew, the reverse of
     * what a started download does. reset does the same.
     */
    private fun dismissCheckingDialog() {
        if (mCheckingDialog.isShowing) {
            mCheckingDialog.dismiss()
        }
        binding!!.tvNew.visibility = View.VISIBLE
        binding!!.clContent.visibility = View.GONE
    }

    fun onUpgradeFinished() {

    }

    /**
     * Flag 0 begins sending the image, flag 1 wraps up after success, and any other flag does
     * nothing.
     */
    fun startUpgrade(flag: Int) {
        when (flag) {
            DEFAULT_STATE -> if (MyApplication.instance
                    .gameDeviceBean.deviceInfo.connectionState == DEFAULT_STATE
            ) {
                MyApplication.showToast(getString(R.string.bluetooth_disconnected))
                return
            } else {
                // For test info with a firmware code, a PromptDialog owned by a
                // FirmwareUpgradeListener takes over. Otherwise the downloaded file goes straight
                // to usbBinder.loadFirmware.
                if (isTestFwInfo && StringUtils.isNotEmpty(firmwareCode)) {
                    val dialog = PromptDialog(this)
                    dialog.owner = FirmwareUpgradeListener(this)
                    dialog.show()
                } else {
                    MainActivity.usbBinder.loadFirmware(downLoadFilePath)
                }
                // In both branches the button is greyed out and touch is turned off, so a second
                // tap cannot start another send. A disconnected device returns earlier and leaves
                // the button usable.
                binding!!.progressButton.setBackgroundColor(getColor(R.color.color_cc))
                binding!!.progressButton.setForegroundColor(getColor(R.color.color_1a))
                binding!!.progressButton.setIsTouch(false)
            }

            1 -> {
                // Deleting the image is skipped when the file is already absent. After that the
                // two events are posted and the screen closes.
                val file = File(downLoadFilePath)
                if (file.exists()) {
                    file.delete()
                }
                binding!!.progressButton.setBackgroundColor(getColor(R.color.color_1a))
                DeviceUtils.postEvent("FINISH_SETTING")
                DeviceUtils.postEvent("FW_UPDATE_SUCCESS")
                finish()
            }

            else -> {}
        }
    }

    override fun showFeedbackInfo(bean: FWInfo) {

        fwInfo = bean
        val devicePid = MyApplication.instance.gameDeviceBean.deviceInfo.devicePid
        val vid = MyApplication.instance.gameDeviceBean.deviceInfo.deviceVid
        // By operator precedence this reads: versionCode empty, or both url and usb_url empty. For
        // example, a set versionCode with an empty url but a set usb_url still goes ahead.
        if (!StringUtils.isNotEmpty(fwInfo!!.versionCode) || !StringUtils.isNotEmpty(
                fwInfo!!.url
            ) && !StringUtils.isNotEmpty(fwInfo!!.usb_url)
        ) {
            dismissCheckingDialog()
        } else {
            if (fwInfo != null && devicePid == fwInfo!!.pid && vid == fwInfo!!.vid) {
                val currentMillis = Date(System.currentTimeMillis()).time
                // 3 秒内重复调用时不再重新下载
                if (currentMillis - lastCallTime >= 3000) {
                    // lastCallTime changes only when a download starts. With the last start at
                    // 10000 ms, a call at 12500 ms is dropped and one at 13000 ms passes.
                    lastCallTime = currentMillis
                    binding!!.tvNew.visibility = View.GONE
                    binding!!.clContent.visibility = View.VISIBLE
                    // usb_url is preferred over url whenever it is non-empty.
                    if (StringUtils.isNotEmpty(fwInfo!!.usb_url)) {
                        downloadUrl = fwInfo!!.usb_url
                    } else {
                        downloadUrl = fwInfo!!.url
                    }
                    // The previous image is removed first, so nothing from an earlier download is
                    // left at the path when the new one begins.
                    val file = File(downLoadFilePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    Logger.info("固件升级-USB  rl-" + fwInfo!!.url)
                    Logger.info("固件升级-USB  rl-" + fwInfo!!.usb_url)
                    DeviceUtils.startThreadWithHandler(202102, 202103, downloadCallback, downloadUrl, downLoadFilePath)
                }
            } else {
                dismissCheckingDialog()
            }
        }
        // The labels below are set on every call, even when the info was rejected or the download
        // was skipped above.
        val lang = Locale.getDefault().toString()
        binding!!.versionText.text = getString(R.string.version)+":${StringUtils.orEmpty(bean.versionCode)}"
        // contains is used, so locale strings with a script suffix such as zh_CN_#Hans still get
        // the Chinese content. Other locales get english_content, and each falls back to
        // fixed_known_issues when empty.
        if (lang.contains("zh_CN") || lang.contains("zh_HK") || lang.contains("zh_TW")) {
            var content = bean.content
            if (!StringUtils.isNotEmpty(bean.content)) {
                content = getString(R.string.fixed_known_issues)
            }
            // trimIndent removes the shared indentation, leaving the update_content label with a
            // colon on one line and the content under it.
            binding!!.contentText.text =
                """
            ${getString(R.string.update_content)}:
            $content
            """.trimIndent()
        } else {
            var content = bean.english_content
            if (!StringUtils.isNotEmpty(bean.english_content)) {
                content = getString(R.string.fixed_known_issues)
            }
            binding!!.contentText.text =
                """
            ${getString(R.string.update_content)}:
            $content
            """.trimIndent()
        }
    }

    override fun setHelpList(list: List<*>) {}

    override fun dismiss() {
        TODO("Not yet implemented")
    }

    override fun showHelpList(bean: AppHelpInfoListBean) {
        TODO("Not yet implemented")
    }


    override fun reset() {
        if (mCheckingDialog.isShowing) {
            mCheckingDialog.dismiss()
        }
        binding!!.tvNew.visibility = View.VISIBLE
        binding!!.clContent.visibility = View.GONE
    }
    /** The firmware info and the downloaded image's path, as the upgrade button's listener reads them. */
    val firmwareInfo: FWInfo?
        get() = fwInfo

    val firmwarePath: String
        get() = downLoadFilePath
}
