/*
 * Abstract binding for the recommend layout that keeps two RecyclerViews and a SmartRefreshLayout
 * as public final fields, each set once in the constructor.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecommendBinding extends ViewDataBinding {

    public final RecyclerView rvCustom;

    public final RecyclerView rvGridMode;

    public final SmartRefreshLayout refreshLayout;

    public FragmentRecommendBinding(Object bindingComponent, View root, RecyclerView rvCustom,
                                       RecyclerView rvGridMode, SmartRefreshLayout refreshLayout) {
        // Zero tells ViewDataBinding there are no observed local fields to track.
        super(bindingComponent, root, 0);
        this.rvCustom = rvCustom;
        this.rvGridMode = rvGridMode;
        this.refreshLayout = refreshLayout;
    }
}
