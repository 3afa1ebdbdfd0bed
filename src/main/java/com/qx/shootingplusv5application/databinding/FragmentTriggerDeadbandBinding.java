/*
 * Holds the trigger deadband fragment's views: a TriggerBgFrameLayout, a gears layout, two trigger
 * layouts, two progress bars with value labels, and a high and a low SeekBar with a label each for
 * both triggers. The constructor stores every argument once. Many arguments share a type, so
 * argument order alone decides which trigger and which bound each field refers to.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.ui.view.TriggerBgFrameLayout;

/**
 * Base of the FragmentTriggerDeadband binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class FragmentTriggerDeadbandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout gearsLayout;

  /**
   * trigger1Layout and trigger2Layout are both LinearLayout and come straight after gearsLayout,
   * which has the same type.
   */
  @NonNull
  public final LinearLayout trigger1Layout;

  @NonNull
  public final LinearLayout trigger2Layout;

  /**
   * leftTriggerProgress and rightTriggerProgress are plain ProgressBars. Their range is not set in
   * this class.
   */
  @NonNull
  public final ProgressBar leftTriggerProgress;

  @NonNull
  public final ProgressBar rightTriggerProgress;

  /**
   * The SeekBars run trigger 1 high, trigger 1 low, trigger 2 high, trigger 2 low. This class sets
   * none of their bounds.
   */
  @NonNull
  public final SeekBar trigger1HighSeekBar;

  @NonNull
  public final SeekBar trigger1LowSeekBar;

  @NonNull
  public final SeekBar trigger2HighSeekBar;

  @NonNull
  public final SeekBar trigger2LowSeekBar;

  @NonNull
  public final TriggerBgFrameLayout triggerView;

  /**
   * The text views are not in the same order as the bars. Trigger 1 high and low come first, then
   * leftTriggerValue and rightTriggerValue, then trigger 2 high and low.
   */
  @NonNull
  public final TextView trigger1HighText;

  @NonNull
  public final TextView trigger1LowText;

  @NonNull
  public final TextView leftTriggerValue;

  @NonNull
  public final TextView rightTriggerValue;

  @NonNull
  public final TextView trigger2HighText;

  @NonNull
  public final TextView trigger2LowText;

  /**
   * Sixteen views arrive by position. Keep each group in the order above, because same-typed
   * neighbours can be swapped without a compile error.
   */
  public FragmentTriggerDeadbandBinding(Object _bindingComponent, View _root,
      LinearLayout gearsLayout,
      LinearLayout trigger1Layout,
      LinearLayout trigger2Layout,
      ProgressBar leftTriggerProgress,
      ProgressBar rightTriggerProgress,
      SeekBar trigger1HighSeekBar,
      SeekBar trigger1LowSeekBar,
      SeekBar trigger2HighSeekBar,
      SeekBar trigger2LowSeekBar,
      TriggerBgFrameLayout triggerView,
      TextView trigger1HighText,
      TextView trigger1LowText,
      TextView leftTriggerValue,
      TextView rightTriggerValue,
      TextView trigger2HighText,
      TextView trigger2LowText) {
    // Zero local field slots, like the other bindings here that carry no header binding.
    super(_bindingComponent, _root, 0);
    this.gearsLayout = gearsLayout;
    this.trigger1Layout = trigger1Layout;
    this.trigger2Layout = trigger2Layout;
    this.leftTriggerProgress = leftTriggerProgress;
    this.rightTriggerProgress = rightTriggerProgress;
    this.trigger1HighSeekBar = trigger1HighSeekBar;
    this.trigger1LowSeekBar = trigger1LowSeekBar;
    this.trigger2HighSeekBar = trigger2HighSeekBar;
    this.trigger2LowSeekBar = trigger2LowSeekBar;
    this.triggerView = triggerView;
    this.trigger1HighText = trigger1HighText;
    this.trigger1LowText = trigger1LowText;
    this.leftTriggerValue = leftTriggerValue;
    this.rightTriggerValue = rightTriggerValue;
    this.trigger2HighText = trigger2HighText;
    this.trigger2LowText = trigger2LowText;
  }
}
