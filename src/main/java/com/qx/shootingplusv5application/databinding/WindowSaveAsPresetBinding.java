/*
 * Binds the save-as-preset window: a name field, two buttons and a RecyclerView of the saved
 * presets. Here every field keeps its parameter's name, so each argument lands in the field named
 * after it.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the WindowSaveAsPreset binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class WindowSaveAsPresetBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelView;

  @NonNull
  public final Button btnWindowSaveAsSure;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final LinearLayout llWindowSaveAs;

  @NonNull
  public final RecyclerView rvCustomSavedPreset;

  /**
   * Both Buttons are matched by position: the first argument becomes cancelView and the second
   * becomes btnWindowSaveAsSure.
   */
  public WindowSaveAsPresetBinding(Object _bindingComponent, View _root,
      Button cancelView,
      Button btnWindowSaveAsSure,
      ConstraintLayout constraintLayout,
      EditText nameEditText,
      LinearLayout llWindowSaveAs,
      RecyclerView rvCustomSavedPreset) {
    super(_bindingComponent, _root, 0);
    this.cancelView = cancelView;
    this.btnWindowSaveAsSure = btnWindowSaveAsSure;
    this.constraintLayout = constraintLayout;
    this.nameEditText = nameEditText;
    this.llWindowSaveAs = llWindowSaveAs;
    this.rvCustomSavedPreset = rvCustomSavedPreset;
  }
}
