/*
 * Binds the advanced-settings screen, holding the included public header as its own field
 * alongside the superclass's RecyclerView. It has no variables and observes nothing, so
 * onFieldChange always returns false. Only invalidateAll sets its single dirty bit, 0x1.
 * executeBindings clears that bit and runs the header's bindings, while invalidation, pending
 * checks and lifecycle owner are all forwarded to the header.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityAdvancedSettingsBindingImpl extends ActivityAdvancedSettingsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 hosts the header at 1, and the RecyclerView is at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {com.qx.shootingplusv5application.R.layout.layout_public_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.recycler_view, 2);
    }
    /**
     * The header is kept here rather than in the superclass, which holds only the RecyclerView.
     */
    @NonNull
    public final com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding layoutPublicHeader;

    public ActivityAdvancedSettingsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAdvancedSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Assigned before setContainedBinding and invalidateAll, both of which use this field.
        this.layoutPublicHeader = (com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding) bindings[1];
        setContainedBinding(this.layoutPublicHeader);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutPublicHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the header also makes this binding pending.
        if (layoutPublicHeader.hasPendingBindings()) {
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
        // Keeps the header on the same lifecycle owner as this binding.
        layoutPublicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so header changes never mark this binding dirty; the
        // header is still rebound on each of this binding's own passes.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind here, so the flags are cleared and the header is rebound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutPublicHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
