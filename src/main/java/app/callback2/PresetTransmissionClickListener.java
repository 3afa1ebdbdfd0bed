/*
 * Click listener for the preset transmission screen whose action is fixed by a mode: mode 0
 * navigates to the upload-preset screen, and any other mode builds a PromptDialog holding the
 * upload input layout. That dialog gets its own confirm and cancel listeners, is centred and
 * cancelable by an outside touch, and gets an ActionDispatcher of kind 3 bound to this activity as
 * its owner before it is shown.
 */
package app.callback2;

import android.content.Context;
import android.view.View;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.ui.setting.PresetTransmissionActivity;
import com.qx.shootingplus.ui.setting.UploadPresetActivity;
import com.qx.shootingplusv5application.databinding.DialogInputUploadPresetBinding;

import app.dialog.PromptDialog;
import app.dialog.UploadPresetClickListener;
import app.dispatch5.ActionDispatcher;

/**
 * 预设传输界面（PresetTransmissionActivity）的点击监听器。
 * mode 0 跳转上传预设界面，其余弹出上传预设输入对话框。
 */
public final class PresetTransmissionClickListener implements View.OnClickListener {

    public final PresetTransmissionActivity activity;
    public final int mode;

    public PresetTransmissionClickListener(PresetTransmissionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity activity = this.activity;
        switch (mode) {

            case 0: {
                activity.navigateTo(UploadPresetActivity.class);
                break;
            }

            // Any mode other than 0 builds the upload-preset input dialog; confirm and cancel
            // buttons get listener kinds 0 and 1.
            default: {
                int add = PresetTransmissionActivity.DEFAULT_MODE;
                PromptDialog dialog = new PromptDialog((Context) activity);
                // The cast assumes the PromptDialog's binding is the upload-preset input layout;
                // any other binding type throws ClassCastException here.
                DialogInputUploadPresetBinding dialogBinding = (DialogInputUploadPresetBinding) dialog.binding;
                dialogBinding.cancelButton.setOnClickListener(new UploadPresetClickListener(dialog, 1));
                dialogBinding.confirmButton.setOnClickListener(new UploadPresetClickListener(dialog, 0));
                // 17 = 居中
                dialog.gravity = 17;
                // A tap outside the dialog closes it.
                dialog.setCanceledOnTouchOutside(true);
                dialog.owner = new ActionDispatcher(3, activity);
                dialog.show();
                break;
            }
        }
    }
}
