/*
 * Shows two projection modes, smart and direct, as a single-choice list. The caller passes the
 * selected index as the projectionSettingPosition extra. initView builds both
 * ScreenAdapterSettingBean items, marks that index selected and hands the list to the adapter that
 * initData created. Item clicks go to EventDispatcher with tag 4.
 */
package com.qx.shootingplus.ui.setting;

import android.content.pm.ActivityInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.RequestHelper;

import app.dispatch2.EventDispatcher;

import app.tutorial2.LocaleHelper;

import com.qx.shootingplus.adapter.ScreenAdapterSettingAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityScreenAdapterSettingBinding;

import java.util.ArrayList;

import app.collections.KeyMapUtils;

public class ProjectionSettingsActivity extends BaseActivity<RequestHelper, ActivityScreenAdapterSettingBinding> {
    public int selectedPosition;
    public final ArrayList settingItems = new ArrayList<>();
    public ScreenAdapterSettingAdapter adapter;
    public LocaleHelper presenter18;

    @Override
    public final RequestHelper createPresenter() {
        // The helper is stored in presenter18 as well as returned, giving the activity a typed
        // reference to its presenter.
        return presenter18=new LocaleHelper();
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
        return R.layout.activity_screen_adapter_setting;
    }

    @Override
    public final void initView() {

        // 0 selects smart mode and 1 selects direct mode; the default is 0. Any other value makes
        // settingItems.get throw IndexOutOfBoundsException.
        selectedPosition = getIntent().getIntExtra("projectionSettingPosition", 0);
        binding.commonHeaderBar.getRoot().setBackgroundColor(getColor(R.color.color_f5f5f5));
        binding.commonHeaderBar.tvTitle.setText(getString(R.string.screen_projection));

        ArrayList<ScreenAdapterSettingBean> list = new ArrayList<>();
        list.add(new ScreenAdapterSettingBean(1, getString(R.string.smart_mode_title),
                getString(R.string.smart_mode_content), false));
        list.add(new ScreenAdapterSettingBean(2, getString(R.string.direct_investment_mode_title),
                getString(R.string.direct_investment_mode_content), false));
        // Clearing first keeps the list at exactly two items if initView runs again.
        settingItems.clear();
        settingItems.addAll(list);
        ((ScreenAdapterSettingBean) settingItems.get(selectedPosition)).setSelected(true);
        // setList needs the adapter that initData creates, so initData must already have run.
        adapter.setList(settingItems);
    }

    @Override
    public final void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScreenAdapterSettingAdapter();
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new EventDispatcher(4, this));
    }

    @Override
    public final void run() {

    }
}
