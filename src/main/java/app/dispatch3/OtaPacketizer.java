/*
 * Loads a whole firmware file into memory once, in the constructor, and serves two kinds of reads
 * from that array. getCheckSum finds a part through the header table and sums its bytes, and
 * buildPacketMap slices a byte range into hex-text packets in order. The info methods format each
 * part's checksum for display. When the file was not read, image stays null, so every read returns
 * null, an empty map or the absent placeholder.
 */
package app.dispatch3;

import android.util.Log;

import app.firmware.OtaChecksum;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the firmware image BleOtaService writes and cuts it into packets. The image is a flash
 * image: it starts with a table of its three parts, 0 OTA, 1 Normal and 2 prompt sound, each as
 * start address and length (4 bytes each, little endian), and each part lies in the file at its
 * start address. A part's checksum is the sum of its bytes.
 */
public final class OtaPacketizer {
    public static final int PART_OTA = 0;
    public static final int PART_NORMAL = 1;
    public static final int PART_BEEP = 2;

    public final String path;
    public byte[] image;

    public OtaPacketizer(String path) {
        this.path = path;
        if (path == null) {
            return;
        }
        File file = new File(path);
        try (FileInputStream input = new FileInputStream(file)) {
            // The buffer is sized from the file length first; the loop repeats because one read
            // may return fewer bytes than asked, and an early end of file leaves the rest zero.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int count = input.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            image = bytes;
        } catch (IOException e) {
            Log.e("OtaPacketizer", "读取固件失败：" + path, e);
        }
    }

    private long readInt(int offset) {
        // Little endian with each byte masked unsigned: bytes 10 00 00 00 read as 16.
        return (image[offset] & 0xFFL) | (image[offset + 1] & 0xFFL) << 8
                | (image[offset + 2] & 0xFFL) << 16 | (image[offset + 3] & 0xFFL) << 24;
    }

    /** Where part type (0 OTA, 1 Normal, 2 prompt sound) lies, or null when the image lacks it. */
    public OtaChecksum getCheckSum(int type) {
        // Entry type needs (type + 1) * 8 header bytes, e.g. 24 bytes for the prompt-sound part.
        if (image == null || image.length < (type + 1) * 8) {
            return null;
        }
        long startAddr = readInt(type * 8);
        long length = readInt(type * 8 + 4);
        // A zero or negative length, or a part running past the end of the file, gives null.
        if (length <= 0 || startAddr + length > image.length) {
            return null;
        }
        long checkSum = 0;
        for (int i = 0; i < length; i++) {
            // The sum is kept to 32 bits; bytes FF and 01 give 0x100.
            checkSum = (checkSum + (image[(int) startAddr + i] & 0xFF)) & 0xFFFFFFFFL;
        }
        OtaChecksum info = new OtaChecksum();
        info.startAddr = startAddr;
        info.length = (int) length;
        info.fileLen = length;
        info.checkSum = checkSum;
        return info;
    }

    /**
     * The packets of length bytes from startAddr, as hex text by index: each bucket of buckSize
     * bytes is cut into packets of packetMaxLen - 5 bytes (5 bytes of each write are the frame).
     */
    public Map<Integer, String> buildPacketMap(int buckSize, int packetMaxLen, long startAddr, int length) {
        Map<Integer, String> packets = new LinkedHashMap<>();
        // Bytes of data per packet; packetMaxLen 25 leaves 20.
        int payload = packetMaxLen - 5;
        // Invalid input gives an empty map rather than an exception.
        if (image == null || payload <= 0 || buckSize <= 0 || startAddr + length > image.length) {
            return packets;
        }
        int index = 0;
        // Packets never cross a bucket edge: length 250, buckSize 100 and payload 20 give buckets
        // of 100, 100 and 50 bytes and 5, 5 and 3 packets, indices 0 to 12. A bucket size that is
        // not a multiple of the payload ends each bucket with a short packet.
        for (int buckStart = 0; buckStart < length; buckStart += buckSize) {
            int buckEnd = Math.min(buckStart + buckSize, length);
            for (int start = buckStart; start < buckEnd; start += payload) {
                int end = Math.min(start + payload, buckEnd);
                byte[] packet = new byte[end - start];
                // Offsets inside the range are relative to startAddr in the image.
                System.arraycopy(image, (int) startAddr + start, packet, 0, packet.length);
                packets.put(index++, DeviceUtils.toHexString(packet));
            }
        }
        return packets;
    }

    private String info(String name, int type) {
        OtaChecksum checkSum = getCheckSum(type);
        // A missing part shows a placeholder instead of the checksum text.
        return name + "：" + (checkSum == null ? "无" : checkSum.toString());
    }

    public String getOtaInfo() {
        return info("OTA", PART_OTA);
    }

    public String getNormalInfo() {
        return info("Normal", PART_NORMAL);
    }

    public String getBeepInfo() {
        return info("Beep", PART_BEEP);
    }
}
