/*
 * Binds the basic-usage-guide screen, where the included public header is the only bound part and
 * there are no variables. A whole-object header change sets bit 0x1, and invalidation sets bit
 * 0x2. Either bit only marks the binding pending. executeBindings clears the flags and rebinds the
 * header, and invalidation, pending checks and lifecycle owner are forwarded to the header as
 * well.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplusv5application.BR;

public class ActivityBasicUsageGuideBindingImpl extends ActivityBasicUsageGuideBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 hosts the header at 1, with the status-bar view at 2 and the
        // RecyclerView at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {com.qx.shootingplusv5application.R.layout.layout_public_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.status_bar_view, 2);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rv_list_preset_tutorial, 3);
    }

    public ActivityBasicUsageGuideBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBasicUsageGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are passed in the superclass order header, list, status bar, so 3 comes before
        // 2.
        super(bindingComponent, root
            , (com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The header is registered so its whole-object changes reach onFieldChange as local field
        // id 0.
        setContainedBinding(this.layoutPublicHeader);
        setRootTag(root);
        // Replaces the all-ones flags with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated along with this binding so both rebind on the next pass.
        layoutPublicHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending state is checked too, after this binding's own flags.
        if (layoutPublicHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the header's lifecycle-aware bindings tied to this screen.
        layoutPublicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutPart(((com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutPart(com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding ViewModelLayoutPart, int fieldId) {
        // Only BR._all sets bit 0x1; any narrower field id leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound here directly, so the flags are cleared and the header is rebound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutPublicHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPublicHeader
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
