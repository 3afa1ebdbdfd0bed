/*
 * Abstract base for the help-guide dialog binding, exposing the guide RelativeLayout as its only
 * view field; the local field count is fixed at 0.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DialogModelHelpGuideBinding extends ViewDataBinding {
  public final RelativeLayout guideLayout;

  public DialogModelHelpGuideBinding(Object _bindingComponent, View _root,
      RelativeLayout guideLayout) {
    super(_bindingComponent, _root, 0);
    this.guideLayout = guideLayout;
  }
}
