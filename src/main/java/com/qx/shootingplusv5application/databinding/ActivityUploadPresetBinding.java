/*
 * Holds the upload-preset screen's root layout, list, header and title as final references. The
 * header is a preset-transmission variant rather than the public header the other screens use.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityUploadPresetBinding extends ViewDataBinding {
  public final ConstraintLayout layoutRoot;

  public final RecyclerView presetList;

  public final LayoutPresetTransmissionPublicHeaderBinding presetPublicHeader;

  public final TextView presetTitle;

  /**
   * The argument order differs from the field order: the ConstraintLayout parameter becomes
   * layoutRoot, and the 1 passed to the base class counts the one observed header.
   */
  public ActivityUploadPresetBinding(View _root,
      TextView presetTitle, ConstraintLayout presetLayout, RecyclerView presetList,
      LayoutPresetTransmissionPublicHeaderBinding presetPublicHeader, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.layoutRoot = presetLayout;
    this.presetList = presetList;
    this.presetTitle = presetTitle;
    this.presetPublicHeader = presetPublicHeader;
  }
}
