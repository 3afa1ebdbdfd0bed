/*
 * Abstract base for a binding that exposes no view fields. It passes the component, the root and
 * the number of observed fields straight to ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogConnectLogBinding extends ViewDataBinding {

    public DialogConnectLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
