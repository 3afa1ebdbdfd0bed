/*
 * Binds the four TextViews declared by its superclass. A static table maps their layout ids to
 * indexes 1 to 4, and a lock-guarded dirty flag records whether a rebind is waiting.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public class DialogTipsBindingImpl extends DialogTipsBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.btn_cancel gets index 3, and any id that is not listed looks up as 0.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    public DialogTipsBindingImpl(Object bindingComponent, View root, TextView title, TextView message,
            TextView cancelButton, TextView confirmButton) {
        // The views are forwarded in the same title, message, cancel, confirm order that the
        // superclass expects.
        super(bindingComponent, root, title, message, cancelButton, confirmButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the synchronized block ends.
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
        // Always false, so a change to an observed field never schedules a rebind.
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
