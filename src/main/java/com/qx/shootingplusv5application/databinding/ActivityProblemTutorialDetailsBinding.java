/*
 * Keeps references to the tutorial details screen's views: a ProblemTutorialVideoPlayer, a
 * WebView, a RecyclerView, the header binding, two ImageFilterView controls with their count
 * labels, and a set of text views. The constructor stores each argument once. Nine of the
 * arguments share the TextView type, so their position alone decides which field each one fills.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplus.ui.view.ProblemTutorialVideoPlayer;

/**
 * Base of the ActivityProblemTutorialDetails binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityProblemTutorialDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * ivHelpful and ivNoHelp are ConstraintLayout's ImageFilterView. They accept the usual ImageView
   * calls and also that view's filter and rounding attributes.
   */
  @NonNull
  public final ImageFilterView ivHelpful;

  @NonNull
  public final ImageFilterView ivNoHelp;

  @NonNull
  public final LayoutPublicHeaderBinding publicHeader;

  @NonNull
  public final ProblemTutorialVideoPlayer videoPlayer;

  @NonNull
  public final RecyclerView list;

  /**
   * tvHelpfulCount and tvNoHelpCount are not next to their icons in the argument list; they sit on
   * either side of secondText. Keep that order when the list changes.
   */
  @NonNull
  public final TextView tvHelpfulCount;

  /**
   * secondText, fourthText, fifthText, sixthText and eighthText are named only by position, and
   * nothing in this class ties any of them to a role.
   */
  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tvNoHelpCount;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView eighthText;

  /**
   * A WebView holds native resources. This binding only stores the reference, so whoever owns the
   * screen decides when it is destroyed.
   */
  @NonNull
  public final WebView webView;

  /**
   * Seventeen views arrive by position. The three ConstraintLayouts come first and the WebView
   * comes last.
   */
  public ActivityProblemTutorialDetailsBinding(Object _bindingComponent, View _root,
      ConstraintLayout firstLayout,
      ConstraintLayout secondLayout,
      ConstraintLayout contentLayout,
      ImageFilterView ivHelpful,
      ImageFilterView ivNoHelp,
      LayoutPublicHeaderBinding publicHeader,
      ProblemTutorialVideoPlayer videoPlayer,
      RecyclerView list,
      TextView tvHelpfulCount,
      TextView secondText,
      TextView tvNoHelpCount,
      TextView fourthText,
      TextView fifthText,
      TextView sixthText,
      TextView tvTitle,
      TextView eighthText,
      WebView webView) {
    // One local field slot, as in the other bindings here that carry a header binding.
    super(_bindingComponent, _root, 1);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.contentLayout = contentLayout;
    this.ivHelpful = ivHelpful;
    this.ivNoHelp = ivNoHelp;
    this.publicHeader = publicHeader;
    this.videoPlayer = videoPlayer;
    this.list = list;
    this.tvHelpfulCount = tvHelpfulCount;
    this.secondText = secondText;
    this.tvNoHelpCount = tvNoHelpCount;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.tvTitle = tvTitle;
    this.eighthText = eighthText;
    this.webView = webView;
  }
}
