/*
 * Exposes the vertical game introduction window's views under the same names and types as
 * WindowGameIntroduceLayoutNewBinding. The two classes share no base but ViewDataBinding, so code
 * serving both windows needs a branch for each type to reach these fields.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.gamepad.player.GameIntroductionVideoPlayer;

/**
 * Base of the WindowGameIntroduceVerticalLayout binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class WindowGameIntroduceVerticalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GameIntroductionVideoPlayer videoPlayer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView timeText;

  /**
   * Positional like the horizontal binding. progressBar is the only SeekBar and videoPlayer the
   * only player, but the ConstraintLayout, ImageView and TextView pairs can each be swapped
   * without a compile error.
   */
  public WindowGameIntroduceVerticalLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout,
      ConstraintLayout contentLayout,
      GameIntroductionVideoPlayer videoPlayer,
      ImageView ivClose,
      ImageView ivPlay,
      SeekBar progressBar,
      TextView tvTitle,
      TextView timeText) {
    // Zero observable local fields, so no field change here schedules a rebind.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.videoPlayer = videoPlayer;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.timeText = timeText;
  }
}
