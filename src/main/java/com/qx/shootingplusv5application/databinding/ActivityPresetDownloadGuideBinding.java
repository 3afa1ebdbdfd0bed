/*
 * Holds the preset download guide screen's views, each set once by the constructor: a
 * ConstraintLayout root, a NestedScrollView, a tutorial RecyclerView, the header binding and two
 * plain Views.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the ActivityPresetDownloadGuide binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityPresetDownloadGuideBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the layoutPublicHeader argument. Callers reach the header only through the name
   * titleBar.
   */
  @NonNull
  public final LayoutPublicHeaderBinding titleBar;

  @NonNull
  public final RecyclerView rvTutorial;

  /**
   * topBar and secondView are typed as plain View, so only View methods, such as visibility and
   * layout params, are available on them without a cast.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final View secondView;

  public ActivityPresetDownloadGuideBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot,
      NestedScrollView scrollView,
      LayoutPublicHeaderBinding layoutPublicHeader,
      RecyclerView rvTutorial,
      View topBar,
      View secondView) {
    // One local field slot, as with the other header-carrying bindings.
    super(_bindingComponent, _root, 1);
    this.clRoot = clRoot;
    this.scrollView = scrollView;
    this.titleBar = layoutPublicHeader;
    this.rvTutorial = rvTutorial;
    this.topBar = topBar;
    this.secondView = secondView;
  }
}
