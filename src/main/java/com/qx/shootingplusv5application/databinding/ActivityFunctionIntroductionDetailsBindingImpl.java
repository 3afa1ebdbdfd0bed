/*
 * Supplies the details-screen binding logic around views handed in directly: the constructor only
 * forwards the header and three text views to the base class, without mapping a view tree, setting
 * tags or invalidating. mDirtyFlags starts at 0, so nothing is pending until invalidateAll (0x2)
 * or a header change (0x1) sets a bit under this object's lock. The header's own state is folded
 * in by hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplusv5application.R;

public class ActivityFunctionIntroductionDetailsBindingImpl extends ActivityFunctionIntroductionDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0 includes layout_public_header at slot 1, and four ids map to
        // slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"layout_public_header"},
                new int[]{1},
                new int[]{R.layout.layout_public_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_function_introduction_details_title, 2);
        sViewsWithIds.put(R.id.cl_function_introduction_details_content, 3);
        sViewsWithIds.put(R.id.tv_function_introduction_details_content, 4);
        sViewsWithIds.put(R.id.tv_function_introduction_details_time, 5);
    }

    /**
     * Defaults to 0, so nothing is pending right after construction.
     */
    public long mDirtyFlags;

    public ActivityFunctionIntroductionDetailsBindingImpl(Object bindingComponent
            , View root, LayoutPublicHeaderBinding publicHeader
            , TextView contentText, TextView timeText, TextView titleText) {
        // Argument order follows the base constructor: content, time, then title.
        super(bindingComponent, root, publicHeader, contentText, timeText, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well lets a full invalidation reach the included layout.
        publicHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header makes this binding report pending too.
        if (publicHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePublicHeader((LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 ORs in 0x1, so flags at 0 become 0x1 and hasPendingBindings turns true; other ids
     * change nothing and return false.
     */
    private boolean onChangePublicHeader(LayoutPublicHeaderBinding header, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clearing first and then running the header's bindings leaves any change made during the
        // header pass recorded.
        executeBindingsOn(publicHeader);
    }
}
