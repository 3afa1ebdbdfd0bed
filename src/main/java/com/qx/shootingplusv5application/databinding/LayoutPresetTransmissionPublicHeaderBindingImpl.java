/*
 * Concrete binding for the header whose abstract parent keeps ivBack and tvAllIn. It adds a table
 * of four view ids and a dirty flag word. invalidateAll marks the flag and requests a rebind, and
 * executeBindings clears the flag without writing to any view, since no variables are bound.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public class LayoutPresetTransmissionPublicHeaderBindingImpl extends LayoutPresetTransmissionPublicHeaderBinding {

    // view id -> slot in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.iv_back takes slot 2 and R.id.tv_all_in takes slot 4; slot 0 is not used.
        sViewsWithIds.put(R.id.preset_transmission_header_toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_all_in, 4);
    }

    public LayoutPresetTransmissionPublicHeaderBindingImpl(Object bindingComponent, View root, ImageView ivBack,
            TextView titleText) {
        // titleText is stored by the parent in its tvAllIn field, not in a title field.
        super(bindingComponent, root, ivBack, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A value of 1 is enough because hasPendingBindings only tests for nonzero.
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
        boolean variableSet = true;
        // Reports true for any variable id and keeps nothing.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings answers false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
