/*
 * Copies a numeric preset code to the clipboard as plain text, shows a success toast and closes
 * the dialog that holds the button.
 */
package app.dialog;

import android.content.ClipData;
import android.content.Context;
import android.view.View;

import app.dispatch3.DefaultResetter;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.setting.UploadPresetActivity;
import com.qx.shootingplusv5application.R;

public final class CopyPresetCodeListener implements View.OnClickListener {
    public final Context context;
    public final MultiLayoutDialog dialog;
    public final int presetCode;

    public CopyPresetCodeListener(MultiLayoutDialog multiLayoutDialog, int i, UploadPresetActivity uploadPresetActivity) {
        this.dialog = multiLayoutDialog;
        this.presetCode = i;
        this.context = uploadPresetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MultiLayoutDialog multiLayoutDialog = this.dialog;
        // getInstance is called with the dialog's context before the static clipboardManager is
        // read; its return value is dropped.
        DefaultResetter.getInstance(multiLayoutDialog.context).getClass();
        DefaultResetter.clipboardManager.setPrimaryClip(
                ClipData.newPlainText("Label", "" + this.presetCode));
        // The toast text comes from the activity passed in, not from the dialog's context.
        MyApplication.showToast(this.context.getString(R.string.copy_preset_code_success));
        multiLayoutDialog.dismiss();
    }
}
