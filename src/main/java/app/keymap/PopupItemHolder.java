package app.keymap;

import android.widget.ImageView;
import android.widget.TextView;

// 弹出项持有者类
public final class PopupItemHolder {
    // 图标 ImageView
    public ImageView icon;
    // 标题 TextView
    public TextView title;
}
