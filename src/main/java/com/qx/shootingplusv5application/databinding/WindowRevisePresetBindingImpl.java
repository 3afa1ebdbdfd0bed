/*
 * Wraps a window's views: two Buttons, a ConstraintLayout, an EditText, a LinearLayout and a
 * TextView. The caller supplies them ready-made, and the constructor passes them straight to the
 * base class. There are no variables to bind, so invalidateAll sets one dirty bit and asks for a
 * rebind, executeBindings only clears the flags, and hasPendingBindings reports whether any bit is
 * set. The flags start at 0 and the constructor does not invalidate, so a new instance reports no
 * pending bindings until invalidateAll is called.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplusv5application.R;

public class WindowRevisePresetBindingImpl extends WindowRevisePresetBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Assigns slot indices 1 to 5 to five view ids of the layout, in listing order; slot 0 is
        // left for the root.
        sViewsWithIds.put(R.id.ll_revise_preset_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_revise_name, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    public WindowRevisePresetBindingImpl(Object bindingComponent, View root, Button btnCancel, Button btnConfirm,
            ConstraintLayout llRevisePresetContent, EditText etReviseName, LinearLayout llReviseContainer,
            TextView tvTitle) {
        super(bindingComponent, root, btnCancel, btnConfirm, llRevisePresetContent, etReviseName, llReviseContainer,
                tvTitle);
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
