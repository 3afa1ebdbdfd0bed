/*
 * Holds only the settings list and passes 0 as the observed-field count, so no child binding is
 * watched through field callbacks; the implementation keeps the header itself.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityScreenAdapterSettingNewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public ActivityScreenAdapterSettingNewBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
