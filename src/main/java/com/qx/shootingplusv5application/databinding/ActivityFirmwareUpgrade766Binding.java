/*
 * Keeps final references to the 766 upgrade layout's views, set once in the constructor. The
 * included header is a nested binding and progressButton is the app's ProgressButton; there is no
 * view-model setter.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.ui.view.ProgressButton;

/**
 * Base of the ActivityFirmwareUpgrade766 binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityFirmwareUpgrade766Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LayoutPublicHeaderBinding layoutPublicHeader;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView tvNew;

  /**
   * contentText, versionText and tvNew share a type, so passing them in the wrong order compiles
   * but swaps them.
   */
  public ActivityFirmwareUpgrade766Binding(Object _bindingComponent, View _root,
      ConstraintLayout clContent,
      LayoutPublicHeaderBinding layoutPublicHeader,
      ProgressButton progressButton,
      TextView contentText,
      TextView versionText,
      TextView tvNew) {
    // One local observable field, as in the other bindings.
    super(_bindingComponent, _root, 1);
    this.clContent = clContent;
    this.layoutPublicHeader = layoutPublicHeader;
    this.progressButton = progressButton;
    this.contentText = contentText;
    this.versionText = versionText;
    this.tvNew = tvNew;
  }
}
