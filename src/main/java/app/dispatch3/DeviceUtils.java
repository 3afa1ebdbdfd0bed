/*
 * Static helpers for the Android app. They cover key-name translation, vendor ROM detection,
 * screen size, runtime permissions, byte and hex conversion, OTA request parameters, and moving
 * key-map data between the app and a connected device. The main shared state is dataBuffer:
 * handleDataPacket fills it one packet at a time through storeDataPacket, using sizes that
 * updateDataLayout writes into the shared GameDeviceBean. verifyDataChecksum checks the buffer
 * before it is handed to MyBluetoothService.onMapDataReceived. buildKeyMapPacket and buildKeyViews
 * convert between the in-app key arrays, the device's byte layout and on-screen key views.
 * getRomInfo caches the detected ROM, which openPermissionSettings uses to pick a vendor settings
 * screen, and every IC lookup reads MyApplication.pendingList or falls back to the table built by
 * getAllIcInfo.
 */
package app.dispatch3;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.qx.blelib.ch573.ota.entry.ImageType;
import com.qx.blelib.ch573.ota.exception.CH573OTAException;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DataSaverM;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.GameDeviceBean;
import com.qx.shootingplus.bean.ICInfo;
import com.qx.shootingplus.bean.ScreenProjectionBean;
import com.qx.shootingplus.datainit.ShootingPlusAdvancedKeyView;
import com.qx.shootingplus.entities.NormalKey;
import com.qx.shootingplus.entities.OtaDevice;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;
import com.qx.shootingplusv5application.R;

import app.ble.BleOtaHandler;
import bluetooth.BluetoothConstants;
import org.greenrobot.eventbus.EventBus;
import app.log.Logger;
import app.protocol.OtaResponse;
import app.video.BluetoothState;
import keymap.KeyLayoutUtils;
import keymap.KeyNameMapper;
import mapping.KeyMapping;

import java.io.BufferedReader;
import java.io.File;
import androidx.core.view.ViewCompat;
import app.listeners.SystemBarsPaddingListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Every member is static and the class is abstract, so it is used only through the class name. Its
 * mutable statics (dataBuffer, cachedRomInfo, screenWidth, screenHeight, currentActivity) are
 * shared by every caller in the process, and no method here takes a lock on them.
 */
public abstract class DeviceUtils {
    public static int MODE_ONE = 1;
    /**
     * Serves two purposes: it is array index 0 (the first entry of each brand list, the first
     * locale) and it is the zero value compared against device mode and used as the motor byte
     * count when motors are off.
     */
    public static final int MODE_ZERO = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * These are the same two permission strings that hasBluetoothPermissions and
     * requestBluetoothPermissions check by literal; those methods do not read this array, so
     * editing it changes neither of them.
     */
    public static final String[] BLUETOOTH_PERMISSIONS;
    public static final int[] CHECK_CODES_A;
    public static final int[] CHECK_CODES_B;
    public static final int[] CHECK_CODES_C;
    public static final int[] CHECK_CODES_D;
    public static final int[] CHECK_CODES_E;
    public static final int[] CHECK_CODES_F;
    public static final int[] CHECK_CODES_G;
    public static final int[] CHECK_CODES_H;
    public static final int[] CHECK_CODES_I;
    /**
     * Reassembly buffer for a key-map read-back. It starts empty, and storeDataPacket replaces it
     * with a new array of GameDeviceBean.getDataNum() bytes when the first packet of a transfer
     * arrives. verifyDataChecksum and onMapDataReceived then read it. Its length also acts as a
     * started flag: while it is 0, copies are skipped and the checksum fails.
     */
    public static byte[] dataBuffer;
    /**
     * Lower-case substrings that romMatches looks for in Build.BRAND and Build.MANUFACTURER. The
     * first entry of each array is the ROM name that getRomInfo stores and that
     * openPermissionSettings and isVivoRom compare against, so reordering entries inside an array
     * changes the reported name.
     */
    public static final String[] HUAWEI_BRANDS;
    public static final String[] HONOR_BRANDS;
    public static final String[] VIVO_BRANDS;
    public static final String[] BLACKSHARK_BRANDS;
    public static final String[] XIAOMI_BRANDS;
    public static final String[] OPPO_BRANDS;
    public static final String[] LETV_BRANDS;
    public static final String[] QIKU_BRANDS;
    public static final String[] ZTE_BRANDS;
    public static final String[] ONEPLUS_BRANDS;
    public static final String[] NUBIA_BRANDS;
    public static final String[] COOLPAD_BRANDS;
    public static final String[] LG_BRANDS;
    public static final String[] GOOGLE_BRANDS;
    public static final String[] SAMSUNG_BRANDS;
    public static final String[] MEIZU_BRANDS;
    public static final String[] LENOVO_BRANDS;
    public static final String[] SMARTISAN_BRANDS;
    public static final String[] HTC_BRANDS;
    public static final String[] SONY_BRANDS;
    public static final String[] GIONEE_BRANDS;
    public static final String[] MOTOROLA_BRANDS;
    /**
     * Built lazily by getRomInfo and then returned unchanged for the life of the process. payload
     * holds the ROM name and host holds a version string. The static block sets it to null, and
     * nothing else in this class clears it.
     */
    public static BluetoothState cachedRomInfo;
    /**
     * Cache of the screen size with the longer side first, in the order getRealScreenSize
     * produces. A value of 0 in either field means unknown, which makes initScreenSize and
     * getCachedScreenSize query the display.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * When non-null, getRealScreenSize takes its WindowManager from this activity rather than from
     * the application; nothing in this class assigns it.
     */
    public static Activity currentActivity;

    static {
        // Runs once when the class loads. Besides filling the constant tables it sets
        // cachedRomInfo to null, so the first getRomInfo call always performs full detection.
        BLUETOOTH_PERMISSIONS = new String[]{
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN"
        };
        CHECK_CODES_A = new int[]{19271, 19263};
        CHECK_CODES_B = new int[]{18555, 18547};
        CHECK_CODES_C = new int[]{18057, 18049};
        CHECK_CODES_D = new int[]{16704, 16704};
        CHECK_CODES_E = new int[]{18570, 18562};
        CHECK_CODES_F = new int[]{18571, 18563};
        CHECK_CODES_G = new int[]{17248, 17240};
        CHECK_CODES_H = new int[]{18982, 18974};
        CHECK_CODES_I = new int[]{20074, 20074};
        // Starts as an empty array, not null, so the length checks in storeDataPacket,
        // verifyDataChecksum and handleDataPacket work before any transfer has begun.
        dataBuffer = new byte[0];
        HUAWEI_BRANDS = new String[]{"huawei"};
        HONOR_BRANDS = new String[]{"honor"};
        VIVO_BRANDS = new String[]{"vivo"};
        BLACKSHARK_BRANDS = new String[]{"blackshark"};
        XIAOMI_BRANDS = new String[]{"xiaomi"};
        OPPO_BRANDS = new String[]{"oppo"};
        LETV_BRANDS = new String[]{"leeco", "letv"};
        // romMatches uses contains, so a short entry such as a three-digit string matches any
        // brand or manufacturer text that includes those digits. Arrays with two entries accept
        // either substring, but only the first entry is ever reported as the ROM name.
        QIKU_BRANDS = new String[]{"360", "qiku"};
        ZTE_BRANDS = new String[]{"zte"};
        ONEPLUS_BRANDS = new String[]{"oneplus"};
        NUBIA_BRANDS = new String[]{"nubia"};
        COOLPAD_BRANDS = new String[]{"coolpad", "yulong"};
        LG_BRANDS = new String[]{"lg", "lge"};
        GOOGLE_BRANDS = new String[]{"google"};
        SAMSUNG_BRANDS = new String[]{"samsung"};
        MEIZU_BRANDS = new String[]{"meizu"};
        LENOVO_BRANDS = new String[]{"lenovo"};
        SMARTISAN_BRANDS = new String[]{"smartisan"};
        HTC_BRANDS = new String[]{"htc"};
        SONY_BRANDS = new String[]{"sony"};
        GIONEE_BRANDS = new String[]{"gionee", "amigo"};
        MOTOROLA_BRANDS = new String[]{"motorola"};
        cachedRomInfo = null;
    }

    /**
     * Converts display names back to device-side names. Both left-stick spellings (JOYSTICK1 and
     * the Chinese word for left stick) and JOYSTICK5 become JOYSTICK1, and both right-stick
     * spellings become JOYSTICK2. RB, RT, LB and LT become R1, R2, L1 and L2, and the four arrow
     * glyphs become UP, DOWN, RIGHT and LEFT. Matching ignores case, other names come back
     * unchanged, and null or empty input gives an empty string.
     */
    public static String toInternalKeyName(String keyName) {
        if (TextUtils.isEmpty(keyName)) {
            return "";
        } else {
            // The outer test is negated: the else branch at the bottom handles the three
            // left-stick spellings, and everything else is checked inside.
            if (!keyName.equalsIgnoreCase("JOYSTICK1") && !keyName.equalsIgnoreCase("左摇杆") && !keyName.equalsIgnoreCase("JOYSTICK5")) {
                if (keyName.equalsIgnoreCase("JOYSTICK2") || keyName.equalsIgnoreCase("右摇杆"))
                    keyName = "JOYSTICK2";
                else {
                    if (keyName.equalsIgnoreCase("RB")) {
                        keyName = "R1";
                    } else if (keyName.equalsIgnoreCase("RT")) {
                        keyName = "R2";
                    } else if (keyName.equalsIgnoreCase("LB")) {
                        keyName = "L1";
                    } else if (keyName.equalsIgnoreCase("LT")) {
                        keyName = "L2";
                    } else if (keyName.equalsIgnoreCase("▲")) {
                        keyName = "UP";
                    } else if (keyName.equalsIgnoreCase("▼")) {
                        keyName = "DOWN";
                    } else if (keyName.equalsIgnoreCase("▶")) {
                        keyName = "RIGHT";
                    } else if (keyName.equalsIgnoreCase("◀"))
                        keyName = "LEFT";
                }
            } else {
                keyName = "JOYSTICK1";
            }

            // This is not an exact inverse of toDisplayKeyName. That method maps JOYSTICK3 and
            // JOYSTICK4 to stick labels, but here they pass through unchanged, as do M3 and M4.
            return keyName;
        }
    }

    /**
     * Does nothing for a null locale. Otherwise it rewrites the configuration only when the first
     * current locale differs, so repeated calls with the same locale cost nothing. The update goes
     * through Resources.updateConfiguration on the given context, so only strings loaded from that
     * context's resources afterwards use the new locale. getLocales requires API 24 or later.
     */
    public static void setAppLocale(Context context, Locale locale) {
        if (locale != null) {
            if (!context.getResources().getConfiguration().getLocales().get(MODE_ZERO).equals(locale)) {
                Configuration configuration = context.getResources().getConfiguration();
                configuration.setLocale(locale);
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                context.getResources().updateConfiguration(configuration, displayMetrics);
            }
        }
    }

    /**
     * Detects the vendor ROM once and caches it. Brand and manufacturer are lower-cased and tested
     * against the brand lists in a fixed order, and the first list that matches sets payload to
     * its first entry. For the first nine lists, host is read from a vendor-specific property
     * through getSystemProperty; the remaining lists share one lookup. A device matching several
     * lists gets the earliest, and one matching none gets the lower-cased manufacturer as payload.
     */
    public static BluetoothState getRomInfo() {
        // If a Build field is empty or reading it throws, the literal "unknown" is kept. That word
        // contains none of the brand substrings, so matching then rests on the other field or
        // falls through to the final else.
        String brand = "unknown";
        String manufacturer = "unknown";
        if (cachedRomInfo != null) {
            return cachedRomInfo;
        } else {
            // The object goes into the cache before any field is set. Each branch below fills
            // payload and host on this same instance and returns it, so later calls get exactly
            // what the first call built.
            cachedRomInfo = new BluetoothState(18, false);

            try {
                String value = Build.BRAND;
                if (!TextUtils.isEmpty(value))
                    brand = value.toLowerCase();
            } catch (Throwable e) {
            }

            try {
                String value = Build.MANUFACTURER;
                if (!TextUtils.isEmpty(value))
                    manufacturer = value.toLowerCase();
            } catch (Throwable e) {
            }

            if (romMatches(brand, manufacturer, HUAWEI_BRANDS)) {
                cachedRomInfo.payload = HUAWEI_BRANDS[MODE_ZERO];
                String emuiVersion = getSystemProperty("ro.build.version.emui");
                String version = emuiVersion;
                // Keeps only the piece after the first underscore, e.g. "x_10.1_b" gives "10.1". A
                // value without an underscore is kept whole. getSystemProperty never returns null,
                // so the split is always safe.
                String[] parts = emuiVersion.split("_");
                if (parts.length > 1)
                    version = parts[1];

                cachedRomInfo.host = version;
                return cachedRomInfo;
            } else if (romMatches(brand, manufacturer, VIVO_BRANDS)) {
                cachedRomInfo.payload = VIVO_BRANDS[MODE_ZERO];
                cachedRomInfo.host = getSystemProperty("ro.vivo.os.build.display.id");
                return cachedRomInfo;
            } else if (romMatches(brand, manufacturer, XIAOMI_BRANDS)) {
                cachedRomInfo.payload = XIAOMI_BRANDS[MODE_ZERO];
                cachedRomInfo.host = getSystemProperty("ro.build.version.incremental");
                return cachedRomInfo;
            } else if (romMatches(brand, manufacturer, OPPO_BRANDS)) {
                cachedRomInfo.payload = OPPO_BRANDS[MODE_ZERO];
                cachedRomInfo.host = getSystemProperty("ro.build.version.opporom");
                return cachedRomInfo;
            } else if (romMatches(brand, manufacturer, LETV_BRANDS)) {
                cachedRomInfo.payload = LETV_BRANDS[MODE_ZERO];
                cachedRomInfo.host = getSystemProperty("ro.letv.release.version");
                return cachedRomInfo;
            } else if (romMatches(brand, manufacturer, QIKU_BRANDS)) {
                cachedRomInfo.payload = QIKU_BRANDS[MODE_ZERO];
                cachedRomInfo.host = getSystemProperty("ro.build.uiversion");
                return cachedRomInfo;
            } else if (romMatches(brand, manufacturer, ZTE_BRANDS)) {
                cachedRomInfo.payload = ZTE_BRANDS[MODE_ZERO];
                cachedRomInfo.host = getSystemProperty("ro.build.MiFavor_version");
                return cachedRomInfo;
            } else if (romMatches(brand, manufacturer, ONEPLUS_BRANDS)) {
                cachedRomInfo.payload = ONEPLUS_BRANDS[MODE_ZERO];
                cachedRomInfo.host = getSystemProperty("ro.rom.version");
                return cachedRomInfo;
            } else if (romMatches(brand, manufacturer, NUBIA_BRANDS)) {
                cachedRomInfo.payload = NUBIA_BRANDS[MODE_ZERO];
                cachedRomInfo.host = getSystemProperty("ro.build.rom.id");
                return cachedRomInfo;
            } else {
                // From here the matched brand only decides payload; host comes from the single
                // lookup after the chain.
                if (romMatches(brand, manufacturer, COOLPAD_BRANDS)) {
                    cachedRomInfo.payload = COOLPAD_BRANDS[MODE_ZERO];
                } else if (romMatches(brand, manufacturer, LG_BRANDS)) {
                    cachedRomInfo.payload = LG_BRANDS[MODE_ZERO];
                } else if (romMatches(brand, manufacturer, GOOGLE_BRANDS)) {
                    cachedRomInfo.payload = GOOGLE_BRANDS[MODE_ZERO];
                } else if (romMatches(brand, manufacturer, SAMSUNG_BRANDS)) {
                    cachedRomInfo.payload = SAMSUNG_BRANDS[MODE_ZERO];
                } else if (romMatches(brand, manufacturer, MEIZU_BRANDS)) {
                    cachedRomInfo.payload = MEIZU_BRANDS[MODE_ZERO];
                } else if (romMatches(brand, manufacturer, LENOVO_BRANDS)) {
                    cachedRomInfo.payload = LENOVO_BRANDS[MODE_ZERO];
                } else if (romMatches(brand, manufacturer, SMARTISAN_BRANDS)) {
                    cachedRomInfo.payload = SMARTISAN_BRANDS[MODE_ZERO];
                } else if (romMatches(brand, manufacturer, HTC_BRANDS)) {
                    cachedRomInfo.payload = HTC_BRANDS[MODE_ZERO];
                } else if (romMatches(brand, manufacturer, SONY_BRANDS)) {
                    cachedRomInfo.payload = SONY_BRANDS[MODE_ZERO];
                } else if (romMatches(brand, manufacturer, GIONEE_BRANDS)) {
                    cachedRomInfo.payload = GIONEE_BRANDS[MODE_ZERO];
                } else if (romMatches(brand, manufacturer, MOTOROLA_BRANDS)) {
                    cachedRomInfo.payload = MOTOROLA_BRANDS[MODE_ZERO];
                } else if (romMatches(brand, manufacturer, NUBIA_BRANDS)) {
                    cachedRomInfo.payload = NUBIA_BRANDS[MODE_ZERO];
                } else {
                    cachedRomInfo.payload = manufacturer;
                }

                cachedRomInfo.host = getSystemProperty("");
                return cachedRomInfo;
            }
        }
    }

    /**
     * Returns true as soon as any name is a substring of either the brand or the manufacturer.
     * contains is case-sensitive, so callers must pass lower-cased text, as getRomInfo does. An
     * empty names list gives false.
     */
    public static boolean romMatches(String brand, String manufacturer, String... names) {
        for (String name : names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true;
            }
        }

        return false;
    }

    /** Uploads the file at path under fileName; the handler gets successWhat with the reply (its "url") or failWhat. */
    public static void uploadFile(int successWhat, int failWhat, Handler handler, String url, String path, String fileName) {
        RequestBody part = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));
        (new Thread(new ConnectTask(successWhat, failWhat, handler, url, fileName, part))).start();
    }

    /** Pads a settings screen clear of the system bars, as the main screen does. */
    public static void setupWindow(Activity activity) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), new SystemBarsPaddingListener());
    }

    /**
     * Starts a ConnectTask on a new thread. The strings are passed to ConnectTask in the order
     * first, third, second, so keep that swap when changing callers or the task's constructor.
     */
    public static void runInBackground(int what, int failWhat, Handler handler, String first, String second, String third) {
        (new Thread(new ConnectTask(what, failWhat, handler, first, third, second))).start();
    }

    /**
     * Reads a system property in up to three steps, each tried only when the one before yields
     * nothing: the getprop shell command (first output line), then build.prop on the system
     * partition loaded as Properties, then on API below 28 the hidden SystemProperties.get through
     * reflection. An empty or "unknown" result is replaced by the lower-cased Build.DISPLAY, and
     * if that is empty too, by "unknown". All errors are swallowed, so it never throws and never
     * returns null or empty.
     */
    public static String getSystemProperty(String key) {
        String result = "";
        if (!TextUtils.isEmpty(key)) {
            String value = "";
            BufferedReader reader = null;
            try {
                // Each call starts a separate getprop process and reads only its first output
                // line; an IOException here leaves value empty and moves on to the next source.
                Process process = Runtime.getRuntime().exec("getprop " + key);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                String line = reader.readLine();
                if (line != null) {
                    value = line;
                }
            } catch (IOException e) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }

            if (TextUtils.isEmpty(value)) {
                value = "";
                try {
                    Properties properties = new Properties();
                    // Environment.getRootDirectory is the system partition, so this loads its
                    // build.prop. Any failure, such as the file being unreadable, leaves value
                    // empty.
                    properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
                    value = properties.getProperty(key, "");
                } catch (Exception e) {
                }

                // On API 28 and above the reflective step is skipped and the empty value is kept,
                // so the Build.DISPLAY fallback below decides the result.
                if (TextUtils.isEmpty(value) && Build.VERSION.SDK_INT < 28) {
                    try {
                        Class systemProperties = Class.forName("android.os.SystemProperties");
                        result = (String) systemProperties.getMethod("get", String.class, String.class)
                                .invoke(systemProperties, key, "");
                    } catch (Exception e) {
                    }
                } else {
                    result = value;
                }
            } else {
                result = value;
            }
        }

        // For example, if getprop prints nothing and build.prop lacks the key, the lower-cased
        // display id is returned. A property that is literally set to "unknown" is replaced the
        // same way.
        if (TextUtils.isEmpty(result) || result.equals("unknown")) {
            try {
                String display = Build.DISPLAY;
                if (!TextUtils.isEmpty(display)) {
                    result = display.toLowerCase();
                }
            } catch (Throwable e) {
            }
        }

        if (TextUtils.isEmpty(result)) {
            return "unknown";
        }

        return result;
    }

    /**
     * index 0 picks entry [1] of StringUtils.getScreenSize(1) in portrait and entry [0] otherwise.
     * Any other index picks the opposite entry, so the two indexes never return the same entry for
     * one orientation.
     */
    public static int getScreenSide(Context context, int index) {
        if (index == 0) {
            return MyBluetoothService.isPortrait(context) ? StringUtils.getScreenSize(1)[1] : StringUtils.getScreenSize(1)[0];
        }
        return MyBluetoothService.isPortrait(context) ? StringUtils.getScreenSize(1)[0] : StringUtils.getScreenSize(1)[1];
    }

    /**
     * Calls the Method cached in SystemPropertyAccessor.getMethod statically with the key and
     * returns the trimmed value. It returns null when that Method is missing, the call throws, or
     * the value is null, empty or only whitespace. isEmui and isOppoRom treat null as "property
     * absent".
     */
    public static String readSystemPropertyReflect(String key) {
        Method getMethod = SystemPropertyAccessor.getMethod;
        String result = null;
        if (getMethod != null) {
            try {
                String value = (String) getMethod.invoke(null, key);
                String propertyReal = value != null ? value.trim() : null;
                if (TextUtils.isEmpty(propertyReal)) {
                    propertyReal = null;
                }
                if (propertyReal != null) {
                    result = propertyReal;
                }
            } catch (Exception ignore) {
            }
        }
        return result;
    }

    /**
     * Builds the OTA lookup query from stored device fields: pid and vid from the device, icname
     * from its device param, and the fixed strings type "1" and rows "0". buildOtaDeviceParams
     * builds the same keys from the advertising record instead.
     */
    public static HashMap buildOtaParams(OtaDevice device) {
        HashMap map = new HashMap<>();
        map.put("pid", device.getDevicePid());
        map.put("vid", device.getDeviceVid());
        map.put("type", "1");
        map.put("rows", "0");
        map.put("icname", device.getDeviceParam());
        return map;
    }

    /**
     * Produces a 32-character lower-case hex MD5 of ANDROID_ID followed directly by Build.SERIAL.
     * If MD5 is unavailable it returns the raw concatenation instead, so callers can receive two
     * different formats.
     */
    public static String getDeviceId(MyApplication application) {
        String source = androidx.activity.StringConcat.builderOf(Settings.Secure.getString(application.getContentResolver(), "android_id"))
                .append(Build.SERIAL).toString();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // The & 0xff turns the signed byte into 0..255, so toHexString gives one or two
                // digits rather than a sign-extended eight-digit form. Single digits get a leading
                // 0, e.g. 0x0a becomes "0a".
                String hex = Integer.toHexString(digest[i] & 0xff);
                if (hex.length() < 2) {
                    builder.append(0);
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return source;
        }
    }

    /**
     * Chooses the upgrade screen class for an IC. It looks up the full IC name to get its type,
     * maps that type to an activity pair, and then uses mode to pick within the pair: 1 selects
     * the normal screen, and any other value the test variant. Type 765 returns null, so callers
     * must handle a null class. Types 759, 762 and unlisted types all fall through to the generic
     * pair at the end.
     */
    public static Class getFirmwareUpgradeActivity(int mode, String icFullName, int flag) {
        // When pendingList is set it replaces the built-in table from getAllIcInfo completely.
        // Every IC lookup in this class uses the same fallback.
        ArrayList icList = MyApplication.pendingList;
        if (icList == null) {
            icList = getAllIcInfo();
        }
        // Default used when icFullName is not in the list, so an unknown name goes down the 769
        // path.
        String icType = "769";
        for (int i = 0; i < icList.size(); i++) {
            if (((ICInfo) icList.get(i)).getIcfullname().equals(icFullName)) {
                icType = ((ICInfo) icList.get(i)).getIctype();
                break;
            }
        }
        int icIndex;
        switch (icType) {
            case "759":
                icIndex = 0;
                break;
            case "763":
                icIndex = 1;
                break;
            case "765":
                icIndex = 2;
                break;
            case "766":
                icIndex = 3;
                break;
            case "769":
                icIndex = 4;
                break;
            default:
                icIndex = -1;
                break;
        }
        if (icIndex == 1) {
            return mode == 1 ? FirmwareUpgradeActivity763.class : TestFirmwareUpgradeActivity763.class;
        }
        if (icIndex == 2) {
            return null;
        }
        if (icIndex == 3) {
            return mode == 1 ? FirmwareUpgradeActivity766.class : TestFirmwareUpgradeActivity766.class;
        }
        // For type 769, a connection that is not BLE always gets the USB screen, whatever mode is.
        // Over BLE, the "New" screens are chosen only when flag is 0, the device has no host
        // firmware info, and the parameter test below is false.
        if (icIndex == 4) {
            DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
            if (!deviceInfo.isBLEConnection()) {
                return FirmwareUpgradeActivityUSB.class;
            }
            boolean supported = StringUtils.isSupportedIc(deviceInfo.getDeviceParam());
            // && binds tighter than ||, so the inner test reads (supported and param "700") or
            // param "767". For example, param "767" always takes the FirmwareUpgradeActivity769
            // pair, whatever flag or host firmware info is.
            if (!(supported && deviceInfo.getDeviceParam().equals("700") || deviceInfo.getDeviceParam().equals("767"))
                    && flag == 0 && deviceInfo.getHostFwInfo() == null) {
                return mode == 1 ? NewFirmwareUpgradeActivity769.class : NewTestFirmwareUpgradeActivityNew769.class;
            }
            return mode == 1 ? FirmwareUpgradeActivity769.class : NewTestFirmwareUpgradeActivity769.class;
        }
        return mode == 1 ? FirmwareUpgradeActivity.class : TestFirmwareUpgradeActivity.class;
    }

    /**
     * Computes the size of the device's key-map data block from DeviceInfos and stores the results
     * in the shared GameDeviceBean. DataNum is the total byte count. PiaNum is the index of the
     * last 15-byte packet. Yushu is the byte count of a short final packet. storeDataPacket and
     * handleDataPacket rely on all three, and handleDataPacket calls this method first while
     * DataNum is still 0.
     */
    public static void updateDataLayout() {
        GameDeviceBean gameDeviceBean = MyApplication.instance.gameDeviceBean;
        DeviceInfos deviceInfos = gameDeviceBean.getDeviceInfo();
        int maxMacroNumber = deviceInfos.getMaxMacro();
        // Each macro takes 2 bytes plus 4 per macro point. For example, 8 macros of 16 points give
        // (2 + 64) * 8 = 528 bytes.
        gameDeviceBean.setMacroBitNum((2 + (deviceInfos.getMaxMacroPoint() * 4)) * maxMacroNumber);
        // Motor bytes exist only when motor setup 2 is supported and the map version is above 10:
        // one byte per key plus one per macro, otherwise 0.
        int motorBitNum = (deviceInfos.isSupportMotorSetup2() && deviceInfos.getMapVersion() > 10)
                ? deviceInfos.getMaxKey() + deviceInfos.getMaxMacro() : MODE_ZERO;
        gameDeviceBean.setMotorBitNum(motorBitNum);

        // Old layout: map version below 3, or version 3 or 4 with a device mode other than 0. It
        // uses a fixed 264-byte key area plus the macro bytes and no motor bytes.
        if (deviceInfos.getMapVersion() < 5 &&
                (deviceInfos.getMapVersion() < 3 || deviceInfos.getDeviceMode() != MODE_ZERO)) {

            gameDeviceBean.setDataNum(gameDeviceBean.getMacroBitNum() + 264);
            // With 528 macro bytes, DataNum is 792 and 792 % 15 = 12, so Yushu is 12 and PiaNum is
            // 52, meaning packets 0..52 with the last carrying 12 bytes. An exact multiple such as
            // 780 gives PiaNum 51; that branch does not write Yushu, so it keeps whatever value it
            // held before.
            if ((gameDeviceBean.getMacroBitNum() + 264) % 15 > 0) {
                gameDeviceBean.setYushu((gameDeviceBean.getMacroBitNum() + 264) % 15);
                gameDeviceBean.setPiaNum((gameDeviceBean.getMacroBitNum() + 264) / 15);
            } else {
                gameDeviceBean.setPiaNum((gameDeviceBean.getMacroBitNum() + 264) / 15 - 1);
            }

        } else {

            // Base size is 24 bytes only when device mode is 0 and the map version is 3 (lower
            // versions went to the branch above), and 10 bytes in every other case that reaches
            // here.
            if (deviceInfos.getDeviceMode() == MODE_ZERO) {
                if (deviceInfos.getMapVersion() < 4) {
                    gameDeviceBean.setBaseNum(24);
                } else {
                    gameDeviceBean.setBaseNum(10);
                }
            } else {
                gameDeviceBean.setBaseNum(10);
            }
            // Each key takes 10 bytes. For example, 40 keys, base 10, 528 macro bytes and 0 motor
            // bytes give 400 + 10 + 528 = 938. Since 938 % 15 = 8, Yushu is 8 and PiaNum is 62.
            gameDeviceBean.setDataNum(deviceInfos.getMaxKey() * 10 + gameDeviceBean.getBaseNum()
                    + gameDeviceBean.getMacroBitNum() + gameDeviceBean.getMotorBitNum());
            // The remainder test, Yushu and PiaNum are all taken from the full data count.
            if ((gameDeviceBean.getDataNum()) %
                    15 > 0) {
                gameDeviceBean.setYushu((gameDeviceBean.getDataNum()) % 15);
                gameDeviceBean.setPiaNum((gameDeviceBean.getDataNum()) / 15);
            } else {
                gameDeviceBean.setPiaNum((gameDeviceBean.getDataNum()) / 15 - 1);
            }

        }
    }

    /**
     * Returns the full physical display size, including system bar areas, as reported by
     * getRealSize.
     */
    public static int[] getRealScreenSize() {
        int[] size = new int[2];
        WindowManager windowManager;
        if (currentActivity != null) {
            windowManager = (WindowManager) currentActivity.getSystemService("window");
        } else {
            windowManager = (WindowManager) MyApplication.instance.getSystemService("window");
        }

        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        int x = point.x;
        int y = point.y;
        // Sorts the sides so the longer one is always first, e.g. a portrait 1080 x 2400 screen
        // gives {2400, 1080}, the same as in landscape.
        if (x > y) {
            size[0] = x;
            size[1] = y;
        } else {
            size[0] = y;
            size[1] = x;
        }

        return size;
    }

    /**
     * Fills the cache only while a side is still 0. After both sides are known, later rotations do
     * not change it, because the values are orientation-independent anyway.
     */
    public static void initScreenSize() {
        if (screenWidth == 0 || screenHeight == 0) {
            int[] size = getCachedScreenSize();
            screenWidth = size[0];
            screenHeight = size[1];
        }

    }

    /**
     * Returns the cached pair when both sides are known, otherwise a fresh reading from
     * getRealScreenSize that is not stored; only initScreenSize writes the cache. If the display
     * query throws, the exception is printed and an empty array is returned, so callers must check
     * the length before indexing.
     */
    public static int[] getCachedScreenSize() {
        int[] size = new int[0];
        try {
            if (screenWidth != 0 && screenHeight != 0) {
                return new int[]{
                        screenWidth, screenHeight
                };
            }

            size = getRealScreenSize();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Most significant byte first, e.g. 0x01020304 gives {1, 2, 3, 4}. intToBytes produces the
     * opposite order.
     */
    public static byte[] toBigEndianBytes(int value) {
        return new byte[]{
                (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value
        };
    }

    /**
     * Left-pads with zeros to byteCount * 2 digits and upper-cases the result, e.g. (10, 2) gives
     * "000A". Longer values are not cut, and a negative int gives eight digits, since toHexString
     * prints its two's-complement form.
     */
    public static String toHexPadded(int value, int byteCount) {
        String hex = Integer.toHexString(value);

        for (int padding = byteCount * 2 - hex.length(); padding > 0; --padding) {
            hex = androidx.activity.StringConcat.concat("0", hex);
        }

        return hex.toUpperCase();
    }

    /**
     * Compares the activity's class name with the top activity of the first running task.
     * getRunningTasks is deprecated since API 21 and on newer releases reports only the caller's
     * own tasks, so another app in front is not visible to this check.
     */
    public static boolean isActivityOnTop(Activity activity) {
        boolean onTop = false;
        if (activity == null) {
            return false;
        } else {
            String className = activity.getClass().getName();
            if (!TextUtils.isEmpty(className)) {
                List<ActivityManager.RunningTaskInfo> runningTasks =
                        ((ActivityManager) activity.getSystemService("activity")).getRunningTasks(1);
                if (runningTasks != null && runningTasks.size() > 0
                        && className.equals(runningTasks.get(0).topActivity.getClassName())) {
                    onTop = true;
                }
            }

            return onTop;
        }
    }

    /**
     * Asks the vendor BuildEx class, through reflection, for its OS brand and returns true when it
     * matches the string below, ignoring case. Otherwise, and also when the class or method is
     * missing, the result is true when Build.MANUFACTURER upper-cased contains the vendor name.
     */
    public static boolean isHarmonyOs() {
        String manufacturer = Build.MANUFACTURER;
        boolean result = false;

        try {
            Class buildEx = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            osBrand.toString();
            if ("harmony".equalsIgnoreCase(osBrand.toString())) {
                return true;
            }
            if (!TextUtils.isEmpty(manufacturer) && manufacturer.toUpperCase().contains("HUAWEI")) {
                result = true;
            }
            return result;
        } catch (Throwable e) {
            return !TextUtils.isEmpty(manufacturer) && manufacturer.toUpperCase().contains("HUAWEI") ? true : result;
        }
    }

    /**
     * True when the vendor version property has any non-blank value from
     * readSystemPropertyReflect. Unlike getSystemProperty, this has no shell, build.prop or
     * Build.DISPLAY fallback.
     */
    public static boolean isEmui() {
        return !TextUtils.isEmpty(readSystemPropertyReflect("ro.build.version.emui"));
    }

    /**
     * The battery-optimization query needs API 23 or later. A missing PowerManager counts as not
     * ignoring.
     */
    public static boolean isIgnoringBatteryOptimizations() {
        PowerManager powerManager = (PowerManager) MyApplication.instance.getSystemService("power");
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(MyApplication.instance.getPackageName());
    }

    /**
     * A move of at least 25 units on either axis counts as a swipe. For example, (0,0) to (10,30)
     * is a swipe because the Y distance is 30, while (0,0) to (20,20) is not.
     */
    public static boolean isSwipeGesture(float startX, float startY, float endX, float endY) {
        float deltaX = Math.abs(endX - startX);
        float deltaY = Math.abs(endY - startY);
        return deltaX >= 25.0F || deltaY >= 25.0F;
    }

    /**
     * Below API 31 these runtime permissions do not exist, so the method reports true. From API 31
     * both CONNECT and SCAN must be granted (0 is PERMISSION_GRANTED).
     */
    public static boolean hasBluetoothPermissions(Context activity) {
        if (Build.VERSION.SDK_INT >= 31) {
            int connect = ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT");
            int scan = ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_SCAN");
            return connect == 0 && scan == 0;
        } else {
            return true;
        }
    }

    /**
     * Both coarse and fine location must be granted; one alone gives false.
     */
    public static boolean hasLocationPermissions(Context activity) {
        int coarse = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
        int fine = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
        return coarse == 0 && fine == 0;
    }

    /**
     * Copies one incoming key-map packet into dataBuffer. The packet layout used here: byte 1 is
     * the total length including a 5-byte header, byte 2 the command, bytes 3 and 4 the index, and
     * the payload starts at byte 5. Only commands 9 and 54 are stored; anything else is ignored.
     */
    public static void storeDataPacket(byte[] packet) {
        GameDeviceBean gameDeviceBean = MyApplication.instance.gameDeviceBean;
        DeviceInfos deviceInfo = gameDeviceBean.getDeviceInfo();
        byte command = packet[2];
        // packet[4] is a signed byte, so values above 127 read as negative and are rejected, as
        // are indexes beyond PiaNum.
        if ((command == 9 || command == 54) && packet[4] <= gameDeviceBean.getPiaNum() && packet[4] >= 0) {
            // Large maps are addressed by a byte offset that u16LowHigh builds from bytes 3 and 4,
            // and each chunk carries byte 1 minus 5 payload bytes. Offset 0 starts a new transfer
            // with a fresh DataNum-byte buffer. A chunk that would run past the end of the buffer
            // is dropped whole, not cut short.
            if (deviceInfo.isSupportLargeSaveMap()) {
                int offset = app.collections.KeyMapUtils.u16LowHigh(packet[3], packet[4]);
                gameDeviceBean.getDataNum();
                if (offset == 0) {
                    dataBuffer = new byte[gameDeviceBean.getDataNum()];
                }

                // For example, a length byte of 25 gives 20 payload bytes; at offset 400 they fill
                // buffer positions 400..419, provided 420 does not exceed the buffer length.
                if (dataBuffer.length > 0 && ((packet[1] & 0xFF) - 5) + offset <= dataBuffer.length) {
                    System.arraycopy(packet, 5, dataBuffer, offset, (packet[1] & 0xFF) - 5);
                }

            } else {
                // A new transfer starts with packet index 0
                if (packet[4] != gameDeviceBean.getPiaNum() && packet[4] == 0) {
                    dataBuffer = new byte[gameDeviceBean.getDataNum()];
                }

                // Every packet before the last carries exactly 15 bytes, stored at index * 15;
                // e.g. index 3 fills bytes 45..59.
                if (packet[4] != gameDeviceBean.getPiaNum()) {
                    if (dataBuffer.length > 0 && (1 + packet[4]) * 15 <= dataBuffer.length) {
                        System.arraycopy(packet, 5, dataBuffer, packet[4] * 15, 15);
                    }
                } else if (gameDeviceBean.getYushu() == 0) {
                    if (dataBuffer.length > 0 && (1 + packet[4]) * 15 <= dataBuffer.length) {
                        System.arraycopy(packet, 5, dataBuffer, packet[4] * 15, 15);
                    }
                } else if (dataBuffer.length > 0) {
                    if (packet[4] * 15 + gameDeviceBean.getYushu() <= dataBuffer.length) {
                        System.arraycopy(packet, 5, dataBuffer, packet[4] * 15, gameDeviceBean.getYushu());
                    }
                }
            }

            int length = dataBuffer.length;
        }

    }

    /**
     * From API 33 only READ_MEDIA_IMAGES is checked. Below that, either storage permission alone
     * is enough, whereas requestStoragePermissions asks again unless both are granted.
     */
    public static boolean hasStoragePermission(Context activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0;
        } else {
            int write = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            int read = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
            return write == 0 || read == 0;
        }
    }

    /**
     * Combines two bytes into a 16-bit unsigned value. When the top bit of high is set, it is
     * masked off before the shift and added back as 0x8000, so the result stays within 0..65535
     * instead of sign-extending. For example, (0x81, 0x02) gives 0x0100 | 0x02 | 0x8000 = 0x8102 =
     * 33026.
     */
    public static long decodeTwoBytes(byte high, byte low) {
        if ((high & 0x80) == 0) {
            return low & 0xFFL | (long) high << 8;
        } else {
            return low & 0xFF | (high & 0x7FL) << 8 | 0x8000L;
        }
    }

    /**
     * Same reflective check as isEmui, applied to a different vendor property; an absent or blank
     * property gives false.
     */
    public static boolean isOppoRom() {
        return !TextUtils.isEmpty(readSystemPropertyReflect("ro.build.version.opporom"));
    }

    /**
     * Upper-case hex, two digits per byte, with no separator. Integer.toHexString sign-extends a
     * negative byte, so only the last two digits are kept, e.g. (byte) 0xAB prints "ffffffab" and
     * becomes "AB". A null array gives an empty string.
     */
    public static String bytesToHexString(byte[] bytes) {
        String result = "";
        if (bytes == null)
            return "";

        String temp;
        for (byte b : bytes) {
            temp = Integer.toHexString(b);
            if (temp.length() > 2) {
                temp = temp.substring(temp.length() - 2).toUpperCase();
            } else if (temp.length() == 1) {
                temp = "0" + temp.toUpperCase();
            } else {
                temp = temp.toUpperCase();
            }
            result = androidx.activity.StringConcat.concatText(result, temp);
        }
        return result;
    }

    /**
     * Takes the last three characters of name as the short IC name and reports whether the IC
     * table has that name with type "766". name must have at least three characters, or substring
     * throws. For example, in the built-in table a name ending in "766" matches, while one ending
     * in "764" has type 763 and does not.
     */
    public static boolean isType766Name(String name) {
        ArrayList icList = MyApplication.pendingList;
        if (icList == null)
            icList = getAllIcInfo();
        String suffix = name.substring(name.length() - 3);
        for (int i = 0; i < icList.size(); i++) {
            if (((ICInfo) icList.get(i)).getName().equals(suffix)
                    && ((ICInfo) icList.get(i)).getIctype().equals("766")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the array most significant byte first, e.g. {0x01, 0x02} gives 0x0102 = 258. For
     * arrays longer than 8 bytes the shift reaches 64 and more; Java masks long shift counts to 6
     * bits, so those bytes fold back onto the low bits.
     */
    public static long bytesToLongBigEndian(byte[] bytes) {
        long result = 0L;
        long shift = 0L;
        for (int i = 0; i < bytes.length; ++i) {
            result |= (long) (bytes[bytes.length - 1 - i] & 0xFF) << (int) shift;
            shift += 8L;
        }
        return result;
    }

    /**
     * Same lookup as isType766Name but for type "769". In the built-in table, the short names 767,
     * 768, 769, 734 and 770 all carry that type.
     */
    public static boolean isType769Name(String name) {
        ArrayList icList = MyApplication.pendingList;
        if (icList == null)
            icList = getAllIcInfo();
        String suffix = name.substring(name.length() - 3);
        for (int i = 0; i < icList.size(); i++) {
            if (((ICInfo) icList.get(i)).getName().equals(suffix) &&
                    ((ICInfo) icList.get(i)).getIctype().equals("769")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Little-endian counterpart of bytesToLongBigEndian, e.g. {0x01, 0x02} gives 0x0201 = 513. A
     * null array gives 0.
     */
    public static long bytesToLongSafe(byte[] bytes) {
        long result = 0L;
        if (bytes != null) {
            long shift = 0L;
            for (int i = 0; i < bytes.length; ++i) {
                result |= (long) (bytes[i] & 0xFF) << (int) shift;
                shift += 8L;
            }
        }
        return result;
    }

    public static boolean romMatchesAny(String brand, String manufacturer) {
        return romMatches(brand, manufacturer);
    }

    /**
     * Little-endian read of count bytes starting at start, e.g. {0x00, 0x34, 0x12} with start 1
     * and count 2 gives 0x1234. Null input, a start at or past the end, or a range running past
     * the end all give 0, which cannot be told apart from a real zero.
     */
    public static long readLongAt(byte[] bytes, int start, int count) {
        long result = 0L;
        if (bytes != null && bytes.length > start) {
            int end = count + start;
            if (bytes.length >= end) {
                long shift = 0L;
                while (start < end) {
                    result |= (long) (bytes[start] & 0xFF) << (int) shift;
                    shift += 8L;
                    ++start;
                }
            }
        }
        return result;
    }

    /**
     * True only when the full IC name is in the table and its encryption-verification flag is 1;
     * unknown names give false.
     */
    public static boolean supportsEncryptionVerification(String icFullName) {
        ArrayList icList = MyApplication.pendingList;
        if (icList == null)
            icList = getAllIcInfo();
        for (int i = 0; i < icList.size(); i++) {
            if (((ICInfo) icList.get(i)).getIcfullname().equals(icFullName)
                    && ((ICInfo) icList.get(i)).isSupportEncryptionVerification() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Serialises the in-app key array into a device key map of mapSize bytes. Byte 2 is set to 1,
     * bytes 3..8 hold the map version, height and width, bytes 9..13 the mouse block, and 14..23
     * the stick block. Each 16-bit field is written as element [1] then element [0] of
     * toBytesHighFirst. Qualifying entries then become 10-byte records from byte 24 onward. Every
     * stored Y is height minus the entry's y, and the flipped Y is written before X, so the
     * setters named for x carry Y.
     */
    public static byte[] buildKeyMapPacket(DataSaverM[] scaledKeyMap, int height, int width, int mapVersion, int mapSize) {
        byte[] response = new byte[mapSize];
        byte[] heightBytes = app.collections.KeyMapUtils.toBytesHighFirst(height);
        byte[] widthBytes = app.collections.KeyMapUtils.toBytesHighFirst(width);
        byte[] joystickDeadOuterBytes;
        // Slot 55's ms text overrides the stick radius when it parses as an integer. "-1" or
        // non-numeric text falls back to BluetoothConstants.joystickDeadOuter.
        if (!scaledKeyMap[55].ms.equalsIgnoreCase("-1")) {
            try {
                joystickDeadOuterBytes = app.collections.KeyMapUtils.toBytesHighFirst(Integer.valueOf(scaledKeyMap[55].ms));
            } catch (NumberFormatException e) {
                joystickDeadOuterBytes = app.collections.KeyMapUtils.toBytesHighFirst(BluetoothConstants.joystickDeadOuter);
            }
        } else
            joystickDeadOuterBytes = app.collections.KeyMapUtils.toBytesHighFirst(BluetoothConstants.joystickDeadOuter);

        response[2] = 1;
        byte[] versionBytes = app.collections.KeyMapUtils.toBytesHighFirst(mapVersion);
        response[3] = versionBytes[1];
        response[4] = versionBytes[0];
        response[5] = heightBytes[1];
        response[6] = heightBytes[0];
        response[7] = widthBytes[1];
        response[8] = widthBytes[0];
        List<NormalKey> regularKeyList = new ArrayList<>();
        for (int i = 0; i < scaledKeyMap.length; i++) {
            // A placed entry named "mouse" writes bytes 9..13. If several match, the last one in
            // the array wins, since each overwrites the same bytes. Throughout this method, x ==
            // -1 marks an entry that has not been placed.
            if (scaledKeyMap[i].name.equalsIgnoreCase("mouse") && scaledKeyMap[i].x != -1) {
                byte[] mouseY = app.collections.KeyMapUtils.toBytesHighFirst(height - scaledKeyMap[i].y);
                byte[] mouseX = app.collections.KeyMapUtils.toBytesHighFirst(scaledKeyMap[i].x);
                response[9] = mouseY[1];
                response[10] = mouseY[0];
                response[11] = mouseX[1];
                response[12] = mouseX[0];
                response[13] = 0x04;
            }
            //JOYSTICK1
            if (scaledKeyMap[i].name.equalsIgnoreCase("center") && scaledKeyMap[i].x != -1) {
                // The stick block takes its position from the "center" entry, the radius from
                // above, and four direction codes chosen by whether slots 204, 210, 209 and 211
                // carry the names w, s, a and d.
                byte[] stickY = app.collections.KeyMapUtils.toBytesHighFirst(height - scaledKeyMap[i].y);
                byte[] stickX = app.collections.KeyMapUtils.toBytesHighFirst(scaledKeyMap[i].x);
                response[14] = stickY[1];
                response[15] = stickY[0];
                response[16] = stickX[1];
                response[17] = stickX[0];
                response[18] = joystickDeadOuterBytes[1];
                response[19] = joystickDeadOuterBytes[0];
                response[20] = (byte) (scaledKeyMap[204].name.equals("w") ? 26 : 82);
                response[21] = (byte) (scaledKeyMap[210].name.equals("s") ? 22 : 81);
                response[22] = (byte) (scaledKeyMap[209].name.equals("a") ? 4 : 80);
                response[23] = (byte) (scaledKeyMap[211].name.equals("d") ? 7 : 79);
            } else if (scaledKeyMap[55].name.equalsIgnoreCase("-1") || scaledKeyMap[55].x == -1) {
                response[14] = 0x00;
                response[15] = 0x00;
                response[16] = 0x00;
                response[17] = 0x00;
                response[18] = 0x00;
                response[19] = 0x00;
                response[20] = 0x00;
                response[21] = 0x00;
                response[22] = 0x00;
                response[23] = 0x00;
            }
            //Regular keys
            if (!scaledKeyMap[i].name.equals("-1") && scaledKeyMap[i].x != -1
                    && (i < 107) && StringUtils.getKeyCode(scaledKeyMap[i].name) != -1
                    && i != 55 && i != 56 && i != 98) {

                // Plain taps come only from slots 0..106 whose name StringUtils.getKeyCode
                // recognises, skipping slots 55, 56 and 98. They become type 1 records with an
                // empty second point.
                byte[] keyY = app.collections.KeyMapUtils.toBytesHighFirst(height - scaledKeyMap[i].y);
                byte[] keyX = app.collections.KeyMapUtils.toBytesHighFirst(scaledKeyMap[i].x);
                NormalKey regularKey = new NormalKey();
                regularKey.setType((byte) 1);
                regularKey.setCode((byte) StringUtils.getKeyCode(scaledKeyMap[i].name));
                regularKey.setP1xl(keyY[1]);
                regularKey.setP1xh(keyY[0]);
                regularKey.setP1yl(keyX[1]);
                regularKey.setP1yh(keyX[0]);
                regularKey.setP2xl((byte) 0);
                regularKey.setP2xh((byte) 0);
                regularKey.setP2yl((byte) 0);
                regularKey.setP2yh((byte) 0);
                regularKeyList.add(regularKey);
            }
            //Macro keys, end point stored 30 slots later
            if (scaledKeyMap[i].property == 1 && scaledKeyMap[i].x != -1 && (i > 106) && (i < 137)
                    && StringUtils.getKeyCode(scaledKeyMap[i].name) != -1) {
                // Slots 107..136 with property 1 become type 2 records. Both the second point and
                // the key code come from slot i + 30, so that slot must hold the end position and
                // a recognised name.
                byte[] macroY = app.collections.KeyMapUtils.toBytesHighFirst(height - scaledKeyMap[i].y);
                byte[] macroX = app.collections.KeyMapUtils.toBytesHighFirst(scaledKeyMap[i].x);
                byte[] macroYRelease = app.collections.KeyMapUtils.toBytesHighFirst(height - scaledKeyMap[i + 30].y);
                byte[] macroXRelease = app.collections.KeyMapUtils.toBytesHighFirst(scaledKeyMap[i + 30].x);
                NormalKey macroKeyNormal = new NormalKey();
                macroKeyNormal.setType((byte) 2);
                macroKeyNormal.setCode((byte) StringUtils.getKeyCode(scaledKeyMap[i + 30].name));
                macroKeyNormal.setP1xl(macroY[1]);
                macroKeyNormal.setP1xh(macroY[0]);
                macroKeyNormal.setP1yl(macroX[1]);
                macroKeyNormal.setP1yh(macroX[0]);
                macroKeyNormal.setP2xl(macroYRelease[1]);
                macroKeyNormal.setP2xh(macroYRelease[0]);
                macroKeyNormal.setP2yl(macroXRelease[1]);
                macroKeyNormal.setP2yh(macroXRelease[0]);
                regularKeyList.add(macroKeyNormal);
            }
            // Slots 231..260 with property 4 become type 3 records. Like type 2, they take the
            // second point from slot i + 30, but the key code comes from slot i itself.
            if (scaledKeyMap[i].property == 4 && scaledKeyMap[i].x != -1 && (i > 230) && (i < 261)
                    && StringUtils.getKeyCode(scaledKeyMap[i].name) != -1) {

                byte[] macroY = app.collections.KeyMapUtils.toBytesHighFirst(height - scaledKeyMap[i].y);
                byte[] macroX = app.collections.KeyMapUtils.toBytesHighFirst(scaledKeyMap[i].x);
                byte[] macroYRelease = app.collections.KeyMapUtils.toBytesHighFirst(height - scaledKeyMap[i + 30].y);
                byte[] macroXRelease = app.collections.KeyMapUtils.toBytesHighFirst(scaledKeyMap[i + 30].x);
                NormalKey macroKeyAutoRepeat = new NormalKey();
                macroKeyAutoRepeat.setType((byte) 3);
                macroKeyAutoRepeat.setCode((byte) StringUtils.getKeyCode(scaledKeyMap[i].name));
                macroKeyAutoRepeat.setP1xl(macroY[1]);
                macroKeyAutoRepeat.setP1xh(macroY[0]);
                macroKeyAutoRepeat.setP1yl(macroX[1]);
                macroKeyAutoRepeat.setP1yh(macroX[0]);
                macroKeyAutoRepeat.setP2xl(macroYRelease[1]);
                macroKeyAutoRepeat.setP2xh(macroYRelease[0]);
                macroKeyAutoRepeat.setP2yl(macroXRelease[1]);
                macroKeyAutoRepeat.setP2yh(macroXRelease[0]);
                regularKeyList.add(macroKeyAutoRepeat);
            }
            // Slots 291..320 with property 5 become type 6 records whose first extra byte is fixed
            // at 3 and whose other extra bytes are 0.
            if (scaledKeyMap[i].property == 5 && scaledKeyMap[i].x != -1 && (i > 290) && (i < 321)
                    && StringUtils.getKeyCode(scaledKeyMap[i].name) != -1) {

                byte[] key1secY = app.collections.KeyMapUtils.toBytesHighFirst(height - scaledKeyMap[i].y);
                byte[] key1secX = app.collections.KeyMapUtils.toBytesHighFirst(scaledKeyMap[i].x);
                NormalKey key1sec = new NormalKey();
                key1sec.setType((byte) 6);
                key1sec.setCode((byte) StringUtils.getKeyCode(scaledKeyMap[i].name));
                key1sec.setP1xl(key1secY[1]);
                key1sec.setP1xh(key1secY[0]);
                key1sec.setP1yl(key1secX[1]);
                key1sec.setP1yh(key1secX[0]);
                key1sec.setP2xl((byte) 3);
                key1sec.setP2xh((byte) 0);
                key1sec.setP2yl((byte) 0);
                key1sec.setP2yh((byte) 0);
                regularKeyList.add(key1sec);
            }
            // Slots 321..350 with property 6 become type 7 records whose first extra byte is fixed
            // at 10.
            if (scaledKeyMap[i].property == 6 && scaledKeyMap[i].x != -1 && (i > 320) && (i < 351)
                    && StringUtils.getKeyCode(scaledKeyMap[i].name) != -1) {

                byte[] key500msY = app.collections.KeyMapUtils.toBytesHighFirst(height - scaledKeyMap[i].y);
                byte[] key500msX = app.collections.KeyMapUtils.toBytesHighFirst(scaledKeyMap[i].x);
                NormalKey key500ms = new NormalKey();
                key500ms.setType((byte) 7);
                key500ms.setCode((byte) StringUtils.getKeyCode(scaledKeyMap[i].name));
                key500ms.setP1xl(key500msY[1]);
                key500ms.setP1xh(key500msY[0]);
                key500ms.setP1yl(key500msX[1]);
                key500ms.setP1yh(key500msX[0]);
                key500ms.setP2xl((byte) 10);
                key500ms.setP2xh((byte) 0);
                key500ms.setP2yl((byte) 0);
                key500ms.setP2yh((byte) 0);
                regularKeyList.add(key500ms);
            }
            // Slots 352..380 with property 8 become type 8 records that carry the entry's
            // turboCycle cast to a byte, so values above 255 keep only their low 8 bits.
            if (scaledKeyMap[i].property == 8 && scaledKeyMap[i].x != -1 && (i > 351) && (i < 381)
                    && StringUtils.getKeyCode(scaledKeyMap[i].name) != -1) {

                byte[] autoShootY = app.collections.KeyMapUtils.toBytesHighFirst(height - scaledKeyMap[i].y);
                byte[] autoShootX = app.collections.KeyMapUtils.toBytesHighFirst(scaledKeyMap[i].x);
                NormalKey autoShootKey = new NormalKey();
                autoShootKey.setType((byte) 8);
                autoShootKey.setCode((byte) StringUtils.getKeyCode(scaledKeyMap[i].name));
                autoShootKey.setP1xl(autoShootY[1]);
                autoShootKey.setP1xh(autoShootY[0]);
                autoShootKey.setP1yl(autoShootX[1]);
                autoShootKey.setP1yh(autoShootX[0]);
                autoShootKey.setP2xl((byte) scaledKeyMap[i].turboCycle);
                autoShootKey.setP2xh((byte) 0);
                autoShootKey.setP2yl((byte) 0);
                autoShootKey.setP2yh((byte) 0);
                regularKeyList.add(autoShootKey);
            }
            // Property 2 entries become type 4 records from any slot, with no position or key-code
            // check.
            if (scaledKeyMap[i].property == 2) {
                byte[] macroY = app.collections.KeyMapUtils.toBytesHighFirst(height - scaledKeyMap[i].y);
                byte[] macroX = app.collections.KeyMapUtils.toBytesHighFirst(scaledKeyMap[i].x);
                NormalKey spellcastKey = new NormalKey();
                spellcastKey.setType((byte) 4);
                spellcastKey.setCode((byte) StringUtils.getKeyCode(scaledKeyMap[i].name));
                spellcastKey.setP1xl(macroY[1]);
                spellcastKey.setP1xh(macroY[0]);
                spellcastKey.setP1yl(macroX[1]);
                spellcastKey.setP1yh(macroX[0]);
                spellcastKey.setP2xl((byte) 0);
                spellcastKey.setP2xh((byte) 0);
                spellcastKey.setP2yl((byte) 0);
                spellcastKey.setP2yh((byte) 0);
                regularKeyList.add(spellcastKey);
            }

        }

        // Records are written in the order they were collected, and any record that would not fit
        // entirely inside mapSize is skipped. For example, with mapSize 264 the last record that
        // fits is index 23 (bytes 254..263), so at most 24 records are kept.
        for (int i = 0; i < regularKeyList.size(); i++) {
            //Each key takes 10 bytes starting at offset 24
            if (10 * i + 24 + 9 < mapSize) {
                response[10 * i + 24] = regularKeyList.get(i).getType();
                response[10 * i + 24 + 1] = regularKeyList.get(i).getCode();
                response[10 * i + 24 + 2] = regularKeyList.get(i).getP1xl();
                response[10 * i + 24 + 3] = regularKeyList.get(i).getP1xh();
                response[10 * i + 24 + 4] = regularKeyList.get(i).getP1yl();
                response[10 * i + 24 + 5] = regularKeyList.get(i).getP1yh();
                response[10 * i + 24 + 6] = regularKeyList.get(i).getP2xl();
                response[10 * i + 24 + 7] = regularKeyList.get(i).getP2xh();
                response[10 * i + 24 + 8] = regularKeyList.get(i).getP2yl();
                response[10 * i + 24 + 9] = regularKeyList.get(i).getP2yh();
            }
        }
        return response;
    }

    /**
     * Compares the cached ROM name from getRomInfo with the first entry of the matching brand
     * list; the first call triggers full detection.
     */
    public static boolean isVivoRom() {
        return VIVO_BRANDS[MODE_ZERO].equals((String) getRomInfo().payload);
    }

    /**
     * Opens the system screen for granting draw-over-other-apps to this package; the result comes
     * back through onActivityResult with requestCode. If no activity handles the intent, the
     * exception is printed and nothing else happens.
     */
    public static void openOverlaySettings(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

    }

    /**
     * Finds the package's launcher activity by querying MAIN/LAUNCHER intents restricted to that
     * package, then starts the first match with the flag set below.
     */
    public static void launchAppByPackage(ContextWrapper wrapper, String packageName) {
        try {
            PackageManager packageManager = wrapper.getPackageManager();
            Intent queryIntent = new Intent("android.intent.action.MAIN", (Uri) null);
            queryIntent.addCategory("android.intent.category.LAUNCHER");
            queryIntent.setPackage(packageName);
            // If the package has no launcher activity, next() throws on the empty list and the
            // catch turns the whole call into a silent no-op.
            ResolveInfo info = packageManager.queryIntentActivities(queryIntent, 0).iterator().next();
            if (info != null) {
                String activityName = info.activityInfo.name;
                Intent launchIntent = new Intent("android.intent.action.MAIN");
                launchIntent.addCategory("android.intent.category.LAUNCHER");
                launchIntent.setFlags(268435456);
                ComponentName component = new ComponentName(packageName, activityName);
                launchIntent.setComponent(component);
                wrapper.startActivity(launchIntent);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns exactly what Settings.canDrawOverlays returns; that call needs API 23 or later.
     */
    public static boolean canDrawOverlays(Context context) {
        return !Settings.canDrawOverlays(context) ? false : true;
    }

    /**
     * Picks a parser by extension, in all-lower or all-upper case only: .bin goes to readBinImage
     * and .hex to readHexImage. Other extensions, including mixed case such as ".Bin", show a
     * toast and return null. Parse failures print the stack trace and also return null.
     */
    public static ByteBuffer readImageFile(File file) {
        if (!file.getName().endsWith(".bin") && !file.getName().endsWith(".BIN")) {
            if (!file.getName().endsWith(".hex") && !file.getName().endsWith(".HEX")) {
                MyApplication.showToast("CH57X only support hex and bin image file");
            } else {
                try {
                    return app.collections.KeyMapUtils.readHexImage(file);
                } catch (CH573OTAException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                return app.collections.KeyMapUtils.readBinImage(file);
            } catch (CH573OTAException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static void validateImageHeader(kotlin.io.path.OtaImageHeader imageInfo, ByteBuffer buffer) {
        if (buffer.capacity() < 8) {
            return;
        }
        int offset = Logger.readInt(0, new byte[]{buffer.get(4), buffer.get(5), buffer.get(6), buffer.get(7)});
        Logger.log("image offset: " + offset);
        if ((ImageType) imageInfo.imageType == ImageType.A && offset > 229376) {
            return;
        }
        ImageType type = ImageType.A;
    }

    /**
     * Same padding as toHexPadded, fixed at 8 digits but for long values: values above 0xFFFFFFFF
     * keep all their digits, and a negative long prints sixteen.
     */
    public static String toHex8(long value) {
        String hex = Long.toHexString(value);

        for (int padding = 8 - hex.length(); padding > 0; --padding) {
            hex = androidx.activity.StringConcat.concat("0", hex);
        }

        return hex.toUpperCase();
    }

    /**
     * Validates dataBuffer after a transfer. Its first two bytes hold a 16-bit checksum stored low
     * byte first, and StringUtils.checksum over the remaining length - 2 bytes must equal it. For
     * example, a buffer starting {0x34, 0x12} needs a checksum of 0x1234 over bytes 2 onward.
     */
    public static boolean verifyDataChecksum() {
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() != 0) {
            if (dataBuffer.length > 0 && dataBuffer.length < 3) {
                return false;
            }
        }

        // An empty buffer means no transfer was started or it was never allocated, so it always
        // fails.
        if (dataBuffer.length == 0) {
            return false;
        }

        byte[] checksumBytes = new byte[]{
                dataBuffer[1], dataBuffer[0]
        };
        byte[] payload = new byte[dataBuffer.length - 2];
        System.arraycopy(dataBuffer, 2, payload, 0, dataBuffer.length - 2);
        return StringUtils.checksum(dataBuffer.length - 2, payload)
                == (((checksumBytes[0] & 0xFF) << 8) | ((checksumBytes[1] & 0xFF)));
    }

    /**
     * Adds each two-digit hex pair as an unsigned value, e.g. "ff01" gives 255 + 1 = 256. Null or
     * empty input gives -1. An odd-length string throws on the last substring, and non-hex text
     * throws NumberFormatException.
     */
    public static int sumHexBytes(String hex) {
        if (hex != null && !hex.equals("")) {
            int length = hex.length();
            int sum = 0;

            for (int i = 0; i < length; i += 2) {
                sum += Integer.parseInt(hex.substring(i, i + 2), 16);
            }

            return sum;
        } else {
            return -1;
        }
    }

    /**
     * Turns the capability bits in data bytes 3..7 into the list of key codes the device supports
     * and stores it on GameDeviceBean, replacing any earlier list. Each set bit adds a pair of
     * codes through addKeyCodePair. Byte 5 adds nothing, byte 6 uses only its two top bits, and
     * byte 7 only its two low bits. data must hold at least 8 bytes.
     */
    public static void updateSupportedKeyCodes(byte[] data) {
        GameDeviceBean gameDeviceBean = MyApplication.instance.gameDeviceBean;
        ArrayList<Integer> keyCodes = new ArrayList<>();
        //Bytes 3..7 hold the support bit flags
        for (int i = 3; i < 8; i++) {
            // Bits are tested from 0x01 upward, so for example data[3] = 0x03 adds the pair (174,
            // 173) and then (172, 171), in that order.
            if ((data[i] & 0x01) == 0x01) {
                if (i == 3) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 174, 173);
                } else if (i == 4) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 158, 157);
                } else if (i == 7) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 142, 141);
                }
            }
            if ((data[i] & 0x02) == 0x02) {
                if (i == 3) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 172, 171);
                } else if (i == 4) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 154, 153);
                } else if (i == 7) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 140, 139);
                }
            }
            if ((data[i] & 0x04) == 0x04) {
                if (i == 3) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 170, 169);
                } else if (i == 4) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 156, 155);
                }
            }
            if ((data[i] & 0x08) == 0x08) {
                if (i == 3) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 168, 167);
                } else if (i == 4) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 152, 151);
                }
            }
            if ((data[i] & 0x10) == 0x10) {
                if (i == 3) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 166, 165);
                } else if (i == 4) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 150, 149);
                }
            }
            if ((data[i] & 0x20) == 0x20) {
                if (i == 3) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 164, 163);
                } else if (i == 4) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 148, 147);
                }
            }
            if ((data[i] & 0x40) == 0x40) {
                if (i == 3) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 162, 161);
                } else if (i == 4) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 136, 135);
                } else if (i == 6) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 146, 145);
                }
            }
            if ((data[i] & 0x80) == 0x80) {
                if (i == 3) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 160, 159);
                } else if (i == 4) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 138, 137);
                } else if (i == 6) {
                    com.umeng.analytics.pro.AppHelpers.addKeyCodePair(keyCodes, 144, 143);
                }
            }
        }
        gameDeviceBean.setDevSupKeyCodeList(keyCodes);
    }

    /**
     * From API 31, asks for both permissions together when either is missing; below API 31 it does
     * nothing. The answer arrives in the activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestBluetoothPermissions(FragmentActivity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= 31) {
            int scan = ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_SCAN");
            int connect = ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT");
            if (scan != 0 || connect != 0) {
                ActivityCompat.requestPermissions(activity, new String[]{
                        "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"
                }, requestCode);
            }
        }

    }

    /**
     * Handles each packet of a key-map read-back. It ensures the layout sizes exist, stores the
     * packet through storeDataPacket, and then either requests the next chunk or, once the block
     * is complete and the checksum passes, hands dataBuffer to onMapDataReceived with 0. A failed
     * checksum reports nothing. There are three transfer styles: large maps addressed by byte
     * offset, and two packet-numbered layouts that take the same steps here.
     */
    public static void handleDataPacket(byte[] packet) {
        StringUtils.bytesToHex(packet);
        int length = packet.length;
        GameDeviceBean gameDeviceBean = MyApplication.instance.gameDeviceBean;
        DeviceInfos deviceInfo = gameDeviceBean.getDeviceInfo();
        // DataNum 0 means updateDataLayout has not run for this device yet, so the sizes
        // storeDataPacket depends on are computed first.
        if (gameDeviceBean.getDataNum() == 0)
            updateDataLayout();

        // At index 0 the read can end early. In device mode 0, the current dataBuffer is reported
        // with 1 and the packet is not stored. In other modes this happens only when bytes 5 and 6
        // equal the first two bytes of the saved Datapro.
        if (packet[4] == 0) {
            GameDeviceBean gameDeviceData = MyApplication.instance.gameDeviceBean;
            DeviceInfos deviceInfoData = gameDeviceData.getDeviceInfo();
            if (deviceInfoData.getDeviceMode() == 0 || gameDeviceData.getDatapro() != null) {
                if (deviceInfoData.getDeviceMode() != 0 && gameDeviceData.getDatapro() != null) {
                    byte[] datapro = gameDeviceData.getDatapro();
                    if (datapro[0] == packet[5] && datapro[1] == packet[6]) {
                        MyBluetoothService.onMapDataReceived(1, dataBuffer);
                        return;
                    }
                } else if (deviceInfoData.getDeviceMode() == 0 || gameDeviceData.getGpDatapro() != null) {
                    if (deviceInfoData.getDeviceMode() == 0 || gameDeviceData.getGpDatapro() == null) {
                        MyBluetoothService.onMapDataReceived(1, dataBuffer);
                        return;
                    }
                    byte[] gpDatapro = gameDeviceData.getGpDatapro();
                    if (gpDatapro[0] == packet[5] && gpDatapro[1] == packet[6]) {
                        MyBluetoothService.onMapDataReceived(1, dataBuffer);
                        return;
                    }
                }
            }
        }
        // Large maps: the transfer is complete when this chunk's offset plus its payload length
        // reaches DataNum. Until then, the next request starts where this chunk ended.
        if (deviceInfo.isSupportLargeSaveMap()) {
            StringUtils.bytesToHex(packet);
            StringUtils.bytesToHex(packet);
            storeDataPacket(packet);
            int index = app.collections.KeyMapUtils.u16LowHigh(packet[3], packet[4]);
            // On completion, the buffer is reported only if it is non-empty and its checksum
            // passes; otherwise the transfer ends silently.
            if (((packet[1] & 0xFF) - 5) + index >= gameDeviceBean.getDataNum()) {
                if (dataBuffer != null && dataBuffer.length > 0 && verifyDataChecksum()) {
                    MyBluetoothService.onMapDataReceived(0, dataBuffer);
                }
            } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection()) {
                // For example, offset 400 with a length byte of 25 (20 payload bytes) and DataNum
                // 938 requests offset 420 and min(518, MtuNumSize - 6) bytes over BLE. Otherwise
                // the cap is MyApplication.mtuSize - 5.
                BleCommands.sendIndexedValue((packet[1] & 0xFF) - 5 + index,
                        Math.min(gameDeviceBean.getDataNum() - ((packet[1] & 0xFF) - 5 + index),
                                gameDeviceBean.getMtuNumSize() - 6));
            } else {
                BleCommands.sendIndexedValue((packet[1] & 0xFF) - 5 + index,
                        Math.min(gameDeviceBean.getDataNum() - ((packet[1] & 0xFF) - 5 + index),
                                MyApplication.mtuSize - 5));
            }
        } else if (deviceInfo.getMapVersion() < 5
                && (deviceInfo.getMapVersion() < 3 || deviceInfo.getDeviceMode() != 0)) {
            // Packet-numbered layout: while the index is below PiaNum, the next index is requested
            // with the same byte 3; at PiaNum the checksum decides whether the data is reported.
            storeDataPacket(packet);
            if (packet[4] < gameDeviceBean.getPiaNum()) {
                //Request the next packet
                BleCommands.sendBytePair(packet[3], (byte) (packet[4] + 1));
            } else if (verifyDataChecksum()) {
                MyBluetoothService.onMapDataReceived(0, dataBuffer);
            }
        } else {
            // Identical steps to the branch above; the two are separate only by the layout
            // condition.
            storeDataPacket(packet);
            if (packet[4] < gameDeviceBean.getPiaNum()) {
                //Request the next packet
                BleCommands.sendBytePair(packet[3], (byte) (packet[4] + 1));
            } else if (verifyDataChecksum()) {
                MyBluetoothService.onMapDataReceived(0, dataBuffer);
            }
        }
    }

    /**
     * Same pattern as requestBluetoothPermissions but with no API check: both location permissions
     * are requested together when either is missing.
     */
    public static void requestLocationPermissions(Activity activity, int requestCode) {
        int coarse = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
        int fine = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
        if (coarse != 0 || fine != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
            }, requestCode);
        }
    }

    /**
     * Rounds dp times density to the nearest pixel by adding 0.5 before the int cast truncates,
     * e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Both branches use the fixed request code 202326, so the activity must match that code in
     * onRequestPermissionsResult. From API 33 it asks only for READ_MEDIA_IMAGES; below that, it
     * asks for both storage permissions when either is missing.
     */
    public static void requestStoragePermissions(BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != 0) {
                ActivityCompat.requestPermissions(activity, new String[]{
                        "android.permission.READ_MEDIA_IMAGES"
                }, 202326);
            }
        } else {
            int write = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            int read = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
            if (write != 0 || read != 0) {
                ActivityCompat.requestPermissions(activity, new String[]{
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                }, 202326);
            }
        }

    }

    /**
     * Starts an ImageSendTask on a new thread. The first two ints reach the task swapped (second,
     * then first), so keep that order when changing either side.
     */
    public static void startThreadWithHandler(int first, int second, Handler handler, String path, String extra) {
        (new Thread(new ImageSendTask(second, first, handler, path, extra))).start();
    }

    /**
     * Parses a 20-byte OTA image header. Byte 0 selects type A (1), B (2) or UNKNOWN, and byte 7
     * becomes a two-digit upper-case hex version. The start offset is read by Logger.readInt at
     * position 1, and bytes 5 and 6 form the block count low byte first, e.g. 0x10, 0x02 give 2 *
     * 256 + 16 = 528. Null or any other length returns null.
     */
    public static kotlin.io.path.OtaImageHeader parseImageHeader(byte[] header) {
        if (header != null && header.length == 20) {
            kotlin.io.path.OtaImageHeader imageInfo = new kotlin.io.path.OtaImageHeader(1);
            if (header[0] == 1) {
                imageInfo.imageType = ImageType.A;
            } else if (header[0] == 2) {
                imageInfo.imageType = ImageType.B;
            } else {
                imageInfo.imageType = ImageType.UNKNOWN;
            }

            imageInfo.version = String.format(Locale.US, "%02X", Byte.valueOf(header[7]));
            imageInfo.startOffset = Logger.readInt(1, header);
            imageInfo.lengthBlocks = (header[6] & 0xFF) * 256 + (header[5] & 0xFF);
            return imageInfo;
        }

        return null;
    }

    /**
     * Removes at most one of the markers "-1", "-2" or "-3", with later ones taking precedence,
     * and removes every occurrence of the chosen one. For example, "A-1" gives "A" and "A-2-3"
     * gives "A-2". Null or empty input is returned as is.
     */
    public static String stripSuffix(String value) {
        if (!TextUtils.isEmpty(value)) {
            String stripped = value.contains("-1") ? value.replace("-1", "") : value;

            if (value.contains("-2")) {
                stripped = value.replace("-2", "");
            }

            if (value.contains("-3")) {
                value = value.replace("-3", "");
            } else {
                value = stripped;
            }
        }

        return value;
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Returns the short name for a full IC name from the table. Unknown names longer than three
     * characters fall back to their last three characters, e.g. "XY-999" gives "999", and shorter
     * ones to "769".
     */
    public static String getIcShortName(String icFullName) {
        ArrayList icList = MyApplication.pendingList;
        if (icList == null)
            icList = getAllIcInfo();
        for (int i = 0; i < icList.size(); ++i) {
            if (((ICInfo) icList.get(i)).getIcfullname().equals(icFullName))
                return ((ICInfo) icList.get(i)).getName();
        }

        return icFullName.length() > 3 ? icFullName.substring(icFullName.length() - 3) : "769";
    }

    /**
     * Converts a key-map block read from the device into on-screen key views and re-encodes them
     * for this phone's screen. Device mode 0 decodes the legacy layout here; other modes use
     * KeyLayoutUtils.parseKeyLayout and encodeKeyLayout, then rescale for smart projection. Both
     * paths set MyApplication.debugMode (and flagEnabled in the second) to true only while they
     * run. Null or too-short input returns null.
     */
    public static byte[] buildKeyViews(byte[] mapData, Context context, int maxKeys, int phoneTurn, int param) {
        byte[] response;
        if (mapData != null && mapData.length >= 3) {
            // mapData[3] is the layout generation (devType): values below 4 use the old format,
            // with a fixed mouse and stick header and key records from byte 24.
            byte devType = mapData[3];
            DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
            if (deviceInfo.getDeviceMode() == 0) {
                int[] phoneWH = StringUtils.getScreenSize(1);
                byte layoutType = mapData[3];
                MyApplication.debugMode = true;
                float phoneWidth = phoneWH[0];
                float phoneHeight = phoneWH[1];
                ArrayList displayKeys = new ArrayList<>();
                //Layout size stored in the map
                int layoutWidth = app.collections.KeyMapUtils.u16LowHigh(mapData[5], mapData[6]);
                // The pair at bytes 5..6 is the one buildKeyMapPacket fills from its height
                // argument. Accordingly, X positions below are scaled against layoutHeight and Y
                // positions against layoutWidth.
                int layoutHeight = app.collections.KeyMapUtils.u16LowHigh(mapData[7], mapData[8]);
                ArrayList<NormalKey> keys = new ArrayList<>();
                // A maxKeys of 0 means "use the device's key limit".
                if (maxKeys == 0) {
                    maxKeys = MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxKey();
                }
                StringUtils.bytesToHex(mapData);
                //Old layouts carry mouse and joystick in a fixed header
                if (devType < 4) {
                    // The header order mirrors buildKeyMapPacket: the mouse block at 9..13 and the
                    // stick block at 14..23 each store the flipped Y pair before X, which is why X
                    // is read from bytes 11..12 and 16..17.
                    displayKeys.add(app.reflect.KeyViewPacketBuilder.newMouseKeyView(context, (byte) 9, 1,
                            com.bumptech.glide.LegacyKeyPointMapper.headerScreenX(phoneWidth, phoneHeight, layoutHeight, mapData[11], mapData[12]),
                            com.bumptech.glide.LegacyKeyPointMapper.headerScreenY(phoneWidth, phoneHeight, layoutWidth, mapData[9], mapData[10]),
                            mapData[13], 0, 0));
                    displayKeys.add(app.reflect.KeyViewPacketBuilder.newCenterKeyView(context,
                            com.bumptech.glide.LegacyKeyPointMapper.headerScreenX(phoneWidth, phoneHeight, layoutHeight, mapData[16], mapData[17]),
                            com.bumptech.glide.LegacyKeyPointMapper.headerScreenY(phoneWidth, phoneHeight, layoutWidth, mapData[14], mapData[15]),
                            mapData[20] & 0xff, mapData[21] & 0xff, mapData[22] & 0xff, mapData[23] & 0xff,
                            app.collections.KeyMapUtils.u16LowHigh(mapData[18], mapData[19])));
                }
                // Records are 10 bytes each, starting at byte 24 in old layouts and byte 10 in
                // newer ones. The loop stops at the first record whose last byte would fall
                // outside mapData; for example, a 264-byte old map yields at most 24 records.
                for (int m = 0; m < maxKeys; m++) {
                    int baseIndex = m * 10;
                    if ((devType < 4 ? 33 : 19) + baseIndex >= mapData.length) {
                        break;
                    }
                    NormalKey virtualKey = new NormalKey();
                    virtualKey.setType(mapData[baseIndex + ((devType < 4) ? 24 : 10)]);
                    virtualKey.setCode(mapData[baseIndex + ((devType < 4) ? 25 : 11)]);
                    virtualKey.setP1xl(mapData[baseIndex + ((devType < 4) ? 26 : 12)]);
                    virtualKey.setP1xh(mapData[baseIndex + ((devType < 4) ? 27 : 13)]);
                    virtualKey.setP1yl(mapData[baseIndex + ((devType < 4) ? 28 : 14)]);
                    virtualKey.setP1yh(mapData[baseIndex + ((devType < 4) ? 29 : 15)]);
                    virtualKey.setP2xl(mapData[baseIndex + ((devType < 4) ? 30 : 16)]);
                    virtualKey.setP2xh(mapData[baseIndex + ((devType < 4) ? 31 : 17)]);
                    virtualKey.setP2yl(mapData[baseIndex + ((devType < 4) ? 32 : 18)]);
                    virtualKey.setP2yh(mapData[baseIndex + ((devType < 4) ? 33 : 19)]);
                    keys.add(virtualKey);
                }
                keys.size();
                for (int m = 0; m < keys.size(); m++) {
                    // Records whose code has no KeyMapping still reach the type 9, 11 and 12
                    // branches, which need no name. Types 1..4, 6..8, 10 and 16 are skipped
                    // without one.
                    KeyMapping keyMap = StringUtils.findKeyMapping(keys.get(m).getCode() & 0xFF);
                    if (keyMap != null) {
                        // Types 1, 2 and 3 get a view at their first point. Types 2 and 3 also get
                        // a second view, with last argument 1, at their end point.
                        if (keys.get(m).getType() == 1 || keys.get(m).getType() == 2 || keys.get(m).getType() == 3) {
                            displayKeys.add(app.reflect.KeyViewPacketBuilder.newKeyView(context,
                                    keyMap.name,
                                    keys.get(m).getType(),
                                    keys.get(m).getCode() & 0xFF,
                                    com.bumptech.glide.LegacyKeyPointMapper.screenX(phoneWidth, phoneHeight, layoutHeight, keys.get(m)),
                                    com.bumptech.glide.LegacyKeyPointMapper.screenY(phoneWidth, phoneHeight, layoutWidth, keys.get(m)),
                                    0));
                            if (keys.get(m).getType() == 2 || keys.get(m).getType() == 3) {
                                //End point of the macro
                                String name = keyMap.name;
                                byte type = keys.get(m).getType();
                                int code = keys.get(m).getCode() & 0xFF;
                                NormalKey key = keys.get(m);
                                int endX;
                                // The end point is scaled by hand. With isV31Mode, X uses the P2x
                                // pair scaled by phoneHeight / layoutHeight; otherwise it uses the
                                // P2y pair scaled by phoneWidth / layoutHeight.
                                if (app.collections.KeyMapUtils.isV31Mode()) {
                                    endX = (int) (phoneHeight * app.collections.KeyMapUtils.u16LowHigh(key.getP2xl(), key.getP2xh()) / (float) layoutHeight);
                                    int otherX = (int) (app.collections.KeyMapUtils.u16LowHigh(key.getP2xl(), key.getP2xh()) * phoneHeight / (float) layoutHeight);
                                    if (!MyApplication.instance.isConnected) {
                                        endX = otherX;
                                    }
                                } else {
                                    endX = (int) (app.collections.KeyMapUtils.u16LowHigh(key.getP2yl(), key.getP2yh()) * phoneWidth / (float) layoutHeight);
                                    int otherX = (int) (app.collections.KeyMapUtils.u16LowHigh(key.getP2yl(), key.getP2yh()) * phoneWidth / (float) layoutHeight);
                                    if (!MyApplication.instance.isConnected) {
                                        endX = otherX;
                                    }
                                }
                                NormalKey endKey = keys.get(m);
                                int endY;
                                // End Y with isV31Mode is the P2y pair scaled by phoneWidth /
                                // layoutWidth. Otherwise it is layoutWidth minus the P2x pair,
                                // which undoes the flip buildKeyMapPacket applies, scaled by
                                // phoneHeight / layoutWidth.
                                if (app.collections.KeyMapUtils.isV31Mode()) {
                                    endY = (int) (app.collections.KeyMapUtils.u16LowHigh(endKey.getP2yl(), endKey.getP2yh()) * phoneWidth / (float) layoutWidth);
                                    int otherY = (int) (app.collections.KeyMapUtils.u16LowHigh(endKey.getP2yl(), endKey.getP2yh()) * phoneWidth / (float) layoutWidth);
                                    if (!MyApplication.instance.isConnected) {
                                        endY = otherY;
                                    }
                                } else {
                                    endY = (int) ((layoutWidth - app.collections.KeyMapUtils.u16LowHigh(endKey.getP2xl(), endKey.getP2xh())) * phoneHeight / (float) layoutWidth);
                                    int otherY = (int) ((layoutWidth - app.collections.KeyMapUtils.u16LowHigh(endKey.getP2xl(), endKey.getP2xh())) * phoneHeight / (float) layoutWidth);
                                    if (!MyApplication.instance.isConnected) {
                                        endY = otherY;
                                    }
                                }
                                displayKeys.add(app.reflect.KeyViewPacketBuilder.newKeyView(context, name, type, code, endX, endY, 1));
                            }
                        }
                        // Types 6 and 7 read their extra byte as an unsigned delay of 0..255.
                        // After setup, the view is shifted by half its width on both axes so that
                        // its center lands on the key point.
                        if (keys.get(m).getType() == 6 || keys.get(m).getType() == 7) {
                            String keyName = keyMap.name;
                            byte property = keys.get(m).getType();
                            int effectiveKeyCode = keys.get(m).getCode() & 0xFF;
                            int xCoordinate = com.bumptech.glide.LegacyKeyPointMapper.screenX(phoneWidth, phoneHeight, layoutHeight, keys.get(m));
                            int yCoordinate = com.bumptech.glide.LegacyKeyPointMapper.screenY(phoneWidth, phoneHeight, layoutWidth, keys.get(m));
                            int delayTime = keys.get(m).getP2xl() & 0xFF;
                            ShootingPlusAdvancedKeyView advancedKey = new ShootingPlusAdvancedKeyView(context);
                            advancedKey.setName(keyName);
                            advancedKey.setKeyCode(effectiveKeyCode);
                            advancedKey.setProperty(property);
                            advancedKey.setX1(xCoordinate);
                            advancedKey.setY1(yCoordinate);
                            advancedKey.setDelayTime(delayTime);
                            advancedKey.setIndex(0);
                            advancedKey.setup(keyName, property, 0);
                            //Move to center
                            advancedKey.setX(xCoordinate - advancedKey.getViewWidth() / 2);
                            advancedKey.setY(yCoordinate - advancedKey.getViewWidth() / 2);

                            displayKeys.add(advancedKey);
                        }
                        // Here the extra byte is passed signed: type 8 stores it as the frequency
                        // and type 4 as the speed, and the view is centered the same way as above.
                        if (keys.get(m).getType() == 4 || keys.get(m).getType() == 8) {
                            String name = keyMap.name;
                            byte type = keys.get(m).getType();
                            int code = keys.get(m).getCode() & 0xFF;
                            int x = com.bumptech.glide.LegacyKeyPointMapper.screenX(phoneWidth, phoneHeight, layoutHeight, keys.get(m));
                            int y = com.bumptech.glide.LegacyKeyPointMapper.screenY(phoneWidth, phoneHeight, layoutWidth, keys.get(m));
                            byte delay = keys.get(m).getP2xl();
                            ShootingPlusAdvancedKeyView mKeyView = new ShootingPlusAdvancedKeyView(context);
                            mKeyView.setName(name);
                            mKeyView.setKeyCode(code);
                            mKeyView.setProperty(type);
                            if (type == 8) {
                                mKeyView.setFrequency(delay);
                            } else {
                                mKeyView.setSpeed(delay);
                            }
                            mKeyView.setX1(x);
                            mKeyView.setY1(y);
                            mKeyView.setIndex(0);
                            mKeyView.setup(name, type, 0);
                            //Move to center
                            mKeyView.setX(x - mKeyView.getViewWidth() / 2);
                            mKeyView.setY(y - mKeyView.getViewWidth() / 2);
                            displayKeys.add(mKeyView);
                        }
                        // The bond type in P2xl decides how the other bytes are read. Bond 1 takes
                        // the radius from P2xh and the exclusive flag from P2yl. Bond 2 splits
                        // P2xh into a type bit (bit 0) and a delay (bits 1..7), with the radius in
                        // P2yl and exclusive in P2yh. For example, P2xh 0x0B under bond 2 gives
                        // type 1 and delay 5.
                        if (keys.get(m).getType() == 10) {
                            String name = keyMap.name;
                            byte property = keys.get(m).getType();
                            int keyCode = keys.get(m).getCode() & 0xFF;
                            int bondType = keys.get(m).getP2xl() & 0xFF;
                            byte p2xh = keys.get(m).getP2xh();
                            int f1 = p2xh & 0xFF;
                            int f2 = keys.get(m).getP2yl() & 0xFF;
                            int f3 = keys.get(m).getP2yh() & 0xFF;
                            int x = com.bumptech.glide.LegacyKeyPointMapper.screenX(phoneWidth, phoneHeight, layoutHeight, keys.get(m));
                            int y = com.bumptech.glide.LegacyKeyPointMapper.screenY(phoneWidth, phoneHeight, layoutWidth, keys.get(m));
                            ShootingPlusAdvancedKeyView mv = new ShootingPlusAdvancedKeyView(context);
                            mv.setName(name);
                            mv.setKeyCode(keyCode);
                            mv.setProperty(property);
                            mv.setBondType(bondType);
                            if (bondType == 1) {
                                mv.setRadius(f1);
                                mv.setExclusive(f2 != 0);
                            } else if (bondType == 2) {
                                mv.setType(p2xh & 0x01);
                                mv.setDelayTime((p2xh & 0xfe) >> 1);
                                mv.setRadius(f2);
                                mv.setExclusive(f3 != 0);
                            }
                            mv.setX1(x);
                            mv.setY1(y);
                            mv.setIndex(0);

                            TextView mTextView = mv.nameView;
                            // Names of four or more characters use a text size of 11, in scaled
                            // pixels as setTextSize(float) defaults to, so they fit in the view.
                            if (name.length() >= 4) {
                                mTextView.setTextSize(11.0F);
                            }
                            mTextView.setText(ShootingPlusAdvancedKeyView.formatName(name));
                            mTextView.setTextColor(mv.getResources().getColor(R.color.white));

                            ImageView iconView = mv.iconView;
                            // Bond 2 with a radius of 0 gets the eye icon; every other combination
                            // gets the empty-key icon.
                            if (bondType == 2 && f2 == 0) {
                                iconView.setImageDrawable(mv.getResources().getDrawable(R.mipmap.float_key_eye_key));
                            } else {
                                iconView.setImageDrawable(mv.getResources().getDrawable(R.mipmap.float_key_null_key));
                            }
                            //Move to center
                            mv.setX(x - mv.getViewWidth() / 2);
                            mv.setY(y - mv.getViewWidth() / 2);
                            displayKeys.add(mv);
                        }
                    }

                    // For mouse records, bit 0 of P2yl is passed as one argument and bits 1..7 as
                    // another, alongside P2xh and P2xl read as unsigned bytes.
                    if (keys.get(m).getType() == 9) {
                        displayKeys.add(app.reflect.KeyViewPacketBuilder.newMouseKeyView(context,
                                keys.get(m).getType(),
                                keys.get(m).getP2yl() & 0x01,
                                com.bumptech.glide.LegacyKeyPointMapper.screenX(phoneWidth, phoneHeight, layoutHeight, keys.get(m)),
                                com.bumptech.glide.LegacyKeyPointMapper.screenY(phoneWidth, phoneHeight, layoutWidth, keys.get(m)),
                                keys.get(m).getP2xh() & 0xFF,
                                keys.get(m).getP2xl() & 0xFF,
                                (keys.get(m).getP2yl() & 0xFE) >> 1));
                    }
                    // A mouse-move record becomes a view named "mouse" with key code 0xFE. The
                    // record's own code is kept as the move key code, and radius, speed and delay
                    // come from the three extra bytes.
                    if (keys.get(m).getType() == 11) {
                        byte property = keys.get(m).getType();
                        int keyCode = keys.get(m).getCode() & 0xFF;
                        int radius = keys.get(m).getP2xl() & 0xFF;
                        int speed = keys.get(m).getP2xh() & 0xFF;
                        int delay = keys.get(m).getP2yl() & 0xFF;
                        int x = com.bumptech.glide.LegacyKeyPointMapper.screenX(phoneWidth, phoneHeight, layoutHeight, keys.get(m));
                        int y = com.bumptech.glide.LegacyKeyPointMapper.screenY(phoneWidth, phoneHeight, layoutWidth, keys.get(m));
                        ShootingPlusAdvancedKeyView mouseMoveKey = new ShootingPlusAdvancedKeyView(context);
                        mouseMoveKey.setName("mouse");
                        mouseMoveKey.setKeyCode(0xFE);
                        mouseMoveKey.setMoveKeyCode(keyCode);
                        mouseMoveKey.setProperty(property);
                        mouseMoveKey.setRadius(radius);
                        mouseMoveKey.setSpeed(speed);
                        mouseMoveKey.setDelayTime(delay);
                        mouseMoveKey.setX1(x);
                        mouseMoveKey.setY1(y);
                        mouseMoveKey.setIndex(0);
                        mouseMoveKey.setup("mouse", property, 0);
                        //Move to center
                        mouseMoveKey.setX(x - mouseMoveKey.getViewWidth() / 2);
                        mouseMoveKey.setY(y - mouseMoveKey.getViewWidth() / 2);
                        displayKeys.add(mouseMoveKey);
                    }
                    // Types 12 and 16 use the screenX and screenY overloads that take both layout
                    // sizes, unlike the other types. For type 12 the stick radius comes from the
                    // P1y pair.
                    if (keys.get(m).getType() == 12) {
                        displayKeys.add(app.reflect.KeyViewPacketBuilder.newCenterKeyView(context,
                                com.bumptech.glide.LegacyKeyPointMapper.screenX(phoneWidth, phoneHeight, layoutWidth, layoutHeight, keys.get(m)),
                                com.bumptech.glide.LegacyKeyPointMapper.screenY(phoneWidth, phoneHeight, layoutWidth, layoutHeight, keys.get(m)),
                                keys.get(m).getP2xl(),
                                keys.get(m).getP2xh(),
                                keys.get(m).getP2yl(),
                                keys.get(m).getP2yh(),
                                app.collections.KeyMapUtils.u16LowHigh(keys.get(m).getP1yl(), keys.get(m).getP1yh())
                        ));
                    }
                    if (keys.get(m).getType() == 16 && keyMap != null) {
                        displayKeys.add(app.reflect.KeyViewPacketBuilder.newKeyView(context,
                                keyMap.name,
                                keys.get(m).getType(),
                                keys.get(m).getCode() & 0xFF,
                                com.bumptech.glide.LegacyKeyPointMapper.screenX(phoneWidth, phoneHeight, layoutWidth, layoutHeight, keys.get(m)),
                                com.bumptech.glide.LegacyKeyPointMapper.screenY(phoneWidth, phoneHeight, layoutWidth, layoutHeight, keys.get(m)),
                                0));
                    }
                }
                displayKeys.size();
                MyApplication.debugMode = false;
                // The packet is built with phoneWH[1] before phoneWH[0], the reverse of the order
                // in which they were read as width and height above.
                return app.reflect.KeyViewPacketBuilder.buildKeyViewPacket(displayKeys, phoneWH[1], phoneWH[0], deviceInfo.getMapVersion());
            }

            // A phone model reported as "tablePc" forces orientation 9. The value is written back
            // into mapData[4], so the caller's array is changed.
            byte orientation;
            if (MyApplication.getPhone().getModel().equalsIgnoreCase("tablePc")) {
                orientation = 9;
            } else {
                orientation = mapData[4];
            }
            mapData[4] = orientation;
            MyApplication.instance.isConnected = false;
            // portrait starts as orientation == 1. Orientation 3 on devType 7 or later also counts
            // when the factory IC is supported and the table marks it as supporting portrait.
            // isConnected is set from this result and decides which screen side is passed as
            // width.
            boolean portrait = orientation == 1;
            if (!portrait && orientation == 3 && devType >= 7 && StringUtils.isSupportedIc(deviceInfo.getFactoryName())) {
                String factoryName = deviceInfo.getFactoryName();
                ArrayList icList = MyApplication.pendingList;
                if (icList == null)
                    icList = getAllIcInfo();
                for (int i = 0; i < icList.size(); i++) {
                    if (((ICInfo) icList.get(i)).getIcfullname().equals(factoryName)
                            && ((ICInfo) icList.get(i)).isSupportPortrait() == 1) {
                        portrait = true;
                        break;
                    }
                }
            }
            if (portrait) {
                MyApplication.instance.isConnected = true;
            }

            MyApplication.debugMode = true;
            MyApplication.flagEnabled = true;
            // When isConnected is true, the two entries of getScreenSize(1) are passed in swapped
            // order; the flags set just above stay true only for the duration of this parse.
            ArrayList identifiers = KeyLayoutUtils.parseKeyLayout(
                    context,
                    1001,
                    mapData,
                    (MyApplication.instance.isConnected) ? StringUtils.getScreenSize(1)[1] : StringUtils.getScreenSize(1)[0],
                    (MyApplication.instance.isConnected) ? StringUtils.getScreenSize(1)[0] : StringUtils.getScreenSize(1)[1],
                    phoneTurn,
                    param,
                    devType,
                    maxKeys);
            MyApplication.debugMode = false;
            MyApplication.flagEnabled = false;
            // Encoding uses getScreenSize(1) in portrait and getScreenSize(2) otherwise, and the
            // same pair is the source size if the map is rescaled below.
            int[] phoneWH = StringUtils.getScreenSize(MyApplication.instance.isConnected ? 1 : 2);
            response = KeyLayoutUtils.encodeKeyLayout(identifiers,
                    phoneWH[0],
                    phoneWH[1],
                    deviceInfo.getMapVersion(),
                    deviceInfo.getMaxKey(),
                    deviceInfo.getMaxMacro(),
                    deviceInfo.getMaxMacroPoint());

            ProjectionManager.getInstance();
            ScreenProjectionBean projection = ProjectionManager.screenProjectionInfo;
            // With smart projection, the encoded map is rescaled from the phone size to the
            // projection size, larger side first; e.g. a 1280 x 720 projection passes 1280 and 720
            // whichever way round the bean stores them.
            if (app.collections.KeyMapUtils.isSmartProjection()) {
                int projW = projection.getScreenProjectionWidth();
                int projH = projection.getScreenProjectionHeight();
                int maxWH = Math.max(projH, projW);
                int minWH = Math.min(projH, projW);
                response = app.collections.KeyMapUtils.rescaleMap(context, response, phoneWH[0],
                        phoneWH[1], maxWH, minWH, true);
            }
        } else {
            response = null;
        }
        return response;
    }

    /**
     * Builds a 20-byte packet: a fixed first byte, then 0, then address / 16, first and second,
     * each as a 16-bit little-endian value; the last 12 bytes stay 0. For example, address 0x1230
     * gives 0x23 and 0x01 at positions 2 and 3. Any remainder of address below 16 is dropped.
     */
    public static byte[] buildConfigPacket(int address, int first, int second) {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.put((byte) -127);
        buffer.put((byte) 0);
        buffer.put((byte) (address / 16));
        buffer.put((byte) ((address / 16) >> 8));
        buffer.put((byte) first);
        buffer.put((byte) (first >> 8));
        buffer.put((byte) second);
        buffer.put((byte) (second >> 8));
        return buffer.array();
    }

    public static void registerEventBusIfNeeded(Object subscriber) {
        EventBus dispatcher = EventBus.getDefault();
        boolean registered;
        synchronized (dispatcher) {
            registered = dispatcher.isRegistered(subscriber);
        }
        if (!registered) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (org.greenrobot.eventbus.EventBusException e) {
                // A screen without @Subscribe methods (language, server line) has nothing to receive.
            }
        }
    }

    /**
     * Reads a vendor platform-version property through the hidden one-argument
     * SystemProperties.get. It returns an empty string when the property is absent or the call
     * fails, and any failure is printed.
     */
    public static String getPlatformVersion() {
        String version = "";

        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            String value = (String) systemProperties.getDeclaredMethod("get", String.class)
                    .invoke(systemProperties, "hw_sc.build.platform.version");
            if (!TextUtils.isEmpty(value)) {
                version = value;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Uses a new Message rather than Message.obtain. The message is handled later on the handler's
     * looper thread, not inside this call.
     */
    public static void sendHandlerMessage(BleOtaHandler handler, int what, OtaResponse response) {
        Message message = new Message();
        message.what = what;
        message.obj = response;
        handler.sendMessage(message);
    }

    /**
     * Built-in IC table used whenever MyApplication.pendingList is null; each call returns a new
     * list. Several short names share an IC type: the entry named 764 has type 763, and 767, 768,
     * 734 and 770 have type 769. isType769Name and getFirmwareUpgradeActivity rely on this.
     */
    public static ArrayList getAllIcInfo() {
        ArrayList<ICInfo> icList = new ArrayList<>();
        icList.add(new ICInfo("ShanWanSemiconductor", "759", "759", 0, 0, 0, 0));
        icList.add(new ICInfo("SWSemiconductor", "759", "759", 0, 0, 0, 0));
        icList.add(new ICInfo("ShanWan BM-762", "762", "762", 0, 1, 0, 0));
        icList.add(new ICInfo("ShanWan BM-763", "763", "763", 1, 1, 1, 1));
        icList.add(new ICInfo("ShanWan BM-764", "764", "763", 0, 1, 1, 1));
        icList.add(new ICInfo("ShanWan BM-765", "765", "765", 1, 1, 1, 1));
        icList.add(new ICInfo("ShanWan BM-766", "766", "766", 1, 1, 1, 1));
        icList.add(new ICInfo("ShanWan BM-767", "767", "769", 1, 1, 1, 1));
        icList.add(new ICInfo("ShanWan BM-768", "768", "769", 1, 1, 1, 1));
        icList.add(new ICInfo("ShanWan BM-769", "769", "769", 1, 1, 1, 1));
        icList.add(new ICInfo("ShanWan BM-734", "734", "769", 1, 1, 1, 1));
        icList.add(new ICInfo("ShanWan BM-770", "770", "769", 1, 1, 1, 1));
        return icList;
    }

    /**
     * The message is built with Message.obtain. If the receiving side is gone, send throws
     * RemoteException, which is printed and the message dropped.
     */
    public static void sendMessage(Messenger messenger, int what, Object obj) {
        Message message = Message.obtain(null, what, obj);
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the "language" key from the default shared preferences; an empty string means no
     * language has been saved.
     */
    public static String getSavedLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("language", "");
    }

    /**
     * Always sends what 65 with arg1 set to 1 and the text as obj; a failed send is printed and
     * dropped.
     */
    public static void sendStringMessage(Messenger messenger, String text) {
        Message message = Message.obtain((Handler) null, 65, text);
        message.arg1 = 1;
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads bytes 17..22 in reverse order, so byte 22 forms the first group and byte 17 the last.
     * Each byte goes through StringUtils.padHex before the groups are joined with colons and
     * upper-cased. data must hold at least 23 bytes.
     */
    public static String formatMacAddress(byte[] data) {
        return (StringUtils.padHex(Integer.toHexString(data[22] & 0xff)) + ":" +
                StringUtils.padHex(Integer.toHexString(data[21] & 0xff)) + ":" +
                StringUtils.padHex(Integer.toHexString(data[20] & 0xff)) + ":" +
                StringUtils.padHex(Integer.toHexString(data[19] & 0xff)) + ":" +
                StringUtils.padHex(Integer.toHexString(data[18] & 0xff)) + ":" +
                StringUtils.padHex(Integer.toHexString(data[17] & 0xff)).trim()
        ).toUpperCase();
    }

    /**
     * Through reflection, wraps the window's attributes in the vendor LayoutParamsEx class and
     * calls addHwFlags with FLAG_NOTCH_SUPPORT. On devices without that class the exception is
     * swallowed and nothing changes; a null window returns at once.
     */
    public static void enableHuaweiFullscreen(Window window) {
        if (window == null) {
            return;
        }
        Object[] args = {window.getAttributes()};
        try {
            Class<?> layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Object layoutParamsExObj = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class).newInstance(args);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            int FLAG_NOTCH_SUPPORT = 0x00010000;
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
        }
    }

    /**
     * Looks for the three-byte marker FF 4F 54 and copies from one byte before the marker to the
     * end of the input into a new array one byte longer than the input, so trailing bytes stay 0.
     * Only a marker starting at index 2 or later is found, and if none is found the result is all
     * zeros.
     */
    public static byte[] trimOtaHeader(byte[] mapData) {
        byte[] newMapData = new byte[mapData.length + 1];
        for (int i = 0; i < mapData.length; i++) {
            if (i > 3 && (((mapData[i - 2] & 0xFF) == 0XFF) && ((mapData[i - 1] & 0xFF) == 0X4F) && ((mapData[i] & 0XFF) == 0X54))) {
                System.arraycopy(mapData, i - 3, newMapData, 0, mapData.length - i + 3);
                break;
            }
        }
        return newMapData;
    }

    /**
     * Starts the intent for a result only when the package manager query finds at least one
     * matching activity, adding the flag shown before starting. Returns whether it started, so
     * callers can try the next candidate on false.
     */
    public static boolean startActivityIfResolvable(Activity activity, Intent intent, int requestCode) {
        if (activity.getPackageManager().queryIntentActivities(intent, 65536).size() > 0) {
            intent.addFlags(131072);
            activity.startActivityForResult(intent, requestCode);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts device-side names to display names. JOYSTICK1, JOYSTICK3 and JOYSTICK5 become the
     * left-stick label, and JOYSTICK2 and JOYSTICK4 the right-stick label. R1, R2, L1, L2, M3 and
     * M4 go through KeyNameMapper, and UP, DOWN, RIGHT and LEFT become arrow glyphs. Anything else
     * is unchanged, and null or empty input gives an empty string.
     */
    public static String toDisplayKeyName(String keyName) {
        if (TextUtils.isEmpty(keyName)) {
            return "";
        } else {
            if (!keyName.equalsIgnoreCase("JOYSTICK1") && !keyName.equalsIgnoreCase("JOYSTICK3") && !keyName.equalsIgnoreCase("JOYSTICK5")) {
                if (keyName.equalsIgnoreCase("JOYSTICK2") || keyName.equalsIgnoreCase("JOYSTICK4")) {
                    keyName = "右摇杆";
                } else if (keyName.equalsIgnoreCase("R1") || keyName.equalsIgnoreCase("R2") || keyName.equalsIgnoreCase("L1") || keyName.equalsIgnoreCase("L2") || keyName.equalsIgnoreCase("M3") || keyName.equalsIgnoreCase("M4")) {
                    KeyNameMapper.getInstance();
                    keyName = KeyNameMapper.mapName(keyName);
                } else if (keyName.equalsIgnoreCase("UP")) {
                    keyName = "▲";
                } else if (keyName.equalsIgnoreCase("DOWN")) {
                    keyName = "▼";
                } else if (keyName.equalsIgnoreCase("RIGHT")) {
                    keyName = "▶";
                } else if (keyName.equalsIgnoreCase("LEFT")) {
                    keyName = "◀";
                }
            } else {
                keyName = "左摇杆";
            }

            return keyName;
        }
    }

    /**
     * Asks the system dialog to exempt this package from battery optimization, with request code
     * 2022; this direct request needs the REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission in the
     * manifest. If it cannot start, the general optimization list opens without a result, and if
     * that also fails nothing happens.
     */
    public static void requestIgnoreBatteryOptimization(BaseActivity activity) {
        try {
            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            intent.setData(Uri.parse("package:" + MyApplication.instance.getPackageName()));
            activity.startActivityForResult(intent, 2022);
        } catch (Exception e) {
            try {
                Intent settingsIntent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                activity.startActivity(settingsIntent);
            } catch (Exception e1) {
            }
        }

    }

    /**
     * Builds the OTA query from the device's advertising record. Byte 0 is a length that also
     * counts one following byte, so the name is the next length - 1 bytes from byte 2; e.g. a
     * record starting 05 xx A B C D gives "ABCD". The same name fills both blename and model. pid
     * and vid come from parseProductId and parseVendorId, and icname is the last three characters
     * of the device name.
     */
    public static HashMap buildOtaDeviceParams(OtaDevice device) {
        HashMap<String, String> params = new HashMap<>();
        byte[] record = device.getBroadcastRecord();
        byte[] nameBytes = new byte[(record[0] & 0xFF) - 1];
        System.arraycopy(record, 2, nameBytes, 0, nameBytes.length);
        params.put("blename", StringUtils.bytesToString(nameBytes));
        record = device.getBroadcastRecord();
        nameBytes = new byte[(record[0] & 0xFF) - 1];
        System.arraycopy(record, 2, nameBytes, 0, nameBytes.length);
        params.put("model", StringUtils.bytesToString(nameBytes));
        params.put("pid", parseProductId(device.getBroadcastRecord()));
        params.put("vid", parseVendorId(device.getBroadcastRecord()));
        params.put("type", "1");
        params.put("rows", "0");
        params.put("icname", device.getName().substring(device.getName().length() - 3));
        return params;
    }

    /**
     * Opens the vendor's own per-app permission screen, chosen from the cached ROM name, trying
     * known component names one after another until startActivityIfResolvable succeeds. Returns
     * true only when a screen was started. ROMs with no entry, and listed ones whose screens are
     * missing, return false, which lets openAppSettings fall back to the standard app details
     * page.
     */
    public static boolean openPermissionSettings(Activity activity, int requestCode) {
        boolean opened = false;
        boolean fallback = true;
        if (XIAOMI_BRANDS[0].equals((String) getRomInfo().payload)) {
            // When the ROM version string contains "V10", no screen is tried and false is
            // returned.
            if (!((String) getRomInfo().host).contains("V10")) {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.putExtra("extra_pkgname", activity.getPackageName());
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                if (startActivityIfResolvable(activity, intent, requestCode)) {
                    opened = true;
                } else {
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    opened = startActivityIfResolvable(activity, intent, requestCode);
                }
            }
            return opened;
        }
        if (MEIZU_BRANDS[0].equals((String) getRomInfo().payload)) {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
            intent.putExtra("packageName", activity.getPackageName());
            return startActivityIfResolvable(activity, intent, requestCode);
        }
        // Each failed attempt changes the component, and sometimes the action, on the same intent,
        // so the package extra set first stays on every try. Only the final attempt's result is
        // stored in fallback; an earlier success leaves it true.
        if (OPPO_BRANDS[0].equals((String) getRomInfo().payload) ||
                ONEPLUS_BRANDS[0].equals((String) getRomInfo().payload)) {
            Intent intent = new Intent();
            intent.putExtra("packageName", activity.getPackageName());
            intent.setClassName("com.oplus.securitypermission", "com.oplusos.securitypermission.permission.PermissionGroupsActivity");
            if (!startActivityIfResolvable(activity, intent, requestCode)) {
                intent.setAction("com.oppo.safe");
                intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
                if (!startActivityIfResolvable(activity, intent, requestCode)) {
                    intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.floatwindow.FloatWindowListActivity");
                    if (!startActivityIfResolvable(activity, intent, requestCode)) {
                        intent.setAction("com.color.safecenter");
                        intent.setClassName("com.color.safecenter", "com.color.safecenter.permission.floatwindow.FloatWindowListActivity");
                        if (!startActivityIfResolvable(activity, intent, requestCode)) {
                            intent.setAction("com.coloros.safecenter");
                            intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
                            fallback = startActivityIfResolvable(activity, intent, requestCode);
                        }
                    }
                }
            }
            return fallback;
        }
        // This branch checks resolveActivity first and then calls startActivityIfResolvable, which
        // repeats a similar query. Any exception gives false.
        if (isVivoRom()) {
            try {
                Intent intent = new Intent();
                intent.putExtra("packagename", activity.getPackageName());
                intent.setAction("com.vivo.permissionmanager");
                intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    opened = startActivityIfResolvable(activity, intent, requestCode);
                } else {
                    intent.setAction("com.iqoo.secure");
                    intent.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        opened = startActivityIfResolvable(activity, intent, requestCode);
                    } else {
                        intent.setAction("com.vivo.permissionmanager");
                        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                        opened = startActivityIfResolvable(activity, intent, requestCode);
                    }
                }
            } catch (Exception e) {
            }
            return opened;
        }
        // Tries the system overlay settings component first and the security app second; as above,
        // fallback stays true when the first attempt succeeds.
        if (QIKU_BRANDS[0].equals((String) getRomInfo().payload)) {
            Intent intent = new Intent();
            intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
            if (!startActivityIfResolvable(activity, intent, requestCode)) {
                intent.setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
                fallback = startActivityIfResolvable(activity, intent, requestCode);
            }
            return fallback;
        }
        // This ROM has no screen here, so the method returns false and the caller falls back.
        if (SMARTISAN_BRANDS[0].equals((String) getRomInfo().payload)) {
            return false;
        }
        if (ZTE_BRANDS[0].equals((String) getRomInfo().payload)) {
            Intent intent = new Intent();
            intent.setAction("com.zte.heartyservice.intent.action.startActivity.PERMISSION_SCANNER");
            return startActivityIfResolvable(activity, intent, requestCode);
        }
        if (LENOVO_BRANDS[0].equals((String) getRomInfo().payload)) {
            Intent intent = new Intent();
            intent.setClassName("com.lenovo.safecenter", "com.lenovo.safecenter.MainTab.LeSafeMainActivity");
            return startActivityIfResolvable(activity, intent, requestCode);
        }
        if (COOLPAD_BRANDS[0].equals((String) getRomInfo().payload)) {
            Intent intent = new Intent();
            intent.setClassName("com.yulong.android.seccenter", "com.yulong.android.seccenter.dataprotection.ui.AppListActivity");
            return startActivityIfResolvable(activity, intent, requestCode);
        }
        // These two ROMs both use the direct installed-app details component rather than a vendor
        // security app.
        if (HUAWEI_BRANDS[0].equals((String) getRomInfo().payload)) {
            return openAppDetailsSettings(activity, requestCode);
        }
        if (HONOR_BRANDS[0].equals((String) getRomInfo().payload)) {
            return openAppDetailsSettings(activity, requestCode);
        }
        return false;
    }

    /**
     * Returns fourth when StringUtils.compareIds(first, second) is true or when second and fourth
     * differ, and returns second otherwise.
     */
    public static String parseProductId(byte[] record) {
        // Fields are unsigned 16-bit little-endian at bytes 13..14, 15..16, 23..24 and 25..26.
        String first = String.valueOf((record[14] & 0xff) << 8 | record[13] & 0xff);
        String second = String.valueOf((record[16] & 0xff) << 8 | record[15] & 0xff);
        String.valueOf(record[24] << 8 | record[23] & 0xff);
        String fourth = String.valueOf((record[26] & 0xff) << 8 | record[25] & 0xff);
        return StringUtils.compareIds(first, second) || !second.equalsIgnoreCase(fourth) ? fourth : second;
    }

    /**
     * Vendor-ID counterpart of parseProductId: returns third when compareIds(first, second) is
     * true or when first and third differ, and returns first otherwise.
     */
    public static String parseVendorId(byte[] record) {
        String first = String.valueOf((record[14] & 0xff) << 8 | record[13] & 0xff);
        String second = String.valueOf((record[16] & 0xff) << 8 | record[15] & 0xff);
        String third = String.valueOf((record[24] & 0xff) << 8 | record[23] & 0xff);
        String.valueOf(record[25] & 0xff | record[26] << 8);
        return StringUtils.compareIds(first, second) || !first.equalsIgnoreCase(third) ? third : first;
    }

    /**
     * Targets the settings app's installed-app details component directly and passes this package
     * as a package: URI.
     */
    public static boolean openAppDetailsSettings(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetailsTop"));
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        return startActivityIfResolvable(activity, intent, requestCode);
    }

    /**
     * Tries the vendor permission screen first. If that returns false or throws, it opens the
     * standard APPLICATION_DETAILS_SETTINGS page for this package; failures are printed rather
     * than thrown.
     */
    public static void openAppSettings(Activity activity, int requestCode) {
        try {
            if (openPermissionSettings(activity, requestCode)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));

        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the vendor notch helper through the app's class loader and calls its static
     * hasNotchInScreen. Where the class is missing, or anything else fails, the result is false.
     */
    public static boolean hasHuaweiNotch(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads two hex digits per byte, and a trailing odd digit is ignored, e.g. "abc" gives {0xAB}.
     * Values 0x80..0xFF become negative bytes. Non-hex text throws NumberFormatException and null
     * throws NullPointerException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * Unregisters only when currently registered, so calling it twice or before registration does
     * not make EventBus complain.
     */
    public static void unregisterEventBusIfNeeded(Object subscriber) {
        EventBus dispatcher = EventBus.getDefault();
        boolean registered;
        synchronized (dispatcher) {
            registered = dispatcher.isRegistered(subscriber);
        }
        if (registered) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Never written; the code reads these only for their class-initialisation side effect, like
     * MODE_ZERO, whose value they share.
     */
    public static final int logLevel = MODE_ZERO;
    public static final int debugLevel = MODE_ZERO;
    public static final int level = MODE_ZERO;
    public static final int status = MODE_ZERO;
    public static final int currentModel = MODE_ZERO;
    public static final int LOG_LEVEL = MODE_ZERO;
    public static final int DEBUG = MODE_ZERO;
    public static final int SCAN_MODE_ONLY_SCAN = MODE_ZERO;
    public static final int mode = MODE_ZERO;
    public static final int currentMode = MODE_ZERO;
    public static final int state = MODE_ZERO;

    /** A command given as hex text, e.g. "ba12" gives {0xBA, 0x12}. */
    public static byte[] buildCommand(String hex) {
        return hexToBytes(hex);
    }

    /** Sends what and obj to the client's messenger. */
    public static void sendToClient(Messenger messenger, int what, Object obj) {
        Message message = Message.obtain((Handler) null, what, obj);
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** Least significant byte first: 0x01020304 gives {4, 3, 2, 1}. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static String toHexString(byte[] bytes) {
        return bytesToHexString(bytes);
    }

    /**
     * Upper-case, at least eight digits, e.g. 255 gives "000000FF".
     */
    public static String toHexString(long value) {
        return toHex8(value);
    }

    public static long bytesToLong(byte[] bytes, int start, int count) {
        return readLongAt(bytes, start, count);
    }

    /**
     * Same as sendHandlerMessage for any Handler and object; the message is delivered later on the
     * handler's thread.
     */
    public static void sendObjectMessage(Handler handler, int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * Location services are on (GPS or network provider). A screen that still lacks the location
     * permission asks for it first (request 4482679, which starts the Bluetooth service once it is
     * granted).
     */
    public static boolean checkLocationService(Context context) {
        if (context instanceof Activity && !hasLocationPermissions(context)) {
            // The permission request is asynchronous, so the return value below reflects the
            // provider state now, not the outcome of the request.
            requestLocationPermissions((Activity) context, 4482679);
        }
        return isLocationServiceOn(context);
    }

    /** Location services are on (GPS or network provider); asks for nothing. */
    public static boolean isLocationServiceOn(Context context) {
        // getSystemService can return null, and then location counts as off. Either the GPS or the
        // network provider being enabled is enough.
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
    }

    public static void unregisterEventBus(Object subscriber) {
        unregisterEventBusIfNeeded(subscriber);
    }

    /**
     * Returns false when the service or adapter is missing, so a device without Bluetooth reads as
     * disabled.
     */
    public static boolean isBluetoothEnabled(Context context) {
        android.bluetooth.BluetoothManager manager = (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null && manager.getAdapter() != null && manager.getAdapter().isEnabled();
    }

    public static void sendEvent(Object event) {
        postEvent(event);
    }

    /** This app's process is the one in the foreground. */
    public static boolean isAppForeground(Context context) {
        // Only the process whose name equals the package name is checked, and the first match
        // decides the result. A secondary process with a suffixed name is never considered, and a
        // missing list gives false.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static Class getFirmwareActivityClass(int mode, String icFullName, int flag) {
        return getFirmwareUpgradeActivity(mode, icFullName, flag);
    }

    public static Class getUpgradeActivity(int mode, String icFullName, int flag) {
        return getFirmwareUpgradeActivity(mode, icFullName, flag);
    }

    /**
     * Same arguments and result as buildKeyViews, including its change to mapData[4] in non-zero
     * device modes.
     */
    public static byte[] buildSaveData(byte[] mapData, Context context, int maxKeys, int phoneTurn, int param) {
        return buildKeyViews(mapData, context, maxKeys, phoneTurn, param);
    }

    public static String formatKeyName(String keyName) {
        return toDisplayKeyName(keyName);
    }

    public static boolean hasOverlayPermission(Context context) {
        return canDrawOverlays(context);
    }

    public static ArrayList getDefaultIcList() {
        return getAllIcInfo();
    }

    public static ArrayList buildIcInfoList() {
        return getAllIcInfo();
    }

    /** ROMs that stop a just-started foreground service get a second start. */
    public static boolean needsServiceRetry() {
        return isVivoRom();
    }

    public static boolean needsServiceRestart() {
        return isOppoRom();
    }

    public static void requestLocationPermission(Activity activity, int requestCode) {
        requestLocationPermissions(activity, requestCode);
    }

    /** Whether the phone is on a network that reaches the internet. */
    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetwork needs API 23. With no active network the capabilities are null and the
        // result is false. The INTERNET capability means the network claims internet access; it
        // does not mean the access has been validated.
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
