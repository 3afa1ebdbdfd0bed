package app.keymap;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

// 属性视图持有者类
public final class PropertyViewHolder {
    // 选中布局 ConstraintLayout
    public ConstraintLayout selectedLayout;
    // 属性名称 TextView
    public TextView nameView;
}
