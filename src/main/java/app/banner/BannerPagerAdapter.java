package app.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.stx.xhb.androidx.XBanner;

public final class BannerPagerAdapter extends PagerAdapter {
    public final XBanner banner;

    @Override
    public final int getCount() {
        XBanner banner = this.banner;
        // One image always reports 1 page. A looping banner reports 800 pages, and positions are
        // folded back into the real list by banner.getRealPosition. Otherwise the count equals
        // the real number of items.
        return banner.isOneImage() ? 1 : banner.isLoop() ? XBanner.LOOP_PAGES : banner.getRealCount();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object item) {
        container.removeView((View)item);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        XBanner banner = this.banner;
        if(banner.getRealCount() == 0) {
            return null;
        } else {
            // The pager position can exceed the item count when 800 pages are reported, so the
            // index is mapped before indexing the data.
            int realPosition = banner.getRealPosition(position);
            // The view is not attached by the banner; it is added explicitly below.
            View itemView = banner.createItemView(container);

            if (banner.getBannerAdapter() != null && !banner.getData().isEmpty()) {
                Object item = banner.getData().get(realPosition);
                banner.getBannerAdapter().loadBanner(banner, item, itemView, realPosition);
            }

            container.addView(itemView);
            // The view itself is the page key. isViewFromObject and destroyItem rely on this.
            return itemView;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        // Identity comparison works because instantiateItem returns the view as its own key.
        return view == item;
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    public BannerPagerAdapter(XBanner banner) {
        this.banner = banner;
    }
}
