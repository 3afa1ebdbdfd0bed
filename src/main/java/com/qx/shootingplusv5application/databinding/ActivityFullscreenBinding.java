/*
 * Abstract binding base for the fullscreen layout; it exposes no views and only forwards the
 * component, root and observed-field count.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFullscreenBinding extends ViewDataBinding {

    public ActivityFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
