/*
 * BaseDialog whose layout is chosen by a type code through layoutOf: 0 is error-log upload, 1 is
 * app-file download, 2 is permission purpose, and any other value is upload-preset success. The
 * Activity constructor fixes type 1 and also sets gravity 17 and a width ratio of 0.8.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;

import app.base.BaseDialog;
import com.qx.shootingplusv5application.R;

public final class MultiLayoutDialog extends BaseDialog {

    public final int type;

    public MultiLayoutDialog(Activity activity) {
        super(activity, R.style.AppDialog, layoutOf(1));
        this.type = 1;
        this.gravity = 17;
        this.setWidthRatio(0.8f);
    }

    public MultiLayoutDialog(Context ctx, int type) {
        super(ctx, R.style.AppDialog, layoutOf(type));
        this.type = type;
    }

    @Override
    public final int getLayoutId() {
        // Uses the same layoutOf mapping as the constructors, so the id passed to super and this
        // result agree for a given type.
        return layoutOf(this.type);
    }

    static int layoutOf(int type) {
        switch (type) {
            case 0:
                return R.layout.dialog_error_log_upload;
            case 1:
                return R.layout.download_app_file_dialog;
            case 2:
                return R.layout.window_permission_purpose;
            default:
                return R.layout.dialog_upload_preset_success;
        }
    }
}
