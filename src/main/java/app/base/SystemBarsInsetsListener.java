/*
 * Adds right padding equal to the right system-bar inset plus the right cutout inset, with no
 * padding on other sides. The insets are returned unconsumed.
 */
package app.base;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SystemBarsInsetsListener implements OnApplyWindowInsetsListener {
   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View v,WindowInsetsCompat insets){
       Insets sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
       Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
       v.setPadding(0, 0, sysInsets.right + cutout.right, 0);
       return insets;
   }
}
