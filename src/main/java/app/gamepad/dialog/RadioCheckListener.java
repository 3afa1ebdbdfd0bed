/*
 * Serves two kinds of radio group, chosen by kind. Kind 0 treats target as a GamepadKeyPopup and
 * sets a motor type byte on its key view from the checked button. Any other kind treats target as
 * a GamepadSetupPanel, switches which preset view is visible and stores the choice in MMKV.
 */
package app.gamepad.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.qx.shootingplusv5application.R;
import com.tencent.mmkv.MMKV;

import app.activity.GamePadSetupPanel;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
   public final int kind;
   public final Object target;

   public RadioCheckListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      switch (this.kind) {
         case 0: {
            // Reads the group's current check instead of checkedId. Off, down-go and
            // down-go-up-stop map to 0, 1 and 2, and any other id leaves the motor type unchanged.
            int checkedButtonId = group.getCheckedRadioButtonId();
            int motorOffId = R.id.rb_motor_off;
            GamepadKeyPopup popup = (GamepadKeyPopup) this.target;
            if (checkedButtonId == motorOffId) {
               popup.keyView.setMotorType((byte) 0);
            } else if (checkedButtonId == R.id.rb_motor_type_down_go) {
               popup.keyView.setMotorType((byte) 1);
            } else if (checkedButtonId == R.id.rb_motor_type_down_go_up_stop) {
               popup.keyView.setMotorType((byte) 2);
            }
            return;
         }
         default: {
            int keyWarehouseId = R.id.rb_key_warehouse;
            GamePadSetupPanel panel = (GamePadSetupPanel) this.target;
            MMKV kv = panel.kv;
            // Stores preset_panel_id as 0, 1 or 2. Only the first two buttons call
            // hideAndNotifyAdapter. The official button shows tabMyView and the my button shows
            // tabOfficialView.
            if (checkedId == keyWarehouseId) {
               kv.encode("preset_panel_id", 0);
               panel.hideAndNotifyAdapter();
               panel.presetPanel.setVisibility(View.VISIBLE);
               panel.tabMyView.setVisibility(View.GONE);
               panel.tabOfficialView.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_official_preset) {
               kv.encode("preset_panel_id", 1);
               panel.hideAndNotifyAdapter();
               panel.presetPanel.setVisibility(View.GONE);
               panel.tabMyView.setVisibility(View.VISIBLE);
               panel.tabOfficialView.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_my_preset) {
               kv.encode("preset_panel_id", 2);
               panel.presetPanel.setVisibility(View.GONE);
               panel.tabMyView.setVisibility(View.GONE);
               panel.tabOfficialView.setVisibility(View.VISIBLE);
            }
            return;
         }
      }
   }
}
