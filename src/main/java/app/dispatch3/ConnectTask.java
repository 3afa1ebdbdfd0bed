/*
 * Sends one multipart POST with a single file part and turns the JSON reply into a Handler
 * message: successWhat carrying the reply, or failureWhat. It is meant to run on a background
 * thread; the handler delivers the result on its own thread.
 */
package app.dispatch3;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import app.log.Logger;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file (the preset file at a path, or a given body) as the multipart part "file" named fileName to url on a background thread. The
 * handler gets successWhat with the reply's JSONObject (its "url" names the stored file), or
 * failureWhat when the upload fails or the reply holds no url.
 */
public final class ConnectTask implements Runnable {
    public final int successWhat;
    public final int failureWhat;
    public final Handler handler;
    public final String url;
    public final String fileName;
    public final RequestBody part;

    public ConnectTask(int successWhat, int failureWhat, Handler handler, String url, String fileName, String path) {
        // The path constructor wraps the file as an octet-stream body; the file is read only when
        // run() sends the request.
        this(successWhat, failureWhat, handler, url, fileName, RequestBody.create(MediaType.parse("application/octet-stream"), new java.io.File(path)));
    }

    public ConnectTask(int successWhat, int failureWhat, Handler handler, String url, String fileName, RequestBody part) {
        this.successWhat = successWhat;
        this.failureWhat = failureWhat;
        this.handler = handler;
        this.url = url;
        this.fileName = fileName;
        this.part = part;
    }

    @Override
    public void run() {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, part)
                .build();
        // Closing the Response in try-with-resources frees the connection whatever path the block
        // takes.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            // The body is parsed even for an error status; a body that is not JSON throws and ends
            // as failureWhat.
            JSONObject reply = new JSONObject(response.body().string());
            if (response.isSuccessful() && reply.has("url")) {
                // The parsed JSONObject travels as the message's obj for the receiver to read the
                // url from.
                Message message = handler.obtainMessage(successWhat, reply);
                handler.sendMessage(message);
                return;
            }
        } catch (Exception e) {
            // Any network, I/O or parse error is only logged; control falls through to the failure
            // message.
            Logger.i(e.toString());
        }
        // Reached on every path except the successful return, so exactly one message is always
        // sent.
        handler.sendEmptyMessage(failureWhat);
    }
}
