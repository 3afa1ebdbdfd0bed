/*
 * Keeps the preset download guide binding in step with its titleBar child binding. Views arrive
 * through the constructor, and the static tables only record slot numbers for the included header
 * and five views. State is one dirty-flag word: bit 0x1 is set when the header reports a change to
 * all its fields, and bit 0x2 is set by invalidateAll. executeBindings clears both bits and then
 * rebinds titleBar.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.BR;
import com.qx.shootingplusv5application.R;

public class ActivityPresetDownloadGuideBindingImpl extends ActivityPresetDownloadGuideBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Seven slots: the root at 0, the header include at 1, and the five ids below at 2 to 6.
        includedLayouts = new IncludedLayouts(7);
        // The header layout included in the root occupies slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_public_header"}, new int[]{1}, new int[]{R.layout.layout_public_header});
        viewIdMap = new SparseIntArray();
        // Status bar, fragment container, scroll view, divider and tutorial list map in order to
        // slots 2 through 6.
        viewIdMap.put(R.id.status_bar_view, 2);
        viewIdMap.put(R.id.fragment_container, 3);
        viewIdMap.put(R.id.nsv_tutorial, 4);
        viewIdMap.put(R.id.top_divide, 5);
        viewIdMap.put(R.id.rv_list_tutorial, 6);
    }

    /**
     * Defaults to zero; bit 0x1 is set by header changes and bit 0x2 by invalidateAll.
     */
    public long dirtyFlags;

    public ActivityPresetDownloadGuideBindingImpl(Object component, View root, ConstraintLayout constraintLayout,
                                                  NestedScrollView scrollView,
                                                  LayoutPublicHeaderBinding layoutPublicHeader,
                                                  RecyclerView recyclerView, View firstView, View secondView) {
        // All views and the header binding arrive already resolved and are passed straight to the
        // superclass.
        super(component, root, constraintLayout, scrollView, layoutPublicHeader, recyclerView, firstView, secondView);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The titleBar child follows the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        // Pending work in titleBar counts as pending for this binding as well.
        return titleBar.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; any other id falls through and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((LayoutPublicHeaderBinding) object, fieldId);
        }

        return false;
    }

    private boolean onChangeHeader(LayoutPublicHeaderBinding layoutPublicHeader, int fieldId) {
        // Only a change to every field, signalled by BR._all, marks this binding dirty; a
        // single-field change returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                // OR keeps a 0x2 bit already set by invalidateAll, so 0x2 | 0x1 gives 0x3.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from a header change is absorbed into this
            // full refresh.
            dirtyFlags = 0x2L;
        }

        titleBar.invalidateAll();

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // The flags are cleared without being read, so either bit leads to the same work:
        // rebinding titleBar.
        executeBindingsOn(titleBar);
    }
}
