/*
 * Supplies the same problem tutorial layout and binding as UseProblemFragment and adds nothing
 * else: its view setup, data setup and run are empty, and createPresenter returns null.
 */
package com.qx.shootingplus.ui.fragment;

import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentProblemTutorialBinding;

import app.base.RequestHelper;

public class UseTutorialFragment extends BaseFragment<RequestHelper, FragmentProblemTutorialBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_problem_tutorial;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public final RequestHelper createPresenter() {
        return null;
    }

    @Override
    public final void run() {

    }
}
