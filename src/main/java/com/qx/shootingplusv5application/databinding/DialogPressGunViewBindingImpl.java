/*
 * Connects a dialog layout's views to the data binding framework and records whether a rebind is
 * pending. A static table gives each layout view id a binding index. A single dirty-flag word
 * holds the pending state: invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reads it, each while holding the lock on this instance. No variable or
 * observable field feeds the views, so setVariable and onFieldChange never touch the flag.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplusv5application.R;

public class DialogPressGunViewBindingImpl extends DialogPressGunViewBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes run 1 through 18 with no gaps, and none is 0. SparseIntArray.get returns 0 for
        // an id that was never put, so get(R.id.ll_turbo_mode) gives 9 while an unlisted id gives
        // 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_press_gun_tips, 1);
        sViewsWithIds.put(R.id.ll_gun_down_key_setup, 2);
        sViewsWithIds.put(R.id.aim_key_cycle, 3);
        sViewsWithIds.put(R.id.aim_key_cycle_progress, 4);
        sViewsWithIds.put(R.id.aim_key_amplitude, 5);
        sViewsWithIds.put(R.id.aim_key_amplitude_progress, 6);
        sViewsWithIds.put(R.id.fire_mode_long_click, 7);
        sViewsWithIds.put(R.id.fire_mode_turbo, 8);
        sViewsWithIds.put(R.id.ll_turbo_mode, 9);
        sViewsWithIds.put(R.id.aim_key_turbo_speed, 10);
        sViewsWithIds.put(R.id.aim_key_turbo_speed_progress, 11);
        sViewsWithIds.put(R.id.ll_bind_sensor, 12);
        sViewsWithIds.put(R.id.usage_bind_sensor_vertical_tv, 13);
        sViewsWithIds.put(R.id.usage_bind_sensor_vertical_progress, 14);
        sViewsWithIds.put(R.id.usage_bind_sensor_speed_tv, 15);
        sViewsWithIds.put(R.id.usage_bind_sensor_speed_progress, 16);
        sViewsWithIds.put(R.id.ll_aim_key_view_joystick, 17);
        sViewsWithIds.put(R.id.aim_key_view_joystick, 18);
    }

    public DialogPressGunViewBindingImpl(Object bindingComponent, View root, TextView aimKeyAmplitude,
            CustomSeekBarAddSub aimKeyAmplitudeProgress, TextView aimKeyCycle, CustomSeekBarAddSub aimKeyCycleProgress,
            TextView aimKeyTurboSpeed, CustomSeekBarAddSub aimKeyTurboSpeedProgress, TextView aimKeyViewJoystick,
            CheckBox fireModeLongClick, CheckBox fireModeTurbo, LinearLayout firstOptionLayout,
            LinearLayout secondOptionLayout, LinearLayout thirdOptionLayout, TextView tvPressGunTips,
            CustomSeekBarAddSub usageBindSensorSpeedProgress, TextView usageBindSensorSpeedTv,
            CustomSeekBarAddSub usageBindSensorVerticalProgress, TextView usageBindSensorVerticalTv) {
        // Every argument goes to the superclass unchanged and in the order received, and this
        // class keeps no view references of its own.
        super(bindingComponent, root, aimKeyAmplitude, aimKeyAmplitudeProgress, aimKeyCycle, aimKeyCycleProgress,
                aimKeyTurboSpeed, aimKeyTurboSpeedProgress, aimKeyViewJoystick, fireModeLongClick, fireModeTurbo,
                firstOptionLayout, secondOptionLayout, thirdOptionLayout, tvPressGunTips, usageBindSensorSpeedProgress,
                usageBindSensorSpeedTv, usageBindSensorVerticalProgress, usageBindSensorVerticalTv);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Writing 1 overwrites any earlier value, so after this call hasPendingBindings
                // answers true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Runs after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // The id and value are discarded, so every call returns true.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means an observed field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done here.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;
}
