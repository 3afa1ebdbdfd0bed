/*
 * Handles a ChoiceDialog for renaming a preset: code 0 closes it. Any other code validates the
 * typed name. If the name is non-empty and matches neither a saved nor a built-in preset name, the
 * listener stores it on the dialog's ActionDispatcher callback, posts code 18 to it and dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.actions.ActionDispatcher;
import app.dispatch3.StringUtils;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogPreinstallBinding;

public final class PresetNameListener implements View.OnClickListener {

    public final int action;
    public final ChoiceDialog dialog;

    public PresetNameListener(ChoiceDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChoiceDialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;

            default:
                if (TextUtils.isEmpty(((DialogPreinstallBinding) dialog.binding).reviseNameEditText.getText())) {
                    // dialog.context must be an Activity here, or the cast throws.
                    MyApplication.showToast(((Activity) dialog.context).getString(R.string.input_preset_name_tips));
                } else {
                    String text = ((DialogPreinstallBinding) dialog.binding).reviseNameEditText.getText().toString();
                    // With no callback the click does nothing and the dialog stays open, even for
                    // a valid name.
                    if ((ActionDispatcher) dialog.callback != null) {
                        if (!StringUtils.isExistingPresetName(text) && !StringUtils.isBuiltInPresetName(text)) {
                            ActionDispatcher target = (ActionDispatcher) dialog.callback;
                            // revisedName is set before post(18), so whatever handles that code
                            // sees the new name.
                            target.revisedName = text;
                            target.post(18);
                            dialog.dismiss();
                        } else {
                            MyApplication.showToast(((Activity) dialog.context).getString(R.string.name_already_exists));
                        }
                    }
                }
                return;
        }
    }
}
