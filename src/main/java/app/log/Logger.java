/*
 * A static utility class with no instances. The log methods all write under one tag: i and info at
 * info level, log at debug level. readInt decodes header fields, and the three params methods are
 * interchangeable names for the same signing.
 */
package app.log;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The app's log lines, a little-endian reader for image headers, and the signing of backend
 * request maps.
 */
public final class Logger {

    /**
     * The single tag shared by every log line.
     */
    private static final String TAG = "ShootingPlus";

    private Logger() {
    }

    public static void i(String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        Log.i(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        i(message);
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** The 32-bit little-endian value at offset, e.g. {0x78, 0x56, 0x34, 0x12} gives 0x12345678. */
    public static int readInt(int offset, byte[] bytes) {
        // offset + 3 must lie inside the array, or ArrayIndexOutOfBoundsException is thrown. A top
        // byte of 0x80 or more gives a negative result: {0, 0, 0, 0x80} yields Integer.MIN_VALUE.
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8
                | (bytes[offset + 2] & 0xFF) << 16 | (bytes[offset + 3] & 0xFF) << 24;
    }

    /**
     * Returns a copy of the request map with "timestamp" (seconds) and "sign" added. The sign is
     * the lower-case MD5 hex of every other entry as key=value, sorted by key and joined with '&'.
     */
    public static HashMap signParams(Map params) {
        // The input map is never changed. A null map yields a result holding only timestamp and
        // sign.
        HashMap<String, String> signed = new HashMap<>();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                // Keys and values are turned into strings and a null value becomes "". Two keys
                // with the same string form collapse into one entry, and the later one iterated
                // wins.
                signed.put(String.valueOf(key), value == null ? "" : String.valueOf(value));
            }
        }
        // Any incoming sign is dropped so it never feeds into the new one.
        signed.remove("sign");
        // The timestamp is added before signing, so it is part of the signed text.
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        signed.put("sign", sign(signed));
        return signed;
    }

    public static HashMap prepareParams(Map params) {
        return signParams(params);
    }

    public static HashMap buildParams(Map params) {
        return signParams(params);
    }

    /** The sign of a map: see signParams. A "sign" entry in the map is left out. */
    private static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts keys by String order: {b=2, a=1} plus timestamp t gives
        // "a=1&b=2&timestamp=t". An empty map hashes the empty string.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getKey().equals("sign")) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            // The text is hashed as UTF-8 bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes gives two lower-case hex digits, so a sign is always
                // 32 characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is wrapped, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
