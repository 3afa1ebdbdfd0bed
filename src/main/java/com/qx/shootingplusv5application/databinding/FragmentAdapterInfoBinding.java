/*
 * An abstract data-binding base exposing a single list view, assigned by the constructor, with no
 * observed fields.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAdapterInfoBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentAdapterInfoBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
