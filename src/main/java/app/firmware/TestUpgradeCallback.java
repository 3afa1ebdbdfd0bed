package app.firmware;

import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;

import io.reactivex.ObservableEmitter;

import app.callback2.ActionHandler;
import app.completion.CompletionCallback;

/**
 * Steps of the CH57x image upgrade that TestFirmwareUpgradeActivity766 starts (ActionHandler's
 * default kind): erase steps go to the emitter, progress to the screen's progress button, and a
 * finished upgrade completes the emitter.
 */
public final class TestUpgradeCallback implements CompletionCallback {
    public final ActionHandler handler;
    public final ObservableEmitter<Object> emitter;

    public TestUpgradeCallback(ActionHandler handler, ObservableEmitter<Object> emitter) {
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
        TestFirmwareUpgradeActivity766.postStatus((TestFirmwareUpgradeActivity766) handler.target, current * 100 / total);
    }

    @Override
    public void onUpgradeSuccess() {
        emitter.onComplete();
    }
}
