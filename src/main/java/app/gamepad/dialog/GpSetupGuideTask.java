/*
 * A Runnable that acts on a setup dialog in one of two ways, chosen by mode. Mode 0 attaches the
 * guide overlay to the dialog's root layout. While the overlay's step is 5 or less, it shows that
 * step's panel and makes the overlay the click handler for the got-it and back buttons. Any other
 * mode runs the dialog's dismiss cleanup instead.
 */
package app.gamepad.dialog;

import android.view.View;

import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplusv5application.R;


public final class GpSetupGuideTask implements Runnable {
   public final int mode;
   public final GpSetupDialog dialog;

   public GpSetupGuideTask(int mode, GpSetupDialog dialog) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      GpSetupDialog dialog = this.dialog;
      switch (this.mode) {
         case 0:
            MessageHandler handler = GpSetupDialog.uiHandler;
            View root = dialog.findViewById(R.id.root_parent);
            // The overlay comes from the dialog's context, and its view is pointed at this run's
            // root before any lookups, because every findViewById below goes through that view.
            GuideOverlay guideOverlay = GuideOverlay.getInstance(dialog.context);
            guideOverlay.view = root;
            int step = guideOverlay.step;
            // the image/text guide is only shown for the first steps
            if (step <= 5) {
               guideOverlay.contentView = root.findViewById(R.id.cl_image_text_guide_parent);
               guideOverlay.contentView.setVisibility(0);
               // Only the current step's panel shows: step outlives the dialog, and the layout
               // may be new (step 1's panel showing) or one that an earlier step left.
               int[] panels = {R.id.guide_back_home_parent, R.id.guide_new_preset_parent,
                     R.id.guide_save_as_preset_parent, R.id.guide_finish_parent,
                     R.id.guide_open_guide_banner_parent};
               for (int i = 0; i < panels.length; i++) {
                  // Step 3, for example, makes index 2 visible and hides the other four panels. A
                  // step of 0 or less hides all five, because step - 1 never matches an index.
                  guideOverlay.view.findViewById(panels[i]).setVisibility(i == step - 1 ? View.VISIBLE : View.GONE);
               }
               guideOverlay.updateLayout();
               guideOverlay.contentView.setOnTouchListener(new ConsumeTouchListener(2));
               View got = guideOverlay.view.findViewById(R.id.btn_guide_got_it);
               got.setOnClickListener(guideOverlay);
               guideOverlay.button3 = guideOverlay.view.findViewById(R.id.btn_guide_back);
               // Back is hidden on step 1, where there is no earlier step to return to.
               guideOverlay.button3.setVisibility(step > 1 ? View.VISIBLE : View.GONE);
               guideOverlay.button3.setOnClickListener(guideOverlay);
            }
            break;
         default:
            MessageHandler dismissHandler = GpSetupDialog.uiHandler;
            dialog.onDismissCleanup();
      }
   }
}
