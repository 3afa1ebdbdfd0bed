/*
 * Abstract data-binding base holding two plain View references; it forwards a local field count of
 * 0 to ViewDataBinding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDeviceInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final View dev2View;

  @NonNull
  public final View devView;

  /**
   * The arguments come as devView then dev2View, although the fields are declared in the opposite
   * order.
   */
  public LayoutDeviceInfoDialogBinding(Object _bindingComponent, View _root,
      View devView, View dev2View) {
    super(_bindingComponent, _root, 0);
    this.devView = devView;
    this.dev2View = dev2View;
  }
}
