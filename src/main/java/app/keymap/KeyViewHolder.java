package app.keymap;

import android.widget.ImageView;
import android.widget.TextView;

// 按键视图持有者类，用于持有按键的视图组件
public final class KeyViewHolder {
    // 按键图标
    public ImageView icon;
    // 按键名称
    public TextView name;
}
