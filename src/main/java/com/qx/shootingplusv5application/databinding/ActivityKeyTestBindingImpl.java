/*
 * Binds a key-test layout by resolving its views from the inflated tree. A static table maps 51
 * view ids to slots 2 through 52. The shared header include goes to slot 1 and the root
 * LinearLayout to slot 0. The private constructor casts those slots and hands them to the
 * superclass. The layout has no bound expressions of its own, so every rebind only forwards to the
 * included header binding, while mDirtyFlags, read and written under this binding's lock, tracks
 * pending work: invalidateAll and header change notices set bits, hasPendingBindings checks them
 * before asking the header, and executeBindings clears them and rebinds the header.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplusv5application.BR;

public class ActivityKeyTestBindingImpl extends ActivityKeyTestBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 53 slots: 0 for the root, 1 for the header include and 2 through 52 for the
        // views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(53);
        // Inside the root (slot 0), the layout_public_header include is assigned slot 1, so
        // mapBindings stores the header's binding there instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {com.qx.shootingplusv5application.R.layout.layout_public_header});
        // Each put pairs a view id with its slot. For example, R.id.iv_key_up goes to slot 3, so
        // bindings[3] is the ImageView handed to the superclass. Slots must stay distinct and
        // below 53 to fit the array mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rl, 2);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_up, 3);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_right, 4);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_down, 5);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_left, 6);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_lt, 7);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_lb, 8);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_rt, 9);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_rb, 10);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_bar_lt, 11);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.pro_bar_lt, 12);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_pro_bar_lt, 13);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_bar_rt, 14);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.pro_bar_rt, 15);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_pro_bar_rt, 16);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_y, 17);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_b, 18);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_a, 19);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_x, 20);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_roker_left, 21);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_rl_x, 22);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rl_x_left, 23);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rl_x_right, 24);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_rl_x, 25);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_rl_y, 26);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rl_y_left, 27);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rl_y_right, 28);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_rl_y, 29);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_select, 30);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_start, 31);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_m, 32);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.fl_m1, 33);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_m1, 34);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.fl_m2, 35);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_m2, 36);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.fl_m3, 37);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_m3, 38);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.fl_m4, 39);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_m4, 40);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_rocker_right, 41);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_rocker_right_xy, 42);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_rr_x, 43);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rr_x_left, 44);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rr_x_right, 45);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_rr_x, 46);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.ll_rr_y, 47);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rr_y_left, 48);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rr_y_right, 49);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_rr_y, 50);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_rocker_left, 51);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_key_rocker_right, 52);
    }

    public ActivityKeyTestBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the tree under root and returns a 53-entry array filled from the
        // include and id tables; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityKeyTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Changing
        // the id table or that parameter list without updating these casts hands over the wrong
        // view or throws ClassCastException.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[33]
            , (ConstraintLayout) bindings[35]
            , (ConstraintLayout) bindings[37]
            , (ConstraintLayout) bindings[39]
            , (ImageView) bindings[19]
            , (ImageView) bindings[18]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[34]
            , (ImageView) bindings[36]
            , (ImageView) bindings[38]
            , (ImageView) bindings[40]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[51]
            , (ImageView) bindings[52]
            , (ImageView) bindings[9]
            , (ImageView) bindings[30]
            , (ImageView) bindings[31]
            , (ImageView) bindings[3]
            , (ImageView) bindings[20]
            , (ImageView) bindings[17]
            , (ImageView) bindings[41]
            , (LinearLayout) bindings[42]
            , (ImageView) bindings[21]
            , (LayoutPublicHeaderBinding) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[32]
            , (ProgressBar) bindings[12]
            , (ProgressBar) bindings[15]
            , (RelativeLayout) bindings[2]
            , (ProgressBar) bindings[23]
            , (ProgressBar) bindings[24]
            , (ProgressBar) bindings[27]
            , (ProgressBar) bindings[28]
            , (ProgressBar) bindings[44]
            , (ProgressBar) bindings[45]
            , (ProgressBar) bindings[48]
            , (ProgressBar) bindings[49]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[25]
            , (TextView) bindings[29]
            , (TextView) bindings[46]
            , (TextView) bindings[50]
            );
        // Registers the header as contained in this binding. It must come before invalidateAll,
        // which calls into the header.
        setContainedBinding(this.header);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared after mapBindings has read it; setRootTag then attaches this
        // binding to root.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the header gets bound even if
        // nothing else changes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full rebind covers a pending header change;
                // for example, flags of 0x1 become 0x2.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty state, so it is invalidated separately before
        // requestRebind schedules executeBindings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; the header is asked only when none is
            // set.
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
        // This layout declares no variables, so nothing is stored, yet true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included header the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed header binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(LayoutPublicHeaderBinding headerBinding, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notice from the header sets 0x1 and returns true; other field ids
            // leave the flags untouched and return false.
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
            // Flags are cleared before the header runs, so a change reported during its rebind
            // sets a fresh bit that the next pass still sees.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, rebinding the included header is the whole pass.
        executeBindingsOn(header);
    }
    // dirty flags: 0x1L header binding changed, 0x2L full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
