/*
 * Shows and changes the connected device's motor state with one switch. initData reads the device
 * info held by the application. The switch is disabled when motor setup is unsupported or when
 * there is no status array. When a status array exists, element 4 sets the switch and motorOn.
 * initView attaches the change listener, which is given this fragment.
 */
package com.qx.shootingplus.ui.fragment;

import app.callbacks.ManagerHandler;
import app.callbacks.SwitchListener;

import android.os.Looper;

import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentMotorSettingsBinding;

import app.base.RequestHelper;

public class MotorSettingsFragment extends BaseFragment<RequestHelper, FragmentMotorSettingsBinding> {
    /**
     * True only when a status array exists and its element 4 is non-zero.
     */
    public boolean motorOn = false;
    /**
     * The handler is bound to the main looper, so its messages run on the UI thread.
     */
    public final ManagerHandler handler = new ManagerHandler(Looper.getMainLooper(), 1);

    @Override
    public final void run() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_motor_settings;
    }

    @Override
    public final RequestHelper createPresenter() {
        return null;
    }

    @Override
    public final void initData() {
        if (!MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportMotorSetup()) {
            binding.motorSwitch.setEnabled(false);
        }
        // A missing status array disables the switch even on a device that reports motor support.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getLedAndMotorStatus() != null) {
            motorOn = true;
            // The array needs at least five elements. For example, element 4 equal to 2 checks the
            // switch and leaves motorOn true, while 0 unchecks it and the next line sets motorOn
            // to false.
            binding.motorSwitch.setChecked(MyApplication.instance.gameDeviceBean.getDeviceInfo().getLedAndMotorStatus()[4] != 0);
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getLedAndMotorStatus()[4] == 0) {
                motorOn = false;
            }
        } else {
            binding.motorSwitch.setEnabled(false);
        }
    }

    @Override
    public final void initView() {
        // 设置开关的监听器
        binding.motorSwitch.setOnCheckedChangeListener(new SwitchListener(1, this));
    }

}
