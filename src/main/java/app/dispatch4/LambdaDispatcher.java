/*
 * Routes a failed RxJava request to its error handling, chosen by kind. Only kind 21 reacts; every
 * other kind swallows the error without logging it.
 */
package app.dispatch4;

import android.util.Log;

import com.qx.shootingplus.ui.fragment.MyGameFragment;

import app.tutorial2.MyGameCallback;
import io.reactivex.functions.Consumer;

/**
 * Error handlers of requests; kind selects the caller and target is that request's presenter.
 */
public final class LambdaDispatcher implements Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public LambdaDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Throwable throwable) {
        switch (kind) {
            case 21: {
                // The official preset list could not be fetched: like a failed response, the
                // recommend page falls back to the presets stored on the phone.
                Log.d("获取官方预设", "accept:throwable--" + throwable.getMessage());
                // For kind 21, target must be a MyGameCallback. The refresh happens only when its
                // callback is a MyGameFragment; otherwise the failure is only logged.
                MyGameCallback gameCallback = (MyGameCallback) target;
                if (gameCallback.callback instanceof MyGameFragment) {
                    ((MyGameFragment) gameCallback.callback).refreshList();
                }
                break;
            }
            default:
                break;
        }
    }
}
