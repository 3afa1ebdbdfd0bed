/*
 * Keeps final references to the 763 upgrade layout's views, set once in the constructor; there is
 * no setViewModel. Its progressButton is the app's ProgressButton, so callers reach setProgress,
 * setIsTouch and setOnValueClickListener directly.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.ui.view.ProgressButton;

/**
 * Base of the ActivityFirmwareUpgrade763 binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityFirmwareUpgrade763Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubVersion;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * The included header's own binding, not a view.
   */
  @NonNull
  public final LayoutPublicHeaderBinding layoutPublicHeader;

  /**
   * The four LinearLayouts and the ordinal-named TextViews carry no role in this class; what each
   * shows comes from the layout.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  /**
   * The argument order must follow the field list; swapping two views of the same type still
   * compiles but binds the wrong view.
   */
  public ActivityFirmwareUpgrade763Binding(Object _bindingComponent, View _root,
      TextView tvSubVersion,
      TextView tvVersion,
      TextView thirdText,
      TextView fourthText,
      LayoutPublicHeaderBinding layoutPublicHeader,
      LinearLayout firstLayout,
      LinearLayout secondLayout,
      LinearLayout thirdLayout,
      LinearLayout fourthLayout,
      ProgressButton progressButton,
      TextView fifthText,
      TextView sixthText,
      TextView seventhText) {
    // Tracks one local observable field, as in the other upgrade bindings.
    super(_bindingComponent, _root, 1);
    this.tvSubVersion = tvSubVersion;
    this.tvVersion = tvVersion;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.layoutPublicHeader = layoutPublicHeader;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.progressButton = progressButton;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }
}
