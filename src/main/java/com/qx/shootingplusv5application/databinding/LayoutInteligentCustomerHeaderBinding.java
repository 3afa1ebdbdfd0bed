/*
 * Abstract binding that holds one ImageView, ivBack, as a final field; the zero passed to the
 * superclass means no fields are observed.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutInteligentCustomerHeaderBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public LayoutInteligentCustomerHeaderBinding(Object _bindingComponent, View _root,
      ImageView ivBack) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
  }
}
