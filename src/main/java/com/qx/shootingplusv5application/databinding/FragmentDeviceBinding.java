/*
 * Binds the device fragment's layout to typed view fields and a DeviceFragmentRef view model.
 * Callers create it through inflate, which hands R.layout.fragment_device to DataBindingUtil, and
 * a concrete subclass supplies the views to the constructor by position. The constructor stores
 * each view once, then points four more fields at views it already holds, and finally looks up
 * animationContainer by id under the root, so several fields refer to the same object. The view
 * model is set through setViewModel, whose body lives in the subclass, and it stays null until
 * then.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qx.shootingplusv5application.R;

import app.callbacks.DeviceFragmentRef;

/**
 * Base of the FragmentDevice binding: one field per view the layout maps, in the order the Impl passes them.
 */
public abstract class FragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  /**
   * adapterInfoLayout and adapterInfoTip hold the same ConstraintLayout, so a change made through
   * either name shows through the other.
   */
  @NonNull
  public final ConstraintLayout adapterInfoLayout;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final ConstraintLayout fourthConstraintLayout;

  @NonNull
  public final RelativeLayout permissionLayout;

  /**
   * tutorialProblemTip and firstGuideTarget are filled from the fifthConstraintLayout and
   * sixthConstraintLayout arguments.
   */
  @NonNull
  public final ConstraintLayout tutorialProblemTip;

  @NonNull
  public final ConstraintLayout firstGuideTarget;

  @NonNull
  public final View firstView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView helpRedPoint;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout projectionTipView;

  /**
   * Filled from the fourthLinearLayout argument.
   */
  @NonNull
  public final LinearLayout lastGuideTarget;

  @NonNull
  public final View topBar;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView secondTextView;

  /**
   * Filled from the thirdTextView argument.
   */
  @NonNull
  public final TextView tvPermissionAction;

  @NonNull
  public final TextView tvPermissionTip;

  /**
   * Filled from fifthTextView. tvConnectState and tvConnectTips are two distinct views.
   */
  @NonNull
  public final TextView tvConnectTips;

  /**
   * The names the guide and the connection-state observers read: the same views as
   * tvConnectState, adapterInfoLayout, firstImageView and secondLinearLayout.
   */
  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ConstraintLayout adapterInfoTip;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final LinearLayout connectedIndicator;

  /**
   * The container the connect tip (HomeConnectAnimationView) is added to. The first commit's mapper
   * hands no slot for it (its view-id map has no animation_container), so it is found under the
   * root by its id.
   */
  @NonNull
  public final FrameLayout animationContainer;

  /**
   * Null until setViewModel runs, so code that reads it must handle null.
   */
  @Nullable
  protected DeviceFragmentRef viewModel;

  /**
   * Abstract: storing the model, and any rebinding that follows, is left to the subclass.
   */
  public abstract void setViewModel(@Nullable DeviceFragmentRef viewModel);

  /**
   * Inflates fragment_device through DataBindingUtil and returns the binding as this type. With
   * attachToRoot true the inflated view is added to root; with false, root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_device, root, attachToRoot);
  }

  /**
   * Takes 27 views by position. Several parameter names differ from the fields they fill, so edit
   * this list by position: the second ConstraintLayout goes to adapterInfoLayout, the fifth and
   * sixth to tutorialProblemTip and firstGuideTarget, the fourth LinearLayout to lastGuideTarget,
   * and the third and fifth TextViews to tvPermissionAction and tvConnectTips.
   */
  public FragmentDeviceBinding(Object _bindingComponent, View _root,
      ConstraintLayout firstConstraintLayout,
      ConstraintLayout secondConstraintLayout,
      ConstraintLayout thirdConstraintLayout,
      ConstraintLayout fourthConstraintLayout,
      RelativeLayout permissionLayout,
      ConstraintLayout fifthConstraintLayout,
      ConstraintLayout sixthConstraintLayout,
      View firstView,
      TabLayout tabLayout,
      ViewPager2 viewPager,
      FrameLayout rootLayout,
      LinearLayout firstLinearLayout,
      ImageView firstImageView,
      ImageView secondImageView,
      ImageView thirdImageView,
      ImageView helpRedPoint,
      ImageView fifthImageView,
      LinearLayout secondLinearLayout,
      LinearLayout projectionTipView,
      LinearLayout fourthLinearLayout,
      View topBar,
      LinearLayout fifthLinearLayout,
      TextView tvConnectState,
      TextView secondTextView,
      TextView thirdTextView,
      TextView tvPermissionTip,
      TextView fifthTextView) {
    // Passes zero local field slots, like the other bindings here that carry no header binding.
    super(_bindingComponent, _root, 0);
    this.firstConstraintLayout = firstConstraintLayout;
    // The same secondConstraintLayout argument is assigned again further down, to adapterInfoTip.
    this.adapterInfoLayout = secondConstraintLayout;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.fourthConstraintLayout = fourthConstraintLayout;
    this.permissionLayout = permissionLayout;
    this.tutorialProblemTip = fifthConstraintLayout;
    this.firstGuideTarget = sixthConstraintLayout;
    this.firstView = firstView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.helpRedPoint = helpRedPoint;
    this.fifthImageView = fifthImageView;
    this.secondLinearLayout = secondLinearLayout;
    this.projectionTipView = projectionTipView;
    this.lastGuideTarget = fourthLinearLayout;
    this.topBar = topBar;
    this.fifthLinearLayout = fifthLinearLayout;
    this.tvConnectState = tvConnectState;
    this.secondTextView = secondTextView;
    this.tvPermissionAction = thirdTextView;
    this.tvPermissionTip = tvPermissionTip;
    this.tvConnectTips = fifthTextView;
    // These four assignments reuse arguments already stored above and add no new views. For
    // example, hiding tvDeviceName also hides tvConnectState, because both name one TextView.
    this.tvDeviceName = tvConnectState;
    this.adapterInfoTip = secondConstraintLayout;
    this.ivDeviceState = firstImageView;
    this.connectedIndicator = secondLinearLayout;
    // Runs last and searches _root and its descendants. _root must already contain a view with the
    // id animation_container for this field to refer to a view.
    this.animationContainer = _root.findViewById(R.id.animation_container);
  }
}
