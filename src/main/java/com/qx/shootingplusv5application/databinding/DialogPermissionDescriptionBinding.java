/*
 * Abstract base for the permission-description dialog binding; it passes its local field count
 * straight to ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionDescriptionBinding extends ViewDataBinding {
  public DialogPermissionDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
