package app.bytes;

/**
 * A firmware image for the USB upgrade: its bytes, their sum, the vendor and product id the image
 * is built for, its size, and the sum of the block last sent (which the device must echo).
 */
public final class ByteChunk {

    public final byte[] data;
    public final int checksum;
    public final int vendorId;
    public final int productId;

    public final int size;
    public int blockSum;

    public ByteChunk(byte[] data, int checksum, int vendorId, int productId) {
        this.data = data;
        this.checksum = checksum;
        this.vendorId = vendorId;
        this.productId = productId;
        this.size = data.length;
        this.blockSum = 0;
    }
}
