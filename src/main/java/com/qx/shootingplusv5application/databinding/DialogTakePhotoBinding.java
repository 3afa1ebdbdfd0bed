/*
 * A binding base with no view fields that forwards the caller's local field count to
 * ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogTakePhotoBinding extends ViewDataBinding {
    public DialogTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
