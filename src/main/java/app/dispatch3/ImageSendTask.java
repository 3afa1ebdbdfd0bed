/*
 * Queues one HTTP GET for url and leaves the reply to an ActionDispatcher of kind 11. The task
 * passes itself to that dispatcher, so its public fields (handler, message codes, filePath) can be
 * read there. run returns as soon as the call is queued, and the only outcome sent from here is
 * failureWhat when building or queueing the request fails.
 */
package app.dispatch3;

import android.os.Handler;

import app.dispatch5.ActionDispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Downloads url into filePath on a background thread. The handler gets successWhat once the file
 * is written, failureWhat on any failure (the response is handled by ActionDispatcher kind 11).
 */
public final class ImageSendTask implements Runnable {
    public final int failureWhat;
    public final int successWhat;
    public final Handler handler;
    public final String url;
    public final String filePath;

    public ImageSendTask(int failureWhat, int successWhat, Handler handler, String url, String filePath) {
        this.failureWhat = failureWhat;
        this.successWhat = successWhat;
        this.handler = handler;
        this.url = url;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        try {
            // A new OkHttpClient is made on every run; enqueue returns at once and the callback
            // runs on OkHttp's own threads.
            new OkHttpClient().newCall(new Request.Builder().url(url).build())
                    .enqueue(new ActionDispatcher(11, this));
        } catch (Exception e) {
            // A malformed url never reaches the network.
            handler.sendEmptyMessage(failureWhat);
        }
    }
}
