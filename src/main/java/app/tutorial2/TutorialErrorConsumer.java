/*
 * Error handler for a stream tied to a TutorialRequest; it casts the error to Throwable and makes
 * no change to views or fields.
 */
package app.tutorial2;

import io.reactivex.functions.Consumer;

public final class TutorialErrorConsumer implements Consumer {

    public final TutorialRequest presenter;

    public TutorialErrorConsumer(TutorialRequest presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
