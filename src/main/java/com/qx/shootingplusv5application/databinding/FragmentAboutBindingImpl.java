/*
 * Binds the four views through the base constructor and tracks pending work with one dirty bit.
 * invalidateAll sets the bit and asks the base class to schedule a rebind. executeBindings only
 * resets the bit, because there are no variables whose values would flow into the views.
 * hasPendingBindings is true from invalidateAll until the next executeBindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {
    /**
     * Set to 0x1 by invalidateAll and reset to 0 by executeBindings; each access is synchronized
     * on this.
     */
    public long mDirtyFlags;
    /**
     * Maps each of four layout view ids to an index from 1 to 4; it is built once by the static
     * initializer.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();
    static {
        viewIndexByIdMap.put(R.id.cl_about_header, 1);
        viewIndexByIdMap.put(R.id.iv_about_header, 2);
        viewIndexByIdMap.put(R.id.recycler_view, 3);
        viewIndexByIdMap.put(R.id.tv_phone_msg, 4);
    }

    public FragmentAboutBindingImpl(Object _bindingComponent, View root, ConstraintLayout clAboutHeader, ImageView ivAboutHeader, RecyclerView recyclerView, TextView tvPhoneMsg) {
        super(_bindingComponent, root, clAboutHeader, ivAboutHeader, recyclerView, tvPhoneMsg);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind means the scheduled pass, and
                // hasPendingBindings in the meantime, both see work pending.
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
        return true;
    }

    @Override
    public final void executeBindings() {
        // The lock keeps this reset from interleaving with a concurrent invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
