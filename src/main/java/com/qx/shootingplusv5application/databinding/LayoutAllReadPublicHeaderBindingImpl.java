/*
 * Concrete binding for the header layout. It inherits the four view fields from its base and adds
 * a single dirty bit in mDirtyFlags. invalidateAll sets the bit and requests a rebind,
 * hasPendingBindings reports it and executeBindings clears it without changing any view.
 * setVariable accepts anything, and onFieldChange never asks for a rebind.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.qx.shootingplusv5application.R;

public class LayoutAllReadPublicHeaderBindingImpl extends LayoutAllReadPublicHeaderBinding {

    /**
     * Five view ids map to the ints 1 through 5 in put order, and the table is filled once in the
     * static initializer.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // The back arrow gets a slot but no field in the base class; the toolbar's holder takes it.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        // The all-read icon is the base class's ivBack field.
        sViewsWithIds.put(R.id.iv_all_read, 4);
        sViewsWithIds.put(R.id.public_header_line, 5);
    }

    public LayoutAllReadPublicHeaderBindingImpl(Object bindingComponent, View root, ImageView ivBack,
            View publicHeaderLine, TextView title, Toolbar toolbar) {
        // Passes the four views straight through to the base constructor, which stores them in its
        // final fields; the local field count forwarded to ViewDataBinding is 0.
        super(bindingComponent, root, ivBack, publicHeaderLine, title, toolbar);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
