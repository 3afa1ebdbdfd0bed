/*
 * Concrete header binding whose only state is a dirty flag word. invalidateAll sets the flag to 1
 * and asks for a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * puts it back to 0.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;

import com.qx.shootingplusv5application.R;

public class LayoutInteligentCustomerHeaderBindingImpl extends LayoutInteligentCustomerHeaderBinding {

    // view id -> slot in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four ids map to slots 1 to 4, with R.id.iv_back in slot 2.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.iv_all_delete, 4);
    }

    public LayoutInteligentCustomerHeaderBindingImpl(Object bindingComponent, View root, ImageView ivBack) {
        super(bindingComponent, root, ivBack);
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
            // The read takes the same lock that invalidateAll and executeBindings hold when they
            // write, so it sees the value those methods last stored.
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
        // Always returning false means no field change here asks for a rebind.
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
