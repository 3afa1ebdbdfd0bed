/*
 * Lists two controller mode choices and marks the one whose position arrives in the intent.
 * initData creates the adapter and its click callback, and initView fills it, so initView relies
 * on initData running first.
 */
package com.qx.shootingplus.ui.setting;

import app.callbacks.CallbackDispatcher;

import android.content.pm.ActivityInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qx.shootingplus.adapter.ModeSwitvhSettingAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityModeSwitchSettingBinding;

import app.base.RequestHelper;

import java.util.ArrayList;

import app.collections.KeyMapUtils;

import app.tutorial2.LocaleHelper;

public class ModeSwitchSettingsActivity extends BaseActivity<RequestHelper, ActivityModeSwitchSettingBinding> {

    public final ArrayList<ScreenAdapterSettingBean> modeList = new ArrayList<>();
    public LocaleHelper viewModel;
    public ModeSwitvhSettingAdapter adapter;
    public int selectedPosition;

    @Override
    public final RequestHelper createPresenter() {
        // Keeps the created LocaleHelper as viewModel as well as returning it as the presenter.
        viewModel = new LocaleHelper();
        return viewModel;
    }

    @Override
    public final int getLayoutId() {
        // Sensor rotation when KeyMapUtils reports a landscape setup, otherwise fixed portrait.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_mode_switch_setting;
    }

    @Override
    public final void initView() {
        // Defaults to 0, so the first entry is selected when no extra is passed; -1 means no
        // selection.
        selectedPosition = getIntent().getIntExtra(
                "modeSwitchSettingPosition", 0
        );
        binding.includeTitle.getRoot().setBackgroundColor(getColor(R.color.color_f5f5f5));
        binding.includeTitle.tvTitle.setText(getString(R.string.mode_switch));

        viewModel.getClass();

        ArrayList<ScreenAdapterSettingBean> list = new ArrayList<>();
        // Entries carry ids 1 and 2 and start unselected; positions 0 and 1 index them in that
        // order.
        list.add(new ScreenAdapterSettingBean(1,
                getString(R.string.hid_mode),
                getString(R.string.hid_setting_content),
                false));
        list.add(new ScreenAdapterSettingBean(2,
                getString(R.string.cod_mode),
                getString(R.string.cod_setting_content),
                false));
        modeList.clear();
        modeList.addAll(list);

        // Any position other than -1, 0 or 1 throws IndexOutOfBoundsException, since only two
        // entries exist.
        if (selectedPosition != -1) {
            modeList.get(selectedPosition).setSelected(true);
        }

        adapter.setList(modeList);
    }

    @Override
    public final void initData() {
        binding.rvModeSwitch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ModeSwitvhSettingAdapter();
        binding.rvModeSwitch.setAdapter(adapter);
        adapter.setOnItemClickListener(new CallbackDispatcher(2, this));
    }

    @Override
    public final void run() {

    }
}
