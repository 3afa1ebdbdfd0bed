/*
 * Declares the privacy policy screen binding, with two clickable constraint layouts as final views
 * and a policy holder variable whose setter subclasses must supply.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback2.PrivacyPolicyHolder;

abstract public class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    public final ConstraintLayout clickableLayoutA;
    public final ConstraintLayout clickableLayoutB;
    /**
     * Written by setPolicy in the subclass and read each time bindings execute.
     */
    public PrivacyPolicyHolder policy;

    public ActivityPrivacyPolicyBinding(Object _bindingComponent,
                                        View _root,
                                        ConstraintLayout clickableLayoutA,
                                        ConstraintLayout clickableLayoutB) {
        super(_bindingComponent, _root, 0);
        this.clickableLayoutA = clickableLayoutA;
        this.clickableLayoutB = clickableLayoutB;
    }

    /**
     * Implementations store the holder and schedule a rebind that updates the click targets.
     */
    abstract public void setPolicy(PrivacyPolicyHolder policy);
}
