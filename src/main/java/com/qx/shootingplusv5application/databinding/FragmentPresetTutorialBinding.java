/*
 * An abstract data-binding base that keeps four references from its layout: a container, a scroll
 * view, a list inside it and a plain divider view. The constructor assigns them once, and the 0
 * passed to ViewDataBinding means no observable fields are watched.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPresetTutorialBinding extends ViewDataBinding {
    public final ConstraintLayout presetLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final View dividerView;

    public FragmentPresetTutorialBinding(Object _bindingComponent, View _root, ConstraintLayout presetLayout, NestedScrollView scrollView, RecyclerView recyclerView, View dividerView) {
        // No observable local fields are registered, so ViewDataBinding has nothing to track for
        // field changes.
        super(_bindingComponent, _root, 0);
        this.presetLayout = presetLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
    }
}
