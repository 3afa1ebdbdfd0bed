/*
 * Turns a tap on a hot help item into an onHelpItemClick call carrying the item's title, help id
 * and link. The call goes to the adapter's relatedListener, cast to EventDispatcher2.
 */
package app.tutorial;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qx.shootingplus.adapter.IntelligentCustomerAdapter;
import com.qx.shootingplus.bean.AppHelpInfoHotBean;

import app.dispatch2.EventDispatcher2;

public final class HotItemClickListener implements OnItemClickListener {
    public final IntelligentCustomerAdapter adapter;

    public HotItemClickListener(IntelligentCustomerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppHelpInfoHotBean.DataBean moduleBean = (AppHelpInfoHotBean.DataBean) adapter.getData().get(position);
        AdapterCallback callback = this.adapter.relatedListener;
        // With no relatedListener set, the tap is dropped; any listener that is set must be an
        // EventDispatcher2, or the cast throws.
        if (callback != null) {
            String title = moduleBean.getTitle();
            String help_id = moduleBean.getHelp_id();
            // Unlike the related-item listeners, which send an empty string, this passes the
            // item's real link as the third argument.
            String content = moduleBean.getLink();
            ((EventDispatcher2) callback).onHelpItemClick(title, help_id, content);
        }
    }
}
