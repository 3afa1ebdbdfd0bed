/*
 * Holds a lazily created shared instance that acts as an RxJava error consumer and logs the
 * failure's message.
 */
package app.dispatch3;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error side of the game-list request of the preset upload dialog: it logs why the list could not
 * be fetched, and the dialog keeps the lists it has. The settings screens create the shared
 * instance through init() when they open.
 */
public final class GameListErrorCallback implements Consumer<Throwable> {
    public static volatile GameListErrorCallback instance;

    /**
     * Double-checked creation under the class lock; later calls keep the first instance.
     */
    public static void init() {
        if (instance == null) {
            synchronized (GameListErrorCallback.class) {
                if (instance == null) {
                    instance = new GameListErrorCallback();
                }
            }
        }
    }

    @Override
    public void accept(Throwable throwable) {
        // A throwable without a message is logged with the text null.
        Log.e("GameListErrorCallback", "accept: throwable-" + throwable.getMessage());
    }
}
