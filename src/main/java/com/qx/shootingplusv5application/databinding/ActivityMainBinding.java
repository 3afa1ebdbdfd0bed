/*
 * Abstract binding exposing a layout's root LinearLayout, TabLayout, ViewPager2 and a plain View
 * named viewLine, with no observed local fields.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewLine;

  /**
   * Parameter names differ from the fields: mainTabLayout is stored as tabLayout and mainViewPager
   * as viewPager.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, LinearLayout rootLayout,
      TabLayout mainTabLayout, ViewPager2 mainViewPager, View viewLine) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.tabLayout = mainTabLayout;
    this.viewPager = mainViewPager;
    this.viewLine = viewLine;
  }
}
