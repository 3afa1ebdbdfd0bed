/*
 * Abstract base for the chip-not-working dialog binding, holding its cancel and confirm text
 * views, a link container and the message text. The constructor assigns each field once, in
 * parameter order, and passes a local field count of 0.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogMtkChipNoWorkBinding extends ViewDataBinding {
  public final TextView cancelView;

  public final TextView confirmView;

  public final FrameLayout chipLinkLayout;

  public final TextView messageView;

  public DialogMtkChipNoWorkBinding(Object _bindingComponent, View _root,
      TextView cancelView, TextView confirmView, FrameLayout chipLinkLayout, TextView messageView) {
    super(_bindingComponent, _root, 0);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.chipLinkLayout = chipLinkLayout;
    this.messageView = messageView;
  }
}
