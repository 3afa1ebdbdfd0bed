/*
 * Shows the screen-adaptation settings list and keeps it current from event-bus messages. initData
 * creates the SettingAdapter and wires its child-click listener. initView dereferences that
 * adapter, so it depends on initData having already run, and fills it from
 * SettingItems.getConnectionSettings. onEvent rebuilds the list with the same call for three
 * change messages and closes the screen on "FINISH_ACTIVITY".
 */
package com.qx.shootingplus.ui.setting;

import android.content.pm.ActivityInfo;

import app.callbacks.MultiListener;

import com.qx.shootingplus.adapter.SettingAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityScreenAdapterSettingNewBinding;

import app.base.RequestHelper;

import app.dispatch3.SettingItems;
import app.dispatch3.DeviceUtils;

import app.collections.KeyMapUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ScreenAdapterSettingNewActivity extends BaseActivity<RequestHelper, ActivityScreenAdapterSettingNewBinding> {
    public static final int DEFAULT_VALUE = 0;
    public SettingAdapter adapter;

    @Override
    public final RequestHelper createPresenter() {
        // No presenter is built for this screen, so nothing here may call one.
        return null;
    }

    @Override
    public final int getLayoutId() {
        // Orientation is chosen here because this is the earliest hook shown. Devices that pass
        // KeyMapUtils.runsInLandscape follow the sensor, and all others are locked to portrait.
        if(KeyMapUtils.runsInLandscape(this)){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_screen_adapter_setting_new;
    }

    @Override
    public final void initView() {
        toolbarHolder.setTitle(getString(R.string.screen_adaptation));
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewInstance(SettingItems.getConnectionSettings(this));
    }

    @Override
    public final void initData() {
        this.adapter = new SettingAdapter();
        // Only taps on an item's cl_content child view reach the listener set below.
        this.adapter.addChildClickViewIds(R.id.cl_content);
        DeviceUtils.setupWindow(this);
        adapter.setOnItemChildClickListener(new MultiListener(9,this));
    }

    @Override
    public final void run() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // msg must not be null, because a switch on a null String throws NullPointerException.
        switch (msg) {
            case "changeProjectionSettingsData":
            case "changeScreenAdapterNew":
            case "chanageDirectionAttribute":
                // The whole list is rebuilt from SettingItems rather than patching single rows, so
                // any of these three changes shows up.
                adapter.setNewInstance(SettingItems.getConnectionSettings(this));
                break;
            case "FINISH_ACTIVITY":
                // The isFinishing guard keeps finish from being called again if the message
                // repeats while the screen is already closing.
                if(!isFinishing())
                    finish();
                break;
        }
    }

}
