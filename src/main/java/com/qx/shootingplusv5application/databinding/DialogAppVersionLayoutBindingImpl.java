/*
 * Binds a version dialog that maps five view ids and declares no fields, variables or includes. A
 * single dirty bit tracks whether a rebind is pending: invalidateAll sets it, and executeBindings
 * clears it without touching any view.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class DialogAppVersionLayoutBindingImpl extends DialogAppVersionLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The same five ids as the new-version dialog minus the update view, in slots 1 to 5 after
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_close_new_version, 1);
        sViewsWithIds.put(R.id.iv_close_new_version, 2);
        sViewsWithIds.put(R.id.tv_new_version_title, 3);
        sViewsWithIds.put(R.id.tv_new_version, 4);
        sViewsWithIds.put(R.id.tv_new_version_content, 5);
    }

    public DialogAppVersionLayoutBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is the only source of pending work.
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
        // With no observed fields, a change notification is always ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // Bit 0: a full rebind was requested.
    public long mDirtyFlags;
}
