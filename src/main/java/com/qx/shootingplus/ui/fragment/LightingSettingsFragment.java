/*
 * Shows and changes the connected device's LED state with one switch. initData reads the device
 * info held by the application. The switch is disabled when LED setup is unsupported or when there
 * is no status array. When a status array exists, element 3 sets the switch and ledOn. initView
 * attaches the change listener, which is given this fragment.
 */
package com.qx.shootingplus.ui.fragment;

import app.callbacks.ManagerHandler;
import app.callbacks.SwitchListener;

import android.os.Looper;

import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentLightingSettingBinding;

import app.base.RequestHelper;

public class LightingSettingsFragment extends BaseFragment<RequestHelper, FragmentLightingSettingBinding> {

    /**
     * True only when a status array exists and its element 3 is non-zero.
     */
    public boolean ledOn = false;
    /**
     * The handler is bound to the main looper, so its messages run on the UI thread.
     */
    public final ManagerHandler handler = new ManagerHandler(Looper.getMainLooper(), 0);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_lighting_setting;
    }

    @Override
    public final RequestHelper createPresenter() {
        return null;
    }

    @Override
    public final void run() {

    }


    @Override
    public final void initData() {
        if (!MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportLedSetup()) {
            binding.lightSwitch.setEnabled(false);
        }
        // A missing status array disables the switch even on a device that reports LED support.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getLedAndMotorStatus() != null) {
            ledOn = true;
            // The array needs at least four elements. For example, element 3 equal to 1 checks the
            // switch and leaves ledOn true, while 0 unchecks it and the next line sets ledOn to
            // false.
            binding.lightSwitch.setChecked(MyApplication.instance.gameDeviceBean.getDeviceInfo().getLedAndMotorStatus()[3] != 0);
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getLedAndMotorStatus()[3] == 0) {
                ledOn = false;
            }
        } else {
            binding.lightSwitch.setEnabled(false);
        }
    }

    @Override
    public final void initView() {
        // 设置开关的监听器
        binding.lightSwitch.setOnCheckedChangeListener(new SwitchListener(0, this));
    }

}
