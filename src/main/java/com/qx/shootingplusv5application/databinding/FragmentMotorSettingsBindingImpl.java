/*
 * A concrete binding for a layout with a single switch that tracks one dirty bit. invalidateAll
 * raises it and schedules a rebind, and executeBindings lowers it without writing to the switch.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import com.qx.shootingplusv5application.R;

public class FragmentMotorSettingsBindingImpl extends FragmentMotorSettingsBinding {
    /**
     * 0x1 means a rebind is pending and 0 means none is; reads and writes are synchronized on
     * this.
     */
    public long mDirtyFlags;
    /**
     * Holds the switch's layout id mapped to index 1; it is populated once at class load.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();
    static {
        viewIndexByIdMap.put(R.id.motor_switch, 1);
    }

    public FragmentMotorSettingsBindingImpl(Object _bindingComponent, View root, Switch motorSwitch) {
        super(_bindingComponent, root, motorSwitch);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
