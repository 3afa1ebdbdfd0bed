/*
 * Handles a tap on a help content entry in IntelligentCustomerAdapter. It reaches
 * IntelligentCustomerActivity through the adapter's contentListener, cast to HelpPresenter. An
 * entry without a usable link is passed to sendMessage by its title. An entry with a link opens
 * NewProblemTutorialDetailsActivity under the "url" key and reports the title and link through
 * submitHelpQA.
 */
package app.tutorial;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qx.shootingplus.adapter.IntelligentCustomerAdapter;
import com.qx.shootingplus.bean.AppHelpQAInfoBean;
import com.qx.shootingplus.ui.IntelligentCustomerActivity;
import com.qx.shootingplus.ui.NewProblemTutorialDetailsActivity;

import app.dispatch3.StringUtils;
import app.listeners.HelpPresenter;

public final class AdapterItemClickListener implements OnItemClickListener {
    public final IntelligentCustomerAdapter adapter;

    public AdapterItemClickListener(IntelligentCustomerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter quickAdapter, View v, int pos) {
        AppHelpQAInfoBean.ContentListEntity entity = (AppHelpQAInfoBean.ContentListEntity) quickAdapter.getData().get(pos);
        ContentItemClickListener listener = adapter.contentListener;
        // Without a content listener there is no activity to act on, so the tap is ignored.
        if (listener == null) return;
        HelpPresenter presenter = (HelpPresenter) listener;
        IntelligentCustomerActivity activity = presenter.activity;
        // The literal text "null" counts as no link, so a link stored as "null" also takes the
        // message branch, with hasPendingRequest set before sending.
        if (!StringUtils.isNotEmpty(entity.getLink()) || entity.getLink().equals("null")) {
            activity.hasPendingRequest = true;
            IntelligentCustomerActivity.sendMessage(activity, entity.getTitle());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", entity.getLink());
        activity.navigateTo(NewProblemTutorialDetailsActivity.class, bundle);
        // The visit is reported after navigation starts, using 0 together with the entry's title
        // and link.
        activity.presenter35.submitHelpQA(0, entity.getTitle(), entity.getLink());
    }
}
