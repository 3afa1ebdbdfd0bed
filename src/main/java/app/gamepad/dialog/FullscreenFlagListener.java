/*
 * Listens for system UI visibility changes and writes a fixed flag set back onto the stored root
 * view.
 */
package app.gamepad.dialog;

import android.view.View;

import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;

public final class FullscreenFlagListener implements View.OnSystemUiVisibilityChangeListener {
   public final View rootView;

   public FullscreenFlagListener(View rootView) {
      this.rootView = rootView;
   }

   @Override
   public final void onSystemUiVisibilityChange(int visibility) {
      MessageHandler handler = GpSetupDialog.uiHandler;
      // restore immersive fullscreen once the status bar shows again
      if ((visibility & 4) == 0) {
         // This runs on every change whose flags lack bit 4, so the flags are set again each time
         // rather than once.
         this.rootView.setSystemUiVisibility('\u1706');
      }

   }
}
