/*
 * Handles the confirm button (type 0) and the cancel button (any other type) of the upload preset
 * input dialog. Confirm checks for a six-character sync code, then has the owning
 * PresetTransmissionActivity show loading and send a sync preset list request through its
 * presenter. Results are routed to dispatcher objects built around that activity.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import app.base.RequestHelper;
import app.dispatch.ActionDispatcher;
import app.dispatch3.StringUtils;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.GetSyncPresetListEntity;
import com.qx.shootingplus.ui.setting.PresetTransmissionActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogInputUploadPresetBinding;

public final class UploadPresetClickListener implements View.OnClickListener {
    public final int type;
    public final PromptDialog dialog;

    public UploadPresetClickListener(PromptDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PromptDialog dialog = this.dialog;
        switch (type) {

            case 0:

                // 同步码必须为 6 位
                if (!TextUtils.isEmpty(((DialogInputUploadPresetBinding) dialog.binding).codeInput.getText())
                        && ((DialogInputUploadPresetBinding) dialog.binding).codeInput.getText().length() == 6) {
                    // The owner must be an app.dispatch5 ActionDispatcher whose target is the
                    // PresetTransmissionActivity; a null owner skips the request, but the dialog
                    // still closes.
                    app.dispatch5.ActionDispatcher owner = (app.dispatch5.ActionDispatcher) dialog.owner;
                    if (owner != null) {
                        String code = ((DialogInputUploadPresetBinding) dialog.binding).codeInput.getText().toString();
                        PresetTransmissionActivity activity = (PresetTransmissionActivity) owner.target;
                        activity.showLoading();
                        RequestHelper requestHelper = activity.presenter;
                        // Parsed as an int, so leading zeros drop: 012345 becomes 12345. Six
                        // characters that are not all digits make parseInt throw
                        // NumberFormatException.
                        int syncCode = Integer.parseInt(code);
                        // Wraps the activity with code 4; the subscribe call below hands it to the
                        // success and error dispatchers, codes 18 and 19.
                        ActionDispatcher callback = new ActionDispatcher(4, activity);

                        GetSyncPresetListEntity entity = new GetSyncPresetListEntity();
                        entity.setType(0);
                        GetSyncPresetListEntity.ParamsBean params = new GetSyncPresetListEntity.ParamsBean();
                        params.setSync_code(syncCode);
                        entity.setParams(params);
                        GetSyncPresetListEntity.AppInfoBean appInfo = new GetSyncPresetListEntity.AppInfoBean();
                        // The request carries type 0, the sync code and the device IMEI from
                        // MyApplication.
                        appInfo.setImei(MyApplication.instance.getImei());
                        entity.setAppInfo(appInfo);

                        requestHelper.observeResponse(RequestHelper.getApiService().getSyncPresetList(entity))
                                .subscribe(new app.dispatch5.ActionDispatcher(18, callback), new ActionDispatcher(19, callback));
                    }
                    StringUtils.hideKeyboard(((DialogInputUploadPresetBinding) dialog.binding).confirmButton, dialog.context);
                    dialog.dismiss();
                } else {
                    // An empty or wrong-length code keeps the dialog open and only shows a hint
                    // toast.
                    MyApplication.showToast(dialog.context.getString(R.string.input_upload_psw_hint));
                }

                break;

            default:

                dialog.dismiss();
                StringUtils.hideKeyboard(((DialogInputUploadPresetBinding) dialog.binding).cancelButton, dialog.context);
        }
    }

}
