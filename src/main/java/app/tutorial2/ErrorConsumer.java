/*
 * Error handler for a stream tied to a TutorialRequest; it casts the error to Throwable and
 * changes no state.
 */
package app.tutorial2;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public final TutorialRequest presenter;

    public ErrorConsumer(TutorialRequest presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
