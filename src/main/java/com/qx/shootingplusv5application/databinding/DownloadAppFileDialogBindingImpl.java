/*
 * Binds a dialog layout that has a single listed view. It keeps a one-entry table from view id to
 * index and a dirty flag, which invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads under the instance lock.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class DownloadAppFileDialogBindingImpl extends DownloadAppFileDialogBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.my_pb maps to 1, and every other id reads back as 0 through get.
        sViewsWithIds.put(R.id.my_pb, 1);
    }

    public DownloadAppFileDialogBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is passed to the superclass as given.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock has been released.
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
            // Always true, and the id and value are dropped.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // After this clear, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;
}
