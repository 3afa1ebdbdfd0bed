/*
 * Static one-line helpers that callers use in place of inline code: string joins, error emission,
 * key-code pairs, record offsets and ad request maps. None of them keeps state; the StringBuilder
 * helpers change the builder they are given.
 */
package com.umeng.analytics.pro;

import android.util.Log;
import android.widget.TextView;

import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;

import java.util.List;

/**
 * The app's small helpers for messages, device codes and key-record offsets.
 */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** message + value. */
    public static String concatValue(String message, Object value) {
        // Java string concatenation: a null value is written as the text null, not thrown.
        return message + value;
    }

    /** Ends an upload with an error carrying message. */
    public static void emitError(String message, io.reactivex.Emitter emitter) {
        // The message is wrapped in a new Exception with no cause attached.
        emitter.onError(new Exception(message));
    }

    /** Adds a supported key code and its combination code. */
    public static void addKeyCodePair(List<Integer> keyCodes, int code, int comboCode) {
        // Code first, then combo code, so pairs sit at even and odd positions: adding (5, 9) to
        // [1, 2] gives [1, 2, 5, 9].
        keyCodes.add(code);
        keyCodes.add(comboCode);
    }

    /** Offset of field n in a macro record: the view's point index times recordSize, plus n. */
    public static int recordOffset(CommonAdvancedKeyView view, int recordSize, int n) {
        // For index 2, recordSize 8 and n 3 this gives 2 * 8 + 3 = 19.
        return view.getIndex() * recordSize + n;
    }

    /** Shows sb + value. */
    public static void showAppended(StringBuilder sb, Object value, TextView textView) {
        // append changes the caller's builder, so two calls with the same sb show both values.
        textView.setText(sb.append(value).toString());
    }

    /** Logs sb + the error's message under tag. */
    public static void logErrorAppended(StringBuilder sb, Throwable error, String tag) {
        Log.e(tag, sb.append(error.getMessage()).toString());
    }

    /** The device code: product id then vendor id, e.g. "14" and "61" give "1461". */
    public static String deviceCode(DeviceInfos deviceInfo, StringBuilder sb) {
        // The builder keeps whatever it held before, so it must be empty for the result to be the
        // code alone.
        return sb.append(deviceInfo.getDevicePid()).append(deviceInfo.getDeviceVid()).toString();
    }

    /** An ad-SDK request: the operation code under opKey, an int argument under argKey. */
    public static void putAdIntRequest(int op, android.util.SparseArray request, int opKey, int value, int argKey) {
        // SparseArray.put replaces an existing key, so if argKey equals opKey the argument
        // overwrites the operation code.
        request.put(opKey, op);
        request.put(argKey, value);
    }

    /** An ad-SDK request: the operation code under opKey, a text argument under argKey. */
    public static void putAdTextRequest(int op, android.util.SparseArray request, int opKey, int argKey, String value) {
        request.put(opKey, op);
        request.put(argKey, value);
    }
}
