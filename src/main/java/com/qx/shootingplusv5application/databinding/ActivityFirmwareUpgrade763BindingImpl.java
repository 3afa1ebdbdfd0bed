/*
 * Binds the firmware-upgrade screen, whose fields are declared on the base class. The constructor
 * forwards fifteen ready-made arguments, text views, layouts, a ProgressButton and the header
 * binding, to that base class. Its only bound content is the inherited layoutPublicHeader.
 * invalidateAll sets bit 1 and cascades to it, a header change sets bit 0, and executeBindings
 * clears the flags and runs the header's bindings. mDirtyFlags starts at 0, so hasPendingBindings
 * depends on the header until a bit is set.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplus.ui.view.ProgressButton;
import com.qx.shootingplusv5application.R;

public class ActivityFirmwareUpgrade763BindingImpl extends ActivityFirmwareUpgrade763Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // bit 0: header changed, bit 1: full rebind
    public long mDirtyFlags;

    static {
        // Sixteen slots: 0 is the root, 1 the included header, and 2 to 15 views located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The header include sits inside the view at slot 0 and is placed in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {R.layout.layout_public_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_update_info, 2);
        sViewsWithIds.put(R.id.ll_update_info_sp, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tv_fw_version, 5);
        sViewsWithIds.put(R.id.tv_fw_updata, 6);
        sViewsWithIds.put(R.id.ll_gp, 7);
        sViewsWithIds.put(R.id.tv_version_tip, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.device_fw_version, 10);
        sViewsWithIds.put(R.id.device_fw_rom_version, 11);
        sViewsWithIds.put(R.id.downloaded_fw_version, 12);
        sViewsWithIds.put(R.id.downloaded_fw_rom_version, 13);
        sViewsWithIds.put(R.id.progress, 14);
        sViewsWithIds.put(R.id.tv_new, 15);
    }

    /**
     * Each argument is passed to the base constructor in the same position; no lookup is done
     * here.
     */
    public ActivityFirmwareUpgrade763BindingImpl(Object bindingComponent, View root, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, LayoutPublicHeaderBinding header,
            LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
            ProgressButton progressButton, TextView fifthText, TextView sixthText, TextView seventhText) {
        super(bindingComponent, root, firstText, secondText, thirdText, fourthText, header, firstLayout,
                secondLayout, thirdLayout, fourthLayout, progressButton, fifthText, sixthText, seventhText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment: a full rebind replaces any pending header bit.
                mDirtyFlags = 0x2L;
        }
        // layoutPublicHeader is inherited and must already be set by the base constructor, because
        // it is dereferenced here.
        layoutPublicHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (layoutPublicHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; any id is reported as set without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares this screen's lifecycle owner.
        this.layoutPublicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header; any other id returns false.
                return onChangeLayoutPublicHeader((LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPublicHeader(LayoutPublicHeaderBinding LayoutPublicHeader, int fieldId) {
        // Only field id 0 sets bit 0 and returns true to request a rebind. For example, fieldId 2
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because nothing else is bound.
            mDirtyFlags = 0;
        }
        // Cascades the pass into the header binding.
        executeBindingsOn(layoutPublicHeader);
    }
}
