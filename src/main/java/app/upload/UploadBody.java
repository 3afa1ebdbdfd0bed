/*
 * Wraps another RequestBody, taking its type and length from it. It counts the bytes written
 * through a forwarding sink and reports them to an UploadCallback.
 */
package app.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * The body of a multipart upload: it writes the wrapped body and tells the upload callback how many
 * bytes have gone out.
 */
public final class UploadBody extends RequestBody {
    public RequestBody requestBody;
    public UploadCallback callback;

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Running total: writes of 8192, 8192 and 3616 bytes on a 20000-byte body report
                // 8192, 16384 and 20000. A null callback simply gets no reports.
                written += byteCount;
                if (callback != null) {
                    callback.onProgress(written, total);
                }
            }
        });
        requestBody.writeTo(counting);
        // The Okio buffer holds bytes until flushed; without this, the tail would neither reach
        // the real sink nor be counted.
        counting.flush();
    }
}
