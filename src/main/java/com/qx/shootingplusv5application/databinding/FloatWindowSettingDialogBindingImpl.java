/*
 * A concrete binding for the dialog layout that tracks one dirty bit. invalidateAll sets the bit
 * and schedules a rebind, hasPendingBindings reports whether it is set, and executeBindings clears
 * it without writing to any widget. No binding variables exist, so a rebind has no values to push
 * into the three widgets taken from the constructor.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public class FloatWindowSettingDialogBindingImpl extends FloatWindowSettingDialogBinding {
    /**
     * Bit 0x1 means a full rebind is pending and 0 means the views are current; every read and
     * write happens under this object's monitor.
     */
    public long mDirtyFlags;
    /**
     * A static lookup from layout view id to view index, filled once at class load: five ids map
     * to indices 1 through 5.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();
    static {
        viewIndexByIdMap.put(R.id.icon, 1);
        viewIndexByIdMap.put(R.id.tv_title, 2);
        viewIndexByIdMap.put(R.id.tv_float_window_status, 3);
        viewIndexByIdMap.put(R.id.float_window_switch, 4);
        viewIndexByIdMap.put(R.id.btn_sure, 5);
    }

    public FloatWindowSettingDialogBindingImpl(Object _bindingComponent, View root, Button btnSure, Switch floatWindowSwitch, TextView tvFloatWindowStatus) {
        super(_bindingComponent, root, btnSure, floatWindowSwitch, tvFloatWindowStatus);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because the single bit already
                // stands for "rebind everything".
                mDirtyFlags = 0x1L;
        }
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
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, so hasPendingBindings turns false right
            // after.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
