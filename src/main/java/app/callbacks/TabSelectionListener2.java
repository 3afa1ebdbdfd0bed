/*
 * Tab selection listener for MainTabsController's TabLayout. Selecting a tab applies the
 * controller's selected style and smooth-scrolls the ViewPager2 to the same index. Unselecting
 * restores the color_33 title and the normal icon for positions 0 to 2, and reselecting does
 * nothing.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;

import callbacks.PageChangeCallback;

public final class TabSelectionListener2 implements TabLayout.OnTabSelectedListener {
   public final MainTabsController controller;

   public TabSelectionListener2(MainTabsController controller) {
       this.controller = controller;
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
       int position = tab.getPosition();
       this.controller.applyTabSelectedStyle(tab);
       this.controller.viewPager.setCurrentItem(position, true);
       // MainActivity.defaultTab records the chosen position only while the controller has a page
       // callback set; otherwise the pager still moves but nothing is recorded.
       PageChangeCallback pageCallback = this.controller.pageCallback;
       if (pageCallback != null) {
           pageCallback.getClass();
           MainActivity.defaultTab = position;
       }
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
       controller.getClass();
       // Like the selected style, this needs the custom view from createTabView; tabs at positions
       // above 2 keep their icon.
       View customView = tab.getCustomView();
       View findViewById = customView.findViewById(R.id.iv_custom_tab_icon);
       ImageView ivIcon = (ImageView) findViewById;
       View findViewById2 = customView.findViewById(R.id.tv_custom_tab_title);
       ((TextView) findViewById2).setTextColor(controller.activity.getResources().getColor(R.color.color_33, null));
       if (tab.getPosition() == 0) {
           ivIcon.setImageResource(R.mipmap.icon_bottom_tab_tutorial_normal);
       } else if (tab.getPosition() == 1) {
           ivIcon.setImageResource(R.mipmap.icon_bottom_tab_device_normal);
       } else if (tab.getPosition() == 2) {
           ivIcon.setImageResource(R.mipmap.icon_bottom_tab_about_normal);
       }
   }
}
