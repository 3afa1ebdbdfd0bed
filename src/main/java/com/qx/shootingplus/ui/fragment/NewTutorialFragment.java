/*
 * Builds the help screen. It inflates the layout with data binding, pushes the top view below the
 * status bar, lists hot help topics and wires three entry rows. onCreateView creates an
 * AppHelpQASubmitter with this fragment as both listener and view, and it requests the hot list
 * only after hotAdapter is created and attached.
 */
package com.qx.shootingplus.ui.fragment;

import app.listeners.HotItemClickListener;
import app.listeners.TutorialClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.TutorialListener;

import com.qx.shootingplus.adapter.CustomerIndexHotListAdapter;
import com.qx.shootingplus.bean.AppHelpInfoHotBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentTutorialNewBinding;

import java.util.ArrayList;

import org.litepal.LitePalApplication;

import app.tutorial2.AppHelpQASubmitter;

public class NewTutorialFragment extends Fragment implements TutorialListener{

    public FragmentTutorialNewBinding binding;

    public AppHelpInfoHotBean hotBean;
    public CustomerIndexHotListAdapter hotAdapter;
    public final ArrayList items = new ArrayList();

    public AppHelpQASubmitter presenter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Nothing is attached to the container here; the returned root view is added by the
        // fragment manager.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_new, container, false);

        AppHelpQASubmitter presenter = new AppHelpQASubmitter();
        presenter.listener = this;
        presenter.view = this;
        this.presenter = presenter;

        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        // The cast requires statusBarView's layout params to be margin params, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
        // Resources come from the application context held by LitePal, not from the fragment.
        Context context = LitePalApplication.getContext();
        int statusBarHeight = 0;
        // 获取系统栏的资源ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 如果资源ID存在，则获取系统栏的高度
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        // The margin is in raw pixels: the status-bar height plus 30, or 100 when the height is
        // unknown. For example, a 63 px bar gives a top margin of 93 px.
        int navigationBarHeight = statusBarHeight;
        if (navigationBarHeight > 0) {
            navigationBarHeight = navigationBarHeight + 30;
        } else {
            navigationBarHeight = 100;
        }
        params.topMargin = navigationBarHeight;

        binding.statusBarView.setLayoutParams(params);

        binding.rvListIntelligentCustomer.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotAdapter = new CustomerIndexHotListAdapter();
        binding.rvListIntelligentCustomer.setAdapter(hotAdapter);
        // Only taps on content_ll inside a row produce the child click handled by
        // HotItemClickListener.
        hotAdapter.addChildClickViewIds(R.id.content_ll);
        hotAdapter.setOnItemChildClickListener(new HotItemClickListener(this));
        presenter.getHotList();

        // The three rows share one listener class, told apart by the indexes 0, 1 and 2.
        binding.baseUseRl.setOnClickListener(new TutorialClickListener(this, 0));
        binding.customerServerRl.setOnClickListener(new TutorialClickListener(this, 1));
        binding.presetDownloadRl.setOnClickListener(new TutorialClickListener(this, 2));

        return binding.getRoot();
    }
}
