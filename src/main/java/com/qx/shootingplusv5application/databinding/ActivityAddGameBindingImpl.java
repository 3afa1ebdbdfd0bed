/*
 * Binds the add-game screen, where the included public header is the only bound part and there are
 * no variables. A whole-object header change sets bit 0x1, and invalidation sets bit 0x2. Both
 * bits just mark the binding pending until executeBindings clears them and rebinds the header.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all include the header, so the two
 * bindings stay in step.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplusv5application.BR;

public class ActivityAddGameBindingImpl extends ActivityAddGameBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 hosts the header at 1, and the RecyclerView sits at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {com.qx.shootingplusv5application.R.layout.layout_public_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rv_add_game, 2);
    }

    public ActivityAddGameBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order here follows the superclass constructor's own order: root, list,
        // header, then component.
        super(root, (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding) bindings[1]
            , bindingComponent);
        // Contained registration routes header changes into onFieldChange as local field id 0.
        setContainedBinding(this.layoutPublicHeader);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, setting the flags to 0x2 and asking for the first
        // rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment clears any pending header bit, since a full rebind covers it anyway.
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
        // A header with pending bindings makes this binding report pending as well.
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
        // The header shares this binding's lifecycle owner.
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
        // Only BR._all sets bit 0x1; specific field ids are reported as unhandled.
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
            // With no expressions of its own, executing just clears the flags before delegating to
            // the header.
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
