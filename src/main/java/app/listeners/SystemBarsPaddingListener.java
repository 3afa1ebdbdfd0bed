package app.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads only the right and bottom edges; the right edge takes both system-bar and cutout insets, so
 * a side cutout in landscape is cleared too.
 */
public final class SystemBarsPaddingListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets typeMask = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets typeMask2 = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        v.setPadding(0, 0, typeMask.right + typeMask2.right, typeMask.bottom);
        // Insets are returned unconsumed so child views still receive them.
        return insets;
    }
}
