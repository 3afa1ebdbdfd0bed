/*
 * Abstract base for a two-button tips dialog. It holds the cancel and confirm text views as final
 * fields and observes no fields.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCoveredSaveAsTipsBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView sureButton;

    /**
     * The parameters are named cancelText and confirmText but are stored in cancelButton and
     * sureButton, in that order.
     */
    public DialogCoveredSaveAsTipsBinding(Object _bindingComponent, View _root
            ,TextView cancelText, TextView confirmText) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelText;
        this.sureButton = confirmText;
    }
}
