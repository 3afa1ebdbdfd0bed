package app.keymap;

import android.widget.TextView;

// 单个文本项的视图持有者
public final class TextItemHolder {
    // 显示名称的文本视图
    public TextView nameView;
}
