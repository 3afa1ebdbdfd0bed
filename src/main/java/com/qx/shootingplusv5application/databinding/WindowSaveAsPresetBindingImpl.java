/*
 * Wraps a window's views: two Buttons, a ConstraintLayout, an EditText, a LinearLayout and a
 * RecyclerView. The constructor receives them ready-made and forwards them unchanged to the base
 * class. No variables exist to bind, so the rebind cycle only moves a dirty flag: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero. The flag starts at 0 and the constructor never invalidates, so a fresh
 * instance has nothing pending until invalidateAll is called.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class WindowSaveAsPresetBindingImpl extends WindowSaveAsPresetBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_share_code_title, 1);
        sViewsWithIds.put(R.id.cl_input_share_code, 2);
        sViewsWithIds.put(R.id.et_window_save_as_name, 3);
        sViewsWithIds.put(R.id.cl_custom_preset, 4);
        sViewsWithIds.put(R.id.tv_custom_preset_title, 5);
        sViewsWithIds.put(R.id.rv_custom_saved_preset, 6);
        sViewsWithIds.put(R.id.btn_window_save_as_cancel, 7);
        // Gives eight view ids slot indices 1 through 8 in the order listed; slot 0 belongs to the
        // root.
        sViewsWithIds.put(R.id.btn_window_save_as_sure, 8);
    }

    public WindowSaveAsPresetBindingImpl(Object bindingComponent, View root, Button btnWindowSaveAsCancel,
            Button btnWindowSaveAsSure, ConstraintLayout constraintLayout, EditText etWindowSaveAsName,
            LinearLayout llWindowSaveAs, RecyclerView rvCustomSavedPreset) {
        super(bindingComponent, root, btnWindowSaveAsCancel, btnWindowSaveAsSure, constraintLayout,
                etWindowSaveAsName, llWindowSaveAs, rvCustomSavedPreset);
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
            // Accepts any variable id without storing anything, so callers always get true back.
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
    // dirty flag
    public long mDirtyFlags;
}
