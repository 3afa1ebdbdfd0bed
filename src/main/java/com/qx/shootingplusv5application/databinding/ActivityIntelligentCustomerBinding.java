/*
 * Holds final references to the customer screen's views, set once in the constructor. These are an
 * input field, three RecyclerViews, four RelativeLayouts and a ConstraintLayout root. The header
 * is included as a LayoutInteligentCustomerHeaderBinding, not the public header the other screens
 * use, and no view-model setter is declared.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the ActivityIntelligentCustomer binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityIntelligentCustomerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout askMeRl;

  @NonNull
  public final RelativeLayout basicUsageGuideRl;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout matchTitleRl;

  @NonNull
  public final RecyclerView rvNewMatchTitle;

  @NonNull
  public final RelativeLayout presetDownloadGuideRl;

  /**
   * The constructor takes this as customerHeader; only the field is named layoutHeader.
   */
  @NonNull
  public final LayoutInteligentCustomerHeaderBinding layoutHeader;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rvMatchTitle;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * rvNewMatchTitle, rvMatchTitle and rvMessages are all RecyclerViews in different positions, so
   * the caller's order must match this one exactly.
   */
  public ActivityIntelligentCustomerBinding(Object _bindingComponent, View _root,
      RelativeLayout askMeRl,
      RelativeLayout basicUsageGuideRl,
      EditText etInput,
      RelativeLayout matchTitleRl,
      RecyclerView rvNewMatchTitle,
      RelativeLayout presetDownloadGuideRl,
      LayoutInteligentCustomerHeaderBinding customerHeader,
      ConstraintLayout layoutRoot,
      RecyclerView rvMatchTitle,
      RecyclerView rvMessages) {
    // One local observable field, as in the other bindings.
    super(_bindingComponent, _root, 1);
    this.askMeRl = askMeRl;
    this.basicUsageGuideRl = basicUsageGuideRl;
    this.etInput = etInput;
    this.matchTitleRl = matchTitleRl;
    this.rvNewMatchTitle = rvNewMatchTitle;
    this.presetDownloadGuideRl = presetDownloadGuideRl;
    this.layoutHeader = customerHeader;
    this.layoutRoot = layoutRoot;
    this.rvMatchTitle = rvMatchTitle;
    this.rvMessages = rvMessages;
  }
}
