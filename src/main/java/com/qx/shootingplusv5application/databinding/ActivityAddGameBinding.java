/*
 * Abstract holder for the add-game screen's included header and RecyclerView. Its constructor
 * takes the root first and the binding component last.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAddGameBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPublicHeaderBinding layoutPublicHeader;

  @NonNull
  public final RecyclerView rvAddGame;

  public ActivityAddGameBinding(View _root, RecyclerView rvAddGame,
      LayoutPublicHeaderBinding layoutPublicHeader, Object _bindingComponent) {
    // One observable local field is reserved, used by the implementation for the header at local
    // id 0.
    super(_bindingComponent, _root, 1);
    this.layoutPublicHeader = layoutPublicHeader;
    this.rvAddGame = rvAddGame;
  }
}
