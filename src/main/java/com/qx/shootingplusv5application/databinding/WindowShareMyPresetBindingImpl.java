/*
 * Wraps a window's views, two Buttons, two ConstraintLayouts and an EditText, which are handed to
 * the constructor already resolved and passed straight to the base class. With no variables to
 * bind, invalidateAll only sets dirty bit 0x1 and requests a rebind, executeBindings resets the
 * flags to 0, and hasPendingBindings is true exactly while the flags are nonzero. The flags begin
 * at 0 and the constructor skips invalidateAll, so nothing is pending on a new instance.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplusv5application.R;

public class WindowShareMyPresetBindingImpl extends WindowShareMyPresetBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_share_my_preset_content, 1);
        sViewsWithIds.put(R.id.tv_share_code_title, 2);
        sViewsWithIds.put(R.id.cl_input_share_code, 3);
        sViewsWithIds.put(R.id.et_window_share_code, 4);
        sViewsWithIds.put(R.id.btn_window_share_cancel, 5);
        // Maps six view ids to slots 1 through 6 in listing order, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.btn_window_share_submit, 6);
    }

    public WindowShareMyPresetBindingImpl(Object bindingComponent, View root, Button btnWindowShareCancel,
            Button btnWindowShareSubmit, ConstraintLayout clShareMyPresetContent, ConstraintLayout clInputShareCode,
            EditText etWindowShareCode) {
        super(bindingComponent, root, btnWindowShareCancel, btnWindowShareSubmit, clShareMyPresetContent,
                clInputShareCode, etWindowShareCode);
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
        // Always false: no observable fields are registered here, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
