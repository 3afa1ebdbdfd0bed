/*
 * Exposes the network settings list as a final RecyclerView field passed in by the constructor;
 * the zero given to the base means the binding observes no fields.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityNetworkSettingBinding extends ViewDataBinding {
    public final RecyclerView rvNetwork;

    public ActivityNetworkSettingBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.rvNetwork = recyclerView;
    }
}
