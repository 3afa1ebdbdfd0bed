/*
 * Shows the connected controller's three gear slots, decoded from the device's gear bytes, and
 * asks before leaving if any slot name changed. initData builds the gear adapter and the click
 * wiring. initView then turns the gear bytes into names and LED labels, keeps a copy of the
 * starting names, fills the list and prebuilds the save prompt. handleBack compares the current
 * names with that copy to choose between finishing and showing the prompt. A disconnect event
 * closes the screen.
 */
package com.qx.shootingplus.ui.setting;

import app.callbacks.ClickListener;
import app.callbacks.DeferredTask;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.callback2.ModeSettingsClickListener;

import com.qx.shootingplus.adapter.ModeGearAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityModeSettingsBinding;
import com.qx.shootingplusv5application.databinding.DialogChangeModelTipsBinding;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.pro.AppHelpers;

import app.base.RequestHelper;

import app.dispatch3.SettingItems;
import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;

import app.dispatch6.DialogDismissListener;

import app.video.BluetoothState;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.dialog.ModeSettingsDialog;
import app.dialog.PromptDialog;
import app.dialog.HelpGuideDialog;

public class ModeSettingsActivity extends BaseActivity<RequestHelper, ActivityModeSettingsBinding> {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final RequestHelper createPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        // Locks the screen to landscape as a side effect of supplying the layout id.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.activity_mode_settings;
    }

    /**
     * Created in initData and filled in initView, so initData must have run before initView.
     */
    public ModeGearAdapter gearAdapter;
    public PromptDialog saveDialog;
    public HelpGuideDialog guidePopup;
    /**
     * Six bytes, of which this class only writes indices 3 to 5, one per slot (top, middle,
     * bottom), each copied raw from the device gear array on a match.
     */
    public final byte[] gearData = new byte[6];
    /**
     * Only pendingLedText gets the empty-string initializer; every other name and LED label here
     * starts as null and stays null if no code matches. The original* copies are taken once in
     * initView, so handleBack can tell whether a current name has moved away from them.
     */
    public String originalTopGearName, originalMidGearName, originalBottomGearName, topLedText,
            midLedText, bottomLedText, topGearName, bottomGearName, midGearName, pendingLedText = "";
    /**
     * Set in initView to "811", "831" or "781"; every other device code falls into "781".
     * handleBack uses it to decide whether the bottom slot counts.
     */
    public String modelType;
    public final String cancelText;
    public final String sureText;
    public boolean hasChanged;
    public ModeSettingsDialog gearConfig;

    /**
     * Labels are read through the application instance because the activity has no usable context
     * while it is being constructed.
     */
    public ModeSettingsActivity() {
        cancelText = MyApplication.instance.getString(R.string.cancel);
        sureText = MyApplication.instance.getString(R.string.sure);
    }

    /**
     * Builds and shows a standalone tips prompt at half the screen width; its owner callback
     * receives both the activity and the dialog.
     */
    public static void showModeHintDialog(ModeSettingsActivity activity) {
        String title = activity.getString(R.string.dialog_tips);
        String message = activity.getString(R.string.mode_hint2);
        String cancel = activity.getString(R.string.cancel);
        String sure = activity.getString(R.string.sure);
        PromptDialog dialog = new PromptDialog(activity, title, message, true);
        dialog.setTexts(cancel, sure);
        dialog.setWidthRatio(0.5f);
        dialog.owner = new BluetoothState(3, activity, dialog);
        dialog.show();
    }

    /**
     * Derives the model code from the current device info. Every branch in this class compares the
     * result against fixed code strings, so an unknown code takes the final default branches.
     */
    public static String getDeviceModelCode() {
        return AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(), new StringBuilder());
    }

    @Override
    public final void initView() {
        // Index 0 holds the top gear, 1 the middle and 2 the bottom. A null array returns before
        // any name, list or save dialog is set up.
        byte[] gears = MyApplication.instance.gameDeviceBean.getDeviceInfo().getGearsDate();
        String deviceModelCode = getDeviceModelCode();
        // Walks the first 11 entries of the ModeSettingsDialog code, name and colour tables, which
        // must be at least that long. Each slot takes its name from the entry whose parsed code
        // equals that slot's byte.
        for (int i = 0; i < 11; i++) {
            if (gears == null) return;
            byte topGearCode = gears[0];  //顶挡
            byte bottomGearCode = gears[2]; //底挡

            // For "831" the top and bottom bytes swap roles: with gears {a, b, c}, the top row
            // matches c and the bottom row matches a.
            if (deviceModelCode.equals("831")) {
                topGearCode = gears[2];
                bottomGearCode = gears[0];
            }

            // Top and bottom names and LED labels are only filled for these codes; on any other
            // device only the middle slot gets a name.
            boolean showLed = deviceModelCode.equals("831") || deviceModelCode.equals("781") || deviceModelCode.equals("811") || deviceModelCode.equals("1081") || deviceModelCode.equals("1211")

                    || deviceModelCode.equals("1151");

            if (Byte.parseByte(ModeSettingsDialog.modeCodes[i]) == topGearCode) {
                if (showLed) {
                    topGearName = ModeSettingsDialog.deviceNames[i];
                    // An empty colour entry leaves topLedText unset.
                    if (StringUtils.isNotEmpty(ModeSettingsDialog.lightColors[i])) {
                        topLedText = "LED:" + ModeSettingsDialog.lightColors[i];
                    }
                }

                gearData[3] = gears[0];
            }
            // The middle slot is always matched against gears[1], with no per-model swap, and its
            // LED colour comes from the resolved name rather than the colour table.
            if (Byte.parseByte(ModeSettingsDialog.modeCodes[i]) == gears[1]) {
                midGearName = ModeSettingsDialog.deviceNames[i];

                // These three models use a shorter colour table. For example, "Switch" shows green
                // here but yellow on other models, and any unlisted name falls back to white.
                if (deviceModelCode.equals("1081") || deviceModelCode.equals("1211") || deviceModelCode.equals("1151")) {
                    switch (midGearName) {
                        case "X-input":// X
                            midLedText = "LED:" + getString(R.string.blue);

                            break;
                        case "Switch":// Switch
                            midLedText = "LED:" + getString(R.string.green);

                            break;
                        case "ShootingPlus":// Shooting
                            midLedText = "LED:" + getString(R.string.purple);

                            break;
                        case "PS3":// PS3
                        case "PS4":// PS4
                            midLedText = "LED:" + getString(R.string.red);

                            break;
                        default:
                            midLedText = "LED:" + getString(R.string.white);
                            break;
                    }
                } else {
                    switch (midGearName) {
                        case "X-input":// X
                            midLedText = "LED:" + getString(R.string.blue);

                            break;
                        case "P4-MFi":// P4
                            midLedText = "LED:" + getString(R.string.green);

                            break;
                        case "Switch":// Switch
                            midLedText = "LED:" + getString(R.string.yellow);

                            break;
                        case "ShootingPlus":// Shooting
                            midLedText = "LED:" + getString(R.string.purple);

                            break;
                        case "PS3":// PS3
                        case "PS4":// PS4
                            midLedText = "LED:" + getString(R.string.white);

                            break;
                        case "HID Android":// Android
                            midLedText = "LED:" + getString(R.string.cyan);

                            break;
                        case "D-input":// D
                            midLedText = "LED:" + getString(R.string.red);

                            break;
                        default:
                            midLedText = "LED:" + getString(R.string.white);
                            break;
                    }
                }
                gearData[4] = gears[1];
            }
            if (Byte.parseByte(ModeSettingsDialog.modeCodes[i]) == bottomGearCode) {
                if (showLed) {
                    bottomGearName = ModeSettingsDialog.deviceNames[i];
                    if (StringUtils.isNotEmpty(ModeSettingsDialog.lightColors[i])) {
                        bottomLedText = "LED:" + ModeSettingsDialog.lightColors[i];
                    }
                }

                gearData[5] = gears[2];
            }
        }
        // Snapshot of the starting names for handleBack; it must be taken after the loop and
        // before any row edit.
        originalTopGearName = topGearName;
        originalMidGearName = midGearName;
        originalBottomGearName = bottomGearName;
        gearAdapter.setList(SettingItems.getGearSettings(this, topGearName, midGearName, bottomGearName, topLedText, midLedText, bottomLedText));
        binding.rvGear.setAdapter(gearAdapter);

        // Picks which product illustration is visible. "1081" and "1211" share the default view
        // but get their own gear images and P-gear label, while "1151" gets a separate view.
        if (deviceModelCode.equals("811")) {
            modelType = "811";
            binding.viewQ42.setVisibility(View.VISIBLE);
            binding.viewQ133.setVisibility(View.GONE);
            binding.viewQ312.setVisibility(View.GONE);
            binding.viewQ38.setVisibility(View.GONE);
        } else {
            if (deviceModelCode.equals("831")) {
                modelType = "831";
                binding.viewQ42.setVisibility(View.GONE);
                binding.viewQ133.setVisibility(View.GONE);
                binding.viewQ312.setVisibility(View.VISIBLE);
                binding.viewQ38.setVisibility(View.GONE);
            } else {
                modelType = "781";
                if (deviceModelCode.equals("1081") || deviceModelCode.equals("1211")) {
                    binding.viewQ312.setVisibility(View.GONE);
                    binding.viewQ42.setVisibility(View.GONE);
                    binding.viewQ133.setVisibility(View.VISIBLE);
                    binding.viewQ38.setVisibility(View.GONE);
                    binding.ivXGear.setBackgroundResource(R.mipmap.ic_q133_mode_x_gear);
                    binding.ivPGear.setBackgroundResource(R.mipmap.ic_q133_mode_p_gear);
                    binding.ivVGear.setBackgroundResource(R.mipmap.ic_q133_mode_v_gear);
                    binding.tvPGear.setText(getString(R.string.p_gear));
                } else {
                    if (deviceModelCode.equals("1151")) {
                        binding.viewQ312.setVisibility(View.GONE);
                        binding.viewQ42.setVisibility(View.GONE);
                        binding.viewQ133.setVisibility(View.GONE);
                        binding.viewQ38.setVisibility(View.VISIBLE);
                    } else {
                        binding.viewQ312.setVisibility(View.GONE);
                        binding.viewQ42.setVisibility(View.GONE);
                        binding.viewQ133.setVisibility(View.VISIBLE);
                        binding.viewQ38.setVisibility(View.GONE);
                    }
                }
            }
        }
        String title = getString(R.string.dialog_tips);
        String content = getString(R.string.change_model_save_tips);
        String cancel = getString(R.string.cancel);
        String save = getString(R.string.save);
        // The save prompt is built once and kept in saveDialog. It uses the change-model tips
        // binding, and its cancel and save labels get listener indices 0 and 1.
        PromptDialog dialog = new PromptDialog((android.content.Context) this, R.style.AppDialog);
        DialogChangeModelTipsBinding dialogBinding = (DialogChangeModelTipsBinding) dialog.binding;
        dialog.gravity = Gravity.CENTER;
        dialog.setWidthRatio(0.5f);
        dialogBinding.tvTitle.setText(title);
        dialogBinding.tvContent.setText(content);
        dialogBinding.tvCancel.setText(cancel);
        dialogBinding.tvSave.setText(save);
        dialogBinding.tvCancel.setOnClickListener(new app.dialog.ModeSettingsClickListener(dialog, 0));
        dialogBinding.tvSave.setOnClickListener(new app.dialog.ModeSettingsClickListener(dialog, 1));
        saveDialog = dialog;
        dialog.owner = new DialogDismissListener(3, this);
    }

    @Override
    public final void initData() {
        // Creates gearAdapter before initView fills it, and wires the back arrow, finish and help
        // buttons. The back arrow gets a 15 dp left margin, converted to pixels.
        hideSystemUi();
        binding.includeTitle.ivBack.setOnClickListener(new ClickListener(3, this));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.includeTitle.ivBack.getLayoutParams();
        params.leftMargin = DeviceUtils.dpToPx(this, 15.0f);
        binding.includeTitle.ivBack.setLayoutParams(params);
        toolbarHolder.setTitle(R.string.mode_settings);
        DeviceUtils.registerEventBusIfNeeded(this);
        String title = getString(R.string.mode_settings);
        gearAdapter = new ModeGearAdapter();
        gearAdapter.addChildClickViewIds(R.id.cl_content);
        // Row taps on cl_content go to a callback holding this activity and the screen title.
        gearAdapter.setOnItemChildClickListener(new BluetoothState(2, this, title));
        binding.tvFinish.setOnClickListener(new ModeSettingsClickListener(this, 0));
        binding.ivHelp.setOnClickListener(new ModeSettingsClickListener(this, 1));

        // The help guide is used while "model_help_show" is 1, which is also the default when the
        // key was never written. The deferred task is posted to the root layout's queue, so it
        // runs after the current setup finishes.
        int index = MMKV.mmkvWithID("MyID", 2).decodeInt("model_help_show", 1);
        if (index == 1) {
            if (guidePopup == null) {
                guidePopup = new HelpGuideDialog(binding.ivHelp, this);
            }
            if (guidePopup.isShowing()) {
                guidePopup.isShowing();
            }

            binding.rootLayout.post(new DeferredTask(2, this));
        } else {
        }
    }

    @Override
    public final void beforeCreate() {
        // AppTheme is applied before creation unless the DeviceUtils ROM check returns true.
        if (!DeviceUtils.isOppoRom()) {
            setTheme(R.style.AppTheme);
        }
    }

    /**
     * Models "781" and "831" compare all three slots. "811" only compares top and middle, so a
     * bottom change alone finishes without a prompt. TextUtils.equals treats two nulls as equal,
     * so slots that were never named don't count as changes.
     */
    public final void handleBack() {
        if ("781".equals(modelType) || "831".equals(modelType)) {
            if (TextUtils.equals(originalBottomGearName, bottomGearName) && TextUtils.equals(originalMidGearName, midGearName) && TextUtils.equals(originalTopGearName, topGearName)) {
                finish();
            } else {
                saveDialog.show();
            }
        } else {
            if (TextUtils.equals(originalMidGearName, midGearName) && TextUtils.equals(originalTopGearName, topGearName)) {
                finish();
            } else {
                saveDialog.show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    /**
     * Delivered on the main thread. A disconnect closes the screen with a toast, dropping unsaved
     * changes without the save prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnected(UpdateConnectMsgBean bean) {
        if (!bean.isConnect()) {
            MyApplication.showToast(getString(R.string.bluetooth_disconnected));
            finish();
        }
    }

    @Override
    public final void run() {

    }

    // The name of the gear whose row was tapped last; the gear dialog preselects it.
    public String currentGear;
}
