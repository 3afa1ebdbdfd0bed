/*
 * Reacts to the update prompt. On confirm, it opens the app store page for this package when the
 * activity's app info carries an update URL, and otherwise shows the is_latest_version toast. In
 * both cases the dialog is then dismissed. Cancelling does nothing.
 */
package app.callback2;

import app.dialog.DialogActionCallback;
import app.dialog.PromptDialog;
import app.dispatch3.StringUtils;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.setting.AboutAppActivity;
import com.qx.shootingplusv5application.R;

public final class AboutAppUpdateCallback implements DialogActionCallback {
    public final AboutAppActivity activity;
    public final PromptDialog dialog;

    public AboutAppUpdateCallback(AboutAppActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        AboutAppActivity  activity = this.activity;
        if (StringUtils.hasUpdateUrl(activity.appInfo.getUrl())) {
            String getPackageName = activity.getPackageName();
            StringUtils.openAppStore(activity, getPackageName);
        } else {
            MyApplication.showToast(activity.getString(R.string.is_latest_version));
        }
        dialog.dismiss();
    }

    @Override
    public final void onCancel() {}
}
