/*
 * Binds the device-info screen. It maps the root view into three slots, hands the RecyclerView and
 * the header binding to the base class, and schedules a full rebind. Nothing of its own is bound
 * here: executeBindings only clears the flags and runs the header's bindings. When the header
 * reports a change as local field 0 with field id 0, bit 0 is set, so hasPendingBindings reports
 * work until the next pass.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplusv5application.R;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // bit 0: header changed, bit 1: full rebind
    public long mDirtyFlags = -1;

    static {
        // Three slots: 0 is the root ConstraintLayout, 1 the included header and 2 the
        // RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {R.layout.layout_public_header});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is located by id, not by binding tag.
        sViewsWithIds.put(R.id.rv_device_info, 2);
    }

    public ActivityDeviceInfoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
            // recyclerView
            (androidx.recyclerview.widget.RecyclerView) bindings[2]
            // layoutPublicHeader
            , (LayoutPublicHeaderBinding) bindings[1]
            , bindingComponent
            );
        // Registers the header as a child, so its rebinding is driven from this binding.
        setContainedBinding(this.layoutPublicHeader);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This comes after the header field is set, because invalidateAll calls into it; the
        // initial -1 becomes 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        if (layoutPublicHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; any id is reported as set without anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutPublicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header; any other id falls through to false.
                return onChangeLayoutPublicHeader((LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPublicHeader(LayoutPublicHeaderBinding LayoutPublicHeader, int fieldId) {
        // Only field id 0 sets bit 0 and returns true to ask for a rebind. For example, fieldId 3
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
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
            // The flags are cleared without being read, since nothing bound here depends on them.
            mDirtyFlags = 0;
        }
        // Cascades the pass into the header binding.
        executeBindingsOn(layoutPublicHeader);
    }
}
