/*
 * Concrete recommend-fragment binding that forwards its three views to the parent and keeps a
 * single dirty flag guarded by the instance lock. invalidateAll marks the flag and requestRebind
 * schedules work. executeBindings only clears the flag, because no expressions are bound.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentRecommendBindingImpl extends FragmentRecommendBinding  {

    /**
     * Only the two RecyclerViews get slots, 1 and 2; refreshLayout has no entry in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_custom, 1);
        sViewsWithIds.put(R.id.rv_grid_mode, 2);
    }

    public FragmentRecommendBindingImpl(Object bindingComponent, View root, RecyclerView rvCustom,
            RecyclerView rvGridMode, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, rvCustom, rvGridMode, refreshLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading under the same lock the writers use makes a flag set on another thread visible
        // here. For example, it returns true after invalidateAll and false once executeBindings
        // has run.
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
