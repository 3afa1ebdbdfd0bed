/*
 * Handles the reply to a like request for one row of a PresetDownloadGuideActivity list. When the
 * code is 1000 and the presenter's callback is set, it copies the reply's like status and count
 * into that row. It then refreshes the row with R.id.cl_like as the payload. Any other reply
 * changes nothing.
 */
package app.tutorial2;

import com.qx.shootingplus.bean.LikeVideoBean;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;
import com.qx.shootingplusv5application.R;

import app.dispatch3.DeviceUtils;
import io.reactivex.functions.Consumer;

public final class LikeVideoConsumer implements Consumer {
    public final CountPresenter presetHolder;
    /**
     * Adapter index fixed when the request was made; it travels on the reply through
     * setLikePosition.
     */
    public final int position;
    public LikeVideoConsumer(CountPresenter p, int i) {
        this.presetHolder = p;
        this.position = i;
    }

    @Override
    public final void accept(Object bean) {
        LikeVideoBean likeBean = (LikeVideoBean)bean;
        likeBean.toString();
        int temp = DeviceUtils.SCAN_MODE_ONLY_SCAN;
        if (likeBean.getCode() == 1000) {
            CountPresenter p = this.presetHolder;
            if (p.callback != null) {
                likeBean.setLikePosition(this.position);
                PresetDownloadGuideActivity a = p.activity;
                if (a.adapter != null) {
                    int pos = likeBean.getLikePosition();
                    TutorialListBean.DataBean d = a.adapter.getData().get(pos);
                    d.setIs_like_status(likeBean.getIs_like_status());
                    d.setLike_counts(likeBean.getLike_counts());
                    a.adapter.notifyItemChanged(pos, R.id.cl_like);
                }
            }
        }

    }
}
