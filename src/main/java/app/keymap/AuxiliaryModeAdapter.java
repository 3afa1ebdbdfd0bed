/*
 * Binds a plain list of strings to list rows, reusing each row's TextItemHolder through the view
 * tag so the text view is looked up only when a row is first inflated. The caller must assign
 * context, items and inflater before the adapter is used, because none of them are set here.
 */
package app.keymap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

import java.util.ArrayList;


// 辅助模式适配器类，继承自BaseAdapter
public final class AuxiliaryModeAdapter extends BaseAdapter {
    // 上下文对象
    public Context context;

    // 数据列表
    public ArrayList items;

    // 布局填充器
    public LayoutInflater inflater;

    // 获取数据项的总数
    @Override
    public int getCount() {
        return items.size();
    }

    // 获取指定位置的数据项
    @Override
    public Object getItem(int i) {
        // Casts to String, so items is expected to hold only strings; any other element type fails
        // here with ClassCastException.
        return (String) items.get(i);
    }

    // 获取指定位置的数据项ID
    @Override
    public long getItemId(int i) {
        return i;
    }

    // 获取指定位置的视图
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // 视图持有者对象
        TextItemHolder holder;

        // 如果视图为空，则创建新的视图持有者对象并设置标签
        if (view == null) {
            // Inflating without a parent means the row layout's own layout parameters are not
            // resolved against the list.
            view = this.inflater.inflate(R.layout.auxiliary_mode_list_items, null);
            holder = new TextItemHolder();
            holder.nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name);
            view.setTag(holder);
        } else {
            // 从标签中获取视图持有者对象
            holder = (TextItemHolder) view.getTag();
        }

        // 设置文本视图的颜色和内容
        TextView textView = holder.nameView;
        // The color is reset on every bind, so a reused row always shows white text whatever it
        // showed before.
        textView.setTextColor(this.context.getResources().getColor(R.color.white));
        holder.nameView.setText((CharSequence) this.items.get(position));
        return view;
    }
}
