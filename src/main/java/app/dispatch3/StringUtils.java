/*
 * Static helpers grouped by topic: text checks, hex and byte conversion, key codes, versions,
 * time, screen and views, system intents, device matching, files and error texts. Many methods are
 * aliases that forward to one base method, so behavior changes belong in the base. Several helpers
 * read app-wide state from MyApplication, DeviceUtils or LitePal rows. This class itself keeps two
 * shared pieces of state: the last click time and the locked timestamp format. The OTA rewrite
 * reads a hex-per-line image into memory, patches its MAC lines and writes a new file.
 */
package app.dispatch3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.bean.SpecialDeviceInfo;

import org.litepal.LitePal;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import mapping.KeyMapping;

/**
 * Static helpers for text checks, hex and byte text, versions, key codes, screen sizes, files and
 * firmware files. Helpers that DeviceUtils already holds are handed on to it.
 */
public final class StringUtils {

    /** Hex digits, upper case, indexed by nibble value. */
    public static final byte[] byteTable = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);

    /** Date text used as a file name for saved presets and uploads. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    /**
     * SimpleDateFormat keeps internal state while formatting, so getTimeStamp locks on this
     * instance before using it.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static final String TAG = "StringUtils";

    /** Clicks closer together than this are taken as one. */
    private static final long CLICK_INTERVAL = 500L;

    /**
     * Zero until the first isFastClick call, which is therefore never reported as fast.
     */
    private static long lastClickTime;

    /**
     * The controller keys and their codes. Each key has an even code; the odd code just below it is
     * the same key pressed together with the combination key (a property-8 view).
     */
    private static final KeyMapping[] KEY_TABLE = {
            new KeyMapping("UP", 174, 0),
            new KeyMapping("DOWN", 172, 0),
            new KeyMapping("LEFT", 170, 0),
            new KeyMapping("RIGHT", 168, 0),
            new KeyMapping("A", 166, 0),
            new KeyMapping("B", 164, 0),
            new KeyMapping("X", 162, 0),
            new KeyMapping("Y", 160, 0),
            new KeyMapping("L1", 158, 0),
            new KeyMapping("L2", 156, 0),
            new KeyMapping("R1", 154, 0),
            new KeyMapping("R2", 152, 0),
            new KeyMapping("L3", 150, 0),
            new KeyMapping("R3", 148, 0),
            new KeyMapping("M1", 146, 0),
            new KeyMapping("M2", 144, 0),
            new KeyMapping("M3", 142, 0),
            new KeyMapping("M4", 140, 0),
            new KeyMapping("START", 138, 0),
            new KeyMapping("SELECT", 136, 0),
            new KeyMapping("HOME", 134, 0),
            new KeyMapping("JOYSTICK1", 240, 0),
            new KeyMapping("JOYSTICK2", 239, 0),
            new KeyMapping("jl", 240, 0),
            new KeyMapping("jr", 239, 0),
    };

    /** Frequency level for each turbo/frequency seek-bar step; step 0 is the fastest. */
    private static final int[] FREQUENCY_LEVELS = {12, 10, 8, 7, 6, 5, 3, 1};

    /**
     * The pattern is used with find, so one matching character anywhere marks the whole text.
     */
    private static final Pattern EMOJI = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]|[\\ud83e\\udd00-\\ud83e\\uddff]");

    /**
     * Underscore, hyphen and space are outside the class, so "my_name-1 x" gives false from
     * containsSpecialChars.
     */
    private static final Pattern SPECIAL_CHARS = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");

    private StringUtils() {
    }

    // ---- text ----

    public static boolean isNotEmpty(CharSequence text) {
        // Whitespace counts as content here: " " gives true, unlike isNotBlank.
        return text != null && text.length() > 0;
    }

    public static boolean isNotEmpty(Collection<?> list) {
        // Null and empty collections both give false.
        return list != null && !list.isEmpty();
    }

    /**
     * This method and the next two forward to isNotEmpty, so a change to isNotEmpty changes all
     * three.
     */
    public static boolean isNonEmpty(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean hasText(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean isValid(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean isNotBlank(CharSequence text) {
        // trim drops leading and trailing spaces and control characters, so " \t" gives false.
        return text != null && text.toString().trim().length() > 0;
    }

    /** A name or IC parameter is present; callers compare it right after. */
    public static boolean isSupportedIc(String text) {
        // Only presence is checked; any non-empty text passes.
        return isNotEmpty(text);
    }

    public static boolean isSupportedDevice(String name) {
        return isNotEmpty(name);
    }

    /** Two ids are the same text, ignoring case. */
    public static boolean compareIds(String first, String second) {
        // A null first id is never equal, not even to a null second; a null second gives false
        // from equalsIgnoreCase.
        return first != null && first.equalsIgnoreCase(second);
    }

    public static String orEmpty(String text) {
        // Null becomes empty text; any other text, even blank text, is returned unchanged.
        return text == null ? "" : text;
    }

    public static boolean isDigitsOnly(String text) {
        // The isNotEmpty guard matters because TextUtils.isDigitsOnly returns true for an empty
        // string.
        return isNotEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    public static boolean containsEmoji(String text) {
        return text != null && EMOJI.matcher(text).find();
    }

    public static boolean containsSpecialChars(String text) {
        return text != null && SPECIAL_CHARS.matcher(text).find();
    }

    public static boolean isValidUrl(String url) {
        return isNotBlank(url) && (url.trim().startsWith("http://") || url.trim().startsWith("https://"));
    }

    public static boolean hasUpdateUrl(String url) {
        // Only the http or https prefix is checked, not the rest of the url.
        return isValidUrl(url);
    }

    /** A Bluetooth name must hold at least the three-character IC suffix the scans read. */
    public static boolean isValidName(String name) {
        // " ab " trims to two characters and fails.
        return name != null && name.trim().length() >= 3;
    }

    public static boolean isInList(String value, List<?> list) {
        if (value == null || list == null) {
            return false;
        }
        // Each item is compared by its toString, ignoring case, and null items are skipped, so
        // "12" matches the number 12.
        for (Object item : list) {
            if (item != null && value.equalsIgnoreCase(item.toString())) {
                return true;
            }
        }
        return false;
    }

    public static boolean listContains(String value, List<?> list) {
        return isInList(value, list);
    }

    public static boolean containsInList(String value, List<?> list) {
        return isInList(value, list);
    }

    /** Empty for null; the parts of a version or name read off a reply are kept as they are. */
    public static String formatPart(String part) {
        return part == null ? "" : part;
    }

    public static boolean isBetaEnabled(String betaVersion) {
        // Any non-blank text enables the beta, whatever it says.
        return isNotBlank(betaVersion);
    }

    /** A name matches a preset saved on this phone. */
    public static boolean isExistingPresetName(String name) {
        // Reads every saved AppListBean row on each call; name must not be null, and the match is
        // exact and case-sensitive.
        List<AppListBean> saved = LitePal.findAll(AppListBean.class);
        for (AppListBean bean : saved) {
            if (name.equals(bean.getReviseName())) {
                return true;
            }
        }
        return false;
    }

    /** A name matches an official preset kept on this phone. */
    public static boolean isBuiltInPresetName(String name) {
        // The same rule as isExistingPresetName, applied to the official preset rows.
        List<OfficialGamePresetDataBean> official = LitePal.findAll(OfficialGamePresetDataBean.class);
        for (OfficialGamePresetDataBean bean : official) {
            if (name.equals(bean.getReviseName())) {
                return true;
            }
        }
        return false;
    }

    // ---- hex and bytes ----

    public static String bytesToHex(byte[] bytes) {
        // All three hex helpers use DeviceUtils.bytesToHexString.
        return DeviceUtils.bytesToHexString(bytes);
    }

    public static String toHexString(byte[] bytes) {
        return DeviceUtils.bytesToHexString(bytes);
    }

    public static String toHex(byte[] bytes) {
        return DeviceUtils.bytesToHexString(bytes);
    }

    /** Two upper-case hex digits. */
    public static String byteToHex(byte value) {
        // The shift sign-extends negative bytes, but & 0x0F keeps only the nibble: (byte) 0xA5
        // gives "A5".
        return new String(new byte[]{byteTable[(value >> 4) & 0x0F], byteTable[value & 0x0F]}, StandardCharsets.US_ASCII);
    }

    /** A one-digit hex text gets a leading zero, e.g. "a" becomes "0a". */
    public static String padHex(String hex) {
        if (hex == null) {
            return "00";
        }
        // Empty text becomes "0"; text of two or more characters is returned as it is.
        return hex.length() < 2 ? "0" + hex : hex;
    }

    public static String toCode(String hex) {
        // Alias of padHex, so null gives "00".
        return padHex(hex);
    }

    public static byte[] parseHex(String hex) {
        // Hex parsing is done by DeviceUtils.hexToBytes; rewriteOtaFile reaches it through this
        // method.
        return DeviceUtils.hexToBytes(hex);
    }

    /** Eight binary digits, most significant first, e.g. 5 gives "00000101". */
    public static String toBinaryString(byte value) {
        // Masking keeps the value in 0..255, so (byte) -1 gives "11111111" rather than 32 ones.
        String bits = Integer.toBinaryString(value & 0xFF);
        StringBuilder sb = new StringBuilder();
        for (int i = bits.length(); i < 8; i++) {
            sb.append('0');
        }
        return sb.append(bits).toString();
    }

    /** ASCII text of the bytes up to the first zero byte. */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int end = 0;
        // Stops at the first zero byte, or at the array end when there is none.
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        // trim also strips spaces and control characters at either end of the text before the
        // zero.
        return new String(bytes, 0, end, StandardCharsets.US_ASCII).trim();
    }

    public static String bytesToAscii(byte[] bytes) {
        return bytesToString(bytes);
    }

    public static String formatBytes(byte[] bytes) {
        return bytesToString(bytes);
    }

    /** The device parameter (IC type, e.g. "769") sent as three ASCII bytes. */
    public static String toDeviceParam(byte[] bytes) {
        return bytesToString(bytes);
    }

    public static void logBytes(byte[] bytes) {
        // Logs the hex text at debug level under this class's tag.
        Log.d(TAG, bytesToHex(bytes));
    }

    public static void printBytes(byte[] bytes) {
        logBytes(bytes);
    }

    /** Logs a key-map buffer before and after it is used; the bytes are not changed. */
    public static void scramble(byte[] bytes) {
        logBytes(bytes);
    }

    /** Low byte first: toBytes(0x1234) gives {0x34, 0x12}. */
    public static byte[] toBytes(int value) {
        // Only the low 16 bits survive: 0x12345 gives {0x45, 0x23}.
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static byte[] shortToBytes(int value) {
        return toBytes(value);
    }

    /**
     * A device reply as unsigned values, up to its frame length (byte 1). The payload starts at
     * index 3, and readers index it by frame position (the LED state is [3], the trigger bits [19]).
     */
    public static int[] extractPayload(byte[] frame) {
        // The frame needs at least two bytes; a length byte larger than the array is cut to the
        // array length, and header bytes 0 to 2 are kept in the result.
        int end = Math.min(frame[1] & 0xFF, frame.length);
        int[] values = new int[end];
        for (int i = 0; i < end; i++) {
            values[i] = frame[i] & 0xFF;
        }
        return values;
    }

    /** 16-bit sum of the first len bytes, each unsigned. */
    public static int checksum(int len, byte[] data) {
        int sum = 0;
        // A len beyond the array is cut to its length. Wrap-around example: 300 bytes of 0xFF sum
        // to 76500, kept as 10964.
        for (int i = 0; i < len && i < data.length; i++) {
            sum += data[i] & 0xFF;
        }
        return sum & 0xFFFF;
    }

    public static int checksumOf(int len, byte[] data) {
        return checksum(len, data);
    }

    public static int calcCrc(int len, byte[] data) {
        return checksum(len, data);
    }

    /** Writes the checksum of everything after the first two bytes into them, low byte first. */
    public static byte[] checksum(byte[] packet) {
        // The packet needs at least two bytes and is changed in place: {?, ?, 0x01, 0x02} becomes
        // {0x03, 0x00, 0x01, 0x02}.
        byte[] data = new byte[packet.length - 2];
        System.arraycopy(packet, 2, data, 0, packet.length - 2);
        int sum = checksum(data.length, data);
        packet[0] = (byte) sum;
        packet[1] = (byte) (sum >> 8);
        return packet;
    }

    /** Keeps a key-map packet as the current map buffer, as if it had been read back. */
    public static void storeBytes(byte[] data) {
        // Cloning keeps later changes to the caller's array out of the buffer; null stores an
        // empty array.
        DeviceUtils.dataBuffer = data == null ? new byte[0] : data.clone();
    }

    public static void handleData(byte[] data) {
        storeBytes(data);
    }

    /** Room for count (x, y) points, as getLocationOnScreen needs. */
    public static int[] createIntArray(int count) {
        return new int[count * 2];
    }

    // ---- key codes ----

    /** The code of a key name, or -1 when no key has that name. */
    public static int getKeyCode(String name) {
        if (name == null) {
            return -1;
        }
        // Names match ignoring case, in table order; "jl" and "JOYSTICK1" both give 240.
        for (KeyMapping key : KEY_TABLE) {
            if (key.name.equalsIgnoreCase(name)) {
                return key.code;
            }
        }
        return -1;
    }

    public static int keyCodeOf(String name) {
        return getKeyCode(name);
    }

    public static int toKeyCode(String name) {
        return getKeyCode(name);
    }

    /** The code of a key pressed together with the combination key, or -1. */
    public static int getComKeyCode(String name) {
        int code = getKeyCode(name);
        // "A" is 166, so its combination code is 165; an unknown name stays -1.
        return code == -1 ? -1 : code - 1;
    }

    /** The key with exactly this code, or null. */
    public static KeyMapping getKeyMapping(int code) {
        // The first match in table order wins, so 240 and 239 return JOYSTICK1 and JOYSTICK2,
        // never "jl" or "jr".
        for (KeyMapping key : KEY_TABLE) {
            if (key.code == code) {
                return key;
            }
        }
        return null;
    }

    /** The key of a plain code or of its combination code (odd, one below the key), or null. */
    public static KeyMapping findKeyMapping(int code) {
        KeyMapping key = getKeyMapping(code);
        // Only odd codes try the key above: 165 finds "A" at 166, while an unknown even code gives
        // null. 239 matches directly, before this step.
        if (key == null && code % 2 != 0) {
            key = getKeyMapping(code + 1);
        }
        return key;
    }

    /** The first combination key; a code that names no key gives a mapping of type -1. */
    public static KeyMapping getComKeyMapping(int code) {
        KeyMapping key = getKeyMapping(code);
        // Never null: an unknown code gets a placeholder named "-1" that keeps the code.
        return key != null ? key : new KeyMapping("-1", code, -1);
    }

    /** The name of a key code, or null. */
    public static String keyNameOf(int code) {
        // The mask maps a sign-extended byte back: -90 becomes 166, which is "A".
        KeyMapping key = getKeyMapping(code & 0xFF);
        return key == null ? null : key.name;
    }

    /** Turbo frequency level of a seek-bar step (0 = fastest). */
    public static int toTurboLevel(int progress) {
        // Out-of-range steps are clamped: -3 gives 12, 3 gives 7 and 20 gives 1.
        return FREQUENCY_LEVELS[Math.max(0, Math.min(progress, FREQUENCY_LEVELS.length - 1))];
    }

    public static int toFrequencyLevel(int progress) {
        return toTurboLevel(progress);
    }

    // ---- versions ----

    public static String formatVersion(String version) {
        return version == null ? "" : version.trim();
    }

    public static String formatVersion(int version) {
        // Plain decimal text without dots: 105 gives "105".
        return String.valueOf(version);
    }

    /**
     * Null parts become empty: (null, "2") gives ".2".
     */
    public static String formatVersion(String major, String minor) {
        return formatVersion(major) + "." + formatVersion(minor);
    }

    /** Compares dotted versions part by part as numbers; true when first is newer than second. */
    public static boolean isNewerVersion(String first, String second) {
        return compareVersions(first, second) > 0;
    }

    public static boolean isNewerVersion(int first, String second) {
        // The number is read as a one-part version, so 2 is newer than "1.9".
        return isNewerVersion(String.valueOf(first), second);
    }

    /** Dotted numbers only, e.g. "1.05". */
    public static boolean isValidVersion(String version) {
        // The text is trimmed first; "v1.0" and "1." fail.
        return version != null && version.trim().matches("\\d+(\\.\\d+)*");
    }

    public static boolean containsVersion(String version, List<?> versions) {
        // Matching ignores case and uses each entry's toString.
        return isInList(version, versions);
    }

    private static int compareVersions(String first, String second) {
        // Splitting on runs of non-digits keeps only the numbers, and null reads as 0. So "1.10"
        // beats "1.9" because 10 > 9, and "1.2" equals "1.2.0" because missing parts count as 0. A
        // digit run too long for a long throws NumberFormatException.
        String[] a = formatVersion(first).split("\\D+");
        String[] b = formatVersion(second).split("\\D+");
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives 0 instead of an exception.
            return 0;
        }
    }

    // ---- time ----

    public static String getTimeStamp() {
        synchronized (timeFormat) {
            return timeFormat.format(new Date());
        }
    }

    public static String getLogPrefix() {
        return getTimeStamp();
    }

    public static String getCheckState() {
        // A semicolon followed by the current timestamp, for use as a suffix.
        return ";" + getTimeStamp();
    }

    // ---- screen and views ----

    /** Type 1 gives {long side, short side} of the real screen, type 2 the same sides swapped. */
    public static int[] getScreenSize(int type) {
        // Sizes come from the DeviceUtils cache, and fewer than two entries give {0, 0}. Any type
        // other than 2 keeps the cached order.
        int[] size = DeviceUtils.getCachedScreenSize();
        if (size.length < 2) {
            return new int[]{0, 0};
        }
        return type == 2 ? new int[]{size[1], size[0]} : new int[]{size[0], size[1]};
    }

    public static int[] getOptionPair(int type) {
        // This method and the next two are aliases of getScreenSize and follow the same type rule.
        return getScreenSize(type);
    }

    public static int[] splitInt(int type) {
        return getScreenSize(type);
    }

    public static int[] getProjectionSize(int type) {
        return getScreenSize(type);
    }

    public static String getResolution(Activity activity) {
        int[] size = getScreenSize(1);
        // The activity is not used; the text is the type-1 pair joined by "*", e.g. "2400*1080".
        return size[0] + "*" + size[1];
    }

    public static int dpToPx(Context context, float dp) {
        // Both dp conversions are done by DeviceUtils.
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DeviceUtils.dp2px(context, dp);
    }

    /** The app shows in split-screen, sharing the display with another app. */
    public static boolean isDoubleScreen() {
        Activity activity = DeviceUtils.currentActivity;
        // False while no activity is recorded in DeviceUtils.currentActivity.
        return activity != null && activity.isInMultiWindowMode();
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the view or the input service is missing.
        if (input != null && view != null) {
            input.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(View view, Context context) {
        hideKeyboard(view, context);
    }

    public static void playClickEffect(View view, Context context) {
        // Unlike hideKeyboard, a null view here throws at playSoundEffect.
        hideKeyboard(view, context);
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }

    /** True when this click follows the previous one within the click interval. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes. The time is stored even when a click counts
        // as fast, so the window slides: a first click gives false, one 300 ms later true, and one
        // 600 ms after that false.
        boolean fast = lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static boolean isDoubleClickFaster() {
        // This alias and isLocked share lastClickTime with isFastClick, so a call through any of
        // them affects the others.
        return isFastClick();
    }

    public static boolean isLocked() {
        return isFastClick();
    }

    // ---- system ----

    public static boolean isLocationEnabled(Context context) {
        // Both location checks ask DeviceUtils.isLocationServiceOn.
        return DeviceUtils.isLocationServiceOn(context);
    }

    public static boolean hasLocationInfo(Context context) {
        return DeviceUtils.isLocationServiceOn(context);
    }

    public static void openAppStore(Activity activity, String packageName) {
        // Opens the store's details page through a market: uri; when no app handles it, the
        // ActivityNotFoundException is only logged.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no app store: " + e.getMessage());
        }
    }

    public static void openAppMarket(Activity activity, String packageName) {
        openAppStore(activity, packageName);
    }

    public static void openStorePage(Activity activity, String packageName) {
        openAppStore(activity, packageName);
    }

    // ---- device ----

    /** The built-in IC list, used when the backend's list cannot be fetched. */
    public static ArrayList getDefaultIcName() {
        return DeviceUtils.getAllIcInfo();
    }

    /** The special-device list when the backend sends none: empty. */
    public static ArrayList<SpecialDeviceInfo> initSpecialDeviceList() {
        // A new empty list on each call, so callers may fill it.
        return new ArrayList<>();
    }

    /** The device (decimal pid and vid) is one of the special devices the backend lists. */
    public static boolean isTargetDevice(String pid, String vid) {
        List<?> devices = MyApplication.deviceList;
        // pid and vid arrive as decimal text; any non-digit text or an unset list gives false.
        if (devices == null || !isDigitsOnly(pid) || !isDigitsOnly(vid)) {
            return false;
        }
        // Decimal to hex without leading zeros: "4660" becomes "1234". Digit strings beyond int
        // range throw NumberFormatException.
        String hexPid = Integer.toHexString(Integer.parseInt(pid));
        String hexVid = Integer.toHexString(Integer.parseInt(vid));
        for (Object item : devices) {
            // Every list entry must be a SpecialDeviceInfo, else the cast throws.
            SpecialDeviceInfo device = (SpecialDeviceInfo) item;
            if (sameHex(hexPid, device.getHex_pid()) && sameHex(hexVid, device.getHex_vid())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBleOtaDevice(String pid, String vid) {
        return isTargetDevice(pid, vid);
    }

    private static boolean sameHex(String a, String b) {
        if (b == null) {
            return false;
        }
        // Leading zeros go but a lone "0" stays; the list value may also carry a 0x prefix, so
        // "0x01234" matches "1234".
        String x = a.replaceFirst("^0+(?!$)", "");
        String y = b.trim().replaceFirst("^(0x|0X)", "").replaceFirst("^0+(?!$)", "");
        return x.equalsIgnoreCase(y);
    }

    /** The connected controller reports a host (sub) firmware version besides its own. */
    public static boolean hasSubVersion() {
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        // Needs gameDeviceBean and its device info to be set.
        return isNotBlank(deviceInfo.getFwHostVerCode());
    }

    public static boolean isSubVersion() {
        return hasSubVersion();
    }

    public static boolean isSubVersionEnabled() {
        return hasSubVersion();
    }

    /** A downloaded image goes straight to the single-image (760) upgrade. */
    public static boolean isDownloadReady() {
        // An exact, case-sensitive match on the device parameter.
        return "760".equals(MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam());
    }

    // ---- files ----

    public static boolean fileExists(String path) {
        // Null or empty paths give false without touching the file system.
        return isNotEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return fileExists(path);
    }

    public static boolean isValidFile(String path) {
        return fileExists(path) && new File(path).length() > 0;
    }

    public static boolean isFileValid(String path) {
        return isValidFile(path);
    }

    public static boolean deleteFile(File file) {
        // False for null, for a missing file, or when the delete does not succeed.
        return file != null && file.exists() && file.delete();
    }

    /**
     * Checks a downloaded firmware image before the upgrade: with idCheck 0 it is always ready;
     * otherwise the 4 bytes at offset hold vid and pid, each high byte first, which must match
     * the given ones.
     */
    public static boolean checkFirmwareReady(int idCheck, Context context, int offset, String path, String vid, String pid) {
        // Any idCheck other than 0 runs the check; context is not used.
        if (idCheck == 0) {
            return true;
        }
        if (path == null || vid == null || pid == null) {
            return false;
        }
        byte[] idBytes = new byte[4];
        try (InputStream stream = new FileInputStream(path)) {
            long skipped = stream.skip(offset);
            // A file too short to reach offset + 4 gives false.
            if (skipped != offset || stream.read(idBytes, 0, 4) != 4) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // Both halves are combined by KeyMapUtils.u16LowHigh and compared as decimal text, so vid
        // and pid must be given in decimal.
        String fileVid = String.valueOf(app.collections.KeyMapUtils.u16LowHigh(idBytes[1], idBytes[0]));
        String filePid = String.valueOf(app.collections.KeyMapUtils.u16LowHigh(idBytes[3], idBytes[2]));
        return fileVid.equals(vid) && filePid.equals(pid);
    }

    /**
     * Rewrites an OTA image (one hex byte per line) for the target device: from line 24576 on, each
     * address record (aa 55 06 00 40 41 / aa 55 06 00 39 46) gets the MAC in reverse group order,
     * and with idCheck 1 the product record (5a a5 a5 5a 12 34 56 78) must carry the OTA device's
     * pid and vid. The result goes to outPath; any failure gives false.
     */
    public static boolean checkOtaFile(String tempPath, String outPath, String macAddress, int idCheck) {
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        // Checks against the OTA device's pid and vid, not the controller's own.
        return rewriteOtaFile(tempPath, outPath, macAddress, idCheck, deviceInfo.getOtaDevicePid(), deviceInfo.getOtaDeviceVid());
    }

    /**
     * The same rewrite for a downloaded upgrade file; isHost checks the product record against the
     * host (minor) chip's pid and vid instead of the controller's.
     */
    public static boolean checkFileMac(String tempPath, int idCheck, String outPath, boolean isHost, String macAddress) {
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        // isHost picks the minor chip's ids; otherwise the controller's own pid and vid are used.
        String pid = isHost ? deviceInfo.getPidMinor() : deviceInfo.getDevicePid();
        String vid = isHost ? deviceInfo.getVidMinor() : deviceInfo.getDeviceVid();
        return rewriteOtaFile(tempPath, outPath, macAddress, idCheck, pid, vid);
    }

    private static boolean rewriteOtaFile(String tempPath, String outPath, String macAddress, int idCheck, String pid, String vid) {
        File file = new File(tempPath);
        // A missing input file or a null MAC gives false before anything is read.
        if (!file.exists() || macAddress == null) {
            return false;
        }
        // Six colon-separated groups are needed; the groups themselves are not checked.
        String[] mac = macAddress.split(":");
        if (mac.length != 6) {
            return false;
        }
        // The whole file is held in memory as lines, so every change is made in the list before
        // anything is written.
        List<String> lines = new ArrayList<>();
        List<Integer> addressLines = new ArrayList<>();
        byte[] ids = new byte[4];
        boolean containsPid = false;
        boolean devModeFlag = false;
        boolean otaModeFlag = false;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            // Scanning starts at line index 24576, counted from zero; earlier lines are never
            // checked or changed.
            for (int index = 24576; index < lines.size(); index++) {
                if (matches(lines, index, "aa", "55", "06", "00", "40", "41")) {
                    // The address fills the six lines after the six marker lines. Adding 11 plus
                    // the loop's own increment resumes the scan 12 lines on, past both the marker
                    // and the address.
                    addressLines.add(index + 6);
                    index += 11;
                    devModeFlag = true;
                } else if (matches(lines, index, "aa", "55", "06", "00", "39", "46")) {
                    addressLines.add(index + 6);
                    index += 11;
                    otaModeFlag = true;
                } else if (matches(lines, index, "5a", "a5", "a5", "5a", "12", "34", "56", "78")) {
                    // The four lines after the eight marker lines are joined into eight hex
                    // digits, giving four id bytes; the scan index is not advanced here.
                    ids = parseHex(lines.get(index + 8) + lines.get(index + 9) + lines.get(index + 10) + lines.get(index + 11));
                    containsPid = true;
                }
                // Stops once both address records and the product record are found; otherwise it
                // scans to the end, and every address record it meets is patched.
                if (devModeFlag && otaModeFlag && containsPid) {
                    break;
                }
            }
            if (idCheck == 1) {
                // High byte first, in decimal: ids 12 34 00 01 give pid "4660" and vid "1".
                String filePid = String.valueOf(((ids[0] & 0xFF) << 8) | (ids[1] & 0xFF));
                String fileVid = String.valueOf(((ids[2] & 0xFF) << 8) | (ids[3] & 0xFF));
                // With idCheck 1 a missing product record also fails; other idCheck values skip
                // the id test.
                if (!containsPid || !filePid.equalsIgnoreCase(pid) || !fileVid.equalsIgnoreCase(vid)) {
                    return false;
                }
            }
            // Without any address record nothing is written.
            if (addressLines.isEmpty()) {
                return false;
            }
            for (int start : addressLines) {
                for (int i = 0; i < 6; i++) {
                    // For groups g0 to g5, the six address lines become g5 down to g0, keeping the
                    // MAC text's letter case.
                    lines.set(start + i, mac[5 - i]);
                }
            }
            // outPath is written only after every check has passed, and it is overwritten with all
            // lines, each followed by a line separator.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(outPath))) {
                for (String out : lines) {
                    writer.write(out);
                    writer.newLine();
                }
            }
        } catch (Exception e) {
            // Any exception while reading, parsing or writing is logged and turns into false.
            Log.i(TAG, "changeOtaFileMacAddress--e-" + e.getMessage());
            return false;
        }
        return true;
    }

    private static boolean matches(List<String> lines, int index, String... marker) {
        for (int i = 0; i < marker.length; i++) {
            // Lines are compared whole, ignoring case but not spaces, so "AA" matches and " aa"
            // does not.
            if (!marker[i].equalsIgnoreCase(lines.get(index + i))) {
                return false;
            }
        }
        return true;
    }

    // ---- error texts ----

    /** The error code a failure text carries (its last number), or -1. */
    public static int parseErrorCode(String message) {
        if (message == null) {
            return -1;
        }
        // Takes the last run of digits: "error 500 code 12" gives 12. A run too long for an int
        // gives -1.
        java.util.regex.Matcher matcher = Pattern.compile("(\\d+)").matcher(message);
        String last = null;
        while (matcher.find()) {
            last = matcher.group(1);
        }
        if (last == null) {
            return -1;
        }
        try {
            return Integer.parseInt(last);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static int getErrorCode(String message) {
        return parseErrorCode(message);
    }

    public static int toErrorCode(String message) {
        return parseErrorCode(message);
    }

    /** Whether any firmware of the list has a version code newer than the given version. */
    public static boolean hasNewerFirmware(String version, List<com.qx.shootingplus.entities.FWInfo> list) {
        // list must not be null; null entries are skipped, and the first newer entry ends the
        // search.
        for (com.qx.shootingplus.entities.FWInfo info : list) {
            if (info != null && isNewerVersion(info.getVersionCode(), version)) {
                return true;
            }
        }
        return false;
    }
}
