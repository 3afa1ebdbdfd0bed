/*
 * Binds the preset tutorial fragment layout, which has no data variables. The abstract parent
 * stores the view references, and this class tracks only one dirty flag. invalidateAll sets the
 * flag and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it. Each
 * of these reads or writes the flag under the object's own lock.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class FragmentPresetTutorialBindingImpl extends FragmentPresetTutorialBinding  {

    /**
     * Maps three layout view ids to slots 1 to 3 in the order they are put; putting the same id
     * twice would overwrite its earlier slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_tutorial, 1);
        sViewsWithIds.put(R.id.top_divide, 2);
        sViewsWithIds.put(R.id.rv_list_tutorial, 3);
    }

    public FragmentPresetTutorialBindingImpl(Object bindingComponent, View root, ConstraintLayout presetLayout,
            NestedScrollView nsvTutorial, RecyclerView rvListTutorial, View topDivide) {
        super(bindingComponent, root, presetLayout, nsvTutorial, rvListTutorial, topDivide);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Runs after the lock is released; from here until executeBindings runs,
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
