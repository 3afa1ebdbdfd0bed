/*
 * Binds the single-field input dialog. mapBindings collects the edit text and two buttons, and the
 * private constructor maps them onto the base parameters. It then tags the root and requests a
 * rebind. With no variables, executeBindings just resets the dirty flags to 0.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplusv5application.R;

public class DialogInputBindingImpl extends DialogInputBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // et takes slot 1, btn_cancel slot 2 and btn_confirm slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    public DialogInputBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 slots: the three ids plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * bindings[2] becomes cancelButton, bindings[3] becomes confirmButton and bindings[1] becomes
     * editText.
     */
    private DialogInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (EditText) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a pending rebind (flags 0x1) that the next executeBindings clears.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
