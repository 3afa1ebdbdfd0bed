/*
 * Binds a firmware-update tips dialog with a close icon, a title, a message, a read checkbox and a
 * confirm button. mapBindings fills a 6-slot array, and the private constructor passes five of the
 * slots to the base class. It then tags the root and marks the binding dirty. Without variables or
 * observed fields, rebinding only clears mDirtyFlags.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplusv5application.R;

public class DialogFwUpdateTipsBindingImpl extends DialogFwUpdateTipsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The close icon takes slot 1, title 2, message 3, checkbox 4 and confirm 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.cb_read, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    public DialogFwUpdateTipsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 slots hold the root at index 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * The base class receives, in order, bindings[5] as a TextView, the checkbox, the close
     * ImageView, then message and title. Each cast must match the view type in the layout.
     */
    private DialogFwUpdateTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (CheckBox) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer and setRootTag, replacing the all-ones flags with 0x1
        // and scheduling the first rebind.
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
