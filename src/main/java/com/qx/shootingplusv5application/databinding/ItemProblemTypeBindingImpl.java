/*
 * Concrete binding for this item layout, with no variables and no observed fields. Its only state
 * is the mDirtyFlags bit: invalidateAll sets it before calling requestRebind, hasPendingBindings
 * polls it and executeBindings clears it. Each of these accesses runs under synchronized(this).
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class ItemProblemTypeBindingImpl extends ItemProblemTypeBinding {

    /**
     * Built once at class load; it maps two view ids to the ints 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_problem_feedback, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
    }

    public ItemProblemTypeBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and value and returns true, but keeps nothing.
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
