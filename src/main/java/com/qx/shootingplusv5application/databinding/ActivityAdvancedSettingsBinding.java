/*
 * Abstract holder exposing the advanced-settings screen's RecyclerView.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAdvancedSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityAdvancedSettingsBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // Zero observable local fields are reserved, so no child change can be routed here as a field
    // change.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
