/*
 * Shows FAQ entries from a view model in a two-column grid. initData creates the view model and
 * the adapter with its click listener, then copies the view model's current list into the adapter.
 * onViewCreated then observes that same LiveData, so it needs viewModel to be assigned by initData
 * before its observe call, or it throws NullPointerException.
 */
package com.qx.shootingplus.ui.fragment;

import app.callbacks.FaqItemClickListener;
import app.callbacks.LiveDataListObserver;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qx.shootingplus.adapter.FAQAdapter;
import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentFaqBinding;

import java.util.List;
import java.util.Objects;

import app.base.RequestHelper;
import app.tutorial2.SettingsHelper;

public class FAQFragment extends BaseFragment<SettingsHelper, FragmentFaqBinding> {

    public FAQViewModel viewModel;
    public FAQAdapter adapter;

    @Override
    public final void run() {

    }

    @Override
    public final RequestHelper createPresenter() {
        return new SettingsHelper(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_faq;
    }

    @Override
    public final void initData() {
        // ViewModelProvider scoped to this fragment hands back the same FAQViewModel for as long
        // as the fragment's ViewModel store lives.
        viewModel = new ViewModelProvider(this).get(FAQViewModel.class);
        binding.rvListPresetTutorial.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new FAQAdapter();
        binding.rvListPresetTutorial.setAdapter(adapter);

        //点击事件在fragment配置
        adapter.setOnItemClickListener(new FaqItemClickListener(this));
        // The list starts as an empty ArrayList, so the null check passes unless a null value was
        // posted, and an empty list adds no rows.
        List value = (List) viewModel.list.getValue();
        Objects.requireNonNull(value);
        adapter.addData(value);
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is the lifecycle owner, so the observer only gets updates while the
        // fragment is active.
        viewModel.list.observe(this, new LiveDataListObserver(0, this));
    }
}
