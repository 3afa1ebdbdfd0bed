/*
 * An abstract data-binding base holding two list views and a SmartRefreshLayout. The constructor
 * sets all three, and none change afterwards.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMoreConfigBinding extends ViewDataBinding {
    public final RecyclerView rvMoreConfig;
    public final RecyclerView rvGridMode;
    public final SmartRefreshLayout refreshLayout;

    public FragmentMoreConfigBinding(Object _bindingComponent, View _root, RecyclerView rvMoreConfig, RecyclerView rvGridMode, SmartRefreshLayout refreshLayout) {
        // A local field count of 0 means ViewDataBinding tracks no observable fields here.
        super(_bindingComponent, _root, 0);
        this.rvMoreConfig = rvMoreConfig;
        this.rvGridMode = rvGridMode;
        this.refreshLayout = refreshLayout;
    }
}
