package app.tutorial2;

import app.base.Consumer;

public final class ErrorConsumer implements Consumer {

    public final TutorialRequest presenter;

    public ErrorConsumer(TutorialRequest presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error) {
        // Errors are cast and dropped; nothing reaches the user.
        Throwable throwable = (Throwable) error;
    }
}
