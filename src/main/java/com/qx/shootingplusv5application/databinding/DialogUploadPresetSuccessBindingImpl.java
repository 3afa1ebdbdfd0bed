/*
 * Binds the three TextViews that its superclass exposes, along with a four-entry table from view
 * id to index. A dirty flag guarded by the instance lock is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public class DialogUploadPresetSuccessBindingImpl extends DialogUploadPresetSuccessBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.tv_upload_Preset_dialog_copy maps to 3 and R.id.tv_upload_Preset_dialog_cancel maps
        // to 4, while any id that is not listed reads back as 0.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_show_sync_code, 2);
        sViewsWithIds.put(R.id.tv_upload_Preset_dialog_copy, 3);
        sViewsWithIds.put(R.id.tv_upload_Preset_dialog_cancel, 4);
    }

    public DialogUploadPresetSuccessBindingImpl(Object bindingComponent, View root, TextView title,
            TextView syncCodeText, TextView copyButton) {
        // The title, code text and copy view are forwarded unchanged and in order.
        super(bindingComponent, root, title, syncCodeText, copyButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the lock on this instance is released.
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // The result is true for every id, and the value is not stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field change never leads to a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;
}
