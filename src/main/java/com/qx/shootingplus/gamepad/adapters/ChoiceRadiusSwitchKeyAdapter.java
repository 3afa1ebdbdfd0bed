/*
 * Renders each key entry as a tile of a name text and a background image, choosing the look by a
 * fixed order of checks: joystick names first, then a listed set of property codes, then a blank
 * fallback. For listed codes the name is first rewritten, with shoulder keys becoming RB/RT/LB/LT
 * labels and directions becoming arrow glyphs. The rewritten name then picks either a direction
 * image with no text or the generic key image with centered text. Every branch sets both the text
 * and the image, so a recycled row never keeps the previous item's look.
 */
package com.qx.shootingplus.gamepad.adapters;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplusv5application.R;

/**
 * Shares its row layout with UnusedKeyViewListAdapter but never touches that layout's rocker
 * caption view.
 */
public class ChoiceRadiusSwitchKeyAdapter extends BaseQuickAdapter<CommonAdvancedKeyView, BaseViewHolder> {

    public ChoiceRadiusSwitchKeyAdapter() {
        super(R.layout.unused_key_view_list_items);
    }

    @Override
    public final void convert(BaseViewHolder holder, CommonAdvancedKeyView item) {
        // Names are matched case-insensitively before the property code is read, so a joystick
        // entry shows a stick image whatever its property; getName() is dereferenced here with no
        // null check, so it must not return null.
        if (item.getName().equalsIgnoreCase("JOYSTICK1") || item.getName().equalsIgnoreCase("JOYSTICK3") || item.getName().equalsIgnoreCase("JOYSTICK5")) {
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.white, null));
            holder.setText(R.id.tv_name, "");
            holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.float_key_joystick_l, null));
        } else if (item.getName().equalsIgnoreCase("JOYSTICK2") || item.getName().equalsIgnoreCase("JOYSTICK4")) {
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.white, null));
            holder.setText(R.id.tv_name, "");
            holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.float_key_joystick_r, null));
        } else if (item.getProperty() == 0 || item.getProperty() == 13 || item.getProperty() == 7 || item.getProperty() == 5 || item.getProperty() == 3 || item.getProperty() == 9 || item.getProperty() == 14 || item.getProperty() == 19 || item.getProperty() == 6 ||
                item.getProperty() == 1 || item.getProperty() == 2 || item.getProperty() == 10 || item.getProperty() == 4) {
            // Only the thirteen property codes listed in the condition above reach this branch.
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.white, null));
            TextView nameTv = holder.getView(R.id.tv_name);

            String btnShowName = item.getName();
            // TextUtils.isEmpty treats null and "" alike, so btnShowName is never null for the
            // comparisons below.
            if (TextUtils.isEmpty(btnShowName)) {
                btnShowName = "";
            } else {
                // Rewrites are case-insensitive, and any unmatched name such as "A" or "L3" passes
                // through unchanged; for example "r2" becomes "RT" and "left" becomes "◀".
                if (btnShowName.equalsIgnoreCase("R1")) {
                    btnShowName = "RB";
                } else if (btnShowName.equalsIgnoreCase("R2")) {
                    btnShowName = "RT";
                } else if (btnShowName.equalsIgnoreCase("L1")) {
                    btnShowName = "LB";
                } else if (btnShowName.equalsIgnoreCase("L2")) {
                    btnShowName = "LT";
                } else if (btnShowName.equalsIgnoreCase("UP")) {
                    btnShowName = "▲";
                } else if (btnShowName.equalsIgnoreCase("DOWN")) {
                    btnShowName = "▼";
                } else if (btnShowName.equalsIgnoreCase("RIGHT")) {
                    btnShowName = "▶";
                } else if (btnShowName.equalsIgnoreCase("LEFT")) {
                    btnShowName = "◀";
                }
            }

            // Both the word and the glyph are accepted, so "up" or "▲" alike clears the text and
            // selects the up image.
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
                // Any other name, for example "RB" rewritten from "R1", is drawn as centered 16sp
                // text over the generic key image.
                nameTv.setGravity(Gravity.CENTER);
                holder.setText(R.id.tv_name, btnShowName);
                nameTv.setTextSize(16f);
                holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.float_key_null_key, null));
            }

        } else {
            // Unlisted property codes blank the name and background of a reused tile.
            holder.setText(R.id.tv_name, "");
            // Passing null as the drawable empties the image view rather than leaving the old tile
            // image.
            holder.setImageDrawable(R.id.iv_bg, null);
        }
    }




}
