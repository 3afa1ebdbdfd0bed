/*
 * Shows the preset transmission screen. The upload and download backgrounds each get a
 * PresetTransmissionClickListener bound to this activity. run shows a centred ProgressPopup over
 * the header bar, creating it on the first call and reusing it after that.
 */
package com.qx.shootingplus.ui.setting;

import app.activity.ProgressPopup;

import app.callback2.PresetTransmissionClickListener;

import app.base.RequestHelper;

import app.tutorial2.BaseHelper;

import android.content.pm.ActivityInfo;
import android.view.Gravity;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityPresetTransmissionBinding;

import app.collections.KeyMapUtils;

public class PresetTransmissionActivity extends BaseActivity<RequestHelper, ActivityPresetTransmissionBinding> {
    public BaseHelper presenter16;
    public ProgressPopup popupWindow;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final RequestHelper createPresenter() {
        // The helper is stored in presenter16 as well as returned, so the activity keeps a typed
        // reference to the presenter it hands to the base class.
        return presenter16=new BaseHelper();
    }
    @Override
    public final int getLayoutId() {
        // Where KeyMapUtils.runsInLandscape is true the screen follows the sensor; on every other
        // device it is locked to portrait.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_preset_transmission;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        toolbarHolder.setTitle(R.string.configure_mutual_transmission);
        // The two listeners differ only in their second argument: 0 here for upload and 1 below
        // for download.
        binding.uploadPresetBackground.setOnClickListener(new PresetTransmissionClickListener(this, 0));
        binding.downloadPresetBackground.setOnClickListener(new PresetTransmissionClickListener(this, 1));
    }
    @Override
    public final void run() {
        if (popupWindow == null){
            popupWindow = new ProgressPopup(this, 0);
        }
        popupWindow.showAtLocation(binding.commonHeaderBar.getRoot(), Gravity.CENTER, 0, 0);
    }
}
