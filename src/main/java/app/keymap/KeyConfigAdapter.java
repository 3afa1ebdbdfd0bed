/*
 * Serves two list screens from one class: mode 0 lists key views with icons and combination
 * labels, and mode 1 lists selectable attribute items, at most one of them marked as chosen. The
 * constructor that runs fixes the mode, and the fields holder and selectedKey change meaning with
 * it. getKeyName turns raw key names into display labels based on the connected device's project
 * name, and mode 0's getView uses it for its text labels. In mode 1, select, getSelectedKey and
 * findItem read and write the selected flags of the ButtonItem entries in keys.
 */
package app.keymap;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.GameDeviceBean;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;


import model.ButtonItem;

/**
 * KeyConfigAdapter类是一个适配器，有两种模式：
 * 模式0显示按键列表（CommonAdvancedKeyView），模式1显示可选属性列表（ButtonItem）。
 */
public final class KeyConfigAdapter extends BaseAdapter {

    /**
     * The no-argument constructor sets 0 and the Context constructor sets 1; every switch treats
     * any value other than 0 as mode 1.
     */
    public final int mode;
    // 模式0为Context，模式1为当前的属性视图持有者
    public Object holder;
    // 模式0为组合键名称，模式1为当前绑定的属性项
    public Object selectedKey;
    public LayoutInflater inflater;
    public ArrayList keys;

    /**
     * Leaves inflater, holder and keys unset, so the caller must assign an inflater, a Context in
     * holder and the key list before getView runs.
     */
    public KeyConfigAdapter() {
        mode = 0;
    }

    /**
     * In this mode only keys still has to be supplied by the caller; getView fills in holder and
     * selectedKey itself.
     */
    public KeyConfigAdapter(Context context) {
        mode = 1;
        inflater = LayoutInflater.from(context);
    }

    // 根据设备型号把按键名转换为显示名称
    public static String getKeyName(String str) {
        // With no device bean or no device info, the generic controller labels further down are
        // used.
        GameDeviceBean gameDeviceBean = MyApplication.instance.gameDeviceBean;
        if (gameDeviceBean != null) {
            DeviceInfos deviceInfo = gameDeviceBean.getDeviceInfo();
            if (deviceInfo != null) {
                // Project names match case-insensitively; for these two devices L1 and R1 become
                // single letters, while L2, R2 and unknown names come back unchanged.
                if (("Q36H".equalsIgnoreCase(deviceInfo.getProjectName()))
                        || ("Q37".equalsIgnoreCase(deviceInfo.getProjectName()))) {
                    String s = str;
                    // Unlike the chain below, this switch is case-sensitive, so "l1" is returned
                    // as is; str must not be null, because switching on a null string throws.
                    switch (s) {
                        case "L1":
                            return "L";

                        case "R1":
                            return "R";

                        case "UP":
                            return "▲";

                        case "DOWN":
                            return "▼";

                        case "RIGHT":
                            return "▶";

                        case "LEFT":
                            return "◀";

                    }
                    return str;
                }
            }
        }
        // Fallback mapping for all other devices, case-insensitive: for example "r2" becomes "RT"
        // and "up" becomes the up triangle, while names outside the list, such as "A", pass
        // through unchanged.
        String str1 = str;
        if(str1.equalsIgnoreCase("R1")){
            str1 = "RB";
        }
        else if(str1.equalsIgnoreCase("R2")){
            str1 = "RT";
        }
        else if(str1.equalsIgnoreCase("L1")){
            str1 = "LB";
        }
        else if(str1.equalsIgnoreCase("L2")){
            str1 = "LT";
        }
        else if(str1.equalsIgnoreCase("UP")){
            str1 = "▲";
        }
        else if(str1.equalsIgnoreCase("DOWN")){
            str1 = "▼";
        }
        else if(str1.equalsIgnoreCase("RIGHT")){
            str1 = "▶";
        }
        else if(str1.equalsIgnoreCase("LEFT")){
            str1 = "◀";
        }
        return str1;
    }

    /**
     * 获取指定索引位置的属性项。
     *
     * @param position 索引值。
     * @return 指定索引位置的属性项。
     */
    public ButtonItem getModeItem(int position) {
        return (ButtonItem) this.keys.get(position);
    }

    /**
     * 按键值查找对应的属性项。
     * 参数说明：input：要查找的键值。
     * 返回值：返回对应的属性项，找不到时返回null。
     */
    public ButtonItem findItem(String input) {
        int i;
        for (i = 0; i < this.keys.size(); i++) {
            // Compares with equals, so the match is exact and case-sensitive; if keys repeat, the
            // first matching entry wins.
            if (((ButtonItem) this.keys.get(i)).key.equals(input)) {
                return (ButtonItem) this.keys.get(i);
            }
        }
        return null;
    }

    /**
     * 获取被选中的组合键。
     *
     * @return 选中的组合键。
     */
    public String getSelectedKey() {
        // Returns the key of the first selected entry; with none selected, or an empty list, the
        // result is null.
        for (int i = 0; i < this.keys.size(); i++) {
            if (((ButtonItem) this.keys.get(i)).selected) {
                return ((ButtonItem) this.keys.get(i)).key;
            }
        }
        return null;
    }

    // 选择指定位置的项
    public void select(int position) {
        // 如果指定位置的项尚未选中，则选中它并取消其他项的选中状态
        if (!((ButtonItem) this.keys.get(position)).selected) {
            ((ButtonItem) this.keys.get(position)).selected = true;

            // 将其他项的选中状态设为false
            for (int i = 0; i < this.keys.size(); i++) {
                // Clearing every other entry keeps at most one selected; calling again on an
                // already selected position changes no flag but still refreshes the list.
                if (i != position) {
                    ((ButtonItem) this.keys.get(i)).selected = false;
                }
            }
        }

        // 通知适配器数据已更改
        notifyDataSetChanged();
    }

    // 获取数据项的数量
    @Override
    public int getCount() {
        // Both modes report the size of keys, which must already be assigned.
        switch (this.mode) {
            case 0:
                return this.keys.size();
            default:
                return this.keys.size();
        }
    }

    // 获取指定位置的数据项
    @Override
    public Object getItem(int position) {
        // Mode 0 expects CommonAdvancedKeyView elements and mode 1 expects ButtonItem elements; a
        // list of the wrong kind fails here with ClassCastException.
        switch (this.mode) {
            case 0:
                return (CommonAdvancedKeyView) this.keys.get(position);
            default:
                return getModeItem(position);
        }
    }

    // 获取指定位置的数据项ID
    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return (long) position;
            default:
                return (long) position;
        }
    }

    // 根据当前模式生成按键视图或属性视图
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                KeyViewHolder holder;

                // 如果视图为空，则创建新的视图并初始化持有者对象
                if (view == null) {
                    view = this.inflater.inflate(R.layout.slow_mode_key_view_list_items, null);
                    holder = new KeyViewHolder();
                    holder.icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_bg);
                    holder.name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name);
                    view.setTag(holder);
                } else {
                    holder = (KeyViewHolder) view.getTag();
                }

                // 根据数据源更新视图内容
                if (((CommonAdvancedKeyView) this.keys.get(position)).getName().equalsIgnoreCase("JOYSTICK1") || ((CommonAdvancedKeyView) this.keys.get(position)).getName().equalsIgnoreCase("JOYSTICK3") || ((CommonAdvancedKeyView) this.keys.get(position)).getName().equalsIgnoreCase("JOYSTICK5")) {
                    // Joystick entries show only an image, so the text is cleared; names are
                    // compared case-insensitively here, unlike in the popup adapter.
                    holder.name.setTextColor(((Context) this.holder).getResources().getColor(R.color.white));
                    holder.name.setText("");
                    holder.icon.setImageDrawable(((Context) this.holder).getResources().getDrawable(R.mipmap.float_key_joystick_l));
                } else if (((CommonAdvancedKeyView) this.keys.get(position)).getName().equalsIgnoreCase("JOYSTICK2") || ((CommonAdvancedKeyView) this.keys.get(position)).getName().equalsIgnoreCase("JOYSTICK4")) {
                    holder.name.setTextColor(((Context) this.holder).getResources().getColor(R.color.white));
                    holder.name.setText("");
                    holder.icon.setImageDrawable(((Context) this.holder).getResources().getDrawable(R.mipmap.float_key_joystick_r));
                } else if (((CommonAdvancedKeyView) this.keys.get(position)).getProperty() == 0) {
                    holder.name.setTextColor(((Context) this.holder).getResources().getColor(R.color.white));
                    holder.name.setTextSize(10.0f);
                    holder.name.setText(getKeyName(((CommonAdvancedKeyView) this.keys.get(position)).getName()));
                    holder.icon.setImageDrawable(((Context) this.holder).getResources().getDrawable(R.mipmap.float_key_null_key));
                } else if (((CommonAdvancedKeyView) this.keys.get(position)).getProperty() == 8) {
                    holder.name.setTextColor(((Context) this.holder).getResources().getColor(R.color.white));
                    holder.name.setTextSize(10.0f);
                    String str = "<font color='#FF0000'>" + getKeyName((String) this.selectedKey) + "+</font><font color='#FFFFFF'>" + getKeyName(((CommonAdvancedKeyView) this.keys.get(position)).getName()) + "</font>";
                    holder.name.setText(Html.fromHtml(str));
                    holder.icon.setImageDrawable(((Context) this.holder).getResources().getDrawable(R.mipmap.float_key_null_key));
                }
                // Entries with any other property value are returned without their label or icon
                // being rebound.
                return view;
            default:
                PropertyViewHolder propertyViewHolder;

                // 如果视图为空，则创建新的视图并初始化持有者对象
                if (view == null) {
                    propertyViewHolder = new PropertyViewHolder();
                    // holder is overwritten on every bind, so after a layout pass it refers to
                    // whichever row was bound last.
                    this.holder = propertyViewHolder;
                    view = this.inflater.inflate(R.layout.float_setup_property_item, null);
                    propertyViewHolder.selectedLayout = (ConstraintLayout) view.findViewById(R.id.ll_selected);
                    // 选中线视图只被查找，不保存
                    ImageView selectedLine = (ImageView) view.findViewById(R.id.iv_selected_line);
                    propertyViewHolder.nameView = (TextView) view.findViewById(R.id.textViewname);
                    view.setTag(propertyViewHolder);
                } else {
                    propertyViewHolder = (PropertyViewHolder) view.getTag();
                    this.holder = propertyViewHolder;
                }

                // 根据数据源更新视图内容
                ButtonItem item = getModeItem(position);
                // selectedKey likewise ends up as the last bound ButtonItem, not the entry marked
                // selected; getSelectedKey reads the actual choice.
                this.selectedKey = item;
                if (item.selected) {
                    // Only the background shows the selection; select calls notifyDataSetChanged
                    // so that visible rows rebind and pick up the right image.
                    propertyViewHolder.selectedLayout.setBackgroundResource(R.mipmap.icon_attribute_selected);
                } else {
                    propertyViewHolder.selectedLayout.setBackgroundResource(R.mipmap.icon_attribute_unselected);
                }
                propertyViewHolder.nameView.setText(((ButtonItem) this.selectedKey).name);
                return view;
        }
    }
}
