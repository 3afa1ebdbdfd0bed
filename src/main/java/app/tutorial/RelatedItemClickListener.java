/*
 * Sends a tapped related help item's title and help id, with an empty link, to the adapter's
 * relatedListener, cast to EventDispatcher2. Its effect matches RelatedClickListener.
 */
package app.tutorial;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qx.shootingplus.adapter.IntelligentCustomerAdapter;
import com.qx.shootingplus.bean.AppHelpQAInfoBean;

import app.dispatch2.EventDispatcher2;

public final class RelatedItemClickListener implements OnItemClickListener {
    public final IntelligentCustomerAdapter adapter;

    public RelatedItemClickListener(IntelligentCustomerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppHelpQAInfoBean.RelatedListBean moduleBean = (AppHelpQAInfoBean.RelatedListBean) adapter.getData().get(position);
        AdapterCallback callback = this.adapter.relatedListener;
        // When relatedListener is null, the tap produces no call at all.
        if (callback != null) {
            String title = moduleBean.getTitle();
            String help_id = moduleBean.getHelp_id();
            ((EventDispatcher2) callback).onHelpItemClick(title, help_id, "");
        }
    }
}
