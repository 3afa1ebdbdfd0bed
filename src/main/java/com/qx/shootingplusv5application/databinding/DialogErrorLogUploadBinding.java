/*
 * Abstract base for an input-and-confirm dialog. It holds cancel and confirm buttons and an
 * EditText as final public fields, set once by the constructor, and passes a count of 0 observed
 * fields to ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogErrorLogUploadBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText editText;

    /**
     * The argument order is cancel, confirm, edit text. Subclasses must pass views in this order,
     * because the types alone would not catch a swap of the two buttons.
     */
    public DialogErrorLogUploadBinding(Object _bindingComponent, View _root
            ,Button cancelButton, Button confirmButton, EditText editText) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.editText = editText;
    }
}
