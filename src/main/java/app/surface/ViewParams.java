/*
 * Callbacks for a Surface's lifecycle: availability, size changes, updates, and destruction with a
 * boolean result.
 */
package app.surface;

import android.view.Surface;

public interface ViewParams {
   void onSurfaceAvailable(Surface surface);

   boolean onSurfaceDestroyed(Surface surface);

   void onSurfaceSizeChanged(Surface surface, int i, int i2);

   void onSurfaceUpdated(Surface surface);
}
