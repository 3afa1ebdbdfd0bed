/*
 * Binds the chip-not-working dialog. The library maps the inflated tree into a 6-slot array by the
 * ids in sViewsWithIds, with the root LinearLayout at slot 0. The private constructor passes four
 * of the cast views to the superclass fields. One dirty-flag long under the instance lock links
 * invalidateAll, hasPendingBindings and executeBindings; no variables are bound.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import com.qx.shootingplusv5application.R;

public class DialogMtkChipNoWorkBindingImpl extends DialogMtkChipNoWorkBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.fl_chip_not_support_link, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public DialogMtkChipNoWorkBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogMtkChipNoWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 4 (btn_cancel) becomes cancelView, 5 (btn_confirm) becomes confirmView, 3
        // (fl_chip_not_support_link) becomes chipLinkLayout and 2 (tv_message) becomes
        // messageView; the title in slot 1 gets no field.
        super(bindingComponent, root, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5],
            (android.widget.FrameLayout) bindings[3], (android.widget.TextView) bindings[2]);
        android.widget.TextView tvTitle = (android.widget.TextView) bindings[1];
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
