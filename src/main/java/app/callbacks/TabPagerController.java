/*
 * Binds a ViewPager2 to a TabLayout. The five public fields must be set before initTabs, which
 * installs a pager adapter and a tab labeler that both read fragments and titles from this object.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public final class TabPagerController {
    public FragmentActivity activity;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public ArrayList fragments;
    public ArrayList titles;

    public final void initTabs( int position ) {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter( this, this.activity, 0 );
        ViewPager2 viewPager2 = this.viewPager;
        viewPager2.setAdapter( pagerAdapter );
        TabLayout tabLayout = this.tabLayout;
        new TabLayoutMediator(tabLayout, viewPager2, new MultiListener(0, this)).attach();
        // After attach there is one tab per page; long-press and tooltips are turned off on each
        // one.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.view.setLongClickable(false);
            tab.view.setTooltipText(null);
        }
        tabLayout.selectTab(tabLayout.getTabAt(position));
        // Keeps up to three pages on each side of the current one alive.
        viewPager2.setOffscreenPageLimit(3);
    }
}
