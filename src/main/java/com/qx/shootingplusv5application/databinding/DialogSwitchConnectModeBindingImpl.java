/*
 * Binds the four TextViews declared by its superclass. A static table maps their layout ids to
 * indexes 1 to 4, and a dirty flag guarded by the instance lock records whether a rebind is
 * waiting.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public class DialogSwitchConnectModeBindingImpl extends DialogSwitchConnectModeBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, get(R.id.btn_confirm) returns 4, and an id that was never put returns 0,
        // which none of these entries uses.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    public DialogSwitchConnectModeBindingImpl(Object bindingComponent, View root, TextView title, TextView message,
            TextView cancelButton, TextView confirmButton) {
        // The views are forwarded in title, message, cancel, confirm order, which matches the
        // superclass parameters.
        super(bindingComponent, root, title, message, cancelButton, confirmButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs only after the synchronized block has finished.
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
        // Always false, so no field change ever schedules a rebind from here.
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
