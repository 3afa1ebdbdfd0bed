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
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout llRevisePresetContent;

  @NonNull
  public final EditText etPresetName;

  @NonNull
  public final LinearLayout llReviseContainer;

  @NonNull
  public final TextView tvTitle;

  public WindowRevisePresetBinding(Object _bindingComponent, View _root,
      Button btnCancel,
      Button btnConfirm,
      ConstraintLayout llRevisePresetContent,
      EditText etPresetName,
      LinearLayout llReviseContainer,
      TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llRevisePresetContent = llRevisePresetContent;
    this.etPresetName = etPresetName;
    this.llReviseContainer = llReviseContainer;
    this.tvTitle = tvTitle;
  }
}
