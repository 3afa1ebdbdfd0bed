/*
 * Shows which of two connection modes is chosen with a check mark, and stores every change. The
 * choice is keyed by this phone's model in the shared tag set. It is therefore read back from that
 * set on each visit and written to the saved copy on each change.
 */
package com.qx.shootingplus.ui.setting;

import android.os.Build;
import android.view.View;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityConnectionModeBinding;

import app.base.RequestHelper;
import app.dispatch3.ProjectionManager;

/**
 * Picks how this phone talks to the controller: direct (V3.1) connection, which puts the phone
 * model into MyApplication.tagSet ("v31DevicesList") and sets v31Mode 1, or screen projection,
 * which takes it out and sets v31Mode 0.
 */
public class ConnectionModeActivity extends BaseActivity<RequestHelper, ActivityConnectionModeBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_connection_mode;
    }

    @Override
    public RequestHelper createPresenter() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The binding hands both rows' taps to BackClickListener(13) through this handler.
        binding.setClickHandler(new app.callback2.ConnectionModeRef(this));
        // A missing tag set counts as projection mode.
        showMode(MyApplication.tagSet != null && MyApplication.tagSet.contains(Build.MODEL));
    }

    /**
     * Called for either row. It updates the mode value, the tag set, the saved copy and the check
     * marks together so that they never disagree.
     */
    public void setDirectMode(boolean direct) {
        ProjectionManager.getInstance().v31Mode = direct ? 1 : 0;
        if (direct) {
            MyApplication.tagSet.add(Build.MODEL);
        } else {
            MyApplication.tagSet.remove(Build.MODEL);
        }
        // The whole set is written each time so that the saved copy always matches tagSet.
        MyApplication.kv.encode("v31DevicesList", MyApplication.tagSet);
        showMode(direct);
    }

    private void showMode(boolean direct) {
        // INVISIBLE rather than GONE keeps both rows laid out the same while only one check mark
        // shows.
        binding.directModeCheck.setVisibility(direct ? View.VISIBLE : View.INVISIBLE);
        binding.projectionModeCheck.setVisibility(direct ? View.INVISIBLE : View.VISIBLE);
    }
}
