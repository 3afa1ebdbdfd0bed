/*
 * A concrete binding around one list view, using a single dirty bit. invalidateAll sets the bit
 * and requests a rebind, and executeBindings only clears it. Unlike the other bindings here, it
 * keeps no static id-to-index table.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FragmentAdapterInfoBindingImpl extends FragmentAdapterInfoBinding {
    /**
     * 0x1 while a rebind is pending and 0 after executeBindings; guarded by this object's lock.
     */
    public long mDirtyFlags;

    public FragmentAdapterInfoBindingImpl(Object _bindingComponent, View root, RecyclerView recyclerView) {
        super(_bindingComponent, root, recyclerView);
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
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
