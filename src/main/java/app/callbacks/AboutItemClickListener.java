/*
 * Handles taps on the rows of the About settings list by reading each row's flag and opening the
 * matching screen or starting a firmware upgrade. Most screens open through the hosting
 * MainActivity's navigateTo, and some are started directly with a slide animation. The two
 * firmware rows check whether this phone's model or IMEI is in the upgrade list before calling
 * AboutFragment.startFirmwareUpgrade. The device-related rows first require an active connection
 * and no muted state. The fragment passed in supplies version data, firmware info, strings and the
 * host activity.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AndroidUpgradeListBean;
import com.qx.shootingplus.bean.ImeiInfo;
import com.qx.shootingplus.bean.ModelInfo;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.ui.AdapterActivity;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.fragment.AboutFragment;
import com.qx.shootingplus.ui.setting.AboutAppActivity;
import com.qx.shootingplus.ui.setting.AdvancedSettingsActivity;
import com.qx.shootingplus.ui.setting.CommonProblemActivity;
import com.qx.shootingplus.ui.setting.DeviceInfoActivity;
import com.qx.shootingplus.ui.setting.HardwareSetupActivity;
import com.qx.shootingplus.ui.setting.KeyTestActivity;
import com.qx.shootingplus.ui.setting.KeyTestByDesignActivity;
import com.qx.shootingplus.ui.setting.ModeSettingsActivity;
import com.qx.shootingplusv5application.R;

import java.util.List;

import app.config.ApiConfig;
import app.dispatch3.StringUtils;
import app.log.Logger;

/**
 * Stateless apart from the fragment, so one instance can serve every row of the adapter.
 */
public final class AboutItemClickListener implements OnItemChildClickListener {

    /**
     * Read on every click for its current isLatestVersion, versionData and fwInfo values, so it
     * always sees the latest results the fragment holds.
     */
    public final AboutFragment fragment;

    public AboutItemClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's flag string picks the action, and a flag that matches no case leaves the
        // switch doing nothing.
        SettingItemBean item = (SettingItemBean) adapter.getItem(position);
        switch (item.flag) {
            case "update_and_feedback":
                Bundle bundle = new Bundle();
                // The fragment's version flag and version data go to AboutAppActivity under these
                // two keys, which that screen reads back.
                bundle.putBoolean("isUpdateApp", fragment.isLatestVersion);
                bundle.putSerializable("AppInfo", fragment.versionData);
                ((MainActivity) fragment.getActivity()).navigateTo(AboutAppActivity.class, bundle);
                break;
            case "faq":
                Bundle bun = new Bundle();
                // The FAQ screen gets its page address from ApiConfig and a localized title from
                // resources.
                bun.putString("url", ApiConfig.FAQ_URL);
                bun.putString("title", fragment.getString(R.string.faq_android));
                ((MainActivity) fragment.getActivity()).navigateTo(CommonProblemActivity.class, bun);
                break;
            case "upgrade_beta":
                Logger.i("测试环境的固件升级");
                // Only the first entry of the static testFwInfos list is checked, and a null or
                // empty list still starts the beta upgrade with a third argument of 0.
                if (AboutFragment.testFwInfos != null && !AboutFragment.testFwInfos.isEmpty()) {
                    FWInfo fw = AboutFragment.testFwInfos.get(0);
                    AndroidUpgradeListBean androidUpgradeListBean = fw.getAndroidUpgradeList();
                    List<ModelInfo> modelInfoList = androidUpgradeListBean.getModelList();
                    List<ImeiInfo> imeiInfoList = androidUpgradeListBean.getImeiList();
                    //匹配型号
                    boolean isAutoUpdate = false;
                    // A model entry matches when it is non-empty and equals the phone's model
                    // ignoring case, and any single match sets the flag.
                    if (modelInfoList != null && !modelInfoList.isEmpty()) {
                        for (ModelInfo info : modelInfoList) {
                            if (StringUtils.isNotEmpty(info.getModel()) && info.getModel().equalsIgnoreCase(MyApplication.getPhone().getModel())) {
                                isAutoUpdate = true;
                            }
                        }
                    }
                    //匹配 imei
                    if (!isAutoUpdate && imeiInfoList != null && !imeiInfoList.isEmpty()) {
                        // IMEI entries are checked only when no model matched, and they are
                        // compared the same way against the phone's IMEI.
                        for (ImeiInfo info : imeiInfoList) {
                            if (StringUtils.isNotEmpty(info.getImei()) && info.getImei().equalsIgnoreCase(MyApplication.getPhone().getImei())) {
                                isAutoUpdate = true;
                            }
                        }
                    }
                    // For example, a model list holding "abc" on a phone whose model is "ABC" sets
                    // isAutoUpdate, so this calls startFirmwareUpgrade(fragment, 2, 1), while a
                    // list with no match calls it with 0 as the last argument.
                    if (isAutoUpdate) {
                        AboutFragment.startFirmwareUpgrade(fragment, 2, 1);
                    } else {
                        AboutFragment.startFirmwareUpgrade(fragment, 2, 0);
                    }
                } else {
                    AboutFragment.startFirmwareUpgrade(fragment,  2, 0);
                }
                break;
            case "firmware_upgrade":
                Logger.i("正式环境的固件升级");
                // Uses the same matching as the beta row but reads the fragment's own fwInfo and
                // passes 1 instead of 2 as the second argument, and a null fwInfo still starts the
                // upgrade with 0.
                if (fragment.fwInfo != null) {
                    FWInfo fw = fragment.fwInfo;
                    AndroidUpgradeListBean androidUpgradeListBean = fw.getAndroidUpgradeList();
                    List<ModelInfo> modelInfoList = androidUpgradeListBean.getModelList();
                    List<ImeiInfo> imeiInfoList = androidUpgradeListBean.getImeiList();
                    //匹配型号
                    boolean isAutoUpdate = false;
                    if (modelInfoList != null && !modelInfoList.isEmpty()) {
                        for (ModelInfo info : modelInfoList) {
                            if (StringUtils.isNotEmpty(info.getModel()) && info.getModel().equalsIgnoreCase(MyApplication.getPhone().getModel())) {
                                isAutoUpdate = true;
                            }
                        }
                    }
                    //匹配 imei
                    if (!isAutoUpdate && imeiInfoList != null && !imeiInfoList.isEmpty()) {
                        for (ImeiInfo info : imeiInfoList) {
                            if (StringUtils.isNotEmpty(info.getImei()) && info.getImei().equalsIgnoreCase(MyApplication.getPhone().getImei())) {
                                isAutoUpdate = true;
                            }
                        }
                    }
                    if (isAutoUpdate) {
                        AboutFragment.startFirmwareUpgrade(fragment, 1, 1);
                    } else {
                        AboutFragment.startFirmwareUpgrade(fragment, 1, 0);
                    }
                } else {
                    AboutFragment.startFirmwareUpgrade(fragment, 1, 0);
                }
                break;
            case "mode_settings":
                // The screen opens only when the device's connection state is 1, and any other
                // state shows the bluetooth_disconnected toast.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                    if (MyApplication.instance.isMuted) {
                        MyApplication.showToast(fragment.getString(R.string.mode_error));
                        // Returning here leaves the whole handler after the mode_error toast, so
                        // the activity is never started while muted.
                        return;
                    }
                    Intent intent0 = new Intent(fragment.getContext(), ModeSettingsActivity.class);
                    fragment.startActivity(intent0);
                    // The activity has already been started at this point, and the null check only
                    // skips the slide animation when the fragment has no host activity.
                    if (fragment.getActivity() != null)
                        fragment.getActivity().overridePendingTransition(R.anim.slide_out_left,
                                R.anim.slide_in_right);
                } else {
                    MyApplication.showToast(fragment.getString(R.string.bluetooth_disconnected));
                }
                break;
            case "advanced_settings":
                ((MainActivity) fragment.getActivity()).navigateTo(AdvancedSettingsActivity.class);
                break;
            case "test_interface":
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                    if (MyApplication.instance.isMuted) {
                        MyApplication.showToast(fragment.getString(R.string.mode_error));
                        return;
                    }
                    // The device code string is built from the connected device's info and decides
                    // which key test screen opens.
                    String pid = com.umeng.analytics.pro.AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(), new StringBuilder());
                    // An empty code opens no screen and shows no toast.
                    if (StringUtils.isNotEmpty(pid)) {
                        Intent intent1;
                        // Codes in this fixed list, compared as exact strings, open
                        // KeyTestByDesignActivity, and every other non-empty code opens
                        // KeyTestActivity.
                        if (pid.equals("951") || "1321".equals(pid) || "1281".equals(pid) || "1091".equals(pid)
                                || "1171".equals(pid) || "1101".equals(pid) || "1161".equals(pid) || "1151".equals(pid)
                                || "1481".equals(pid) || "1081".equals(pid) || "1211".equals(pid) || "1221".equals(pid)
                                || "1361".equals(pid) || "1351".equals(pid) || "1331".equals(pid) || "1501".equals(pid)
                                || "1381".equals(pid) || "1391".equals(pid) || "1401".equals(pid) || "1421".equals(pid)
                                || "1461".equals(pid) || "1561".equals(pid) || "1571".equals(pid) || "1521".equals(pid)
                                || "1531".equals(pid) || "1581".equals(pid)) {
                            intent1 = new Intent(fragment.getContext(), KeyTestByDesignActivity.class);
                        } else {
                            intent1 = new Intent(fragment.getContext(), KeyTestActivity.class);
                        }
                        fragment.startActivity(intent1);
                        if (fragment.getActivity() != null)
                            fragment.getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                    }
                } else {
                    MyApplication.showToast(fragment.getString(R.string.bluetooth_disconnected));
                }
                break;
            case "hardware_setup":
                // Uses the same connection-state and muted checks as the mode settings row before
                // opening HardwareSetupActivity.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                    if (MyApplication.instance.isMuted) {
                        MyApplication.showToast(fragment.getString(R.string.mode_error));
                        return;
                    }
                    Intent intent1 = new Intent(fragment.getContext(), HardwareSetupActivity.class);
                    fragment.startActivity(intent1);
                    if (fragment.getActivity() != null)
                        fragment.getActivity().overridePendingTransition(R.anim.slide_out_left,
                                R.anim.slide_in_right);
                } else {
                    MyApplication.showToast(fragment.getString(R.string.bluetooth_disconnected));
                }
                break;
            case "hardware_information":
                ((MainActivity) fragment.getActivity()).navigateTo(DeviceInfoActivity.class);
                break;
            case "adapter_info":
                ((MainActivity) fragment.getActivity()).navigateTo(AdapterActivity.class);
                break;
        }
    }
}
