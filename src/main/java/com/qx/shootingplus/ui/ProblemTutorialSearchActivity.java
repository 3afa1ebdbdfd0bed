/*
 * Searches the help entries and opens the one the user picks. SearchEditorActionListener in mode 1
 * handles the keyboard's search key. The presenter answers through StateCallback, with this screen
 * as its view. Item clicks index into helpList, so the adapter's rows and helpList have to stay in
 * the same order.
 */
package com.qx.shootingplus.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qx.shootingplus.adapter.ProblemTutorialAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialSearchLayoutBinding;

import java.util.ArrayList;

import app.base.RequestHelper;
import app.callback.StateCallback;
import app.listeners.SearchEditorActionListener;
import app.tutorial2.HelpInfoPresenter;

/**
 * Searches the help entries by title: the search key of the keyboard sends the keyword, the
 * results replace helpList, and a result opens its details page.
 */
public class ProblemTutorialSearchActivity extends BaseActivity<HelpInfoPresenter, ActivityProblemTutorialSearchLayoutBinding> implements StateCallback {

    public static final int defaultValue = 0;

    public String keyword;
    public final ArrayList<AppHelpInfoListBean.DataBean> helpList = new ArrayList<>();
    public ProblemTutorialAdapter helpAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_tutorial_search_layout;
    }

    @Override
    public RequestHelper createPresenter() {
        return new HelpInfoPresenter();
    }

    @Override
    public void initData() {
        // Set before initView so a search started from the keyboard has a view to report to.
        presenter.view = this;
    }

    @Override
    public void initView() {
        helpAdapter = new ProblemTutorialAdapter();
        binding.searchList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchList.setAdapter(helpAdapter);
        helpAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ProblemTutorialDetailsActivity.class);
            // position indexes helpList directly; if the adapter showed rows that are not in
            // helpList, the wrong entry or an IndexOutOfBoundsException would follow.
            intent.putExtra("helpInfo", helpList.get(position));
            startActivity(intent);
        });
        binding.searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        // Detaches the screen from the presenter before teardown.
        presenter.view = null;
        super.onDestroy();
    }
}
