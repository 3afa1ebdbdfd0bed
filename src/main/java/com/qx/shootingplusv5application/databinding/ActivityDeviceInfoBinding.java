/*
 * Abstract binding for a screen made of the shared header binding and a RecyclerView; the 1 passed
 * to super reserves one observable local field, which the subclass uses to watch the header.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {

    @NonNull
    public final LayoutPublicHeaderBinding layoutPublicHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Parameter order differs from field order: the root comes first and the binding component
     * last.
     */
    public ActivityDeviceInfoBinding(View _root,
        @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        ,@NonNull LayoutPublicHeaderBinding layoutPublicHeader
        ,Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 1);
        this.layoutPublicHeader = layoutPublicHeader;
        this.recyclerView = recyclerView;
    }

}
