/*
 * Base binding for a layout with one RecyclerView. It keeps that view in a public final field and
 * passes 0 to ViewDataBinding as the number of local observable fields it tracks.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WindowTestUploadPresetBinding extends ViewDataBinding {
    public WindowTestUploadPresetBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
