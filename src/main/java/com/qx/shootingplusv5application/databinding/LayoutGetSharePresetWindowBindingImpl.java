/*
 * Concrete binding for the same layout. It keeps a static table from view ids to slot numbers and
 * a single dirty flag word. invalidateAll sets the flag, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock. No variable or observed field feeds any
 * view, so a rebind only resets the flag.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.qx.shootingplusv5application.R;

public class LayoutGetSharePresetWindowBindingImpl extends LayoutGetSharePresetWindowBinding {

    // view id -> slot in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Five ids take slots 1 to 5, so slot 0 does not appear in the table.
        sViewsWithIds.put(R.id.tv_share_code_title, 1);
        sViewsWithIds.put(R.id.cl_input_get_share_code, 2);
        sViewsWithIds.put(R.id.et_window_get_share_preset_psw, 3);
        sViewsWithIds.put(R.id.btn_get_share_preset_cancel, 4);
        sViewsWithIds.put(R.id.btn_get_share_preset_sure, 5);
    }

    public LayoutGetSharePresetWindowBindingImpl(Object bindingComponent, View root, Button cancelButton,
            Button sureButton, EditText pswEditText) {
        super(bindingComponent, root, cancelButton, sureButton, pswEditText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This runs after the synchronized block ends, so the rebind request is made without
        // holding this object's monitor.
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
        // Every variable id is answered with true, and the passed object is not stored anywhere.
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
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
