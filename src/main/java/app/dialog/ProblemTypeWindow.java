/*
 * Popup listing problem types through a ProblemTypeAdapter; markNewById flags one item as new and
 * pushes the list back to the adapter.
 */
package app.dialog;

import android.content.Context;

import app.base.BasePopupWindow;
import app.callback2.ProblemFeedbackChildClickListener;
import com.qx.shootingplus.adapter.ProblemTypeAdapter;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;

public final class ProblemTypeWindow extends BasePopupWindow {

    public ProblemTypeAdapter adapter;
    public ArrayList items;
    public ProblemFeedbackChildClickListener presenter;

    public ProblemTypeWindow(Context ctx) {
        super(ctx);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.window_problem_type;
    }

    public final void markNewById(int id) {
        ArrayList items = this.items;
        // For id > 0 every item is rewritten, true only where item.id matches; e.g. id 3 over ids
        // 1, 3, 5 flags just the second item. An id of 0 or less leaves the flags as they were but
        // still refreshes the adapter.
        if (id > 0) {
            for (SettingItemBean item : (ArrayList<SettingItemBean>) items) {
                if (item.id == id) {
                    item.isNew = true;
                } else {
                    item.isNew = false;
                }
            }
        }
        adapter.setList(items);
    }
}
