/*
 * Reapplies a fixed system UI visibility value to the view whenever a reported change clears a
 * watched bit. Modes 0 and 1 test literal 4, which equals SYSTEM_UI_FLAG_FULLSCREEN, the flag the
 * other modes test, so every mode reacts to the same change.
 */
package app.base;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    public final int mode;

    public SystemUiVisibilityListener(View view,int mode) {
  this.mode = mode;
  this.view=view;
}

   @Override
   public final void onSystemUiVisibilityChange(int visibility){
       switch(this.mode){
         case 0:
           if ((visibility & 4) == 0) {
        this.view.setSystemUiVisibility(5894);
         }
         return;
         case 1:
         if ((visibility & 4) == 0) {
         this.view.setSystemUiVisibility(5894);
         }
         return;
         case 2:
         if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
         this.view.setSystemUiVisibility(5894);
         }
         return;
         default:
          if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
              this.view.setSystemUiVisibility(5894);
          }
          return;
        }
    }
}
