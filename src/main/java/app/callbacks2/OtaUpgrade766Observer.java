/*
 * Bridges an RxJava stream to the 766 OTA upgrade screen, and the kind given to the constructor
 * picks the behaviour of every callback. Kinds 0 and 1 run the same code: subscribing resets the
 * progress button to zero, and the terminal events post message code 202101 to the activity's
 * handler, with arg1 1 and a failure text or arg1 100 and a success text. Any other kind drives a
 * loading dialog kept on the ActionDispatcher2 singleton. That dialog is shown or refreshed on
 * subscribe and is dismissed and cleared on error or completion. Completion then also sends code
 * 202108.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;

import app.callbacks.SwitchTask;
import app.dialog.LoadingDialog;
import app.dialog.LoadingProgressDialog;
import app.dispatch3.ActionDispatcher2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class OtaUpgrade766Observer implements Observer<Object> {
    /**
     * Fixed at construction; 0 and 1 share one path in every callback, and any other value takes
     * the dialog path.
     */
    public final int kind;
    public final OtaFirmwareUpgradeActivity766 activity;

    public OtaUpgrade766Observer(OtaFirmwareUpgradeActivity766 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch(kind) {
            case 0:
                LoadingProgressDialog progressDialog = OtaFirmwareUpgradeActivity766.loadingDialog;
                this.activity.binding.progressButton.setProgress(0);
                return;
            case 1:
                LoadingProgressDialog progressDialog2 = OtaFirmwareUpgradeActivity766.loadingDialog;
                this.activity.binding.progressButton.setProgress(0);
                return;
            default:
                // show the shared loading dialog, or refresh it if it is already showing
                ActionDispatcher2 dispatcher = ActionDispatcher2.getInstance();
                OtaFirmwareUpgradeActivity766 context = this.activity.hostActivity;
                // The dialog is kept on the dispatcher singleton rather than in this observer so
                // that onError and onComplete, possibly on another instance, can find and dismiss
                // it; the cast expects whatever is stored there to be a LoadingDialog or null.
                LoadingDialog dialog = (LoadingDialog) dispatcher.loadingDialog;
                if (dialog == null) {
                    LoadingDialog newDialog = new LoadingDialog(context, R.style.CustomDialog);
                    newDialog.message = "";
                    // The handler is bound to the main looper because a later subscription that
                    // finds this dialog still stored posts a SwitchTask to it in the else branch
                    // below.
                    newDialog.handler = new Handler(Looper.getMainLooper());
                    newDialog.message = "\u83b7\u53d6Image\u4fe1\u606f...";
                    // Storing the dialog before show() makes it the one that the terminal
                    // callbacks dismiss and that the next subscription refreshes instead of
                    // creating a second one.
                    dispatcher.loadingDialog = newDialog;
                    newDialog.show();
                } else {
                    dialog.handler.post(new SwitchTask(dialog));
                }
                return;
        }
    }

    @Override
    public void onNext(Object value) {
        switch(kind) {
            case 0:
                // Items are only cast and then dropped; a non-String item makes the cast throw
                // ClassCastException.
                String str = (String) value;
                return;
            case 1:
                String str2 = (String) value;
                return;
            default:
                String str3 = (String) value;
                return;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        switch(kind) {
            case 0:
                OtaFirmwareUpgradeActivity766 activity = this.activity;
                // Clearing filePath drops the firmware file path held by the activity before the
                // failure is reported.
                activity.filePath = null;
                String message = throwable.getMessage();
                Message msg = new Message();
                msg.what = 202101;
                // Builds the failure text as the localized upgrade_fail string, a newline and the
                // throwable's message; a null message is appended by StringBuilder as the four
                // letters null.
                StringBuilder sb = new StringBuilder();
                Resources res = activity.getResources();
                sb.append(res.getString(R.string.upgrade_fail));
                sb.append("\n");
                sb.append(throwable.getMessage());
                msg.obj = sb.toString();
                // arg1 1 marks failure, against arg1 100 on success in onComplete, under the same
                // message code.
                msg.arg1 = 1;
                activity.handler.sendMessage(msg);
                MyApplication.showToast(throwable.getMessage());
                return;
            case 1:
                OtaFirmwareUpgradeActivity766 activity2 = this.activity;
                activity2.filePath = null;
                String message2 = throwable.getMessage();
                Message msg2 = new Message();
                msg2.what = 202101;
                StringBuilder sb2 = new StringBuilder();
                Resources res2 = activity2.getResources();
                sb2.append(res2.getString(R.string.upgrade_fail));
                sb2.append("\n");
                sb2.append(throwable.getMessage());
                msg2.obj = sb2.toString();
                msg2.arg1 = 1;
                activity2.handler.sendMessage(msg2);
                MyApplication.showToast(throwable.getMessage());
                return;
            default:
                ActionDispatcher2 dispatcher = ActionDispatcher2.getInstance();
                // Dismissing and then nulling the stored dialog makes the next default-kind
                // subscription create a fresh dialog instead of posting to a dismissed one.
                Dialog dialog = (LoadingDialog) dispatcher.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    dispatcher.loadingDialog = null;
                }
                String message3 = throwable.getMessage();
                MyApplication.showToast(throwable.getMessage());
                return;
        }
    }

    @Override
    public void onComplete() {
        switch(kind) {
            case 0:
                OtaFirmwareUpgradeActivity766 activity = this.activity;
                Message msg = new Message();
                msg.what = 202101;
                msg.obj = activity.getResources().getString(R.string.upgrade_success);
                // The same code 202101 as the failure path, told apart by arg1 100 and the
                // upgrade_success text.
                msg.arg1 = 100;
                activity.handler.sendMessage(msg);
                return;
            case 1:
                OtaFirmwareUpgradeActivity766 activity2 = this.activity;
                Message msg2 = new Message();
                msg2.what = 202101;
                msg2.obj = activity2.getResources().getString(R.string.upgrade_success);
                msg2.arg1 = 100;
                activity2.handler.sendMessage(msg2);
                return;
            default:
                ActionDispatcher2 dispatcher = ActionDispatcher2.getInstance();
                Dialog dialog = (LoadingDialog) dispatcher.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    dispatcher.loadingDialog = null;
                }
                // Only the default kind reports completion with this separate empty message, and
                // only after the dialog has been cleared.
                this.activity.handler.sendEmptyMessage(202108);
                return;
        }
    }
}
