/*
 * Holds the screen-projection status dialog's views, set once by the constructor: two buttons, a
 * content layout, a tutorial RecyclerView and two text views. It has no header binding.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the DialogCheckScreenProjectionStatus binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class DialogCheckScreenProjectionStatusBinding extends ViewDataBinding {
  /**
   * cancelButton and confirmButton share the Button type, so only the argument order keeps them
   * apart.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView tutorialList;

  /**
   * contentText and tutorialTipsText are both TextView and are likewise told apart only by
   * position.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tutorialTipsText;

  public DialogCheckScreenProjectionStatusBinding(Object _bindingComponent, View _root,
      Button cancelButton,
      Button confirmButton,
      ConstraintLayout contentLayout,
      RecyclerView tutorialList,
      TextView contentText,
      TextView tutorialTipsText) {
    // Passes zero local field slots, like every binding here that has no header binding.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.tutorialList = tutorialList;
    this.contentText = contentText;
    this.tutorialTipsText = tutorialTipsText;
  }
}
