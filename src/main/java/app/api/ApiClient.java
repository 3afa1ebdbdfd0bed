package app.api;

import app.retrofit.gson.GsonConverterFactory;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import g2.ApiConfig;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.c;
import retrofit2.i0;
import retrofit2.j_2;
import retrofit2.p0;
import retrofit2.q0;

import w2.RequestInterceptor;

public final class ApiClient {
    public static ApiClient instance;
    public final OkHttpClient httpClient;
    public final ApiService service;

    public ApiClient() {
        ArrayList<Interceptor> interceptorList = new ArrayList<>();
        // All three timeouts are 10 seconds. RequestInterceptor is added as an application
        // interceptor and sees every call.
        this.httpClient = (new OkHttpClient.Builder()).connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS).addInterceptor(new RequestInterceptor()).build();
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        String baseUrl = ApiConfig.baseUrl;
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl url = HttpUrl.get(baseUrl);
        Objects.requireNonNull(url, "baseUrl == null");
        List<String> pathSegments = url.pathSegments();
        // An empty last segment means a trailing slash. Without it, relative paths replace the
        // last segment: base path /api plus x resolves to /x.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + url;
            throw new IllegalArgumentException(message);
        }
        Gson gson = new Gson();
        converterFactories.add(new GsonConverterFactory(gson));
        // Call adapter factories are consulted in order, so j_2(1) is tried before the built-in
        // defaults.
        callAdapterFactories.add(new j_2(1));
        OkHttpClient client = this.httpClient;
        Objects.requireNonNull(client, "client == null");
        retrofit2.a_2 callbackExecutor = i0.a;
        retrofit2.b_2 builtInFactories = i0.c;
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        List defaultCallAdapterFactories = builtInFactories.a(callbackExecutor);
        allCallAdapterFactories.addAll(defaultCallAdapterFactories);
        List defaultConverterFactories = builtInFactories.b();
        int size = defaultConverterFactories.size();
        int capacity = converterFactories.size() + 1 + size;
        ArrayList allConverterFactories = new ArrayList<>(capacity);
        // Converters are also tried in order: c(0) first, then Gson, then the built-in defaults.
        allConverterFactories.add(new c(0));
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(defaultConverterFactories);
        List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
        List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
        defaultCallAdapterFactories.size();
        q0 retrofit = new q0(client, url, unmodifiableConverterFactories, unmodifiableCallAdapterFactories, callbackExecutor);
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // A breadth-first walk over ApiService and every superinterface; any generic interface is
        // rejected before the proxy is created.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder messageBuilder = new StringBuilder("Type parameters are unsupported on ");
                messageBuilder.append(candidate.getName());
                if (candidate != ApiService.class) {
                    messageBuilder.append(" which is an interface of ");
                    messageBuilder.append(ApiService.class.getName());
                }
                String message = messageBuilder.toString();
                throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When retrofit.g is set, each declared method that is not static, not synthetic and not
        // matched by reflection.e goes to retrofit.b before the proxy exists.
        if (retrofit.g) {
            retrofit2.b_2 reflection = i0.b;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!reflection.e(method) && !Modifier.isStatic(method.getModifiers()) && !method.isSynthetic()) {
                    retrofit.b(ApiService.class, method);
                }
            }
        }
        // Every ApiService call on the proxy is handled by a p0 built from this retrofit.
        this.service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new p0(retrofit));
    }
}
