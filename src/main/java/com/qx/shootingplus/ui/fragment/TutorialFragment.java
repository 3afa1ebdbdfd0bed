/*
 * Builds the tutorial screen as two tabs, FAQ and preset tutorial, each backed by a child fragment
 * in a ViewPager2. TutorialTabHelper collects titles and fragments, feeds the pager adapter and
 * styles the tab views. TutorialViewModel's selectedTab decides which tab and page open first.
 */
package com.qx.shootingplus.ui.fragment;

import app.callbacks.ClickListener;
import app.callbacks.TabPagerAdapter;
import app.callbacks.TabSelectionListener;
import app.callbacks.TutorialTabHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentTutorialBinding;

import java.util.ArrayList;

public class TutorialFragment extends Fragment {

    public FragmentTutorialBinding binding;
    public TutorialViewModel viewModel;
    public TutorialTabHelper tabController;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false);
        // Scoped to this fragment, so a recreated view gets the same ViewModel and its stored tab.
        viewModel = new ViewModelProvider(this).get(TutorialViewModel.class);

        tabController = new TutorialTabHelper(getActivity(), binding.viewPager, binding.tabLayout, viewModel);
        // Tab order sets the indexes: titles.get(0) is FAQ and titles.get(1) is the preset
        // tutorial, which the two addTab calls below rely on.
        tabController.addTab(getResources().getString(R.string.faq_android), new FAQFragment());
        tabController.addTab(getResources().getString(R.string.tab_title_preset_toturial), new PresetTutorialFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(tabController, tabController.activity, 1);
        ViewPager2 viewPager = tabController.viewPager;
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = tabController.tabLayout;
        ArrayList titles = tabController.titles;
        tabLayout.addTab(tabLayout.newTab().setText((CharSequence) titles.get(0)).setIcon(R.drawable.tab_default));
        tabLayout.addTab(tabLayout.newTab().setText((CharSequence) titles.get(1)).setIcon(R.drawable.tab_default));
        tabLayout.getTabAt(0).setCustomView(tabController.createTabView(R.drawable.tab_default, (String) titles.get(0)));
        tabLayout.getTabAt(1).setCustomView(tabController.createTabView(R.drawable.tab_default, (String) titles.get(1)));
        // 禁用标签长按及提示文字
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.view.setLongClickable(false);
            tab.view.setTooltipText(null);
        }
        // Tab and page both start at selectedTab, 0 by default; setCurrentItem with false below
        // jumps there without the scroll animation.
        tabLayout.selectTab(tabLayout.getTabAt(tabController.viewModel.selectedTab.getValue()));
        // A limit of 3 is above the two pages, so both are kept once created.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(tabController));
        tabController.styleSelectedTab(tabLayout.getTabAt(tabController.viewModel.selectedTab.getValue()));

        // Swiping is off, so user drags never change the page; it moves through setCurrentItem
        // calls.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setCurrentItem(viewModel.selectedTab.getValue(), false);

        binding.tvIntelligent.setOnClickListener(new ClickListener(0,this));


        return binding.getRoot();
    }
}
