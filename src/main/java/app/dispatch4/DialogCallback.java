/*
 * Runs the confirm action of a PromptDialog for the activity that showed it, then closes the
 * dialog unless keepOpen is set.
 */
package app.dispatch4;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.qx.shootingplus.bean.IntelligentMessageBean;
import com.qx.shootingplus.ui.IntelligentCustomerActivity;

import org.litepal.LitePal;

import app.dialog.DialogActionCallback;
import app.dialog.PromptDialog;

/**
 * The two buttons of a hint dialog, by kind: 9 clears the stored help chat of
 * IntelligentCustomerActivity, 10 opens the system location settings. Cancel only closes the
 * dialog (the hint dialog's cancel button does that itself). With keepOpen false the dialog is
 * also closed on confirm.
 */
public final class DialogCallback implements DialogActionCallback {
    public final Activity activity;
    public final PromptDialog dialog;
    public final int kind;
    public final boolean keepOpen;

    public DialogCallback(Activity activity, PromptDialog dialog, int kind, boolean keepOpen) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
        this.keepOpen = keepOpen;
    }

    @Override
    public void onConfirm() {
        // Only 9 has its own branch, so kind 10 and every unrecognised kind open the location
        // settings.
        switch (kind) {
            case 9: {
                // 清空聊天记录
                IntelligentCustomerActivity customerActivity = (IntelligentCustomerActivity) activity;
                // The stored rows are deleted first, then the in-memory list is emptied and handed
                // back to the adapter so the screen shows no messages.
                LitePal.deleteAll(IntelligentMessageBean.class);
                customerActivity.messages.clear();
                customerActivity.intelligentAdapter.setList(customerActivity.messages);
                break;
            }
            default:
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
        }
        // Dismissal waits until the action has run, so a failing action leaves the dialog on
        // screen.
        if (!keepOpen) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
    }
}
