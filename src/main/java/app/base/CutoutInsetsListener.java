/*
 * Pads the view's right side by the system-bar inset plus the cutout inset on that side, and
 * zeroes the other paddings. The insets are returned unchanged, so children still receive them.
 */
package app.base;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class CutoutInsetsListener implements OnApplyWindowInsetsListener {
   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View v,WindowInsetsCompat insets){
       Insets sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
       Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
       v.setPadding(0, 0, sysInsets.right + cutout.right, 0);
       return insets;
   }
}
