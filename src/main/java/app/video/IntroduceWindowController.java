/*
 * Holds the context the game introduction window uses. The context is fixed at construction and
 * never changes.
 */
package app.video;

import android.content.Context;

/**
 * The game introduction window's controller that EventDispatcher2(Context) holds as its target
 * (type 12): it keeps the context the window is shown in.
 */
public final class IntroduceWindowController {

    public final Context context;

    public IntroduceWindowController(Context context) {
        this.context = context;
    }
}
