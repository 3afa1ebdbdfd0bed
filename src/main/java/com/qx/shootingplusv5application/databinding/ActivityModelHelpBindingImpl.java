/*
 * Implements the model help binding with a single dirty flag and no variables. invalidateAll sets
 * the flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set. A rebind updates no view, because the three views arrive already
 * resolved through the constructor.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class ActivityModelHelpBindingImpl extends ActivityModelHelpBinding {

    /**
     * Maps six layout view ids to binding slot indices 1 to 6; for example, R.id.web_model_help
     * maps to slot 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_model_help_tool_bar, 1);
        sViewsWithIds.put(R.id.mode_help_tool_bar, 2);
        sViewsWithIds.put(R.id.iv_model_help_back, 3);
        sViewsWithIds.put(R.id.tv_main_top_title, 4);
        sViewsWithIds.put(R.id.rv_model_help_title, 5);
        sViewsWithIds.put(R.id.web_model_help, 6);
    }

    /**
     * Starts at zero, so a fresh instance reports no pending work until invalidateAll sets bit
     * 0x1. It is read and written only under the instance lock.
     */
    public long mDirtyFlags;

    public ActivityModelHelpBindingImpl(Object _bindingComponent, View _root, ImageView imageBack,
                                        RecyclerView ModelTitleRecycler, WebView ModelWeb) {
        super(_bindingComponent, _root, imageBack, ModelTitleRecycler, ModelWeb);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing anything, so callers get true for every id.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value is enough for hasPendingBindings to return true until the next
            // execution.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flag to 0 and so ends the pending state.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because this layout has no bound expressions to apply.
            mDirtyFlags = 0L;
        }
    }
}
