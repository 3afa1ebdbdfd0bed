/*
 * Abstract data binding base with no view fields that passes the caller's observed field count
 * unchanged to ViewDataBinding's constructor.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDialogCoverCustomPresetBinding extends ViewDataBinding {

    public ItemDialogCoverCustomPresetBinding(Object bindingComponent, View root,
                                                 int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
