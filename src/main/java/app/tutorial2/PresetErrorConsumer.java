/*
 * Error handler for a CountPresenter's preset-list stream; it casts the error to Throwable and
 * leaves every view and field untouched.
 */
package app.tutorial2;

import io.reactivex.functions.Consumer;

public final class PresetErrorConsumer implements Consumer {

    public final CountPresenter presenter;

    public PresetErrorConsumer(CountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
