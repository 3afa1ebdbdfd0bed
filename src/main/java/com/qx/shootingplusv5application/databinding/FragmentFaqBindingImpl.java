/*
 * A concrete binding around one list view whose only state is a dirty bit. invalidateAll sets the
 * bit and schedules a rebind, and executeBindings clears it, since no variables feed the view.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class FragmentFaqBindingImpl extends FragmentFaqBinding {
    /**
     * Equals 0x1 between invalidateAll and the next executeBindings, otherwise 0; accessed under
     * the monitor of this.
     */
    public long mDirtyFlags;
    /**
     * Holds one entry, mapping the list's layout id to index 1; it is filled at class load.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();
    static {
        viewIndexByIdMap.put(R.id.rv_list_preset_tutorial, 1);
    }

    public FragmentFaqBindingImpl(Object _bindingComponent, View root, RecyclerView rvListPresetTutorial) {
        super(_bindingComponent, root, rvListPresetTutorial);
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
            // Any non-zero value counts as pending; only the 0x1 bit is ever set.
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
