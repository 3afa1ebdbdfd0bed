/*
 * Fills in the function introduction binding: the constructor maps a three-slot array (root
 * ConstraintLayout at 0, included all-read header at 1, RecyclerView at 2), wires the header as
 * contained and invalidates everything. mDirtyFlags, guarded by this object's lock, uses 0x2 for a
 * full invalidation and 0x1 for a header change. hasPendingBindings also consults the header, and
 * executeBindings clears the flags and then runs the header's bindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class ActivityFunctionIntroductionBindingImpl extends ActivityFunctionIntroductionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include is declared on slot 0, and its binding occupies slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"layout_all_read_public_header"},
                new int[]{1},
                new int[]{R.layout.layout_all_read_public_header});
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an id mapping; slot 2 must match the cast in the private
        // constructor.
        sViewsWithIds.put(R.id.rv_function_introduction, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityFunctionIntroductionBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFunctionIntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LayoutAllReadPublicHeaderBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // Makes the header a contained binding so its updates are driven through this one.
        setContainedBinding(allReadHeader);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the header rebinds in the same pass.
        allReadHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (allReadHeader.hasPendingBindings()) {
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
        // Keeps the header on the same lifecycle owner.
        allReadHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAllReadHeader((LayoutAllReadPublicHeaderBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-binding change (field id 0) marks this screen dirty; for example 0x2 | 0x1 =
     * 0x3 if it arrives before the first executeBindings. Other ids return false and leave the
     * flags untouched.
     */
    private boolean onChangeAllReadHeader(LayoutAllReadPublicHeaderBinding header, int fieldId) {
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
        // The header's bindings run after the flags are cleared, so a header change raised during
        // this call stays recorded.
        executeBindingsOn(allReadHeader);
    }
}
