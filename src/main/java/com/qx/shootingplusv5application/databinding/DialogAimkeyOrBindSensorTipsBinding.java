/*
 * Abstract binding exposing three dialog TextViews (cancel, content, confirm). It registers zero
 * observed fields with ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAimkeyOrBindSensorTipsBinding extends ViewDataBinding {
  public final TextView tvCancel;

  public final TextView tvContent;

  public final TextView tvSure;

  public DialogAimkeyOrBindSensorTipsBinding(Object _bindingComponent, View _root,
      TextView tvCancel, TextView tvContent, TextView tvSure) {
    // Zero observed fields, so onFieldChange is never given a local field to track.
    super(_bindingComponent, _root, 0);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }
}
