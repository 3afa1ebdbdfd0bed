/*
 * Abstract base for a firmware-update hint dialog. It holds cancel, confirm, message and title
 * text views as final fields set once in the constructor. It passes a count of 0 observed fields
 * to ViewDataBinding, so it never reacts to field changes.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFwUpdateHintBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    /**
     * All four parameters are TextView, so only their position tells them apart. The order must
     * stay cancel, confirm, message, title.
     */
    public DialogFwUpdateHintBinding(Object _bindingComponent, View _root
            ,TextView cancelText, TextView confirmText, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
