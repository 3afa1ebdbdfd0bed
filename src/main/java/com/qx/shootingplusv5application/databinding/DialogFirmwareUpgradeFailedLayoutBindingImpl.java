/*
 * Binds the firmware-upgrade-failure dialog. mapBindings resolves six ids plus the root into a
 * 7-slot array. Three of those views are passed to the base class, and the title, message and
 * open-tutorials text views stay in slots only. The private constructor then tags the root and
 * schedules the first rebind.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class DialogFirmwareUpgradeFailedLayoutBindingImpl extends DialogFirmwareUpgradeFailedLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 6 in layout order: title 1, message 2, open-tutorials 3, list 4,
        // cancel 5, confirm 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_firmware_update_failed_title, 1);
        sViewsWithIds.put(R.id.tv_firmware_upgrade_failed_message, 2);
        sViewsWithIds.put(R.id.tv_firmware_upgrade_failed_open_tutorials, 3);
        sViewsWithIds.put(R.id.rv_tutorial_by_type, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    public DialogFirmwareUpgradeFailedLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 slots means 6 mapped ids plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * The base class receives slots 5, 6 and 4. btn_cancel and btn_confirm are cast to TextView,
     * so those ids must be text views in this layout.
     */
    private DialogFirmwareUpgradeFailedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flags go from all ones (set by the initializer) to 0x1, keeping a rebind pending
        // until executeBindings clears them to 0.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
