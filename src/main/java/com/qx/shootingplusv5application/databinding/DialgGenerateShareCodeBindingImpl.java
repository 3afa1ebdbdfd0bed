/*
 * Binds the share code dialog to ten id-mapped views and has no variables, includes or observed
 * fields. Its state is a single dirty bit: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplusv5application.R;

public class DialgGenerateShareCodeBindingImpl extends DialgGenerateShareCodeBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 through 10 follow the root at 0. The title, the copy icon and the copy label
        // (slots 1, 4 and 5) get slots but have no field in the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_share_code_title, 1);
        sViewsWithIds.put(R.id.cl_copy_share_code, 2);
        sViewsWithIds.put(R.id.tv_share_code, 3);
        sViewsWithIds.put(R.id.iv_copy, 4);
        sViewsWithIds.put(R.id.tv_share_code_copy, 5);
        sViewsWithIds.put(R.id.btn_share_cancel, 6);
        sViewsWithIds.put(R.id.cl_input_share_code, 7);
        sViewsWithIds.put(R.id.et_share_code_copy, 8);
        sViewsWithIds.put(R.id.btn_et_share_cancel, 9);
        sViewsWithIds.put(R.id.btn_et_share_submit, 10);
    }

    public DialgGenerateShareCodeBindingImpl(Object bindingComponent, View root, Button btnShareCancel,
            Button btnEtShareCancel, Button btnEtShareSubmit, ConstraintLayout clCopyShareCode,
            ConstraintLayout clInputShareCode, EditText etShareCodeCopy, TextView tvShareCode) {
        super(bindingComponent, root, btnShareCancel, btnEtShareCancel, btnEtShareSubmit, clCopyShareCode,
                clInputShareCode, etShareCodeCopy, tvShareCode);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind. It is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // No includes exist, so this flag alone decides the answer.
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
        // No local fields are observed, so every notification is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing is all a rebind does here; the views keep whatever values callers have set on
        // them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Bit 0: a full rebind was requested.
    public long mDirtyFlags;
}
