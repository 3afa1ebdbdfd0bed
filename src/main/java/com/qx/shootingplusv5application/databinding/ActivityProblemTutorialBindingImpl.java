/*
 * Binds the problem-tutorial screen, with a bitmask that setters and header callbacks raise and
 * executeBindings consumes. setData stores the holder, sets bit 1 and asks for a rebind.
 * executeBindings then takes and clears the mask under the lock, points one shared listener at the
 * current holder, sets it on both tab layouts and runs the header's bindings. invalidateAll and
 * setLifecycleOwner are also forwarded to the header, which keeps its own state.
 */
package com.qx.shootingplusv5application.databinding;

import app.callbacks.BackClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

import app.listeners.ProblemTutorialActivityHolder;

public class ActivityProblemTutorialBindingImpl extends ActivityProblemTutorialBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the header at 3 and the id-mapped views at 4 through 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_all_read_public_header"},
            new int[] {3},
            new int[] {R.layout.layout_all_read_public_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_parent, 4);
        sViewsWithIds.put(R.id.iv_use_tutorial_tab_icon, 5);
        sViewsWithIds.put(R.id.tv_use_tutorial_tab_title, 6);
        sViewsWithIds.put(R.id.iv_use_problem_tab_icon, 7);
        sViewsWithIds.put(R.id.tv_use_problem_tab_title, 8);
        sViewsWithIds.put(R.id.rv_tutorial_problem, 9);
    }
    // shared click listener for both tab layouts, created on first bind
    public BackClickListener mAndroidViewViewOnClickListener;

    public ActivityProblemTutorialBindingImpl(Object bindingComponent, View root, ConstraintLayout firstLayout,
            ConstraintLayout secondLayout, ImageView firstIcon, ImageView secondIcon,
            LayoutAllReadPublicHeaderBinding header, RecyclerView list, TextView firstTitle, TextView secondTitle) {
        super(bindingComponent, root, firstLayout, secondLayout, firstIcon, secondIcon, header, list, firstTitle,
                secondTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 2 alone means rebind everything. Because executeBindings
                // tests 0x6, a mask of 0x4 still gives 0x4 & 0x6 = 0x4, so the tab listeners are
                // reattached.
                mDirtyFlags = 0x4L;
        }
        layoutAllReadHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work is not held in this mask, so the header is asked separately.
        if (layoutAllReadHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted and routed to setData; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setData((ProblemTutorialActivityHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setData(ProblemTutorialActivityHolder Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAllReadHeader((LayoutAllReadPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAllReadHeader(LayoutAllReadPublicHeaderBinding LayoutAllReadHeader, int fieldId) {
        // Only header field 0 raises bit 0 and returns true; other fields ask for no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        layoutAllReadHeader.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so changes that arrive mid-bind set fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProblemTutorialActivityHolder data = mData;
        BackClickListener dataPresenterBackAndroidViewViewOnClickListener = null;

        // 0x6 matches the data bit 0x2 or the full-rebind bit 0x4, so a header-only mask of 0x1
        // skips this step. A null holder leaves the listener null, which clears the click handling
        // on both tabs.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // Created once and reused; each pass only retargets it at the current holder.
                    dataPresenterBackAndroidViewViewOnClickListener = ((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new BackClickListener(15)) : mAndroidViewViewOnClickListener);
                    dataPresenterBackAndroidViewViewOnClickListener.target = data;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.topLayout.setOnClickListener(dataPresenterBackAndroidViewViewOnClickListener);
            this.bottomLayout.setOnClickListener(dataPresenterBackAndroidViewViewOnClickListener);
        }
        // Runs on every pass, so the header binds even when no local bit was set.
        executeBindingsOn(layoutAllReadHeader);
    }
    // bit 0: header changed, bit 1: data changed, bit 2: rebind everything
    public long mDirtyFlags;
}
