/*
 * Keeps the kind passed to its constructor in a final field; its page callback methods are the
 * ones it inherits from ViewPager2.OnPageChangeCallback.
 */
package callbacks;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The page change callback of the main screen's tab pager (kind 4). While it is set on the tab
 * controller, a selected tab is remembered as MainActivity.defaultTab.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;

    public PageChangeCallback(int kind) {
        this.kind = kind;
    }
}
