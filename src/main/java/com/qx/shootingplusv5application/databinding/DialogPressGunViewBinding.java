/*
 * Abstract base for the press-gun settings dialog binding. It holds seven labels, five
 * CustomSeekBarAddSub controls, two check boxes and three linear layouts, each assigned once in
 * the constructor. The static inflate helper inflates R.layout.dialog_press_gun_view through
 * DataBindingUtil, which returns the binding for that layout.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplusv5application.R;

public abstract class DialogPressGunViewBinding extends ViewDataBinding {
  /**
   * A constant 0, assigned in the static initializer rather than at its declaration.
   */
  public static final int defaultValue;

  public final TextView firstLabel;

  public final CustomSeekBarAddSub firstSeekBar;

  public final TextView secondLabel;

  public final CustomSeekBarAddSub secondSeekBar;

  public final TextView thirdLabel;

  public final CustomSeekBarAddSub thirdSeekBar;

  public final TextView fourthLabel;

  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final TextView fifthLabel;

  public final CustomSeekBarAddSub fourthSeekBar;

  public final TextView sixthLabel;

  public final CustomSeekBarAddSub fifthSeekBar;

  public final TextView seventhLabel;

  static {
    defaultValue = 0;
  }

  /**
   * Views are matched by position only, and several neighbouring parameters share a type, so
   * swapping two TextView or two seek bar arguments compiles but wires the wrong view; the local
   * field count is 0.
   */
  public DialogPressGunViewBinding(Object _bindingComponent, View _root,
      TextView firstLabel, CustomSeekBarAddSub firstSeekBar, TextView secondLabel,
      CustomSeekBarAddSub secondSeekBar, TextView thirdLabel, CustomSeekBarAddSub thirdSeekBar,
      TextView fourthLabel, CheckBox firstCheckBox, CheckBox secondCheckBox,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      TextView fifthLabel, CustomSeekBarAddSub fourthSeekBar, TextView sixthLabel,
      CustomSeekBarAddSub fifthSeekBar, TextView seventhLabel) {
    super(_bindingComponent, _root, 0);
    this.firstLabel = firstLabel;
    this.firstSeekBar = firstSeekBar;
    this.secondLabel = secondLabel;
    this.secondSeekBar = secondSeekBar;
    this.thirdLabel = thirdLabel;
    this.thirdSeekBar = thirdSeekBar;
    this.fourthLabel = fourthLabel;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fifthLabel = fifthLabel;
    this.fourthSeekBar = fourthSeekBar;
    this.sixthLabel = sixthLabel;
    this.fifthSeekBar = fifthSeekBar;
    this.seventhLabel = seventhLabel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it; with true, the view is added to root. root may be null, in which case no parent
   * layout parameters are applied.
   */
  public static DialogPressGunViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_press_gun_view, root, attachToRoot);
  }
}
