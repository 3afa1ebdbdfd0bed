/*
 * Abstract holder for the installed-apps screen: an app icon image, a RecyclerView and an
 * AppBackPresenter view model. The implementation must supply setViewModel so that the model
 * drives the icon's click handling.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AppBackPresenter;

public abstract class ActivityAppInstalledBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final RecyclerView rvAppInstalled;

  /**
   * Read by the implementation's executeBindings, and written only through setViewModel.
   */
  public AppBackPresenter mViewModel;

  public ActivityAppInstalledBinding(Object _bindingComponent, View _root,
      ImageView appIcon, RecyclerView rvAppInstalled) {
    // No observable local fields are reserved, since only a plain variable is bound.
    super(_bindingComponent, _root, 0);
    this.appIcon = appIcon;
    this.rvAppInstalled = rvAppInstalled;
  }

  public abstract void setViewModel(@Nullable AppBackPresenter viewModel);
}
