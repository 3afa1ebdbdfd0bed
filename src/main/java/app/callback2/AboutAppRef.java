/*
 * Wraps a final reference to an AboutAppActivity so the activity can be passed along as one
 * object.
 */
package app.callback2;

import com.qx.shootingplus.ui.setting.AboutAppActivity;

public final class AboutAppRef {
    public final AboutAppActivity activity;

    public AboutAppRef(AboutAppActivity activity) {
        this.activity = activity;
    }
}
