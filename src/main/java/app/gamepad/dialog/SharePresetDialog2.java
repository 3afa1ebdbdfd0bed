/*
 * A dialog built on the share-my-preset layout. It holds a presenter, a selected app and a
 * listener for its click handlers to use, and shows messages as floating message dialogs. Its
 * Callback2 run method does nothing.
 */
package app.gamepad.dialog;

import android.content.Context;

import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplusv5application.R;

import app.base.BaseDialog;
import app.base.Callback2;
import app.dispatch3.FloatingMessageDialog;
import app.tutorial2.SettingPresenter;

public final class SharePresetDialog2 extends BaseDialog implements Callback2 {
   public SettingPresenter dataManager;
   public AppListBean selectedApp;
   public MessageHandler listener;

   @Override
   public final int getLayoutId() {
      return R.layout.window_share_my_preset;
   }

   public final void showMessage(String msg) {
      (new FloatingMessageDialog(this.context, msg)).show();
   }

   public SharePresetDialog2(Context context) {
      super(context);
   }

   @Override
   public final void run() {
   }
}
