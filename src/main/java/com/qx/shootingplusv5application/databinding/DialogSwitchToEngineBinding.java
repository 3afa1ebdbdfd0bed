/*
 * Holds an EditText and a TextView of a dialog as public final fields that are set once, and
 * passes a local field count of 0 so that no observable fields are tracked.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogSwitchToEngineBinding extends ViewDataBinding {
    public final EditText passwordInput;
    public final TextView sureButton;

    public DialogSwitchToEngineBinding(Object _bindingComponent, View _root
        , EditText passwordInput
        , TextView sureButton
        ) {
        super(_bindingComponent, _root, 0);
        this.passwordInput = passwordInput;
        this.sureButton = sureButton;
    }

}
