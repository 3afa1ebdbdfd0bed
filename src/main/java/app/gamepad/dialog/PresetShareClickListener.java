/*
 * A click handler for the share-preset dialog: mode 0 confirms and any other mode cancels.
 * Confirming with an 8-character share code uploads the selected app's preset data in the
 * background, named after the code, to the configured upload URL. It then hides the keyboard and
 * dismisses; any other input shows a hint message instead. Cancelling dismisses the dialog and
 * then hides the keyboard.
 */
package app.gamepad.dialog;

import android.text.TextUtils;
import android.view.View;

import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.WindowShareMyPresetBinding;

import java.io.File;
import java.util.Objects;

import app.config.ApiConfig;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

public final class PresetShareClickListener implements View.OnClickListener {
   public final int mode;
   public final SharePresetDialog2 popup;

   public PresetShareClickListener(SharePresetDialog2 popup, int mode) {
      this.mode = mode;
      this.popup = popup;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            SharePresetDialog2 shareDialog = this.popup;
            // a share code has exactly 8 characters
            if (!TextUtils.isEmpty(((WindowShareMyPresetBinding) shareDialog.binding).shareCodeEdit.getText()) && ((WindowShareMyPresetBinding) shareDialog.binding).shareCodeEdit.getText().length() == 8) {
               Objects.toString(shareDialog.context.getFilesDir());
               String separator = File.separator;
               String presetData = shareDialog.selectedApp.getPresetData();
               // A code such as ABCD1234 passes and becomes the file name ABCD1234.txt. A code of
               // seven or nine characters gets the hint instead.
               String fileName = ((WindowShareMyPresetBinding) shareDialog.binding).shareCodeEdit.getText().toString();
               fileName = fileName + ".txt";
               // The two ints and the dialog's listener are passed straight to runInBackground.
               // The URL is the configured base followed by the upload path.
               DeviceUtils.runInBackground(20232601, 20232602, shareDialog.listener, androidx.activity.StringConcat.appendTwo(new StringBuilder(), ApiConfig.baseUrl, "shootingplus/open/upload/upload"), presetData, fileName);
               StringUtils.hideKeyboard(((WindowShareMyPresetBinding) shareDialog.binding).sureButton, shareDialog.context);
               shareDialog.dismiss();
            } else {
               shareDialog.showMessage(shareDialog.context.getString(R.string.text_share_code_input));
            }
            break;
         default:
            SharePresetDialog2 cancelDialog = this.popup;
            cancelDialog.dismiss();
            StringUtils.hideKeyboard(((WindowShareMyPresetBinding) cancelDialog.binding).cancelButton, cancelDialog.context);
      }

   }
}
