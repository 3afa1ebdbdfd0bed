/*
 * Base binding exposing one RecyclerView. The 0 passed to ViewDataBinding declares no observed
 * local fields, so its subclass ignores field changes.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLanguageSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityLanguageSelectBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
