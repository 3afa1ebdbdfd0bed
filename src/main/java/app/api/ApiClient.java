package app.api;

import app.retrofit.gson.GsonConverterFactory;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.config.ApiConfig;
import app.network.RequestInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ApiClient {
    public static ApiClient instance;
    public final OkHttpClient httpClient;
    public final ApiService apiService;

    public ApiClient() {
        ArrayList<Interceptor> interceptorList = new ArrayList<>();
        // All three timeouts are 10 seconds. RequestInterceptor is added as an application
        // interceptor and sees every call.
        this.httpClient = (new OkHttpClient.Builder()).connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS).addInterceptor(new RequestInterceptor()).build();
        String baseUrl = ApiConfig.baseUrl;
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        // Retrofit.Builder rejects a base URL whose last path segment is not empty: without the
        // trailing slash, relative paths would replace the last segment (/api plus x gives /x).
        // Call adapters are tried in order, so the RxJava 2 one comes before the built-in defaults;
        // converters go built-in first, then Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(this.httpClient)
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        this.apiService = retrofit.create(ApiService.class);
    }
}
