/*
 * Concrete binding for the upload-preset dialog that receives its views ready-made through the
 * constructor and binds no variables. It keeps one dirty-flag long under the instance lock.
 * invalidateAll sets it to 1 and asks for a rebind, hasPendingBindings reports whether it is
 * nonzero, and executeBindings resets it to 0.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplusv5application.R;

public class DialogInputUploadPresetBindingImpl extends DialogInputUploadPresetBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, and the constructor does not call invalidateAll, so hasPendingBindings is
     * false until something invalidates this binding.
     */
    public long mDirtyFlags;

    static {
        // Six layout ids get slots 1 to 6.
        sViewsWithIds.put(R.id.cl_input_upload_preset_content, 1);
        sViewsWithIds.put(R.id.tv_input_upload_preset_title, 2);
        sViewsWithIds.put(R.id.cl_input_upload_preset_code, 3);
        sViewsWithIds.put(R.id.et_input_upload_preset_code, 4);
        sViewsWithIds.put(R.id.btn_input_upload_preset_cancel, 5);
        sViewsWithIds.put(R.id.btn_input_upload_preset_submit, 6);
    }

    public DialogInputUploadPresetBindingImpl(
            Object bindingComponent,
            View root,
            Button cancelButton,
            Button submitButton,
            ConstraintLayout codeLayout,
            EditText codeEditText) {
        super(bindingComponent, root, cancelButton, submitButton, codeLayout, codeEditText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
