/*
 * Holds the video tutorial tips dialog's five TextViews, each stored once: close, action, message,
 * title and link.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the DialogVideoTutorialTips binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class DialogVideoTutorialTipsBinding extends ViewDataBinding {
  /**
   * All five fields share the TextView type, so a reordered argument list would silently swap,
   * say, the title and the message.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView linkText;

  public DialogVideoTutorialTipsBinding(Object _bindingComponent, View _root,
      TextView closeButton,
      TextView actionButton,
      TextView messageText,
      TextView titleText,
      TextView linkText) {
    // Zero local field slots.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.linkText = linkText;
  }
}
