/*
 * Builds the rocker calibration screen, where the button's clicks go to a BackClickListener.
 * initData fills the texts, turns the button off for some connected devices, and picks a diagram
 * from the device's joy name. On large screens it then rewrites the hint text with extra blank
 * lines. No presenter is used.
 */
package com.qx.shootingplus.ui.fragment;

import app.callbacks.BackClickListener;

import android.text.method.ScrollingMovementMethod;

import app.base.RequestHelper;

import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentRockerCalibrationBinding;

import app.collections.KeyMapUtils;

public class RockerCalibrationFragment extends BaseFragment<RequestHelper, FragmentRockerCalibrationBinding> {
    @Override
    public final RequestHelper createPresenter() {
        // Returning null means this screen has no request layer.
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rocker_calibration;
    }

    @Override
    public final void initView() {
        binding.btnRockerCalibration.setOnClickListener(new BackClickListener(1,this));
    }

    @Override
    public final void run() {

    }

    @Override
    public final void initData() {
        // Runs before every getString call below, so all texts are read after it.
        applyLanguage();
        binding.btnRockerCalibration.setText(getString(R.string.rocker_calibration));
        binding.tvHint.setText(getString(R.string.reminder));
        binding.tvReminder.setText(getString(R.string.rocker_calibration_hint));
        binding.tvReminder.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The button is turned off only when all three hold: the connection state is non-zero, the
        // device mode is non-zero, and the device does not support joystick init.
        if(MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState()!= 0&&MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode()!= 0&&!MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportInitJoystick()) {
            binding.btnRockerCalibration.setBackground(getResources().getDrawable(R.drawable.btn_bg_checked));
            // A disabled button stays greyed with the checked background and ignores taps.
            binding.btnRockerCalibration.setEnabled(false);
        }
        // 根据设备码选择摇杆示意背景图
        String deviceCode;
        // 获取设备返回的配置码
        deviceCode = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoyName();
        int bgImageId;
        // A String switch compares with equals, and it throws NullPointerException if getJoyName
        // returns null.
        switch (deviceCode) {
            case "951":
            case "1321":
                bgImageId = R.mipmap.q36_bg;
                break;
            case "1281":
                bgImageId = R.mipmap.q36_pro_bg;
                break;
            case "1091":
            case "1171":
                bgImageId = R.mipmap.q37_xdv_bg;
                break;
            case "1101":
            case "1161":
                bgImageId = R.mipmap.q37_xsp_bg;
                break;
            case "1151":
            case "1481":
                bgImageId = R.mipmap.q38_xsp_set_bg;
                break;
            case "1081":
            case "1211":
                bgImageId = R.mipmap.q133_set_bg;
                break;
            case "1221":
            case "1361":
                bgImageId = R.mipmap.q34_set_bg;
                break;
            case "1351":
                // This code shares one joy name, so factory data picks the diagram: exactly 1
                // gives the pa image, and any other value gives the pb image.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryData() == 1) {
                    bgImageId = R.mipmap.q37_pro_pa_bg;
                } else {
                    bgImageId = R.mipmap.q37_pro_pb_bg;
                }
                break;
            case "1331":
            case "1501":
                bgImageId = R.mipmap.q39_set_bg;
                break;
            case "1381":
            case "1391":
            case "1401":
            case "1421":
               bgImageId = R.mipmap.q34b_set_bg;
               break;
            case "1561":
            case "1461":
                bgImageId = R.mipmap.q34u_bg;
                break;
            case "1571":
            case "1521":
                bgImageId = R.mipmap.q34p2_bg;
                break;
            case "1531":
            case "1581":
                bgImageId = R.mipmap.q34u2_bg;
                break;
            default:
                // Any joy name not listed above shows the generic rocker diagram.
                bgImageId = R.mipmap.icon_rocker_diagram;
                break;
        }
        //设置摇杆示意图
        binding.ivDeviceBg.setImageResource(bgImageId);
        // On large screens, each hint paragraph is followed by three line breaks. The whole text
        // is also padded with two line breaks at the start and at the end.
        if (KeyMapUtils.isLargeScreen(getContext())) {
            final String content = getString(R.string.rocker_calibration_hint);
            final StringBuilder landscapeText = new StringBuilder("\n\n");
            // 分割段落
            if (content.contains("\n")) {
                // Example: "A\nB" splits into "A" and "B", giving "\n\nA\n\n\nB\n\n\n\n\n".
                // Trailing empty strings are dropped by split.
                final String[] paragraphs = content.split("\n");
                for (final String paragraph : paragraphs) {

                    landscapeText.append(paragraph).append("\n\n\n");
                }
            } else {
                landscapeText.append(content);
            }
            landscapeText.append("\n\n");
            // Replaces the text set earlier. The scrolling movement method set before still
            // applies.
            binding.tvReminder.setText(landscapeText);
        }
    }
}
