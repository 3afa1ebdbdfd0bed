package app.bytes;

/**
 * A view over data in which offset and limit mark the usable range. length is always the whole
 * array size and position starts at 0.
 */
public final class ByteChunk {

    public final byte[] data;
    public final int offset;
    public final int limit;
    public final int flags;

    public final int length;
    public int position;

    public ByteChunk(byte[] data, int offset, int limit, int flags) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
        this.flags = flags;
        this.length = data.length;
        this.position = 0;
    }
}
