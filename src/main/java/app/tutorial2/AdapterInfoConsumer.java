/*
 * Builds the tabs of the adapter screen from an adapter-info reply. The reply must have code 1000
 * and the presenter's callback must be an AdapterActivity. The entries are then sorted with
 * OrderNumComparator, and each becomes one title and one AdapterFragment in the activity's tab
 * helper, followed by a single initTabs call. Any other reply code, or any other kind of callback,
 * leaves the tabs unchanged.
 */
package app.tutorial2;

import android.text.TextUtils;

import com.qx.shootingplus.bean.GetAdapterInfoBean;
import com.qx.shootingplus.ui.AdapterActivity;
import com.qx.shootingplus.ui.setting.AdapterFragment;

import java.util.Collections;
import java.util.List;

import app.base.Callback2;
import app.callbacks.TabPagerController;
import app.listeners.OrderNumComparator;
import io.reactivex.functions.Consumer;

public final class AdapterInfoConsumer implements Consumer {
    /**
     * The callback is read from this presenter on each call, so the reply goes to whatever view is
     * attached at that moment.
     */
    public final EmptyPresenter presenter;

    public AdapterInfoConsumer(final EmptyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object o) {
        // The cast is unchecked: an object that is not a GetAdapterInfoBean throws
        // ClassCastException.
        final GetAdapterInfoBean adapterInfoBean = (GetAdapterInfoBean) o;
        if (adapterInfoBean.getCode() == 1000) {
            final Callback2 view = presenter.callback;
            if (view != null && view instanceof AdapterActivity) {
                final List<GetAdapterInfoBean.DataBean> data = adapterInfoBean.getData();
                final AdapterActivity adapterActivity = (AdapterActivity) presenter.callback;
                adapterActivity.getClass();
                // A null or empty list returns before any tab is added and before initTabs runs.
                if (data == null || data.size() <= 0) {
                    return;
                }
                // The sort reorders the bean's own list in place. Titles and fragments are
                // appended in the same loop, so their indexes stay aligned with the sorted order.
                Collections.sort(data, new OrderNumComparator());
                for (final GetAdapterInfoBean.DataBean dataBean : data) {
                    final String menu_title = dataBean.getMenu_title();
                    // The flag given to AdapterFragment is true only when the entry has a content
                    // title; a null or empty title gives false.
                    if (TextUtils.isEmpty(dataBean.getContent_title())) {
                        final TabPagerController helper = adapterActivity.tabHelper;
                        final AdapterFragment adapterFragment = new AdapterFragment(dataBean, false);
                        helper.titles.add(menu_title);
                        helper.fragments.add(adapterFragment);
                    } else {
                        final TabPagerController helper2 = adapterActivity.tabHelper;
                        final AdapterFragment adapterFragment2 = new AdapterFragment(dataBean, true);
                        helper2.titles.add(menu_title);
                        helper2.fragments.add(adapterFragment2);
                    }
                }
                // With noAdapter set, initTabs gets the last index (4 entries give 3); otherwise
                // it gets 0.
                if (adapterActivity.noAdapter) {
                    adapterActivity.tabHelper.initTabs(data.size() - 1);
                } else {
                    adapterActivity.tabHelper.initTabs(0);
                }
            }
        } else {
            // A reply with any other code adds no tabs and calls nothing on the activity.
            final Callback2 view2 = presenter.callback;
            if (view2 != null && view2 instanceof AdapterActivity) {
                final AdapterActivity adapterActivity2 = (AdapterActivity) view2;
            }
        }
    }
}
