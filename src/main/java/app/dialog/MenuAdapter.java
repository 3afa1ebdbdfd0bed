/*
 * Adapts the items list of its PopupMenu to list rows, showing each MenuItem2 label with a divider
 * below every row but the last.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

/**
 * 弹出菜单自定义适配器
 */
public final class MenuAdapter extends BaseAdapter {
    public final PopupMenu menu;

    public MenuAdapter(PopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public final int getCount() {
        return menu.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return menu.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuItemViewHolder holder;
        // A row is inflated, and its text and divider views are cached in a holder stored as the
        // view tag, only when no recycled view is offered; a recycled view reuses its tag's
        // holder.
        if (convertView == null) {
            
            convertView = LayoutInflater.from(this.menu.context).inflate(R.layout.dialog_menu_item, null);
            holder = new MenuItemViewHolder();
            convertView.setTag(holder);

            holder.textView = (TextView) convertView.findViewById(R.id.tv_dialog_collect);
            holder.divider = convertView.findViewById(R.id.view_line);
            
        } else {
            holder = (MenuItemViewHolder) convertView.getTag();
        }

        holder.textView.setText(((MenuItem2) menu.items.get(position)).label);
        // Divider visibility is set on every bind because a recycled row may earlier have been the
        // last row; with three items, only position 2 hides it.
        if (position == this.menu.items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

}
