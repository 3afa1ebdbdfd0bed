/*
 * Holds the parts of a tutorial tab screen and two parallel lists filled by addTab. Tabs use
 * custom views from createTabView, and styleSelectedTab and TabSelectionListener restyle their
 * titles.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qx.shootingplus.ui.fragment.TutorialViewModel;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;

public final class TutorialTabHelper {
    public final FragmentActivity activity;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final ArrayList fragments;
    public final ArrayList titles;
    public final TutorialViewModel viewModel;

    public TutorialTabHelper(FragmentActivity activity, ViewPager2 viewPager,
               TabLayout tabLayout, TutorialViewModel viewModel ) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.viewModel = viewModel;
    }

    /**
     * Needs a tab built with a custom view containing tv_custom_tab_title, otherwise
     * getCustomView() returns null; applies color_33, 16sp and bold.
     */
    public final void styleSelectedTab( TabLayout.Tab tab ) {
        TextView textView = tab.getCustomView()
                .findViewById( R.id.tv_custom_tab_title );
        textView.setTextColor(this.activity.getResources().getColor(R.color.color_33, null));
        textView.setTextSize(16.0f);
        textView.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
    }

    public final View createTabView( int icon, String title ) {
        // Inflated without a parent, so layout attributes on the layout's root are not applied.
        View view = LayoutInflater.from( this.activity ).inflate( R.layout.tutorial_custom_tab,null);
        ( (TextView) view.findViewById( R.id.tv_custom_tab_title ) ).setText( title );
        ( (ImageView) view.findViewById( R.id.iv_custom_tab_icon )).setImageResource( icon );
        return view;
    }

    /**
     * Appends to both lists so that index i holds the i-th title and fragment; no tab is created
     * here.
     */
    public final void addTab( String title, Fragment fragment ) {
        titles.add( title );
        fragments.add( fragment );
    }
}
