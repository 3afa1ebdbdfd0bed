/*
 * Wires both clickable layouts of the privacy policy screen to one shared click listener that
 * points at the current policy holder. setPolicy, or setVariable with id 2, stores the holder and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings reuses
 * or creates the listener, aims it at the holder and attaches it to both layouts, then rebinds the
 * included header. With a null holder, the layouts get a null listener.
 */
package com.qx.shootingplusv5application.databinding;

import app.callbacks.BackClickListener;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.callback2.PrivacyPolicyHolder;

import com.qx.shootingplusv5application.R;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding {
    public static final IncludedLayouts includedLayouts;

    static {
        includedLayouts = new IncludedLayouts(4);
        // Four slots: the root at 0, the two clickable layouts at 1 and 2, and the header include
        // at 3. The id map is null because no view here is looked up by id.
        includedLayouts.setIncludes(0, new String[]{"layout_public_header"}, new int[]{3}, new int[]{R.layout.layout_public_header});
    }

    public final LayoutPublicHeaderBinding layoutPublicHeader;
    /**
     * Created on first use and then kept, so later rebinds reuse one instance and only change its
     * target.
     */
    public BackClickListener policyClickHandler;
    public long dirtyFlags;

    public ActivityPrivacyPolicyBindingImpl(View root, DataBindingComponent component) {
        // Maps the inflated views into a four-element array before delegating to the private
        // constructor.
        this(component, root, mapBindings(component, root, 4, includedLayouts, null));
    }

    // Takes the views and included bindings mapped from the inflated layout
    private ActivityPrivacyPolicyBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 1 and 2 become the two clickable layouts held by the superclass.
        super(component, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2]);
        dirtyFlags = -1L;

        // Clears the tags on both layouts and on the root below, after which setRootTag records
        // this binding on the root.
        clickableLayoutA.setTag(null);
        clickableLayoutB.setTag(null);

        layoutPublicHeader = (LayoutPublicHeaderBinding) bindings[3];
        setContainedBinding(layoutPublicHeader);
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);

        // Sets flag 0x2, so the first execution handles the listeners even before any policy is
        // set.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPublicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setPolicy(PrivacyPolicyHolder policy) {
        // The holder is stored before the flag is raised, so the next execution reads the new
        // value.
        this.policy = policy;
        synchronized (this) {
            // Marks the policy bit; starting from 0, the word becomes 0x1, which executeBindings'
            // 0x3 mask catches.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 2 that setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        PrivacyPolicyHolder policy;
        // Stays null unless a non-null policy is present during this pass.
        BackClickListener listener = null;

        synchronized (this) {
            // Takes a snapshot and resets under the lock, so a setPolicy arriving mid-execution
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        policy = this.policy;

        // The 0x3 mask covers both the policy bit 0x1 and the full-invalidate bit 0x2; for
        // example, 0x2 & 0x3 = 0x2, which is non-zero, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            if (policy != null) {
                // The constant passed to the listener is fixed at creation; only the target
                // changes on later passes.
                if (null == this.policyClickHandler)
                    this.policyClickHandler = new BackClickListener(14);

                listener = this.policyClickHandler;
                // Retargets the cached listener on each pass so that clicks reach the latest
                // holder.
                listener.target = policy;
            }
        }

        // Both layouts share the one listener, so a null policy removes their click handling
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clickableLayoutA.setOnClickListener(listener);
            this.clickableLayoutB.setOnClickListener(listener);
        }

        // The header is rebound whichever bits were set.
        executeBindingsOn(layoutPublicHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        // Reports the header's pending state when this binding's own flag is clear.
        return layoutPublicHeader.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable handled; any other id returns false without touching state.
        if (2 == variableId) {
            setPolicy((PrivacyPolicyHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still falls inside executeBindings' 0x3
            // mask.
            dirtyFlags = 0x2L;
        }

        // Marks the header dirty as well, so one call refreshes both levels.
        layoutPublicHeader.invalidateAll();

        requestRebind();
    }
}
