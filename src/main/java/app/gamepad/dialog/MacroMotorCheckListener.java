/*
 * A radio group listener for the setup dialog's macro settings: mode 0 handles the macro trigger
 * buttons and any other mode the vibration motor buttons. Both branches read the checked button.
 * When the dialog's macroKeyList is non-empty, they write one byte code to selectedKeyView and to
 * every key in that list. Both then clear isKeyEdited, copy the selected key's text into
 * currentKeyText, enable touch on the macro seek bar and refresh the macro selection for the
 * selected key.
 */
package app.gamepad.dialog;

import android.widget.RadioGroup;

import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.dispatch3.DeviceUtils;

public final class MacroMotorCheckListener implements RadioGroup.OnCheckedChangeListener {
   public final int mode;
   public final GpSetupDialog dialog;

   public MacroMotorCheckListener(int mode, GpSetupDialog dialog) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      GpSetupDialog dialog = this.dialog;
      switch (this.mode) {
         case 0:
            // apply the chosen macro trigger type to the selected key and its macro keys
            checkedId = group.getCheckedRadioButtonId();
            ArrayList macroKeys = dialog.macroKeyList;
            // With a null or empty list nothing is written, not even to the selected key, but the
            // follow-up steps below still run.
            if (macroKeys != null && !macroKeys.isEmpty()) {
               // Down-go sets 14, up-go sets 16, and down-go-up-stop sets 17. Any other checked id
               // writes nothing.
               if (checkedId == R.id.rb_macro_key_down_go) {
                  dialog.selectedKeyView.setMacroKeyType((byte) 14);
                  Iterator iterator = dialog.macroKeyList.iterator();

                  while(iterator.hasNext()) {
                     ((CommonAdvancedKeyView)iterator.next()).setMacroKeyType((byte) 14);
                  }
               } else if (checkedId == R.id.rb_macro_key_up_go) {
                  dialog.selectedKeyView.setMacroKeyType((byte) 16);
                  Iterator iterator = dialog.macroKeyList.iterator();

                  while(iterator.hasNext()) {
                     ((CommonAdvancedKeyView)iterator.next()).setMacroKeyType((byte) 16);
                  }
               } else if (checkedId == R.id.rb_macro_key_down_go_up_stop) {
                  dialog.selectedKeyView.setMacroKeyType((byte) 17);
                  Iterator iterator = dialog.macroKeyList.iterator();

                  while(iterator.hasNext()) {
                     ((CommonAdvancedKeyView)iterator.next()).setMacroKeyType((byte) 17);
                  }
               }
            }

            // These steps run whether or not a type was written, and they need selectedKeyView to
            // be non-null.
            dialog.isKeyEdited = false;
            CommonAdvancedKeyView macroKey = dialog.selectedKeyView;
            String macroKeyName = macroKey.getName();
            int macroKeyIndex = macroKey.getIndex();
            checkedId = DeviceUtils.MODE_ZERO;
            dialog.currentKeyText = String.valueOf(dialog.selectedKeyView.getTextView().getText());
            dialog.macroSeekBar.setTouch(true);
            // The refresh comes last, after currentKeyText and the seek bar's touch state are
            // updated.
            dialog.refreshMacroSelection(dialog.selectedKeyView);
            break;
         default:
            // apply the chosen vibration motor type to the selected key and its macro keys
            checkedId = group.getCheckedRadioButtonId();
            // This follows the same flow as the macro branch but uses motor codes: off is 0,
            // down-go is 1 and down-go-up-stop is 2.
            ArrayList motorKeys = dialog.macroKeyList;
            if (motorKeys != null && !motorKeys.isEmpty()) {
               if (checkedId == R.id.rb_motor_off) {
                  dialog.selectedKeyView.setMotorType((byte) 0);
                  Iterator iterator = dialog.macroKeyList.iterator();

                  while(iterator.hasNext()) {
                     ((CommonAdvancedKeyView)iterator.next()).setMotorType((byte) 0);
                  }
               } else if (checkedId == R.id.rb_motor_type_down_go) {
                  dialog.selectedKeyView.setMotorType((byte) 1);
                  Iterator iterator = dialog.macroKeyList.iterator();

                  while(iterator.hasNext()) {
                     ((CommonAdvancedKeyView)iterator.next()).setMotorType((byte) 1);
                  }
               } else if (checkedId == R.id.rb_motor_type_down_go_up_stop) {
                  dialog.selectedKeyView.setMotorType((byte) 2);
                  Iterator iterator = dialog.macroKeyList.iterator();

                  while(iterator.hasNext()) {
                     ((CommonAdvancedKeyView)iterator.next()).setMotorType((byte) 2);
                  }
               }
            }

            // As in the macro branch, these follow-up steps dereference selectedKeyView and run
            // even when nothing was written.
            dialog.isKeyEdited = false;
            CommonAdvancedKeyView motorKey = dialog.selectedKeyView;
            String motorKeyName = motorKey.getName();
            int motorKeyIndex = motorKey.getIndex();
            checkedId = DeviceUtils.MODE_ZERO;
            dialog.currentKeyText = String.valueOf(dialog.selectedKeyView.getTextView().getText());
            dialog.macroSeekBar.setTouch(true);
            dialog.refreshMacroSelection(dialog.selectedKeyView);
      }

   }
}
