/*
 * Binds a layout that holds a RecyclerView, a right-hand TextView and an included header binding,
 * and keeps the header in step with this binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then forward to the
 * header. onFieldChange turns header notifications into bits in mDirtyFlags. No expressions are
 * evaluated here, so a rebind only clears the flags and lets the header run its own pending
 * bindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class ActivityUploadPresetBindingImpl extends ActivityUploadPresetBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included header at 1, and the two id-mapped views at 2
        // and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) includes one layout, identified by that tag and bound into slot 1 from
        // the header layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_preset_transmission_public_header"},
            new int[] {1},
            new int[] {R.layout.layout_preset_transmission_public_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_upload_preset, 2);
        sViewsWithIds.put(R.id.tv_right_upload_preset, 3);
    }

    public ActivityUploadPresetBindingImpl(View root, TextView textView, ConstraintLayout constraintLayout,
            RecyclerView recyclerView, LayoutPresetTransmissionPublicHeaderBinding presetPublicHeader,
            Object bindingComponent) {
        super(root, textView, constraintLayout, recyclerView, presetPublicHeader, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending header bit, because a full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        presetPublicHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (presetPublicHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        presetPublicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included header, the only observed field.
                return onChangePresetPublicHeader((com.qx.shootingplusv5application.databinding.LayoutPresetTransmissionPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresetPublicHeader(com.qx.shootingplusv5application.databinding.LayoutPresetTransmissionPublicHeaderBinding PresetPublicHeader, int fieldId) {
        // Only fieldId 0 sets bit 0 and reports a change; any other id returns false and leaves
        // the flags untouched.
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
            // The flags are cleared before the header is forwarded, so a change flagged while the
            // header binds sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(presetPublicHeader);
    }
    // Bit 0: the included header changed; bit 1: a full rebind was requested.
    public long mDirtyFlags;
}
