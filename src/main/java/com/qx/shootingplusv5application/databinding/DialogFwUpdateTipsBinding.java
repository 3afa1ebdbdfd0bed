/*
 * Holds the firmware update tips dialog's views, each set once: a CheckBox, title and message
 * texts, and two tappable views.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the DialogFwUpdateTips binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class DialogFwUpdateTipsBinding extends ViewDataBinding {
  /**
   * confirmButton is a TextView and cancelButton an ImageView, not Buttons. Button styling
   * therefore does not apply to them, while click listeners still work because any View accepts
   * one.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final CheckBox readCheckBox;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public DialogFwUpdateTipsBinding(Object _bindingComponent, View _root,
      TextView confirmButton,
      CheckBox readCheckBox,
      ImageView cancelButton,
      TextView messageText,
      TextView titleText) {
    // Zero local field slots, since this binding carries no header binding.
    super(_bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.readCheckBox = readCheckBox;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
