/*
 * Implements the AndroidX ViewBinding interface, with getRoot as its only member.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CheckingDialogBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
