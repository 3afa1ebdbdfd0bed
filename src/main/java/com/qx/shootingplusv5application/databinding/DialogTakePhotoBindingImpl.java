/*
 * Keeps a three-entry table from view id to index for a dialog layout, plus a single dirty flag.
 * invalidateAll raises the flag and requests a rebind, executeBindings lowers it, and
 * hasPendingBindings reports it.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class DialogTakePhotoBindingImpl extends DialogTakePhotoBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1, 2 and 3 follow the order of these puts, and an id that was never put looks up
        // as 0.
        sViewsWithIds.put(R.id.tv_cream, 1);
        sViewsWithIds.put(R.id.tv_bluam, 2);
        sViewsWithIds.put(R.id.tv_cancle, 3);
    }

    public DialogTakePhotoBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Whatever the flag held before, it becomes exactly 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The flag is read under the same lock that its writers hold, so a concurrent set
                // or clear is seen whole.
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
        // The result is always false, so field changes are never reported as needing a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;
}
