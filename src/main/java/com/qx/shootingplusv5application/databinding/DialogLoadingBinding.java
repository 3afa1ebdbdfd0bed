/*
 * A view binding with no view fields, whose getRoot returns null rather than a view.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
