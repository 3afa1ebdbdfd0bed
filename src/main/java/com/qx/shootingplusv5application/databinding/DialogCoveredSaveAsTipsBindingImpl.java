/*
 * Binds the covered-save-as tips dialog. mapBindings locates five views: the root, a title,
 * content text and two buttons. Only the two buttons go to the base class. The constructor then
 * prepares the root and requests the first rebind, and executeBindings just clears the dirty
 * flags.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplusv5application.R;

public class DialogCoveredSaveAsTipsBindingImpl extends DialogCoveredSaveAsTipsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Title and content take slots 1 and 2, but neither is passed to the base class. The
        // cancel and confirm views take slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_covered_save_as_title, 1);
        sViewsWithIds.put(R.id.tv_covered_save_as_content, 2);
        sViewsWithIds.put(R.id.tv_covered_save_as_cancel, 3);
        sViewsWithIds.put(R.id.tv_covered_save_as_confirm, 4);
    }

    public DialogCoveredSaveAsTipsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Array length 5 covers slot 0 for the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * bindings[3] (tv_covered_save_as_cancel) becomes cancelButton, and bindings[4]
     * (tv_covered_save_as_confirm) becomes sureButton.
     */
    private DialogCoveredSaveAsTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and requests a rebind, so
        // hasPendingBindings returns true until executeBindings runs.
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
