/*
 * Binds the firmware upgrade screen's layout to typed view references and forwards binding work to
 * its included public header. The constructor maps the inflated tree into eight slots (root at 0,
 * header at 1, six views at 2 to 7), hands them to the base class, then calls invalidateAll. Dirty
 * state lives in mDirtyFlags under this object's lock: a header change sets bit 0x1, a full
 * invalidation sets 0x2, and executeBindings clears both before rebinding the header.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplus.ui.view.ProgressButton;
import com.qx.shootingplusv5application.R;

public class ActivityFirmwareUpgradeBindingImpl extends ActivityFirmwareUpgradeBinding  {

    /**
     * Slot 0, the root, includes layout_public_header, and that include's binding lands in slot 1
     * of the eight-entry array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {R.layout.layout_public_header});
        // Maps each view id to its slot in the array that mapBindings fills; these slot numbers
        // must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.tv_fw_version, 4);
        sViewsWithIds.put(R.id.tv_fw_updata, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.tv_new, 7);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll then replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityFirmwareUpgradeBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[2]
            , (LayoutPublicHeaderBinding) bindings[1]
            , (ProgressButton) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        // Registers the header as a contained binding so its updates are driven through this
        // binding.
        setContainedBinding(publicHeader);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header too, so a full invalidation of the screen also rebinds the
        // included layout.
        publicHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the whole screen, even when this
        // binding's own flags are zero.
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
        // Passes the owner on so the header observes the same lifecycle.
        publicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePublicHeader((LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: with flags at 0x2 after invalidateAll, a whole-header change (field 0) before
     * bindings run makes them 0x3; any other field id leaves the flags alone and returns false.
     */
    private boolean onChangePublicHeader(LayoutPublicHeaderBinding header, int fieldId) {
        // field id 0 means the whole included binding changed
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
            // Flags are cleared under the lock before the header runs, so a change arriving during
            // that pass is kept for the next one rather than wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicHeader);
    }
}
