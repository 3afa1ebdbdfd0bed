/*
 * A view binding with no view fields, whose getRoot returns null instead of a view.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogMenuItemBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
