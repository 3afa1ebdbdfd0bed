/*
 * Abstract base for the preinstall dialog binding, holding its cancel and confirm buttons, a name
 * field and a title. The constructor stores each view in the matching field and passes 0 as the
 * local field count, so no observables are tracked.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPreinstallBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button confirmButton;

  public final EditText reviseNameEditText;

  public final TextView titleView;

  public DialogPreinstallBinding(Object _bindingComponent, View _root,
      Button cancelButton, Button confirmButton, EditText reviseNameEditText, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.reviseNameEditText = reviseNameEditText;
    this.titleView = titleView;
  }
}
