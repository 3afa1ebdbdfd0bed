/*
 * Handles the share-preset dialog's buttons by mode. Mode 0 and any mode above 2 play a click
 * effect and dismiss. Mode 1 copies the shown share code and switches to the input panel. Mode 2
 * passes the preset data and a file name to a background call against the upload path under
 * ApiConfig.baseUrl. All state is read from the dialog's public fields at click time.
 */
package app.dialog;

import android.content.ClipData;
import android.text.TextUtils;
import android.view.View;

import app.config.ApiConfig;
import app.dispatch3.DefaultResetter;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import com.qx.shootingplusv5application.R;

public final class DialogModeClickListener implements View.OnClickListener {
    public final SharePresetInputDialog dialog;
    public final int mode;

    public DialogModeClickListener(SharePresetInputDialog sharePresetInputDialog, int i) {
        this.mode = i;
        this.dialog = sharePresetInputDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SharePresetInputDialog sharePresetInputDialog = this.dialog;
                StringUtils.playClickEffect(sharePresetInputDialog.binding.btnEtShareSubmit,
                        sharePresetInputDialog.context);
                sharePresetInputDialog.dismiss();
                return;
            case 1:
                SharePresetInputDialog sharePresetInputDialog2 = this.dialog;
                sharePresetInputDialog2.getClass();
                // The code shown on the copy panel is what goes to the clipboard.
                CharSequence shareCode = sharePresetInputDialog2.binding.tvShareCode.getText();
                // An empty code does nothing and leaves the copy panel open.
                if (!TextUtils.isEmpty(shareCode)) {
                    DefaultResetter.getInstance(sharePresetInputDialog2.context).getClass();
                    DefaultResetter.clipboardManager.setPrimaryClip(
                            ClipData.newPlainText("Label", shareCode));
                    // After copying, the copy panel is hidden, the input panel shown, and the code
                    // text is reset to the title string.
                    sharePresetInputDialog2.binding.clCopyShareCode.setVisibility(View.GONE);
                    sharePresetInputDialog2.binding.clInputShareCode.setVisibility(View.VISIBLE);
                    sharePresetInputDialog2.binding.tvShareCode.setText(
                            sharePresetInputDialog2.context.getString(
                                    R.string.text_generate_sharing_code_title));
                    return;
                }
                return;
            case 2:
                SharePresetInputDialog sharePresetInputDialog3 = this.dialog;
                // appInfo must be set before this button is used, because getPresetData is called
                // on it directly.
                String presetData = sharePresetInputDialog3.appInfo.getPresetData();
                // The typed text plus ".txt" is the file name, e.g. "abc" becomes "abc.txt".
                String str = sharePresetInputDialog3.binding.etShareCodeCopy.getText()
                        .toString() + ".txt";
                // This branch does not dismiss the dialog, unlike modes 0 and the default.
                StringUtils.playClickEffect(sharePresetInputDialog3.binding.btnEtShareCancel,
                        sharePresetInputDialog3.context);
                DeviceUtils.runInBackground(
                        20232601, 20232602, sharePresetInputDialog3.uploadConfig,
                        androidx.activity.StringConcat.appendTwo(new StringBuilder(), ApiConfig.baseUrl,
                                "shootingplus/open/upload/upload"),
                        presetData, str);
                return;
            default:
                SharePresetInputDialog sharePresetInputDialog4 = this.dialog;
                StringUtils.playClickEffect(sharePresetInputDialog4.binding.btnShareCancel,
                        sharePresetInputDialog4.context);
                sharePresetInputDialog4.dismiss();
                return;
        }
    }
}
