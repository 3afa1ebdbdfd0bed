/*
 * Binds the mode-settings list dialog. Five view ids are assigned slots 1 to 5, and the library
 * maps the inflated tree into a 6-slot array with the root LinearLayout at 0. The private
 * constructor hands the cast views to the superclass. One dirty-flag long, guarded by the instance
 * lock, is set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings,
 * which binds nothing.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import com.qx.shootingplusv5application.R;

public class DialogModeSettingsListBindingImpl extends DialogModeSettingsListBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.web_model_setting_list, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    public long mDirtyFlags = -1L;

    public DialogModeSettingsListBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogModeSettingsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass order, not slot order: btn_cancel (4), btn_confirm (5),
        // recycler_view (2), tv_title (1), web_model_setting_list (3). A slot paired with the
        // wrong cast fails at runtime with ClassCastException.
        super(bindingComponent, root, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5],
            (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1],
            (android.webkit.WebView) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0;
        }
    }
}
