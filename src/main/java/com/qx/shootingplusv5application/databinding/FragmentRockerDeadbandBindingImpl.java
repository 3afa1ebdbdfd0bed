/*
 * Binding implementation for the rocker dead band layout: a handle view plus left and right
 * joystick panels, each with a mid and an lr seek bar and matching text views. It passes ten view
 * references up to the abstract parent and keeps no variables. Its only state is a dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads, each inside
 * synchronized(this).
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplus.ui.view.HandleView;
import com.qx.shootingplusv5application.R;

public class FragmentRockerDeadbandBindingImpl extends FragmentRockerDeadbandBinding  {

    /**
     * Eleven ids take slots 1 to 11; ll_right_joystick has a slot but no constructor parameter.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.joy_handleView, 1);
        sViewsWithIds.put(R.id.ll_left_joystick_death_zone_setup, 2);
        sViewsWithIds.put(R.id.seekbar_left_joystick_mid, 3);
        sViewsWithIds.put(R.id.tv_left_joystick_mid_dz, 4);
        sViewsWithIds.put(R.id.seekbar_left_joystick_lr, 5);
        sViewsWithIds.put(R.id.tv_left_joystick_lr_dz, 6);
        sViewsWithIds.put(R.id.ll_right_joystick, 7);
        sViewsWithIds.put(R.id.seekbar_right_joystick_mid, 8);
        sViewsWithIds.put(R.id.tv_right_joystick_mid_dz, 9);
        sViewsWithIds.put(R.id.seekbar_right_joystick_lr, 10);
        sViewsWithIds.put(R.id.tv_right_joystick_lr_dz, 11);
    }

    /**
     * Parameters list each side's lr seek bar before its mid one, while the slot map puts mid
     * first (left mid 3, left lr 5). Match arguments to views by parameter name, not by slot
     * order.
     */
    public FragmentRockerDeadbandBindingImpl(Object bindingComponent, View root, HandleView joyHandleView,
            LinearLayout llLeftJoystickDeathZoneSetup, CustomSeekBarAddSub seekbarLeftJoystickLr,
            CustomSeekBarAddSub seekbarLeftJoystickMid, CustomSeekBarAddSub seekbarRightJoystickLr,
            CustomSeekBarAddSub seekbarRightJoystickMid, TextView tvLeftJoystickLrDz, TextView tvLeftJoystickMidDz,
            TextView tvRightJoystickLrDz, TextView tvRightJoystickMidDz) {
        super(bindingComponent, root, joyHandleView, llLeftJoystickDeathZoneSetup, seekbarLeftJoystickLr,
                seekbarLeftJoystickMid, seekbarRightJoystickLr, seekbarRightJoystickMid, tvLeftJoystickLrDz,
                tvLeftJoystickMidDz, tvRightJoystickLrDz, tvRightJoystickMidDz);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears every bit at once; nothing else is bound, so no view is updated before the reset.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
