/*
 * Binds the download-preset screen. It takes views that have already been found and forwards them
 * to the base class. Its methods follow the same flag protocol as the other header-only bindings:
 * invalidateAll sets bit 1 and cascades to the header, and a header change sets bit 0.
 * executeBindings clears the flags and runs only the header's bindings. mDirtyFlags starts at 0,
 * so hasPendingBindings depends on the header until invalidateAll or a header change sets a bit.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class ActivityDownloadPresetBindingImpl extends ActivityDownloadPresetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // bit 0: header changed, bit 1: full rebind
    public long mDirtyFlags;

    static {
        // Five slots: 0 is the root, 1 the included header, and 2 to 4 views located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_preset_transmission_public_header"},
            new int[] {1},
            new int[] {R.layout.layout_preset_transmission_public_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_download_preset, 2);
        sViewsWithIds.put(R.id.tv_download_preset_psw, 3);
        sViewsWithIds.put(R.id.tv_right_download_preset, 4);
    }

    /**
     * Forwards the given views to the base constructor unchanged; no view lookup happens here.
     */
    public ActivityDownloadPresetBindingImpl(View root, TextView pswText, ConstraintLayout containerLayout,
            RecyclerView recyclerView, LayoutPresetTransmissionPublicHeaderBinding layoutPresetTransmissionPublicHeader,
            Object bindingComponent) {
        super(root, pswText, containerLayout, recyclerView, layoutPresetTransmissionPublicHeader, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment: a full rebind replaces any pending header bit.
                mDirtyFlags = 0x2L;
        }
        // The header must already be set by the base constructor, because it is dereferenced here.
        layoutPresetTransmissionPublicHeader.invalidateAll();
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
        if (layoutPresetTransmissionPublicHeader.hasPendingBindings()) {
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
        this.layoutPresetTransmissionPublicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header; any other id returns false.
                return onChangeLayoutPresetTransmissionPublicHeader((LayoutPresetTransmissionPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPresetTransmissionPublicHeader(LayoutPresetTransmissionPublicHeaderBinding LayoutPresetTransmissionPublicHeader, int fieldId) {
        // Only field id 0 sets bit 0 and requests a rebind; other field ids leave the flags
        // unchanged.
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
        executeBindingsOn(layoutPresetTransmissionPublicHeader);
    }
}
