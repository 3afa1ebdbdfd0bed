/*
 * Ties the preset transfer binding to its commonHeaderBar child. The static tables assign slot
 * numbers to the header include and seven views, while the real views come in through the
 * constructor. One dirty-flag word gets bit 0x1 when the header reports an all-fields change and
 * 0x2 from invalidateAll. Executing clears both bits and then rebinds the header.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplusv5application.BR;
import com.qx.shootingplusv5application.R;

public class ActivityPresetTransmissionBindingImpl extends ActivityPresetTransmissionBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Nine slots: the root at 0, the header at 1 and the seven ids below at 2 to 8.
        includedLayouts = new IncludedLayouts(9);
        // The public header included in the root becomes the binding in slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_public_header"}, new int[]{1}, new int[]{R.layout.layout_public_header});
        viewIdMap = new SparseIntArray();
        // Title, then upload background, icon and label, then download background, icon and label,
        // in slots 2 to 8.
        viewIdMap.put(R.id.tv_preset_transmission_title, 2);
        viewIdMap.put(R.id.iv_upload_preset_bg, 3);
        viewIdMap.put(R.id.iv_upload_preset, 4);
        viewIdMap.put(R.id.tv_upload_preset, 5);
        viewIdMap.put(R.id.iv_download_preset_bg, 6);
        viewIdMap.put(R.id.iv_download_preset, 7);
        viewIdMap.put(R.id.tv_download_preset, 8);
    }

    /**
     * Zero until a header change or invalidateAll sets a bit.
     */
    public long dirtyFlags;

    public ActivityPresetTransmissionBindingImpl(Object component, View root,
                                                 ConstraintLayout constraint_root,
                                                 ImageView upload_preset_bg,
                                                 ImageView download_preset_bg,
                                                 LayoutPublicHeaderBinding layoutPublicHeader) {
        // Forwards the ready-made views and header binding to the superclass unchanged.
        super(component, root, constraint_root, upload_preset_bg, download_preset_bg, layoutPublicHeader);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        commonHeaderBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        // This binding reports pending work if either its flag or the header has some.
        return commonHeaderBar.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and holds the header binding; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((LayoutPublicHeaderBinding) object, fieldId);
        }

        return false;
    }

    private boolean onChangeHeader(LayoutPublicHeaderBinding layoutPublicHeader, int fieldId) {
        // Reacts only to BR._all, meaning all header fields changed; narrower changes are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                // The OR merges with existing bits; for example, 0x2 becomes 0x3 rather than being
                // lost.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the word with 0x2, so an earlier 0x1 is folded into the full refresh.
            dirtyFlags = 0x2L;
        }

        // Invalidates the header too, so both levels rebind on the next pass.
        commonHeaderBar.invalidateAll();

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // Clears the flags without inspecting them, then always rebinds the header.
        executeBindingsOn(commonHeaderBar);
    }
}
