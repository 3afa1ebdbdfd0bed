/*
 * Binds a layout of nine id-mapped views: a container, three text views, a button, a radio group
 * and three radio buttons. There are no variables, includes or observed fields. The one dirty bit
 * is set by invalidateAll and cleared by executeBindings, which has no expressions to evaluate.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class ComkeyMotorTypeSetupLayoutBindingImpl extends ComkeyMotorTypeSetupLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0, so the nine ids fill slots 1 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_com_key_type_setup, 1);
        sViewsWithIds.put(R.id.tv_motor_type_title, 2);
        sViewsWithIds.put(R.id.tv_com_key_motor_type, 3);
        sViewsWithIds.put(R.id.tv_key_position, 4);
        sViewsWithIds.put(R.id.btn_finish_motor_type, 5);
        sViewsWithIds.put(R.id.my_radio_group_motor_type, 6);
        sViewsWithIds.put(R.id.rb_motor_off, 7);
        sViewsWithIds.put(R.id.rb_motor_type_down_go, 8);
        sViewsWithIds.put(R.id.rb_motor_type_down_go_up_stop, 9);
    }

    public ComkeyMotorTypeSetupLayoutBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. Because executeBindings only clears the flag, the views
        // themselves are left unchanged.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // With no includes, pending work means only this binding's own flag.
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
        // There are no observed fields, so no notification can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // Bit 0: a full rebind was requested.
    public long mDirtyFlags;
}
