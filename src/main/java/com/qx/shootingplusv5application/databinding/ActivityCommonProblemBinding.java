/*
 * Abstract holder for the common-problem screen's web view, its progress bar and a frame layout,
 * all fixed at construction.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout aboutWebFl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public ActivityCommonProblemBinding(Object _bindingComponent, View _root,
      FrameLayout aboutWebFl, ProgressBar progressBar, WebView webView) {
    // No observable local fields are reserved, so the implementation cannot receive field changes
    // from children.
    super(_bindingComponent, _root, 0);
    this.aboutWebFl = aboutWebFl;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
