/*
 * Handles clicks on the key popup's buttons. Action 0 passes the edited key view and its current
 * label text to the GpSetupDialog held by the popup; any other action just closes the popup.
 */
package app.activity;

import android.text.TextUtils;
import android.view.View;

import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;

final public class KeyPopupClickListener implements View.OnClickListener {
    public final int action;
    public final KeyPopupWindow holder;

    public KeyPopupClickListener(KeyPopupWindow holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                String selectedKeyText = "";

                // Empty label text leaves selectedKeyText as an empty string.
                if (!TextUtils.isEmpty(holder.keyView.getTextView().getText())) {
                    selectedKeyText = String.valueOf(holder.keyView.getTextView().getText());
                }
                CommonAdvancedKeyView keyView = holder.keyView;
                // dialogHolder.target must be a GpSetupDialog, otherwise the cast throws.
                GpSetupDialog dialog = (GpSetupDialog) holder.dialogHolder.target;
                // keyPopupShowing is cleared in both branches before the popup is dismissed.
                dialog.keyPopupShowing = false;
                keyView.getName();
                keyView.getIndex();
                dialog.selectedKeyText = selectedKeyText;
                // The text is stored and touch is re-enabled before updateKeyView runs.
                dialog.touchView.setTouch(true);
                dialog.updateKeyView(keyView);
                dialog.keyPopup.dismiss();
                break;
            }
            default: {
                GpSetupDialog dialog = (GpSetupDialog) holder.dialogHolder.target;
                dialog.keyPopupShowing = false;
                dialog.keyPopup.dismiss();
                break;
            }
        }
    }
}
