/*
 * Receives chunks with a progress ratio, error codes and a completion code.
 */
package app.bytes;

public interface ByteStreamListener {

    void onChunk(int ratio, byte[] data);

    void onError(int errorCode);

    void onComplete(int code);
}
