/*
 * Binds a layout that holds several Q-named panels, gear images and texts, a RecyclerView, a tips
 * text, a help text and a finish text. The caller passes all of these in, and they are forwarded
 * to the superclass. The slot table assigns the header include to slot 1 and 16 view ids to slots
 * 2 through 17. Rebinding centres on the included binding includeTitle: invalidateAll and its
 * change notices set bits in mDirtyFlags under this binding's lock, hasPendingBindings consults
 * the flags and then includeTitle, and executeBindings clears the flags and rebinds includeTitle.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.BR;

public class ActivityModeSettingsBindingImpl extends ActivityModeSettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 for the root, 1 for the header and 2 through 17 for the ids below; for
        // example, R.id.recycler_view sits at 14 and R.id.tv_finish at 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {com.qx.shootingplusv5application.R.layout.layout_public_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.view_q42, 2);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.view_q38, 3);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.q38_mode_x_gear_iv, 4);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.q38_mode_s_gear_iv, 5);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.q38_mode_s_gear_tv, 6);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.q38_mode_v_gear_iv, 7);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.view_q133, 8);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.mode_x_gear_iv, 9);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.mode_s_gear_iv, 10);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.mode_s_gear_tv, 11);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.mode_v_gear_iv, 12);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.view_q312, 13);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.recycler_view, 14);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_tips, 15);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_mode_setting_help, 16);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_finish, 17);
    }

    /**
     * Receives the views directly rather than through mapBindings and forwards them in the
     * superclass's parameter order.
     */
    public ActivityModeSettingsBindingImpl(Object bindingComponent, View root, LinearLayout rootLayout,
            ImageView modeSGearIv, TextView modeSGearTv, ImageView modeVGearIv, ImageView modeXGearIv,
            LayoutPublicHeaderBinding header, RecyclerView recyclerView, TextView tvFinish,
            TextView tvModeSettingHelp, LinearLayout viewQ133, LinearLayout viewQ312, LinearLayout viewQ38,
            ConstraintLayout viewQ42) {
        super(bindingComponent, root, rootLayout, modeSGearIv, modeSGearTv, modeVGearIv, modeXGearIv, header,
                recyclerView, tvFinish, tvModeSettingHelp, viewQ133, viewQ312, viewQ38, viewQ42);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1, since the full rebind includes the header.
                mDirtyFlags = 0x2L;
        }
        // includeTitle keeps its own dirty state, so it is invalidated too before the rebind is
        // scheduled.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit means pending work; includeTitle is asked only when none is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; true is returned for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // includeTitle receives the same lifecycle owner as this binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the includeTitle.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(LayoutPublicHeaderBinding headerBinding, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks includeTitle as changed through 0x1 and returns true; other ids
            // leave the flags untouched.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before includeTitle rebinds, so a notice arriving during that pass sets a
            // bit that survives to the next.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flags: 0x1L header binding changed, 0x2L full rebind requested
    public long mDirtyFlags;
}
