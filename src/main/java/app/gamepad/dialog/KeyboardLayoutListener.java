/*
 * A global layout callback for the setup dialog that does anything only while the input method is
 * active. When none of the save-as-preset dialog, the preset progress popup, the share dialog or
 * the rename dialog is showing, it just hides the keyboard. Otherwise it marks data pending and
 * dismisses the setup dialog. If a preset save is in progress, it also re-encodes the dialog's key
 * views into presetData and may rescale them for the projection size.
 */
package app.gamepad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.qx.shootingplus.bean.ScreenProjectionBean;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.MainActivity;

import java.util.ArrayList;

import app.dispatch3.KeyConfigEncoder;
import app.dispatch3.ProjectionManager;
import app.dispatch3.StringUtils;
import app.collections.KeyMapUtils;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final GpSetupDialog dialog;
   public final View anchorView;

   public KeyboardLayoutListener(GpSetupDialog dialog, View anchorView) {
      this.dialog = dialog;
      this.anchorView = anchorView;
   }

   @Override
   public final void onGlobalLayout() {
      MessageHandler handler = GpSetupDialog.uiHandler;
      GpSetupDialog dialog = this.dialog;
      Rect frame = new Rect();
      View anchorView = this.anchorView;
      anchorView.getWindowVisibleDisplayFrame(frame);
      anchorView.getRootView().getHeight();
      InputMethodManager imm = (InputMethodManager)MainActivity.instance.getSystemService("input_method");
      if (imm.isActive()) {
         Dialog saveDialog = dialog.saveAsPresetDialog;
         Context context = dialog.context;
         // with no preset dialog or popup open, only hide the keyboard
         if (saveDialog == null || !saveDialog.isShowing()) {
            PopupWindow menuPopup = dialog.presetPanel.progressPopup;
            if (menuPopup == null || !menuPopup.isShowing()) {
               PresetMenuListener menuListener = dialog.presetPanel.presetViewHolder;
               Dialog shareDialog;
               // Each check tolerates nulls: a missing holder or a missing dialog counts as not
               // showing.
               if (menuListener == null || (shareDialog = menuListener.shareDialog) == null || !shareDialog.isShowing()) {
                  PresetMenuListener renameListener = dialog.presetPanel.presetViewHolder;
                  Dialog renameDialog;
                  if (renameListener == null || (renameDialog = renameListener.renameDialog) == null || !renameDialog.isShowing()) {
                     StringUtils.hideKeyboard(anchorView, context);
                     return;
                  }
               }
            }
         }

         // This is reached only when at least one of the four windows is showing.
         dialog.isDataPending = true;
         dialog.dismiss();
         if (dialog.isPresetSaving) {
            KeyConfigEncoder.getInstance();
            ArrayList keyViews = dialog.keyViews;
            // The new encoding replaces presetData first, so the rescale below works on these
            // fresh bytes.
            dialog.presetData = KeyConfigEncoder.encodeList(context, keyViews);
            ProjectionManager.getInstance();
            ScreenProjectionBean projection = ProjectionManager.screenProjectionInfo;
            // The preset data is rescaled only when KeyMapUtils.isSmartProjection() holds and the data differs from what
            // is stored; otherwise the freshly built bytes are kept.
            if (KeyMapUtils.isSmartProjection() && !dialog.isSameData()) {
               int projectionWidth = projection.getScreenProjectionWidth();
               int projectionHeight = projection.getScreenProjectionHeight();
               int sizeMode;
               // Size mode 1 is used while the Bluetooth service reports a connection and 2
               // otherwise, the same choice the preset upload makes.
               if (MyBluetoothService.isConnected(context)) {
                  sizeMode = 1;
               } else {
                  sizeMode = 2;
               }

               int[] size = StringUtils.getProjectionSize(sizeMode);
               // The projection's larger side is passed before the smaller one whatever the
               // orientation, so a 1080x2340 projection passes 2340 then 1080.
               int max = Math.max(projectionHeight, projectionWidth);
               int min = Math.min(projectionHeight, projectionWidth);
               int sizeWidth = size[0];
               int sizeHeight = size[1];
               byte[] presetData = dialog.presetData;
               // The rescaled bytes overwrite presetData, so only they remain afterwards.
               dialog.presetData = KeyMapUtils.rescaleMap(dialog.context, presetData, sizeWidth, sizeHeight, max, min, false);
            }
         }
      } else {
      }
   }
}
