/*
 * Handles the two buttons of the error-log upload dialog, a MultiLayoutDialog whose binding holds
 * a password field. Code 0 closes the dialog. Any other code compares the entered text with
 * ErrorLogManager's logTag. On a match with a non-null error log, it builds an
 * AddAppConnectErrorLogEntity from phone details plus the manager's shared log buffer, and hands
 * the API call to the manager's RequestHelper. Empty or wrong input shows a toast and keeps the
 * dialog open for another try.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import app.base.RequestHelper;
import app.dispatch2.EventDispatcher2;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.ErrorLogManager;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.UploadErrorLogBean;
import com.qx.shootingplus.bean.entities.AddAppConnectErrorLogEntity;
import com.qx.shootingplus.gamepad.entities.Phone;
import com.qx.shootingplusv5application.databinding.DialogErrorLogUploadBinding;

public final class ErrorLogUploadClickListener implements View.OnClickListener {

    public final int action;
    public final MultiLayoutDialog dialog;

    public ErrorLogUploadClickListener(MultiLayoutDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MultiLayoutDialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;

            default:
                if (TextUtils.isEmpty(((DialogErrorLogUploadBinding) dialog.binding).editText.getText())) {
                    MyApplication.showToast("请输入密码");
                } else {
                    String text = ((DialogErrorLogUploadBinding) dialog.binding).editText.getText().toString();
                    String key = ErrorLogManager.getInstance().logTag;
                    String inputText = ((DialogErrorLogUploadBinding) dialog.binding).editText.getText().toString();
                    // The whole typed text must equal logTag exactly, case and whitespace
                    // included; a null logTag makes every entry fail.
                    if (!inputText.equals(ErrorLogManager.getInstance().logTag)) {
                        MyApplication.showToast("密码不正确，请重新输入");
                    } else {
                        ErrorLogManager manager = ErrorLogManager.getInstance();
                        // Only the presence of errorLog is checked; the uploaded contents come
                        // from logBuffer, not from errorLog itself.
                        if (manager.errorLog != null) {
                            StringBuffer sb = manager.logBuffer;
                            RequestHelper helper = manager.logUploader;
                            AddAppConnectErrorLogEntity req = new AddAppConnectErrorLogEntity();
                            AddAppConnectErrorLogEntity.AppInfoBean appInfo = new AddAppConnectErrorLogEntity.AppInfoBean();
                            appInfo.setImei(MyApplication.getPhone().getImei());
                            req.setAppInfo(appInfo);
                            AddAppConnectErrorLogEntity.ParamsBean params = new AddAppConnectErrorLogEntity.ParamsBean();
                            UploadErrorLogBean.ErrorPhoneMsgBean errorPhoneMsgBean = new UploadErrorLogBean.ErrorPhoneMsgBean();
                            Phone phone = MyApplication.getPhone();
                            errorPhoneMsgBean.setCurrentPhoneModel(phone.getModel());
                            errorPhoneMsgBean.setCurrentPhoneResolution(phone.getResolution());
                            errorPhoneMsgBean.setAppVersion("v3.2.93.439");
                            // The header, phone summary and footer are appended to the manager's
                            // buffer in place, so the text sent includes whatever the buffer
                            // already held, and each upload leaves the buffer longer than before.
                            StringBuffer append = sb.append("手机的基本信息-开始--\n");
                            StringBuilder phoneInfo = new StringBuilder("当前手机系统类型:");
                            StringBuilder systemType = phoneInfo.append(phone.isHarmonyOs() ? "HarmonyOS" : "Android\n");
                            String phoneType = systemType.toString();
                            errorPhoneMsgBean.setPhoneType(phoneType);
                            StringBuilder systemVersion = new StringBuilder("当前手机系统版本:");
                            // The version getter is picked by the same isHarmonyOs() check that
                            // chose the system-type line.
                            StringBuilder currentVersion = systemVersion.append(phone.isHarmonyOs() ? phone.getHarmonyVersion() : phone.getAndroidVersion());
                            StringBuilder currentVersionInfo = currentVersion.append("\n");
                            errorPhoneMsgBean.setCurrentPhoneSystemVersion(currentVersionInfo.toString());
                            // The bean's toString() output is what carries the model, resolution,
                            // version and type fields into the log text.
                            StringBuffer appendLog = append.append(errorPhoneMsgBean.toString() + "\n");
                            StringBuffer deviceInfo = appendLog.append("手机的基本信息-结束--\n");
                            String content = deviceInfo.toString();
                            params.setContents(content);
                            req.setParams(params);
                            req.setType(0);
                            // Both subscribers are built with code 25 and the same helper that
                            // wraps the call, and the request type was fixed at 0 just above.
                            helper.observeResponse(RequestHelper.getApiService().addAppConnectErrorLog(req))
                                    .subscribe(new EventDispatcher2(25, helper), new ActionDispatcher(25, helper));
                        } else {
                            MyApplication.showToast("日志为空，无法提交");
                        }
                        // Reached after either branch, so a matching password closes the dialog
                        // even when the log was empty and nothing was sent.
                        dialog.dismiss();
                    }
                }
                return;
        }
    }
}
