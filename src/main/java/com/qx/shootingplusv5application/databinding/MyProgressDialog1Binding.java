/*
 * Holds no views, and the single getRoot override always returns null.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MyProgressDialog1Binding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
