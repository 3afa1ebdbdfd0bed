/*
 * An abstract data-binding base keeping a single Switch reference, assigned once, with no observed
 * fields.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLightingSettingBinding extends ViewDataBinding {
    public final Switch lightSwitch;

    public FragmentLightingSettingBinding(Object _bindingComponent, View _root, Switch lightSwitch) {
        super(_bindingComponent, _root, 0);
        this.lightSwitch = lightSwitch;
    }
}
