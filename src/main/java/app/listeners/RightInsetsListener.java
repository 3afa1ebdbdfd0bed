/*
 * Pads a view on the right only, by the sum of the system-bar and display-cutout right insets.
 * Left, top and bottom padding are set to zero.
 */
package app.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class RightInsetsListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        // Unlike BottomInsetsListener, no bottom inset is applied; e.g. bar 0 and cutout 80 give
        // right padding 80 and everything else 0.
        v.setPadding(0, 0, systemBars.right + displayCutout.right, 0);
        return insets;
    }
}
