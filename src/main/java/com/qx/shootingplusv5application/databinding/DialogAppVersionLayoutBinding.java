/*
 * Abstract ViewDataBinding base with no view fields; its constructor forwards the binding
 * component, root and field count unchanged.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAppVersionLayoutBinding extends ViewDataBinding {
  public DialogAppVersionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
