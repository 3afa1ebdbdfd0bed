/*
 * Binds the about-app screen's views, including an included public header, to an AboutAppRef view
 * model. The binding wires one shared click listener onto three link text views. Setting the view
 * model, invalidating, or a full change in the header each raises a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and
 * reattaches the listener only when the view-model or invalidate-all bit is set. It always
 * finishes by running the header's own bindings. setLifecycleOwner and invalidateAll are passed on
 * to the header so both bindings stay in step.
 */
package com.qx.shootingplusv5application.databinding;

import app.callback2.AboutAppRef;
import app.callbacks.BackClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplusv5application.BR;

public class ActivityAboutAppBindingImpl extends ActivityAboutAppBinding {

    /**
     * Thirteen slots match the array size given to mapBindings. Slot 0, the root layout, hosts the
     * included header, whose binding object is placed at index 4.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {4},
            new int[] {com.qx.shootingplusv5application.R.layout.layout_public_header});
        // Maps view ids to array indices 5 to 12. The constructor passes only some of these
        // indices to the superclass, so the rest are looked up but not kept.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.cl_about_app_header, 5);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.iv_about_app_launcher, 6);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_about_app_version, 7);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.view_line, 8);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rv_about_app, 9);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.cl_privacy_policy, 10);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_company, 11);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.tv_copyright, 12);
    }
    // cached click listener, created on first bind
    @Nullable
    public BackClickListener mClickHandler1;

    public ActivityAboutAppBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills a 13-entry array, indexed as sIncludes and
        // sViewsWithIds describe, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAboutAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Registering the header as a contained binding is what lets its changes reach
        // onFieldChange as local field id 0.
        setContainedBinding(this.layoutPublicHeader);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The three link views carried binding tags used during mapping; clearing them leaves
        // their tag slots free once mapping is done.
        this.tvThirdLink.setTag(null);
        this.tvFirstLink.setTag(null);
        this.tvSecondLink.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is requested; it also
        // replaces the all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, since bit 0x4 alone forces
                // the listener branch in executeBindings.
                mDirtyFlags = 0x4L;
        }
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
        // The header's pending state is checked outside this object's lock, so a header with work
        // pending also counts as pending here.
        if (layoutPublicHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the view model variable
        if (2 == variableId) {
            setViewModel((AboutAppRef) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AboutAppRef ViewModel) {
        // The field is stored before the dirty bit is raised, so a rebind triggered by this call
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 2 matches the variable id accepted in setVariable, so observers of this binding see
        // the view-model change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same owner, so any lifecycle-bound observers in it follow
        // this screen.
        layoutPublicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutPart(((com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutPart(com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding ViewModelLayoutPart, int fieldId) {
        // Only a whole-object change marks bit 0x1. Any specific field id returns false, which
        // leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change made during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutAppRef viewModel = mViewModel;
        BackClickListener viewModelClick$BackAnonymousAboutAppBackPresenterClickandroidViewViewBackListener = null;

        // Mask 0x6 covers the view-model bit 0x2 and the invalidate bit 0x4. For example, a
        // header-only change gives flags 0x1 and 0x1 & 0x6 = 0, so the listeners are left alone
        // and only the header rebinds.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            viewModelClick$BackAnonymousAboutAppBackPresenterClickandroidViewViewBackListener = mClickHandler1;
            if (viewModelClick$BackAnonymousAboutAppBackPresenterClickandroidViewViewBackListener == null) {
                // The listener is created once and cached in mClickHandler1. Later passes only
                // retarget it, so the views keep the same listener object.
                viewModelClick$BackAnonymousAboutAppBackPresenterClickandroidViewViewBackListener = new BackClickListener(11);
                mClickHandler1 = viewModelClick$BackAnonymousAboutAppBackPresenterClickandroidViewViewBackListener;
            }
            viewModelClick$BackAnonymousAboutAppBackPresenterClickandroidViewViewBackListener.target = viewModel;
        }
        // This branch also runs when viewModel is null, in which case the local stays null and the
        // three views lose their click listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvThirdLink.setOnClickListener(viewModelClick$BackAnonymousAboutAppBackPresenterClickandroidViewViewBackListener);
            this.tvFirstLink.setOnClickListener(viewModelClick$BackAnonymousAboutAppBackPresenterClickandroidViewViewBackListener);
            this.tvSecondLink.setOnClickListener(viewModelClick$BackAnonymousAboutAppBackPresenterClickandroidViewViewBackListener);
        }
        // The header is rebound on every pass, whatever bits were set.
        executeBindingsOn(layoutPublicHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPublicHeader
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
