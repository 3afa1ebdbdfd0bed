/*
 * Implements the ViewBinding contract with no views of its own, and its getRoot returns null.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityAdapterItemBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
