package app.base;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.k0;

import io.reactivex.disposables.a_2;
import io.reactivex.internal.operators.observable.i_2;
import io.reactivex.internal.operators.observable.j_2;
import io.reactivex.internal.operators.observable.o;

import java.io.File;

import reactive.Source;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import mainthread.MainScheduler;
import app.api.ApiClient;
import app.api.ApiService;
import upload.UploadBody;
import upload.UploadCallback;
import schedulers.IoScheduler;

public abstract class RequestHelper {
    public a_2 disposables;
    public Callback2 callback;
    /**
     * 获得 ApiService 的对象
     *
     * @return {@link ApiService}
     */
    public static ApiService getApiService() {
        // Double-checked lazy creation; both checks are needed so two threads cannot build two
        // clients.
        if (ApiClient.instance == null) {
            synchronized (ApiClient.class) {
                if (ApiClient.instance == null) {
                    ApiClient.instance = new ApiClient();
                }
            }
        }
        return ApiClient.instance.apiService;
    }

    /**
     * Replaces the disposables container, so anything held by the previous one is no longer
     * tracked here.
     */
    public final void setCallback(Callback2 callback) {
        this.callback = callback;
        this.disposables = new a_2();
    }

    /**
     * 通用异常处理方法 统一所有的数据请求
     */
    public final o observeResponse(@NonNull Source observable) {
        // Work runs on the IO scheduler and results are delivered on the main thread.
        i_2 subscribed = observable.subscribeOn(IoScheduler.instance);
        k0 handler = new k0(this);
        j_2 mapped = new j_2(subscribed, handler);
        EmptyAction action = new EmptyAction(0);
        return new i_2(mapped, action, 0).a(MainScheduler.mainThread());
    }
    /**
     * 上传文件
     */
    public final void uploadFile(@NonNull File file, @NonNull UploadCallback uploadCallback) {
        UploadBody uploadBody = new UploadBody();
        // The file body is wrapped so the upload callback can watch bytes as they are written.
        uploadBody.requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        uploadBody.callback = uploadCallback;
        MultipartBody.Part uploadBodyPart = MultipartBody.Part.createFormData("file", file.getName(), uploadBody);
        observeResponse(getApiService().upload(uploadBodyPart)).subscribe(uploadCallback);
     }

}
