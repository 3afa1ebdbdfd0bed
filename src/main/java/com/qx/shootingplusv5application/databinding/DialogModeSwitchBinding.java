/*
 * Abstract base for the mode-switch dialog binding; it declares no view fields and only forwards
 * its arguments to ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogModeSwitchBinding extends ViewDataBinding {
  public DialogModeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
