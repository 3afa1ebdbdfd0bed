/*
 * Binding for this item layout, whose only state is one dirty bit in mDirtyFlags. invalidateAll
 * marks the bit and asks for a rebind, hasPendingBindings reads it and executeBindings resets it
 * to zero. None of these methods updates a view, and each one guards the flag with
 * synchronized(this).
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class ItemTestUploadPresetBindingImpl extends ItemTestUploadPresetBinding {

    /**
     * Holds a single view id, mapped to 1, and is set once at class load.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_test_upload_content, 1);
    }

    public ItemTestUploadPresetBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so the lock guards only the flag
        // write.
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
