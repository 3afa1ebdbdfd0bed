/*
 * Abstract data-binding base that only forwards its binding component, root view and local field
 * count to ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemProblemTypeBinding extends ViewDataBinding {
    public ItemProblemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
