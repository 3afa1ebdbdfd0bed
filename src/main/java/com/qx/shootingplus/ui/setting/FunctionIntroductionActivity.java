/*
 * Shows a list of app feature introductions that IntroductionPresenter loads. createPresenter
 * builds the presenter with this activity as its ContentCallback and keeps a reference to it.
 * initData sets the toolbar title and the RecyclerView with its FunctionIntroductionAdapter, item
 * listener and back listener. initView then asks the presenter to load the introductions.
 */
package com.qx.shootingplus.ui.setting;

import app.callbacks.ClickListener;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.ContentCallback;

import com.qx.shootingplus.adapter.FunctionIntroductionAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFunctionIntroductionBinding;

import app.base.RequestHelper;

import app.dispatch2.EventDispatcher;

import java.util.ArrayList;

import app.collections.KeyMapUtils;

import app.tutorial2.IntroductionPresenter;

public class FunctionIntroductionActivity extends BaseActivity<RequestHelper, ActivityFunctionIntroductionBinding> implements ContentCallback {
    public FunctionIntroductionAdapter introductionAdapter;
    public static final int DEFAULT_VALUE = 0;
    public final ArrayList introductionList = new ArrayList();
    public IntroductionPresenter introductionPresenter;


    @Override
    public final RequestHelper createPresenter() {
        IntroductionPresenter presenter = new IntroductionPresenter();
        // The callback is registered before the presenter is returned, so loadAppIntroduction has
        // this activity to report to.
        presenter.setCallback(this);
        introductionPresenter = presenter;
        return presenter;
    }

    @Override
    public final int getLayoutId() {
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(4);
        } else {
            setRequestedOrientation(1);
        }
        return R.layout.activity_function_introduction;
    }

    @Override
    public final void run() {
    }

    @Override
    public final void initView() {
        // Needs createPresenter to have run first; otherwise introductionPresenter is null.
        this.introductionPresenter.loadAppIntroduction();
    }

    @Override
    public final void initData() {
        toolbarHolder.setTitle(R.string.function_introduction);
        (this.binding).rvFunctionIntroduction.setLayoutManager(new LinearLayoutManager(this));
        this.introductionAdapter = new FunctionIntroductionAdapter();
        (this.binding).rvFunctionIntroduction.setAdapter(this.introductionAdapter);
        this.introductionAdapter.setOnItemClickListener(new EventDispatcher(3, this));
        (this.binding).allReadHeader.ivBack.setOnClickListener(new ClickListener(2, this));
    }
}
