/*
 * Builds a fresh map from key name to HandleKeyBean for the nine keys A, B, X, Y, L1, L2, R1, R2
 * and HOME, each with its pressed image.
 */
package keymap;

import android.util.ArrayMap;

import com.qx.shootingplus.bean.HandleKeyBean;
import com.qx.shootingplusv5application.R;

/**
 * Holds the key map the key test screen falls back to: the pressed images of the 951/1321
 * controller (the q36 images), by key name.
 */
public final class KeyMapManager {
    public static volatile KeyMapManager instance;

    /**
     * A new map on each call, so a caller may change it without touching the next caller's copy.
     */
    public static ArrayMap getDefaultKeyMap() {
        // A raw ArrayMap looked up by exact string, so "a" or "l1" returns null.
        ArrayMap bean = new ArrayMap<>();
        // Each bean's name repeats its map key, and every bean gets 0 and false.
        bean.put("A", new HandleKeyBean("A", 0, R.mipmap.q36_a_pre, false));
        bean.put("B", new HandleKeyBean("B", 0, R.mipmap.q36_b_pre, false));
        bean.put("X", new HandleKeyBean("X", 0, R.mipmap.q36_x_pre, false));
        bean.put("Y", new HandleKeyBean("Y", 0, R.mipmap.q36_y_pre, false));
        // L1 and R1 use the q36_l_pre and q36_r_pre images, while L2 and R2 have their own.
        bean.put("L1", new HandleKeyBean("L1", 0, R.mipmap.q36_l_pre, false));
        bean.put("L2", new HandleKeyBean("L2", 0, R.mipmap.q36_l2_pre, false));
        bean.put("R1", new HandleKeyBean("R1", 0, R.mipmap.q36_r_pre, false));
        bean.put("R2", new HandleKeyBean("R2", 0, R.mipmap.q36_r2_pre, false));
        bean.put("HOME", new HandleKeyBean("HOME", 0, R.mipmap.q36_home_pre, false));
        return bean;
    }
}
