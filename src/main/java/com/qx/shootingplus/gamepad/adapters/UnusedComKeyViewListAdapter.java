/*
 * Renders key entries as tiles of a name text and a background image. It uses the same joystick
 * and listed-code branches as the radius-switch list, plus two more cases: entries flagged
 * showInGpSetup become blank tiles, and property code 8 gets a two-color combined label. Display
 * names come from DeviceUtils.toDisplayKeyName, and the result selects either a direction image or
 * centered text. The public prefix field is used only by the code-8 label, so it must be set
 * before the list binds for the label to include it.
 */
package com.qx.shootingplus.gamepad.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplusv5application.R;

import app.dispatch3.DeviceUtils;

public class UnusedComKeyViewListAdapter extends BaseQuickAdapter<CommonAdvancedKeyView, BaseViewHolder> {
    /**
     * Inserted as-is before an orange "+" in code-8 labels; with the default empty value the label
     * starts with a bare orange "+".
     */
    public String prefix = "";

    public UnusedComKeyViewListAdapter() {
        super(R.layout.unused_com_key_view_list_items);
    }

    @Override
    public final void convert(BaseViewHolder holder, CommonAdvancedKeyView item) {
        // The flag is tested before the name, so a flagged joystick still renders blank; this
        // branch leaves the text color as it was.
        if (item.showInGpSetup) {
            holder.setText(R.id.tv_name, "");
            holder.setImageDrawable(R.id.iv_bg, null);
        } else if (item.getName().equalsIgnoreCase("JOYSTICK1") || item.getName().equalsIgnoreCase("JOYSTICK3") || item.getName().equalsIgnoreCase("JOYSTICK5")) {
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.white, null));
            holder.setText(R.id.tv_name, "");
            holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.float_key_joystick_l, null));
        } else if (item.getName().equalsIgnoreCase("JOYSTICK2") || item.getName().equalsIgnoreCase("JOYSTICK4")) {
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.white, null));
            holder.setText(R.id.tv_name, "");
            holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.float_key_joystick_r, null));
        } else if (item.getProperty() == 0 || item.getProperty() == 13 || item.getProperty() == 7 || item.getProperty() == 5 || item.getProperty() == 3 || item.getProperty() == 9 || item.getProperty() == 14 || item.getProperty() == 19 || item.getProperty() == 6 ||
                item.getProperty() == 1 || item.getProperty() == 2 || item.getProperty() == 10 || item.getProperty() == 4) {
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.white, null));
            TextView nameTv = holder.getView(R.id.tv_name);

            // The direction checks below accept both the word and the glyph form, so they match
            // whichever of the two toDisplayKeyName returns.
            String btnShowName = DeviceUtils.toDisplayKeyName(item.getName());

            if (btnShowName.equalsIgnoreCase("UP") || btnShowName.equalsIgnoreCase("▲")) {
                nameTv.setText("");
                holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.key_up, null));
            } else if (btnShowName.equalsIgnoreCase("DOWN") || btnShowName.equalsIgnoreCase("▼")) {
                nameTv.setText("");
                holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.key_down, null));
            } else if (btnShowName.equalsIgnoreCase("RIGHT") || btnShowName.equalsIgnoreCase("▶")) {
                nameTv.setText("");
                holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.key_right, null));
            } else if (btnShowName.equalsIgnoreCase("LEFT") || btnShowName.equalsIgnoreCase("◀")) {
                nameTv.setText("");
                holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.key_left, null));
            } else {
                // Any non-direction name is shown as centered 16sp text over the generic key
                // image.
                nameTv.setGravity(Gravity.CENTER);
                holder.setText(R.id.tv_name, btnShowName);
                nameTv.setTextSize(16f);
                holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.float_key_null_key, null));
            }

        } else if (item.getProperty() == 8) {
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.white, null));
            TextView nameTv = holder.getView(R.id.tv_name);
            // Example with prefix "" and a name that toDisplayKeyName shows as "A": the markup is
            // an orange "+" followed by a white "A".
            String str = "<font color='#FF8D1A'>" + prefix + "+</font><font color='#FFFFFF'>" + DeviceUtils.toDisplayKeyName(item.getName()) + "</font>";
            holder.setText(R.id.tv_name, Html.fromHtml(str));
            if (!TextUtils.isEmpty(str)) {
                if (str.length() >= 4) {
                    nameTv.setTextSize(9f);
                } else {
                    nameTv.setTextSize(10f);
                }
            }
            // Code-8 tiles use the same generic key image as plain text keys.
            holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.float_key_null_key, null));
        } else {
            // Unlisted property codes blank the name and background of a reused tile.
            holder.setText(R.id.tv_name, "");
            holder.setImageDrawable(R.id.iv_bg, null);
        }
    }


}
