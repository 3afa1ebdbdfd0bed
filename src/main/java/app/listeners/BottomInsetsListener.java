/*
 * Pads a view so its content clears the system bars and display cutout. Right padding takes both
 * insets, and bottom padding takes only the system-bar inset.
 */
package app.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class BottomInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        // Left and top are set to zero, replacing any earlier padding; e.g. right bar 0, cutout 80
        // and bottom bar 48 give padding (0, 0, 80, 48).
        v.setPadding(0, 0, systemBars.right + displayCutout.right , systemBars.bottom);
        return insets;
    }
}
