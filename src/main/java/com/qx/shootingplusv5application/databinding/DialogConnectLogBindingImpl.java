/*
 * Binds a connection-log dialog with no data variables. The public constructor resolves views with
 * mapBindings, and the private constructor then prepares the root and marks the binding dirty.
 * Because no fields are observed, only invalidateAll and executeBindings change the dirty state.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplusv5application.R;

public class DialogConnectLogBindingImpl extends DialogConnectLogBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_log_clear, 1);
        sViewsWithIds.put(R.id.tv_log, 2);
    }

    public DialogConnectLogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a 3-slot array: tv_log_clear goes to slot 1, tv_log to slot 2, and
        // slot 0 holds the root, which the next constructor casts to LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * The field initializer setting all bits runs once super returns. The invalidateAll call in
     * this constructor then narrows the value to 0x1.
     */
    private DialogConnectLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes 0 as the observed-field count, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // Schedules the first rebind so the binding starts out with work pending.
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
