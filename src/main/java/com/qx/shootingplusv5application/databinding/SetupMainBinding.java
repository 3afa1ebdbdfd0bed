/*
 * Gives the setup layout's five views as public final fields. The constructor sets them once from
 * views a subclass has already found, so code reaches them without a lookup. firstView and
 * secondView are typed only as View, so using either as a specific widget needs a cast.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the SetupMain binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class SetupMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final RelativeLayout relativeLayout;

  public SetupMainBinding(Object _bindingComponent, View _root,
      LinearLayout linearLayout,
      FrameLayout frameLayout,
      View firstView,
      View secondView,
      RelativeLayout relativeLayout) {
    // The 0 is the count of observable local fields the base class tracks, so no field here
    // schedules a rebind.
    super(_bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.relativeLayout = relativeLayout;
  }
}
