/*
 * Holds final, typed references to the key-test screen's views, so callers reach each one directly
 * instead of looking it up by id. A subclass supplies every view once, by position, and this
 * constructor stores each argument in the field of the same name. Nothing is reassigned
 * afterwards, so every reference lives as long as the binding. Besides plain widgets it keeps a
 * KeyTestHandleView and the header's own binding object, and the header's inner views are reached
 * through that object.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.ui.view.KeyTestHandleView;

/**
 * Base of the ActivityKeyTestByDesign binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityKeyTestByDesignBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout clKeyM1;

  @NonNull
  public final ConstraintLayout clKeyM2;

  @NonNull
  public final ConstraintLayout clKeyM3;

  @NonNull
  public final ConstraintLayout clKeyM4;

  @NonNull
  public final FrameLayout rockerBackground;

  @NonNull
  public final ImageView rockerThumb;

  @NonNull
  public final ImageView ivKeyM1;

  @NonNull
  public final ImageView ivKeyM2;

  @NonNull
  public final ImageView ivKeyM3;

  @NonNull
  public final ImageView ivKeyM4;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUp;

  /**
   * KeyTestHandleView is the one custom view type here, so calls on it go to that class rather
   * than to a framework widget.
   */
  @NonNull
  public final KeyTestHandleView handleView;

  /**
   * Kept as the included header's binding object rather than as a View, so the widgets inside the
   * header are read as fields of this object.
   */
  @NonNull
  public final LayoutPublicHeaderBinding header;

  @NonNull
  public final LinearLayout clLeftTrigger;

  @NonNull
  public final LinearLayout clRightTrigger;

  @NonNull
  public final LinearLayout optionalKeyPanel;

  @NonNull
  public final LinearLayout llQ36Joy;

  @NonNull
  public final LinearLayout llQ36ProJoy;

  @NonNull
  public final ProgressBar leftTriggerProgress;

  @NonNull
  public final ProgressBar rightTriggerProgress;

  @NonNull
  public final TextView tvLeftTriggerValue;

  @NonNull
  public final TextView tvRightTriggerValue;

  /**
   * Arguments are matched by position, not by name. Swapping two arguments of the same type, such
   * as ivKeyM1 and ivKeyM2 or the two trigger ProgressBars, would still compile and would quietly
   * wire each field to the other view.
   */
  public ActivityKeyTestByDesignBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout,
      ConstraintLayout clKeyM1,
      ConstraintLayout clKeyM2,
      ConstraintLayout clKeyM3,
      ConstraintLayout clKeyM4,
      FrameLayout rockerBackground,
      ImageView rockerThumb,
      ImageView ivKeyM1,
      ImageView ivKeyM2,
      ImageView ivKeyM3,
      ImageView ivKeyM4,
      ImageView ivDown,
      ImageView ivLeft,
      ImageView ivRight,
      ImageView ivUp,
      KeyTestHandleView handleView,
      LayoutPublicHeaderBinding header,
      LinearLayout clLeftTrigger,
      LinearLayout clRightTrigger,
      LinearLayout optionalKeyPanel,
      LinearLayout llQ36Joy,
      LinearLayout llQ36ProJoy,
      ProgressBar leftTriggerProgress,
      ProgressBar rightTriggerProgress,
      TextView tvLeftTriggerValue,
      TextView tvRightTriggerValue) {
    // The third argument is the ViewDataBinding local field count. It is 1 here, as in each
    // binding in this package that carries a LayoutPublicHeaderBinding, and the bindings without
    // one pass 0.
    super(_bindingComponent, _root, 1);
    // Every field is final and set exactly once here, so these assignments must stay in the
    // constructor; an assignment moved anywhere else would not compile.
    this.rootLayout = rootLayout;
    this.clKeyM1 = clKeyM1;
    this.clKeyM2 = clKeyM2;
    this.clKeyM3 = clKeyM3;
    this.clKeyM4 = clKeyM4;
    this.rockerBackground = rockerBackground;
    this.rockerThumb = rockerThumb;
    this.ivKeyM1 = ivKeyM1;
    this.ivKeyM2 = ivKeyM2;
    this.ivKeyM3 = ivKeyM3;
    this.ivKeyM4 = ivKeyM4;
    this.ivDown = ivDown;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivUp = ivUp;
    this.handleView = handleView;
    this.header = header;
    this.clLeftTrigger = clLeftTrigger;
    this.clRightTrigger = clRightTrigger;
    this.optionalKeyPanel = optionalKeyPanel;
    this.llQ36Joy = llQ36Joy;
    this.llQ36ProJoy = llQ36ProJoy;
    this.leftTriggerProgress = leftTriggerProgress;
    this.rightTriggerProgress = rightTriggerProgress;
    this.tvLeftTriggerValue = tvLeftTriggerValue;
    this.tvRightTriggerValue = tvRightTriggerValue;
  }
}
