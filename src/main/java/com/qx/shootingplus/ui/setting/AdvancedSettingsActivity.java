/*
 * Shows the general settings rows in a vertical list, and routes row taps and reset results
 * through shared helper classes. initData creates the main-looper handler before initView builds
 * the list, and onResume fills the list again each time the screen comes back. A tap on a row's
 * cl_content view goes to MultiListener kind 8 together with this activity. onDestroy drops
 * pending handler messages and closes any dialog still kept in dialogBuilder.
 */
package com.qx.shootingplus.ui.setting;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qx.shootingplus.adapter.SettingAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityAdvancedSettingsBinding;

import app.base.RequestHelper;
import app.callbacks.FirmwareMessageHandler;
import app.callbacks.MultiListener;
import app.dialog.PromptDialog;
import app.dispatch3.SettingItems;

/**
 * Advanced settings: the general settings rows (mode switch, projection, floating button, screen
 * adaptation, battery optimisation, restore factory / app settings, language, network). Resets
 * report back through handler: what 0 device reset, what 1 app settings restored.
 */
public class AdvancedSettingsActivity extends BaseActivity<RequestHelper, ActivityAdvancedSettingsBinding> {

    public SettingAdapter settingAdapter;
    public Handler handler;
    /** The dialog on screen (battery optimisation, restore prompts). */
    public PromptDialog dialogBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advanced_settings;
    }

    @Override
    public RequestHelper createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // Kind 2 of the shared handler serves this screen; it uses the main looper, so its
        // messages run on the UI thread and may change views.
        handler = new FirmwareMessageHandler(this, Looper.getMainLooper(), 2);
    }

    @Override
    public void initView() {
        if (toolbarHolder != null) {
            toolbarHolder.setTitle(getString(R.string.advanced_settings));
        }
        settingAdapter = new SettingAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(settingAdapter);
        // Only taps on cl_content are reported as child clicks, so other parts of a row do
        // nothing.
        settingAdapter.addChildClickViewIds(R.id.cl_content);
        settingAdapter.setOnItemChildClickListener(new MultiListener(8, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each return: the rows show the current float and projection state.
        settingAdapter.setList(SettingItems.getGeneralSettings(this));
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped so that no reset result reaches the activity after it is
        // gone.
        handler.removeCallbacksAndMessages(null);
        // A dialog is dismissed only if it exists and is still showing, so a closed dialog or one
        // never made is left alone.
        if (dialogBuilder != null && dialogBuilder.isShowing()) {
            dialogBuilder.dismiss();
        }
        super.onDestroy();
    }
}
