/*
 * Opens the tutorial details screen for the help item held by the given RestartMainTask, starting
 * it from that task's context.
 */
package app.listeners;

import android.content.Intent;

import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;

public final class OpenTutorialTask implements Runnable {

   public final RestartMainTask source;

   public OpenTutorialTask(RestartMainTask source) {
      this.source = source;
   }

   @Override
   public final void run() {
      // With no help item there is nothing to show, so no screen is opened.
      if (source.helpInfo == null) {
         return;
      }
      Intent jumpWelcome = new Intent(source.context, ProblemTutorialDetailsActivity.class);
      jumpWelcome.putExtra("helpInfo", source.helpInfo);
      source.context.startActivity(jumpWelcome);
   }
}
