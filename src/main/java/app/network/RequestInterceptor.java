/*
 * Logs each request's method, URL and response code, and passes the response through unchanged.
 */
package app.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application interceptor of ApiClient: every call passes here once and is logged with the
 * status it got.
 */
public final class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The log comes after proceed, so a call that throws an IOException is never logged.
        Response response = chain.proceed(request);
        Log.d("RequestInterceptor", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
