/*
 * Forwards a tap on a related help item to the adapter's relatedListener as onHelpItemClick, with
 * the item's title, its help id and an empty link string.
 */
package app.tutorial;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qx.shootingplus.adapter.IntelligentCustomerAdapter;
import com.qx.shootingplus.bean.AppHelpQAInfoBean;

import app.dispatch2.EventDispatcher2;

public final class RelatedClickListener implements OnItemClickListener {
    public final IntelligentCustomerAdapter adapter;

    public RelatedClickListener(IntelligentCustomerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppHelpQAInfoBean.RelatedListBean bean = (AppHelpQAInfoBean.RelatedListBean) adapter.getData().get(position);
        AdapterCallback callback = this.adapter.relatedListener;
        // No listener means the tap is ignored; a listener that is set must be an
        // EventDispatcher2, or the cast throws.
        if (callback == null) return;
        String title = bean.getTitle();
        String help_id = bean.getHelp_id();
        ((EventDispatcher2) callback).onHelpItemClick(title, help_id, "");
    }
}
