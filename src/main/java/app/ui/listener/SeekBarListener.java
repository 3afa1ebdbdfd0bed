/*
 * Routes SeekBar callbacks to one owner, chosen by mode: a CustomSeekBarAddSub, the GpSetupDialog
 * macro bar, a KeySettingPopup, a KeyEditPopup, or an IntroduceDialog video bar in one of two
 * layouts. Mode 0 forwards progress, start and stop to its owner's listeners. The other modes do
 * their real work in onStopTrackingTouch, checking the released value against limits. They then
 * rewrite the bar, the count text and the layout visibility to match. Programmatic setProgress
 * calls made on release run back through onProgressChanged, which changes nothing for modes 1 to
 * 3.
 */
package app.ui.listener;

import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceLayoutNewBinding;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceVerticalLayoutBinding;
import com.umeng.analytics.pro.AppHelpers;

import app.dispatch3.DeviceUtils;

import app.gamepad.dialog.KeyEditPopup;
import app.gamepad.dialog.KeySettingPopup;
import app.gamepad.dialog.MessageHandler;
import app.video.IntroduceDialog;
import keymap.KeyLayoutUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public final class SeekBarListener
implements SeekBar.OnSeekBarChangeListener {

   private final void onSeekProgress(SeekBar seek, int prog, boolean user) {}
   private final void onSeekFinished(SeekBar seek, int prog, boolean user) {}
   private final void onSeekStarted(SeekBar seek) {}
   private final void onSeekStopped(SeekBar seek) {}
   private final void onSeekTouched(SeekBar seek) {}
   private final void onSeekReleased(SeekBar seek) {}

   /**
    * 0 is CustomSeekBarAddSub, 1 is GpSetupDialog, 2 is KeySettingPopup, 3 is KeyEditPopup, 4 is
    * IntroduceDialog with the horizontal binding, and any other value is IntroduceDialog with the
    * vertical binding.
    */
   public final int mode;
   /**
    * Cast to the mode's type in each callback; an object of another type throws
    * ClassCastException.
    */
   public final Object target;

   public SeekBarListener(int mode, Object obj) {
      this.mode = mode; this.target = obj;
   }

   @Override
   public final void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
      int flag;
      switch (mode) {
         case 0:
            CustomSeekBarAddSub sbView = (CustomSeekBarAddSub) target;
            // The bar counts from 0, so minValue shifts it into the widget's range. Example:
            // minValue 1 and bar position 4 store and report 5.
            sbView.progress = progress + sbView.minValue;
            flag = DeviceUtils.MODE_ZERO;
            // Runs for programmatic changes too, since fromUser is not checked; a null listener is
            // skipped.
            if ((sbView.changeListener != null)) {
               sbView.changeListener.onSeekValue(sbView.progress);
            }
            break;
         case 1:
            MessageHandler messageHandler = GpSetupDialog.uiHandler;
            GpSetupDialog gpSetupDialog = (GpSetupDialog) target;
            gpSetupDialog.isMacroCountZero();
            break;
         // Modes 2 and 3 do nothing while the thumb moves, and modes 4 and up have no case here,
         // so all of them act only on release.
         case 2:
            flag = DeviceUtils.MODE_ZERO;
            break;
         case 3:
            flag = DeviceUtils.MODE_ZERO;
            break;
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seek) {
      switch (mode) {
         case 0:
            CustomSeekBarAddSub sbView = (CustomSeekBarAddSub) target;
            if ((sbView.changeListener != null)) {
               sbView.changeListener.onSeekStart(seek);
            }
            break;
         case 1:
            GpSetupDialog gpSetupDialog = (GpSetupDialog) target;
            PopupWindow popupWindow = gpSetupDialog.multiUsagePopup;
            // A drag on the macro bar dismisses the multi-usage popup if it exists and is showing.
            if ((popupWindow != null) && (popupWindow.isShowing())) {
               gpSetupDialog.multiUsagePopup.dismiss();
            }
            break;
      }
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seek) {
      int flag;
      switch (mode) {
         case 0:
            CustomSeekBarAddSub sbView = (CustomSeekBarAddSub) target;
            // The save callback runs before onSeekStop, and each one is skipped when null.
            if ((sbView.saveDataListener != null)) {
               sbView.saveDataListener.commitChange();
            }
            if ((sbView.changeListener != null)) {
               sbView.changeListener.onSeekStop(seek);
            }
            break;
         case 1:
            MessageHandler messageHandler = GpSetupDialog.uiHandler;
            GpSetupDialog gpSetupDialog = (GpSetupDialog) target;
            // With a macro count of zero the bar snaps back to 0 and nothing else changes.
            if (gpSetupDialog.isMacroCountZero()) {
               gpSetupDialog.macroSeekBar.setProgress(0);
            } else {
               int seekProgress = gpSetupDialog.macroSeekBar.getProgress();
               // Releases at 0, 1 or 2 show tip22 and force the bar to 2.
               if (seekProgress <= 2) {
                  gpSetupDialog.showTip(R.string.gp_setup_dialog_tip22);
                  gpSetupDialog.macroSeekBar.setProgress(2);
                  int count = gpSetupDialog.macroCount;
                  // Count is reduced to 2 only when the release was at or below the count and the
                  // count exceeds 2. A count of 1 or 2, or a release above the count, leaves it
                  // unchanged.
                  if (seekProgress <= count) {
                     if (count > 2) {
                        // The amount removed is measured against the forced minimum of 2; with 5
                        // points and a release at 1, the argument is 5 - 2 = 3.
                        GpSetupDialog.addMacroPoints(count - 2, gpSetupDialog);
                        count = gpSetupDialog.macroCount;
                        flag = DeviceUtils.MODE_ZERO;
                     } else {
                        flag = DeviceUtils.MODE_ZERO;
                     }
                  } else {
                     flag = DeviceUtils.MODE_ZERO;
                  }
               } else if ((seekProgress > 2) && (seekProgress <= gpSetupDialog.maxMacroPoint)) {
                  if (!gpSetupDialog.isMacroCountZero()) {
                     int count = gpSetupDialog.macroCount;
                     if (seekProgress > count) {
                        // Example: count 4 and a release at 7 pass 3 to addMacroKeys.
                        gpSetupDialog.addMacroKeys(seekProgress - count);
                        count = gpSetupDialog.macroCount;
                        flag = DeviceUtils.MODE_ZERO;
                     } else if (seekProgress < count) {
                        // Example: count 6 and a release at 4 pass 2 to addMacroPoints.
                        GpSetupDialog.addMacroPoints(count - seekProgress, gpSetupDialog);
                        count = gpSetupDialog.macroCount;
                        flag = DeviceUtils.MODE_ZERO;
                     } else {
                        flag = DeviceUtils.MODE_ZERO;
                     }
                  }
               } else {
                  // Releases above maxMacroPoint only show tip21; the bar and the count stay as
                  // they are.
                  gpSetupDialog.showTip(R.string.gp_setup_dialog_tip21);
                  int count = gpSetupDialog.macroCount;
                  if (seekProgress > count) {
                     flag = DeviceUtils.MODE_ZERO;
                  } else if (seekProgress < count) {
                     flag = DeviceUtils.MODE_ZERO;
                  } else {
                     flag = DeviceUtils.MODE_ZERO;
                  }
               }
            }
            break;
         case 2:
            flag = DeviceUtils.MODE_ZERO;
            int prog = seek.getProgress();
            KeySettingPopup keySettingPopup = (KeySettingPopup) target;
            int clamped = prog;
            // Over the limit when isMacroLimitReached is already true, or when other keys' count
            // plus the release reaches getMaxMacro. Example: max 10, 7 other keys and a release at
            // 3 give 10 >= 10, so this branch runs.
            if (!KeyLayoutUtils.isMacroLimitReached(keySettingPopup.allKeyViews)
            ? KeyLayoutUtils.countOtherKeys(keySettingPopup.allKeyViews, keySettingPopup.keyView) + prog >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxMacro()
            : KeyLayoutUtils.isMacroLimitReached(keySettingPopup.allKeyViews)) {
               // The previous count is parsed from the label; text that is not an integer throws
               // NumberFormatException.
               int oldMacroCnt = Integer.parseInt(keySettingPopup.usageMacroNumText.getText().toString());
               clamped = prog;
               // clamped becomes the smaller of the release and the old count.
               if (oldMacroCnt < prog) {
                  clamped = oldMacroCnt;
               }
               // A release at or above the old count puts the bar back at old - 1, the index for
               // that count, since count = index + 1. Example: old 3 and a release at 5 set the
               // bar to 2.
               if (clamped == oldMacroCnt) {
                  keySettingPopup.usageMacroSeekBar.setProgress(clamped - 1);
               } else if (clamped == 1) {
                  TextView textView2 = keySettingPopup.usageMacroNumText;
                  int newNum = clamped + 1;
                  textView2.setText("" + newNum);
                  keySettingPopup.showMacroIntro(newNum);
                  keySettingPopup.macroTypeCheckLayout.setVisibility(8);
                  keySettingPopup.motorTypeLayout.setVisibility(8);
                  keySettingPopup.macroNum = newNum;
                  keySettingPopup.usageMacroSeekBar.setProgress(clamped);
               } else if (clamped != 2) {
                  keySettingPopup.usageMacroNumText.setText("1");
                  keySettingPopup.usageMacroSeekBar.setProgress(0);
                  keySettingPopup.showMacroIntro(1);
                  keySettingPopup.macroTypeCheckLayout.setVisibility(0);
                  if (keySettingPopup.supportsMotor) {
                     keySettingPopup.motorTypeLayout.setVisibility(0);
                  } else {
                     keySettingPopup.motorTypeLayout.setVisibility(8);
                  }
                  keySettingPopup.macroNum = 1;
               }
               // The tip25 hint appears for every over-limit release, whichever branch ran above.
               KeySettingPopup.showHintDialog(keySettingPopup, keySettingPopup.context.getResources().getString(R.string.gp_setup_dialog_tip25));
            } else {
               // Within the limit, the bar index is kept in unusedIndex and macroNum is index + 1.
               // Example: a release at 3 gives macroNum 4, which goes with usageMacroNumText to
               // AppHelpers.showAppended.
               keySettingPopup.unusedIndex = seek.getProgress();
               prog = seek.getProgress();
               int macroNum = keySettingPopup.macroNum;
               int macroIndex = keySettingPopup.unusedIndex;
               keySettingPopup.usageMacroSeekBar.setProgress(macroIndex);
               keySettingPopup.macroNum = macroIndex + 1;
               int bindingCount = keySettingPopup.macroNum;
               TextView numTextView = keySettingPopup.usageMacroNumText; AppHelpers.showAppended(new StringBuilder(""), bindingCount, numTextView);
               clamped = keySettingPopup.unusedIndex;
               // Index 0 shows the type layout and, with supportsMotor, the motor layout; any
               // higher index hides both.
               if (clamped == 0) {
                  if (keySettingPopup.supportsMotor) {
                     keySettingPopup.motorTypeLayout.setVisibility(0);
                  } else {
                     keySettingPopup.motorTypeLayout.setVisibility(8);
                  }
                  keySettingPopup.macroTypeCheckLayout.setVisibility(0);
               } else {
                  keySettingPopup.motorTypeLayout.setVisibility(8);
                  keySettingPopup.macroTypeCheckLayout.setVisibility(8);
               }
               // The intro is refreshed last, so it uses the final macroNum.
               keySettingPopup.showMacroIntro(keySettingPopup.macroNum);
            }
            break;
         case 3:
            flag = DeviceUtils.MODE_ZERO;
            // Mode 3 repeats mode 2's rules on KeyEditPopup: forbidDragSeekBar is the bar,
            // iconCaptionText the count, and keyCount the stored count.
            int number = seek.getProgress();
            KeyEditPopup keyEditPopup = (KeyEditPopup) target;
            int original = number;
            // Same limit test as mode 2, using keyList and currentKey.
            if (!KeyLayoutUtils.isMacroLimitReached(keyEditPopup.keyList)
            ? KeyLayoutUtils.countOtherKeys(keyEditPopup.keyList, keyEditPopup.currentKey) + number >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxMacro()
            : KeyLayoutUtils.isMacroLimitReached(keyEditPopup.keyList)) {
               int oldKeyCount = Integer.parseInt(keyEditPopup.iconCaptionText.getText().toString());
               number = original;
               if (oldKeyCount < original) {
                  number = oldKeyCount;
               }
               // A release at or above the old count puts the bar back at old - 1, the index of
               // the shown count.
               if (number == oldKeyCount) {
                  keyEditPopup.forbidDragSeekBar.setProgress(number - 1);
               } else if (number == 1) {
                  TextView iconCaptionText = keyEditPopup.iconCaptionText;
                  int newCount = number + 1;
                  iconCaptionText.setText("" + newCount);
                  keyEditPopup.showMacroLayout(newCount);
                  keyEditPopup.contentRowLayout.setVisibility(8);
                  keyEditPopup.bindSensorHintLayout.setVisibility(8);
                  keyEditPopup.keyCount = newCount;
                  keyEditPopup.forbidDragSeekBar.setProgress(number);
               } else if (number != 2) {
                  keyEditPopup.iconCaptionText.setText("1");
                  keyEditPopup.forbidDragSeekBar.setProgress(0);
                  keyEditPopup.showMacroLayout(1);
                  keyEditPopup.contentRowLayout.setVisibility(0);
                  if (keyEditPopup.bindSensorHintFlag) {
                     keyEditPopup.bindSensorHintLayout.setVisibility(0);
                  } else {
                     keyEditPopup.bindSensorHintLayout.setVisibility(8);
                  }
                  keyEditPopup.keyCount = 1;
               }
               KeyEditPopup.showHintPopup(keyEditPopup, keyEditPopup.context.getResources().getString(R.string.gp_setup_dialog_tip25));
            } else {
               // frequencyMaxLevel holds the bar index here, and keyCount becomes index + 1.
               keyEditPopup.frequencyMaxLevel = seek.getProgress();
               number = seek.getProgress();
               int keyCount = keyEditPopup.keyCount;
               int frequencyLevel = keyEditPopup.frequencyMaxLevel;
               keyEditPopup.forbidDragSeekBar.setProgress(frequencyLevel);
               keyEditPopup.keyCount = frequencyLevel + 1;
               int keyCountAdd = keyEditPopup.keyCount;
               TextView iconCaptionText = keyEditPopup.iconCaptionText; AppHelpers.showAppended(new StringBuilder(""), keyCountAdd, iconCaptionText);
               number = keyEditPopup.frequencyMaxLevel;
               // Index 0 restores the content row and, when flagged, the sensor hint; higher
               // indexes hide both.
               if (number == 0) {
                  if (keyEditPopup.bindSensorHintFlag) {
                     keyEditPopup.bindSensorHintLayout.setVisibility(0);
                  } else {
                     keyEditPopup.bindSensorHintLayout.setVisibility(8);
                  }
                  keyEditPopup.contentRowLayout.setVisibility(0);
               } else {
                  keyEditPopup.bindSensorHintLayout.setVisibility(8);
                  keyEditPopup.contentRowLayout.setVisibility(8);
               }
               keyEditPopup.showMacroLayout(keyEditPopup.keyCount);
            }
            break;
         case 4:
            IntroduceDialog seekDialog = (IntroduceDialog) target;
            WindowGameIntroduceLayoutNewBinding layout1 = (WindowGameIntroduceLayoutNewBinding) seekDialog.binding;
            long totalDuration = layout1.videoPlayer.getDuration();
            int progVal = seek.getProgress();
            flag = DeviceUtils.MODE_ZERO;
            // Progress is read as a percentage of the duration. Example: duration 60000 and
            // progress 25 give position 15000.
            double dur1 = (double) progVal / 100.0;
            // Only player state 2 seeks directly; any other state updates the dialog's progress
            // and toggles playback through the helpers.
            if (((WindowGameIntroduceLayoutNewBinding) seekDialog.binding).videoPlayer.getCurrentState() == 2) {
               int dest = (int) (totalDuration * dur1);
               // Positions strictly between 0 and 100 seek and then toggle playback.
               if (progVal != 100 && progVal != 0) {
                  ((WindowGameIntroduceLayoutNewBinding) seekDialog.binding).videoPlayer.seekTo(dest);
                  IntroduceDialog.toggleVideoNew(seekDialog);
               } else {
                  // Seeking to either end restarts playback from the beginning
                  GSYVideoManager.releaseAllVideos();
                  ((WindowGameIntroduceLayoutNewBinding) seekDialog.binding).videoPlayer.release();
                  ((WindowGameIntroduceLayoutNewBinding) seekDialog.binding).videoPlayer.startPlayLogic();
               }
            } else {
               long position = (long) (totalDuration * dur1);
               IntroduceDialog.updateProgressNew(seekDialog, position);
               IntroduceDialog.toggleVideoNew(seekDialog);
            }
            break;
         default:
            // Same as mode 4, but reads the vertical binding and calls the vertical helpers.
            IntroduceDialog seekDialog2 = (IntroduceDialog) target;
            WindowGameIntroduceVerticalLayoutBinding layoutVertical = (WindowGameIntroduceVerticalLayoutBinding) seekDialog2.binding;
            long totalDuration2 = layoutVertical.videoPlayer.getDuration();
            int progVal2 = seek.getProgress();
            flag = DeviceUtils.MODE_ZERO;
            double dur2 = (double) progVal2 / 100.0;
            if (((WindowGameIntroduceVerticalLayoutBinding) seekDialog2.binding).videoPlayer.getCurrentState() == 2) {
               // Example: duration 40000 and progress 50 give position 20000.
               int dest2 = (int) (totalDuration2 * dur2);
               if (progVal2 != 100 && progVal2 != 0) {
                  ((WindowGameIntroduceVerticalLayoutBinding) seekDialog2.binding).videoPlayer.seekTo(dest2);
                  IntroduceDialog.toggleVideoVertical(seekDialog2);
               } else {
                  GSYVideoManager.releaseAllVideos();
                  ((WindowGameIntroduceVerticalLayoutBinding) seekDialog2.binding).videoPlayer.release();
                  ((WindowGameIntroduceVerticalLayoutBinding) seekDialog2.binding).videoPlayer.startPlayLogic();
               }
            } else {
               long position2 = (long) (totalDuration2 * dur2);
               IntroduceDialog.updateProgressVertical(seekDialog2, position2);
               IntroduceDialog.toggleVideoVertical(seekDialog2);
            }
      }
   }
}
