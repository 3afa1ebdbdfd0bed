/*
 * Abstract binding exposing the cancel, confirm and content TextViews of a confirmation dialog. It
 * registers zero observed fields with ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAssociatedWithPresetBinding extends ViewDataBinding {
  public final TextView tvCoveredSaveAsCancel;

  public final TextView tvCoveredSaveAsConfirm;

  public final TextView tvCoveredSaveAsContent;

  public DialogAssociatedWithPresetBinding(Object _bindingComponent, View _root,
      TextView tvCoveredSaveAsCancel, TextView tvCoveredSaveAsConfirm,
      TextView tvCoveredSaveAsContent) {
    // Zero observed fields; the three views are stored once in final fields.
    super(_bindingComponent, _root, 0);
    this.tvCoveredSaveAsCancel = tvCoveredSaveAsCancel;
    this.tvCoveredSaveAsConfirm = tvCoveredSaveAsConfirm;
    this.tvCoveredSaveAsContent = tvCoveredSaveAsContent;
  }
}
