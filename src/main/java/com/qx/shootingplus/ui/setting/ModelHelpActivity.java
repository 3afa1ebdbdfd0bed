/*
 * Lists the controller modes the device reports as supported, marks the current one, and loads a
 * help web page for it. initView decodes the supported-gear bytes into list entries and picks the
 * current mode name, either from the application or from a per-model default. It then calls
 * loadHelpPage, which turns that name, the locale and the device ids into query parameters.
 * Clearing modeName on disconnect makes the next visit fall back to the default.
 */
package com.qx.shootingplus.ui.setting;

import app.callbacks.ClickListener;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qx.shootingplus.adapter.ModeHelpAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityModelHelpBinding;
import com.umeng.analytics.pro.AppHelpers;

import app.base.RequestHelper;

import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import app.dispatch4.ActionDispatcher;

public class ModelHelpActivity extends BaseActivity<RequestHelper, ActivityModelHelpBinding> {


    @Override
    public final RequestHelper createPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.activity_model_help;
    }

    /**
     * Parallel to modeNames: the entry at index k is the bit position that marks modeNames[k] as
     * supported. "07" parses to 7.
     */
    public static final String[] modeCodes = {"12", "3", "9", "11", "07", "8", "10", "16", "1", "17", "15"};
    public static final String[] modeNames = {"P4-MFi", "\u6709\u7ebf",
            "X-input", "Switch", "ShootingPlus", "IOS_V3",
            "PS3", "PS4", "HID Android", "D-input",
            "2.4G"};
    public ModeHelpAdapter modeAdapter;

    public final ArrayList<SettingItemBean> list = new ArrayList<>();

    public int currentMode = 0;

    @Override
    public final void initView() {

        list.clear();
        byte[] date = MyApplication.instance.gameDeviceBean.getDeviceInfo().getSupportGearsDate();
        if (date != null) {
            // Bytes 2, 1 and 0 are joined in that order, so the string ends with the bits of
            // date[0]. date must hold at least three bytes.
            String topGearCode = StringUtils.toBinaryString(date[2]) + StringUtils.toBinaryString(date[1]) + StringUtils.toBinaryString(date[0]);

            Log.d("ModelSettingsListDialog", "===========ModelSettingsListDialog: " + topGearCode);
            // each set bit, counted from the lowest, marks a supported mode code
            for (int i = topGearCode.length() - 1, j = 0; i >= 0; i--, j++) {
                // For example, a string ending "1010" sets j = 1 and then j = 3, adding "HID
                // Android" (code 1) and then the modeNames entry at index 1 (code 3). Entries
                // therefore follow bit order, not array order, and set bits with no matching code
                // add nothing.
                if (String.valueOf(topGearCode.charAt(i)).equals("1")) {
                    Log.d("ModelSettingsListDialog", "===========ModelSettingsListDialogCharAt: " + j);
                    for (int k = 0; k < modeCodes.length; k++) {
                        if (j == Integer.parseInt(modeCodes[k])) {
                            Log.d("ModelSettingsListDialog", "===========ModelSettingsListDialog: " + k);
                            SettingItemBean bean = new SettingItemBean();

                            bean.setMsg(modeCodes[k]);
                            bean.setName(modeNames[k]);

                            list.add(bean);
                        }
                    }
                }
            }
        }
        binding.rvMode.setLayoutManager(new LinearLayoutManager(this));
        modeAdapter = new ModeHelpAdapter();
        binding.rvMode.setAdapter(modeAdapter);
        modeAdapter.setOnItemClickListener(new ActionDispatcher(3, this));

        WebView webView = binding.webView;

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        String currentModeName;
        // An empty or null modeName means none has been chosen, so a default comes from the model
        // code: "1081" and "1211" give ShootingPlus, "1151" and "1481" give X-input, and anything
        // else gives HID Android.
        if (TextUtils.isEmpty(MyApplication.instance.modeName)) {
            String deviceModelCode = AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(), new StringBuilder());

            if (deviceModelCode.equals("1081") || deviceModelCode.equals("1211")) {
                currentModeName = "ShootingPlus";
            } else if (deviceModelCode.equals("1151") || deviceModelCode.equals("1481")) {
                currentModeName = "X-input";
            } else {
                currentModeName = "HID Android";
            }
        } else {
            currentModeName = MyApplication.instance.modeName;
        }
        loadHelpPage(currentModeName);
        // Only entries whose name equals the current mode get setNew(true); if that name is not
        // among the supported entries, none is marked.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(currentModeName)) {
                list.get(i).setNew(true);
            } else {
                list.get(i).setNew(false);
            }
        }
        modeAdapter.setList(list);
    }

    /**
     * Names not listed, such as "IOS_V3" or "2.4G", leave mode at 0.
     */
    public final void loadHelpPage(String name) {
        int mode = 0;
        switch (name) {
            case "X-input":
                mode = 3;
                break;
            case "Switch":
                mode = 5;
                break;
            case "ShootingPlus":
                mode = 2;
                break;
            case "PS4":
                mode = 8;
                break;
            case "P4-MFi":
                mode = 6;
                break;
            case "HID Android":
                mode = 1;
                break;
            case "PS3":
                mode = 4;
                break;
            case "D-input":
                mode = 7;
                break;
        }
        String prefix = "http://mirror-a.example/mode/mode_help_v3.html?";
        // Language flag: zh_CN gives 0, zh_HK and zh_TW keep the starting 2, and any other locale
        // gives 1; for example, en_US gives 1.
        int deviceFlag1 = 2;
        String modelName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
        String pid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid();
        String vid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid();
        String language = Locale.getDefault().toString();
        if (language.contains("zh_CN")) {
            deviceFlag1 = 0;
        } else if (!language.contains("zh_HK") && !language.contains("zh_TW")) {
            deviceFlag1 = 1;
        }
        // pid and vid are stored as decimal strings and sent in hex, so "4660" becomes "1234". A
        // null or non-numeric value makes Integer.parseInt throw NumberFormatException.
        String url = prefix + "mode=" + mode +
                "&language=" + deviceFlag1 +
                "&model=" + modelName +
                "&pid=" + Integer.toHexString(Integer.parseInt(pid)) +
                "&vid=" + Integer.toHexString(Integer.parseInt(vid));
        binding.webView.loadUrl(url);
    }

    @Override
    public final void initData() {
        hideSystemUi();
        binding.ivBack.setOnClickListener(new ClickListener(4, this));
        DeviceUtils.registerEventBusIfNeeded(this);
    }

    @Override
    public final void run() {

    }

    /**
     * Clearing modeName on disconnect means a reconnected device starts from its model default
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnected(UpdateConnectMsgBean bean) {
        if (!bean.isConnect()) {
            MyApplication.showToast(getString(R.string.bluetooth_disconnected));
            MyApplication.instance.modeName = "";
            finish();
        }
    }
}
