/*
 * Holds the permission guide dialog's views, each stored once: a guide image, a LinearLayout named
 * llError, title and tip texts, and cancel and confirm TextViews.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the DialogPermissionGuide binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class DialogPermissionGuideBinding extends ViewDataBinding {
  /**
   * The cancel and confirm controls are TextView, not Button, and four of the six arguments share
   * that type, so their order matters.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  public DialogPermissionGuideBinding(Object _bindingComponent, View _root,
      TextView cancelButton,
      TextView confirmButton,
      ImageView guideImage,
      LinearLayout llError,
      TextView tipText,
      TextView titleText) {
    // Zero local field slots, since no header binding is held.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.guideImage = guideImage;
    this.llError = llError;
    this.tipText = tipText;
    this.titleText = titleText;
  }
}
