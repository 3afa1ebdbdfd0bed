/*
 * Processes messages on the given looper for the welcome screen in one of two roles chosen by the
 * action code. With action 0, message 0 moves on to the main screen and message 1 shows the policy
 * dialog in place of any earlier dialog. Any other action handles the log upload sequence: a
 * message carrying a JSON object with a url starts an upload thread that reports to the static
 * WelcomeActivity.delayHandler, and a success message deletes the local log file and resets its
 * stored path and name.
 */
package app.listeners;

import app.config.ApiConfig;
import app.dialog.PromptDialog;
import app.dialog.WelcomeDialogListener;
import app.dispatch3.LogUploadTask;
import app.dispatch3.StringUtils;
import app.dispatch5.ActionDispatcher;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.WelcomeActivity;
import com.qx.shootingplusv5application.databinding.DialogPolicyHintBinding;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class WelcomeHandler extends Handler {

    public final WelcomeActivity activity;
    public final int action;

    public WelcomeHandler(WelcomeActivity activity, Looper looper, int action) {
        super(looper);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        WelcomeActivity context = activity;
        switch (action) {
            case 0:
                super.handleMessage(msg);
                int what = msg.what;
                // Message values other than 0 and 1 are ignored.
                if (what != 0) {
                    if (what == 1) {
                        // An earlier dialog is dismissed if showing and dropped, so only the new
                        // policy dialog stays referenced.
                        if (context.dialog != null) {
                            if (context.dialog.isShowing()) {
                                context.dialog.dismiss();
                            }

                            context.dialog = null;
                        }

                        // The binding is cast to DialogPolicyHintBinding below, so this
                        // constructor form must produce that layout.
                        PromptDialog prompt = new PromptDialog(context, 6);
                        ViewDataBinding binding = prompt.binding;
                        // Large screens get 50 dp padding on every side and 70% of the width;
                        // other screens use 80%.
                        if (app.collections.KeyMapUtils.isLargeScreen(prompt.getContext())) {
                            int padding =
                                    StringUtils.dpToPx(prompt.getContext(), 50.0F);
                            ((DialogPolicyHintBinding)binding).llDialog.setPadding(padding, padding, padding, padding);
                            prompt.setWidthRatio(0.7F);
                        } else {
                            prompt.setWidthRatio(0.8F);
                        }

                        // 17 is Gravity.CENTER; the four click views below each get a
                        // WelcomeDialogListener with its own index, 0 to 3.
                        prompt.gravity = 17;
                        ((DialogPolicyHintBinding)binding).btnCancel.setOnClickListener(new WelcomeDialogListener(prompt, 0));
                        ((DialogPolicyHintBinding)binding).btnConfirm.setOnClickListener(new WelcomeDialogListener(prompt, 1));
                        ((DialogPolicyHintBinding)binding).tvYonghuxieyi.setOnClickListener(new WelcomeDialogListener(prompt, 2));
                        ((DialogPolicyHintBinding)binding).tvYszc.setOnClickListener(new WelcomeDialogListener(prompt, 3));
                        context.dialog = prompt;
                        // Touching outside does not close the policy dialog.
                        context.dialog.setCanceledOnTouchOutside(false);
                        context.dialog.owner = new ActionDispatcher(28, context);
                        context.dialog.show();
                    }
                } else {
                    // FLAG_ACTIVITY_NEW_TASK starts the main screen, and finish() removes the
                    // welcome screen so it is not left behind it.
                    Intent jumpWelcome = new Intent(context, MainActivity.class);
                    jumpWelcome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(jumpWelcome);
                    context.finish();
                }
                return;
            default:

                switch (msg.what) {
                    case 202001:
                        try {
                            // msg.obj must be a JSONObject; a missing url key throws JSONException
                            // and ends in 202002, the same as an empty url.
                            context.cachedValue = ((JSONObject)msg.obj).getString("url");
                            Log.i("my_tag", "logFileUrl--->" + context.cachedValue);
                            if (StringUtils.isNotEmpty(context.cachedValue)) {
                                String url = ApiConfig.baseUrl + "shootingplus/open/log/addAndroidErroLog";
                                // The upload runs on a new thread rather than this handler's
                                // looper and is given delayHandler to report its outcome.
                                Thread thread = new Thread(new LogUploadTask(url, context.cachedValue, WelcomeActivity.delayHandler));
                                thread.start();
                            } else {
                                WelcomeActivity.delayHandler.sendEmptyMessage(202002);
                            }
                        } catch (JSONException e) {
                            WelcomeActivity.delayHandler.sendEmptyMessage(202002);
                        }
                        break;
                    case 202002:

                        Log.i("my_tag", "MSG_ON_UPLOAD_FILE_FAIL");
                        break;
                    case 202003:

                        Log.i("my_tag", "MSG_ON_ADD_LOG_FILE_URL_SUCCESS");
                        // With no stored log path nothing is deleted; otherwise the file is
                        // removed and both keys get the text null, not a null value.
                        if (StringUtils.isNotEmpty(context.logPath)) {
                            (new File(context.logPath)).delete();
                            context.mmkv.encode("my_log_path", "null");
                            context.mmkv.encode("my_log_name", "null");
                        }
                        break;
                    case 202004:
                        Log.i("my_tag", "MSG_ON_ADD_LOG_FILE_URL_FAIL");
                }
                return;
        }
    }
}
