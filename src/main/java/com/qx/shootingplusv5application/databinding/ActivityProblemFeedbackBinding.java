/*
 * Gives the problem feedback screen typed access to its views, each set once and never changed: a
 * button, two text inputs, a problem-type icon and label, a RecyclerView and the header binding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the ActivityProblemFeedback binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityProblemFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * firstEditText and secondEditText differ only by order. The constructor's argument order is the
   * only thing that decides which input each field refers to.
   */
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final ImageView ivProblemType;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootLayout and secondRelativeLayout are both RelativeLayouts, so the compiler would not catch
   * a swap of their arguments.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final LayoutPublicHeaderBinding layoutPublicHeader;

  @NonNull
  public final TextView tvProblemType;

  /**
   * Nine views arrive by position. Keep this parameter order and the assignment order below in
   * step whenever a view is added or removed.
   */
  public ActivityProblemFeedbackBinding(Object _bindingComponent, View _root,
      Button button,
      EditText firstEditText,
      EditText secondEditText,
      ImageView ivProblemType,
      RecyclerView recyclerView,
      RelativeLayout rootLayout,
      RelativeLayout secondRelativeLayout,
      LayoutPublicHeaderBinding layoutPublicHeader,
      TextView tvProblemType) {
    // One local field slot, as with the other bindings here that hold a header binding.
    super(_bindingComponent, _root, 1);
    this.button = button;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.ivProblemType = ivProblemType;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.layoutPublicHeader = layoutPublicHeader;
    this.tvProblemType = tvProblemType;
  }
}
