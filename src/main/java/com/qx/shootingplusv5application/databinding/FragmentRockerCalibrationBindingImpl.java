/*
 * Concrete rocker calibration binding with no data variables that hands its four views to the
 * parent and manages one dirty flag. The flag is 1 after invalidateAll and 0 after
 * executeBindings, so hasPendingBindings shows whether a rebind is still outstanding.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public class FragmentRockerCalibrationBindingImpl extends FragmentRockerCalibrationBinding  {

    /**
     * Slot numbers follow layout order, image 1, button 2, reminder 3, hint 4, which differs from
     * the constructor's parameter order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_bg, 1);
        sViewsWithIds.put(R.id.btn_rocker_calibration, 2);
        sViewsWithIds.put(R.id.tv_reminder, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
    }

    public FragmentRockerCalibrationBindingImpl(Object bindingComponent, View root, Button btnRockerCalibration,
            ImageView ivDeviceBg, TextView tvReminder, TextView tvHint) {
        super(bindingComponent, root, btnRockerCalibration, ivDeviceBg, tvReminder, tvHint);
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

    /**
     * No observable fields are registered, so no field change ever requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
