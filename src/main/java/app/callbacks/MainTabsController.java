/*
 * Builds the main screen's bottom navigation. Titles and fragments are collected in two parallel
 * lists through addTab, and then setupTabs attaches a TabPagerAdapter to the ViewPager2 and fills
 * the TabLayout. Selected and unselected looks are chosen by tab position (0 tutorial, 1 device, 2
 * about). applyTabSelectedStyle is called from TabSelectionListener2, which also moves the pager.
 * refreshVersionBadge reads MainActivity's static instance for the tab layout and badge count, so
 * it needs that instance to be set.
 */
package app.callbacks;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityMainBinding;

import callbacks.PageChangeCallback;

import java.util.ArrayList;

public final class MainTabsController {
   /**
    * Read by TabSelectionListener2, which records the selected tab in MainActivity.defaultTab only
    * while this is non-null.
    */
   public PageChangeCallback pageCallback;
   public final FragmentActivity activity;
   public final ViewPager2 viewPager;
   public final TabLayout tabLayout;
   /**
    * Kept index-aligned with fragments. setupTabs(true) reads titles 0 to 2, so addTab must have
    * run at least three times before it.
    */
   public final ArrayList titles;
   public final ArrayList fragments;

   public MainTabsController(FragmentActivity activity, ViewPager2 viewPager, TabLayout tabLayout) {
       this.activity = activity;
       this.viewPager = viewPager;
       this.tabLayout = tabLayout;
       this.titles = new ArrayList<>();
       this.fragments = new ArrayList<>();
   }

   /**
    * Writes MainActivity.badgeCount into the third tab's counter label; for example, a count of 3
    * shows "3". It does nothing when the activity has no tab layout or the tab has no custom view.
    */
   public static void refreshVersionBadge() {
       MainActivity instance = MainActivity.instance;
       TabLayout lintLayout = instance.tabLayout;
       if (lintLayout != null) {
           TabLayout.Tab tab = lintLayout.getTabAt(2);
           View customView = tab.getCustomView();
           int currentId = MainActivity.instance.badgeCount;
           if (customView != null) {
               View redPoint = customView.findViewById(R.id.point_new_version);
               View label = customView.findViewById(R.id.tv_point_new_version);
               ((TextView) label).setText(String.valueOf(MainActivity.instance.badgeCount));
           }
       } else {
       }
   }

   /**
    * The order of calls sets the tab order: the first title added labels tab 0.
    */
   public final void addTab(Fragment fragment, String title) {
       titles.add(title);
       fragments.add(fragment);
   }

   /**
    * Expects a tab whose custom view came from createTabView, since both child views are looked up
    * by id and used without null checks.
    */
   public final void applyTabSelectedStyle(TabLayout.Tab tab) {
       View customView = tab.getCustomView();
       View findViewById = customView.findViewById(R.id.iv_custom_tab_icon);
       ImageView ivIcon = (ImageView) findViewById;
       View findViewById2 = customView.findViewById(R.id.tv_custom_tab_title);
       ((TextView) findViewById2).setTextColor(activity.getResources().getColor(R.color.color_1a, null));
       if (tab.getPosition() == 0) {
           ivIcon.setImageResource(R.mipmap.icon_bottom_tab_tutorial_selected);
       } else if (tab.getPosition() == 1) {
           MyApplication.instance.getClass();
           ivIcon.setImageResource(R.mipmap.icon_bottom_tab_device_selected);
       } else if (tab.getPosition() == 2) {
           MyApplication.instance.getClass();
           ivIcon.setImageResource(R.mipmap.icon_bottom_tab_about_selected);
       }
       // The badge text is refreshed on every selection, whichever tab was chosen.
       refreshVersionBadge();
       MainActivity.instance.binding.viewLine.setVisibility(View.VISIBLE);
   }

   public final View createTabView(int icon, String text) {
       // Inflated with no parent; the tab layout attaches it once setupTabs passes it to
       // setCustomView.
       View inflate = LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
       TextView tvTitle = inflate.findViewById(R.id.tv_custom_tab_title);
       tvTitle.setText(text);
       ImageView ivIcon = inflate.findViewById(R.id.iv_custom_tab_icon);
       ivIcon.setImageResource(icon);

       return inflate;
   }

   public final void setupTabs(boolean enableCustomTab) {
       TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, activity, 2);
       ViewPager2 viewPager = this.viewPager;
       viewPager.setAdapter(tabPagerAdapter);

       TabLayout lintLayout = this.tabLayout;
       // The custom branch adds three tabs by hand and gives each one a createTabView view; the
       // other branch lets TabLayoutMediator create one tab per pager page.
       if (enableCustomTab) {
           TabLayout.Tab tab = lintLayout.newTab();
           lintLayout.addTab(tab.setText((CharSequence) titles.get(0)).setIcon(R.mipmap.icon_bottom_tab_tutorial_normal));
           lintLayout.addTab(lintLayout.newTab().setText((CharSequence) titles.get(1)).setIcon(R.mipmap.icon_bottom_tab_device_normal));
           lintLayout.addTab(lintLayout.newTab().setText((CharSequence) titles.get(2)).setIcon(R.mipmap.icon_bottom_tab_about_normal));

           TabLayout.Tab tab2 = lintLayout.getTabAt(0);
           Object obj = titles.get(0);
           View inflate = createTabView(R.mipmap.icon_bottom_tab_tutorial_normal, (String) obj);
           tab2.setCustomView(inflate);

           TabLayout.Tab tab3 = lintLayout.getTabAt(1);
           Object obj2 = titles.get(1);
           View inflate2 = createTabView(R.mipmap.icon_bottom_tab_device_normal, (String) obj2);
           tab3.setCustomView(inflate2);

           TabLayout.Tab tab4 = lintLayout.getTabAt(2);
           Object obj3 = titles.get(2);
           View inflate3 = createTabView(R.mipmap.icon_bottom_tab_about_normal, (String) obj3);
           tab4.setCustomView(inflate3);
           TabLayout.Tab tab5 = lintLayout.getTabAt(2);
           View customView3 = tab5.getCustomView();
           ViewGroup.LayoutParams layoutParams = customView3.getLayoutParams();
           // applyDimension with unit 1 (dip) converts 55 dp into pixels, truncated to int; at a
           // density of 2.75 that gives 151.25, so 151 px.
           layoutParams.width = (int) TypedValue.applyDimension(1, 55.0f, activity.getResources().getDisplayMetrics());
       } else {
           new TabLayoutMediator(lintLayout, viewPager, new MultiListener(1, this)).attach();
       }

       int i = lintLayout.getTabCount();
       // Long press and tooltips are turned off on every tab's view, which covers tabs from either
       // branch.
       for (int state0 = 0; state0 < i; state0++) {
           TabLayout.Tab tab = lintLayout.getTabAt(state0);
           View tabView = tab.view;
           tabView.setLongClickable(false);// disable Long Press
           tabView.setTooltipText(null);
       }

       // Starts on tab 1, the device tab, rather than the first tab.
       lintLayout.selectTab(lintLayout.getTabAt(1));
       // Keeps up to three pages on each side alive off screen, so all three tab pages stay
       // created while switching.
       viewPager.setOffscreenPageLimit(3);
   }

}
