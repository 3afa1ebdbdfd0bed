/*
 * Settings-screen presenter that issues several API requests: a help-info list, firmware and
 * test-firmware lookups with signed device parameters, adding a game preset, and sending feedback.
 * Each request is subscribed to dispatcher classes built with this presenter and a kind number.
 * The two-argument constructor stores the activity, and stores the VersionInfoCallback as both
 * view and inherited callback. Device parameters come from MyApplication.instance.gameDeviceBean,
 * which must hold device info before those requests.
 */
package app.tutorial2;

import android.app.Activity;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.AddGamePresetEntity;

import java.util.HashMap;

import app.base.Callback2;
import app.base.RequestHelper;
import app.callback.VersionInfoCallback;
import app.callbacks.ListenerDispatcher;
import app.dispatch2.EventDispatcher;
import app.dispatch2.EventDispatcher2;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.ActionDispatcher2;
import app.dispatch3.CallbackDispatcher;
import app.ads.MultiCallback;
import app.log.Logger;

public final class SettingPresenter extends RequestHelper {
    /**
     * Held as Object and cast to SettingActivity in finishLoading.
     */
    public Object activity;
    public Callback2 view;

    public SettingPresenter(Activity activity, VersionInfoCallback versionInfoCallback) {
        this.activity = activity;
        view = versionInfoCallback;
        setCallback(versionInfoCallback);
    }

    public void fetchPresetList() {
        // Success goes to CallbackDispatcher kind 22, errors to ListenerDispatcher kind 20.
        this.observeResponse(this.getApiService().getHelpInfoList(783, 0))
                .subscribe(new CallbackDispatcher(22, this), new ListenerDispatcher(20, this));
    }

    public void uploadDeviceParams() {
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("blename", MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName());
        hashMap.put("model", MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName());
        hashMap.put("pid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid());
        hashMap.put("vid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid());
        // This is the rows value for mode 0. Mode 0 gives type "0" and rows "1"; any other mode,
        // for example 3, gives type "1" and rows "0".
        final String string = "1";
        String string2;
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {
            string2 = "0";
        } else {
            string2 = "1";
        }
        hashMap.put("type", string2);
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {
            string2 = string;
        } else {
            string2 = "0";
        }
        hashMap.put("rows", string2);
        hashMap.put("icname", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam());
        // The map returned by signParams is the one sent.
        final HashMap<String, String> hashMap2 = Logger.signParams(hashMap);
        // Success goes to EventDispatcher kind 24, errors to EventDispatcher2 kind 24.
        this.observeResponse(this.getApiService().getFirmware(hashMap2))
                .subscribe(new EventDispatcher(24, this), new EventDispatcher2(24, this));
    }

    /**
     * Sends the same parameter map as uploadDeviceParams, but to getTestFirmware with different
     * handlers.
     */
    public void reportDeviceParams() {
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("blename", MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName());
        hashMap.put("model", MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName());
        hashMap.put("pid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid());
        hashMap.put("vid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid());
        final String string = "1";
        String string2;
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {
            string2 = "0";
        } else {
            string2 = "1";
        }
        hashMap.put("type", string2);
        // string2 is reused here: it already holds the type value and is overwritten with the rows
        // value.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {
            string2 = string;
        } else {
            string2 = "0";
        }
        hashMap.put("rows", string2);
        hashMap.put("icname", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam());
        final HashMap<String, String> hashMap2 = Logger.signParams(hashMap);
        // Success goes to ActionDispatcher kind 24, errors to ActionDispatcher2 kind 22.
        this.observeResponse(this.getApiService().getTestFirmware(hashMap2))
                .subscribe(new ActionDispatcher(24, this), new ActionDispatcher2(22, this));
    }

    /**
     * Only success has a dedicated handler here; errors are logged.
     */
    public void savePreset(final AddGamePresetEntity addGamePresetEntity) {
        HashMap<String, String> signedMap = new HashMap<String, String>();
        signedMap.put("eurl", addGamePresetEntity.getEurl());
        // The numeric limits are sent as decimal strings; for example, maxKey 16 becomes "16".
        signedMap.put("maxKey", String.valueOf(addGamePresetEntity.getMaxKey()));
        signedMap.put("maxMacro", String.valueOf(addGamePresetEntity.getMaxMacro()));
        signedMap.put("maxMacroPoint", String.valueOf(addGamePresetEntity.getMaxMacroPoint()));
        signedMap.put("url", addGamePresetEntity.getUrl());
        signedMap.put("pwd", addGamePresetEntity.getPwd());
        // The variable is replaced by the map that signParams returns, and only that map is sent.
        signedMap = Logger.signParams(signedMap);
        observeResponse(getApiService().addGamePreset(signedMap))
                .subscribe(new MultiCallback(18, this), new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        android.util.Log.e("SettingPresenter", "addGamePreset failed", throwable);
                    }
                });
    }

    /**
     * Sends the feedback form of ProblemFeedbackActivity: its problem type, content, e-mail and
     * the addresses of the uploaded pictures. ActionDispatcher.kt kind 23 shows the reply.
     */
    public void addFeedback(int type, String content, String email, java.util.List images) {
        // This map is not passed through signParams, unlike the firmware and preset requests.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        map.put("content", content);
        map.put("email", email);
        // The images are copied into a new ArrayList, so later changes to the caller's list do not
        // change the request. A null list throws NullPointerException here.
        map.put("images", new java.util.ArrayList(images));
        observeResponse(getApiService().addFeedback(map))
                .subscribe(new ActionDispatcher(23, this), new ActionDispatcher2(23, this));
    }

    /**
     * Leaves activity, view and callback unset; finishLoading needs activity, which only the other
     * constructor sets.
     */
    public SettingPresenter() {
    }

    /** Closes the settings screen's loading dialog once an answer has come in. */
    public void finishLoading() {
        app.dialog.MultiLayoutDialog loading = ((com.qx.shootingplus.ui.setting.SettingActivity) activity).loadingDialog;
        // The isShowing check means a dialog that is missing or already closed is left alone, so
        // repeated calls have no effect.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
