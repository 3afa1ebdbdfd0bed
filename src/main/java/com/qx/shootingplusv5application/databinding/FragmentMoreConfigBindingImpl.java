/*
 * A concrete binding that hands its three views to the base and keeps a single dirty bit.
 * invalidateAll sets the bit and asks for a rebind, hasPendingBindings checks it, and
 * executeBindings clears it without altering any view.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMoreConfigBindingImpl extends FragmentMoreConfigBinding {
    /**
     * Set to 0x1 by invalidateAll and back to 0 by executeBindings, always under this object's
     * lock.
     */
    public long mDirtyFlags;
    /**
     * A static map from the two list views' layout ids to indices 1 and 2; the refresh layout has
     * no entry.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();
    static {
        viewIndexByIdMap.put(R.id.rv_more_config, 1);
        viewIndexByIdMap.put(R.id.rv_grid_mode, 2);
    }

    public FragmentMoreConfigBindingImpl(Object _bindingComponent, View root, RecyclerView rvMoreConfig, RecyclerView rvGridMode, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, root, rvMoreConfig, rvGridMode, refreshLayout);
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
