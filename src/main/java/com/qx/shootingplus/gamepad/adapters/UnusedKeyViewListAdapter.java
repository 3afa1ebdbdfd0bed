/*
 * Renders key entries as tiles of a name text, a background image and a caption view
 * (tv_rocker_name) that explains stick keys. Checks run in order: entries flagged showInGpSetup
 * are blanked, and joystick names show a stick image with a left or right stick caption. The
 * listed property codes rewrite the name and pick a direction image, an L3/R3 tile with a
 * stick-press caption, or a text tile labeled through KeyNameMapper. Anything else is blanked.
 * Branches that show a caption make it visible and set its text, while the text-tile branch and
 * the fallbacks hide and clear it.
 */
package com.qx.shootingplus.gamepad.adapters;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplusv5application.R;

import keymap.KeyNameMapper;

public class UnusedKeyViewListAdapter extends BaseQuickAdapter<CommonAdvancedKeyView, BaseViewHolder> {

    public UnusedKeyViewListAdapter() {
        super(R.layout.unused_key_view_list_items);
    }

    @Override
    public final void convert(BaseViewHolder holder, CommonAdvancedKeyView item) {
        // All three parts are blanked and the caption hidden, and this takes precedence over every
        // name and property check.
        if (item.showInGpSetup) {
            holder.setText(R.id.tv_name, "");
            holder.setImageDrawable(R.id.iv_bg, null);
            holder.setText(R.id.tv_rocker_name, "");
            holder.setVisible(R.id.tv_rocker_name, false);
        } else if (item.getName().equalsIgnoreCase("JOYSTICK1") || item.getName().equalsIgnoreCase("JOYSTICK3") || item.getName().equalsIgnoreCase("JOYSTICK5")) {
            // Text color is reset to white on each joystick bind because the view may be reused
            // from a row of another kind.
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.white, null));
            holder.setText(R.id.tv_name, "");
            holder.setVisible(R.id.tv_rocker_name, true);
            // Caption strings come from MyApplication.instance rather than the adapter context, so
            // that instance must be set before the list binds.
            String left_stick_tips = MyApplication.instance.getString(R.string.left_stick_tips);
            holder.setText(R.id.tv_rocker_name, left_stick_tips);
            holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.float_key_joystick_l, null));
        } else if (item.getName().equalsIgnoreCase("JOYSTICK2") || item.getName().equalsIgnoreCase("JOYSTICK4")) {
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.white, null));
            holder.setText(R.id.tv_name, "");
            // The right-stick branch sets the caption text before making it visible; the two steps
            // are independent, so their order does not matter.
            String tips = MyApplication.instance.getString(R.string.right_stick_tips);
            holder.setText(R.id.tv_rocker_name, tips);
            holder.setVisible(R.id.tv_rocker_name, true);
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
                // Uses the same case-insensitive rewrite table as the radius-switch adapter, so
                // "l1" becomes "LB", "down" becomes "▼", and unmatched names pass through
                // unchanged.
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

            // Both the word and the glyph are accepted, so "up" or "▲" alike clears the name and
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
                // L3 and R3 are not in the rewrite table, so they reach this check under their
                // original name in its original case; for example "l3" is shown as "l3" with the
                // left-stick-press caption.
                if (btnShowName.equalsIgnoreCase("L3")) {
                    holder.setText(R.id.tv_name, btnShowName);
                    String tips = MyApplication.instance.getString(R.string.left_stick_down_tips);
                    holder.setText(R.id.tv_rocker_name, tips);
                    holder.setVisible(R.id.tv_rocker_name, true);
                    holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.float_key_null_key, null));
                } else if (btnShowName.equalsIgnoreCase("R3")) {
                    holder.setText(R.id.tv_name, btnShowName);
                    nameTv.setGravity(Gravity.CENTER);
                    String tips = MyApplication.instance.getString(R.string.right_stick_down_tips);
                    holder.setText(R.id.tv_rocker_name, tips);
                    holder.setVisible(R.id.tv_rocker_name, true);
                    holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.float_key_null_key, null));
                } else {
                    // Every other key, for example "RB" rewritten from "R1", takes its shown label
                    // from KeyNameMapper and not from btnShowName directly.
                    String dispName = KeyNameMapper.getInstance().mapName(btnShowName);
                    nameTv.setGravity(Gravity.CENTER);
                    holder.setText(R.id.tv_name, dispName);
                    nameTv.setTextSize(16f);
                    // The caption is hidden and cleared so a reused tile drops any stick text from
                    // an earlier bind.
                    holder.setVisible(R.id.tv_rocker_name, false);
                    holder.setText(R.id.tv_rocker_name, "");
                    holder.setImageDrawable(R.id.iv_bg, getContext().getResources().getDrawable(R.mipmap.float_key_null_key, null));
                }
            }

        } else {
            // Unlisted property codes hide the caption and blank the name and background.
            holder.setVisible(R.id.tv_rocker_name, false);
            holder.setText(R.id.tv_rocker_name, "");
            holder.setText(R.id.tv_name, "");
            holder.setImageDrawable(R.id.iv_bg, null);
        }
    }


}
