/*
 * Update prompt whose click handler either opens the app store page for this app's own package or
 * simply closes, depending on which view was clicked.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.base.BaseDialog;
import app.dispatch3.StringUtils;
import com.qx.shootingplus.bean.AppVersionInfoBean;
import com.qx.shootingplusv5application.R;

/**
 * 发现新版本弹窗
 */
public final class NewVersionDialog extends BaseDialog
        implements View.OnClickListener {

    public AppVersionInfoBean.DataBean versionInfo;

    public NewVersionDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_app_new_version_layout;
    }

    @Override
    public final void onClick(View v) {
        
        int viewId = v.getId();
        if (viewId == R.id.tv_update_new_version) {
            // The context must be an Activity for this cast; the dialog closes after the store
            // page is opened.
            StringUtils.openAppStore((Activity) context, context.getPackageName());

            dismiss();
            
        } else if (viewId == R.id.cl_close_new_version) {
            
            dismiss();
        }
    }

}
