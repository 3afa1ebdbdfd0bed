/*
 * Ties a dialog layout's sections, icons and texts to the data binding framework. The constructor
 * forwards twelve views, along with the root, to the superclass, and a static table gives nineteen
 * layout ids the indexes 1 to 19. invalidateAll sets the dirty flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all while locked on this instance.
 * setVariable and onFieldChange leave the flag untouched.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplusv5application.R;

public class DialogTestUploadPresetBindingImpl extends DialogTestUploadPresetBinding {

    // view id -> binding index
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Entries are grouped by section, with each cl_ container followed by its own ids. For
        // example, cl_common_preset_type is 6, iv_common_preset_type is 7 and
        // tv_common_preset_type is 8, and the two closing TextViews take 18 and 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_device, 1);
        sViewsWithIds.put(R.id.tv_device_name_title, 2);
        sViewsWithIds.put(R.id.tv_device_name, 3);
        sViewsWithIds.put(R.id.cl_preset_type, 4);
        sViewsWithIds.put(R.id.tv_preset_type, 5);
        sViewsWithIds.put(R.id.cl_common_preset_type, 6);
        sViewsWithIds.put(R.id.iv_common_preset_type, 7);
        sViewsWithIds.put(R.id.tv_common_preset_type, 8);
        sViewsWithIds.put(R.id.cl_special_preset_type, 9);
        sViewsWithIds.put(R.id.iv_special_preset_type, 10);
        sViewsWithIds.put(R.id.tv_special_preset_type, 11);
        sViewsWithIds.put(R.id.cl_phone_resolution, 12);
        sViewsWithIds.put(R.id.tv_phone_resolution_title, 13);
        sViewsWithIds.put(R.id.tv_phone_resolution_content, 14);
        sViewsWithIds.put(R.id.cl_game_name, 15);
        sViewsWithIds.put(R.id.tv_game_name_title, 16);
        sViewsWithIds.put(R.id.tv_game_name_content, 17);
        sViewsWithIds.put(R.id.tv_test_upload_preset_sure, 18);
        sViewsWithIds.put(R.id.tv_test_upload_preset_cancel, 19);
    }

    public DialogTestUploadPresetBindingImpl(Object bindingComponent, View root, ConstraintLayout firstSection,
            ConstraintLayout secondSection, ConstraintLayout thirdSection, ConstraintLayout fourthSection,
            ImageView commonPresetTypeIcon, ImageView specialPresetTypeIcon, LinearLayout rootLayout,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        // Arguments pass through unchanged in this order: four ConstraintLayouts, two ImageViews,
        // the LinearLayout, then five TextViews.
        super(bindingComponent, root, firstSection, secondSection, thirdSection, fourthSection, commonPresetTypeIcon,
                specialPresetTypeIcon, rootLayout, firstText, secondText, thirdText, fourthText, fifthText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 discards any earlier value.
                mDirtyFlags = 0x1L;
        }
        // The request is made after the lock is released, so the framework's scheduling runs
        // unlocked.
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
            // Both arguments are dropped, and the return value is true on every call.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false keeps field changes from marking this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Once this clears the flag, pending work stays reported as none until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;
}
