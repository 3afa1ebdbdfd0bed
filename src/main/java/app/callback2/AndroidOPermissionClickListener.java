/*
 * Button handler for the unknown-sources dialog on the install permission screen. Mode 0 opens the
 * system page for managing unknown app sources for this package, with request code 1 for the
 * result. Any other mode shows a failure toast when an install is pending and then closes the
 * screen. Both dismiss the activity's dialog first.
 */
package app.callback2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.dispatch3.PendingInstallInfo;
import com.qx.shootingplus.ui.setting.AndroidOPermissionActivity;

public final class AndroidOPermissionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AndroidOPermissionActivity activity;

    public AndroidOPermissionClickListener(AndroidOPermissionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AndroidOPermissionActivity activity = this.activity;
        switch (mode) {
            case 0:
                PendingInstallInfo pendingInstallInfo = AndroidOPermissionActivity.pendingInstall;
                activity.getClass();
                activity.startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + activity.getPackageName())), 1);
                activity.dialog.dismiss();
                break;
            default:
                PendingInstallInfo pendingInstallInfo2 = AndroidOPermissionActivity.pendingInstall;
                if (pendingInstallInfo2 != null) {
                    Context context = (Context) pendingInstallInfo2.context;
                    // The toast uses the pending install's context rather than the activity, and
                    // it is skipped when nothing is pending. Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "\u6388\u6743\u5931\u8d25\uff0c\u65e0\u6cd5\u5b89\u88c5\u5e94\u7528", 0).show();
                }
                activity.dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
