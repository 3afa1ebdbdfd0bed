/*
 * Concrete help-guide binding that gets its RelativeLayout from the caller instead of mapping the
 * view tree itself. Its dirty-flag long is set to 1 by invalidateAll, reported by
 * hasPendingBindings while nonzero and reset by executeBindings, all under the instance lock.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.qx.shootingplusv5application.R;

public class DialogModelHelpGuideBindingImpl extends DialogModelHelpGuideBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_guide, 1);
        sViewsWithIds.put(R.id.iv_guide_content, 2);
        sViewsWithIds.put(R.id.tv_model_help_content, 3);
        sViewsWithIds.put(R.id.tv_model_help_know, 4);
        sViewsWithIds.put(R.id.tv_help, 5);
        sViewsWithIds.put(R.id.iv_finger, 6);
    }

    /**
     * Starts at 0 because the constructor neither sets it nor calls invalidateAll, so no rebind is
     * pending until invalidateAll runs.
     */
    public long mDirtyFlags;

    public DialogModelHelpGuideBindingImpl(Object bindingComponent, View root, RelativeLayout guideLayout) {
        super(bindingComponent, root, guideLayout);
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so clearing the flags is the whole rebind.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
