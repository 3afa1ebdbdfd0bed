/*
 * Handles the confirm and cancel buttons of KeyEditPopup2, which edits one step of a macro key.
 * Confirm (actionType 0) writes the chosen time and pause into the matching step of the popup's
 * key list, hands the list back to the GpSetupDialog that popup.editor targets, and closes that
 * dialog's macroSetupPopup. Any other actionType cancels: it only clears the dialog's edit flag
 * and closes the same popup.
 */
package app.gamepad.dialog;

import android.view.View;

import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;
import keymap.KeyLayoutUtils;

public final class KeyEditConfirmListener implements View.OnClickListener {

    public final int actionType;
    public final KeyEditPopup2 popup;

    public KeyEditConfirmListener(KeyEditPopup2 popup, int actionType) {
        this.actionType = actionType;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                String macroId = popup.selectedKey.getName();
                String macroName = popup.selectedKey.getTextView().getText().toString();

                int columnIndex = popup.columnIndex;
                int pauseTime = 255;
                // 255 is reserved for the macro's last step, so a chosen pause of 255 becomes 254
                // here. For example, step 1 of a 3-step macro with 255 selected stores 254, while
                // the last step stores 255 whatever was chosen.
                if (columnIndex == 255) {
                    columnIndex--;
                }

                ArrayList keyList = popup.keyList;
                CommonAdvancedKeyView selectedKey = popup.selectedKey;

                // Only the last key of the macro keeps the default pause time
                int maxIndex = KeyLayoutUtils.findTopKeyView(keyList, selectedKey.getKeyCode()).getIndex();
                int selectedIdx = selectedKey.getIndex();
                if (maxIndex != selectedIdx) {
                    pauseTime = columnIndex;
                }
                keyList = popup.keyList;

                selectedKey = popup.selectedKey;
                int macroTime = popup.rowIndex;
                // The step is matched among macro views (property 13) on key code, index and usage
                // index together. Only the first match is updated; with no match, nothing is
                // written.
                for (int j = 0; j < keyList.size(); j++) {
                    if (((CommonAdvancedKeyView) keyList.get(j)).getProperty() == 13
                            && ((CommonAdvancedKeyView) keyList.get(j)).getKeyCode() == selectedKey.getKeyCode()
                            && ((CommonAdvancedKeyView) keyList.get(j)).getIndex() == selectedKey.getIndex()
                            && ((CommonAdvancedKeyView) keyList.get(j)).getUsageIndex() == selectedKey.getUsageIndex()) {
                        ((CommonAdvancedKeyView) keyList.get(j)).setMacroTime(macroTime);
                        ((CommonAdvancedKeyView) keyList.get(j)).setMacroPauseTime(pauseTime);
                        break;
                    }
                }

                popup.keyList = keyList;
                CallbackDispatcher editor = popup.editor;
                int keyCode = popup.selectedKey.getKeyCode();
                GpSetupDialog target = (GpSetupDialog) editor.target;
                // The edit flag is cleared on both confirm and cancel, before the popup closes.
                target.isKeyEdited = false;

                // If no view of the key code is left in the list, the dialog drops its views,
                // takes the list and re-enters macro mode for that key code.
                if (KeyLayoutUtils.hasKeyCode(keyList, keyCode)) {
                    target.keyViews = keyList;
                } else {
                    target.removeKeyViews();
                    target.keyViews = keyList;
                    target.enterMacroMode(keyCode);
                }

                target.macroSetupPopup.dismiss();
                break;

            default:
                GpSetupDialog editor2 = (GpSetupDialog) popup.editor.target;
                editor2.isKeyEdited = false;
                editor2.macroSetupPopup.dismiss();
                break;
        }
    }
}
