/*
 * Turns off decor fitting so the window's content can extend behind the system bars.
 */
package app.listeners;

import android.view.Window;

public abstract class WindowUtils {

   public static void disableFitSystemWindows(Window window) {
      window.setDecorFitsSystemWindows(false);
   }
}
