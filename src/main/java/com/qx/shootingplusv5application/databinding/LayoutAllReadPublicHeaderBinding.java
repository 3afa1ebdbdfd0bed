/*
 * Abstract data-binding base for a header layout. It exposes four final, non-null-annotated view
 * references, which are set once in the constructor and never reassigned.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAllReadPublicHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View publicHeaderLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The title argument is stored in tvTitle, and the local field count passed to the parent is
   * fixed at 0.
   */
  public LayoutAllReadPublicHeaderBinding(Object _bindingComponent, View _root,
      ImageView ivBack, View publicHeaderLine, TextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.publicHeaderLine = publicHeaderLine;
    this.tvTitle = title;
    this.toolbar = toolbar;
  }
}
