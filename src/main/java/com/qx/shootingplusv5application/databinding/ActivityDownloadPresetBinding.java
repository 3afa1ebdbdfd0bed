/*
 * Abstract binding for a screen holding a container ConstraintLayout, a RecyclerView, a TextView
 * and an included LayoutPresetTransmissionPublicHeaderBinding. The subclass supplies all four
 * through the constructor.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDownloadPresetBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final LayoutPresetTransmissionPublicHeaderBinding layoutPresetTransmissionPublicHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView pswText;

    /**
     * Parameter order differs from field order: the root comes first, the TextView second and the
     * binding component last.
     */
    public ActivityDownloadPresetBinding(View _root,
        @NonNull android.widget.TextView pswText, @NonNull androidx.constraintlayout.widget.ConstraintLayout containerLayout,
        @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull LayoutPresetTransmissionPublicHeaderBinding layoutPresetTransmissionPublicHeader,
        Object _bindingComponent
    ) {
        // One observable local field is reserved; the subclass uses it to watch the header
        // binding.
        super(_bindingComponent, _root, 1);
        this.containerLayout = containerLayout;
        this.layoutPresetTransmissionPublicHeader = layoutPresetTransmissionPublicHeader;
        this.recyclerView = recyclerView;
        this.pswText = pswText;
    }

}
