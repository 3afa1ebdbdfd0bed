/*
 * Holds the policy hint dialog's views, each stored once: two text views, a dialog LinearLayout,
 * and cancel and confirm TextViews.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the DialogPolicyHint binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class DialogPolicyHintBinding extends ViewDataBinding {
  /**
   * tvYonghuxieyi and tvYszc keep their names as they stand. Both are TextView, so their order in
   * the argument list is what separates them.
   */
  @NonNull
  public final TextView tvYonghuxieyi;

  @NonNull
  public final TextView tvYszc;

  @NonNull
  public final LinearLayout llDialog;

  /**
   * btnCancel and btnConfirm are TextView, not Button.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  public DialogPolicyHintBinding(Object _bindingComponent, View _root,
      TextView tvYonghuxieyi,
      TextView tvYszc,
      LinearLayout llDialog,
      TextView btnCancel,
      TextView btnConfirm) {
    // Zero local field slots.
    super(_bindingComponent, _root, 0);
    this.tvYonghuxieyi = tvYonghuxieyi;
    this.tvYszc = tvYszc;
    this.llDialog = llDialog;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }
}
