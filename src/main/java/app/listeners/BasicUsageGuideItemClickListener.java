/*
 * Opens a detail screen for a tapped FAQ row. On an item click it takes that row's data bean from
 * the activity's faqAdapter and starts ProblemTutorialDetailsActivity with the bean under the
 * "helpInfo" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.dispatch3.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.BasicUsageGuideActivity;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;

public final class BasicUsageGuideItemClickListener implements OnItemClickListener {
    public final BasicUsageGuideActivity activity;

    public BasicUsageGuideItemClickListener(BasicUsageGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BasicUsageGuideActivity activity = this.activity;
        // Does nothing when faqAdapter is null or empty, or when StringUtils.isFastClick returns
        // true.
        if (activity.faqAdapter == null || activity.faqAdapter.getData().isEmpty() || StringUtils.isFastClick()) {
            return;
        }
        // position indexes the adapter's data list directly; the bean travels inside the Intent as
        // an extra.
        AppHelpInfoListBean.DataBean item = activity.faqAdapter.getData().get(position);
        Intent intent = new Intent(activity, ProblemTutorialDetailsActivity.class);
        intent.putExtra("helpInfo", item);
        activity.startActivity(intent);
    }
}
