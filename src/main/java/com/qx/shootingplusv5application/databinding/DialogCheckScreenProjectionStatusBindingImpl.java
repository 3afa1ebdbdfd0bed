/*
 * Binds a screen-projection status dialog that has no data variables. The constructor forwards two
 * buttons, a content layout, a tutorial RecyclerView and two text views to the base class, in that
 * order. The dirty-flag methods follow the same pattern as the other dialog bindings:
 * invalidateAll marks the binding dirty, and executeBindings clears it.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class DialogCheckScreenProjectionStatusBindingImpl extends DialogCheckScreenProjectionStatusBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven ids take slots 1 to 7. The title text, the two buttons and the list each get a
        // slot, whether or not they are among the views handed to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_revise_preset_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_check_screen_projection_content, 3);
        sViewsWithIds.put(R.id.tv_check_screen_projection_tutorial_tips, 4);
        sViewsWithIds.put(R.id.rv_open_screen_projection_tutorial, 5);
        sViewsWithIds.put(R.id.btn_cancel_screen_projection, 6);
        sViewsWithIds.put(R.id.btn_confirm_screen_projection, 7);
    }

    /**
     * The parameter order (cancel, confirm, layout, list, content text, tips text) must match the
     * base constructor's order, since arguments are passed by position.
     */
    public DialogCheckScreenProjectionStatusBindingImpl(Object bindingComponent, View root, Button cancelButton,
            Button confirmButton, ConstraintLayout contentLayout, RecyclerView tutorialList, TextView contentText,
            TextView tutorialTipsText) {
        super(bindingComponent, root, cancelButton, confirmButton, contentLayout, tutorialList, contentText,
                tutorialTipsText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. The field starts at 0 here, so this
     * returns false until invalidateAll runs.
     */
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
