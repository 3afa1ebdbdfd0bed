/*
 * Binds the share-code window: an EditText for the code, cancel and confirm buttons, and two
 * ConstraintLayouts used as touch areas. Each view is set once in the constructor and never
 * changes.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the WindowShareMyPreset binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class WindowShareMyPresetBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final ConstraintLayout blankTouchView;

  @NonNull
  public final ConstraintLayout outsideTouchView;

  @NonNull
  public final EditText shareCodeEdit;

  public WindowShareMyPresetBinding(Object _bindingComponent, View _root,
      Button cancelButton,
      Button sureButton,
      ConstraintLayout clShareMyPresetContent,
      ConstraintLayout clInputShareCode,
      EditText shareCodeEdit) {
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    // Both layouts are ConstraintLayouts, so only position separates them: clShareMyPresetContent
    // becomes blankTouchView and clInputShareCode becomes outsideTouchView.
    this.blankTouchView = clShareMyPresetContent;
    this.outsideTouchView = clInputShareCode;
    this.shareCodeEdit = shareCodeEdit;
  }
}
