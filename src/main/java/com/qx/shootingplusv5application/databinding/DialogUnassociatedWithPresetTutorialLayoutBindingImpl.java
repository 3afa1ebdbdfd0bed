/*
 * Binds a dialog layout that exposes two texts, a list and a link-style text. It keeps a
 * seven-entry table from view id to index and a dirty flag, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads, each while locked on this instance.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class DialogUnassociatedWithPresetTutorialLayoutBindingImpl extends DialogUnassociatedWithPresetTutorialLayoutBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven ids take indexes 1 through 7 in the order they are put, so
        // R.id.rv_tutorial_by_type gets 4 and R.id.btn_confirm gets 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_unassociated_title, 1);
        sViewsWithIds.put(R.id.tv_unassociated_message, 2);
        sViewsWithIds.put(R.id.tv_unassociated_open_tutorials, 3);
        sViewsWithIds.put(R.id.rv_tutorial_by_type, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }

    public DialogUnassociatedWithPresetTutorialLayoutBindingImpl(Object bindingComponent, View root, TextView title,
            TextView message, RecyclerView tutorialList, TextView openTutorialsText) {
        // Arguments are forwarded in title, message, list, open-tutorials-text order, unchanged.
        super(bindingComponent, root, title, message, tutorialList, openTutorialsText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Writing 1 overwrites any previous flag value.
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // The id and value are discarded, and the method reports success for every input.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change marks this binding for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // After this clear, the binding reports no pending work until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;
}
