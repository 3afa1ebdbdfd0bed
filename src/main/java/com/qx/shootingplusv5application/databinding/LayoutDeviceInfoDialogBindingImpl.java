/*
 * Concrete binding for the device info dialog layout. It keeps the two base view fields plus one
 * dirty bit in mDirtyFlags. invalidateAll sets the bit and requests a rebind, hasPendingBindings
 * reads it and executeBindings zeroes it, each under synchronized(this). Variables and field
 * changes have no effect on this state.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class LayoutDeviceInfoDialogBindingImpl extends LayoutDeviceInfoDialogBinding {

    /**
     * Five ids map to 1 through 5; dev sits at 2 and dev2 at 4, with the two content entries at 3
     * and 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_title, 1);
        sViewsWithIds.put(R.id.dev, 2);
        sViewsWithIds.put(R.id.content_device2, 3);
        sViewsWithIds.put(R.id.dev2, 4);
        sViewsWithIds.put(R.id.content_device, 5);
    }

    public LayoutDeviceInfoDialogBindingImpl(Object bindingComponent, View root, View devView, View dev2View) {
        super(bindingComponent, root, devView, dev2View);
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
        // Returns true for any id and any value, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole binding pass; no view is read or updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
