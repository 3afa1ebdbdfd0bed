/*
 * Abstract base for a binding that exposes no view fields. It forwards the component, the root and
 * the observed-field count unchanged to ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogInputScreenMsgBinding extends ViewDataBinding {

    public DialogInputScreenMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
