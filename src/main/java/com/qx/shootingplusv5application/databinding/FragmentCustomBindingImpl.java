/*
 * A concrete binding that forwards three views to its base and records rebind requests in one
 * dirty bit. invalidateAll raises the bit and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings drops it without changing any view.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentCustomBindingImpl extends FragmentCustomBinding {
    /**
     * Holds 0x1 after invalidateAll and 0 after executeBindings; access is synchronized on this.
     */
    public long mDirtyFlags;
    /**
     * A static table of three layout ids mapped to indices 1 to 3; the first entry is the main
     * container, not one of the three views held in fields.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();
    static {
        viewIndexByIdMap.put(R.id.cl_custom_main, 1);
        viewIndexByIdMap.put(R.id.rv_custom, 2);
        viewIndexByIdMap.put(R.id.rv_grid_mode, 3);
    }

    public FragmentCustomBindingImpl(Object _bindingComponent, View root, RecyclerView rvCustom, RecyclerView rvGridMode, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, root, rvCustom, rvGridMode, refreshLayout);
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
