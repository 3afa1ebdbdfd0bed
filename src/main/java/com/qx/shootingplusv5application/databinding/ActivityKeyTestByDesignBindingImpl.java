/*
 * Binds a layout whose views are passed in already resolved and handed straight to the superclass.
 * Those views include a custom KeyTestHandleView, the LT and RT progress bars, the M1 to M4 key
 * images and the Q36 views. The slot tables place the header include at slot 1 and 25 view ids at
 * slots 2 through 26, out of 27 slots. Pending work lives in mDirtyFlags under this binding's
 * lock. invalidateAll and header change notices set bits, hasPendingBindings checks them and then
 * the header, and executeBindings clears them and rebinds the header, the only part with bindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplus.ui.view.KeyTestHandleView;
import com.qx.shootingplusv5application.BR;

public class ActivityKeyTestByDesignBindingImpl extends ActivityKeyTestByDesignBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: 0 for the root, 1 for the header include and 2 through 26 for the ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {com.qx.shootingplusv5application.R.layout.layout_public_header});
        // For example, R.id.key_test_handle_view maps to slot 3 and R.id.iv_q36_pro_down to slot
        // 26, the highest.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.cl_key_test_design, 2);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.key_test_handle_view, 3);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_bar_lt, 4);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.pro_bar_lt, 5);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_pro_bar_lt, 6);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_bar_rt, 7);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.pro_bar_rt, 8);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_pro_bar_rt, 9);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_m, 10);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.fl_m2, 11);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_m2, 12);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.fl_m4, 13);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_m4, 14);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.fl_m1, 15);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_m1, 16);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.fl_m3, 17);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_m3, 18);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_q36_joy, 19);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.icon_key_rocker_fl, 20);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_default_show_ball, 21);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_q36_pro_joy, 22);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_q36_pro_up, 23);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_q36_pro_left, 24);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_q36_pro_right, 25);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_q36_pro_down, 26);
    }

    /**
     * Takes every view directly rather than an array from mapBindings. The argument order must
     * match the superclass constructor exactly, or views land in the wrong fields.
     */
    public ActivityKeyTestByDesignBindingImpl(Object bindingComponent, View root, LinearLayout clKeyTestDesign,
            ConstraintLayout flM1, ConstraintLayout flM2, ConstraintLayout flM3, ConstraintLayout flM4,
            FrameLayout iconKeyRockerFl, ImageView ivDefaultShowBall, ImageView ivKeyM1, ImageView ivKeyM2,
            ImageView ivKeyM3, ImageView ivKeyM4, ImageView ivQ36ProDown, ImageView ivQ36ProLeft,
            ImageView ivQ36ProRight, ImageView ivQ36ProUp, KeyTestHandleView keyTestHandleView,
            LayoutPublicHeaderBinding header, LinearLayout llBarLt, LinearLayout llBarRt, LinearLayout llM,
            LinearLayout llQ36Joy, LinearLayout llQ36ProJoy, ProgressBar proBarLt, ProgressBar proBarRt,
            TextView tvProBarLt, TextView tvProBarRt) {
        super(bindingComponent, root, clKeyTestDesign, flM1, flM2, flM3, flM4, iconKeyRockerFl, ivDefaultShowBall,
                ivKeyM1, ivKeyM2, ivKeyM3, ivKeyM4, ivQ36ProDown, ivQ36ProLeft, ivQ36ProRight, ivQ36ProUp,
                keyTestHandleView, header, llBarLt, llBarRt, llM, llQ36Joy, llQ36ProJoy, proBarLt, proBarRt,
                tvProBarLt, tvProBarRt);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1, since a full rebind covers a header change, then
                // clears the header's own state as well.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True when any own bit is set; otherwise the answer is whatever the header reports.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; any id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header is given the same lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(LayoutPublicHeaderBinding headerBinding, int fieldId) {
        switch (fieldId) {
            // Only BR._all from the header sets 0x1 and returns true; any other field id leaves
            // the flags alone.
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
            // Cleared before rebinding the header, so a change reported meanwhile stays pending
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flags: 0x1L header binding changed, 0x2L full rebind requested
    public long mDirtyFlags;
}
