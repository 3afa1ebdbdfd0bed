/*
 * Makes every scroll it starts run for the `duration` field, whatever duration the caller passes.
 * The field starts at 0 until a caller assigns it, and a 0 duration gives an immediate jump.
 */
package app.banner;

import android.content.Context;
import android.widget.Scroller;

public final class BannerScroller extends Scroller {
    public int duration;

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    // The requested duration is ignored; the configured one is always used.
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int requestedDuration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public BannerScroller(Context context) {
        super(context);
    }
}
