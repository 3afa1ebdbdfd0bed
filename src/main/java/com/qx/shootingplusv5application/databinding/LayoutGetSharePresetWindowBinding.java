/*
 * Abstract data binding that exposes two Button views and one EditText of a layout as public final
 * fields, each assigned once in the constructor and never changed afterwards.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutGetSharePresetWindowBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button sureButton;

  public final EditText pswEditText;

  public LayoutGetSharePresetWindowBinding(Object _bindingComponent, View _root,
      Button cancelButton, Button sureButton, EditText pswEditText) {
    // The zero tells ViewDataBinding that this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.pswEditText = pswEditText;
  }
}
