/*
 * Binds the error-log upload dialog. mapBindings finds the edit text and two buttons by id, and
 * the private constructor reorders them for the base class. The root tag is then replaced with
 * this binding and a rebind is scheduled. No variables or observed fields exist, so the dirty flag
 * is the only state.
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

public class DialogErrorLogUploadBindingImpl extends DialogErrorLogUploadBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The edit text takes slot 1, the cancel button slot 2 and the confirm button slot 3. Slot
        // 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    public DialogErrorLogUploadBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Asks for 4 slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * The slots are reordered to match the base parameters: bindings[2] becomes cancel,
     * bindings[3] becomes confirm and bindings[1] becomes the EditText.
     */
    private DialogErrorLogUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (EditText) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Must run after setRootTag so the rebind request applies to a fully set-up binding.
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
