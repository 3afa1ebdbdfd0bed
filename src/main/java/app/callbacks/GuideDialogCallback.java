/*
 * Button callback for a PromptDialog shown from DeviceFragment, where the mode picks which tip it
 * manages. On confirm, mode 0 writes 2 under "showTutorialProblemOpen" in the MMKV store "MyID"
 * and hides tutorialProblemTip. Other modes write 2 under "show_adapter_info" and hide
 * adapterInfoTip. Both then dismiss the dialog.
 */
package app.callbacks;

import android.view.View;

import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.tencent.mmkv.MMKV;

import app.dialog.PromptDialog;
import app.dialog.DialogActionCallback;

public final class GuideDialogCallback implements DialogActionCallback {
   public final int mode;
   public final DeviceFragment fragment;
   public final PromptDialog dialog;

   public GuideDialogCallback(DeviceFragment fragment, PromptDialog dialog, int mode) {
       this.mode = mode;
       this.fragment = fragment;
       this.dialog = dialog;
   }

   @Override
   public final void onConfirm() {
       switch (this.mode) {
           case 0:
               MMKV.mmkvWithID("MyID", 2).encode("showTutorialProblemOpen", 2);
               this.fragment.binding.tutorialProblemTip.setVisibility(View.GONE);
               this.dialog.dismiss();
               return;
           default:
               MMKV.mmkvWithID("MyID", 2).encode("show_adapter_info", 2);
               this.fragment.binding.adapterInfoTip.setVisibility(View.GONE);
               this.dialog.dismiss();
       }
   }

   @Override
   public final void onCancel() {
       // Cancel only dismisses the dialog in every mode, leaving the stored value and the tip view
       // as they were.
       switch (this.mode) {
           case 0:
               this.dialog.dismiss();
               return;
           default:
               this.dialog.dismiss();
       }
   }
}
