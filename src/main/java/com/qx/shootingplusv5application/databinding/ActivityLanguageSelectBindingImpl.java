/*
 * Binds a layout made of a root LinearLayout, the included public header and a RecyclerView,
 * resolved from the inflated tree with mapBindings and a three-slot table. The header binding is
 * kept in its own field and registered as contained, and all rebind work is passed on to it.
 * mDirtyFlags holds a single full-rebind bit: invalidateAll sets it, hasPendingBindings checks it
 * before asking the header, and executeBindings clears it and rebinds the header.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityLanguageSelectBindingImpl extends ActivityLanguageSelectBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 the header include and 2 the RecyclerView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {com.qx.shootingplusv5application.R.layout.layout_public_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.recycler_view, 2);
    }

    public final LayoutPublicHeaderBinding header;

    public ActivityLanguageSelectBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns the three-entry array, and slot 2 becomes the superclass's
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            );
        // Assigned before setContainedBinding and invalidateAll, both of which use it.
        this.header = (LayoutPublicHeaderBinding) bindings[1];
        setContainedBinding(this.header);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only one bit exists, since no field changes are observed; setting it marks a
                // full rebind.
                mDirtyFlags = 0x1L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class declares no local fields, so no change is ever handled here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the header has bindings, so rebinding it is the whole pass.
        executeBindingsOn(header);
    }
    // dirty flags: 0x1L full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
