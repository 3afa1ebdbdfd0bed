/*
 * Binds the adapter screen, whose only bound content is the included public header; it has no
 * variables of its own. Header changes set bit 0x1, and invalidation sets bit 0x2. Either bit only
 * makes this binding pending, and executeBindings clears the flags and runs the header's bindings.
 * invalidateAll and setLifecycleOwner are forwarded to the header so the two bindings stay in
 * step.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplusv5application.BR;

public class ActivityAdapterBindingImpl extends ActivityAdapterBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in total: the root at 0 hosts the header at 1, with the tab layout at 2 and
        // the pager at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {com.qx.shootingplusv5application.R.layout.layout_public_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.adapter_info_tab_layout, 2);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.adapter_view_pager, 3);
    }

    public ActivityAdapterBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The four-entry array from mapBindings is unpacked by the private constructor in the
        // index order set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // The header must be registered as a contained binding so its whole-object changes arrive
        // at onFieldChange under local id 0.
        setContainedBinding(this.titleBar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after all fields are set; it replaces the all-ones initial flags with the single
        // invalidate bit 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well makes sure both bindings rebind together.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding too.
        if (titleBar.hasPendingBindings()) {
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
        // Passing the owner down keeps the header's lifecycle-aware bindings tied to the same
        // owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        // Only BR._all marks this binding dirty; finer-grained header field changes return false.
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
        // No bound expressions live here, so the flags are simply cleared before the header is
        // rebound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPublicHeader
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
