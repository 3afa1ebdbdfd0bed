/*
 * Abstract binding that exposes four views of a header layout, an ImageView, a plain View, a
 * TextView and a Toolbar, as final fields assigned once in the constructor.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPublicHeaderBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final View publicHeaderLine;

  public final TextView tvTitle;

  public final Toolbar toolbar;

  public LayoutPublicHeaderBinding(Object _bindingComponent, View _root,
      ImageView ivBack, View publicHeaderLine, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.publicHeaderLine = publicHeaderLine;
    // The titleText argument is stored under the name tvTitle.
    this.tvTitle = titleText;
    this.toolbar = toolbar;
  }
}
