/*
 * Handles check changes for several controls, picked by kind. The lighting and motor switches send
 * one five-byte BLE command that holds both states and schedule a follow-up message 0 after 50 ms.
 * A joystick popup radio enables and resets a delay setting. The firmware-tips checkbox enables or
 * disables the dialog's confirm button. Each kind casts target to its own fragment, popup or
 * countdown type.
 */
package app.callbacks;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CompoundButton;

import app.dialog.FwUpdateCountdown;
import app.dialog.PromptDialog;
import app.dispatch3.StringUtils;
import app.gamepad.dialog.JoystickSetupPopup;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.fragment.LightingSettingsFragment;
import com.qx.shootingplus.ui.fragment.MotorSettingsFragment;
import com.qx.shootingplusv5application.databinding.DialogFwUpdateTipsBinding;
import com.qx.shootingplusv5application.databinding.FragmentLightingSettingBinding;
import com.qx.shootingplusv5application.databinding.FragmentMotorSettingsBinding;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    // selects which listener body runs
    public final int kind;
    /**
     * Fragment, popup or countdown that the chosen body acts on; its type must match the cast for
     * that kind.
     */
    public final Object target;

    public SwitchListener(int i, Object target) {
        kind = i;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                LightingSettingsFragment lightingFragment = (LightingSettingsFragment) target;
                // When ledOn is already true, or the device is disconnected (state 0) or in mode
                // 0, nothing is sent and ledOn is cleared, so a set flag suppresses exactly one
                // change.
                if (!lightingFragment.ledOn && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 0
                        && MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() != 0) {
                    boolean isLed = false;
                    // A null status array counts as LED off. Otherwise the array must hold at
                    // least five entries, and index 4 gives the current LED state.
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getLedAndMotorStatus() != null &&
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().getLedAndMotorStatus()[4] != 0) {
                        isLed = true;
                    }
                    // The fourth byte carries the light switch's new state and the fifth carries
                    // the LED state read from the device.
                    byte[] cmd = {0x10, 0x04, 0x2f,
                            (byte) (lightingFragment.binding.lightSwitch.isChecked() ? 1 : 0),
                            (byte) (isLed ? 1 : 0)};
                    StringUtils.bytesToHex(cmd);
                    BleCommands.sendBytes(cmd);
                    // Message 0 is posted to the fragment's handler 50 ms after the command is
                    // sent.
                    lightingFragment.handler.sendEmptyMessageDelayed(0, 50);
                } else {
                    lightingFragment.ledOn = false;
                }
                return;

            case 1:
                MotorSettingsFragment motorFragment = (MotorSettingsFragment) target;
                // Same gating as the lighting switch: motorOn set, disconnected or mode 0 only
                // clears the flag and sends nothing.
                if (!motorFragment.motorOn && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 0
                        && MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() != 0) {
                    boolean isMotor = false;
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getLedAndMotorStatus() != null &&
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().getLedAndMotorStatus()[3] != 0) {
                        isMotor = true;
                    }
                    // Same command layout as the lighting branch with the roles swapped: the
                    // fourth byte carries the device's motor status and the fifth carries the
                    // motor switch's new state.
                    byte[] cmd = {0x10, 0x04, 0x2f, (byte) (isMotor ? 1 : 0),
                            (byte) (motorFragment.binding.motorSwitch.isChecked() ? 1 : 0)};
                    StringUtils.bytesToHex(cmd);
                    BleCommands.sendBytes(cmd);
                    motorFragment.handler.sendEmptyMessageDelayed(0, 50);
                } else {
                    motorFragment.motorOn = false;
                }
                return;

            case 2:
                // Only checking reacts: it unchecks the off option, enables the delay bar and
                // resets both the bar and its label to 10. Unchecking changes nothing.
                if (isChecked) {
                    JoystickSetupPopup popup = (JoystickSetupPopup) target;
                    popup.typeRadioOff.setChecked(false);
                    popup.delaySeekBar.setEnabled(true);
                    popup.delayText.setText("10");
                    popup.delaySeekBar.setProgress(10);
                    popup.setupLayout2.setVisibility(View.VISIBLE);
                }
                return;

            default:
                FwUpdateCountdown countdown = (FwUpdateCountdown) target;
                // Unchecked greys out the confirm button (light grey fill, grey text) and disables
                // it.
                if (!isChecked) {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(50);
                    shape.setColor(Color.parseColor("#EDEDED"));
                    int flag = PromptDialog.FWUPDATE_TIPS;
                    ((DialogFwUpdateTipsBinding) countdown.dialog.binding).confirmButton.setBackgroundDrawable(shape);
                    ((DialogFwUpdateTipsBinding) countdown.dialog.binding).confirmButton.setTextColor(Color.parseColor("#999999"));
                    ((DialogFwUpdateTipsBinding) countdown.dialog.binding).confirmButton.setEnabled(false);
                } else {
                    // Checked restores an orange fill with white text and enables confirm; both
                    // states use a 50 px corner radius.
                    GradientDrawable shape2 = new GradientDrawable();
                    shape2.setCornerRadius(50);
                    shape2.setColor(Color.parseColor("#FF8D1A"));
                    int flag = PromptDialog.FWUPDATE_TIPS;
                    ((DialogFwUpdateTipsBinding) countdown.dialog.binding).confirmButton.setBackgroundDrawable(shape2);
                    ((DialogFwUpdateTipsBinding) countdown.dialog.binding).confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
                    ((DialogFwUpdateTipsBinding) countdown.dialog.binding).confirmButton.setEnabled(true);
                }
                return;
        }
    }
}
