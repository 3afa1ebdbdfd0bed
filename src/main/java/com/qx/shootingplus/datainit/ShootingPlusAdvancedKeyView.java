/*
 * Extends the shared key marker with plain fields for what a direction pad, a mouse move key and a
 * bond need, each with a setter and getter and no logic of its own. setup labels the marker and
 * styles it through the base class. formatName is a static route to the base's label rule, usable
 * without a view.
 */
package com.qx.shootingplus.datainit;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.shootingplus.protocol.CommonAdvancedKeyView;

/**
 * The key marker the indicator shows for a key read back from the controller: a key view with the
 * extra codes of a direction pad (up/down/left/right), a mouse move key and a bond type.
 */
public class ShootingPlusAdvancedKeyView extends CommonAdvancedKeyView {
    /**
     * Aliases taken once in the constructor after super(), so they refer to whatever textView and
     * imageView the base held at that moment.
     */
    public final TextView nameView;
    public final ImageView iconView;
    /**
     * All five codes start at 0; nothing ties them together or checks their values.
     */
    public int up_key_code;
    public int down_key_code;
    public int left_key_code;
    public int right_key_code;
    public int moveKeyCode;
    /** -1 until the key is bound; the packet then writes bond type 2. */
    public int bondType = -1;

    public ShootingPlusAdvancedKeyView(Context context) {
        super(context);
        nameView = textView;
        iconView = imageView;
    }

    /** The label a key name is shown with on the marker. */
    public static String formatName(String name) {
        return toKeyLabel(name);
    }

    /** Sets the marker's label and look for the key's name and property. */
    public void setup(String name, int property, int index) {
        // The label is set before initKeyView, which is given 0, an empty string and false for its
        // remaining arguments.
        setTextViewName(name);
        initKeyView(name, property, 0, "", false);
    }

    public void setUp_key_code(int up_key_code) {
        this.up_key_code = up_key_code;
    }

    public void setDown_key_code(int down_key_code) {
        this.down_key_code = down_key_code;
    }

    public void setLeft_key_code(int left_key_code) {
        this.left_key_code = left_key_code;
    }

    public void setRight_key_code(int right_key_code) {
        this.right_key_code = right_key_code;
    }

    public void setMoveKeyCode(int moveKeyCode) {
        this.moveKeyCode = moveKeyCode;
    }

    public void setBondType(int bondType) {
        this.bondType = bondType;
    }

    public int getUp_key_code() {
        return up_key_code;
    }

    public int getDown_key_code() {
        return down_key_code;
    }

    public int getLeft_key_code() {
        return left_key_code;
    }

    public int getRight_key_code() {
        return right_key_code;
    }

    public int getMoveKeyCode() {
        return moveKeyCode;
    }

    public int getBondType() {
        return bondType;
    }
}
