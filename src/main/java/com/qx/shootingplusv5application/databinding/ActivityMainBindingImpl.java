/*
 * Binding for a layout with no includes, variables or expressions, so its rebind cycle only tracks
 * one dirty bit. invalidateAll sets the bit and requests a rebind, hasPendingBindings reports it,
 * and executeBindings resets it to zero.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot table for the view pager (1), viewLine (2) and tab layout (3); this class's
        // constructor receives the views directly instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.main_view_pager, 1);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.view_line, 2);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.main_tab_layout, 3);
    }

    public ActivityMainBindingImpl(Object bindingComponent, View root, LinearLayout rootLayout,
            TabLayout mainTabLayout, ViewPager2 mainViewPager, View viewLine) {
        // Views go to the superclass as given. mDirtyFlags keeps Java's default of zero until
        // invalidateAll runs.
        super(bindingComponent, root, rootLayout, mainTabLayout, mainViewPager, viewLine);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change notice is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1L full rebind requested
    public long mDirtyFlags;
}
