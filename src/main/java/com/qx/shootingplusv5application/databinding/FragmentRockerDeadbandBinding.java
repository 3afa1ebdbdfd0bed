/*
 * Holds the joystick deadband fragment's views, all stored once: a HandleView, a LinearLayout
 * named joystick2Layout, and four CustomSeekBarAddSub bars with a TextView each, for joysticks 1
 * and 2 on the X and Y axes.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplus.ui.view.HandleView;

/**
 * Base of the FragmentRockerDeadband binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class FragmentRockerDeadbandBinding extends ViewDataBinding {
  @NonNull
  public final HandleView handleView;

  /**
   * Joystick 2 is the only joystick with its own layout field here.
   */
  @NonNull
  public final LinearLayout joystick2Layout;

  /**
   * The four bars come in the order 1X, 1Y, 2X, 2Y and share one type, so a reordered argument
   * list would swap axes without a compile error.
   */
  @NonNull
  public final CustomSeekBarAddSub joystick1XBar;

  @NonNull
  public final CustomSeekBarAddSub joystick1YBar;

  @NonNull
  public final CustomSeekBarAddSub joystick2XBar;

  @NonNull
  public final CustomSeekBarAddSub joystick2YBar;

  /**
   * The four text views follow the same 1X, 1Y, 2X, 2Y order as the bars.
   */
  @NonNull
  public final TextView joystick1XText;

  @NonNull
  public final TextView joystick1YText;

  @NonNull
  public final TextView joystick2XText;

  @NonNull
  public final TextView joystick2YText;

  public FragmentRockerDeadbandBinding(Object _bindingComponent, View _root,
      HandleView handleView,
      LinearLayout joystick2Layout,
      CustomSeekBarAddSub joystick1XBar,
      CustomSeekBarAddSub joystick1YBar,
      CustomSeekBarAddSub joystick2XBar,
      CustomSeekBarAddSub joystick2YBar,
      TextView joystick1XText,
      TextView joystick1YText,
      TextView joystick2XText,
      TextView joystick2YText) {
    // Zero local field slots, since no header binding is held.
    super(_bindingComponent, _root, 0);
    this.handleView = handleView;
    this.joystick2Layout = joystick2Layout;
    this.joystick1XBar = joystick1XBar;
    this.joystick1YBar = joystick1YBar;
    this.joystick2XBar = joystick2XBar;
    this.joystick2YBar = joystick2YBar;
    this.joystick1XText = joystick1XText;
    this.joystick1YText = joystick1YText;
    this.joystick2XText = joystick2XText;
    this.joystick2YText = joystick2YText;
  }
}
