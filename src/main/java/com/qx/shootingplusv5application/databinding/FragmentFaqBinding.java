/*
 * An abstract data-binding base that carries one list view, set by the constructor, with no
 * observed fields.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFaqBinding extends ViewDataBinding {
    public final RecyclerView rvListPresetTutorial;

    public FragmentFaqBinding(Object _bindingComponent, View _root, RecyclerView rvListPresetTutorial) {
        super(_bindingComponent, _root, 0);
        this.rvListPresetTutorial = rvListPresetTutorial;
    }
}
