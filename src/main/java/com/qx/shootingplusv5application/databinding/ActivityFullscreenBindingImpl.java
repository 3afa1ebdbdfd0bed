/*
 * Binding for a layout whose only mapped view is its LinearLayout root, with no includes, no id
 * mappings and no observed fields. Dirty state is a single bit: invalidateAll sets 0x1 and
 * schedules a rebind, and executeBindings only clears it because there are no views to update.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ActivityFullscreenBindingImpl extends ActivityFullscreenBinding  {

    public long mDirtyFlags = -1L;

    public ActivityFullscreenBindingImpl(View root, DataBindingComponent bindingComponent) {
        // One slot is enough because the only entry is the root at index 0, with no includes and
        // no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActivityFullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange reporting no change for any input.
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable) {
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
}
