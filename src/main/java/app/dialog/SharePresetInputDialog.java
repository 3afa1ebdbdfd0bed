/*
 * Dialog with a share-code copy panel and an input panel. Callers set binding, context, appInfo,
 * uploadConfig and the size fields, and DialogModeClickListener reads them when its buttons are
 * clicked. show writes width, height and gravity into the window attributes just before showing,
 * so they must be set first; fields left at 0 are applied as 0.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import app.base.Callback2;
import app.gamepad.dialog.MessageHandler;
import app.tutorial2.SettingPresenter;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplusv5application.databinding.DialgGenerateShareCodeBinding;

public final class SharePresetInputDialog extends Dialog implements Callback2 {
    public AppListBean appInfo;
    public DialgGenerateShareCodeBinding binding;
    public int gravity;
    public int height;
    public MessageHandler uploadConfig;
    public int width;
    public Context context;
    public SettingPresenter presenter;

    public SharePresetInputDialog(Context context, int i) {
        super(context, i);
    }

    @Override // app.base.Callback2
    public final void run() {
    }

    @Override // android.app.Dialog
    public final void show() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = this.width;
        attributes.height = this.height;
        attributes.gravity = this.gravity;
        getWindow().setAttributes(attributes);
        super.show();
    }
}
