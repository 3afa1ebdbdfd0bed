/*
 * Keeps final, direct references to the mode-settings screen's views, all set once by the
 * constructor. The header is held as its own binding object and the gear list as a RecyclerView.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the ActivityModeSettings binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityModeSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivPGear;

  @NonNull
  public final TextView tvPGear;

  @NonNull
  public final ImageView ivVGear;

  @NonNull
  public final ImageView ivXGear;

  /**
   * Receives the constructor's header argument. Code that reads the header must use includeTitle,
   * because this class has no field named header.
   */
  @NonNull
  public final LayoutPublicHeaderBinding includeTitle;

  @NonNull
  public final RecyclerView rvGear;

  @NonNull
  public final TextView tvFinish;

  /**
   * Declared as a TextView despite its prefix and filled from the tvModeSettingHelp argument, so
   * treat it as text, not as an ImageView.
   */
  @NonNull
  public final TextView ivHelp;

  @NonNull
  public final LinearLayout viewQ133;

  @NonNull
  public final LinearLayout viewQ312;

  @NonNull
  public final LinearLayout viewQ38;

  @NonNull
  public final ConstraintLayout viewQ42;

  /**
   * Position decides which field each argument lands in. The header and tvModeSettingHelp
   * parameters are named differently from the fields they fill, so edit this list by order, not by
   * name.
   */
  public ActivityModeSettingsBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout,
      ImageView ivPGear,
      TextView tvPGear,
      ImageView ivVGear,
      ImageView ivXGear,
      LayoutPublicHeaderBinding header,
      RecyclerView rvGear,
      TextView tvFinish,
      TextView tvModeSettingHelp,
      LinearLayout viewQ133,
      LinearLayout viewQ312,
      LinearLayout viewQ38,
      ConstraintLayout viewQ42) {
    // Passes one local field slot, matching the other bindings here that carry a header binding.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.ivPGear = ivPGear;
    this.tvPGear = tvPGear;
    this.ivVGear = ivVGear;
    this.ivXGear = ivXGear;
    this.includeTitle = header;
    this.rvGear = rvGear;
    this.tvFinish = tvFinish;
    this.ivHelp = tvModeSettingHelp;
    this.viewQ133 = viewQ133;
    this.viewQ312 = viewQ312;
    this.viewQ38 = viewQ38;
    this.viewQ42 = viewQ42;
  }
}
