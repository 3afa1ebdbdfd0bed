/*
 * Handles a collect response for one row of a tutorial video list. When the response code is 1000
 * and the presenter's callback is set, it copies the returned collect status and count into the
 * adapter row at the stored position and redraws only that row's star. Whenever the callback is
 * set, it also clears the activity's needsRefresh flag.
 */
package app.tutorial2;

import com.qx.shootingplus.bean.CollectVideoBean;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;
import com.qx.shootingplusv5application.R;

import io.reactivex.functions.Consumer;

public final class CollectVideoCallback implements Consumer {
	public final CountPresenter presenter;
	/**
	 * Index into the activity adapter's data, captured when this consumer is built; it must still
	 * be valid in that list when the response arrives.
	 */
	public final int position;

	public CollectVideoCallback(CountPresenter presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public final void accept(Object obj) {
		CollectVideoBean collectBean = (CollectVideoBean) obj;
		collectBean.toString();
		if (collectBean.getCode() == 1000) {
			if (this.presenter.callback != null) {
				collectBean.setCollectPosition(this.position);
				PresetDownloadGuideActivity activity = this.presenter.activity;
				if (activity.adapter != null) {
					int collectPosition = collectBean.getCollectPosition();
					TutorialListBean.DataBean videoDataBean = activity.adapter.getData().get(collectPosition);
					videoDataBean.setIs_collect_status(collectBean.getIs_collect_status());
					videoDataBean.setCollect_counts(collectBean.getCollect_counts());
					// Passing R.id.cl_star as the payload lets the RecyclerView adapter rebind
					// just the star part of the row instead of the whole item.
					activity.adapter.notifyItemChanged(collectPosition, Integer.valueOf(R.id.cl_star));
					videoDataBean.getIs_collect_status();
				}
				this.presenter.activity.needsRefresh = false;
				return;
			}
			return;
		}
		if (this.presenter.callback != null) {
			this.presenter.activity.needsRefresh = false;
			return;
		}
	}
}
