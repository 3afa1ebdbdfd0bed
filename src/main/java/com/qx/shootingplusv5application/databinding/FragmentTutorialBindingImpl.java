/*
 * Concrete tutorial binding that hands the five views to the parent and keeps one dirty flag under
 * the instance lock. invalidateAll sets the flag and requests a rebind. executeBindings later
 * clears it without touching any view, since no expressions or variables are bound.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qx.shootingplusv5application.R;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding  {

    /**
     * Slots follow layout order, from cl_fragment_tutorial_tab 1 to fragment_tutorial_view_pager
     * 5, so tv_intelligent is 3 and top_divide is 4, unlike the constructor's parameter order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_fragment_tutorial_tab, 1);
        sViewsWithIds.put(R.id.fragment_tutorial_tab_layout, 2);
        sViewsWithIds.put(R.id.tv_intelligent, 3);
        sViewsWithIds.put(R.id.top_divide, 4);
        sViewsWithIds.put(R.id.fragment_tutorial_view_pager, 5);
    }

    public FragmentTutorialBindingImpl(Object bindingComponent, View root, ConstraintLayout clTutorialTab,
            TabLayout tabLayout, ViewPager2 viewPager, View topDivide, TextView tvIntelligent) {
        super(bindingComponent, root, clTutorialTab, tabLayout, viewPager, topDivide, tvIntelligent);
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
        synchronized(this) {
            // Any nonzero value counts as pending; within this class only 1 and 0 are written, so
            // the answer is true between invalidateAll and the next executeBindings.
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
