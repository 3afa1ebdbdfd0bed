/*
 * Binds a dialog layout whose views are not exposed as fields. It keeps a static table from view
 * id to index and a dirty flag that the three rebind methods set, clear and read under the
 * instance lock.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class DialogSwitchConnectModeNewBindingImpl extends DialogSwitchConnectModeNewBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five ids take indexes 1 to 5 in the order they are put, so R.id.iv_tips maps to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.iv_tips, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    public DialogSwitchConnectModeNewBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is passed to the superclass unchanged.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is raised and the lock is released.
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
        // Returning false means a field change never triggers a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;
}
