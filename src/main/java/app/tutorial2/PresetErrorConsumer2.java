/*
 * Error handler built with a CountPresenter; it reads the Throwable's message and text but changes
 * no state.
 */
package app.tutorial2;

import app.dispatch3.DeviceUtils;
import io.reactivex.functions.Consumer;

public final class PresetErrorConsumer2 implements Consumer {
    public final CountPresenter presetHolder;
    public PresetErrorConsumer2(CountPresenter p) {
        this.presetHolder = p;
    }

    @Override
    public final void accept(Object error) {
        Throwable err = (Throwable) error;
        err.getMessage();
        err.toString();
        int temp = DeviceUtils.SCAN_MODE_ONLY_SCAN;
    }
}
