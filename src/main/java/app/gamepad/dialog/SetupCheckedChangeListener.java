/*
 * Check-change listener for the joystick setup popup. Mode 0 reacts only when the button becomes
 * checked: it unchecks typeRadioOn, disables the delay seek bar and hides setupLayout2, so a later
 * save stores type 0. Other modes show radiusSwitchContainer while checked (0 is VISIBLE) and hide
 * it (8 is GONE) when unchecked.
 */
package app.gamepad.dialog;

import android.widget.CompoundButton;

/**
 * OnCheckedChangeListener implementation
 */
public final class SetupCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final JoystickSetupPopup dialog;

    public SetupCheckedChangeListener(JoystickSetupPopup dialog, int action) {
        this.mode = action;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (mode) {
            case 0: {
                JoystickSetupPopup dlg = this.dialog;
                if (isChecked) {
                    dlg.typeRadioOn.setChecked(false);
                    dlg.delaySeekBar.setEnabled(false);
                    dlg.setupLayout2.setVisibility(8);
                }
                return;
            }
            default: {
                JoystickSetupPopup dlg = this.dialog;
                if (isChecked) {
                    dlg.radiusSwitchContainer.setVisibility(0);
                } else {
                    dlg.radiusSwitchContainer.setVisibility(8);
                }
                return;
            }
        }
    }
}
