/*
 * Abstract holder for the adapter-info screen's views: the included header binding, a tab layout
 * and a ViewPager2, all fixed at construction.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPublicHeaderBinding titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityAdapterBinding(Object _bindingComponent, View _root,
      LayoutPublicHeaderBinding layoutPublicHeader, TabLayout adapterInfoTabLayout,
      ViewPager2 adapterViewPager) {
    // The third argument reserves one observable local field, which the implementation uses for
    // the header at local field id 0.
    super(_bindingComponent, _root, 1);
    this.titleBar = layoutPublicHeader;
    this.tabLayout = adapterInfoTabLayout;
    this.viewPager = adapterViewPager;
  }
}
