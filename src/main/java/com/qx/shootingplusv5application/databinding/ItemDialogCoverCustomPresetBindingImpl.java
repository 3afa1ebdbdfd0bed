/*
 * Tracks a single dirty bit for a data-bound layout with no variables or observable fields.
 * invalidateAll sets the bit and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. Every read and write of mDirtyFlags happens
 * inside synchronized(this).
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class ItemDialogCoverCustomPresetBindingImpl extends ItemDialogCoverCustomPresetBinding {

    /**
     * Filled once in the static block when the class loads; the two ids get the ints 1 and 2, in
     * the order they are put.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cover_custom_preset, 1);
        sViewsWithIds.put(R.id.cb_select_cover_save_as, 2);
    }

    public ItemDialogCoverCustomPresetBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports true for any id and any value, yet stores nothing.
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
    public long mDirtyFlags;
}
