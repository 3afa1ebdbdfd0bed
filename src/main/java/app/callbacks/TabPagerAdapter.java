/*
 * Supplies ViewPager2 pages from lists kept by an owner chosen by type: 0 TabPagerController, 1
 * TutorialTabHelper, any other MainTabsController. Both methods read the same list for a given
 * type, so every position below the count has an entry.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final int type;
    public final Object owner;

    /**
     * Owner comes first here, unlike the (type, owner) order of MultiListener.
     */
    public TabPagerAdapter( Object owner, FragmentActivity fragmentActivity, int type ) {
        super( fragmentActivity );
        this.type = type;
        this.owner = owner;
    }

    /**
     * Returns the stored fragment instance rather than building a new one; the state adapter asks
     * only for positions below getItemCount().
     */
    @Override
    public final Fragment createFragment(int position) {
        switch ( type ) {
            case 0 :
                TabPagerController ref = (TabPagerController) this.owner;
                return (Fragment) ref.fragments.get(position);
            case 1 :
                TutorialTabHelper ref2 = (TutorialTabHelper) this.owner;
                return (Fragment) ref2.titles.get(position);
            default :
                MainTabsController ref3 = (MainTabsController) this.owner;
                return (Fragment) ref3.fragments.get(position);
        }
    }

    @Override
    public final int getItemCount() {
        switch ( type ) {
            case 0 :
                TabPagerController ref = (TabPagerController) this.owner;
                return ref.fragments.size();
            case 1 :
                TutorialTabHelper ref2 = (TutorialTabHelper) this.owner;
                return ref2.titles.size();
            default :
                MainTabsController ref3 = (MainTabsController) this.owner;
                return ref3.fragments.size();
        }
    }
}
