/*
 * A mutable holder with no checks. Every field starts at zero until the builder fills it, and
 * toString lists all four fields for logging.
 */
package app.firmware;

/**
 * Where one part of a firmware image (OTA, Normal or prompt sound) lies and what it adds up to:
 * its start address in flash, the length of the area, the length of the file part and its
 * checksum. BleOtaHandler sends these to the controller to compare with what its flash holds.
 */
public final class OtaChecksum {
    public long startAddr;
    public int length;
    public long fileLen;
    public long checkSum;

    @Override
    public String toString() {
        return "OtaChecksum{startAddr=" + startAddr + ", length=" + length + ", fileLen=" + fileLen
                + ", checkSum=" + checkSum + "}";
    }
}
