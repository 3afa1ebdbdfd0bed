/*
 * Handles a child tap in the hot-question list. It first reports the tap through the fragment's
 * presenter, then optionally opens the question's page. The fragment's presenter must already be
 * set when a tap arrives.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qx.shootingplus.bean.AppHelpInfoHotBean;
import com.qx.shootingplus.ui.NewProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.fragment.NewTutorialFragment;

import app.dispatch3.StringUtils;

/**
 * A tap on a hot question of the tutorial tab: the tap is counted on the backend (help id, title
 * and link), and a question with a link opens that page.
 */
public final class HotItemClickListener implements OnItemChildClickListener {
    public final NewTutorialFragment fragment;

    public HotItemClickListener(NewTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, so that list must hold AppHelpInfoHotBean.DataBean
        // items.
        AppHelpInfoHotBean.DataBean item = (AppHelpInfoHotBean.DataBean) adapter.getData().get(position);
        String helpId = item.getHelp_id();
        // The id is sent as an int: "12" becomes 12, an id rejected by isNotEmpty becomes 0, and a
        // non-numeric id throws NumberFormatException before anything is sent or opened.
        fragment.presenter.submitAppHelpQA(StringUtils.isNotEmpty(helpId) ? Integer.parseInt(helpId) : 0,
                item.getTitle(), item.getLink());
        // Because reporting comes first, a question without a link is still counted. The page
        // opens in NewProblemTutorialDetailsActivity with the link under the "url" extra.
        if (StringUtils.isNotEmpty(item.getLink())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getLink());
            Intent intent = new Intent(fragment.getActivity(), NewProblemTutorialDetailsActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
