/*
 * Applies a like response to one row of the preset tutorial list. On code 1000 it copies the like
 * status and count into the adapter's item at the stored position and refreshes that row.
 */
package app.tutorial2;

import com.qx.shootingplus.bean.LikeVideoBean;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.ui.fragment.PresetTutorialFragment;
import com.qx.shootingplusv5application.R;

import io.reactivex.functions.Consumer;

public final class LikeStatusConsumer implements Consumer {

    public final TutorialRequest presenter;
    public final int position;

    public LikeStatusConsumer(TutorialRequest presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    /**
     * 点赞
     */
    @Override
    public final void accept(Object data) {
        LikeVideoBean likeVideoBean = (LikeVideoBean) data;
        if (likeVideoBean.getCode() == 1000) {
            if (presenter.callback != null) {
                // The position is stored in the bean and read back for both the lookup and the
                // refresh, so it must still index the adapter's list or get throws.
                likeVideoBean.setLikePosition(position);
                // presenter.fragment is dereferenced without a check, so it must be set whenever
                // the callback is.
                PresetTutorialFragment fragment = presenter.fragment;
                if (fragment.adapter != null) {
                    TutorialListBean.DataBean dataBean =
                            fragment.adapter.getData().get(likeVideoBean.getLikePosition());

                    dataBean.setIs_like_status(likeVideoBean.getIs_like_status());
                    dataBean.setLike_counts(likeVideoBean.getLike_counts());

                    // R.id.cl_like is passed as the payload, so an adapter that reads payloads can
                    // rebind just the like area instead of the whole row.
                    fragment.adapter.notifyItemChanged(likeVideoBean.getLikePosition(), R.id.cl_like);
                }
            }
        }
    }
}
