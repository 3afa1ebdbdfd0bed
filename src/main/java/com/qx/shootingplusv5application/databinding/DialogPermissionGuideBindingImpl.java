/*
 * Binds the permission-guide dialog. The public constructor lets the library map the inflated tree
 * into a 7-slot array through sViewsWithIds. The private one casts six slots for the superclass,
 * clears the root's plain tag, tags the root and schedules the first rebind. Afterwards a
 * dirty-flag long under the instance lock is set by invalidateAll, tested by hasPendingBindings
 * and zeroed by executeBindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import com.qx.shootingplusv5application.R;

public class DialogPermissionGuideBindingImpl extends DialogPermissionGuideBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.ll_error, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    public long mDirtyFlags = -1L;

    public DialogPermissionGuideBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 7 is the highest slot, 6, plus one for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogPermissionGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: btn_cancel (5), btn_confirm (6), iv_icon (3),
        // ll_error (4), tv_message (2), tv_title (1). Each cast must match the layout's view at
        // that id.
        super(bindingComponent, root, (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6],
            (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[4],
            (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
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
