/*
 * Shows the controller's settings and upgrade list on the About screen, plus a line describing the
 * phone and the connected peripheral. Requests go out through the presenter made in
 * createPresenter. Its callbacks (showVersionInfo, showFeedbackInfo, setVersionList, reset) update
 * the shared fields fwMatched, fwInfo, fwVerCode and the static testFwInfos, and each of them
 * rebuilds the adapter list from those fields through SettingItems.getUpgradeSettings. String
 * events on the EventBus trigger reloads, rebuild the list or close the permission popup.
 * startFirmwareUpgrade checks location services, location permissions, connection and mute state
 * before it picks and starts a firmware upgrade activity.
 */
package com.qx.shootingplus.ui.fragment;

import app.callbacks.AboutItemClickListener;
import app.callbacks.BackClickListener;
import app.callbacks.DeadZoneClickListener;
import app.callbacks.ServiceTask;
import app.callback.VersionInfoCallback;
import app.base.RequestHelper;
import app.dialog.MultiLayoutDialog;
import app.dialog.PermissionPurposeWindow;
import app.dialog.PromptDialog;
import app.dispatch3.ApkInstaller;
import app.dispatch3.DeviceUtils;
import app.dispatch3.GameListErrorCallback;
import app.dispatch3.SettingItems;
import app.dispatch3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import app.tutorial2.SettingPresenter;
import app.video.BluetoothState;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.qx.shootingplus.adapter.SettingAdapter;
import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppVersionInfoBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.gamepad.entities.Phone;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentAboutBinding;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AboutFragment extends BaseFragment<SettingPresenter, FragmentAboutBinding> implements VersionInfoCallback {
    /**
     * Static, so every instance shares one list. setVersionList replaces its contents, retry
     * clears it, and startFirmwareUpgrade reads it to decide whether an upgrade may start.
     */
    public static final ArrayList<FWInfo> testFwInfos = new ArrayList<>();
    public SettingAdapter adapter;
    public SettingPresenter presenter8;
    public AppVersionInfoBean.DataBean versionData;
    public PermissionPurposeWindow popupWindow;
    /**
     * Set to true only by showFeedbackInfo when the server firmware is newer and PID and VID
     * match. reset and the refreshData event set it back to false.
     */
    public boolean fwMatched = false;
    public FWInfo fwInfo;
    /**
     * showVersionInfo sets this by comparing the server version code with the installed one, and
     * dismiss resets it to true.
     */
    public boolean isLatestVersion = true;
    public int clickCount = 0;
    public long lastClickTime = 0;
    public String fwVerCode;
    public MultiLayoutDialog loadingDialog;

    /**
     * Created in initData. onPause unregisters its content observer and broadcast receiver, and
     * onResume registers them again with register().
     */
    public ApkInstaller usbMonitor = null;

    @Override
    public final RequestHelper createPresenter() {
        // The reference is kept so that reloadData, reset and showFeedbackInfo can call the
        // presenter directly.
        presenter8 = new SettingPresenter(getActivity(), this);
        return presenter8;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public final void initData() {
        // reloadData calls adapter.setList, so initView must have created the adapter before this
        // runs.
        reloadData(); // 重新发送请求信息
        GameListErrorCallback.init();
        this.usbMonitor = new ApkInstaller(getActivity());
        binding.recyclerView.setAdapter(adapter);
        loadingDialog = new MultiLayoutDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // The text shown is the phone details plus the Bluetooth name of the current device.
        showPhoneInfo(MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String receiverOrigin) {
        switch (receiverOrigin) {

            case "FW_UPDATE_SUCCESS":
                // Only a device whose param string equals "760" gets the follow-up task. It is
                // posted on the header view's queue with a 200 ms delay.
                if (StringUtils.isNotEmpty(MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam()) && MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam().equals("760")) {
                    binding.clAboutHeader.postDelayed(new ServiceTask(0), 200);
                }
                break;
            case "refreshData":
                applyLanguage();
                // Clears the firmware match so the rebuilt list shows no upgrade until
                // showFeedbackInfo computes the match again.
                fwMatched = false;
                reloadData(); // 重新发送请求信息
                break;

            case "dismissWindow":
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;

            case "addModeSettingData":
                if (adapter != null) {
                    // Rebuilds the list from the current fields without sending any new request.
                    adapter.setList(SettingItems.getUpgradeSettings(getActivity(), fwMatched, fwInfo, fwVerCode, testFwInfos));
                }
                break;

            case "updateFunctionReadState":
                reloadData();
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Uses the activity held by the monitor to undo the registration that onResume makes
        // through register().
        if (this.usbMonitor != null) {
            Reference activityRef = usbMonitor.activityRef;
            ((Activity) activityRef.get()).getContentResolver().unregisterContentObserver(usbMonitor.contentObserver);
            ((Activity) activityRef.get()).unregisterReceiver(usbMonitor.receiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.usbMonitor != null) {
            usbMonitor.register();
        }
    }

    @Override
    public final void initView() {
        DeviceUtils.registerEventBusIfNeeded(this);
        adapter = new SettingAdapter();
        adapter.addChildClickViewIds(R.id.cl_content);
        adapter.setOnItemChildClickListener(new AboutItemClickListener(this));
        binding.ivAboutHeader.setOnClickListener(new BackClickListener(0, this));
        binding.tvPhoneMsg.setOnClickListener(new DeadZoneClickListener(0));
    }

    public final void reloadData() {
        // Both requests answer later through the callback methods, so the list set below uses
        // whatever fwMatched and fwInfo hold at this moment.
        presenter8.uploadDeviceParams();
        presenter8.fetchPresetList();
        // The device's firmware version is read again here. showFeedbackInfo compares the server
        // firmware with this value.
        fwVerCode = MyApplication.instance.gameDeviceBean.getDeviceInfo().getFwVerCode();
        applyLanguage();
        adapter.setList(SettingItems.getUpgradeSettings(getActivity(), fwMatched, fwInfo, fwVerCode, testFwInfos));
    }

    @Override
    public final void reset() {
        presenter8.reportDeviceParams();
        fwMatched = false;
        applyLanguage();
        adapter.setList(SettingItems.getUpgradeSettings(getContext(), fwMatched, fwInfo, fwVerCode, testFwInfos));
    }

    @Override
    public final void showVersionInfo(AppVersionInfoBean versionInfoBean) {
        this.versionData = versionInfoBean.getData();
        String weight = versionData.getUrl();
        if (versionData.getVersionCode() > StringUtils.getAppVersionCode(getActivity())) {
            versionData.getType();
        }
        int version = versionData.getVersionCode();
        int version2 = StringUtils.getAppVersionCode(getActivity());
        int level;
        level = DeviceUtils.MODE_ZERO;
        // A server code greater than the installed one (for example 105 against 104) marks the app
        // as not latest. An equal or lower code keeps isLatestVersion true.
        if (versionData.getVersionCode() > StringUtils.getAppVersionCode(getActivity())) {
            isLatestVersion = false;
        } else {
            isLatestVersion = true;
        }
        applyLanguage();
        adapter.setList(SettingItems.getUpgradeSettings(getContext(), fwMatched, fwInfo, fwVerCode, testFwInfos));
    }

    @Override
    public final void showFeedbackInfo(FWInfo fw) {
        int deviceMode = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode();
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();

        String hostVerCode = deviceInfo.getFwHostVerCode();

        // When the device mode is 0 the method does nothing, and the list is not refreshed either.
        if (deviceMode != 0) {
            // A null argument keeps the earlier fwInfo, so a previous server result still takes
            // part in the match.
            if (fw != null) {
                fwInfo = fw;
            }

            // The match is computed again only when firmware info exists and the device reported a
            // version. Otherwise fwMatched keeps its previous value.
            if (fwInfo != null && StringUtils.isNotEmpty(fwVerCode)) {
                boolean versionCondition = StringUtils.isNewerVersion(fwInfo.getVersionCode(), fwVerCode);
                boolean pidCondition = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid().equalsIgnoreCase(fwInfo.getPid());
                boolean vidCondition = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid().equalsIgnoreCase(fwInfo.getVid());

                boolean isValidDeviceParam = StringUtils.isNotEmpty(deviceInfo.getDeviceParam())
                        && deviceInfo.getDeviceParam().equals("760");
                // The host sub-version is compared only for "760" devices, and hostVerCode is only
                // used here.
                boolean hostVersionCondition = isValidDeviceParam && StringUtils.isNewerVersion(fwInfo.getSub_versionCode(), hostVerCode);

                // The match needs PID and VID to be equal, ignoring case, plus either a newer main
                // version or, on a "760" device, a newer host sub-version. For example, with equal
                // PID and VID, a main version that is not newer and a newer sub-version on a "760"
                // device, fwMatched becomes true.
                if ((versionCondition || (isValidDeviceParam && hostVersionCondition)) && deviceMode != 0 && pidCondition && vidCondition) {
                    fwMatched = true;
                } else {
                    fwMatched = false;
                }
            }

            presenter8.reportDeviceParams();
            applyLanguage();
            adapter.setList(SettingItems.getUpgradeSettings(getContext(), fwMatched, fwInfo, fwVerCode, testFwInfos));
        }
    }

    public final void showPhoneInfo(String peripheralName) {
        // getString and getActivity need a host, so nothing is done while the fragment is
        // detached.
        if (isAdded()) {
            // The cached screen size in DeviceUtils is zeroed before StringUtils.getResolution is
            // read.
            DeviceUtils.screenHeight = 0;
            DeviceUtils.screenWidth = 0;
            Phone phone = MyApplication.getPhone();
            if (phone != null) {
                phone.setResolution(StringUtils.getResolution(getActivity()));
                StringBuilder builder = new StringBuilder();

                // Writes the model, the OS name and version (the HarmonyOS version when
                // isHarmonyOs is true, otherwise the Android version) and the resolution, joined
                // by double tabs and ended with a newline.
                builder.append(getString(R.string.phone_model)).append(":").append(phone.getModel()).append("\t\t").append(phone.isHarmonyOs() ? "HarmonyOS:" : "Android:").append(phone.isHarmonyOs() ? phone.getHarmonyVersion() : phone.getAndroidVersion()).append("\t\t").append(getString(R.string.resolution_ratio)).append(":").append(phone.getResolution()).append("\n");
                // The peripheral part is added only when a non-empty Bluetooth name was passed.
                if (!TextUtils.isEmpty(peripheralName)) {
                    builder.append(getString(R.string.peripheral)).append(peripheralName);
                }
                if (binding != null && binding.tvPhoneMsg != null) {
                    binding.tvPhoneMsg.setText(builder);
                }
            }
        }
    }

    @Override
    public final void setVersionList(List testFwInfos) {
        // The parameter hides the static field, so the field is named through the class. It is
        // cleared first, so an empty result leaves it empty.
        AboutFragment.testFwInfos.clear();
        if (testFwInfos.size() > 0) {
            AboutFragment.testFwInfos.addAll(testFwInfos);
        }
        applyLanguage();
        adapter.setList(SettingItems.getUpgradeSettings(getContext(), fwMatched, fwInfo, fwVerCode, AboutFragment.testFwInfos));
    }

    @Override
    public final void dismiss() {
        isLatestVersion = true;
    }

    @Override
    public final void run() {
    }

    @Override
    public final void retry() {
        // Clears the shared test firmware list, then asks the host to close its popup. The cast
        // needs the host to be MainActivity.
        testFwInfos.clear();
        ((MainActivity) getActivity()).dismissPopup();

    }

    /**
     * upgradeType 1 is the regular firmware path. Any other value uses the test firmware list, and
     * subType is only passed on to DeviceUtils.getFirmwareActivityClass.
     */
    public static void startFirmwareUpgrade(AboutFragment aboutFragment, int upgradeType, int subType) {
        Class<?> firmwareActivityClass;
        // When location services are off, a PromptDialog is shown instead of any other check.
        if (StringUtils.isLocationEnabled(aboutFragment.getActivity())) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(aboutFragment.getActivity(), "android.permission.ACCESS_COARSE_LOCATION");
            int checkSelfPermission2 = ContextCompat.checkSelfPermission(aboutFragment.getActivity(), "android.permission.ACCESS_FINE_LOCATION");
            // Both coarse and fine location must be granted. Otherwise the permission purpose
            // window opens at the top of the header and both permissions are requested with
            // request code 202301.
            if (checkSelfPermission == PackageManager.PERMISSION_GRANTED && checkSelfPermission2 == PackageManager.PERMISSION_GRANTED) {
                Intent intent = null;
                String factoryName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryName();
                // With a factory name, DeviceUtils chooses the activity class, and that class may
                // be null. Without one, type 1 uses FirmwareUpgradeActivity and every other type
                // uses TestFirmwareUpgradeActivity.
                if (StringUtils.isNotEmpty(factoryName)) {
                    firmwareActivityClass = DeviceUtils.getFirmwareActivityClass(upgradeType, factoryName, subType);
                } else if (upgradeType == 1) {
                    firmwareActivityClass = FirmwareUpgradeActivity.class;
                } else {
                    firmwareActivityClass = TestFirmwareUpgradeActivity.class;
                }
                Class<?> cls = firmwareActivityClass;
                // Connection state 0 and the muted flag each stop the upgrade with their own
                // toast.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
                    MyApplication.showToast(aboutFragment.getString(R.string.bluetooth_disconnected));
                } else if (MyApplication.instance.isMuted) {
                    MyApplication.showToast(aboutFragment.getString(R.string.mode_error));
                } else {
                    ArrayList<FWInfo> arrayList = AboutFragment.testFwInfos;
                    if (upgradeType == 1) {
                        // Type 1 goes ahead when fwMatched is true, when the device mode is 0, or
                        // when the test list holds firmware newer than fwVerCode. Otherwise a
                        // toast says the firmware is already the latest.
                        if (aboutFragment.fwMatched || MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0 || (StringUtils.isNotEmpty(aboutFragment.fwVerCode) && arrayList.size() != 0 && StringUtils.hasNewerFirmware(aboutFragment.fwVerCode, arrayList))) {
                            if (cls != null) {
                                intent = new Intent(aboutFragment.getContext(), cls);
                            }
                        } else {
                            MyApplication.showToast(aboutFragment.getString(R.string.is_latest_version));
                        }
                    } else if (arrayList.size() != 0) {
                        // Other types need a non-empty test list, which is also stored in
                        // MyApplication.itemList. Only the USB activity receives it as the
                        // testFWInfo extra.
                        MyApplication.itemList = arrayList;
                        if (cls != null) {
                            intent = new Intent(aboutFragment.getContext(), cls);
                            if (cls.getName().equals(FirmwareUpgradeActivityUSB.class.getName())) {
                                intent.putParcelableArrayListExtra("testFWInfo", arrayList);
                            }
                        }
                    } else {
                        MyApplication.showToast(aboutFragment.getString(R.string.bluetooth_disconnected));
                    }
                }
                // intent stays null when a check failed or the chosen class was null, and then
                // nothing is launched.
                if (intent != null) {
                    aboutFragment.startActivity(intent);
                    return;
                }
                return;
            }
            aboutFragment.popupWindow = new PermissionPurposeWindow(aboutFragment.getContext(), 2);
            aboutFragment.popupWindow.showAtLocation(aboutFragment.binding.clAboutHeader, Gravity.TOP, 0, 0);
            DeviceUtils.requestLocationPermissions(aboutFragment.getActivity(), 202301);
            return;
        }
        PromptDialog promptDialog = new PromptDialog(aboutFragment.getActivity(), R.string.dialog_tips, R.string.location_disabled, true);
        if (promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
        // A BluetoothState built with mode 1, the fragment and the dialog is attached as the
        // dialog's owner before the dialog is shown.
        promptDialog.owner = new BluetoothState(1, aboutFragment, promptDialog);
        promptDialog.show();
    }
}
