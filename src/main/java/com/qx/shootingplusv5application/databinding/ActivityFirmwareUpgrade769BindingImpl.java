/*
 * Binds another firmware-upgrade screen, whose fields are declared on the base class. The public
 * constructor maps the root view into ten slots, and the private one passes seven of them to the
 * base class: the content layout, header, progress button and four text views. It then registers
 * the header as a child and schedules a full rebind. Only the header is bound: a header change
 * sets bit 0, invalidateAll sets bit 1, and executeBindings clears both and runs the header's
 * bindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplusv5application.R;

public class ActivityFirmwareUpgrade769BindingImpl extends ActivityFirmwareUpgrade769Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // bit 0: header changed, bit 1: full rebind
    public long mDirtyFlags = -1;

    static {
        // Ten slots: 0 is the root LinearLayout, 1 the included header, and 2 to 9 views located
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {R.layout.layout_public_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 2);
        // Slots 3 and 6 are mapped but not passed to any field.
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.tv_fw_version, 4);
        sViewsWithIds.put(R.id.tv_fw_updata, 5);
        sViewsWithIds.put(R.id.log, 6);
        sViewsWithIds.put(R.id.tv_fw_tips, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.tv_new, 9);
    }

    public ActivityFirmwareUpgrade769BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareUpgrade769BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's parameter order; slots 0, 3 and 6
        // are not passed.
        super(bindingComponent, root,
            // clContent
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            // layoutPublicHeader
            , (LayoutPublicHeaderBinding) bindings[1]
            // progress
            , (com.qx.shootingplus.ui.view.ProgressButton) bindings[8]
            // tvFwTips
            , (android.widget.TextView) bindings[7]
            // tvFwUpdata
            , (android.widget.TextView) bindings[5]
            // tvFwVersion
            , (android.widget.TextView) bindings[4]
            // tvNew
            , (android.widget.TextView) bindings[9]
            );
        // Registers the header as a child, so its rebinding is driven from this binding.
        setContainedBinding(this.layoutPublicHeader);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This comes after the base constructor has set the header, because invalidateAll calls
        // into it; the initial -1 becomes 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment: a full rebind replaces any pending header bit.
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
        // Pending work in the header counts as pending here.
        if (layoutPublicHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; any id is reported as set.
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
                // Local field 0 is the header; any other id returns false.
                return onChangeLayoutPublicHeader((LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPublicHeader(LayoutPublicHeaderBinding LayoutPublicHeader, int fieldId) {
        // Only field id 0 sets bit 0 and returns true. For example, fieldId 4 returns false and
        // leaves the flags unchanged.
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
            // The flags are cleared without being read, because nothing else is bound.
            mDirtyFlags = 0;
        }
        // Cascades the pass into the header binding.
        executeBindingsOn(layoutPublicHeader);
    }
}
