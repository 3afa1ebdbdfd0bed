/*
 * Holds typed references to the upload-preset dialog's two buttons, its code container and its
 * code text field, each set once by the constructor.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputUploadPresetBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final ConstraintLayout codeLayout;
    public final EditText codeInput;

    public DialogInputUploadPresetBinding(Object _bindingComponent, View _root,
            Button cancelButton, Button submitButton, ConstraintLayout codeLayout, EditText codeEditText) {
        // A local field count of 0 means no observable fields are watched; the submitButton
        // argument is stored as confirmButton.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = submitButton;
        this.codeLayout = codeLayout;
        this.codeInput = codeEditText;
    }
}
