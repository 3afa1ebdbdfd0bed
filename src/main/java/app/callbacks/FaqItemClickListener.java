/*
 * Opens the help detail screen for a tapped FAQ row: the listener reads that row's DataBean from
 * the fragment's adapter by position and sends it in an Intent extra under "helpInfo".
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.fragment.FAQFragment;

import app.dispatch3.StringUtils;

public final class FaqItemClickListener implements OnItemClickListener {
   public final FAQFragment fragment;

   public FaqItemClickListener(FAQFragment fragment) {
       this.fragment = fragment;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
       FAQFragment fragment = this.fragment;
       // The tap is skipped when the adapter is missing or has no rows, or when
       // StringUtils.isFastClick returns true.
       if (((fragment.adapter != null && !fragment.adapter.getData().isEmpty()) && !StringUtils.isFastClick())) {
           AppHelpInfoListBean.DataBean datas = fragment.adapter.getData().get(position);
           Intent intent = new Intent(fragment.getContext(), ProblemTutorialDetailsActivity.class);
           intent.putExtra("helpInfo", datas);
           fragment.startActivity(intent);
       }
   }
}
