/*
 * Error handler built with a TutorialRequest; it reads the Throwable's message and text but
 * changes no state.
 */
package app.tutorial2;

import app.dispatch3.DeviceUtils;
import io.reactivex.functions.Consumer;

public final class TutorialErrorConsumer2 implements Consumer {
    public final TutorialRequest request;
    public TutorialErrorConsumer2(TutorialRequest r) {
        this.request = r;
    }

    @Override
    public final void accept(Object error) {
        Throwable err = (Throwable) error;
        err.getMessage();
        err.toString();
        int temp = DeviceUtils.SCAN_MODE_ONLY_SCAN;
    }
}
