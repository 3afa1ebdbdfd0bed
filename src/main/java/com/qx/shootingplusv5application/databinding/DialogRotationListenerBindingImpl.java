/*
 * Binds a dialog layout that has one exposed root layout. It keeps a two-entry table from view id
 * to index, plus a pending-rebind flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, each under the instance lock.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.qx.shootingplusv5application.R;

public class DialogRotationListenerBindingImpl extends DialogRotationListenerBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.tv_title gets index 1 and R.id.tv_switch_tutorial gets index 2, while any other id
        // looks up as 0.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_switch_tutorial, 2);
    }

    public DialogRotationListenerBindingImpl(Object bindingComponent, View root, LinearLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 replaces any previous value instead of combining with it.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the lock has been released.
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
            // Both arguments are ignored, and the result is true for every id.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Once the flag is cleared, the binding reports no pending work until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;
}
