/*
 * Launcher screen that chooses between a timed hand-off and the consent prompt. initData picks the
 * MMKV store, builds two main-thread WelcomeHandler instances and reads the stored consent.
 * initView always tries the crash-log upload first and then schedules mainHandler. The upload
 * reports to the static delayHandler with 202001 and the parsed JSON, or with 202002 on any
 * failure.
 */
package com.qx.shootingplus.ui;

import android.os.Looper;
import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;
import com.qx.ttad.TTAdManager;
import com.tencent.mmkv.MMKV;

import java.io.File;

import app.base.RequestHelper;
import app.dialog.PromptDialog;
import app.dispatch3.StringUtils;
import app.listeners.WelcomeHandler;
import app.upload.UploadCallback;
import okhttp3.ResponseBody;
import org.json.JSONObject;

/**
 * The launcher. Asks once for consent to the user agreement and privacy policy (the answer is
 * kept in MMKV "is_agree_policy"), uploads a crash log left by CrashHandler, then opens
 * MainActivity. WelcomeHandler (what 0 / 1) and WelcomeDialogListener do the routing.
 */
public class WelcomeActivity extends BaseActivity<RequestHelper, ViewDataBinding> {

    /**
     * Static and replaced on every initData, so it always points at the handler of the latest
     * WelcomeActivity.
     */
    public static WelcomeHandler delayHandler;

    public PromptDialog dialog;
    public MMKV mmkv;
    public boolean agreedPolicy;
    public WelcomeHandler mainHandler;
    /** Address of the uploaded crash log. */
    public String cachedValue;
    /** Path of the crash log waiting for upload. */
    public String logPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public RequestHelper createPresenter() {
        return new RequestHelper() {
        };
    }

    @Override
    public void initData() {
        // Falls back to the multi-process "MyID" store when the application's kv has not been set.
        mmkv = MyApplication.kv != null ? MyApplication.kv : MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE);
        mainHandler = new WelcomeHandler(this, getMainLooper(), 0);
        delayHandler = new WelcomeHandler(this, Looper.getMainLooper(), 1);
        // Defaults to false, so a first launch, or a cleared store, goes to the consent branch.
        agreedPolicy = mmkv.decodeBool("is_agree_policy", false);
    }

    @Override
    public void initView() {
        hideSystemUi();
        // Runs before the consent check, so a waiting crash log is uploaded whether or not the
        // user has agreed.
        uploadCrashLog();
        // With consent stored, the ad SDK starts now and message 0 follows after 1500 ms. Without
        // it, message 1 is sent at once and nothing is started.
        if (agreedPolicy) {
            initAppServices();
            mainHandler.sendEmptyMessageDelayed(0, 1_500L);
        } else {
            mainHandler.sendEmptyMessage(1);
        }
    }

    /** What starts once the user has agreed: the ad SDK. */
    public void initAppServices() {
        MyApplication app = MyApplication.instance;
        // Creates the ad manager only once per application, and skips it if the application
        // instance is not yet set.
        if (app != null && app.adManager == null) {
            app.adManager = new TTAdManager();
            app.adManager.initTTAdSdk(app, getString(R.string.app_name));
        }
    }

    /**
     * A crash log that CrashHandler left (MMKV "my_log_path") is uploaded; its address goes to
     * delayHandler as message 202001, which registers it with the backend.
     */
    private void uploadCrashLog() {
        logPath = mmkv.decodeString("my_log_path");
        // Skips the upload when the path is empty, is the literal "null" text, or names a file
        // that no longer exists.
        if (!StringUtils.isNotEmpty(logPath) || "null".equals(logPath) || !new File(logPath).exists()) {
            return;
        }
        presenter.uploadFile(new File(logPath), new UploadCallback() {
            @Override
            public void onSuccess(Object o) {
                try {
                    // Any exception here, from reading the body, parsing the JSON or the cast,
                    // ends in 202002, the same message as a failed upload.
                    JSONObject json = new JSONObject(((ResponseBody) o).string());
                    delayHandler.obtainMessage(202001, json).sendToTarget();
                } catch (Exception e) {
                    delayHandler.sendEmptyMessage(202002);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i("my_tag", "upload log failed: " + t);
                delayHandler.sendEmptyMessage(202002);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed message 0, so it cannot fire after the screen is gone.
        mainHandler.removeCallbacksAndMessages(null);
        // A dialog still showing is dismissed before the window goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
