/*
 * Builds one of several prompt dialogs. It picks a layout by dialog type, casts the shared binding
 * to the matching binding class, and wires views to small click listener classes that receive this
 * dialog and a button code. Each constructor passes the layout for its type to the base class and
 * then records the type, which getLayoutId and setTexts read later. The owner field is left for
 * callers to fill; listeners such as ModeSettingsClickListener and UploadPresetClickListener cast
 * it to the callback they expect.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

import app.base.BaseDialog;
import app.callback.EmptyCallback;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogFwUpdateHintBinding;
import com.qx.shootingplusv5application.databinding.DialogFwUpdateTipsBinding;
import com.qx.shootingplusv5application.databinding.DialogHintBinding;
import com.qx.shootingplusv5application.databinding.DialogInputBinding;
import com.qx.shootingplusv5application.databinding.DialogSwitchConnectModeBinding;
import com.qx.shootingplusv5application.databinding.DialogTipsBinding;

/**
 * 提示对话框
 */
public final class PromptDialog extends BaseDialog implements EmptyCallback {

    /**
     * Shares the value 0 with CHANGE_MODEL_HINT_DIALOG, so both select the change model layout.
     */
    public static final int DEFAULT_TYPE = 0;
    public static final int FWUPDATE_HINT = 1; // 固件更新提示弹窗
    public static final int FWUPDATE_TIPS = 2;
    public static final int HINT_DIALOG = 3; // 提示弹窗
    public static final int INPUT_DIALOG = 4; // 输入弹窗

    public static final int INPUT_PRESET = 5; // 上传预设输入弹窗

    /**
     * Type codes are not in layout order; layoutOf maps each one and sends any unknown code to the
     * tips layout.
     */
    public static final int TIPS_DIALOG = 9;
    public static final int SWITCH_CONNECTION_MODE_DIALOG = 7; // 切换连接模式弹窗
    public static final int POLICY_HINT_DIALOG = 6; // 政策提示弹窗
    public static final int CHANGE_MODEL_HINT_DIALOG = 0; // 更改型号提示弹窗
    public static final int TO_ENGINE_DIALOG = 8; //切换到引擎模式提示弹窗
    public final int dialogType;

    /**
     * Stays null unless a caller sets it; the type it must have depends on which listener reads
     * it.
     */
    public Object owner; // 存储弹窗回调

    // 输入弹窗
    public PromptDialog(Activity context) {
        // The layout comes from the static layoutOf because the final dialogType field cannot be
        // assigned before the super call.
        super(context, R.style.AppDialog, layoutOf(INPUT_DIALOG));

        dialogType = INPUT_DIALOG;
        gravity = Gravity.CENTER;
        setWidthRatio(0.8f);
        ((DialogInputBinding) binding).cancelButton.setOnClickListener(new InputDialogClickListener(this, 0));
        ((DialogInputBinding) binding).confirmButton.setOnClickListener(new InputDialogClickListener(this, 1));
    }

    // 提示弹窗
    public PromptDialog(Activity context, String left, String right, boolean showCancel) {
        super(context, R.style.AppDialog, layoutOf(HINT_DIALOG));

        dialogType = HINT_DIALOG;
        gravity = Gravity.CENTER;
        setWidthRatio(0.8f);

        ((DialogHintBinding) binding).titleText.setText(left);
        ((DialogHintBinding) binding).messageText.setText(right);

        // Hides the cancel button when showCancel is false but still wires both buttons.
        setupButtons(showCancel);
    }

    // 提示弹窗
    public PromptDialog(Activity context, int left, int right, boolean showCancel) {
        super(context, R.style.AppDialog, layoutOf(HINT_DIALOG));

        dialogType = HINT_DIALOG;
        gravity = Gravity.CENTER;
        setWidthRatio(0.8f);

        ((DialogHintBinding) binding).titleText.setText(context.getString(left));
        ((DialogHintBinding) binding).messageText.setText(context.getString(right));

        setupButtons(showCancel);
    }

    // 上传预设输入弹窗
    public PromptDialog(Context context) {

        // Sets no gravity, width or listeners here.
        super(context, R.style.AppDialog, layoutOf(INPUT_PRESET));
        dialogType = INPUT_PRESET;
    }

    public PromptDialog(Activity activity, int dialogType) {
        // Accepts any type code but wires no views or listeners.
        super(activity, R.style.AppDialog, layoutOf(dialogType));
        this.dialogType = dialogType;
    }

    public PromptDialog(Context context, int style) {
        // Uses the caller's style instead of AppDialog, always with the change model layout.
        super(context, style, layoutOf(CHANGE_MODEL_HINT_DIALOG));
        dialogType = CHANGE_MODEL_HINT_DIALOG;
    }

    // 固件更新提示弹窗
    public PromptDialog(MainActivity activity, String left, String right) {
        super(activity, R.style.AppDialog, layoutOf(FWUPDATE_HINT));

        dialogType = FWUPDATE_HINT;
        gravity = Gravity.CENTER;

        // On a ROM whose payload matches the first HUAWEI_BRANDS entry while no Bluetooth
        // connection exists, the width is 60 percent of the second value from getScreenSize(1), so
        // 2000 gives 1200; otherwise 80 percent applies.
        int[] screenSize = StringUtils.getScreenSize(1);
        if (DeviceUtils.HUAWEI_BRANDS[0].equals(DeviceUtils.getRomInfo().payload) && !MyBluetoothService.isConnected(context)) {
            width = (int) (screenSize[1] * 0.6F);
        } else {
            setWidthRatio(0.8f);
        }

        ((DialogFwUpdateHintBinding) binding).titleText.setText(left);
        ((DialogFwUpdateHintBinding) binding).messageText.setText(right);

        ((DialogFwUpdateHintBinding) binding).cancelText.setOnClickListener(new DialogButtonListener(this, 0));
        ((DialogFwUpdateHintBinding) binding).confirmText.setOnClickListener(new DialogButtonListener(this, 1));
    }

    // 固件更新提示弹窗
    public PromptDialog(BaseActivity activity, String left, String right) {
        super(activity, R.style.AppDialog, layoutOf(FWUPDATE_TIPS));

        dialogType = FWUPDATE_TIPS;
        gravity = Gravity.CENTER;
        setWidthRatio(0.8f);

        ((DialogFwUpdateTipsBinding) binding).titleText.setText(left);
        ((DialogFwUpdateTipsBinding) binding).messageText.setText(right);

        // This firmware tips dialog does not close on outside touches, and its confirm button
        // starts gray and disabled.
        setCanceledOnTouchOutside(false);

        final GradientDrawable grayDrawable = new GradientDrawable();
        grayDrawable.setCornerRadius(50f);
        grayDrawable.setColor(Color.parseColor("#EDEDED"));
        ((DialogFwUpdateTipsBinding) binding).confirmButton.setBackgroundDrawable(grayDrawable);
        int grayColor = Color.parseColor("#999999");
        ((DialogFwUpdateTipsBinding) binding).confirmButton.setTextColor(grayColor);
        ((DialogFwUpdateTipsBinding) binding).confirmButton.setEnabled(false);

        // The countdown is started with this dialog before the click listeners are attached.
        final FwUpdateCountdown fwUpdateCountdown = new FwUpdateCountdown(this);
        fwUpdateCountdown.start();

        ((DialogFwUpdateTipsBinding) binding).confirmButton.setOnClickListener(new CallbackDismissListener(this, 0));
        ((DialogFwUpdateTipsBinding) binding).cancelButton.setOnClickListener(new CallbackDismissListener(this, 1));
    }

    // 提示弹窗或切换连接模式弹窗
    public PromptDialog(Activity activity, String left, String right, int dialogType) {
        super(activity, R.style.AppDialog, layoutOf(dialogType));

        this.dialogType = dialogType;
        gravity = Gravity.CENTER;

        // Only TIPS_DIALOG and SWITCH_CONNECTION_MODE_DIALOG fit this constructor, because the
        // default branch casts the binding to the switch connect mode class and any other type's
        // layout fails that cast.
        switch (dialogType) {
            case TIPS_DIALOG:
                setWidthRatio(0.8f);

                ((DialogTipsBinding) binding).confirmButton.setText(left);
                ((DialogTipsBinding) binding).cancelButton.setText(right);

                final DialogTipsBinding dialogTipsBinding = ((DialogTipsBinding) binding);
                // The tips title is hidden, and button codes 0 and 1 go to the title and message
                // views of the binding.
                dialogTipsBinding.title.setVisibility(View.GONE);
                dialogTipsBinding.title.setOnClickListener(new DialogButtonListener(this, 0));
                dialogTipsBinding.message.setOnClickListener(new DialogButtonListener(this, 1));

                break;

            default:
                setWidthRatio(0.8f);

                ((DialogSwitchConnectModeBinding) binding).confirmButton.setText(left);
                ((DialogSwitchConnectModeBinding) binding).cancelButton.setText(right);

                final DialogSwitchConnectModeBinding modeBinding = (DialogSwitchConnectModeBinding) binding;
                modeBinding.title.setOnClickListener(new DialogButtonListener2(this, 0));
                modeBinding.message.setOnClickListener(new DialogButtonListener2(this, 1));

                break;
        }
    }

    @Override
    public final int getLayoutId() {
        // Derived from the stored type on each call, so it matches the layout chosen in the
        // constructor.
        return layoutOf(dialogType);
    }

    /**
     * Static so that constructors can call it inside their super call; TIPS_DIALOG and any
     * unlisted code, such as 10, give the tips layout.
     */
    static int layoutOf(int dialogType) {
        switch (dialogType) {
            case HINT_DIALOG:
                return R.layout.dialog_hint;

            case SWITCH_CONNECTION_MODE_DIALOG:
                return R.layout.dialog_switch_connect_mode;

            case POLICY_HINT_DIALOG:
                return R.layout.dialog_policy_hint;

            case INPUT_DIALOG:
                return R.layout.dialog_input;

            case FWUPDATE_HINT:
                return R.layout.dialog_fw_update_hint;

            case FWUPDATE_TIPS:
                return R.layout.dialog_fw_update_tips;

            case INPUT_PRESET:
                return R.layout.dialog_input_upload_preset;

            case CHANGE_MODEL_HINT_DIALOG:
                return R.layout.dialog_change_model_tips;

            case TO_ENGINE_DIALOG:
                return R.layout.dialog_switch_to_engine;

            case TIPS_DIALOG:
            default:
                return R.layout.dialog_tips;
        }
    }

    public void setupButtons(boolean showCancel) {
        if (!showCancel) {
            ((DialogHintBinding) binding).cancelText.setVisibility(View.GONE);
        }

        ((DialogHintBinding) binding).cancelText.setOnClickListener(new HintClickListener(this, 0));
        ((DialogHintBinding) binding).confirmText.setOnClickListener(new HintClickListener(this, 1));
    }

    public void setTexts(String str1, String str2) {
        // HINT_DIALOG relabels the cancel and confirm buttons. Every other type is treated as a
        // tips binding and gets its title and message set, so other layouts fail the cast.
        switch (dialogType) {
            case HINT_DIALOG:

                ((DialogHintBinding) binding).cancelText.setText(str1);
                ((DialogHintBinding) binding).confirmText.setText(str2);

                break;

            default:

                ((DialogTipsBinding) binding).title.setText(str1);
                ((DialogTipsBinding) binding).message.setText(str2);
        }
    }

}
