/*
 * After a view-count report returns code 1000, adds one to the view count of the item at the
 * stored position in the activity's adapter. This happens only while the presenter callback and
 * the adapter both exist.
 */
package app.tutorial2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.bean.entities.ResponseCommonEntity;

import io.reactivex.functions.Consumer;

public final class PresetViewCountConsumer implements Consumer {

    public final CountPresenter presenter;
    public final int position;

    public PresetViewCountConsumer(CountPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void accept(Object data) {
        ResponseCommonEntity commonEntity = (ResponseCommonEntity) data;
        if (commonEntity.getCode() == 1000) {
            if (presenter.callback != null) {
                BaseQuickAdapter adapter = presenter.activity.adapter;
                if (adapter != null) {
                    // position must still be valid for the adapter's current data; no notify call
                    // follows, so the row is not redrawn here.
                    TutorialListBean.DataBean dataBean = (TutorialListBean.DataBean) adapter.getData().get(position);
                    dataBean.setView_counts(dataBean.getView_counts() + 1);
                }
            }
        }
    }
}
