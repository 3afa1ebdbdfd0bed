/*
 * An abstract data-binding base that holds a button, a switch and a text view. A subclass
 * constructor passes them in, and they stay fixed after construction.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FloatWindowSettingDialogBinding extends ViewDataBinding {
    public final Button button;
    public final Switch switchView;
    public final TextView statusText;

    public FloatWindowSettingDialogBinding(Object _bindingComponent, View _root, Button btnSure, Switch floatWindowSwitch, TextView tvFloatWindowStatus) {
        // The 0 is the count of observable local fields ViewDataBinding should track, so no field
        // changes are observed.
        super(_bindingComponent, _root, 0);
        this.button = btnSure;
        this.switchView = floatWindowSwitch;
        this.statusText = tvFloatWindowStatus;
    }
}
