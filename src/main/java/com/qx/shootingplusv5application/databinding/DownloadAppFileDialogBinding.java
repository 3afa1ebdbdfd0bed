/*
 * A binding base with no view fields that hands the caller's local field count to ViewDataBinding
 * unchanged.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadAppFileDialogBinding extends ViewDataBinding {
    public DownloadAppFileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
