/*
 * Holds final references to the key-test layout's views, set once in a constructor that takes 48
 * views; no view-model setter exists. By type the views are ConstraintLayout labels for M1 to M4,
 * ImageViews for the keys, rockers and sticks, and LinearLayouts for the trigger, extra-key and
 * right-rocker containers. ProgressBars cover the two triggers and each stick axis split by sign,
 * and TextViews hold the trigger and axis readings. Fields, constructor parameters and assignments
 * must change together and stay in the same order.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ActivityKeyTest binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class ActivityKeyTestBinding extends ViewDataBinding {
  /**
   * The M1 to M4 labels are containers; the keys themselves are the ImageViews ivKeyM1 to ivKeyM4
   * further down.
   */
  @NonNull
  public final ConstraintLayout keyM1Label;

  @NonNull
  public final ConstraintLayout keyM2Label;

  @NonNull
  public final ConstraintLayout keyM3Label;

  @NonNull
  public final ConstraintLayout keyM4Label;

  /**
   * One ImageView per key. The list mixes letter keys, arrows, shoulder keys, M keys and both
   * rockers, so the order has to be matched by position, not by name.
   */
  @NonNull
  public final ImageView ivKeyA;

  @NonNull
  public final ImageView ivKeyB;

  @NonNull
  public final ImageView ivKeyDown;

  @NonNull
  public final ImageView ivKeyLb;

  @NonNull
  public final ImageView ivKeyLeft;

  @NonNull
  public final ImageView ivKeyLt;

  @NonNull
  public final ImageView ivKeyM1;

  @NonNull
  public final ImageView ivKeyM2;

  @NonNull
  public final ImageView ivKeyM3;

  @NonNull
  public final ImageView ivKeyM4;

  @NonNull
  public final ImageView ivKeyRb;

  @NonNull
  public final ImageView ivKeyRight;

  /**
   * The rocker images are fields of their own, separate from the stick images ivLeftStick and
   * ivRightStick.
   */
  @NonNull
  public final ImageView ivKeyLeftRocker;

  @NonNull
  public final ImageView ivKeyRightRocker;

  @NonNull
  public final ImageView ivKeyRt;

  @NonNull
  public final ImageView ivKeySelect;

  @NonNull
  public final ImageView ivKeyStart;

  @NonNull
  public final ImageView ivKeyUp;

  @NonNull
  public final ImageView ivKeyX;

  @NonNull
  public final ImageView ivKeyY;

  @NonNull
  public final ImageView ivRightStick;

  /**
   * rightRockerPanel sits between ivRightStick and ivLeftStick in both the fields and the
   * constructor, so that spot in the argument list expects a LinearLayout.
   */
  @NonNull
  public final LinearLayout rightRockerPanel;

  @NonNull
  public final ImageView ivLeftStick;

  /**
   * The included public header as its own nested binding.
   */
  @NonNull
  public final LayoutPublicHeaderBinding header;

  @NonNull
  public final LinearLayout leftTriggerLayout;

  @NonNull
  public final LinearLayout rightTriggerLayout;

  @NonNull
  public final LinearLayout extraKeysLayout;

  /**
   * Left and right trigger bars; the TextViews leftTriggerValue and rightTriggerValue below carry
   * the matching readings.
   */
  @NonNull
  public final ProgressBar leftTriggerProgress;

  @NonNull
  public final ProgressBar rightTriggerProgress;

  /**
   * The screen's RelativeLayout container, placed between the trigger bars and the stick bars in
   * argument order.
   */
  @NonNull
  public final RelativeLayout rlKeyTest;

  /**
   * Eight ProgressBars, two per stick axis, named Negative and Positive; each axis also has a
   * matching X or Y TextView at the end.
   */
  @NonNull
  public final ProgressBar leftStickXNegative;

  @NonNull
  public final ProgressBar leftStickXPositive;

  @NonNull
  public final ProgressBar leftStickYNegative;

  @NonNull
  public final ProgressBar leftStickYPositive;

  @NonNull
  public final ProgressBar rightStickXNegative;

  @NonNull
  public final ProgressBar rightStickXPositive;

  @NonNull
  public final ProgressBar rightStickYNegative;

  @NonNull
  public final ProgressBar rightStickYPositive;

  /**
   * Six TextViews close the list, all the same type, so only their position in the call keeps them
   * apart.
   */
  @NonNull
  public final TextView leftTriggerValue;

  @NonNull
  public final TextView rightTriggerValue;

  @NonNull
  public final TextView leftStickXText;

  @NonNull
  public final TextView leftStickYText;

  @NonNull
  public final TextView rightStickXText;

  @NonNull
  public final TextView rightStickYText;

  /**
   * Takes 48 view arguments after the binding component and root. Many share a type, so a swap
   * among the ImageViews, ProgressBars or TextViews compiles and binds the wrong view.
   */
  public ActivityKeyTestBinding(Object _bindingComponent, View _root,
      ConstraintLayout keyM1Label,
      ConstraintLayout keyM2Label,
      ConstraintLayout keyM3Label,
      ConstraintLayout keyM4Label,
      ImageView ivKeyA,
      ImageView ivKeyB,
      ImageView ivKeyDown,
      ImageView ivKeyLb,
      ImageView ivKeyLeft,
      ImageView ivKeyLt,
      ImageView ivKeyM1,
      ImageView ivKeyM2,
      ImageView ivKeyM3,
      ImageView ivKeyM4,
      ImageView ivKeyRb,
      ImageView ivKeyRight,
      ImageView ivKeyLeftRocker,
      ImageView ivKeyRightRocker,
      ImageView ivKeyRt,
      ImageView ivKeySelect,
      ImageView ivKeyStart,
      ImageView ivKeyUp,
      ImageView ivKeyX,
      ImageView ivKeyY,
      ImageView ivRightStick,
      LinearLayout rightRockerPanel,
      ImageView ivLeftStick,
      LayoutPublicHeaderBinding header,
      LinearLayout leftTriggerLayout,
      LinearLayout rightTriggerLayout,
      LinearLayout extraKeysLayout,
      ProgressBar leftTriggerProgress,
      ProgressBar rightTriggerProgress,
      RelativeLayout rlKeyTest,
      ProgressBar leftStickXNegative,
      ProgressBar leftStickXPositive,
      ProgressBar leftStickYNegative,
      ProgressBar leftStickYPositive,
      ProgressBar rightStickXNegative,
      ProgressBar rightStickXPositive,
      ProgressBar rightStickYNegative,
      ProgressBar rightStickYPositive,
      TextView leftTriggerValue,
      TextView rightTriggerValue,
      TextView leftStickXText,
      TextView leftStickYText,
      TextView rightStickXText,
      TextView rightStickYText) {
    // One local observable field, like the other bindings here.
    super(_bindingComponent, _root, 1);
    this.keyM1Label = keyM1Label;
    this.keyM2Label = keyM2Label;
    this.keyM3Label = keyM3Label;
    this.keyM4Label = keyM4Label;
    this.ivKeyA = ivKeyA;
    this.ivKeyB = ivKeyB;
    this.ivKeyDown = ivKeyDown;
    this.ivKeyLb = ivKeyLb;
    this.ivKeyLeft = ivKeyLeft;
    this.ivKeyLt = ivKeyLt;
    this.ivKeyM1 = ivKeyM1;
    this.ivKeyM2 = ivKeyM2;
    this.ivKeyM3 = ivKeyM3;
    this.ivKeyM4 = ivKeyM4;
    this.ivKeyRb = ivKeyRb;
    this.ivKeyRight = ivKeyRight;
    this.ivKeyLeftRocker = ivKeyLeftRocker;
    this.ivKeyRightRocker = ivKeyRightRocker;
    this.ivKeyRt = ivKeyRt;
    this.ivKeySelect = ivKeySelect;
    this.ivKeyStart = ivKeyStart;
    this.ivKeyUp = ivKeyUp;
    this.ivKeyX = ivKeyX;
    this.ivKeyY = ivKeyY;
    this.ivRightStick = ivRightStick;
    this.rightRockerPanel = rightRockerPanel;
    this.ivLeftStick = ivLeftStick;
    this.header = header;
    this.leftTriggerLayout = leftTriggerLayout;
    this.rightTriggerLayout = rightTriggerLayout;
    this.extraKeysLayout = extraKeysLayout;
    this.leftTriggerProgress = leftTriggerProgress;
    this.rightTriggerProgress = rightTriggerProgress;
    this.rlKeyTest = rlKeyTest;
    this.leftStickXNegative = leftStickXNegative;
    this.leftStickXPositive = leftStickXPositive;
    this.leftStickYNegative = leftStickYNegative;
    this.leftStickYPositive = leftStickYPositive;
    this.rightStickXNegative = rightStickXNegative;
    this.rightStickXPositive = rightStickXPositive;
    this.rightStickYNegative = rightStickYNegative;
    this.rightStickYPositive = rightStickYPositive;
    this.leftTriggerValue = leftTriggerValue;
    this.rightTriggerValue = rightTriggerValue;
    this.leftStickXText = leftStickXText;
    this.leftStickYText = leftStickYText;
    this.rightStickXText = rightStickXText;
    this.rightStickYText = rightStickYText;
  }
}
