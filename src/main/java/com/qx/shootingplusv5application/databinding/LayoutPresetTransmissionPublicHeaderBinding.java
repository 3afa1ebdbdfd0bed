package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the back icon and the select-all text. The zero count means no fields are observed.
 */
public abstract class LayoutPresetTransmissionPublicHeaderBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final TextView tvAllIn;

  public LayoutPresetTransmissionPublicHeaderBinding(Object _bindingComponent, View _root,
      ImageView ivBack, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.tvAllIn = titleText;
  }
}
