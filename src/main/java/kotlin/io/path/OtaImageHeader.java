/*
 * A mutable holder for the values read from an OTA image header, plus a block size fixed at
 * construction.
 */
package kotlin.io.path;

/**
 * What the 20-byte header of a CH57x OTA image says: its image type (a com.qx.blelib ImageType,
 * kept as Object here), its start offset, its length, its version text, and the block size the
 * upgrade writes with.
 */
public final class OtaImageHeader {

    /** Start offset of the image (header bytes 1..4). */
    public int startOffset;

    /** Image length in blocks (header bytes 5..6). */
    public int lengthBlocks;

    /** The image type. */
    public Object imageType;

    /** Version byte as two hex digits. */
    public String version;

    public int blockSize;

    /**
     * Only blockSize is set here; the other fields stay 0 or null until they are filled in.
     */
    public OtaImageHeader(int blockSize) {
        this.blockSize = blockSize;
    }
}
