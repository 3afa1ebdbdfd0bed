/*
 * Pairs a mutable byte array with a separately stored int size.
 */
package app.payload;

public final class BinaryPayload {

    public byte[] bytes;
    public int size;
}
