/*
 * Reports CH57x upgrade progress to OtaFirmwareUpgradeActivity766 as a whole percent, finding the
 * screen through the handler's target. Completion handling comes from EmitterCompletionCallback.
 */
package app.upgrade;

import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;

import io.reactivex.ObservableEmitter;

import app.callback2.ActionHandler;
import app.callbacks2.MultiTaskRunnable;
import app.completion.EmitterCompletionCallback;

/**
 * Steps of the CH57x image upgrade that OtaFirmwareUpgradeActivity766 starts (ActionHandler kind
 * 4): progress goes to the screen's progress button.
 */
public final class OtaUpgradeCallback extends EmitterCompletionCallback {

    public OtaUpgradeCallback(ActionHandler handler, ObservableEmitter<Object> emitter) {
        super(handler, emitter);
    }

    @Override
    public void onProgress(int current, int total) {
        // Whole percent, posted to the screen's thread.
        OtaFirmwareUpgradeActivity766 activity = (OtaFirmwareUpgradeActivity766) handler.target;
        // Integer division: 512 of 2048 gives 25. Total must not be 0, and current times 100 must
        // fit in an int.
        activity.handler.post(new MultiTaskRunnable(current * 100 / total, 7, activity));
    }
}
