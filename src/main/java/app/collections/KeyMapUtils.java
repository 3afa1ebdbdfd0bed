/*
 * Converts key-map points between screen pixels and the controller's device ranges, reads and
 * writes key-map and firmware files, and builds OTA command frames. Encoding runs screen point,
 * then deviceX or deviceY, then toByteScale, and isPointsTurned (V3.1 mode while connected)
 * mirrors the point. Decoding runs through screenX and screenY: the header flag picks the turn,
 * and portrait picks which header range divides. rescaleMap rewrites an encoded map for another
 * screen size, and readHexImage flattens the output of hexRecords into one image. State comes from
 * the statics of MyApplication and ProjectionManager, so rescaling and mapVersion need the
 * connected device's info to be present.
 */
package app.collections;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import com.qx.blelib.ch573.ota.exception.CH573OTAException;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.entities.NormalKey;
import com.qx.shootingplus.protocol.bean.NewMacroKey;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dispatch3.DeviceUtils;
import app.dispatch3.ProjectionManager;
import app.dispatch3.StringUtils;
import kotlin.coroutines.CoroutineContext;

/**
 * Key-map maths, projection checks, key-map files and the OTA command frames of the app.
 *
 * Key-map coordinates. A map header holds the reference size the points were encoded against:
 * bytes 5..6 the device X range, bytes 7..8 the device Y range, byte 4 an orientation flag (8 =
 * the points are turned by half a circle). Device X runs against the screen's y (X = range - y)
 * and device Y along the screen's x. Points are stored either as 16-bit values or, for speed,
 * slow-mode, radius, cycle, sensor keys and macro points, as one byte each scaled to 0..255 of
 * the range.
 */
public final class KeyMapUtils {

    /**
     * Log tag of the file read and write errors.
     */
    private static final String TAG = "KeyMap";

    /** Full scale of a one-byte position. */
    private static final int BYTE_SCALE = 255;

    /** Orientation flag of a map whose points are turned by half a circle. */
    private static final int FLAG_TURNED = 8;

    /**
     * Only static helpers; the class is never instantiated.
     */
    private KeyMapUtils() {
    }

    // ---- bytes ----

    /** High byte first: toBytesHighFirst(0x1234) gives {0x12, 0x34}. */
    public static byte[] toBytesHighFirst(int value) {
        // Only the low 16 bits survive, so 0x12345 gives {0x23, 0x45}. Callers that store values
        // low byte first swap the pair, as rescaleMap does.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** Unsigned 16-bit value of a low and a high byte: u16LowHigh(0x34, 0x12) gives 0x1234. */
    public static int u16LowHigh(byte low, byte high) {
        // Both bytes are masked first, so (byte) 0xF0 counts as 240 rather than -16, and the
        // result always lies in 0..65535.
        return (low & 0xFF) | (high & 0xFF) << 8;
    }

    /** Hex text of the first len bytes. */
    public static String hexOfFirst(int len, byte[] data) {
        // A len larger than the array is clamped to its length, so hexOfFirst(10, a three-byte
        // array) gives the hex of all three bytes.
        byte[] part = new byte[Math.min(len, data.length)];
        System.arraycopy(data, 0, part, 0, part.length);
        return DeviceUtils.bytesToHexString(part);
    }

    /** Slow-mode speed in the low nibble and normal speed in the high nibble. */
    public static int packSpeeds(int slowSpeed, int speed) {
        // Each speed keeps only its low 4 bits: slow 3 and speed 5 give 0x53 = 83, and a speed of
        // 18 is stored as 2.
        return (speed & 0x0F) << 4 | (slowSpeed & 0x0F);
    }

    /** Turbo value of a press-gun type; the seek bar shows it less 4. */
    public static int turboValue(int type) {
        // Type 2 gives 6, which the seek bar then shows as 2.
        return type + 4;
    }

    // ---- phone and projection state ----

    /** Large screens (smallest width 600 dp or more) run in landscape. */
    public static boolean runsInLandscape(Activity activity) {
        // Orientation follows screen size alone: a screen 600 dp wide or more is landscape, and
        // any smaller one is not.
        return isLargeScreen(activity);
    }

    public static boolean isLargeScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // smallestScreenWidthDp does not change when the screen rotates, so the answer is the same
        // in portrait and in landscape.
        return configuration.smallestScreenWidthDp >= 600;
    }

    /** This phone model is set to V3.1 mode (its model is in the saved V3.1 list). */
    public static boolean isV31Mode() {
        Set tags = MyApplication.tagSet;
        // A missing tag set means no model is in V3.1 mode.
        return tags != null && tags.contains(Build.MODEL);
    }

    /** The projection display is set to V3.1 mode. */
    public static boolean isProjectionV31Mode() {
        Set tags = MyApplication.tagSet;
        String name = ProjectionManager.screenProjectionInfo.getScreenProjectionName();
        // A null tag set and a projection display without a name both give false.
        return tags != null && name != null && tags.contains(name);
    }

    /** Points are turned by half a circle: V3.1 mode with the controller connected. */
    public static boolean isPointsTurned() {
        // Both checks must hold, so a V3.1 model that is not connected keeps its points unturned.
        return isV31Mode() && MyApplication.instance.isConnected;
    }

    /** Smart projection mode: maps are rescaled to the projection display. */
    public static boolean isSmartProjection() {
        // Any other projection mode leaves maps at their original scale.
        return ProjectionManager.getInstance().projectionMode == 1;
    }

    /** The connected controller's map version, as map byte 3 holds it. */
    public static byte mapVersion() {
        // The int map version is cut to one byte to match the map header field.
        return (byte) MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion();
    }

    // ---- screen point to device point ----

    /** Device X of a screen point against the X range. */
    public static int deviceX(int width, int x, int y) {
        // Device X runs against the screen's y: with width 1080 and y 200 the result is 880.
        return width - y;
    }

    /** Device Y of a screen point. */
    public static int deviceY(int height, int x, int y) {
        // The screen x becomes device Y as it stands, with no scaling.
        return x;
    }

    /** A value of 0..size as one byte of 0..255. */
    public static int toByteScale(int size, int value) {
        // A zero or negative size would divide by zero, so it maps to 0.
        if (size <= 0) {
            return 0;
        }
        // The division is done in float and Math.round rounds half up: size 1080 and value 540
        // give round(127.5) = 128.
        int scaled = Math.round(value * (float) BYTE_SCALE / size);
        // Values outside 0..size are clamped, so 1200 out of 1080 gives 255 and -5 gives 0.
        return Math.max(0, Math.min(BYTE_SCALE, scaled));
    }

    /** One-byte device X of a screen point (macro points, speed and slow-mode keys). */
    public static int byteDeviceX(int width, int height, int x, int y) {
        int devX = deviceX(width, x, y);
        // When turned, width - devX cancels the deviceX step and the plain y is scaled instead.
        // With width 1080 and y 200 this gives 880 → 208 normally, and 200 → 47 when turned.
        return toByteScale(width, isPointsTurned() ? width - devX : devX);
    }

    /** One-byte device Y of a screen point. */
    public static int byteDeviceY(int width, int height, int x, int y) {
        int devY = deviceY(height, x, y);
        // Turned mode mirrors Y as well: height 2340 and x 100 give 100 → 11 normally, and 2240 →
        // 244 when turned.
        return toByteScale(height, isPointsTurned() ? height - devY : devY);
    }

    // ---- device point to screen point ----

    private static boolean turned(byte flag) {
        // Only the exact value 8 counts as turned; every other flag, the portrait ones included,
        // decodes unturned.
        return flag == FLAG_TURNED;
    }

    /**
     * A map laid out on a portrait screen (flag 1, or 3 as the readers take it): the encoder wrote
     * the header's two ranges the other way round, so device X runs against bytes 7..8 and device
     * Y against bytes 5..6.
     */
    private static boolean portrait(byte flag) {
        return flag == 1 || flag == 3;
    }

    private static int screenX(byte flag, float screenWidth, int rangeY, int devY) {
        // A zero range in the header maps every point to 0 instead of dividing by zero.
        if (rangeY == 0) {
            return 0;
        }
        // The product is computed in float and the cast truncates. With rangeY 1080 and width
        // 2400, devY 100 gives 222; turned, it becomes 980 and gives 2177.
        return (int) ((turned(flag) ? rangeY - devY : devY) * screenWidth / rangeY);
    }

    private static int screenY(byte flag, float screenHeight, int rangeX, int devX) {
        if (rangeX == 0) {
            return 0;
        }
        // Unturned, this undoes deviceX (X = range - y): rangeX 1080, devX 880 and height 1080
        // give y 200. A turned map uses devX as it stands.
        return (int) ((turned(flag) ? devX : rangeX - devX) * screenHeight / rangeX);
    }

    private static int byteX(byte flag, float screenWidth, byte devY) {
        // One-byte points always divide by 255, whatever the header ranges are. The byte is read
        // unsigned, so 0x80 is 128 and gives 1204 on a 2400 px width.
        return screenX(flag, screenWidth, BYTE_SCALE, devY & 0xFF);
    }

    private static int byteY(byte flag, float screenHeight, byte devX) {
        return screenY(flag, screenHeight, BYTE_SCALE, devX & 0xFF);
    }

    /** Screen x of a key's first point (16-bit). */
    public static int keyPoint1X(byte flag, float screenWidth, float screenHeight, int rangeX, int rangeY, NormalKey key) {
        // Device Y of the first point sits in the P1y bytes and sets the screen x. A portrait map
        // divides by the X range, because its header ranges are swapped.
        return screenX(flag, screenWidth, portrait(flag) ? rangeX : rangeY, u16LowHigh(key.getP1yl(), key.getP1yh()));
    }

    /** Screen y of a key's first point (16-bit). */
    public static int keyPoint1Y(byte flag, float screenWidth, float screenHeight, int rangeX, int rangeY, NormalKey key) {
        // Device X of the first point sits in the P1x bytes and sets the screen y. It is divided
        // by the Y range on a portrait map and by the X range otherwise.
        return screenY(flag, screenHeight, portrait(flag) ? rangeY : rangeX, u16LowHigh(key.getP1xl(), key.getP1xh()));
    }

    /** Screen x of a key's second point (16-bit). */
    public static int keyPoint2X(byte flag, float screenWidth, float screenHeight, int rangeX, int rangeY, NormalKey key) {
        // Same range choice as keyPoint1X, read from the P2y bytes.
        return screenX(flag, screenWidth, portrait(flag) ? rangeX : rangeY, u16LowHigh(key.getP2yl(), key.getP2yh()));
    }

    /** Screen y of a key's second point (16-bit). */
    public static int keyPoint2Y(byte flag, float screenWidth, float screenHeight, int rangeX, int rangeY, NormalKey key) {
        // Same range choice as keyPoint1Y, read from the P2x bytes.
        return screenY(flag, screenHeight, portrait(flag) ? rangeY : rangeX, u16LowHigh(key.getP2xl(), key.getP2xh()));
    }

    /** Screen x of a one-byte first point (device Y in P1xh). */
    public static int bytePoint1X(byte flag, float screenWidth, float screenHeight, int rangeX, int rangeY, NormalKey key) {
        // One-byte points ignore the header ranges and the portrait swap; only the turn flag
        // changes them.
        return byteX(flag, screenWidth, key.getP1xh());
    }

    /** Screen y of a one-byte first point (device X in P1xl). */
    public static int bytePoint1Y(byte flag, float screenWidth, float screenHeight, int rangeX, int rangeY, NormalKey key) {
        return byteY(flag, screenHeight, key.getP1xl());
    }

    /** Screen x of a one-byte second point (device Y in P1yh). */
    public static int bytePoint2X(byte flag, float screenWidth, float screenHeight, int rangeX, int rangeY, NormalKey key) {
        // The second one-byte point is read from the P1y bytes, not from the P2 bytes.
        return byteX(flag, screenWidth, key.getP1yh());
    }

    /** Screen y of a one-byte second point (device X in P1yl). */
    public static int bytePoint2Y(byte flag, float screenWidth, float screenHeight, int rangeX, int rangeY, NormalKey key) {
        return byteY(flag, screenHeight, key.getP1yl());
    }

    /** Screen x of a macro point. */
    public static int macroPointX(byte flag, float screenWidth, float screenHeight, int rangeX, int rangeY, NewMacroKey key) {
        // Macro points keep device Y in pointY, which sets the screen x, the same way as one-byte
        // keys.
        return byteX(flag, screenWidth, key.getPointY());
    }

    /** Screen y of a macro point. */
    public static int macroPointY(byte flag, float screenWidth, float screenHeight, int rangeX, int rangeY, NewMacroKey key) {
        return byteY(flag, screenHeight, key.getPointX());
    }

    /** A joystick radius (16-bit, in device X units) in screen pixels. */
    public static int joystickRadius(byte flag, float screenWidth, float screenHeight, int rangeX, int rangeY, byte low, byte high) {
        // The radius is scaled like a device X value, against screen height, and picks its range
        // the way keyPoint1Y does; a zero range gives 0.
        int range = portrait(flag) ? rangeY : rangeX;
        if (range == 0) {
            return 0;
        }
        // A radius of 100 with range 1080 and screen height 2160 gives 200 px.
        return (int) (u16LowHigh(low, high) * screenHeight / range);
    }

    // ---- key-map files ----

    /** The bytes of a saved key-map file, or null when it cannot be read. */
    public static byte[] readFile(String path) {
        File file = new File(path);
        // A missing file gives null without a log entry; an empty file gives an empty array, not
        // null.
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads 4 KB at a time until end of stream, so a file of any size is copied whole.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // Read errors are logged and turned into null, so callers cannot tell a missing file
            // from one that failed to read.
            Log.e(TAG, "read " + path + ": " + e.getMessage());
            return null;
        }
    }

    /** Writes a key map to a file, replacing it. */
    public static void writeFile(String path, byte[] data) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent folders are created first; if that fails, the open below throws and the
        // error is logged.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Append is false, so old content is truncated and a shorter map leaves no stale tail
        // bytes.
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.write(data);
        } catch (IOException e) {
            // Write errors are only logged; the caller gets no sign that the file was not saved.
            Log.e(TAG, "write " + path + ": " + e.getMessage());
        }
    }

    /**
     * Rescales an encoded map (version 5 or later) from one screen size to another: the header
     * ranges and every 16-bit point are scaled; one-byte points are relative and stay. With
     * withChecksum the two checksum bytes are written again.
     */
    public static byte[] rescaleMap(Context context, byte[] data, int fromWidth, int fromHeight, int toWidth, int toHeight, boolean withChecksum) {
        // A map shorter than the header, or whose version byte 3 is below 5, comes back as the
        // same array, not a copy.
        if (data == null || data.length < 10 || data[3] < 5) {
            return data;
        }
        // The work is done on a clone, so the caller's array stays unchanged whenever a rescaled
        // map is returned.
        byte[] out = data.clone();
        int rangeX = u16LowHigh(out[5], out[6]);
        int rangeY = u16LowHigh(out[7], out[8]);
        // A zero range cannot be scaled from, so the original array comes back.
        if (rangeX == 0 || rangeY == 0) {
            return data;
        }
        int fromShort = Math.min(fromWidth, fromHeight);
        int toShort = Math.min(toWidth, toHeight);
        int toLong = Math.max(toWidth, toHeight);
        // The new X range takes the short side when the old X range was not the longer one. Ranges
        // 1080 x 2340 onto a 1200 x 2000 screen become 1200 x 2000, while 2340 x 1080 become 2000
        // x 1200.
        int newRangeX = rangeX <= rangeY ? toShort : toLong;
        int newRangeY = rangeX <= rangeY ? toLong : toShort;
        // A zero-sized source screen also leaves the map as it was.
        if (fromShort == 0) {
            return data;
        }
        byte[] rx = toBytesHighFirst(newRangeX);
        byte[] ry = toBytesHighFirst(newRangeY);
        // The header stores ranges low byte first, so the high-first pair is written swapped.
        out[5] = rx[1];
        out[6] = rx[0];
        out[7] = ry[1];
        out[8] = ry[0];
        // The key count comes from the connected device's info, not from the array length, and
        // that info must be present for this line to work.
        int keyCount = MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxKey();
        for (int i = 0; i < keyCount; i++) {
            // Key records are 10 bytes each and start right after the 10-byte header: key 0 at 10,
            // key 1 at 20.
            int base = 10 + i * 10;
            // The loop stops at the first record whose last byte would fall past the end, so a
            // short array is never read out of range.
            if (base + 9 >= out.length) {
                break;
            }
            int type = out[base];
            // Types 1 to 7 and 9 have a 16-bit first point, with X at base+2 and Y at base+4;
            // every other type is copied unchanged.
            if (type >= 1 && type <= 7 || type == 9) {
                scale(out, base + 2, rangeX, newRangeX);
                scale(out, base + 4, rangeY, newRangeY);
                // Types 2 and 3 also carry a second 16-bit point, at base+6 and base+8.
                if (type == 2 || type == 3) {
                    scale(out, base + 6, rangeX, newRangeX);
                    scale(out, base + 8, rangeY, newRangeY);
                }
            }
        }
        if (withChecksum) {
            // The checksum is recomputed after every point has changed, so it covers the new
            // values.
            StringUtils.checksum(out);
        }
        return out;
    }

    /** Rescales a map read from the controller for display on another screen size. */
    public static byte[] rescaleMap(Context context, byte[] data, int fromWidth, int fromHeight, int toWidth, int toHeight) {
        // The checksum bytes are left as they were.
        return rescaleMap(context, data, fromWidth, fromHeight, toWidth, toHeight, false);
    }

    private static void scale(byte[] data, int at, int from, int to) {
        // Integer maths truncates: scaling from 1080 to 1200 turns 540 into 600, and 541 into 601
        // (601.1 cut down).
        int value = u16LowHigh(data[at], data[at + 1]) * to / from;
        byte[] bytes = toBytesHighFirst(value);
        // The value is written back low byte first, the order u16LowHigh reads.
        data[at] = bytes[1];
        data[at + 1] = bytes[0];
    }

    // ---- firmware files ----

    /** An Intel HEX image. */
    public static boolean isHexImage(File file) {
        // The extension test ignores case, so FW.HEX counts; a file that does not exist is never
        // an image.
        String name = file.getName().toLowerCase();
        return file.exists() && name.endsWith(".hex");
    }

    /** A binary image. */
    public static boolean isBinImage(File file) {
        String name = file.getName().toLowerCase();
        return file.exists() && name.endsWith(".bin");
    }

    /** The bytes of a .bin image. */
    public static ByteBuffer readBinImage(File file) throws CH573OTAException, IOException {
        // A missing, unreadable or empty file all end in the same CH573OTAException.
        byte[] data = readFile(file.getPath());
        if (data == null || data.length == 0) {
            throw new CH573OTAException("empty image: " + file.getName());
        }
        // The array is wrapped without copying, with the position at 0.
        return ByteBuffer.wrap(data);
    }

    /**
     * A .hex image (Intel HEX records) as the binary it describes, from its lowest address; gaps
     * are filled with 0xFF.
     */
    public static ByteBuffer readHexImage(File file) throws CH573OTAException {
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        long start = -1;
        List<Map.Entry<Long, byte[]>> records = hexRecords(file);
        for (Map.Entry<Long, byte[]> record : records) {
            // The first pass finds the lowest address, so the image starts there rather than at
            // address 0.
            if (start < 0 || record.getKey() < start) {
                start = record.getKey();
            }
        }
        for (Map.Entry<Long, byte[]> record : records) {
            long address = record.getKey();
            byte[] data = record.getValue();
            long position = address - start;
            // Gaps are padded with 0xFF. For 16 bytes at 0x1000 followed by a record at 0x1020, 16
            // pad bytes go in and the second record lands at 32.
            while (image.size() < position) {
                image.write(0xFF);
            }
            // A record that starts before the current end overlaps earlier data. The whole buffer
            // is copied, the record is written over it and the buffer grows if needed, so a later
            // record wins.
            if (image.size() != position) {
                byte[] bytes = image.toByteArray();
                byte[] merged = Arrays.copyOf(bytes, Math.max(bytes.length, (int) position + data.length));
                System.arraycopy(data, 0, merged, (int) position, data.length);
                image.reset();
                image.write(merged, 0, merged.length);
            } else {
                image.write(data, 0, data.length);
            }
        }
        // An image with no data records gives an empty buffer.
        return ByteBuffer.wrap(image.toByteArray());
    }

    /**
     * The data records of a .hex image (Intel HEX) in file order, each as its absolute address and
     * its bytes: extended segment and linear addresses are applied, and the end record stops it.
     */
    public static List<Map.Entry<Long, byte[]>> hexRecords(File file) throws CH573OTAException {
        List<Map.Entry<Long, byte[]>> records = new ArrayList<>();
        long base = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Surrounding whitespace is trimmed and blank lines are skipped.
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                // The shortest record is a colon and 10 hex digits: count, two address bytes, type
                // and checksum.
                if (line.charAt(0) != ':' || line.length() < 11) {
                    throw new CH573OTAException("bad hex record: " + line);
                }
                byte[] record = DeviceUtils.hexToBytes(line.substring(1));
                int count = record[0] & 0xFF;
                int offset = (record[1] & 0xFF) << 8 | (record[2] & 0xFF);
                int type = record[3] & 0xFF;
                // The line must hold count data bytes plus the 5 fixed bytes, or it is rejected.
                if (record.length < count + 5) {
                    throw new CH573OTAException("short hex record: " + line);
                }
                if (type == 0) {
                    // The absolute address is the current base plus the 16-bit offset: base
                    // 0x08000000 with offset 0x0100 gives 0x08000100.
                    records.add(new AbstractMap.SimpleEntry<>(base + offset, Arrays.copyOfRange(record, 4, 4 + count)));
                } else if (type == 1) {
                    // The end record stops reading, and any lines after it are ignored.
                    break;
                } else if (type == 2) {
                    // A segment address is shifted left by 4, so 0x1000 gives base 0x10000.
                    base = (long) ((record[4] & 0xFF) << 8 | (record[5] & 0xFF)) << 4;
                } else if (type == 4) {
                    // A linear address supplies the upper 16 bits, so 0x0800 gives base
                    // 0x08000000. Other record types leave the base alone and add no data.
                    base = (long) ((record[4] & 0xFF) << 8 | (record[5] & 0xFF)) << 16;
                }
            }
        } catch (IOException e) {
            // Read failures are rethrown as the OTA exception, which keeps only the message.
            throw new CH573OTAException("cannot read " + file.getName() + ": " + e.getMessage());
        }
        return records;
    }

    // ---- OTA command frames (0xBA requests; replies start with 0xAB, result code, command) ----

    /** Text of an OTA reply's result code. */
    public static String otaResultText(String code) {
        // Only the exact text "00" means success; any other code, null included, gives "error "
        // followed by that code.
        if ("00".equals(code)) {
            return "success";
        }
        return "error " + code;
    }

    /** Checksum query (0x14) of a flash area: its three values as hex text. */
    public static byte[] checksumCommand(String first, String second, String third) {
        // The three parts are joined as text after the ba14 prefix and converted in one step, so
        // each part must already be whole hex bytes.
        return DeviceUtils.hexToBytes("ba14" + first + second + third);
    }

    /** Start of the upgrade (0x15) of an image type ("00" normal, "01" OTA, "02" prompt sound). */
    public static byte[] upgradeStartCommand(String type) {
        return DeviceUtils.hexToBytes("ba15" + type);
    }

    /** A data packet the device answers (0x17): index as 2 bytes, then the packet's hex text. */
    public static byte[] ackedPacketCommand(int index, String hex) {
        // The acked (0x17) and plain (0x16) packet frames differ only in that command byte.
        return DeviceUtils.hexToBytes("ba17" + DeviceUtils.toHexPadded(index, 2) + hex);
    }

    /** A data packet sent without answer (0x16). */
    public static byte[] packetCommand(int index, String hex) {
        return DeviceUtils.hexToBytes("ba16" + DeviceUtils.toHexPadded(index, 2) + hex);
    }

    /** End of the upgrade (0x18) of an image type ("00", "01", "02"), with its length and checksum. */
    public static byte[] upgradeEndCommand(String type, String length, String checkSum) {
        // Type, length and checksum are passed as hex text and joined in that order.
        return DeviceUtils.hexToBytes("ba18" + type + length + checkSum);
    }

    // ---- errors ----

    /** An error no coroutine handled goes to the thread's uncaught-exception handler. */
    public static void handleUncaughtError(Throwable error, CoroutineContext context) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, error);
    }

    /**
     * The converted-data text that the about screen's hidden "conversion data" prompt shows; no
     * code in the app sets it, so the prompt opens without a message.
     */
    public static String convertedDataText;
}
