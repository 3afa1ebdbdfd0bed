/*
 * Runs one of two jobs on its own thread, picked in run() by whether an image buffer was given.
 * download() copies an HTTP body to a file and reports one of two handler codes. sendImage() cuts
 * the image into packets no larger than mtu, writes each through the service with short retries,
 * and reports percent progress, success or failure to the OTA listener. Either way the results
 * arrive on the thread that calls the handler or listener, not on the caller's thread.
 */
package app.dispatch3;

import android.os.Handler;
import android.util.Log;

import com.qx.shootingplus.ota.OtaCallback;
import com.qx.shootingplus.protocol.service.MyBluetoothService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * A worker thread for one of two jobs. Built with a URL, it downloads a shared preset file to
 * path and tells the share dialog's handler: 2023015 done, 2023016 failed. Built with an image
 * buffer, it streams a firmware image to the controller through MyBluetoothService, in writes of
 * at most mtu bytes, after the config packet has told the device where the image goes; the
 * listener hears the progress in percent, the end (onSuccess) or a failed write (onError2(1)).
 */
public final class ChunkSender extends Thread {
    private static final String TAG = "ChunkSender";
    // attempts per write while the link is busy
    private static final int WRITE_RETRIES = 10;

    public String url;
    public String path;
    public Handler handler;

    public ByteBuffer buffer;
    public OtaCallback listener;
    public int mtu;
    // flash address the image starts at, already sent in the config packet
    public int startAddress;
    public MyBluetoothService service;

    public ChunkSender(String url, String path, Handler handler) {
        this.url = url;
        this.path = path;
        this.handler = handler;
    }

    public ChunkSender(ByteBuffer buffer, OtaCallback listener, int mtu, int startAddress, MyBluetoothService service) {
        this.buffer = buffer;
        this.listener = listener;
        this.mtu = mtu;
        this.startAddress = startAddress;
        this.service = service;
    }

    @Override
    public void run() {
        // The download constructor leaves buffer null, which is how run() tells the two jobs
        // apart.
        if (buffer != null) {
            sendImage();
        } else {
            download();
        }
    }

    private void download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A stalled connect or read ends after 10 s with an IOException, reported as 2023016.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // A non-200 reply fails before the output file is opened, so an existing file at path
            // is left as it was.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                handler.sendEmptyMessage(2023016);
                return;
            }
            // FileOutputStream replaces any file at path; both streams are closed before the
            // success message is sent.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                byte[] bytes = new byte[4096];
                int n;
                while ((n = in.read(bytes)) != -1) {
                    out.write(bytes, 0, n);
                }
            }
            handler.sendEmptyMessage(2023015);
        } catch (IOException e) {
            Log.e(TAG, "download " + url + " failed", e);
            handler.sendEmptyMessage(2023016);
        } finally {
            if (connection != null) {
                // Runs on every path, including failures, to free the connection.
                connection.disconnect();
            }
        }
    }

    private void sendImage() {
        byte[] image = buffer.array();
        int total = image.length;
        // Guards against mtu 0 or a negative mtu, which would otherwise stop offset from
        // advancing.
        int size = Math.max(1, mtu);
        int lastPercent = -1;
        // Example: 1000 bytes with mtu 244 gives packets of 244, 244, 244, 244 and 24, reported as
        // 24, 48, 73, 97 and 100 percent. An empty image skips the loop and goes straight to
        // onSuccess.
        for (int offset = 0; offset < total; offset += size) {
            int length = Math.min(size, total - offset);
            byte[] packet = new byte[length];
            System.arraycopy(image, offset, packet, 0, length);
            if (!write(packet)) {
                Log.e(TAG, "write failed at " + (startAddress + offset));
                listener.onError2(1);
                return;
            }
            // Computed from the bytes sent so far; the last packet always yields exactly 100.
            int percent = (offset + length) * 100 / total;
            // Only changed values are reported, so many small packets of one percent step bring a
            // single callback.
            if (percent != lastPercent) {
                lastPercent = percent;
                listener.onProgress(percent);
            }
        }
        listener.onSuccess();
    }

    private boolean write(byte[] packet) {
        for (int attempt = 0; attempt < WRITE_RETRIES; attempt++) {
            if (service.write(packet)) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt counts as a failed write and ends the send with onError2(1); the
                // interrupt flag is not restored.
                return false;
            }
        }
        return false;
    }
}
