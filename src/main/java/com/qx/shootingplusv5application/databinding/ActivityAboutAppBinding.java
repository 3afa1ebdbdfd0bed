/*
 * Holds final references to the layout's views, set once by the constructor. Binding the
 * AboutAppRef view model is left to a subclass through setViewModel. The included header appears
 * as its own LayoutPublicHeaderBinding, not as a plain view, so its views are reached through that
 * nested binding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.AboutAppRef;

/**
 * Base of the ActivityAboutApp binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPublicHeaderBinding layoutPublicHeader;

  @NonNull
  public final ImageView ivAboutAppLauncher;

  @NonNull
  public final RecyclerView rvAboutApp;

  @NonNull
  public final TextView tvAboutAppVersion;

  @NonNull
  public final TextView tvThirdLink;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvFirstLink;

  @NonNull
  public final TextView tvSecondLink;

  @NonNull
  public final View viewLine;

  /**
   * Null until setViewModel stores a value here; subclasses read it when binding.
   */
  @Nullable
  protected AboutAppRef mViewModel;

  /**
   * Subclasses store the model in mViewModel; null is an accepted argument.
   */
  public abstract void setViewModel(@Nullable AboutAppRef viewModel);

  public ActivityAboutAppBinding(Object _bindingComponent, View _root,
      LayoutPublicHeaderBinding layoutPublicHeader,
      ImageView ivAboutAppLauncher,
      RecyclerView rvAboutApp,
      TextView tvAboutAppVersion,
      TextView tvThirdLink,
      TextView tvCopyright,
      TextView tvFirstLink,
      TextView tvSecondLink,
      View viewLine) {
    // The last argument is the number of local observable fields ViewDataBinding tracks for this
    // binding, here one.
    super(_bindingComponent, _root, 1);
    this.layoutPublicHeader = layoutPublicHeader;
    this.ivAboutAppLauncher = ivAboutAppLauncher;
    this.rvAboutApp = rvAboutApp;
    this.tvAboutAppVersion = tvAboutAppVersion;
    this.tvThirdLink = tvThirdLink;
    this.tvCopyright = tvCopyright;
    this.tvFirstLink = tvFirstLink;
    this.tvSecondLink = tvSecondLink;
    this.viewLine = viewLine;
  }
}
