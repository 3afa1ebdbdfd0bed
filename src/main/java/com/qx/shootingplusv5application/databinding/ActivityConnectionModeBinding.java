/*
 * Abstract binding for a screen with two selectable rows, each a ConstraintLayout paired with an
 * ImageView, plus a ConnectionModeRef click handler. A subclass passes the four view references
 * through the constructor and implements setClickHandler, which stores the handler in
 * mClickHandler for its binding pass to read.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callback2.ConnectionModeRef;

public abstract class ActivityConnectionModeBinding extends ViewDataBinding {

    /**
     * Read by the subclass's executeBindings; null means both rows end up with no click listener.
     */
    public ConnectionModeRef mClickHandler;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout directModeLayout;
    @NonNull
    public final ImageView directModeCheck;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout projectionModeLayout;
    @NonNull
    public final ImageView projectionModeCheck;

    public ActivityConnectionModeBinding(Object _bindingComponent, View _root,
        androidx.constraintlayout.widget.ConstraintLayout directModeLayout,
        androidx.constraintlayout.widget.ConstraintLayout projectionModeLayout,
        ImageView directModeCheck,
        ImageView projectionModeCheck) {
        // The 0 is the count of observable local fields, so no field-change listeners are
        // registered for this binding.
        super(_bindingComponent, _root, 0);
        this.directModeLayout = directModeLayout;
        this.projectionModeLayout = projectionModeLayout;
        this.directModeCheck = directModeCheck;
        this.projectionModeCheck = projectionModeCheck;
    }

    public abstract void setClickHandler(@Nullable ConnectionModeRef clickHandler);
}
