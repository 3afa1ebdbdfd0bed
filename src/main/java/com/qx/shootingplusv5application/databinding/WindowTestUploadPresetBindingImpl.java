/*
 * Binds a layout with a FrameLayout root and one RecyclerView, and it has no variables to bind.
 * The public constructor lets mapBindings fill a two-slot array from the inflated tree, passes
 * slot 1 to the base class, keeps slot 0 as the root and then invalidates. Each later
 * invalidateAll sets a dirty bit and requests a rebind, and executeBindings answers by just
 * clearing the flags.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qx.shootingplusv5application.R;

public class WindowTestUploadPresetBindingImpl extends WindowTestUploadPresetBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public WindowTestUploadPresetBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Slot 0 receives the root and slot 1 the view mapped from R.id.recyclerview, so the array
        // length 2 must equal the table's highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private WindowTestUploadPresetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x1; either way the flags stay nonzero,
                // and hasPendingBindings stays true, until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
