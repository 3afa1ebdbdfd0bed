/*
 * Abstract binding for the hardware setup screen, holding a fragment container, the included
 * public header and a RecyclerView.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHardwareSetupBinding extends ViewDataBinding {

    public final FrameLayout fragmentContainer;
    public final LayoutPublicHeaderBinding publicHeader;
    public final RecyclerView recyclerView;

    public ActivityHardwareSetupBinding(Object _bindingComponent, View _root, FrameLayout fragmentContainer
            , LayoutPublicHeaderBinding publicHeader, RecyclerView recyclerView) {
        // Observed field 0 is the included header; the container and list are plain view
        // references.
        super(_bindingComponent, _root, 1);
        this.fragmentContainer = fragmentContainer;
        this.publicHeader = publicHeader;
        this.recyclerView = recyclerView;
    }
}
