/*
 * Exposes the web screen's views, each assigned once: a WebView, a ProgressBar, a FrameLayout
 * named videoContainer, a root LinearLayout, a plain View and the header binding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ActivityWebLayout binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityWebLayoutBinding extends ViewDataBinding {
  /**
   * The field named view is a plain View, so it offers only View methods unless it is cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LayoutPublicHeaderBinding publicHeader;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public ActivityWebLayoutBinding(Object _bindingComponent, View _root,
      View view,
      LayoutPublicHeaderBinding publicHeader,
      LinearLayout rootLayout,
      FrameLayout videoContainer,
      ProgressBar progressBar,
      WebView webView) {
    // One local field slot. All six arguments are then stored unchanged.
    super(_bindingComponent, _root, 1);
    this.view = view;
    this.publicHeader = publicHeader;
    this.rootLayout = rootLayout;
    this.videoContainer = videoContainer;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
