/*
 * Binds the connection-mode screen. The public constructor maps the root view tree into a six-slot
 * array, and the private one casts those slots into the base fields and the included header
 * binding, then schedules a full rebind. setClickHandler, or setVariable with id 2, stores the
 * handler, sets bit 0 and requests a rebind. executeBindings later takes and clears the flags
 * under the lock and attaches one shared listener to both mode rows. mDirtyFlags is only touched
 * inside synchronized(this), because the setters and the binding pass both read and write it.
 */
package com.qx.shootingplusv5application.databinding;

import app.callbacks.BackClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callback2.ConnectionModeRef;

import com.qx.shootingplusv5application.R;

public class ActivityConnectionModeBindingImpl extends ActivityConnectionModeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Binding for the included header at slot 3. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings each forward to it, so it follows this binding's
     * state.
     */
    @Nullable
    public final LayoutPublicHeaderBinding mboundView1;

    /**
     * Cached across passes: it is created once, and after that only its target is replaced when
     * the handler changes.
     */
    @Nullable
    public BackClickListener mClickHandlerOnClickBackAndroidViewViewOnClickListener;
    // bit 0: click handler changed, bit 1: full rebind
    public long mDirtyFlags = -1;

    static {
        // Six slots: 0 is the root LinearLayout, 1 and 2 the two mode rows, 3 the included header,
        // and 4 and 5 the two check images.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header include sits inside the view at slot 0, and its binding is placed in slot 3.
        sIncludes.setIncludes(0,
            new String[] {"layout_public_header"},
            new int[] {3},
            new int[] {R.layout.layout_public_header});
        // Views found by id rather than by binding tag, mapped from id to slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_direct_mode_check, 4);
        sViewsWithIds.put(R.id.iv_projection_mode_check, 5);
    }

    public ActivityConnectionModeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConnectionModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            // directModeLayout
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            // projectionModeLayout
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            // directModeCheck
            , (ImageView) bindings[4]
            // projectionModeCheck
            , (ImageView) bindings[5]
            );
        // mapBindings found these views by their binding tags; the tags are cleared now that the
        // references are held in fields.
        this.directModeLayout.setTag(null);
        this.projectionModeLayout.setTag(null);
        this.mboundView1 = (LayoutPublicHeaderBinding) bindings[3];
        // Registers the header as a child of this binding, so its rebinding is driven from here.
        setContainedBinding(this.mboundView1);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This must come after mboundView1 is assigned, because invalidateAll calls into it. It
        // also replaces the initial -1 with 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full rebind (bit 1) already covers a pending
                // handler change (bit 0).
                mDirtyFlags = 0x2L;
        }
        // Cascades the full invalidation into the header, so both bindings rebind on the next
        // pass.
        mboundView1.invalidateAll();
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the click handler's variable id, and the same id is passed to
        // notifyPropertyChanged. Any other id leaves state untouched and returns false.
        if (2 == variableId) {
            setClickHandler((ConnectionModeRef) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickHandler(@Nullable ConnectionModeRef ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0 is set before the rebind request, so the pass that follows sees the handler
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // No observable fields are registered, so every change report is ignored and never
                // marks the binding dirty.
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its lifecycle-aware bindings follow this screen.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerOnClickBackAndroidViewViewOnClickListener = null;
        ConnectionModeRef clickHandler = mClickHandler;

        // The 0x3 mask matches either a handler change (bit 0) or a full rebind (bit 1). For
        // example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the listener is
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the local listener stays null, and the block below then sets a
            // null listener on both rows.
            if (clickHandler != null) {
                if (mClickHandlerOnClickBackAndroidViewViewOnClickListener == null) {
                    mClickHandlerOnClickBackAndroidViewViewOnClickListener = new BackClickListener(13);
                }
                mClickHandlerOnClickBackAndroidViewViewOnClickListener.target = clickHandler;
                clickHandlerOnClickBackAndroidViewViewOnClickListener = mClickHandlerOnClickBackAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both rows share a single listener instance, which forwards clicks to the same
            // target.
            this.directModeLayout.setOnClickListener(clickHandlerOnClickBackAndroidViewViewOnClickListener);
            this.projectionModeLayout.setOnClickListener(clickHandlerOnClickBackAndroidViewViewOnClickListener);
        }
        // Runs the header's pending bindings after this binding's own updates.
        executeBindingsOn(mboundView1);
    }
}
