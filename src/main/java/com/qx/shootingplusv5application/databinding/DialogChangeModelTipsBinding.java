/*
 * Abstract binding exposing four TextViews of a tips dialog (cancel, confirm, content and title),
 * with zero observed fields.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogChangeModelTipsBinding extends ViewDataBinding {
  public final TextView tvCancel;

  public final TextView tvSave;

  public final TextView tvContent;

  public final TextView tvTitle;

  public DialogChangeModelTipsBinding(Object _bindingComponent, View _root,
      TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.tvCancel = tvCancel;
    // The confirm view passed as tvConfirm is stored under the field name tvSave.
    this.tvSave = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
