/*
 * Turns the erase and finish steps of an upgrade into RxJava emitter events, and leaves onProgress
 * to subclasses. Erase start and erase failure each send a text line downstream; failure then ends
 * the stream with an error, and success completes it.
 */
package app.completion;

import io.reactivex.ObservableEmitter;

import app.callback2.ActionHandler;

/**
 * The upgrade steps that the 766 screens share: erase steps go to the emitter and a finished
 * upgrade completes it; each screen shows the progress its own way.
 */
public abstract class EmitterCompletionCallback implements CompletionCallback {
    public final ActionHandler handler;
    public final ObservableEmitter<Object> emitter;

    protected EmitterCompletionCallback(ActionHandler handler, ObservableEmitter<Object> emitter) {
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
        // The text is sent before onError, because a terminated emitter drops any later events.
        emitter.onError(new Throwable("erase fail!"));
    }

    @Override
    public void onUpgradeSuccess() {
        emitter.onComplete();
    }
}
