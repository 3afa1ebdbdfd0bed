/*
 * Runs one of two jobs chosen by mode, which is fixed at construction, and reuses its generic
 * fields for both. For a popup, listener holds the BluetoothState, target the anchor view and
 * extra the context. For a download, target holds the URL string, extra the save path and listener
 * the callback. run casts the fields back according to mode.
 */
package app.video;

import android.content.Context;
import android.view.View;

import app.dispatch3.DeviceUtils;

import download.DownloadCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Modes 0 and 1 show one of the popups held by the state at the anchor view;
 * any other mode downloads the URL in {@code target} to the path in {@code extra}.
 */
public final class TaskRunnable implements Runnable {

    public final int mode;
    public final DownloadCallback listener;
    public final Object target;
    public final Object extra;

    /**
     * index must be 0 or 1; any other value runs the download branch, where casting the view to
     * String throws and the state's onFailure is called.
     */
    public TaskRunnable(BluetoothState state, View anchor, Context context, int index) {
        this.mode = index;
        this.listener = state;
        this.target = anchor;
        this.extra = context;
    }

    /**
     * Always yields mode 2, the download branch.
     */
    public TaskRunnable(String url, String savePath, DownloadCallback listener) {
        this.mode = 2;
        this.target = url;
        this.extra = savePath;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {

                // Nothing is shown while host is null; gravity 17, Gravity.CENTER, centres the
                // popup, shifted horizontally by what dpToPx returns for -10.
                if (((BluetoothState) listener).host != null) {
                    ((IntroduceDialog) ((BluetoothState) listener).host).showAtLocation(
                            (View) target,
                            17, DeviceUtils.dpToPx((Context) extra, -10f),
                            0
                    );
                }

            }
            break;
            case 1: {

                // Same placement as mode 0, applied to the state's payload.
                if (((BluetoothState) listener).payload != null) {
                    ((IntroduceDialog) ((BluetoothState) listener).payload).showAtLocation(
                            (View) target,
                            17, DeviceUtils.dpToPx((Context) extra, -10f),
                            0
                    );
                }

            }
            break;
            default:{

                String videoSavePath = (String) extra;

                // Any failure, whether a malformed URL, a timeout after 4000 ms or an IO error,
                // ends in onFailure(), so the listener hears exactly one outcome.
                try {
                    URL videoUrl = new URL((String) target);
                    int MODE_ZERO1 = DeviceUtils.MODE_ZERO;
                    HttpURLConnection conn = (HttpURLConnection) videoUrl.openConnection();
                    // Only connecting is limited; no read timeout is set, so reading waits as long
                    // as the connection's default allows.
                    conn.setConnectTimeout(4 * 1000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Charset", "utf-8");
                    conn.connect();
                    File videoFile = new File(videoSavePath);
                    FileOutputStream fos = new FileOutputStream(videoFile);
                    // Only status 200 counts; any other code, other 2xx codes included, goes to
                    // onFailure without reading the body.
                    if (conn.getResponseCode() == 200) {
                        InputStream inputStream = conn.getInputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        final BufferedInputStream bis = new BufferedInputStream(inputStream);
                        // Writes only the count each read returns: a 2500-byte body is written as
                        // 1024, 1024 and 452 bytes.
                        while ((len = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        // Closed before onSuccess, so the whole body is in the file when the
                        // listener hears of it.
                        fos.close();
                        inputStream.close();
                        bis.close();
                        int MODE_ZERO = DeviceUtils.MODE_ZERO;
                        if (listener != null) {
                            listener.onSuccess(videoSavePath);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                    int MODE_ZERO = DeviceUtils.MODE_ZERO;
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            }
            break;
        }
    }
}
