/*
 * Wraps a single, unchangeable reference to a problem tutorial activity.
 */
package app.listeners;

import com.qx.shootingplus.ui.ProblemTutorialActivity;

public final class ProblemTutorialActivityHolder {

   public final ProblemTutorialActivity activity;

   public ProblemTutorialActivityHolder(ProblemTutorialActivity activity) {
      this.activity = activity;
   }
}
