/*
 * Policy-hint dialog binding that takes its five views from the caller and passes them on
 * unchanged. Its one dirty-flag long, guarded by the instance lock, is set by invalidateAll, read
 * by hasPendingBindings and reset by executeBindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import com.qx.shootingplusv5application.R;

public class DialogPolicyHintBindingImpl extends DialogPolicyHintBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_yonghuxieyi, 1);
        sViewsWithIds.put(R.id.tv_yszc, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    /**
     * Zero at construction, since the constructor never invalidates, so a rebind is pending only
     * after invalidateAll.
     */
    public long mDirtyFlags;

    /**
     * Parameter order must match the superclass constructor; llDialog has no slot in
     * sViewsWithIds.
     */
    public DialogPolicyHintBindingImpl(Object bindingComponent, View root, android.widget.TextView tvYonghuxieyi, android.widget.TextView tvYszc, android.widget.LinearLayout llDialog, android.widget.TextView btnCancel, android.widget.TextView btnConfirm) {
        super(bindingComponent, root, tvYonghuxieyi, tvYszc, llDialog, btnCancel, btnConfirm);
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
