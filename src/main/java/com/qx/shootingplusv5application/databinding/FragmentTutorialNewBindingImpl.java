/*
 * Concrete binding for the newer tutorial layout that forwards six views to its parent and binds
 * no variables. A dirty flag guarded by synchronized(this) ties the methods together.
 * invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reports it, and
 * executeBindings resets it to 0.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class FragmentTutorialNewBindingImpl extends FragmentTutorialNewBinding  {

    /**
     * Twelve ids get slots 1 to 12; six of them, such as tutorial_top_bg_iv and the tip text
     * views, have no matching constructor parameter.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tutorial_top_bg_iv, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.say_hi_tv, 3);
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.rv_list_intelligent_customer, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.customer_server_rl, 7);
        sViewsWithIds.put(R.id.tip_customer_server_tv, 8);
        sViewsWithIds.put(R.id.base_use_rl, 9);
        sViewsWithIds.put(R.id.tip_base_usege_tv, 10);
        sViewsWithIds.put(R.id.preset_download_rl, 11);
        sViewsWithIds.put(R.id.tip_preset_download_tv, 12);
    }

    /**
     * Parameters run customerServerRl, baseUseRl, lineView, presetDownloadRl, then the list and
     * the status bar, while their slots are 7, 9, 4, 11, 5 and 2.
     */
    public FragmentTutorialNewBindingImpl(Object bindingComponent, View root, RelativeLayout customerServerRl,
            RelativeLayout baseUseRl, View lineView, RelativeLayout presetDownloadRl,
            RecyclerView rvListIntelligentCustomer, View statusBarView) {
        super(bindingComponent, root, customerServerRl, baseUseRl, lineView, presetDownloadRl,
                rvListIntelligentCustomer, statusBarView);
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

    /**
     * Only resets the flag; with no bound expressions there is nothing to write to the views
     * first.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
