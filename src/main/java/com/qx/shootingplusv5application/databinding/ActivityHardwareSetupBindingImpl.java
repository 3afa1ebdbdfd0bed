/*
 * Gives the hardware setup binding its dirty-flag handling around views passed straight into the
 * constructor, which forwards them without mapping, tagging or invalidating. mDirtyFlags starts at
 * 0 and changes only under this object's lock: invalidateAll sets 0x2 and cascades to the header,
 * a whole-header change ORs in 0x1, and executeBindings clears it before running the header's
 * bindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class ActivityHardwareSetupBindingImpl extends ActivityHardwareSetupBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0 includes layout_public_header at 1, the RecyclerView sits at 2
        // and the fragment container at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_public_header"},
                new int[]{1},
                new int[]{R.layout.layout_public_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    /**
     * Starts at 0, so no bindings are pending until something sets a bit.
     */
    public long mDirtyFlags;

    public ActivityHardwareSetupBindingImpl(Object bindingComponent, View root, FrameLayout fragmentContainer
            , LayoutPublicHeaderBinding publicHeader, RecyclerView recyclerView) {
        // Argument order must match the base constructor: container, header, then list.
        super(bindingComponent, root, fragmentContainer, publicHeader, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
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
        // A header with pending work keeps this binding pending even when its own flags are zero.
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
        // The header follows the same lifecycle owner.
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
     * With flags at 0x2 after invalidateAll, a field-0 change makes them 0x3; other ids return
     * false.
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
        // Flags are cleared before the header runs, so changes it raises meanwhile stay recorded.
        executeBindingsOn(publicHeader);
    }
}
