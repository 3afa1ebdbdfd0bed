/*
 * Shows the privacy policy page without a presenter, since createPresenter returns null. The
 * orientation is chosen as on the other setting screens. A PrivacyPolicyHolder built on this
 * activity is bound as the layout's policy variable, and run does nothing.
 */
package com.qx.shootingplus.ui.setting;

import app.base.RequestHelper;

import app.callback2.PrivacyPolicyHolder;

import android.content.pm.ActivityInfo;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityPrivacyPolicyBinding;

import app.collections.KeyMapUtils;

public class PrivacyPolicyActivity extends BaseActivity<RequestHelper ,ActivityPrivacyPolicyBinding> {

    @Override
    public final RequestHelper createPresenter() {
        return null;
    }
    @Override
    public final int getLayoutId() {
        // The screen follows the sensor only where KeyMapUtils.runsInLandscape is true; otherwise
        // it is locked to portrait.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_privacy_policy;
    }

    @Override
    public final void initView() {
        // Set current page title
        toolbarHolder.setTitle(R.string.privacy_policy);

    }

    @Override
    public final void initData() {
        binding.setPolicy(new PrivacyPolicyHolder(this));

    }

    @Override
    public final void run() {

    }
}
