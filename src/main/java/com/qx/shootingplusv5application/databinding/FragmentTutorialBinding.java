/*
 * Abstract binding for the tutorial screen that holds a tab bar container, a TabLayout, a
 * ViewPager2, a divider view and a text view as public final fields. DEFAULT_VALUE is a class-wide
 * constant set to 0 in a static initializer.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout clTutorialTab;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View topDivide;
    public final TextView tvIntelligent;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentTutorialBinding(Object _bindingComponent, View _root
        , ConstraintLayout clTutorialTab
        , TabLayout tabLayout
        , ViewPager2 viewPager
        , View topDivide
        , TextView tvIntelligent
        ) {
        // Passes zero observed local fields; each view reference is assigned once after super
        // returns and cannot be replaced later.
        super(_bindingComponent, _root, 0);
        this.clTutorialTab = clTutorialTab;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.topDivide = topDivide;
        this.tvIntelligent = tvIntelligent;
    }
}
