/*
 * Binds a layout of the included public header and a RecyclerView. The caller passes both in, and
 * the superclass stores them as includeTitle and rvModeSwitch. mDirtyFlags, guarded by this
 * binding's lock, records header changes and full rebinds. includeTitle's own pending state is
 * consulted and rebound alongside, since it is the only part with bindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.BR;

public class ActivityModeSwitchSettingBindingImpl extends ActivityModeSwitchSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the root, 1 for the header include and 2 for the RecyclerView id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {com.qx.shootingplusv5application.R.layout.layout_public_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rv_mode_switch_setting, 2);
    }

    public ActivityModeSwitchSettingBindingImpl(View root, RecyclerView rvModeSwitchSetting,
            LayoutPublicHeaderBinding header, Object bindingComponent) {
        // Argument order follows the base constructor: root, RecyclerView, header, then the
        // binding component last.
        super(root, rvModeSwitchSetting, header, bindingComponent);
    }

    /**
     * Bit 0x2 is a full rebind and also invalidates the includeTitle.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is absorbed; for example, 0x1 becomes
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when no own bit is set.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; any id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base declares one local field, so 0 is the only id handled, and it routes header
        // notices to onChangeHeader.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(LayoutPublicHeaderBinding headerBinding, int fieldId) {
        switch (fieldId) {
            // BR._all sets 0x1 and reports the change; other field ids are ignored and return
            // false.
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
            // Flags are reset before includeTitle rebinds, so notices during that pass remain
            // pending for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flags: 0x1L header binding changed, 0x2L full rebind requested
    public long mDirtyFlags;
}
