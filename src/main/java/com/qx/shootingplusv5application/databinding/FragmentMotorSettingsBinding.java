/*
 * An abstract data-binding base keeping one Switch reference, set by the constructor, with no
 * observed fields.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMotorSettingsBinding extends ViewDataBinding {
    public final Switch motorSwitch;

    public FragmentMotorSettingsBinding(Object _bindingComponent, View _root, Switch motorSwitch) {
        super(_bindingComponent, _root, 0);
        this.motorSwitch = motorSwitch;
    }
}
