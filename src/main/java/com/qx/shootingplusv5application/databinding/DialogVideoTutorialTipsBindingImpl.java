/*
 * Binds five TextViews of a dialog layout. A static table maps five layout ids to indexes 1 to 5,
 * and one dirty flag records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, all under the instance lock.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public class DialogVideoTutorialTipsBindingImpl extends DialogVideoTutorialTipsBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.tv_video_tutorial gets 3 and R.id.btn_confirm gets 5, and an id that
        // was never put looks up as 0.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.tv_video_tutorial, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    public DialogVideoTutorialTipsBindingImpl(Object bindingComponent, View root, TextView btnCancel,
            TextView btnConfirm, TextView tvMessage, TextView tvTitle, TextView tvVideoTutorial) {
        // The five TextViews reach the superclass in the order received: btnCancel, btnConfirm,
        // tvMessage, tvTitle, tvVideoTutorial.
        super(bindingComponent, root, btnCancel, btnConfirm, tvMessage, tvTitle, tvVideoTutorial);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag becomes exactly 1, whatever bits it held before.
                mDirtyFlags = 0x1L;
        }
        // Runs after the synchronized block, so the rebind request is made without holding the
        // lock.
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
            // Neither argument is kept, and true is returned for any input.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means observed fields never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole body, so no view is updated.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;
}
