/*
 * Turns the Observer callbacks of an upload into hooks that do nothing by default, so a subclass
 * overrides only the ones it needs.
 */
package app.upload;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an upload request. Subclasses either take the stream events (onNext, onError,
 * onComplete) or the upload outcome they lead to (onSuccess, onFailure, onFinish).
 */
public abstract class UploadCallback implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onSuccess(Object o) {
    }

    public void onFailure(Throwable t) {
    }

    public void onFinish() {
    }

    /**
     * Called by UploadBody while the file is written: bytes sent so far out of total.
     */
    public void onProgress(long written, long total) {
    }
}
