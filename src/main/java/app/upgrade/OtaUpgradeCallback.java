package app.upgrade;

import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;

import io.reactivex.ObservableEmitter;

import app.callback2.ActionHandler;
import app.callbacks2.MultiTaskRunnable;
import app.completion.CompletionCallback;

/**
 * Steps of the CH57x image upgrade that OtaFirmwareUpgradeActivity766 starts (ActionHandler kind
 * 4): erase steps go to the emitter, progress to the screen's progress button, and a finished
 * upgrade completes the emitter.
 */
public final class OtaUpgradeCallback implements CompletionCallback {
    public final ActionHandler handler;
    public final ObservableEmitter<Object> emitter;

    public OtaUpgradeCallback(ActionHandler handler, ObservableEmitter<Object> emitter) {
        this.handler = handler;
        this.emitter = emitter;
    }

    @Override
    public void onEraseStarted() {
        emitter.onNext("erase start!\r\n");
    }

    @Override
    public void onEraseFailed() {
        emitter.onNext("erase fail!\r\n");
        emitter.onError(new Throwable("erase fail!"));
    }

    @Override
    public void onProgress(int current, int total) {
        // Whole percent, posted to the screen's thread.
        OtaFirmwareUpgradeActivity766 activity = (OtaFirmwareUpgradeActivity766) handler.target;
        activity.handler.post(new MultiTaskRunnable(current * 100 / total, 7, activity));
    }

    @Override
    public void onUpgradeSuccess() {
        emitter.onComplete();
    }
}
