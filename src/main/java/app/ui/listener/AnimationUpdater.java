package app.ui.listener;

import app.dispatch4.ActionDispatcher;

import android.animation.ValueAnimator;

import app.callbacks.CallbackDispatcher;

import com.qx.shootingplus.ui.view.LoadingView;
import com.qx.shootingplus.ui.view.NewLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import moe.codeest.enviews.ENDownloadView;

/**
 * Animator listener shared by loading views; mode picks the cast, and modes 0 and 1 reach the view
 * through a holder's target.
 */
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
            CallbackDispatcher holder = (CallbackDispatcher) target;
            ((LoadingView) holder.target).animatedValue = (Float) animator.getAnimatedValue();
            ((LoadingView) holder.target).invalidate();
            return;
         case 1:
            ActionDispatcher holder2 = (ActionDispatcher) target;
            ((NewLoadingView) holder2.target).phase = (Float) animator.getAnimatedValue();
            ((NewLoadingView) holder2.target).invalidate();
            return;
         case 2:
            // The fraction is used here, not the animated value, so this view always gets a value
            // from 0 to 1.
            float progress = animator.getAnimatedFraction();
            ENDownloadView view = (ENDownloadView) target;
            view.l = progress;
            view.invalidate();
            return;
         default:


            ((SmartRefreshLayout) target).z0.q((Integer) animator.getAnimatedValue(), false);
      }
   }
}
