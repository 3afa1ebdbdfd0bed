/*
 * Handles clicks for several controls of IntelligentCustomerActivity and picks the action by the
 * type given at construction. Type 0 shows a PromptDialog with the dialog_tips title and the
 * qa_record_all_delete message. Type 1 opens BasicUsageGuideActivity and type 2 opens
 * PresetDownloadGuideActivity. Any other value focuses the etInput field and asks for the soft
 * keyboard.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dialog.PromptDialog;
import app.dispatch3.StringUtils;
import app.dispatch4.DialogCallback;

import com.qx.shootingplus.ui.BasicUsageGuideActivity;
import com.qx.shootingplus.ui.IntelligentCustomerActivity;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityIntelligentCustomerBinding;

public final class IntelligentCustomerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 takes the keyboard branch.
     */
    public final int type;
    public final IntelligentCustomerActivity activity;

    public IntelligentCustomerClickListener(IntelligentCustomerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        IntelligentCustomerActivity activity = this.activity;
        switch (this.type) {
            case 0:
                int unused = IntelligentCustomerActivity.initialValue;
                PromptDialog dialog = new PromptDialog(activity, activity.getResources().getString(R.string.dialog_tips), activity.getString(R.string.qa_record_all_delete), true);
                // The dialog's result goes to a DialogCallback built with code 9, so whatever the
                // dialog confirms is handled there and not in this listener.
                dialog.owner = new DialogCallback(activity, dialog, 9, false);
                dialog.show();
                return;
            case 1:
                int unused2 = IntelligentCustomerActivity.initialValue;
                activity.startActivity(new Intent(activity, BasicUsageGuideActivity.class));
                return;
            case 2:
                int unused3 = IntelligentCustomerActivity.initialValue;
                activity.startActivity(new Intent(activity, PresetDownloadGuideActivity.class));
                return;
            default:
                int unused4 = IntelligentCustomerActivity.initialValue;
                // Focus is requested before showSoftInput, because the input method shows for a
                // focused view.
                activity.binding.etInput.requestFocus();
                EditText editText = activity.binding.etInput;
                byte[] bytes = StringUtils.byteTable;
                InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null, and then the keyboard is simply not shown.
                if (input != null) {
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    input.showSoftInput(editText, 1);
                }
                return;
        }
    }
}
