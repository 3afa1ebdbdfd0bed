/*
 * Shows CommonAdvancedKeyView entries as popup list rows, each with a title and a joystick icon,
 * recycling rows through the PopupItemHolder kept in each view's tag. The caller assigns inflater
 * and items before binding, and getItem and getView both cast each element of items to
 * CommonAdvancedKeyView.
 */
package app.keymap;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;

/**
 * 摇杆适配器
 */
public final class JoystickPopupAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public ArrayList items;

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return (CommonAdvancedKeyView) this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * 生成摇杆列表项视图，显示摇杆名称及对应的左/右摇杆图标。
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PopupItemHolder holder;

        if (view == null) {
            // 视图为空时创建新视图
            view = this.inflater.inflate(R.layout.popuw_listview_item2, parent, false);

            holder = new PopupItemHolder();
            holder.title = (TextView) view.findViewById(R.id.tv_popuw_list_view_item);
            holder.icon = (ImageView) view.findViewById(R.id.imageview);

            // 保存持有者以便复用
            view.setTag(holder);
        } else {
            holder = (PopupItemHolder) view.getTag();
        }

        // 将左摇杆或右摇杆项对应到视图
        holder.title.setText("" + ((CommonAdvancedKeyView) this.items.get(position)).getName());
        ((CommonAdvancedKeyView) this.items.get(position)).getName();

        // A null or empty name skips the icon choice, so a reused row keeps the image it already
        // showed.
        if (!TextUtils.isEmpty(((CommonAdvancedKeyView) this.items.get(position)).getName())) {
            String str = ((CommonAdvancedKeyView) this.items.get(position)).getName();

            // The match is case-sensitive: "JOYSTICK1", "JOYSTICK3" and "JOYSTICK5" get the left
            // icon, "JOYSTICK2" and "JOYSTICK4" get one right icon, and any other name, such as
            // "joystick2" or "JOYSTICK6", falls to the default right icon.
            switch (str) {
                case "JOYSTICK1":
                case "JOYSTICK3":
                case "JOYSTICK5":
                    holder.icon.setImageResource(R.mipmap.icon_joystick_l);
                    break;
                case "JOYSTICK2":
                case "JOYSTICK4":
                    holder.icon.setImageResource(R.mipmap.icon_joystick_r2);
                    break;
                default:
                    holder.icon.setImageResource(R.mipmap.icon_joystick_r1);
                    break;
            }
        }

        return view;
    }
}
