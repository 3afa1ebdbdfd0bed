// Stand-in for XBanner (com.stx.xhb.androidx, not served): a pager of banner images. The pages come
// from app.banner.BannerPagerAdapter, the tree's copy of the banner's page adapter.
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerPagerAdapter;

public class XBanner extends FrameLayout {
    /** Pages shown when looping; positions are folded back onto the real items. */
    public static final int LOOP_PAGES = 800;
    private final ViewPager viewPager;
    private final List<Object> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoSwitch = this::switchToNext;
    private XBannerAdapter bannerAdapter;
    private int itemLayoutId;
    private boolean autoPlay;
    private boolean handLoop;
    private int autoPlayInterval = 5000;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(List<?> models) {
        setBannerData(0, models);
    }

    /** A layout of 0 makes each page a plain ImageView. */
    public void setBannerData(int layoutResId, List<?> models) {
        stopAutoPlay();
        itemLayoutId = layoutResId;
        data.clear();
        if (models != null) {
            data.addAll(models);
        }
        viewPager.setAdapter(data.isEmpty() ? null : new BannerPagerAdapter(this));
        if (isLoop()) {
            viewPager.setCurrentItem(LOOP_PAGES / 2 - (LOOP_PAGES / 2) % data.size(), false);
        }
        if (autoPlay && !isOneImage()) {
            startAutoPlay();
        }
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    public XBannerAdapter getBannerAdapter() {
        return bannerAdapter;
    }

    public List<Object> getData() {
        return data;
    }

    public int getRealCount() {
        return data.size();
    }

    public boolean isOneImage() {
        return data.size() == 1;
    }

    public boolean isLoop() {
        return (autoPlay || handLoop) && data.size() > 1;
    }

    public int getRealPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    /** Makes the view of one page: the item layout, or an ImageView. */
    public View createItemView(ViewGroup container) {
        if (itemLayoutId == 0) {
            return new ImageView(getContext());
        }
        return View.inflate(getContext(), itemLayoutId, null);
    }

    public void setBannerCurrentItem(int position) {
        if (data.isEmpty()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current - getRealPosition(current) + position % data.size());
    }

    public int getBannerCurrentItem() {
        return getRealPosition(viewPager.getCurrentItem());
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (autoPlay && !isOneImage() && !data.isEmpty()) {
            handler.postDelayed(autoSwitch, autoPlayInterval);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoSwitch);
    }

    private void switchToNext() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        startAutoPlay();
    }

    /** Puts the model of one page into its view. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
