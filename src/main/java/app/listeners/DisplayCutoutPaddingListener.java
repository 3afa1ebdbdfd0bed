/*
 * Pads a view so its content stays clear of the right system bar and right cutout and of the
 * bottom system bar, then returns the insets unchanged.
 */
package app.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DisplayCutoutPaddingListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets typeMask = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets typeMask2 = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        // Left and top become 0, replacing any padding set before; e.g. bar right 0 and cutout
        // right 80 give right padding 80.
        v.setPadding(0, 0, typeMask.right + typeMask2.right, typeMask.bottom);
        return insets;
    }
}
