/*
 * Sends logUrl as the form field "url" in a synchronous POST to url and reports the outcome to the
 * handler as a message code. Because execute blocks until the server answers, run must be called
 * off the main thread.
 */
package app.dispatch3;

import android.os.Handler;

import app.api.ApiClient;
import app.base.RequestHelper;
import app.log.Logger;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Registers an uploaded crash log: posts its url as a form to url through the app's HTTP client.
 * The handler gets 202003 when the server takes it, or 202004 when the call fails.
 */
public final class LogUploadTask implements Runnable {
    public final String url;
    public final String logUrl;
    public final Handler handler;

    public LogUploadTask(String url, String logUrl, Handler handler) {
        this.url = url;
        this.logUrl = logUrl;
        this.handler = handler;
    }

    @Override
    public void run() {
        // getApiService creates the shared client on first use.
        RequestHelper.getApiService();
        FormBody body = new FormBody.Builder().add("url", logUrl).build();
        // try-with-resources closes the response on every path; a non-success HTTP status leaves
        // the block and reaches the failure message.
        try (Response response = ApiClient.instance.httpClient.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (response.isSuccessful()) {
                handler.sendEmptyMessage(202003);
                return;
            }
        } catch (Exception e) {
            // The exception is only logged as text; the failure message below is still sent.
            Logger.i(e.toString());
        }
        handler.sendEmptyMessage(202004);
    }
}
