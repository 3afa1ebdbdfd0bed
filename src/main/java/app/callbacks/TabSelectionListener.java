/*
 * Keeps a TutorialTabHelper's pager, view model and tab title styling in step with TabLayout
 * selection changes.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qx.shootingplusv5application.R;

// Tab selection handler
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final TutorialTabHelper tabHelper;

    public TabSelectionListener( TutorialTabHelper tutorialTabHelper ) {
        tabHelper = tutorialTabHelper;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        // Report tab selection to the ViewModel if available
        if ( tabHelper.viewModel != null ) {
            tabHelper.viewModel.selectedTab.setValue( index );
        }

        tabHelper.styleSelectedTab( tab );
        tabHelper.viewPager.setCurrentItem( index, true );
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById( R.id.tv_custom_tab_title );
        textView.setTextSize( 14.0f );
        textView.setTypeface( Typeface.create( Typeface.DEFAULT, 0 ) );
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
