/*
 * Runs the app's three-tab main screen and reacts to device, firmware, version and permission
 * events that EventBus delivers on the main thread. initView builds the tutorial, device and about
 * tabs in a pager that ignores swipes. Through presenter2, processLogic sends the startup server
 * requests, replays any stored connection status and binds the USB service. Connection and mode
 * events pass through handleConnectStatus, handleDeviceMode and updateDeviceStatus, which rewrite
 * the device tab's labels and may raise the mode-error dialog, while checkNewVersion and
 * refreshUpdateState turn upgradeInProgress and hasNewVersion into badgeCount. Static fields such
 * as instance, tabPagerHelper and firmwareList share this state with other screens, and the
 * firmware path ends in startFirmwareActivity, which first needs location service and location
 * permissions.
 */
package com.qx.shootingplus.ui;

import app.callback2.ActionHandler;

import app.callbacks.MainTabsController;
import app.callbacks.MultiListener;
import app.callbacks.TabSelectionListener2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.bytes.UsbServiceBinder;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.base.BaseDialog;
import app.base.OrientationController;
import app.base.RequestHelper;

import bluetooth.BluetoothConstants;

import callbacks.PageChangeCallback;

import com.google.android.material.tabs.TabLayout;
import com.qx.baselib.ProtectedUnPeekLiveData;
import com.qx.baselib.WindowManagerConfig;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AndroidUpgradeListBean;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.AppVersionInfoBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.ICInfo;
import com.qx.shootingplus.bean.ImeiInfo;
import com.qx.shootingplus.bean.ModelInfo;
import com.qx.shootingplus.bean.MtkListBean;
import com.qx.shootingplus.bean.PermissionRequestItemBean;
import com.qx.shootingplus.bean.entities.FilterWatchListEntity;
import com.qx.shootingplus.bean.entities.GetAppConnectLogPwdEntity;
import com.qx.shootingplus.bean.entities.PresentationEntity;
import com.qx.shootingplus.bean.DeviceInfoBean;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.bean.evnetbus.XboxOrSwitchEventEntity;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.entities.OtaDevice;
import com.qx.shootingplus.gamepad.view.MyFloatManager;
import com.qx.shootingplus.model.MainModel;
import com.qx.shootingplus.protocol.bean.ComBean;
import com.qx.shootingplus.protocol.service.CheckConnectModeService;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.protocol.service.manager.BluetoothClassicManager;
import com.qx.shootingplus.ui.fragment.AboutFragment;
import com.qx.shootingplus.ui.fragment.CustomFragment;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplus.ui.fragment.NewTutorialFragment;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB;
import com.qx.shootingplus.ui.view.RotationErrorFloatView;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityMainBinding;
import com.qx.shootingplusv5application.databinding.DialogAppNewVersionLayoutBinding;
import com.qx.shootingplusv5application.databinding.WindowPermissionPurposeBinding;
import com.qx.usb.USBService;
import com.tencent.mmkv.MMKV;


import app.callback.OptionCallback;

import app.dialog.ChoiceDialog;
import app.dialog.DialogHolder2;
import app.dialog.MtkChipDialog;
import app.dialog.MultiLayoutDialog;
import app.dialog.NewVersionDialog;
import app.dialog.PermissionPurposeWindow;
import app.dialog.PromptDialog;

import app.dispatch4.DialogCallback;
import org.greenrobot.eventbus.Subscribe;

import app.gamepad.dialog.MessageHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.dispatch2.EventDispatcher2;

import messages.MessageEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.lsposed.hiddenapibypass.HiddenApiBypass;

import app.activity.ProgressPopup;

import app.tutorial2.FirmwareResultConsumer;
import app.tutorial2.SettingListConsumer;
import app.tutorial2.PresenterErrorConsumer;
import app.tutorial2.ScanCallback2;
import app.tutorial2.MainDeviceController;
import app.tutorial2.MainResultConsumer;
import app.tutorial2.AppVersionConsumer;
import presenter.TaskRunner;

import app.callbacks2.TaskDispatcher;

import app.ble.StateReceiver;

import app.log.Logger;

import results.ErrorCallback;


import app.listeners.WindowCheckLayoutListener;
import app.listeners.MainActivityTask;
import app.listeners.RestartMainTask;
import tasks.StartupTask;
import app.listeners.SystemBarsPaddingListener;

import app.callbacks.CallbackDispatcher;
import utils.ClickCallback;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ErrorLogManager;
import app.dispatch3.SettingItems;
import app.dispatch3.ProjectionManager;
import app.dispatch3.RotationWatcher;
import app.dispatch3.StringUtils;
import app.dispatch3.UsbServiceConnection;

public class MainActivity extends BaseActivity<RequestHelper, ActivityMainBinding> implements OptionCallback {

    /**
     * Created in initView. The fragments hold tutorial at index 0, DeviceFragment at index 1 and
     * AboutFragment at index 2, following the addTab order there, and every cast to DeviceFragment
     * or AboutFragment in this class relies on that order.
     */
    public static MainTabsController tabPagerHelper;
    /**
     * The same tab controller as tabPagerHelper, under the name the Kotlin dispatchers read.
     */
    public static MainTabsController tabsController;
    public static byte[] rawBytes;
    /**
     * Set in initData. The static updateScreenProjectionView and handleConnectStatus reach the
     * live activity through it, so it must be set before either runs.
     */
    public static MainActivity instance;
    /**
     * The USB service's binder, under the name the firmware screens read (usbBinder holds the
     * same binder).
     */
    public static UsbServiceBinder sharedState;
    /** The USB service's binder, set when UsbServiceConnection connects. */
    public static UsbServiceBinder usbBinder;
    /**
     * Shared firmware entries. openFirmwareUpgrade uses state 2 when the list has entries and
     * state 1 when it is empty. startFirmwareActivity hands the list to the upgrade screens, and
     * isInFirmwareList reads only its first entry.
     */
    public static final ArrayList<FWInfo> firmwareList = new ArrayList<>();
    /**
     * Tab index 1 is the device tab, which initView shows first and setupTabs marks as selected.
     */
    public static volatile int defaultTab = 1;
    /**
     * Static, so the permission explanation dialog in onActivityResult (request 200) appears at
     * most once per process; the first denial clears it.
     */
    public static boolean permissionTipShown = true;
    /**
     * The multi-process MMKV store "MyID"; several methods open the same store again by id to read
     * flags such as isShowMTKChipNotWorkDialog and all_function_read.
     */
    public MMKV mmkvStore;
    /**
     * The last message passed to updateConnected; processLogic replays it through
     * handleConnectStatus if it is already set.
     */
    public UpdateConnectMsgBean getConnectStatus;
    /**
     * At most one progress popup at a time: run() replaces any existing one, and dismissPopup
     * clears it.
     */
    public ProgressPopup popupWindow;
    /**
     * Time of the last back press that only showed the exit toast; onKeyDown exits when the next
     * press comes less than 2000 ms later.
     */
    public long lastBackPressTime;
    public TabLayout tabLayout;
    /**
     * True from onPause until the next onResume.
     */
    public boolean paused;
    /**
     * The permission-purpose dialog shown last by showPermissionPurposeDialog; the permission
     * result handlers dismiss it.
     */
    public MultiLayoutDialog permissionDialog;
    public MainDeviceController presenter2;
    public PromptDialog modeDialog;
    public PromptDialog bluetoothDialog;
    public ChoiceDialog oldDeviceDialog;
    public PromptDialog errorModeDialog;
    public PromptDialog deviceParamDialog;
    /**
     * upgradeInProgress and hasNewVersion together drive badgeCount in checkNewVersion and
     * refreshUpdateState; the FW_UPDATE_SUCCESS event clears upgradeInProgress.
     */
    public boolean upgradeInProgress;
    public boolean hasNewVersion;
    public LinearLayout rootLayout;
    public AppVersionInfoBean appVersionInfo;
    public FWInfo fwInfo;
    public String targetVersion;
    public PermissionPurposeWindow permissionPopup;
    public PromptDialog upgradeDialog;
    public OtaDevice otaDevice;
    public PromptDialog upgrade767Dialog;
    /**
     * The exit prompt whose buttons (ActionDispatcher) open the box app or close the connection,
     * then finish the app.
     */
    public PromptDialog exitDialog;
    public String localeTag = null;
    public int counter = 0;
    public final int timeoutMillis = 17000;
    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    public final MessageHandler uiHandler = new MessageHandler(this, Looper.getMainLooper(), 5);
    public int rotationCounter = 0;
    /**
     * Registered in initView for Bluetooth adapter state changes and unregistered in onDestroy.
     */
    public final StateReceiver bluetoothReceiver = new StateReceiver(1);
    /**
     * Set by refreshUpdateState to 0, 1 or 2 from the upgrade flags, plus 1 while not every
     * function is marked read, so it ranges from 0 to 3.
     */
    public int badgeCount = 0;

    /**
     * Chooses the firmware screen mode from the shared list: state 2 when firmwareList has
     * entries, otherwise state 1. j passes through unchanged.
     */
    public static void openFirmwareUpgrade(MainActivity activity, int j) {
        if (firmwareList.size() != 0) {
            activity.startFirmwareActivity(2, j);
        } else {
            activity.startFirmwareActivity(1, j);
        }
    }

    /**
     * Whether the phone is an upgrade target of the firmware in fwInfo, under the name the Kotlin
     * dispatchers call; see isUpgradeTarget.
     */
    public static boolean checkMode(MainActivity activity) {
        return isUpgradeTarget(activity);
    }

    /**
     * The 767 anomaly upgrade prompt, under the name the firmware upgrade callbacks read.
     */
    public PromptDialog getFirmwareUpgradeDialog() {
        return upgrade767Dialog;
    }

    /**
     * A null fwInfo gives false. Model names are compared first, ignoring case; for example, a
     * listed "ab-12" matches a phone model "AB-12". IMEIs are compared only when no model matched,
     * and blank entries are skipped. The upgrade list itself must be non-null whenever fwInfo is
     * set.
     */
    public static boolean isUpgradeTarget(MainActivity activity) {
        FWInfo info = activity.fwInfo;
        boolean found = false;
        if (info != null) {
            AndroidUpgradeListBean upgradeList = info.getAndroidUpgradeList();
            List<ModelInfo> modelList = upgradeList.getModelList();
            if (modelList != null && !modelList.isEmpty()) {
                for (ModelInfo model : modelList) {
                    if (StringUtils.isNotBlank(model.getModel())
                            && model.getModel().equalsIgnoreCase(MyApplication.getPhone().getModel())) {
                        found = true;
                    }
                }
            }
            List<ImeiInfo> imeiList = upgradeList.getImeiList();
            if (!found && imeiList != null && !imeiList.isEmpty()) {
                for (ImeiInfo imei : imeiList) {
                    if (StringUtils.isNotBlank(imei.getImei())
                            && imei.getImei().equalsIgnoreCase(MyApplication.getPhone().getImei())) {
                        found = true;
                    }
                }
            }
        }
        return found;
    }

    /**
     * Only the first firmware entry's upgrade list is checked; the matching rules are the same as
     * in isUpgradeTarget.
     */
    public static boolean isInFirmwareList(MainActivity activity) {
        ArrayList list = firmwareList;
        boolean found = false;
        if (list != null && !list.isEmpty()) {
            AndroidUpgradeListBean upgradeList = ((FWInfo) list.get(0)).getAndroidUpgradeList();
            List<ModelInfo> modelList = upgradeList.getModelList();
            if (modelList != null && !modelList.isEmpty()) {
                for (ModelInfo model : modelList) {
                    if (StringUtils.isNotBlank(model.getModel())
                            && model.getModel().equalsIgnoreCase(MyApplication.getPhone().getModel())) {
                        found = true;
                    }
                }
            }
            List<ImeiInfo> imeiList = upgradeList.getImeiList();
            if (!found && imeiList != null && !imeiList.isEmpty()) {
                for (ImeiInfo imei : imeiList) {
                    if (StringUtils.isNotBlank(imei.getImei())
                            && imei.getImei().equalsIgnoreCase(MyApplication.getPhone().getImei())) {
                        found = true;
                    }
                }
            }
        }
        return found;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeviceInfoBean(DeviceInfoBean event) {
        // The firmware query describes the connected device by its primary Bluetooth name, project
        // name, pid, vid and param. getHostFirmware and getTestHostFirmware send the same keys
        // filled from the Minor getters.
        HashMap map = new HashMap<>();
        map.put("blename", MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName());
        map.put("model", MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName());
        map.put("pid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid());
        map.put("vid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid());
        // type and rows are complements: device mode 0 sends type "0" and rows "1", and any other
        // mode sends type "1" and rows "0".
        map.put("type", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0 ? "0" : "1");
        map.put("rows", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() != 0 ? "0" : "1");
        map.put("icname", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam());
        // The request uses the map returned by signParams, not the unsigned one.
        HashMap params = Logger.signParams(map);
        presenter2.observeResponse(RequestHelper.getApiService().getFirmwareList(params))
                .subscribe(new SettingListConsumer(presenter2, 1), new AppVersionConsumer(presenter2, 1));
        String deviceParam = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam();
        if (!StringUtils.isNotBlank(deviceParam)) {
            return;
        }
        // Only the params "759" and "764" lead on to the tip dialog; a blank param or any other
        // value stops here, after the firmware request is already sent.
        if (!deviceParam.equals("759") && !deviceParam.equals("764")) {
            return;
        }
        // Any earlier tip is dismissed and dropped first, so at most one of these dialogs is on
        // screen.
        if (deviceParamDialog != null) {
            if (deviceParamDialog.isShowing()) {
                deviceParamDialog.dismiss();
            }
            deviceParamDialog = null;
        }
        deviceParamDialog = new PromptDialog(this, getResources().getString(R.string.dialog_tips), getString(R.string.device_param_error_tip), true);
        deviceParamDialog.setCanceledOnTouchOutside(false);
        deviceParamDialog.owner = new CallbackDispatcher(28, this);
        deviceParamDialog.show();
    }

    @Override
    public final RequestHelper createPresenter() {
        MainDeviceController controller = new MainDeviceController();
        controller.view = this;
        controller.activity = this;
        controller.model = new MainModel();
        presenter2 = controller;
        return controller;
    }

    /**
     * Fires the startup requests, each with its own pair of result consumers from presenter2 or,
     * for the log password, the log manager's uploader. It also replays the stored connection
     * status, builds the tab selection and binds the USB service.
     */
    public final void processLogic() {
        HashMap versionParams = Logger.signParams(new HashMap<>());
        versionParams.toString();
        presenter2.observeResponse(RequestHelper.getApiService().checkAppVersion(versionParams))
                .subscribe(new app.dispatch.ActionDispatcher(22, presenter2), new ErrorCallback(22, presenter2));
        presenter2.model.checkInitPermission(this);
        // Below API 31 the services start at once. From API 31 on they start later, through the
        // permission result paths or the "startService" event.
        if (Build.VERSION.SDK_INT < 31) {
            Log.d("\u5b9a\u65f6\u4efb\u52a1", "processLogic: ");
            presenter2.startServices(this);
        }
        UpdateConnectMsgBean connectMsg = getConnectStatus;
        // A connection message that arrived before this point is applied now, so the device tab
        // matches the current state.
        if (connectMsg != null) {
            handleConnectStatus(connectMsg);
        }
        presenter2.observeResponse(RequestHelper.getApiService().getHelpInfoList(783, 0))
                .subscribe(new AppVersionConsumer(presenter2, 0), new SettingListConsumer(presenter2, 0));
        HashMap icParams = new HashMap<>();
        icParams.put("ictype", "0");
        HashMap signedIcParams = Logger.signParams(icParams);
        signedIcParams.toString();
        presenter2.observeResponse(RequestHelper.getApiService().getIcList(signedIcParams))
                .subscribe(new FirmwareResultConsumer(presenter2, 0), new app.dispatch5.ActionDispatcher(21, presenter2));
        FilterWatchListEntity watchEntity = new FilterWatchListEntity();
        FilterWatchListEntity.AppInfoBean watchAppInfo = new FilterWatchListEntity.AppInfoBean();
        watchAppInfo.setImei(MyApplication.getPhone().getImei());
        watchEntity.setAppInfo(watchAppInfo);
        watchEntity.setType(1);
        FilterWatchListEntity.ParamsBean watchParams = new FilterWatchListEntity.ParamsBean();
        watchParams.setPlatform("1");
        watchEntity.setParams(watchParams);
        presenter2.observeResponse(RequestHelper.getApiService().filterWatchList(watchEntity))
                .subscribe(new EventDispatcher2(22, presenter2), new app.dispatch3.ActionDispatcher(22, presenter2));
        // setupTabs reads tabPagerHelper, so initView must already have created it.
        setupTabs();
        // mtuValue is 1 here and in onResume and 2 in onPause.
        MyApplication.instance.mtuValue = 1;
        new TaskRunner(new StartupTask()).start(6);
        RequestHelper logPresenter = ErrorLogManager.getInstance().logUploader;
        GetAppConnectLogPwdEntity logEntity = new GetAppConnectLogPwdEntity();
        GetAppConnectLogPwdEntity.AppInfoBean logAppInfo = new GetAppConnectLogPwdEntity.AppInfoBean();
        logAppInfo.setImei(MyApplication.getPhone().getImei());
        logEntity.setAppInfo(logAppInfo);
        logEntity.setType(0);
        logPresenter.observeResponse(RequestHelper.getApiService().getAppConnectLogPwd(logEntity))
                .subscribe(new app.dispatch.ActionDispatcher(25, logPresenter), new app.dispatch2.EventDispatcher(25, logPresenter));
        // BIND_AUTO_CREATE creates the USB service if it is not running; UsbServiceConnection
        // receives the binder.
        bindService(new Intent(this, USBService.class), new UsbServiceConnection(2, this), Context.BIND_AUTO_CREATE);
        PresentationEntity presentationEntity = new PresentationEntity();
        PresentationEntity.AppInfoBean presentationAppInfo = new PresentationEntity.AppInfoBean();
        presentationAppInfo.setModel(MyApplication.getPhone().getModel());
        presentationAppInfo.setBrand(MyApplication.getPhone().getBrand());
        presentationEntity.setAppInfo(presentationAppInfo);
        presentationEntity.setType(1);
        presentationEntity.setParams(new PresentationEntity.ParamsBean());
        presenter2.observeResponse(RequestHelper.getApiService().getPresentation(presentationEntity))
                .subscribe(new MainResultConsumer(presenter2, 2), new ErrorCallback(9, presenter2));
    }

    /**
     * A null entry shows nothing. The stored flag isShowMTKChipNotWorkDialog defaults to 1, and
     * the value 2 suppresses the dialog in every branch.
     */
    public final void showMtkChipDialog(MtkListBean.DataBean dataBeans) {
        Log.d("isShowMTKChipNotWorkDialog-getMtkList", "isShowMTKChipNotWorkDialog:" + dataBeans);

        MtkListBean.DataBean dataBean = dataBeans;
        if (dataBean == null) {
            return;
        }

        int isShowMTKChipNotWorkDialog = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE).decodeInt("isShowMTKChipNotWorkDialog", 1);
        Log.d("isShowMTKChipNotWorkDialog-getMtkList", "isShowMTKChipNotWorkDialog:" + isShowMTKChipNotWorkDialog);

        // With a non-empty adapter list, the first adapter decides: is_screen_verify 0 shows the
        // dialog unless suppressed, and any other value also needs the projection state to be 2. A
        // null or empty list shows it unless suppressed.
        if (dataBean.getAdapterInfoList() != null && !dataBeans.getAdapterInfoList().isEmpty()) {

            if (dataBeans.getAdapterInfoList().get(0).getIs_screen_verify() == 0) {

                if (isShowMTKChipNotWorkDialog != 2) {
                    BaseDialog dialog = new MtkChipDialog(this, dataBean);
                    // The entry is stored on the application before showing, as the other branches
                    // also do.
                    MyApplication.instance.mtkData = dataBean;
                    dialog.show();
                }
            } else {
                ProjectionManager.getInstance();
                int phoneModeState = ProjectionManager.screenProjectionInfo.isOpenScreenProjection();
                if (isShowMTKChipNotWorkDialog != 2 && phoneModeState == 2) {
                    BaseDialog dialog = new MtkChipDialog(this, dataBean);
                    MyApplication.instance.mtkData = dataBean;
                    dialog.show();
                }
            }
        } else {
            if (isShowMTKChipNotWorkDialog != 2) {
                BaseDialog dialog = new MtkChipDialog(this, dataBean);
                MyApplication.instance.mtkData = dataBean;
                dialog.show();
            }
        }
    }

    /**
     * Every String posted on EventBus reaches each String subscriber of this class (this method,
     * changeMode, getHostFirmware, getTestHostFirmware, updateNewVersion and oldDevice), and each
     * one filters for its own values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onEvent(String event) {
        switch (event) {
            case "refreshPermissionList":
                // The permission panel of the device tab gets mode 1 when at least one listed
                // permission has state 1, and mode 2 otherwise.
                if (hasGrantedPermission()) {
                    if (tabPagerHelper.fragments != null) {
                        ((DeviceFragment) tabPagerHelper.fragments.get(1)).updatePermissionPanel(1);
                    }
                } else if (tabPagerHelper.fragments != null) {
                    ((DeviceFragment) tabPagerHelper.fragments.get(1)).updatePermissionPanel(2);
                }
                break;
            case "show767UpgradeDialog": {
                // The 767 prompt is built and shown only while upgrade767Dialog is null; once it
                // exists, later events of this kind leave it as it is.
                if (upgrade767Dialog == null) {
                    if (upgrade767Dialog == null)
                        upgrade767Dialog = new PromptDialog(this, getString(R.string.dialog_tips), getString(R.string.detected_anomalies_around), true);
                    upgrade767Dialog.setTexts(getString(R.string.cancel), getString(R.string.sure));
                    if (upgrade767Dialog.isShowing()) {
                        upgrade767Dialog.dismiss();
                    }
                    upgrade767Dialog.owner = new app.dispatch.ActionDispatcher(28, this);
                    upgrade767Dialog.show();
                }
            }
            break;
            case "FINISH_ACTIVITY":
                if (!isFinishing()) {
                    finish();
                }
                break;
            case "get_device_info":
                handleDeviceMode();
                break;
            case "FW_UPDATE_SUCCESS":
                // A finished upgrade clears the flag before the version check, so the badge and
                // upgrade dialog reflect that no upgrade is running.
                upgradeInProgress = false;
                checkNewVersion();
                break;
            case "startService":
                presenter2.startServices(this);
                break;
            // Reloads both lists inside the device tab: the CustomFragment at inner index 1 and
            // the MyGameFragment at inner index 0.
            case "\u66f4\u65b0\u6211\u7684\u914d\u7f6e":
                ((CustomFragment) ((DeviceFragment) tabPagerHelper.fragments.get(1)).tabManager.fragments.get(1)).loadGameList();
                ((MyGameFragment) ((DeviceFragment) tabPagerHelper.fragments.get(1)).tabManager.fragments.get(0)).reloadList();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNewGamePreset(AppListBean event) {
        int connectionState = MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
        event.getPresetData();
        if (event.isFromPresetTransmission()) {
            event.getPresetTransmissionUrl();
        }
        // The two game lists reload only while the device reports connection state 1.
        if (connectionState == 1) {
            CustomFragment fragment1 = (CustomFragment) (((DeviceFragment) tabPagerHelper
                    .fragments.get(1)).tabManager.fragments.get(1));
            event.getId();
            fragment1.loadGameList();
            MyGameFragment fragment = (MyGameFragment) (((DeviceFragment) tabPagerHelper
                    .fragments.get(1)).tabManager.fragments.get(0));
            event.getId();
            fragment.reloadList();
        }
    }

    /**
     * Returns true as soon as one permission item has state 1; an empty list gives false.
     */
    public final boolean hasGrantedPermission() {
        ArrayList<PermissionRequestItemBean> permissionList = (ArrayList<PermissionRequestItemBean>) SettingItems.getPermissionRequests(this);
        for (PermissionRequestItemBean s : permissionList) {
            if (Integer.valueOf(s.state).equals(1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any visible purpose dialog with a new one shown at the top at 95% of the width.
     * Type 1 explains nearby devices, 2 location and 3 storage; any other value shows the layout's
     * own texts. The result handlers later dismiss it through permissionDialog.
     */
    public final void showPermissionPurposeDialog(int permissionType) {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        MultiLayoutDialog dialog = new MultiLayoutDialog(this, 2);
        dialog.setWidthRatio(0.95f);
        dialog.gravity = Gravity.TOP;
        if (permissionType == 1) {
            ((WindowPermissionPurposeBinding) dialog.binding).titleText.setText(getString(R.string.nearby_equipment_instructions));
            ((WindowPermissionPurposeBinding) dialog.binding).contentText.setText(getString(R.string.nearby_equipment_msg));

        } else if (permissionType == 2) {
            ((WindowPermissionPurposeBinding) dialog.binding).titleText.setText(getString(R.string.location_instructions));
            ((WindowPermissionPurposeBinding) dialog.binding).contentText.setText(getString(R.string.location_permissions_des));
        } else if (permissionType == 3) {
            ((WindowPermissionPurposeBinding) dialog.binding).titleText.setText(getString(R.string.storage_instructions));
            ((WindowPermissionPurposeBinding) dialog.binding).contentText.setText(getString(R.string.storage_instructions_content));
        }

        permissionDialog = dialog;
        dialog.show();
    }

    @Override
    public final void initData() {
        // Published before EventBus registration, so handlers that read instance find the
        // activity.
        instance = this;
        DeviceUtils.registerEventBusIfNeeded(this);
        // The decor view's window insets go to SystemBarsPaddingListener.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new SystemBarsPaddingListener());
    }

    @Override
    public final void initView() {
        mmkvStore = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE);
        // tabsController aliases the same controller for other readers.
        tabPagerHelper = new MainTabsController(this, binding.viewPager, binding.tabLayout);
        tabsController = tabPagerHelper;
        tabPagerHelper.addTab(new NewTutorialFragment(), getString(R.string.tutorial));
        tabPagerHelper.addTab(new DeviceFragment(), getString(R.string.device));
        tabPagerHelper.addTab(new AboutFragment(), getString(R.string.about));
        tabPagerHelper.setupTabs(true);

        //ViewPager页面切换回调
        tabPagerHelper.pageCallback = new PageChangeCallback(4);
        //设置ViewPager不可滑动
        binding.viewPager.setUserInputEnabled(false);
        // Opens on defaultTab without a scroll animation.
        binding.viewPager.setCurrentItem(defaultTab, false);
        MyApplication.instance.gameDeviceBean.getDeviceInfo().setShowScreenAdaptation(false);
        rootLayout = binding.rootLayout;
        MyApplication b1 = MyApplication.instance;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            HiddenApiBypass.addHiddenApiExemptions("L");
        }

        new RotationWatcher(new MultiListener(13, b1));
        // Large screens get an orientation controller bound to this activity.
        if (app.collections.KeyMapUtils.isLargeScreen(this))
            new OrientationController(this, this).enable();

        ProtectedUnPeekLiveData observingState = new ProtectedUnPeekLiveData<>();
        WindowManagerConfig.Companion.getDEFAULT().register(this, observingState);

        IntentFilter filter = new IntentFilter();

        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");//监听打开或者关闭蓝牙

        // From API 34 the receiver is registered with an explicit export flag; earlier releases
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothReceiver, filter);
        }
        //获取当前系统语言
        localeTag = Locale.getDefault().toString();
        BluetoothClassicManager.INSTANCE.init();

        getWindow().getDecorView().addOnLayoutChangeListener(new WindowCheckLayoutListener(this));

        // The orientation is fixed to landscape or portrait according to
        // KeyMapUtils.runsInLandscape.
        if (app.collections.KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DeviceUtils.unregisterEventBus(this);
        presenter2.release();
        unregisterReceiver(bluetoothReceiver);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200: below API 31 the Bluetooth connect check counts as granted (0 is
        // PERMISSION_GRANTED). Services start only when it and both location permissions are
        // granted; otherwise the explanation dialog appears once per process, guarded by
        // permissionTipShown.
        if (requestCode == 200) {
            int i = Build.VERSION.SDK_INT >= 31 ?
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) : 0;
            int i1 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
            int i2 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            //蓝牙设备启动
            if (i == PackageManager.PERMISSION_GRANTED &&
                    i1 == PackageManager.PERMISSION_GRANTED &&
                    i2 == PackageManager.PERMISSION_GRANTED) {
                presenter2.startServices(this);
            } else {
                String unauthorizedMessage = presenter2.model.userUnauthorized(this, 0);
                if (permissionTipShown) {
                    permissionTipShown = false;
                    String title = getString(R.string.ask_for_permission);
                    Drawable background = ContextCompat.getDrawable(this, R.mipmap.icon_no_data);

                    DialogHolder2 dialog = new DialogHolder2(this);
                    dialog.activity = this;
                    dialog.title = title;
                    dialog.message = unauthorizedMessage;
                    dialog.icon = background;
                    dialog.showCloseButton = false;
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.confirmListener = new ActionHandler(this, dialog);
                    dialog.show();
                }
            }
        } else if (requestCode == 202201) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                boolean bluetoothEnabled = DeviceUtils.isBluetoothEnabled(this);

                if (bluetoothEnabled) {
                    presenter2.startServices(this);
                    DeviceUtils.checkLocationService(this);
                }
                if (permissionDialog != null)
                    permissionDialog.dismiss();
            } else {
                DeviceUtils.checkLocationService(this);
            }
        } else if (requestCode == 202323) {
            //用户从系统设置返回
            boolean appToast = Settings.canDrawOverlays(this);
            if (appToast) {
                MyFloatManager.getInstance(MyApplication.instance).setFloatWindowSetting(2);
                MyFloatManager.getInstance(MyApplication.instance).removeFromWindow();
                MyFloatManager.getInstance(MyApplication.instance).addToWindow();
                MyFloatManager.getInstance(MyApplication.instance).setVisibility(View.VISIBLE);
                //用户从权限页面返回，改变权限状态，刷新界面列表
                DeviceUtils.postEvent("refreshPermissionList");
            }
        } else if (requestCode == 50615928) {
            if (permissionDialog != null)
                permissionDialog.dismiss();
            boolean bluetoothEnabled = DeviceUtils.isBluetoothEnabled(this);
            //判断开关是否开起,开起返回
            if (bluetoothEnabled) {
                boolean locationOperationSuccessful = DeviceUtils.checkLocationService(this);
                //定位开启调用
                if (locationOperationSuccessful) {
                    presenter2.startServices(this);
                }
            }
        } else if (requestCode == 4482679) {
            if (permissionDialog != null)
                permissionDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the foreground restores mtuValue 1 and clears paused.
        MyApplication.instance.mtuValue = 1;
        paused = false;
        if (DeviceUtils.hasOverlayPermission(this)) {
            MMKV mmkv = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE);
            //第一次启动时候标记为true
            if (!mmkv.decodeBool("first_check_float_permission")) {
                mmkv.encode("float_dialog_check", true);
                mmkv.encode("first_check_float_permission", true);
            }
            // When float_dialog_check is true, a detached floating window is attached in setting
            // 2. When it is false, an attached window is removed and the setting becomes 1.
            if (mmkv.decodeBool("float_dialog_check")) {
                if (!MyFloatManager.getInstance(MyApplication.instance).isAttached) {
                    MyFloatManager.getInstance(MyApplication.instance).setFloatWindowSetting(2);
                    MyFloatManager.getInstance(MyApplication.instance).removeFromWindow();
                    MyFloatManager.getInstance(MyApplication.instance).addToWindow();
                    MyFloatManager.getInstance(MyApplication.instance).setVisibility(View.VISIBLE);
                }
            } else {
                if (MyFloatManager.getInstance(MyApplication.instance).isAttached) {
                    MyFloatManager.getInstance(MyApplication.instance).removeFromWindow();
                    MyFloatManager.getInstance(MyApplication.instance).setFloatWindowSetting(1);

                }
            }
        }
        //当homeActivity 退居后台时候，RotationErrorFloatView是显示的状态
        if (RotationErrorFloatView.getInstance(this).isShowing) {
            RotationErrorFloatView view = RotationErrorFloatView.getInstance(this);
            DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
            View floatView = view.floatLayout;
            if (floatView != null) {
                view.hide();
            }
            if (deviceInfo != null && deviceInfo.getConnectionState() == 1) {
                int height = DeviceUtils.screenHeight;
                int width = DeviceUtils.screenWidth;
                int max = Math.max(height, width);
                int min = Math.min(height, width);
                WindowManager.LayoutParams params = view.layoutParams;
                Context context = view.context;
                params.y = max - DeviceUtils.dp2px(context, 130.0F);
                view.layoutParams.x = min / 2 - DeviceUtils.dp2px(context, 100.0F);
                view.show();
                floatView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (RotationErrorFloatView.getInstance(this).isShowing) {

            RotationErrorFloatView view = RotationErrorFloatView.getInstance(this);
            View floatView = view.floatLayout;
            if (floatView != null) {
                view.hide();
                floatView.setVisibility(View.GONE);
            }

        }
    }

    /** The connection mode chosen in the mode switch screen (3 HID, 4 COD) goes to the controller. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMode(com.qx.shootingplus.bean.evnetbus.UpdateModeBean event) {
        BleCommands.sendBytes(new byte[]{16, 4, 31, (byte) event.getMode()});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMode(String event) {
        if (!TextUtils.isEmpty(event)) {
            event.equals("changedMode");
        }
    }

    /**
     * Handles the "getHostFirmware" event by requesting the firmware list for the device's Minor
     * pid, vid and IC name; type and rows follow the same complement rule as in DeviceInfoBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostFirmware(String event) {
        if (!TextUtils.isEmpty(event)) {
            if ("getHostFirmware".equals(event)) {
                HashMap map = new HashMap<>();
                DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                map.put("blename", deviceInfo.getmBluetoothName());
                map.put("model", deviceInfo.getProjectName());
                map.put("pid", deviceInfo.getPidMinor());
                map.put("vid", deviceInfo.getVidMinor());
                map.put("type", deviceInfo.getDeviceMode() == 0 ? "0" : "1");
                map.put("rows", deviceInfo.getDeviceMode() != 0 ? "0" : "1");
                map.put("icname", deviceInfo.getMinorIcName());
                HashMap params = Logger.signParams(map);
                presenter2.observeResponse(RequestHelper.getApiService().getFirmwareList(params))
                        .subscribe(new ScanCallback2(presenter2), new PresenterErrorConsumer(presenter2, 1));
            }
        }
    }

    /**
     * Handles the "getTestHostFirmware" event with the same query as getHostFirmware, sent to the
     * test firmware endpoint with its own consumers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTestHostFirmware(String event) {
        if (!TextUtils.isEmpty(event)) {
            if ("getTestHostFirmware".equals(event)) {
                HashMap map = new HashMap<>();
                DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                map.put("blename", deviceInfo.getmBluetoothName());
                map.put("model", deviceInfo.getProjectName());
                map.put("pid", deviceInfo.getPidMinor());
                map.put("vid", deviceInfo.getVidMinor());
                map.put("type", deviceInfo.getDeviceMode() == 0 ? "0" : "1");
                map.put("rows", deviceInfo.getDeviceMode() != 0 ? "0" : "1");
                map.put("icname", deviceInfo.getMinorIcName());
                HashMap params = Logger.signParams(map);
                presenter2.observeResponse(RequestHelper.getApiService().getTestFirmwareList(params))
                        .subscribe(new FirmwareResultConsumer(presenter2, 1), new SettingListConsumer(presenter2, 0));
            }
        }
    }

    /**
     * As a sticky subscriber it also receives the last event posted before registration. Device
     * modes 1, 2 and 3 each show their own error text, and any other mode restarts the
     * connect-mode check and resets the device tab to "no device".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showXboxOrSwitchErrorMode(XboxOrSwitchEventEntity event) {
        if (event.getDeviceMode() == 1) {
            showErrorDialog(getResources().getString(R.string.error_mode_xbox));
        } else if (event.getDeviceMode() == 2) {
            showErrorDialog(getResources().getString(R.string.error_mode_switch));
        } else if (event.getDeviceMode() == 3) {
            showErrorDialog(getResources().getString(R.string.error_mode_ps4));
        } else {
            // started is set before startCheckTask is called.
            CheckConnectModeService.instance.started = true;
            CheckConnectModeService.instance.startCheckTask();
            // A mode-error dialog still on screen is closed, since the mode no longer counts as an
            // error.
            if (errorModeDialog != null) {
                if (errorModeDialog.isShowing()) {
                    errorModeDialog.dismiss();
                }
                errorModeDialog = null;
            }
            if (tabPagerHelper != null)
                if (tabPagerHelper.fragments != null) {
                    if (((DeviceFragment) tabPagerHelper.fragments.get(1)).binding != null) {
                        ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setText(R.string.no_device_connected);
                        ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setTextColor(getColor(R.color.color_333333));
                        ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvConnectTips.setVisibility(View.GONE);
                        ((DeviceFragment) tabPagerHelper.fragments.get(1)).setAnimationVisibility(View.VISIBLE);
                    }
                }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cmdGetDeviceProductInfo(MessageEvent msg) {
        // The connection state is read before any branch runs, and the UI reset at the end uses
        // this value.
        int connectionState = MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
        String action = msg.action;
        MainModel model = presenter2.model;
        if (!TextUtils.isEmpty(action) && action.equals("cmdGetDeviceProductInfo")) {
            model.getDeviceProductInfo(this);
            BleCommands.sendBytes(BleCommands.CMD_MODE_3);
            byte[] headerStart = BleCommands.CMD_BLE_HEADER;
            MyBluetoothService.sendData(new ComBean(headerStart, BluetoothConstants.serviceUuid, BluetoothConstants.characteristicUuid));
        } else if (!TextUtils.isEmpty(action) && action.equals("msgOnReouestFirmware")) {
            model.requestFirmware(this);
        } else if (!TextUtils.isEmpty(action) && action.equals("msgOnEncrpyFByteArraySuccess")) {
            model.encryptByteArraySuccess(msg.data);
        } else if (TextUtils.isEmpty(action) || !action.equals("msgOnDeviceConnected")) {
            if (!TextUtils.isEmpty(action) && action.equals("stopScan")) {
                model.startScan(this);
            } else if (!TextUtils.isEmpty(action)) {
                action.equals("stopChecked");
            }
        }

        // A null action can reach this point when the device is connected, so the comparison
        // starts from the constant.
        if (connectionState == 1) {
            if ("cmdGetDeviceProductInfo".equals(action)) {
                updateDeviceStatus("");//重置蓝牙UI显示

            }
        }

    }

    /**
     * An empty name changes nothing. Otherwise the device tab shows "mode error" while the app is
     * muted, shows the name with the connected tip when the device mode is 2, or shows "no device"
     * with the animation. The about tab receives the name in every case where the fragments exist.
     */
    public final void updateDeviceStatus(String blueToothName) {

        if (!TextUtils.isEmpty(blueToothName)) {
            CharSequence modeName = blueToothName;
            if (tabPagerHelper.fragments != null) {
                Fragment fragment = (Fragment) tabPagerHelper.fragments.get(1);
                if (fragment instanceof DeviceFragment) {
                    boolean isMuted = MyApplication.instance.isMuted;

                    // isMuted is set by handleDeviceMode for the error modes and the failed
                    // address check.
                    if (isMuted) {
                        ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setText(getString(R.string.mode_error));
                        ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setTextColor(getColor(R.color.color_05));
                        ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvConnectTips.setVisibility(View.GONE);

                    } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 2) {

                        DeviceFragment deviceFragment = ((DeviceFragment) fragment);

                        if (deviceFragment.binding != null && deviceFragment.binding.tvDeviceName != null) {
                            deviceFragment.binding.tvDeviceName.setText(modeName);
                            ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setTextColor(getColor(R.color.color_333333));
                        }
                        if (deviceFragment.binding != null && deviceFragment.binding.tvConnectTips != null) {
                            ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvConnectTips.setText(getString(R.string.tips_connected));
                            ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvConnectTips.setVisibility(View.VISIBLE);
                        }
                        ((DeviceFragment) tabPagerHelper.fragments.get(1)).setAnimationVisibility(View.GONE);

                    } else {
                        if (tabPagerHelper.fragments != null) {
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode();
                            ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setText(R.string.no_device_connected);
                            ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setTextColor(getColor(R.color.color_333333));
                            ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvConnectTips.setVisibility(View.GONE);
                            ((DeviceFragment) tabPagerHelper.fragments.get(1)).setAnimationVisibility(View.VISIBLE);
                        }

                    }


                }
                ((AboutFragment) tabPagerHelper.fragments.get(2)).showPhoneInfo(blueToothName);
            }
        }

    }

    /**
     * 都在屏幕投影时用来更新view
     */
    public static void updateScreenProjectionView(int width, Context context, AppHelpInfoListBean.DataBean config) {
        // The UI task is posted before the projection check, and both run on the UI thread.
        instance.runOnUiThread(new RestartMainTask(width, context, config));
        if (config == null) {
            //获取投屏的服务是否开启
            instance.runOnUiThread(() -> {
            if (tabPagerHelper.fragments != null) {
                ProjectionManager.getInstance();
                int phoneModeState = ProjectionManager.screenProjectionInfo.isOpenScreenProjection();
                if (phoneModeState == 2) {
                    if (((DeviceFragment) tabPagerHelper.fragments.get(1)).binding != null) {
                        ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.projectionTipView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (((DeviceFragment) tabPagerHelper.fragments.get(1)).binding != null) {
                        ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.projectionTipView.setVisibility(View.GONE);
                    }
                }

            }
            });
        }
    }


    /**
     * Handles "updateFunctionReadState" by recomputing the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNewVersion(String event) {
        if (!TextUtils.isEmpty(event)) {
            if (event.equals("updateFunctionReadState")) {
                refreshUpdateState();
            }
        }
    }

    /**
     * Replaces any current progress popup with a new one centred on the root layout (17 is
     * Gravity.CENTER).
     */
    @Override
    public final void run() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
        this.popupWindow = new ProgressPopup(this, 0);
        this.popupWindow.showAtLocation(this.binding.rootLayout, 17, 0, 0);
    }

    /** Opens the details page of a help entry from a list of the given kind. */
    public static void openHelpInfo(int type, MainActivity activity, AppHelpInfoListBean.DataBean bean) {
        Intent intent = new Intent(activity, ProblemTutorialDetailsActivity.class);
        intent.putExtra("helpInfo", bean);
        activity.startActivity(intent);
    }

    /**
     * Repeated calls are harmless because the field is cleared after the first dismissal.
     */
    public final void dismissPopup() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
    }

    /**
     * The "oldDevice" dialog is created once and reused. Its button texts and both listeners are
     * set again on each event, and a visible copy is closed before it is shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oldDevice(String msg) {
        if (!TextUtils.isEmpty(msg))
            if ("oldDevice".equals(msg)) {
                if (oldDeviceDialog == null) {
                    oldDeviceDialog = new ChoiceDialog(this, getString(R.string.dialog_tips),
                            getString(R.string.reset_the_controller_tips), true);
                }
                oldDeviceDialog.setButtonTexts(getString(R.string.cancel),
                        getString(R.string.scan_upgrade_tips));

                if (oldDeviceDialog.isShowing()) {
                    oldDeviceDialog.dismiss();
                }
                oldDeviceDialog.confirmListener = new app.dispatch4.ActionDispatcher(27, this);
                oldDeviceDialog.callback = new CallbackDispatcher(23, this);
                oldDeviceDialog.show();

            }
    }

    /**
     * Marks the device tab as "mode error" and replaces any earlier mode-error dialog. i = 2 shows
     * the COD text, 0 the HID text and any other value the iOS text. handleDeviceMode passes 0 for
     * device mode 3, 2 for mode 4 and 1 for a failed address check, and TaskDispatcher receives
     * the same i.
     */
    public final void showErrorModeDialog(int i) {
        ArrayList fragments = tabPagerHelper.fragments;
        if (fragments != null) {
            if (((DeviceFragment) fragments.get(1)).binding != null) {
                ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setText(getString(R.string.mode_error));
                ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setTextColor(getColor(R.color.color_05));
                ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvConnectTips.setVisibility(View.GONE);
            }
        }
        if (errorModeDialog != null) {
            if (errorModeDialog.isShowing()) {
                errorModeDialog.dismiss();
            }
            errorModeDialog = null;
        }
        if (i == 2) {
            errorModeDialog = new PromptDialog(this, getResources().getString(R.string.dialog_tips), getResources().getString(R.string.error_mode_cod), true);
        } else {

            errorModeDialog = new PromptDialog(this, getResources().getString(R.string.dialog_tips), getResources().getString(i == 0 ? R.string.error_mode_hid : R.string.error_mode_ios), true);
        }
        errorModeDialog.setCanceledOnTouchOutside(false);
        errorModeDialog.setTexts(getString(R.string.cancel), getString(R.string.view_tutorial));
        errorModeDialog.owner = new TaskDispatcher(i, 19, this);
        errorModeDialog.show();


    }

    /**
     * Shows msg_11 in a new mode-error dialog that replaces any earlier one, then marks the device
     * tab as "mode error" when fragment 1 is a DeviceFragment with a binding.
     */
    public final void showErrorDialog(String msg_11) {
        if (errorModeDialog != null) {
            if (errorModeDialog.isShowing()) {
                errorModeDialog.dismiss();
            }
            errorModeDialog = null;
        }
        errorModeDialog = new PromptDialog(this, getResources().getString(R.string.dialog_tips), msg_11, true);
        errorModeDialog.setTexts(getString(R.string.cancel), getString(R.string.view_tutorial));
        errorModeDialog.owner = new ClickCallback(26, this);
        errorModeDialog.show();

        ArrayList fragments = tabPagerHelper.fragments;
        if (fragments != null) {
            Fragment fragment = (Fragment) fragments.get(1);
            if (fragment instanceof DeviceFragment) {
                if (((DeviceFragment) fragment).binding != null) {
                    ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setText(getString(R.string.mode_error));
                    ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setTextColor(getColor(R.color.color_05));
                    ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvConnectTips.setVisibility(View.GONE);
                }
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnected(UpdateConnectMsgBean msg) {
        // Kept so processLogic can replay the status later.
        getConnectStatus = msg;
        applyLanguage();
        handleConnectStatus(msg);

    }

    /**
     * Connected: resets the error log, shows the Bluetooth name, requests the chip list unless the
     * stored flag is 2, initialises projection for the activity and runs MainActivityTask 0 after
     * 200 ms. Disconnected: resets the device tab and runs MainActivityTask 1 after 500 ms.
     */
    public final void handleConnectStatus(UpdateConnectMsgBean msg) {
        boolean isConnect = msg.isConnect();
        String bleName = msg.getBleName();
        int state = msg.getBleMode();
        String msg_ = "连接状态-是否连接-" + isConnect + ";bleName-" + bleName + ";state--" + state;
        if (isConnect) {
            ErrorLogManager.getInstance().resetLog("进入MainActivity的setConnectStatus方法后，重置日志-msg-" + msg_);

            //刷新连接模式文本
            updateDeviceStatus(MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName());

            int isShowMTKChipNotWorkDialog = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE).decodeInt("isShowMTKChipNotWorkDialog", 1);
            if (isShowMTKChipNotWorkDialog != 2) {
                presenter2.observeResponse(RequestHelper.getApiService().getMtkList())
                        .subscribe(new MainResultConsumer(presenter2, 0), new MainResultConsumer(presenter2, 1));
            }


            ProjectionManager.getInstance().init(instance);

            new Handler().postDelayed(new MainActivityTask(this, 0), 200L);
        } else {

            if (tabPagerHelper.fragments != null) {
                if (((DeviceFragment) tabPagerHelper.fragments.get(1)).binding != null) {
                    ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setText(R.string.no_device_connected);
                    ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvDeviceName.setTextColor(getColor(R.color.color_333333));
                    ((DeviceFragment) tabPagerHelper.fragments.get(1)).binding.tvConnectTips.setVisibility(View.GONE);
                    ((DeviceFragment) tabPagerHelper.fragments.get(1)).setAnimationVisibility(View.VISIBLE);
                }
            }
            binding.rootLayout.postDelayed(new MainActivityTask(this, 1), 500L);

        }

    }

    /**
     * Device modes 3 and 4 mute the app, set gamepad mode 2 or 3 and, in the foreground, show
     * mode-error dialog 0 or 2. Any other mode may fail the address check below; if it passes or
     * does not apply, the app is unmuted and MainActivityTask 6 runs after 300 ms.
     */
    public final void handleDeviceMode() {

        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 3) {
            MyApplication.instance.gameDeviceBean.getDeviceInfo().setGamePadMode(2);
            MyApplication.instance.isMuted = true;
            if (DeviceUtils.isAppForeground(this)) {
                showErrorModeDialog(0);
            }
        } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 4) {
            MyApplication.instance.gameDeviceBean.getDeviceInfo().setGamePadMode(3);

            MyApplication.instance.isMuted = true;
            if (DeviceUtils.isAppForeground(this)) {
                showErrorModeDialog(2);
            }
        } else {
            // The address check applies only to a BLE connection whose address and factory name
            // are both non-blank.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection() && StringUtils.isNotBlank(MyApplication.instance.gameDeviceBean.getDeviceInfo().getmDeviceAddress())
                    && StringUtils.isNotBlank(MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryName())) {
                String factoryName = MyApplication.instance.gameDeviceBean.getDeviceInfo()
                        .getFactoryName();
                // Uses the pending IC list when present, and the default list otherwise.
                ArrayList<ICInfo> icList = MyApplication.pendingList;
                if (icList == null) {
                    icList = DeviceUtils.getDefaultIcList();
                }
                // Only the first IC whose full name equals the factory name and that supports
                // address detection decides the result. An address of six colon-separated parts
                // starting with "01", such as 01:1A:2B:3C:4D:5E, breaks out and passes. Any other
                // address, including null, mutes the app, sets gamepad mode 1 and returns early.
                for (int i = 0; i < icList.size(); i++) {
                    if (icList.get(i).getIcfullname().equals(factoryName) && icList.get(i).isSupportAddressDetection() == 1) {
                        String adr = MyApplication.instance.gameDeviceBean.getDeviceInfo().getmDeviceAddress();
                        if (adr != null) {
                            String[] parts = adr.split(":");
                            if (parts.length == 6 && parts[0].equals("01")) {
                                break;
                            }
                        }

                        MyApplication.instance.gameDeviceBean.getDeviceInfo().getmDeviceAddress();
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryName();
                        MyApplication.instance.isMuted = true;
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().setGamePadMode(1);

                        if (DeviceUtils.isAppForeground(this)) {
                            showErrorModeDialog(1);
                        }

                        return;
                    }

                }
            }
            MyApplication.instance.isMuted = false;
            binding.tabLayout.postDelayed(new MainActivityTask(this, 6), 300L);
        }

    }

    /**
     * When no upgrade is running, any open upgrade dialog is closed. With neither flag set,
     * badgeCount is reset and the state is refreshed.
     */
    public final void checkNewVersion() {
        if (!upgradeInProgress) {
            if (upgradeDialog != null && upgradeDialog.isShowing()) {
                upgradeDialog.dismiss();
            }
        }
        if (!upgradeInProgress && !hasNewVersion) {
            if (tabPagerHelper.fragments != null) {
                badgeCount = 0;
                refreshUpdateState();
            }
        } else if (tabPagerHelper.fragments != null) {
            // When connected, both flags give 2, one flag gives 1 and neither gives 0. When
            // disconnected, only hasNewVersion counts. refreshUpdateState at the end sets
            // badgeCount again from the two flags and the read state.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                if (hasNewVersion && upgradeInProgress) {
                    badgeCount = 2;
                } else if (!upgradeInProgress && !hasNewVersion) {
                    badgeCount = 0;
                } else {
                    badgeCount = 1;
                }
            } else if (hasNewVersion) {
                badgeCount = 1;
            } else {
                badgeCount = 0;
            }
            // The new-version dialog appears at most once per application instance, guarded by
            // versionDialogShown.
            if (hasNewVersion && !MyApplication.instance.versionDialogShown) {
                AppVersionInfoBean versionInfo = appVersionInfo;
                NewVersionDialog dialog = new NewVersionDialog(this);
                ViewDataBinding dialogBinding = dialog.binding;
                if (versionInfo != null) {
                    dialog.versionInfo = versionInfo.getData();
                }
                dialog.gravity = Gravity.CENTER;
                dialog.setWidthRatio(0.8F);
                dialog.setHeightRatio(0.5F);
                AppVersionInfoBean.DataBean versionData = dialog.versionInfo;
                if (versionData != null) {
                    int type = versionData.getType();
                    // Version type 0 lets the user cancel the dialog; any other type keeps it open
                    // until a button is used.
                    dialog.setCanceledOnTouchOutside(type == 0);
                    dialog.setCancelable(type == 0);
                    String locale = Locale.getDefault().toString();
                    // Locales containing zh_CN, zh_HK or zh_TW get the Chinese content, for
                    // example "zh_TW" uses getContent, and all others, for example "en_US", get
                    // the English content.
                    String content = !locale.contains("zh_CN") && !locale.contains("zh_HK") && !locale.contains("zh_TW")
                            ? versionData.getEnglish_content() : versionData.getContent();
                    DialogAppNewVersionLayoutBinding contentBinding = (DialogAppNewVersionLayoutBinding) dialogBinding;
                    contentBinding.tvContent.setText(content);
                    contentBinding.tvVersion.setText(versionData.getVersionName());
                }
                // The binding must be a DialogAppNewVersionLayoutBinding, and the dialog itself
                // handles both button clicks.
                DialogAppNewVersionLayoutBinding buttonBinding = (DialogAppNewVersionLayoutBinding) dialogBinding;
                buttonBinding.btnUpdate.setOnClickListener(dialog);
                buttonBinding.btnCancel.setOnClickListener(dialog);
                dialog.show();
                MyApplication.instance.versionDialogShown = true;
            }
            new Handler().postDelayed(new MainActivityTask(this, 4), 500L);
            refreshUpdateState();
        }
    }

    /**
     * badgeCount is 2 when an upgrade is running and a new version exists, 0 when neither holds
     * and 1 otherwise, plus 1 while all_function_read is false (its default). For example, a new
     * version with no upgrade running and functions unread gives 1 + 1 = 2. The two posted events
     * do not include "updateFunctionReadState", so this does not call itself again.
     */
    public final void refreshUpdateState() {
        boolean allFunctionRead = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE).decodeBool("all_function_read", false);
        if (hasNewVersion && upgradeInProgress) {
            badgeCount = 2;
        } else if (!upgradeInProgress && !hasNewVersion) {
            badgeCount = 0;
        } else {
            badgeCount = 1;
        }
        if (!allFunctionRead) {
            badgeCount++;
        }
        DeviceUtils.postEvent("updateNewVersion");
        DeviceUtils.postEvent("refreshData");
    }

    /**
     * Adds a selection listener and marks defaultTab as selected and styled. It is called again
     * from setOverlay(true).
     */
    public final void setupTabs() {
        //获取tabLayout
        tabLayout = binding.tabLayout;
        MainTabsController helper = tabPagerHelper;
        TabSelectionListener2 listener = new TabSelectionListener2(helper);
        helper.tabLayout.addOnTabSelectedListener(listener);
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(defaultTab));
        tabPagerHelper.applyTabSelectedStyle(binding.tabLayout.getTabAt(defaultTab));

    }

    /**
     * visible shows a transparent tab bar with the divider; otherwise the bar gets a dark
     * background and the divider is hidden. Nothing happens while the binding has no tab layout.
     */
    public final void setOverlay(boolean visible) {
        if (binding.tabLayout != null) {
            if (visible) {
                setupTabs();
                binding.tabLayout.setBackgroundColor(getColor(R.color.transparent));
                binding.viewLine.setVisibility(View.VISIBLE);
            } else {
                binding.tabLayout.setBackgroundColor(getColor(R.color.color_cc000000));
                binding.viewLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Paired with onResume, which clears the flag and restores mtuValue 1.
        paused = true;
        MyApplication.instance.mtuValue = 2;
    }

    /**
     * Only the first grant result is checked. An empty or null grantResults takes the non-denied
     * branch of each request code.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 202201 denied: preset dialog 2. Granted: from API 31 to 33 the services start
        // and the location check runs only when Bluetooth is on; on other levels only the location
        // check runs.
        if (requestCode == 202201) {
            if (grantResults != null && grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (permissionDialog != null)
                    permissionDialog.dismiss();
                presenter2.showPresetDialog(2);


            } else {

                if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT && Build.VERSION_CODES.UPSIDE_DOWN_CAKE > Build.VERSION.SDK_INT) {

                    boolean finish = DeviceUtils.isBluetoothEnabled(this);

                    if (finish) {
                        presenter2.startServices(this);
                        DeviceUtils.checkLocationService(this);
                    }
                    if (permissionDialog != null)
                        permissionDialog.dismiss();
                } else {
                    DeviceUtils.checkLocationService(this);
                }
            }
        } else if (requestCode == 4482679) {
            if (grantResults != null && grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (permissionDialog != null)
                    permissionDialog.dismiss();
                presenter2.showPresetDialog(1);
            } else {
                if (permissionDialog != null)
                    permissionDialog.dismiss();
                //缺少定位权限获取指定的权限介绍

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // The purpose of location is explained only while it is still to be asked for.
                    if (!DeviceUtils.hasLocationPermissions(this)) {
                        showPermissionPurposeDialog(2);
                    }
                    presenter2.startServices(this);
                    if ((DeviceUtils.needsServiceRetry()) || DeviceUtils.needsServiceRestart()) {
                        new Handler().postDelayed(new MainActivityTask(this, 5), 2000L);
                    }
                } else {
                    DeviceUtils.checkLocationService(this);
                }
            }

        } else if (requestCode == 202301) {

            DeviceUtils.postEvent("dismissWindow");
            if (permissionPopup != null) {
                permissionPopup.dismiss();
            }
            if (grantResults != null && grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_DENIED) {
                presenter2.showPresetDialog(1);
            }
        } else if (requestCode == 50615928) {
            if (grantResults != null && grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (permissionDialog != null)
                    permissionDialog.dismiss();
                presenter2.showPresetDialog(1);
            } else {
                boolean finish = DeviceUtils.isBluetoothEnabled(this);
                //判断开关是否开起,开起返回
                if (finish) {
                    if (permissionDialog != null)
                        permissionDialog.dismiss();
                    boolean isContains = DeviceUtils.checkLocationService(this);
                    //定位开启调用
                    if (isContains) {
                        presenter2.startServices(this);
                    } else {
                        presenter2.showPresetDialog(1);
                    }
                } else {
                }
            }
        } else if (requestCode == 202324) {
            if (permissionDialog != null)
                permissionDialog.dismiss();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        event.getAction();

        // A back press closes the app only if the previous toast-only press came less than 2000 ms
        // before; for example, presses at 10 000 and 11 500 ms are 1 500 ms apart, so the app
        // exits. Otherwise the toast shows and the time is stored. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            event.getAction();
            if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                finish();
                MyApplication.instance.exitApp();
            } else {
                MyApplication.showToast(getString(R.string.exit_app_tips));
                lastBackPressTime = System.currentTimeMillis();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

        // Returning true consumes the back key, so the activity is not finished by the default
        // handling.
        return true;
    }

    /**
     * The location service must be on and both location permissions granted; otherwise a prompt or
     * the purpose popup with request 202301 appears and nothing opens. state and j select the
     * upgrade screen.
     */
    public final void startFirmwareActivity(int state, int j) {
        if (!StringUtils.isLocationEnabled(this)) {
            PromptDialog locationDialog = new PromptDialog(this, R.string.dialog_tips, R.string.location_disabled, true);
            if (locationDialog.isShowing()) {
                locationDialog.dismiss();
            }
            locationDialog.owner = new DialogCallback(this, locationDialog, 10, false);
            locationDialog.show();
            return;
        }
        int coarseLocationPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocationPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED || fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissionPopup = new PermissionPurposeWindow(this, 2);
            permissionPopup.showAtLocation(binding.rootLayout, Gravity.TOP, 0, 0);
            DeviceUtils.requestLocationPermission(this, 202301);

            return;
        }
        Class<?> c;
        String factoryName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryName();

        // With a factory name, DeviceUtils picks the screen from state, name and j. Without one,
        // state 1 opens the regular upgrade screen and any other state opens the test one.
        if (StringUtils.isNotBlank(factoryName)) {
            c = DeviceUtils.getUpgradeActivity(state, factoryName, j);
        } else if (state == 1) {
            c = FirmwareUpgradeActivity.class;
        } else {
            c = com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity.class;
        }

        Class<?> targetActivity = c;
        Intent intent = null;

        // No screen opens while disconnected (state 0) or while the app is muted for a mode error.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 0) {

            if (MyApplication.instance.isMuted) {
                MyApplication.showToast(getString(R.string.mode_error));

            } else {

                if (state == 1) {
                    // In state 1 the "latest version" toast replaces the screen when no upgrade is
                    // running, the device mode is not 0 and targetVersion is not found in
                    // firmwareList. Otherwise the screen opens.
                    if (!upgradeInProgress
                            && MyApplication.instance.gameDeviceBean.getDeviceInfo()
                            .getDeviceMode() != 0 && !(StringUtils.isNotBlank(targetVersion) && firmwareList.size() != 0 && StringUtils.containsInList(targetVersion, firmwareList))) {
                        int value = R.string.is_latest_version;
                        MyApplication.showToast(getString(value));

                    } else {
                        if (targetActivity != null)
                            intent = new Intent(this, targetActivity);
                    }
                } else {
                    // Other states need firmware entries. The list is published on the
                    // application, and only the USB upgrade screen also gets it as the
                    // "testFWInfo" extra.
                    if (firmwareList.size() != 0) {
                        MyApplication.upgradeFirmwareList = firmwareList;
                        if (targetActivity != null) {
                            intent = new Intent(this, targetActivity);
                            if (FirmwareUpgradeActivityUSB.class.getName().equals(targetActivity.getName())) {
                                intent.putParcelableArrayListExtra("testFWInfo", firmwareList);
                            }

                        }

                    } else {

                        MyApplication.showToast(getString(R.string.bluetooth_disconnected));
                    }
                }

            }
        } else {
            MyApplication.showToast(getString(R.string.bluetooth_disconnected));
        }
        if (intent != null) {
            startActivity(intent);
        }
        // The upgrade prompt is closed on every path that reaches this point, whether a screen
        // opened or not.
        if (upgradeDialog != null)
            if (upgradeDialog.isShowing()) {
                upgradeDialog.dismiss();
            }

    }


    /**
     * An official preset could not be downloaded: the progress popup closes on the UI thread.
     */
    public final void onPresetDownloadFailed() {
        // runOnUiThread runs the dismissal at once when already on the UI thread, and posts it
        // otherwise.
        runOnUiThread(this::dismissPopup);
    }
}
