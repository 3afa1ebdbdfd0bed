/*
 * Loads the set of device model names stored under the key "v31DevicesList" in the MMKV store with
 * id "MyID" and publishes it as MyApplication.tagSet. When nothing is stored, a built-in set of
 * twelve names is published instead.
 */
package app.tutorial2;

import app.base.RequestHelper;
import com.qx.shootingplus.base.MyApplication;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

public final class DeviceWhitelistLoader extends RequestHelper {
    public DeviceWhitelistLoader() {
    }

    /** Reads the stored device model list, falling back to the built-in models when nothing is stored. */
    public static void loadDeviceWhitelist() {
        // Only a null result triggers the built-in set. A stored empty set is published unchanged.
        Set<String> v31DevicesList = MMKV.mmkvWithID("MyID", 2).decodeStringSet("v31DevicesList");
        if (v31DevicesList == null) {
            HashSet<String> defaultDevices = new HashSet<>();
            defaultDevices.add("WGR-W09");
            defaultDevices.add("TET-AN00");
            defaultDevices.add("TET-AL00");
            defaultDevices.add("TAH-AN00m");
            defaultDevices.add("SM-W2020");
            defaultDevices.add("tablePc");
            defaultDevices.add("SM-F9460");
            defaultDevices.add("SM-W9024");
            defaultDevices.add("ALT-AL10");
            defaultDevices.add("VCA-AN00");
            defaultDevices.add("WGRR-W09");
            defaultDevices.add("PCE-W30");
            v31DevicesList = defaultDevices;
        }
        // The set replaces tagSet as a whole. The fallback set is not written back to the store,
        // so it is built again on each call until a list is stored.
        MyApplication.tagSet = v31DevicesList;
    }
}
