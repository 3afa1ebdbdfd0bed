/*
 * Binds the bind sensor dialog to four id-mapped views with no variables, includes or observed
 * fields. Its only state is one dirty bit: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it while leaving both seek bars and
 * labels unchanged.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplusv5application.R;

public class DialogBindSensorViewBindingImpl extends DialogBindSensorViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 follow the root at 0, with each label placed just before its seek bar.
        // Every id here has a matching base-class field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usage_bind_sensor_vertical_tv, 1);
        sViewsWithIds.put(R.id.usage_bind_sensor_vertical_progress, 2);
        sViewsWithIds.put(R.id.usage_bind_sensor_speed_tv, 3);
        sViewsWithIds.put(R.id.usage_bind_sensor_speed_progress, 4);
    }

    public DialogBindSensorViewBindingImpl(Object bindingComponent, View root,
            CustomSeekBarAddSub usageBindSensorVerticalProgress, TextView usageBindSensorVerticalTv,
            CustomSeekBarAddSub usageBindSensorSpeedProgress, TextView usageBindSensorSpeedTv) {
        super(bindingComponent, root, usageBindSensorVerticalProgress, usageBindSensorVerticalTv,
                usageBindSensorSpeedProgress, usageBindSensorSpeedTv);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so this flag alone decides the answer.
            if (mDirtyFlags != 0) {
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
        // There are no observed fields, so no notification can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind; seek bar values come only from callers.
            mDirtyFlags = 0;
        }
    }
    // Bit 0: a full rebind was requested.
    public long mDirtyFlags;
}
