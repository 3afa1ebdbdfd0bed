/*
 * Writes the radio choice in the key popup to its key view. Mode 0 maps the three macro radio
 * buttons to macro key type bytes 14, 16 and 17; any other mode maps the three motor radio buttons
 * to motor type bytes 0, 1 and 2.
 */
package app.activity;

import android.widget.RadioGroup;

import com.qx.shootingplusv5application.R;

final public class MacroMotorRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final KeyPopupWindow holder;

    public MacroMotorRadioListener(KeyPopupWindow holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The id is reread from the group instead of taken from checkedId. An id matching none of
        // the buttons leaves the key view unchanged, and holder.keyView must be set before any
        // check change.
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        switch (mode) {
            case 0:
                if (checkedRadioButtonId == R.id.rb_macro_key_down_go) {
                    holder.keyView.setMacroKeyType((byte) 14);
                } else if (checkedRadioButtonId == R.id.rb_macro_key_up_go) {
                    holder.keyView.setMacroKeyType((byte) 16);
                } else if (checkedRadioButtonId == R.id.rb_macro_key_down_go_up_stop) {
                    holder.keyView.setMacroKeyType((byte) 17);
                }
                break;
            default:
                if (checkedRadioButtonId == R.id.rb_motor_off) {
                    holder.keyView.setMotorType((byte) 0);
                } else if (checkedRadioButtonId == R.id.rb_motor_type_down_go) {
                    holder.keyView.setMotorType((byte) 1);
                } else if (checkedRadioButtonId == R.id.rb_motor_type_down_go_up_stop) {
                    holder.keyView.setMotorType((byte) 2);
                }
                break;
        }
    }
}
