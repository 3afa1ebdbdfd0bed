/*
 * Holds the preset guide window's views: an XBanner that pages through the guide, previous and
 * next images, a close image and the two layouts around them. All six are final and set only by
 * the constructor, so a caller keeps the same view objects for the life of the binding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.androidx.XBanner;

/**
 * Base of the WindowPresetGuideLayout binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class WindowPresetGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final XBanner presetGuideBanner;

  /**
   * closeImage, previousButton and nextButton are all ImageViews taken in that order; swapping two
   * of them compiles but binds the wrong image.
   */
  public WindowPresetGuideLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout,
      ConstraintLayout contentLayout,
      ImageView closeImage,
      ImageView previousButton,
      ImageView nextButton,
      XBanner presetGuideBanner) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.presetGuideBanner = presetGuideBanner;
  }
}
