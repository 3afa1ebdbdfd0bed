/*
 * Binds a four-view confirmation dialog with no variables or observed fields. invalidateAll sets
 * bit 0 and schedules a rebind, hasPendingBindings tests that bit, and executeBindings clears it
 * without changing any view.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public class DialogAssociatedWithPresetBindingImpl extends DialogAssociatedWithPresetBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0. The title, content, cancel and confirm views take 1 to 4, and only
        // the title lacks a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_covered_save_as_title, 1);
        sViewsWithIds.put(R.id.tv_covered_save_as_content, 2);
        sViewsWithIds.put(R.id.tv_covered_save_as_cancel, 3);
        sViewsWithIds.put(R.id.tv_covered_save_as_confirm, 4);
    }

    public DialogAssociatedWithPresetBindingImpl(Object bindingComponent, View root,
            TextView tvCoveredSaveAsCancel, TextView tvCoveredSaveAsConfirm, TextView tvCoveredSaveAsContent) {
        super(bindingComponent, root, tvCoveredSaveAsCancel, tvCoveredSaveAsConfirm, tvCoveredSaveAsContent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // No includes exist, so this flag alone decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist to mark dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the entire rebind, so view contents stay as callers set them.
            mDirtyFlags = 0;
        }
    }
    // Bit 0: a full rebind was requested.
    public long mDirtyFlags;
}
