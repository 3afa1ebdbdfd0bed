/*
 * Abstract base for a single-field input dialog. It holds cancel and confirm buttons and an
 * EditText as final fields and passes a count of 0 observed fields to ViewDataBinding, so it never
 * reacts to field changes.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText editText;

    /**
     * The views are stored exactly as passed. The two buttons share a type, so the
     * cancel-then-confirm order is enforced only by position.
     */
    public DialogInputBinding(Object _bindingComponent, View _root
            ,Button cancelButton, Button confirmButton, EditText editText) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.editText = editText;
    }
}
