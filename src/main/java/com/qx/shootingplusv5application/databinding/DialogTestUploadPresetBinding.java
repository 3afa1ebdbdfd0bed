/*
 * Holds the preset upload test dialog's views, each assigned once: four ConstraintLayout sections,
 * two option images, a root LinearLayout, and five text views that include the cancel and sure
 * controls.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the DialogTestUploadPreset binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class DialogTestUploadPresetBinding extends ViewDataBinding {
  /**
   * firstModeOption and secondModeOption are not adjacent. The arguments run firstModeOption,
   * secondSection, thirdSection, secondModeOption, so the fourth ConstraintLayout argument is the
   * second option.
   */
  @NonNull
  public final ConstraintLayout firstModeOption;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final ConstraintLayout thirdSection;

  @NonNull
  public final ConstraintLayout secondModeOption;

  /**
   * firstOptionImage and secondOptionImage match the option layouts by name only; no code here
   * links an image to its layout.
   */
  @NonNull
  public final ImageView firstOptionImage;

  @NonNull
  public final ImageView secondOptionImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView deviceTypeText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView resolutionText;

  /**
   * cancelButton and sureButton are TextView, and they are the last two of five TextView
   * arguments.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView sureButton;

  public DialogTestUploadPresetBinding(Object _bindingComponent, View _root,
      ConstraintLayout firstModeOption,
      ConstraintLayout secondSection,
      ConstraintLayout thirdSection,
      ConstraintLayout secondModeOption,
      ImageView firstOptionImage,
      ImageView secondOptionImage,
      LinearLayout rootLayout,
      TextView deviceTypeText,
      TextView secondText,
      TextView resolutionText,
      TextView cancelButton,
      TextView sureButton) {
    // Zero local field slots, since no header binding is held.
    super(_bindingComponent, _root, 0);
    this.firstModeOption = firstModeOption;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.secondModeOption = secondModeOption;
    this.firstOptionImage = firstOptionImage;
    this.secondOptionImage = secondOptionImage;
    this.rootLayout = rootLayout;
    this.deviceTypeText = deviceTypeText;
    this.secondText = secondText;
    this.resolutionText = resolutionText;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
  }
}
