/*
 * Applies a gear choice from ModeSettingsDialog back to the ModeSettingsActivity reached through
 * the dialog's settingsRef. The gear key picks which name, LED label and gearData byte the
 * selected item overwrites. The activity's gear list is then rebuilt from all three current names
 * and labels, and its gearConfig dialog is closed. This dialog is dismissed in every case,
 * including when settingsRef is null and nothing is written.
 */
package app.dialog;

import android.view.View;

import app.callbacks.ListenerDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.SettingItems;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplus.ui.setting.ModeSettingsActivity;

public final class GearSelectClickListener implements View.OnClickListener {

    public final String gearKey;
    public final ModeSettingsDialog dialog;

    public GearSelectClickListener(ModeSettingsDialog dialog, String gearKey) {
        this.dialog = dialog;
        this.gearKey = gearKey;
    }

    @Override
    public final void onClick(View view) {
        ModeSettingsDialog dialog = this.dialog;
        ListenerDispatcher ctx = dialog.settingsRef;
        if (ctx != null) {
            SettingItemBean item = dialog.selectedItem;
            ModeSettingsActivity act = (ModeSettingsActivity) ctx.target;
            String topName = act.topGearName;
            int currentMode = DeviceUtils.MODE_ZERO;

            // An unmatched key changes nothing but still refreshes the list; a null key would
            // throw from the string switch.
            switch (gearKey) {
                case "s_gear":
                    act.midGearName = item.name;
                    act.midLedText = "LED:" + item.colorStr;
                    // Byte.parseByte throws NumberFormatException unless msg is a decimal integer
                    // in -128..127.
                    act.gearData[4] = Byte.parseByte(item.msg);
                    break;
                case "v_gear":
                    act.bottomGearName = item.name;
                    act.bottomLedText = "LED:" + item.colorStr;
                    // On model code 831 the v and x gears swap slots: v writes index 3 and x
                    // writes index 5, the reverse of every other model.
                    if (ModeSettingsActivity.getDeviceModelCode().equals("831")) {
                        act.gearData[3] = Byte.parseByte(item.msg);
                    } else {
                        act.gearData[5] = Byte.parseByte(item.msg);
                    }
                    break;
                case "x_gear":
                    act.topGearName = item.name;
                    act.topLedText = "LED:" + item.colorStr;
                    if (ModeSettingsActivity.getDeviceModelCode().equals("831")) {
                        act.gearData[5] = Byte.parseByte(item.msg);
                    } else {
                        act.gearData[3] = Byte.parseByte(item.msg);
                    }
                    break;
            }

            act.gearAdapter.setList(SettingItems.getGearSettings(act, act.topGearName,
                    act.midGearName, act.bottomGearName,
                    act.topLedText, act.midLedText, act.bottomLedText));
            act.gearConfig.dismiss();
        }
        dialog.dismiss();
    }
}
