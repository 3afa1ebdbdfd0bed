/*
 * An abstract data-binding base holding two list views and a SmartRefreshLayout container. All
 * three are set once by the constructor.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCustomBinding extends ViewDataBinding {
    public final RecyclerView rvCustom;
    public final RecyclerView rvGridMode;
    public final SmartRefreshLayout refreshLayout;

    public FragmentCustomBinding(Object _bindingComponent, View _root, RecyclerView rvCustom, RecyclerView rvGridMode, SmartRefreshLayout refreshLayout) {
        // A local field count of 0 means ViewDataBinding watches no observables for this layout.
        super(_bindingComponent, _root, 0);
        this.rvCustom = rvCustom;
        this.rvGridMode = rvGridMode;
        this.refreshLayout = refreshLayout;
    }
}
