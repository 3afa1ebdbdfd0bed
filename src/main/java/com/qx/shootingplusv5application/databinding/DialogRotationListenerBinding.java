/*
 * Exposes one LinearLayout of a dialog as a final field that is set once in the constructor, and
 * registers no observable local fields.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DialogRotationListenerBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public DialogRotationListenerBinding(Object _bindingComponent, View _root
        , LinearLayout rootLayout
        ) {
        // Passing 0 as the local field count tells ViewDataBinding that it has no observable
        // fields to track.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

}
