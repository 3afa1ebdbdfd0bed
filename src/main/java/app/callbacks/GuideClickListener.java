/*
 * Drives the step-by-step guide overlay on DeviceFragment: mode 0 handles the forward button and
 * any other mode the back button. Each click first checks that the overlay's ExpandablePanel is
 * showing and allows that direction; otherwise it just dismisses the panel. It then resets the tab
 * backgrounds, paints home_guide_bg onto the view that matches the current step's position, and
 * either ends the guide at the final position or moves the HighLightView one step and rebinds the
 * guide buttons. Ending the guide selects the first tab, dismisses the overlay, turns
 * MainActivity's overlay flag on and reruns the activity's processLogic.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplus.ui.view.hightlight.HighLightView;
import com.qx.shootingplusv5application.R;

import app.guide.ExpandablePanel;
import app.guide.GuideStep;

import java.util.List;

public final class GuideClickListener implements View.OnClickListener {
   public final int mode;
   public final DeviceFragment fragment;

   public GuideClickListener(DeviceFragment fragment, int mode) {
       this.mode = mode;
       this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
       switch (this.mode) {
           case 0:
               DeviceFragment fragment = this.fragment;
               ExpandablePanel panel = fragment.getGuideOverlay();
               // The forward path needs both a showing panel and nextMode; if either is false, the
               // click acts as a close button.
               if (!panel.showing || !panel.nextMode) {
                   fragment.getGuideOverlay().dismiss();
                   return;
               }

               // This runs before the step-specific background is set, so this step's highlight is
               // painted after whatever applyTabBackgrounds puts on the tabs.
               fragment.applyTabBackgrounds();
               // Forward mapping by step position: 0 is firstGuideTarget, 1 is permissionLayout, 2
               // is adapterInfoTip, 3 to 5 are the three tabs and 6 is lastGuideTarget; any other
               // position paints nothing.
               if (fragment.getGuideOverlay().currentStep.getPosition() == 0) {
                   fragment.binding.firstGuideTarget.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment.getGuideOverlay().currentStep.getPosition() == 1) {
                   fragment.binding.permissionLayout.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment.getGuideOverlay().currentStep.getPosition() == 2) {
                   fragment.binding.adapterInfoTip.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment.getGuideOverlay().currentStep.getPosition() == 3) {
                   // For tab steps, the tab is selected and its view is taken as child n of the
                   // TabLayout's first child, which holds the tab views; position 3 uses tab 0, 4
                   // uses tab 1 and 5 uses tab 2.
                   fragment.binding.tabLayout.getTabAt(0).select();
                   ViewGroup childAt = (ViewGroup) fragment.binding.tabLayout.getChildAt(0);
                   View view1 = childAt.getChildAt(0);
                   view1.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment.getGuideOverlay().currentStep.getPosition() == 4) {
                   fragment.binding.tabLayout.getTabAt(1).select();
                   ViewGroup childAt2 = (ViewGroup) fragment.binding.tabLayout.getChildAt(0);
                   View view2 = childAt2.getChildAt(1);
                   view2.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment.getGuideOverlay().currentStep.getPosition() == 5) {
                   fragment.binding.tabLayout.getTabAt(2).select();
                   ViewGroup childAt3 = (ViewGroup) fragment.binding.tabLayout.getChildAt(0);
                   View view3 = childAt3.getChildAt(2);
                   view3.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment.getGuideOverlay().currentStep.getPosition() == 6) {
                   fragment.binding.lastGuideTarget.setBackgroundResource(R.drawable.home_guide_bg);
               }

               // Position 7 ends the forward guide. The painting chain above has no branch for 7,
               // so only cleanup happens here.
               if (fragment.getGuideOverlay().currentStep.getPosition() == 7) {
                   fragment.binding.tabLayout.getTabAt(0).select();
                   fragment.getGuideOverlay().dismiss();
                   MainActivity.instance.setOverlay(true);
                   ((MainActivity) fragment.getActivity()).processLogic();
                   fragment.refreshAfterInstall();
                   // lastGuideTarget received the guide background at step 6, so it is set back to
                   // white when the guide ends.
                   fragment.binding.lastGuideTarget.setBackgroundColor(fragment.getContext().getColor(R.color.white));
                   return;
               }

               ExpandablePanel panel2 = fragment.getGuideOverlay();
               // showNext needs the highlight view that the panel's show() creates; without it,
               // the click throws this NullPointerException.
               if (panel2.getHighLightView() == null) {
                   throw new NullPointerException("The HightLightView is null,you must invoke show() before this!");
               }
               panel2.getHighLightView().showNext();
               fragment.bindGuideButtons();
               return;
           default:
               DeviceFragment fragment2 = this.fragment;
               ExpandablePanel panel3 = fragment2.getGuideOverlay();
               // The back path mirrors the forward check but needs previousMode instead; a panel
               // without it is dismissed on back.
               if (!panel3.showing || !panel3.previousMode) {
                   fragment2.getGuideOverlay().dismiss();
                   return;
               }

               fragment2.applyTabBackgrounds();
               // Going back, step positions are one higher than forward for the same target,
               // because step 1 maps to rootLayout.
               if (fragment2.getGuideOverlay().currentStep.getPosition() == 1) {
                   // Back mapping, for example: position 6 selects tab 1 and paints that tab's
                   // view, and position 1 paints rootLayout, which has no forward counterpart.
                   fragment2.binding.rootLayout.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment2.getGuideOverlay().currentStep.getPosition() == 2) {
                   fragment2.binding.firstGuideTarget.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment2.getGuideOverlay().currentStep.getPosition() == 3) {
                   fragment2.binding.permissionLayout.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment2.getGuideOverlay().currentStep.getPosition() == 4) {
                   fragment2.binding.adapterInfoTip.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment2.getGuideOverlay().currentStep.getPosition() == 5) {
                   fragment2.binding.tabLayout.getTabAt(0).select();
                   ViewGroup childAt4 = (ViewGroup) fragment2.binding.tabLayout.getChildAt(0);
                   View view4 = childAt4.getChildAt(0);
                   view4.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment2.getGuideOverlay().currentStep.getPosition() == 6) {
                   fragment2.binding.tabLayout.getTabAt(1).select();
                   ViewGroup childAt5 = (ViewGroup) fragment2.binding.tabLayout.getChildAt(0);
                   View view5 = childAt5.getChildAt(1);
                   view5.setBackgroundResource(R.drawable.home_guide_bg);
               } else if (fragment2.getGuideOverlay().currentStep.getPosition() == 7) {
                   fragment2.binding.tabLayout.getTabAt(2).select();
                   ViewGroup childAt6 = (ViewGroup) fragment2.binding.tabLayout.getChildAt(0);
                   View view6 = childAt6.getChildAt(2);
                   view6.setBackgroundResource(R.drawable.home_guide_bg);
               }

               // Position 8 ends the back path with the same cleanup as forward position 7, except
               // that lastGuideTarget is reset to white before processLogic runs.
               if (fragment2.getGuideOverlay().currentStep.getPosition() == 8) {
                   fragment2.binding.tabLayout.getTabAt(0).select();
                   fragment2.getGuideOverlay().dismiss();
                   fragment2.binding.lastGuideTarget.setBackgroundColor(fragment2.getContext().getColor(R.color.white));
                   MainActivity.instance.setOverlay(true);
                   ((MainActivity) fragment2.getActivity()).processLogic();
                   fragment2.refreshAfterInstall();
                   return;
               }

               ExpandablePanel panel4 = fragment2.getGuideOverlay();
               if (panel4.getHighLightView() == null) {
                   throw new NullPointerException("The HightLightView is null,you must invoke show() before this!");
               }
               HighLightView highLight = panel4.getHighLightView();
               boolean isNext = highLight.nextMode;
               List steps = highLight.steps;
               // steps back one highlight; at the last step the guide is dismissed instead
               previousStep:
               {
                   // In nextMode the view shows one step at a time, indexed by currentIndex;
                   // otherwise every step is added at once.
                   if (isNext) {
                       int index = highLight.currentIndex;
                       ExpandablePanel layer = highLight.controller;
                       // An index below -1 or past the end resets to 0. For example, with 9 steps,
                       // index 12 resets to 0, while index 3 becomes 2 and step 2 is shown.
                       if (index < -1 || index > steps.size() - 1) {
                           highLight.currentIndex = 0;
                       } else if (highLight.currentIndex == steps.size() - 1) {
                           layer.dismiss();
                           break previousStep;
                       } else {
                           highLight.currentIndex--;
                       }
                       highLight.currentStep = (GuideStep) steps.get(highLight.currentIndex);
                       // Old highlight views are removed before the new step is added, so only one
                       // step's highlight is on screen.
                       highLight.removeAllViews();
                       highLight.addHighLight(highLight.currentStep);
                       if (layer != null) {
                           // The controlling panel must be in nextMode or this throws
                           // IllegalArgumentException; when the panel has a highlight view,
                           // getCurentViewPosInfo is called on it after the step change.
                           if (!layer.nextMode)
                               throw new IllegalArgumentException("only for isNext mode,please invoke enableNext() first");
                           if (layer.getHighLightView() != null) {
                               layer.getHighLightView().getCurentViewPosInfo();
                           }
                       }

                   } else {
                       // Without nextMode, all steps are added in one pass and currentIndex is
                       // left unchanged.
                       for (Object step : steps) {
                           highLight.addHighLight((GuideStep) step);
                       }
                   }
               }
               // This runs whether the back step moved, reset, dismissed the guide or added all
               // steps.
               fragment2.bindGuideButtons();
       }
   }
}
