/*
 * Counts a view in the preset tutorial fragment's list. When a report returns code 1000 and the
 * presenter callback and the fragment's adapter exist, the item at the stored position gains one
 * view.
 */
package app.tutorial2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.bean.entities.ResponseCommonEntity;

import io.reactivex.functions.Consumer;

public final class ViewCountConsumer implements Consumer {

    public final TutorialRequest presenter;
    public final int position;

    public ViewCountConsumer(TutorialRequest presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void accept(Object data) {
        ResponseCommonEntity commonEntity = (ResponseCommonEntity) data;
        if (commonEntity.getCode() == 1000) {
            if (presenter.callback != null) {
                BaseQuickAdapter adapter = presenter.fragment.adapter;
                if (adapter != null) {
                    // presenter.fragment must be non-null here, and position must still index the
                    // adapter's data; the count changes without notifying the adapter.
                    TutorialListBean.DataBean dataBean = (TutorialListBean.DataBean) adapter.getData().get(position);
                    dataBean.setView_counts(dataBean.getView_counts() + 1);
                }
            }
        }
    }
}
