/*
 * Concrete public header binding built on a static table of five view ids and a single dirty flag
 * word that drives the rebind cycle. invalidateAll sets the flag and calls requestRebind,
 * hasPendingBindings reports a nonzero flag, and executeBindings resets it. No value is written
 * into any view.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.qx.shootingplusv5application.R;

public class LayoutPublicHeaderBindingImpl extends LayoutPublicHeaderBinding {

    // view id -> slot in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Five ids take slots 1 to 5; slot 0 is left out.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_right_save, 4);
        sViewsWithIds.put(R.id.public_header_line, 5);
    }

    public LayoutPublicHeaderBindingImpl(Object bindingComponent, View root, ImageView ivBack,
            View publicHeaderLine, TextView titleText, Toolbar toolbar) {
        // All four views pass straight to the parent, and this class keeps no extra view
        // references.
        super(bindingComponent, root, ivBack, publicHeaderLine, titleText, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The request is made outside the lock, after the flag is already visible as set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // invalidateAll stores 1, so from then on this returns true until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any variable id gives true, and the value is ignored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always declines to trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
