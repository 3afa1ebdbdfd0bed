/*
 * Binds a dialog layout with four text views and no data variables. Its constructor takes views
 * that were already looked up and forwards them to the base class. The remaining methods only
 * track, through mDirtyFlags, whether a rebind is pending.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.shootingplusv5application.R;

public class DialogChangeModelTipsBindingImpl extends DialogChangeModelTipsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in a bindings array. The four ids take slots 1 to 4, and
        // no id takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.tv_cancel_save, 3);
        sViewsWithIds.put(R.id.tv_confirm_save, 4);
    }

    /**
     * The views arrive already resolved. This constructor does not call invalidateAll, so
     * mDirtyFlags keeps its default of 0 until something else marks it dirty.
     */
    public DialogChangeModelTipsBindingImpl(Object bindingComponent, View root, TextView cancelText,
            TextView confirmText, TextView messageText, TextView titleText) {
        super(bindingComponent, root, cancelText, confirmText, messageText, titleText);
    }

    /**
     * Sets the single dirty bit before asking for a rebind, so the scheduled executeBindings finds
     * work pending.
     */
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
