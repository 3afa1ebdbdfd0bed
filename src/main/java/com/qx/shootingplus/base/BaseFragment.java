/*
 * Each page subclass supplies its layout, presenter and setup. onCreateView inflates the layout
 * without attaching it, hands this fragment to the presenter as its Callback2, runs initView and
 * then initData, and returns the binding's root. run is empty here, so a page that does not
 * override it ignores the callback.
 */
package com.qx.shootingplus.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.base.Callback2;
import app.base.RequestHelper;

/**
 * Base of the app's pages: inflates getLayoutId() through data binding into {@link #binding},
 * creates the presenter, then runs initData() and initView() in that order.
 */
public abstract class BaseFragment<P extends RequestHelper, B extends ViewDataBinding> extends Fragment implements Callback2 {

    public B binding;
    public P presenter;

    public abstract int getLayoutId();

    public abstract RequestHelper createPresenter();

    public abstract void initData();

    public abstract void initView();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.setCallback(this);
        }
        // Pages build their adapters in initView and fill them in initData.
        initView();
        initData();
        return binding.getRoot();
    }

    /** Called back by the presenter when a request ends; the pages that wait on one override it. */
    @Override
    public void run() {
    }

    /** Applies the language saved in the language settings to this page's resources. */
    public void applyLanguage() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // works only while attached.
        MyApplication.applySavedLanguage(requireContext());
    }
}
