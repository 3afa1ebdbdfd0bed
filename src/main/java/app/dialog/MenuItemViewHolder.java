/*
 * Stored as a row view's tag by MenuAdapter to skip repeated view lookups.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

// 弹窗菜单项的视图持有者类
public final class MenuItemViewHolder {
    public View divider;
    public TextView textView;
}
