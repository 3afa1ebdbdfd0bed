/*
 * Concrete permission-description binding built from a supplied root and field count, with one
 * view id in its slot table. A dirty-flag long under the instance lock is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings, which binds nothing.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import com.qx.shootingplusv5application.R;

public class DialogPermissionDescriptionBindingImpl extends DialogPermissionDescriptionBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_permission_content, 1);
    }

    /**
     * Starts at 0: the constructor does not invalidate, so hasPendingBindings is false until
     * invalidateAll is called.
     */
    public long mDirtyFlags;

    public DialogPermissionDescriptionBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        // Accepts any variable id and reports it as set, without keeping the value.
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
}
