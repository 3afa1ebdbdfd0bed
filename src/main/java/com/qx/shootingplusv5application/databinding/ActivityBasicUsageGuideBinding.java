/*
 * Abstract holder for the basic-usage-guide screen: the included header, the tutorial RecyclerView
 * and a status-bar spacer view, all assigned once in the constructor.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBasicUsageGuideBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPublicHeaderBinding layoutPublicHeader;

  @NonNull
  public final RecyclerView rvListPresetTutorial;

  @NonNull
  public final View statusBarView;

  public ActivityBasicUsageGuideBinding(Object _bindingComponent, View _root,
      LayoutPublicHeaderBinding layoutPublicHeader,
      RecyclerView rvListPresetTutorial, View statusBarView) {
    // One observable local field is reserved, which the implementation fills with the header
    // binding at local id 0.
    super(_bindingComponent, _root, 1);
    this.layoutPublicHeader = layoutPublicHeader;
    this.rvListPresetTutorial = rvListPresetTutorial;
    this.statusBarView = statusBarView;
  }
}
