/*
 * Turns a list of key views into a key-layout byte array through KeyLayoutUtils. It adds the
 * screen size and the connected device's map version and its key, macro and macro-point limits,
 * all read from MyApplication. The singleton instance holds no state; encodeList is static and
 * does not use its context.
 */
package app.dispatch3;

import android.content.Context;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;

import java.util.ArrayList;

import keymap.KeyLayoutUtils;

/**
 * Encodes the key views of the editor into the key-map data that a preset file holds, for the
 * connected controller's map version and limits and this phone's screen.
 */
public final class KeyConfigEncoder {

    public static volatile KeyConfigEncoder instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures only one is created.
     */
    public static KeyConfigEncoder getInstance() {
        if (instance == null) {
            synchronized (KeyConfigEncoder.class) {
                if (instance == null) {
                    instance = new KeyConfigEncoder();
                }
            }
        }
        return instance;
    }

    public static byte[] encodeList(Context context, ArrayList<CommonAdvancedKeyView> keys) {
        // Needs gameDeviceBean and its device info to be set before encoding.
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        // The screen sides are taken in the order the connection needs, as DeviceUtils does.
        int[] size = StringUtils.getScreenSize(MyApplication.instance.isConnected ? 1 : 2);
        // The two sides go in as given: connected (type 1) puts the long side first, otherwise
        // getScreenSize swaps them.
        return KeyLayoutUtils.encodeKeyLayout(keys, size[0], size[1], deviceInfo.getMapVersion(),
                deviceInfo.getMaxKey(), deviceInfo.getMaxMacro(), deviceInfo.getMaxMacroPoint());
    }
}
