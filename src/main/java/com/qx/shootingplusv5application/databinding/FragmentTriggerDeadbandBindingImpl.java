/*
 * Binding implementation for the trigger dead band layout. It covers progress bars and text views
 * for the lt and rt bars, min and max seek bars with value labels for each trigger, and a
 * TriggerBgFrameLayout. Sixteen views go to the abstract parent unchanged, and no variables or
 * observable fields are bound. A single dirty flag, used under the instance lock, records whether
 * invalidateAll has asked for a rebind that executeBindings has not yet run.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qx.shootingplus.ui.view.TriggerBgFrameLayout;
import com.qx.shootingplusv5application.R;

public class FragmentTriggerDeadbandBindingImpl extends FragmentTriggerDeadbandBinding  {

    /**
     * Eighteen ids fill slots 1 to 18 in layout order; ll_lt and ll_rt have slots but no
     * constructor parameters.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_analog_pro, 1);
        sViewsWithIds.put(R.id.ll_bar_lt, 2);
        sViewsWithIds.put(R.id.pro_bar_lt, 3);
        sViewsWithIds.put(R.id.tv_pro_bar_lt, 4);
        sViewsWithIds.put(R.id.ll_bar_rt, 5);
        sViewsWithIds.put(R.id.pro_bar_rt, 6);
        sViewsWithIds.put(R.id.tv_pro_bar_rt, 7);
        sViewsWithIds.put(R.id.trigger_progress, 8);
        sViewsWithIds.put(R.id.ll_lt, 9);
        sViewsWithIds.put(R.id.tv_lt_min_value, 10);
        sViewsWithIds.put(R.id.seekbar_lt_min, 11);
        sViewsWithIds.put(R.id.seekbar_lt_max, 12);
        sViewsWithIds.put(R.id.tv_lt_max_value, 13);
        sViewsWithIds.put(R.id.ll_rt, 14);
        sViewsWithIds.put(R.id.tv_rt_min_value, 15);
        sViewsWithIds.put(R.id.seekbar_rt_min, 16);
        sViewsWithIds.put(R.id.seekbar_rt_max, 17);
        sViewsWithIds.put(R.id.tv_rt_max_value, 18);
    }

    /**
     * Parameters are grouped by widget type with max before min, so their order differs from the
     * slot map, where for example seekbar_lt_min is 11 and seekbar_lt_max is 12.
     */
    public FragmentTriggerDeadbandBindingImpl(Object bindingComponent, View root, LinearLayout llAnalogPro,
            LinearLayout llBarLt, LinearLayout llBarRt, ProgressBar proBarLt, ProgressBar proBarRt,
            SeekBar seekbarLtMax, SeekBar seekbarLtMin, SeekBar seekbarRtMax, SeekBar seekbarRtMin,
            TriggerBgFrameLayout triggerProgress, TextView tvProBarLt, TextView tvProBarRt, TextView tvLtMaxValue,
            TextView tvLtMinValue, TextView tvRtMaxValue, TextView tvRtMinValue) {
        super(bindingComponent, root, llAnalogPro, llBarLt, llBarRt, proBarLt, proBarRt, seekbarLtMax, seekbarLtMin,
                seekbarRtMax, seekbarRtMin, triggerProgress, tvProBarLt, tvProBarRt, tvLtMaxValue, tvLtMinValue,
                tvRtMaxValue, tvRtMinValue);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the value 1 is set here; any nonzero value makes hasPendingBindings return
                // true.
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
