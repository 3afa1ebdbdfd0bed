/*
 * Adds a view centered in its parent. It uses the layout-params type the parent needs, sized to
 * match the parent when GSYVideoType's show type is 0 and to wrap content otherwise.
 */
package view.layout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public final class CenterViewHelper {

    public View view;

    public static void addCentered(ViewGroup parent, View view) {
        // Use MATCH_PARENT if showType is 0, else WRAP_CONTENT.
        int mode = GSYVideoType.getShowType() != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;

        // Only RelativeLayout and FrameLayout parents are handled; for any other parent, the view
        // is not added.
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(mode, mode);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            parent.addView(view, lp);
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams lp =
                    new FrameLayout.LayoutParams(mode, mode);
            lp.gravity = Gravity.CENTER;
            parent.addView(view, lp);
        }
    }

}
