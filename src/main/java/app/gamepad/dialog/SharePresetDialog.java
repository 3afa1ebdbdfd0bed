/*
 * Popup where the user types a share code to fetch a shared preset. On confirm, the trimmed code
 * must be exactly 8 characters. The code is then sent as the signed "pwd" parameter to
 * getPresetByCode through the presenter, whose response goes to a DialogDismissListener in mode
 * 20, and the popup closes at once without waiting for the reply. Every dismiss hides the keyboard
 * first.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.LayoutGetSharePresetWindowBinding;

import java.util.HashMap;

import app.base.BasePopupWindow;
import app.base.Callback2;
import app.base.RequestHelper;
import app.dialog.ToastPopup;
import app.dispatch6.DialogDismissListener;
import app.dispatch3.StringUtils;
import app.log.Logger;
import app.tutorial2.PermissionRequestPresenter;

public final class SharePresetDialog extends BasePopupWindow implements View.OnClickListener, Callback2 {
   public Context context2;
   public MessageHandler listener;
   public DialogDismissListener tipHelper;
   public int codeLengthMin;
   public int codeLengthMax;
   public String shareCode;
   public PermissionRequestPresenter presenter;
   public int pendingAction;

   public SharePresetDialog(Context context) {
      super(context);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.layout_get_share_preset_window;
   }

   @Override
   public final void dismiss() {
      StringUtils.hideKeyboard(this.getContentView(), this.context2);
      super.dismiss();
   }

   @Override
   public final void run() {
   }

   public final void showTip(String tipText) {
      ToastPopup toast = new ToastPopup(this.context2, tipText);
      // TYPE_APPLICATION_OVERLAY draws the toast above other windows and needs the
      // draw-over-other-apps permission; it is centered on GpSetupDialog.mainLayout.
      toast.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
      toast.showAtLocation(GpSetupDialog.mainLayout, Gravity.CENTER, 0, 0);
   }

   @Override
   public final void onClick(View clickedView) {
      if (clickedView.getId() == R.id.btn_get_share_preset_sure) {
         if (TextUtils.isEmpty(((LayoutGetSharePresetWindowBinding)this.binding).pswEditText.getText())) {
            this.showTip(this.context2.getResources().getString(R.string.new_setup_dialog_tip15));
            return;
         }

         String presetId = ((LayoutGetSharePresetWindowBinding)this.binding).pswEditText.getText().toString().trim();
         // Length is checked after trim, so " ab12cd34 " passes. A 7-character or 9-character code
         // gets the format tip, and the popup stays open.
         if (presetId.length() == 8) {
            StringUtils.hideKeyboard(clickedView, this.context2);
            String preset = ((LayoutGetSharePresetWindowBinding)this.binding).pswEditText.getText().toString().trim();
            // presenter must be assigned before confirm is pressed, since observeResponse is
            // called on it.
            PermissionRequestPresenter request = this.presenter;
            request.getClass();
            HashMap params = new HashMap();
            params.put("pwd", preset);
            HashMap signedParams = Logger.signParams(params);
            DialogDismissListener responseConsumer = new DialogDismissListener(20, request);
            request.observeResponse(RequestHelper.getApiService().getPresetByCode(signedParams))
                  .subscribe(responseConsumer);
            this.dismiss();
         } else {
            this.showTip(this.context2.getString(R.string.text_share_code_input));
         }
      } else if (clickedView.getId() == R.id.btn_get_share_preset_cancel) {
         this.dismiss();
      }
   }
}
