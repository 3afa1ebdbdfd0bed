package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the dialog's button, switch and status text; the zero passed to super means no observable
 * fields are tracked.
 */
public abstract class FloatWindowSettingDialogBinding extends ViewDataBinding {
    public final Button btnSure;
    public final Switch floatWindowSwitch;
    public final TextView tvFloatWindowStatus;

    public FloatWindowSettingDialogBinding(Object _bindingComponent, View _root, Button btnSure, Switch floatWindowSwitch, TextView tvFloatWindowStatus) {
        super(_bindingComponent, _root, 0);
        this.btnSure = btnSure;
        this.floatWindowSwitch = floatWindowSwitch;
        this.tvFloatWindowStatus = tvFloatWindowStatus;
    }
}
