/*
 * Holds four TextViews of a dialog (a title, a message and two buttons) as public final fields
 * that the constructor assigns exactly once.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogSwitchConnectModeBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView message;
    public final TextView cancelButton;
    public final TextView confirmButton;

    public DialogSwitchConnectModeBinding(Object _bindingComponent, View _root
        , TextView title
        , TextView message
        , TextView cancelButton
        , TextView confirmButton
        ) {
        // A local field count of 0 means ViewDataBinding tracks no observable fields for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.message = message;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

}
