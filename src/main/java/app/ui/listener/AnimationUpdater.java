/*
 * Drives a NewLoadingView's animation: on each animator frame it copies the animated Float into
 * the view's phase field and calls invalidate so the view redraws with the new phase. The mode
 * picks how the view is reached: through a CallbackDispatcher's target for mode 0, and through an
 * ActionDispatcher's target for any other value.
 */
package app.ui.listener;

import app.dispatch4.ActionDispatcher;

import android.animation.ValueAnimator;

import app.callbacks.CallbackDispatcher;

import com.qx.shootingplus.ui.view.NewLoadingView;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

   public final int mode;

   public final Object target;

   public AnimationUpdater(int mod, Object obj) {
      mode = mod; target = obj;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (mode) {
         case 0:
            // getAnimatedValue is cast to Float, so the animator must produce float values, for
            // example one built with ValueAnimator.ofFloat.
            CallbackDispatcher holder = (CallbackDispatcher) target;
            ((NewLoadingView) holder.target).phase = (Float) animator.getAnimatedValue();
            ((NewLoadingView) holder.target).invalidate();
            return;
         // Mode 1. Modes 2 and up were the download view's and the refresh layout's own
         // spinner listeners, which ENViews and SmartRefreshLayout run themselves.
         default:
            ActionDispatcher holder2 = (ActionDispatcher) target;
            ((NewLoadingView) holder2.target).phase = (Float) animator.getAnimatedValue();
            ((NewLoadingView) holder2.target).invalidate();
            return;
      }
   }
}
