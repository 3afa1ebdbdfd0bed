/*
 * Implements ViewBinding for one grid item layout; getRoot returns null here.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemCustomGridAddGameLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
