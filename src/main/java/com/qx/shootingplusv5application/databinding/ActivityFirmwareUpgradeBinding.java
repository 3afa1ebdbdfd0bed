/*
 * Holds final references to the generic upgrade layout's views, set once in the constructor.
 * Unlike the numbered upgrade bindings, the header is named publicHeader and the ProgressButton
 * progressView, so code shared across these screens cannot use one field name for all of them.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.ui.view.ProgressButton;

/**
 * Base of the ActivityFirmwareUpgrade binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityFirmwareUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LayoutPublicHeaderBinding publicHeader;

  @NonNull
  public final ProgressButton progressView;

  @NonNull
  public final TextView tvFwUpdata;

  @NonNull
  public final TextView tvFwVersion;

  @NonNull
  public final TextView tvNew;

  public ActivityFirmwareUpgradeBinding(Object _bindingComponent, View _root,
      ConstraintLayout clContent,
      LayoutPublicHeaderBinding publicHeader,
      ProgressButton progressView,
      TextView tvFwUpdata,
      TextView tvFwVersion,
      TextView tvNew) {
    // One local observable field, as in the other bindings.
    super(_bindingComponent, _root, 1);
    this.clContent = clContent;
    this.publicHeader = publicHeader;
    this.progressView = progressView;
    this.tvFwUpdata = tvFwUpdata;
    this.tvFwVersion = tvFwVersion;
    this.tvNew = tvNew;
  }
}
