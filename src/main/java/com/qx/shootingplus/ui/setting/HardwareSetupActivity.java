/*
 * Hosts the controller's hardware settings in landscape, with a list of setting items and a
 * fragment for the chosen item in fragment_container. initData registers for EventBus and creates
 * the HardwareSetupAdapter, whose taps on tv_name go to an EventDispatcher2. initView then sends a
 * single command byte over BLE, loads the items from SettingItems and opens the first item's
 * fragment. createFragment maps each item's flag to its fragment. The static isVisible flag
 * follows the activity lifecycle, and a disconnect event closes the screen.
 */
package com.qx.shootingplus.ui.setting;

import android.content.res.Configuration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback2.PollingThread;

import com.qx.shootingplus.adapter.HardwareSetupAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.fragment.LightingSettingsFragment;
import com.qx.shootingplus.ui.fragment.MotorSettingsFragment;
import com.qx.shootingplus.ui.fragment.RockerCalibrationFragment;
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment;
import com.qx.shootingplus.ui.fragment.TriggerDeadBandFragment;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityHardwareSetupBinding;

import app.base.RequestHelper;

import app.dispatch2.EventDispatcher2;

import app.dispatch3.SettingItems;
import app.dispatch3.DeviceUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public  class HardwareSetupActivity extends BaseActivity<RequestHelper, ActivityHardwareSetupBinding> {
    /**
     * Static, so it can be read without a reference to the activity; it is set true only in
     * onStart and false in onPause, onStop and onDestroy.
     */
    public static boolean isVisible = true;
    public HardwareSetupAdapter settingAdapter;
    public ArrayList settingItems;

    @Override public final RequestHelper createPresenter() {
        return null;
    }


    @Override
    public final int getLayoutId() {
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so this screen is always landscape.
        this.setRequestedOrientation(0);
        return R.layout.activity_hardware_setup;
    }

    @Override
    public final void initView() {
        this.hideSystemUi();
        toolbarHolder.setTitle(R.string.hardware_setup);
        BleCommands.sendSingleByte((byte) 1);
        this.settingItems = SettingItems.getDeviceFeatureSettings(this);
        (this.binding).recyclerView.setAdapter(this.settingAdapter);
        this.settingAdapter.setNewInstance(this.settingItems);
        // With an empty item list no fragment is shown; otherwise the first item is flagged new
        // and its fragment replaces whatever the container holds.
        if (this.settingItems.size() > 0) {
            ((SettingItemBean) this.settingItems.get(0)).setNew(true);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = createFragment(((SettingItemBean) this.settingItems.get(0)).flag);
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public final void initData() {
        DeviceUtils.registerEventBusIfNeeded(this);
        this.settingAdapter = new HardwareSetupAdapter(this);
        settingAdapter.addChildClickViewIds(R.id.tv_name);
        this.settingAdapter.setOnItemChildClickListener(new EventDispatcher2(3, this));
    }

    @Override
    public final void beforeCreate() {
        // AppTheme is applied before creation unless DeviceUtils.isOppoRom returns true.
        if (!DeviceUtils.isOppoRom()) {
            setTheme(R.style.AppTheme);
        }
    }

    @Override
    public final void run() {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Unknown flags yield a blank Fragment, and a null flag makes the string switch throw
     * NullPointerException.
     */
    public static Fragment createFragment(String flag) {
        switch (flag) {
            case "rocker_calibration":
                return new RockerCalibrationFragment();
            case "rocker_dead_band":
                return new RockerDeadBandFragment();
            case "trigger_dead_band":
                return new TriggerDeadBandFragment();
            case "lighting_settings":
                return new LightingSettingsFragment();
            case "motor_settings":
                return new MotorSettingsFragment();
            default:
                return new Fragment();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isVisible = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new PollingThread starts on every resume; isVisible is not changed here, only in
        // onStart.
        new PollingThread(0).start();
    }

    @Override
    public final void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override public final void onStop() {
        super.onStop();
        isVisible = false;
    }


    /**
     * Delivered on the main thread once initData has registered the activity; a connected event is
     * ignored, and a disconnected one shows a toast and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnected(UpdateConnectMsgBean bean) {
        if (!bean.isConnect()) {
            MyApplication.showToast(this.getString(R.string.bluetooth_disconnected));
            this.finish();
        }

    }
}
