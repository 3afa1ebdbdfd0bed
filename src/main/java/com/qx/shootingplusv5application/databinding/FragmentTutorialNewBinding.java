/*
 * Abstract binding for the newer tutorial screen that keeps three RelativeLayout rows, a
 * RecyclerView, a line view and a status bar view as public final fields. It also declares a
 * DEFAULT_VALUE constant of 0.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTutorialNewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RelativeLayout baseUseRl;
    public final View lineView;
    public final RelativeLayout presetDownloadRl;
    public final RecyclerView rvListIntelligentCustomer;
    public final View statusBarView;
    public final RelativeLayout customerServerRl;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters start with customerServerRl, unlike the field order; each argument is assigned to
     * the field of the same name, and zero observed fields are passed up.
     */
    public FragmentTutorialNewBinding(Object _bindingComponent, View _root
        , RelativeLayout customerServerRl
        , RelativeLayout baseUseRl
        , View lineView
        , RelativeLayout presetDownloadRl
        , RecyclerView rvListIntelligentCustomer
        , View statusBarView
        ) {
        super(_bindingComponent, _root, 0);
        this.baseUseRl = baseUseRl;
        this.lineView = lineView;
        this.presetDownloadRl = presetDownloadRl;
        this.rvListIntelligentCustomer = rvListIntelligentCustomer;
        this.statusBarView = statusBarView;
        this.customerServerRl = customerServerRl;
    }
}
