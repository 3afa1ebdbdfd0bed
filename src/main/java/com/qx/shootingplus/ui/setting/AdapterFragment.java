package com.qx.shootingplus.ui.setting;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qx.shootingplus.adapter.NewMatchTitleListAdapter;
import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.bean.GetAdapterInfoBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentAdapterInfoBinding;

import java.util.ArrayList;

import app.base.RequestHelper;

/**
 * One tab of the adapter (compatible phones) page: the tab's entries, headed by its content title
 * when it has one (hasTitle).
 */
public class AdapterFragment extends BaseFragment<RequestHelper, FragmentAdapterInfoBinding> {

    public GetAdapterInfoBean.DataBean dataBean;
    public boolean hasTitle;
    public NewMatchTitleListAdapter adapter;

    /** Used when the system rebuilds the tab (a rotation, a process death): its tab comes from its arguments. */
    public AdapterFragment() {
    }

    public AdapterFragment(GetAdapterInfoBean.DataBean dataBean, boolean hasTitle) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("dataBean", dataBean);
        arguments.putBoolean("hasTitle", hasTitle);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adapter_info;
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
        dataBean = (GetAdapterInfoBean.DataBean) requireArguments().getSerializable("dataBean");
        hasTitle = requireArguments().getBoolean("hasTitle");
        adapter = new NewMatchTitleListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        ArrayList<String> rows = new ArrayList<>();
        if (hasTitle) {
            rows.add(dataBean.getContent_title());
        }
        // Then the tab's entries, each with its name and what it says.
        if (dataBean.getInfo_list() != null) {
            for (GetAdapterInfoBean.DataBean.InfoListBean info : dataBean.getInfo_list()) {
                rows.add(info.getName() + ": " + info.getContent());
            }
        }
        adapter.setList(rows);
    }
}
