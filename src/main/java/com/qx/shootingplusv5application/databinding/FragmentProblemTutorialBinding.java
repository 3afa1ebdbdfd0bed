/*
 * Abstract binding base for the problem tutorial layout that holds no view fields and passes the
 * observed field count straight to ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentProblemTutorialBinding extends ViewDataBinding {

    public FragmentProblemTutorialBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
