/*
 * A subclass of the emitter-based completion callback that overrides only progress reporting; all
 * other steps keep the base class behaviour.
 */
package app.firmware;

import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;

import io.reactivex.ObservableEmitter;

import app.callback2.ActionHandler;
import app.completion.EmitterCompletionCallback;

/**
 * Steps of the CH57x image upgrade that TestFirmwareUpgradeActivity766 starts (ActionHandler's
 * default kind): progress goes to the screen's progress button.
 */
public final class TestUpgradeCallback extends EmitterCompletionCallback {

    public TestUpgradeCallback(ActionHandler handler, ObservableEmitter<Object> emitter) {
        super(handler, emitter);
    }

    @Override
    public void onProgress(int current, int total) {
        // Whole percent, posted to the screen's thread.
        TestFirmwareUpgradeActivity766.postStatus((TestFirmwareUpgradeActivity766) handler.target, current * 100 / total);
    }
}
