/*
 * Base for network helpers. getApiService lazily creates the single shared ApiClient under a class
 * lock. observeResponse runs a request's subscription on the IO scheduler and delivers results on
 * the main thread. uploadFile sends a file as multipart form data through that path. setCallback
 * attaches a callback and a new disposable container, and release clears both.
 */
package app.base;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.api.ApiClient;
import app.api.ApiService;
import app.upload.UploadBody;
import app.upload.UploadCallback;

public abstract class RequestHelper {
    public CompositeDisposable disposables;
    public Callback2 callback;
    /**
     * 获得 ApiService 的对象
     *
     * @return {@link ApiService}
     */
    public static ApiService getApiService() {
        // Double-checked creation: the lock is taken only while no client exists, and the check is
        // repeated inside it.
        if (ApiClient.instance == null) {
            synchronized (ApiClient.class) {
                if (ApiClient.instance == null) {
                    ApiClient.instance = new ApiClient();
                }
            }
        }
        return ApiClient.instance.apiService;
    }

    public final void setCallback(Callback2 callback) {
        this.callback = callback;
        // Each call replaces the container. release clears it but keeps the object.
        this.disposables = new CompositeDisposable();
    }

    /**
     * 通用异常处理方法 统一所有的数据请求
     */
    public final <T> Observable<T> observeResponse(@NonNull Observable<T> observable) {
        EmptyAction action = new EmptyAction(0);
        // EmptyAction(0) does nothing on completion. Because observeOn comes last, subscriber
        // callbacks run on the main thread.
        return observable.subscribeOn(Schedulers.io()).doFinally(action).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 上传文件
     */
    public final void uploadFile(@NonNull File file, @NonNull UploadCallback uploadCallback) {
        UploadBody uploadBody = new UploadBody();
        // The raw file bytes go in an UploadBody that also holds the callback, sent as form field
        // "file" under the file's name. The same callback then subscribes to the response.
        uploadBody.requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        uploadBody.callback = uploadCallback;
        MultipartBody.Part uploadBodyPart = MultipartBody.Part.createFormData("file", file.getName(), uploadBody);
        observeResponse(getApiService().uploadFile(uploadBodyPart)).subscribe(uploadCallback);
     }

    /** Drops the screen this helper reports to and disposes the requests it still tracks. */
    public final void release() {
        // disposables is null until setCallback has run.
        if (disposables != null) {
            disposables.clear();
        }
        callback = null;
    }
}
