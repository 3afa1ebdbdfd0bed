/*
 * Builds the byte frames and image records for the 760 OTA upgrade, plus two Android helpers. Each
 * frame is 0x10, a count of the bytes after the first three, 0x6C and a sub-command, followed by
 * values high byte first. refreshGattCache calls a method found by reflection, and isMediaStoreUri
 * checks a URI's scheme and authority.
 */
package app.collections;

import android.bluetooth.BluetoothGatt;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.qx.shootingplus.ota760.Image;

/**
 * OTA-760 images and command frames (0x10, the count of bytes after the first three, 0x6C, the
 * sub-command, then values high byte first), a GATT cache refresh and a URI helper.
 */
public final class Ota760Frames {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private Ota760Frames() {
    }

    /**
     * The image in a firmware file: all its bytes, their 16-bit sum and length; null when the file
     * cannot be read. single marks the only image of a one-image upgrade (zone 0); the images of a
     * dual upgrade get zone 1.
     */
    public static Image readImage(String path, boolean single) {
        byte[] data;
        try {
            // The whole file is read into memory, and any IOException gives null.
            data = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
        } catch (java.io.IOException e) {
            return null;
        }
        int sum = 0;
        for (byte b : data) {
            // Bytes are summed unsigned and the total is cut to 16 bits: 0xFF, 0xFF, 0x02 give
            // 0x200.
            sum += b & 0xFF;
        }
        return new Image(null, null, null, single ? 0 : 1, data, sum & 0xFFFF, data.length);
    }

    /** Start command (sub-command 4): mode 1 upgrades, mode 2 tests. */
    public static byte[] startCommand(int mode) {
        // The count 0x02 covers the sub-command and the mode byte.
        return new byte[]{0x10, 0x02, 0x6c, 0x04, (byte) mode};
    }

    /** Payload setup (sub-command 5): data bytes per write and the image length. */
    public static byte[] payloadSetupCommand(int payload, int length) {
        // The count 0x07 is the sub-command, 2 payload bytes and 4 length bytes. Payload 244 and
        // length 70000 are sent as 00 F4 and 00 01 11 70.
        return new byte[]{0x10, 0x07, 0x6c, 0x05, (byte) (payload >> 8), (byte) payload,
                (byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length};
    }

    /** Closing command (sub-command 1): image type, packet count and total size. */
    public static byte[] closingCommand(int imageType, int count, int size) {
        // The count 0x08 is the sub-command, 1 type byte, 2 count bytes and 4 size bytes. Only the
        // low byte of imageType and the low 16 bits of count are sent.
        return new byte[]{0x10, 0x08, 0x6c, 0x01, (byte) imageType, (byte) (count >> 8), (byte) count,
                (byte) (size >> 24), (byte) (size >> 16), (byte) (size >> 8), (byte) size};
    }

    /** Drops the cached GATT services so the next discovery reads them again. */
    public static boolean refreshGattCache(BluetoothGatt gatt) {
        try {
            // refresh is not part of BluetoothGatt's public API, so it is looked up by name.
            return (Boolean) gatt.getClass().getMethod("refresh").invoke(gatt);
        } catch (Exception e) {
            Log.e("BLEManager", "refresh gatt: " + e.getMessage());
            return false;
        }
    }

    /** A content URI of the media store. */
    public static boolean isMediaStoreUri(Uri uri) {
        // A null URI gives false; the scheme must be content and the authority must match
        // MediaStore.AUTHORITY.
        return uri != null && "content".equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }
}
