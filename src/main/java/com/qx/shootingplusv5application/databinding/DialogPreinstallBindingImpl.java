/*
 * Binds the preinstall dialog. The public constructor maps the inflated tree into a 5-slot array
 * through sViewsWithIds. The private one casts four slots into the superclass fields, then clears
 * the root's plain tag, tags the root and schedules a first rebind. A dirty-flag long under the
 * instance lock carries pending state between invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import com.qx.shootingplusv5application.R;

public class DialogPreinstallBindingImpl extends DialogPreinstallBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_revise_name, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    public long mDirtyFlags = -1L;

    public DialogPreinstallBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogPreinstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (btn_cancel) becomes cancelButton, 4 (btn_confirm) becomes confirmButton, 2
        // (et_revise_name) becomes reviseNameEditText and 1 (tv_title) becomes titleView.
        super(bindingComponent, root, (android.widget.Button) bindings[3], (android.widget.Button) bindings[4],
            (android.widget.EditText) bindings[2], (android.widget.TextView) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Moves the flags from -1 to 1 and asks the library to schedule executeBindings.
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
