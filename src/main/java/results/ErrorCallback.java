/*
 * An RxJava error consumer that only logs; kind chooses the log tag.
 */
package results;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error side of the main screen's backend requests, by kind: 22 the app version check, 9 the
 * projection (presentation) list. A failed request changes nothing; the error is only logged.
 */
public final class ErrorCallback implements Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public ErrorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Throwable throwable) {
        // Only 22 has its own case; every other kind logs under the getPresent tag.
        switch (kind) {
            case 22:
                // A null message is printed as the text null.
                Log.d("MainPresenter-checkAppVersion", "accept: throwable-" + throwable.getMessage());
                return;
            default:
                Log.d("MainPresenter-getPresent", "accept: throwable-" + throwable.getMessage());
                return;
        }
    }
}
