/*
 * Handles the reply to a collect request for one row of a PresetTutorialFragment list. When the
 * code is 1000, it copies the reply's collect status and count into that row and refreshes the
 * row. Whenever the request's callback is set, whatever the code, it clears the fragment's pending
 * flag.
 */
package app.tutorial2;

import com.qx.shootingplus.bean.CollectVideoBean;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.ui.fragment.PresetTutorialFragment;
import com.qx.shootingplusv5application.R;

import app.dispatch3.DeviceUtils;
import io.reactivex.functions.Consumer;

public final class CollectVideoConsumer implements Consumer {
    public final TutorialRequest request;
    public final int position;
    public CollectVideoConsumer(TutorialRequest r, int i) {
        this.request = r;
        this.position = i;
    }

    @Override
    public final void accept(Object bean) {
        CollectVideoBean collectBean = (CollectVideoBean)bean;
        collectBean.toString();
        int temp = DeviceUtils.SCAN_MODE_ONLY_SCAN;
        if (collectBean.getCode() == 1000) {
            TutorialRequest wp = this.request;
            if (wp.callback != null) {
                // The position is stored on the reply and read back below, so the row updated is
                // the one fixed at construction.
                collectBean.setCollectPosition(this.position);
                PresetTutorialFragment w = wp.fragment;
                if (w.adapter != null) {
                    int pos = collectBean.getCollectPosition();
                    TutorialListBean.DataBean d = w.adapter.getData().get(pos);
                    d.setIs_collect_status(collectBean.getIs_collect_status());
                    d.setCollect_counts(collectBean.getCollect_counts());
                    // Passes R.id.cl_star as the change payload for this row.
                    w.adapter.notifyItemChanged(pos, R.id.cl_star);
                    d.getIs_collect_status();
                }

                w.pending = false;
            }
        } else {
            TutorialRequest req = this.request;
            if (req.callback != null) {
                req.fragment.pending = false;
            }
        }
    }
}
