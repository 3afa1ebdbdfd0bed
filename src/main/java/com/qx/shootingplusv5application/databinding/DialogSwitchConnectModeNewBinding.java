/*
 * A binding base with no view fields that passes the caller's local field count straight to
 * ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogSwitchConnectModeNewBinding extends ViewDataBinding {
    public DialogSwitchConnectModeNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
