package app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.stx.xhb.androidx.XBanner;

import app.model.ConfirmCallback;
import app.imageloader.ResponseBody2;

public final class BannerPagerAdapter extends PagerAdapter {
    public final XBanner banner;

    @Override
    public final int getCount() {
        XBanner banner = this.banner;
        // When k is set the pager always reports 1 page. When l or J is set it reports 800 pages,
        // and positions are folded back into the real list by banner.a. Otherwise the count equals
        // the real number of items.
        return banner.k ? 1 : (banner.l || banner.J) ? 800 : banner.getRealCount();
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
            // index is mapped before indexing j.
            int realPosition = banner.a(position);
            // attachToRoot is false because the view is added explicitly below. Attaching it here
            // as well would add it to the container twice.
            View itemView = LayoutInflater.from(banner.getContext()).inflate(banner.d0, container, false);

            banner.getClass();

            if (banner.A != null && !banner.j.isEmpty()) {
                OtaCallback loader = banner.A;
                Object item = banner.j.get(realPosition);
                ((ResponseBody2)loader).getClass();
                ((ImageView)itemView).setImageResource(((ConfirmCallback)item).imageResId);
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
