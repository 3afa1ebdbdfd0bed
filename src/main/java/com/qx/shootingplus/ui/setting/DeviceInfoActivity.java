/*
 * Shows a read-only list of phone and game controller details as title and value rows in a
 * RecyclerView. initData sets the toolbar title and attaches a DeviceInfoAdapter. initView then
 * reads the Phone from MyApplication and the DeviceInfos of the current gameDeviceBean, builds one
 * DeviceInfoBean per row and hands the rows to the adapter. Which controller rows appear, and what
 * they show, depends on the chip parameter, the connection state and whether a minor IC name is
 * reported. run does nothing here.
 */
package com.qx.shootingplus.ui.setting;

import android.os.Build;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qx.shootingplus.adapter.DeviceInfoAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfoBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.gamepad.entities.Phone;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityDeviceInfoBinding;

import app.base.RequestHelper;

import app.dispatch3.StringUtils;

import java.util.ArrayList;

import app.collections.KeyMapUtils;

import app.tutorial2.LocaleHelper;

public class DeviceInfoActivity extends BaseActivity<RequestHelper, ActivityDeviceInfoBinding> {
    public final ArrayList deviceInfoList = new ArrayList();
    public DeviceInfoAdapter deviceInfoAdapter;
    /**
     * Kept from createPresenter so initView can reach it; the same object is returned to the base
     * class as its RequestHelper.
     */
    public LocaleHelper deviceInfoPresenter;


    @Override
    public final RequestHelper createPresenter() {
        return deviceInfoPresenter = new LocaleHelper();
    }

    @Override
    public final int getLayoutId() {
        // 4 is ActivityInfo.SCREEN_ORIENTATION_SENSOR, so when KeyMapUtils.runsInLandscape reports
        // true the screen follows the sensor; otherwise 1 locks it to portrait.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(4);
        } else {
            setRequestedOrientation(1);
        }
        return R.layout.activity_device_info;
    }

    @Override
    public final void run() {
    }

    @Override
    public final void initView() {
        // Uses deviceInfoAdapter, so initData must have run before this method or the final
        // setList throws NullPointerException.
        ArrayList target = this.deviceInfoList;
        // The result is unused, but the call throws NullPointerException if createPresenter has
        // not set the presenter.
        deviceInfoPresenter.getClass();
        ArrayList list = new ArrayList();
        // Every controller row below reads this one DeviceInfos object, so it must not be null.
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.phone_model));
        Phone phone = MyApplication.getPhone();
        bean.setName(phone.getModel());
        list.add(bean);
        bean = new DeviceInfoBean();
        StringBuilder builder = new StringBuilder();
        // Platform name and version are joined with no separator: a HarmonyOS phone reporting 4.0
        // shows HarmonyOS4.0, and an Android phone reporting 13 shows Android13.
        String text = builder.append(phone.isHarmonyOs() ? "HarmonyOS" : "Android").append(phone.isHarmonyOs() ? phone.getHarmonyVersion() : phone.getAndroidVersion()).toString();
        bean.setTitle(this.getString(R.string.system_version));
        bean.setName(text);
        list.add(bean);
        bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.cpu_info));
        bean.setName(Build.HARDWARE);
        list.add(bean);
        bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.app_version));
        bean.setName("v3.2.93.439");
        list.add(bean);
        bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.resolution_ratio));
        bean.setName(phone.getResolution());
        list.add(bean);
        bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.game_controller));
        // Marked with setItemTitle(true) and given no name, this row opens the controller block.
        bean.setItemTitle(true);
        list.add(bean);
        bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.product_mode));
        bean.setName(deviceInfo.getProjectName());
        list.add(bean);
        bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.mac_address));
        // The address of the current device object is used first; the stored device address is the
        // fallback when no current device is set.
        if (deviceInfo.getCurrDevice() != null) {
            bean.setName(deviceInfo.getCurrDevice().getAddress());
        } else {
            bean.setName(deviceInfo.getmDeviceAddress());
        }

        list.add(bean);
        bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.ic_project));
        bean.setName(deviceInfo.getDeviceParam());
        list.add(bean);
        bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.pid));
        bean.setName(deviceInfo.getDevicePid());
        list.add(bean);
        bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.vid));
        // When getConnectionState is 0 the VID cell is left blank rather than showing the stored
        // VID.
        if (deviceInfo.getConnectionState() == 0) {
            bean.setName("");
        } else {
            bean.setName(deviceInfo.getDeviceVid());
        }

        list.add(bean);

        // The "760" chip reports the host firmware version as part of its own version
        int hasHostVersion;
        // Only a parameter equal to "760" sets the flag to 1.
        if (StringUtils.isNotEmpty(deviceInfo.getDeviceParam()) && deviceInfo.getDeviceParam().equals("760")) {
            hasHostVersion = 1;
        } else {
            hasHostVersion = 0;
        }

        bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.firmware_version));
        if (hasHostVersion != 0) {
            // For the 760 chip the host code is appended after a dot, so version 1.2 with host
            // code 5 shows 1.2.5, and a null host code shows just 1.2.
            if (deviceInfo.getFwHostVerCode() != null) {
                text = "." + deviceInfo.getFwHostVerCode();
            } else {
                text = "";
            }

            bean.setName(deviceInfo.getFwVerCode() + text);
        } else {
            bean.setName(deviceInfo.getFwVerCode());
        }

        list.add(bean);

        // The sub-control block is added only for non-760 chips that report a minor IC name; for
        // 760 the host code is merged into the firmware row above instead.
        if (hasHostVersion == 0 && !TextUtils.isEmpty(deviceInfo.getMinorIcName())) {
            bean = new DeviceInfoBean();
            bean.setHasHost(true);
            bean.setTitle(this.getString(R.string.subcontrol_firmware));
            bean.setItemTitle(true);
            list.add(bean);
            bean = new DeviceInfoBean();
            bean.setTitle(this.getString(R.string.ic_project));
            bean.setName(deviceInfo.getMinorIcName());
            list.add(bean);
            bean.getTitle();
            bean.getName();

            bean = new DeviceInfoBean();
            bean.setTitle(this.getString(R.string.pid));
            bean.setName(deviceInfo.getPidMinor());
            list.add(bean);
            bean = new DeviceInfoBean();
            bean.setTitle(this.getString(R.string.vid));
            if (deviceInfo.getConnectionState() == 0) {
                bean.setName("");
            } else {
                bean.setName(deviceInfo.getVidMinor());
            }

            list.add(bean);
            bean = new DeviceInfoBean();
            bean.setTitle(this.getString(R.string.firmware_version));
            // Here the host version code is shown on its own as the sub-control firmware version.
            bean.setName(deviceInfo.getFwHostVerCode());
            list.add(bean);
        }

        bean = new DeviceInfoBean();
        bean.setTitle(this.getString(R.string.connection_type));
        String state;
        // Connection state 0 reads as unconnected; any other value reads as connected.
        if (deviceInfo.getConnectionState() == 0) {
            state = this.getString(R.string.tips_unconnected);
        } else {
            state = this.getString(R.string.tips_connected);
        }

        bean.setName(state);
        list.add(bean);
        // Rows are appended to what deviceInfoList already holds, and the adapter is given that
        // field rather than the local list.
        target.addAll(list);
        this.deviceInfoAdapter.setList(this.deviceInfoList);
    }

    @Override
    public final void initData() {
        toolbarHolder.setTitle(getString(R.string.about_device));
        (this.binding).recyclerView.setLayoutManager((new LinearLayoutManager(this)));
        this.deviceInfoAdapter = new DeviceInfoAdapter();
        (this.binding).recyclerView.setAdapter(this.deviceInfoAdapter);
    }
}
