/*
 * WebViewClient shared by tutorial and help screens, where mode chooses the behavior and the type
 * host must have. Mode 0 keeps all navigation in the view and replaces requests ending in
 * "getAppFaq" with a POST it makes itself. Mode 1 drives a NewProblemTutorialDetailsActivity's
 * progress bar and routes special links. Mode 2 restyles images on a
 * ProblemTutorialDetailsActivity once a page finishes, and any other mode falls back to the
 * WebViewClient defaults.
 */
package app.tutorial2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.NewProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialDetailsBinding;
import com.qx.shootingplusv5application.databinding.ActivityWebLayoutBinding;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch3.DeviceUtils;

public final class TutorialWebViewClient extends WebViewClient {

    /**
     * host is cast per mode: NewProblemTutorialDetailsActivity in mode 1,
     * ProblemTutorialDetailsActivity in mode 2 and LocaleHelper in mode 0's intercept, so a host
     * of another type throws ClassCastException.
     */
    public final Object host;
    public final int mode;

    public TutorialWebViewClient(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 0: {
                if (url.endsWith("getAppFaq")) {
                }
                // Mode 0 loads every link itself and returns true, so no link leaves this WebView.
                view.loadUrl(url);
                return true;
            }

            case 1: {
                // Links containing this prefix are handed to another app, but only if the package
                // checked next is installed.
                if (url.contains("weixin://dl")) {
                    Context context = (NewProblemTutorialDetailsActivity) host;
                    PackageManager packageManager = context.getPackageManager();
                    try {
                        packageManager.getApplicationInfo("com.tencent.mm", PackageManager.GET_META_DATA);
                    } catch (PackageManager.NameNotFoundException e) {
                        // 未安装微信
                        Toast.makeText(context, context.getString(R.string.install_content), Toast.LENGTH_SHORT).show();
                        // Returning true after the toast stops the WebView from trying to load a
                        // scheme it cannot open.
                        return true;
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        // If no activity handles the intent, control falls through to return false
                        // and the WebView gets the URL.
                        return true;
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    // http and https links stay in this view; any other scheme is logged and
                    // returns false, which leaves it to the WebView's default handling.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        Log.i("webdebug", "拦截url:" + url);
                        view.loadUrl(url);
                        return true;
                    } else {
                        Log.i("webdebug", "拦截url:");
                    }
                }
                return false;
            }

            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (mode) {
            case 1: {
                ((NewProblemTutorialDetailsActivity) host).binding.progressBar.setVisibility(View
                        .VISIBLE);
                break;
            }

            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 1: {
                ((NewProblemTutorialDetailsActivity) host).binding.progressBar.setVisibility(View.GONE);
                Log.i("webdebug", "加载完成:" + url);
                break;
            }

            case 2: {
                // The script runs through the host's binding.webView rather than the view
                // argument. After load, it sets every img to full width, auto height and a 10px
                // corner radius.
                super.onPageFinished(view, url);
                ((ProblemTutorialDetailsActivity) host).binding.webView.loadUrl("javascript:" +
                        "(function() {" +
                        "  var imgs = document.querySelectorAll('img');" +
                        "  for (var i = 0; i < imgs.length; i++) {" +
                        "    imgs[i].style.width = '100%';" +
                        "    imgs[i].style.height = 'auto';" +
                        "    imgs[i].style.borderRadius = '10px';" +
                        "  }" +
                        "})()");
                break;
            }

            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (mode) {
            case 1: {
                if (TextUtils.isEmpty(view.getUrl())) {

                }
                super.onReceivedError(view, request, error);
                break;
            }

            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 0: {
                // Returning null makes the WebView load the request itself, as it also does for
                // non-matching URLs and after an IOException.
                if (request == null || request.getUrl() == null) {
                    return null;
                }
                String uStr = request.getUrl().toString();
                // Only URLs ending in "getAppFaq" are fetched here; shouldInterceptRequest is
                // called off the UI thread, so a blocking connection is allowed.
                if (uStr.endsWith("getAppFaq")) {
                    String url = request.getUrl().toString();
                    try {
                        URL httpUrl = new URL(url);
                        HttpURLConnection connection = (HttpURLConnection) httpUrl.openConnection();
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setDoInput(true);
                        connection.setUseCaches(false);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                        connection.setRequestProperty("Connection", "Keep-Alive");
                        connection.setRequestProperty("Charset", "UTF-8");
                        // Connect and read time out after 10 * 1000 = 10000 ms each; a timeout
                        // raises an IOException, so the method returns null.
                        connection.setConnectTimeout(10 * 1000);
                        connection.setReadTimeout(10 * 1000);

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The field is 0 when the locale string starts with "zh_", such as
                            // "zh_CN", and 1 otherwise, such as "en_US"; a bare "zh" also gives 1.
                            boolean isCn = LocaleHelper.currentLocale((LocaleHelper) host).startsWith("zh_");
                            jsonObject.put("lanuguage", isCn ? 0 : 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        DeviceUtils.getSavedLanguage(MyApplication.instance);

                        OutputStream os = connection.getOutputStream();
                        // getBytes() encodes the JSON text with the platform default charset.
                        byte[] params = jsonObject.toString().getBytes();
                        os.write(params);
                        os.flush();
                        os.close();

                        String encoding = connection.getContentEncoding();
                        // Without a Content-Encoding header, the default charset's name is passed
                        // as the response encoding.
                        encoding = (encoding == null ? Charset.defaultCharset().displayName() : encoding);

                        // The connection's input stream is passed on unread, and the WebView reads
                        // the page body from it.
                        return new WebResourceResponse(connection.getContentType(), encoding, connection.getInputStream());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            default:
                return super.shouldInterceptRequest(view, request);
        }
    }
}
