package app.dispatch3;

import android.os.Handler;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Registers an uploaded crash-log file with the backend: posts the file's address to url as a form
 * field and reports 202003 (registered) or 202004 (failed) to handler.
 */
public final class LogUploadTask implements Runnable {
    public final String url;
    public final String fileUrl;
    public final Handler handler;

    public LogUploadTask(String url, String fileUrl, Handler handler) {
        this.url = url;
        this.fileUrl = fileUrl;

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
    public final void run() {
        // Any failure, a bad address, a timeout or a reply other than 200, is reported as 202004.
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(this.url).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            byte[] body = ("url=" + URLEncoder.encode(this.fileUrl, "utf-8")).getBytes("utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            int code = conn.getResponseCode();
            conn.disconnect();
            this.handler.sendEmptyMessage(code == 200 ? 202003 : 202004);
        } catch (Exception e) {
            Log.i("my_tag", "add log file url failed: " + e);
            this.handler.sendEmptyMessage(202004);
        }
    public void run() {
        // getApiService creates the shared client on first use.
        RequestHelper.getApiService();
        FormBody body = new FormBody.Builder().add("url", logUrl).build();
        try (Response response = ApiClient.instance.httpClient.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (response.isSuccessful()) {
                handler.sendEmptyMessage(202003);
                return;
            }
        } catch (Exception e) {
            Logger.i(e.toString());
        }
        handler.sendEmptyMessage(202004);
    }
}
