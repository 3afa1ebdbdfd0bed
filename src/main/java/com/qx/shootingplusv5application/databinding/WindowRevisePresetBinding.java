/*
 * Binds the rename-preset window: cancel and confirm buttons, a name field and a title. The
 * constructor stores each view under a field name that differs from its parameter's name, so
 * searching by one name misses the other.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the WindowRevisePreset binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class WindowRevisePresetBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final ConstraintLayout outsideTouchView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final LinearLayout blankTouchView;

  @NonNull
  public final TextView titleText;

  public WindowRevisePresetBinding(Object _bindingComponent, View _root,
      Button btnCancel,
      Button btnConfirm,
      ConstraintLayout llRevisePresetContent,
      EditText etPresetName,
      LinearLayout llReviseContainer,
      TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    // btnCancel and btnConfirm share a type, so only their order keeps cancel and confirm apart.
    this.cancelButton = btnCancel;
    this.sureButton = btnConfirm;
    // Mapping: llRevisePresetContent becomes outsideTouchView, and llReviseContainer becomes
    // blankTouchView.
    this.outsideTouchView = llRevisePresetContent;
    this.nameEditText = etPresetName;
    this.blankTouchView = llReviseContainer;
    this.titleText = tvTitle;
  }
}
