/*
 * Binds the two views that its superclass exposes. It keeps a two-entry table from view id to
 * index and a dirty flag shared by invalidateAll, hasPendingBindings and executeBindings under the
 * instance lock.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public class DialogSwitchToEngineBindingImpl extends DialogSwitchToEngineBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.et_switch_to_engine_psw maps to 1 and R.id.tv_sure_switch_to_engine maps to 2,
        // while other ids look up as 0.
        sViewsWithIds.put(R.id.et_switch_to_engine_psw, 1);
        sViewsWithIds.put(R.id.tv_sure_switch_to_engine, 2);
    }

    public DialogSwitchToEngineBindingImpl(Object bindingComponent, View root, EditText passwordInput,
            TextView sureButton) {
        // The EditText and the TextView reach the superclass in the order they were received.
        super(bindingComponent, root, passwordInput, sureButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag becomes exactly 1, whatever it held before.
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
            // The result is true whatever id or value is passed, and neither is kept.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this method does, so no view is written.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;
}
