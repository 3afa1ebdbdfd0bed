/*
 * Handles the clicks for the controls of a KeyEditPopup, one listener instance per control, with
 * the fixed actionId choosing what the click does. Most actions only set a field and toggle a
 * group of check boxes or layouts in the popup. The step-count actions keep keyCount between 1 and
 * 3 and keep the caption, seek bar and sensitivityLevel in step with it. Action 9 reads the
 * selected key function, replaces the current key's entries in dialog.keyList with new views built
 * by KeyLayoutUtils, and then passes the list to dialog.editor.applyKeySelection. The only state
 * is the popup's fields, which later clicks read back. Action 9 uses values set by earlier clicks:
 * keyTypeCode, keyTypeByte, keyCount and the type check boxes.
 */
package app.gamepad.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import app.callbacks.CallbackDispatcher;
import app.callbacks.ListenerDispatcher;
import app.dispatch3.StringUtils;
import app.dispatch4.ActionDispatcher;
import app.dispatch6.DialogDismissListener;
import app.video.BluetoothState;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.gamepad.dialog.KeyAnimationView;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplusv5application.R;
import java.util.ArrayList;
import java.util.Iterator;
import keymap.KeyLayoutUtils;

/**
 * Holds no mutable state of its own, so the same popup can have many listeners with different
 * actionIds.
 */
public final class GpSetupClickListener implements View.OnClickListener {
   /**
    * The popup whose widgets and fields each branch reads and writes.
    */
   public final KeyEditPopup dialog;
   /**
    * Only 0 to 12 have their own cases. Any other value, negative ones included, falls to the
    * default branch, which checks the macro type box.
    */
   public final int actionId;

   public GpSetupClickListener(KeyEditPopup dialog, int actionId) {
      this.actionId = actionId;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View unused) {
      KeyEditPopup dialog = this.dialog;
      switch (this.actionId) {
         // Cases 0 to 2 act like a radio group: exactly one of the three boxes ends up checked,
         // and keyTypeCode becomes 14, 16 or 17. Case 9 later passes this value to
         // updateMacroKeyType.
         case 0:
            dialog.keyTypeCode = 14;
            dialog.keyTypeCheck14.setChecked(true);
            dialog.keyTypeCheck16.setChecked(false);
            dialog.keyTypeCheck17.setChecked(false);
            return;
         case 1:
            dialog.keyTypeCode = 16;
            dialog.keyTypeCheck14.setChecked(false);
            dialog.keyTypeCheck16.setChecked(true);
            dialog.keyTypeCheck17.setChecked(false);
            return;
         case 2:
            dialog.keyTypeCode = 17;
            dialog.keyTypeCheck14.setChecked(false);
            dialog.keyTypeCheck16.setChecked(false);
            dialog.keyTypeCheck17.setChecked(true);
            return;
         case 3: {
            // Decrement stops at 1, so keyCount never drops below one step.
            if (dialog.keyCount > 1) {
               dialog.keyCount--;
            }

            // Only a single-step count shows the content row. The sensor hint also needs
            // bindSensorFlag. For example, going from 2 down to 1 with bindSensorFlag false shows
            // the row and keeps the hint hidden.
            if (dialog.keyCount == 1) {
               if (dialog.bindSensorFlag) {
                  dialog.bindSensorHintLayout.setVisibility(View.VISIBLE);
               } else {
                  dialog.bindSensorHintLayout.setVisibility(View.GONE);
               }

               dialog.contentRowLayout.setVisibility(View.VISIBLE);
            } else {
               dialog.bindSensorHintLayout.setVisibility(View.GONE);
               dialog.contentRowLayout.setVisibility(View.GONE);
            }

            // The empty prefix turns the int into text, so a count of 2 shows "2".
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(dialog.keyCount);
            dialog.iconCaptionText.setText(sb.toString());
            // The seek bar is zero-based while keyCount starts at 1, e.g. a count of 3 sets
            // progress 2 and sensitivityLevel 2.
            dialog.forbidDragSeekBar.setProgress(dialog.keyCount - 1);
            dialog.sensitivityLevel = dialog.keyCount - 1;
            // The macro layout is redrawn from the count after the change.
            dialog.showMacroLayout(dialog.keyCount);
            dialog.forbidDragSeekBar.getProgress();
            return;
         }
         // An increment needs three things: the count is below 3, the key list is not at its macro
         // limit, and keyCount plus the other keys counted by countOtherKeys stays under the
         // device's getMaxMacro. For example, with a maximum of 4, keyCount 2 and 2 other keys, 2
         // + 2 >= 4, so the hint shows and the count stays 2.
         case 4: {
            if (dialog.keyCount < 3 && !KeyLayoutUtils.isMacroLimitReached(dialog.keyList)) {
               if (dialog.keyCount + KeyLayoutUtils.countOtherKeys(dialog.keyList, dialog.currentKey) >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxMacro()) {
                  KeyEditPopup.showHintPopup(dialog, dialog.context.getResources().getString(R.string.gp_setup_dialog_tip25));
               } else {
                  // The pre-increment changes the count before the comparison. Any result above 1
                  // hides both layouts, matching how case 3 treats counts above 1.
                  if (++dialog.keyCount > 1) {
                     dialog.contentRowLayout.setVisibility(View.GONE);
                     dialog.bindSensorHintLayout.setVisibility(View.GONE);
                  }
               }
            } else {
               if (KeyLayoutUtils.isMacroLimitReached(dialog.keyList)) {
               } else {
               }

               // Reached when the count is already 3 or the macro limit is reached. The hint text
               // is the same one used for the device maximum above.
               KeyEditPopup.showHintPopup(dialog, dialog.context.getResources().getString(R.string.gp_setup_dialog_tip25));
            }

            // The label, seek bar and layout are refreshed even when the count did not change, so
            // the UI always reflects keyCount.
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(dialog.keyCount);
            dialog.iconCaptionText.setText(sb.toString());
            dialog.forbidDragSeekBar.setProgress(dialog.keyCount - 1);
            dialog.sensitivityLevel = dialog.keyCount - 1;
            dialog.showMacroLayout(dialog.keyCount);
            dialog.forbidDragSeekBar.getProgress();
            return;
         }
         case 5:
            // keyTypeByte (the motor type) follows the three motor boxes as values 0, 1 and 2.
            dialog.keyTypeByte = 0;
            dialog.motorOffCheck.setChecked(true);
            dialog.motorDownGoCheck.setChecked(false);
            dialog.motorDownGoUpStopCheck.setChecked(false);
            return;
         case 6:
            dialog.keyTypeByte = 1;
            dialog.motorOffCheck.setChecked(false);
            dialog.motorDownGoCheck.setChecked(true);
            dialog.motorDownGoUpStopCheck.setChecked(false);
            return;
         case 7:
            dialog.keyTypeByte = 2;
            dialog.motorOffCheck.setChecked(false);
            dialog.motorDownGoCheck.setChecked(false);
            dialog.motorDownGoUpStopCheck.setChecked(true);
            return;
         // The popup's editor target is cast to GpSetupDialog. popupShowing is cleared before the
         // null check, so the flag ends false even when there is no window to dismiss.
         case 8: {
            GpSetupDialog setupDialog = (GpSetupDialog) dialog.editor.target;
            setupDialog.popupShowing = false;
            PopupWindow popup = setupDialog.popupWindow;
            if (popup != null) {
               popup.dismiss();
            }
            return;
         }
         // An empty selection leaves everything unchanged and skips applyKeySelection.
         case 9: {
            String action = dialog.keyLookup.getSelectedKey();
            if (!TextUtils.isEmpty(action)) {
               // This check runs before any branch changes the list. A new macro binding is
               // refused once the limit is reached, but re-editing a key that is already property
               // 13 gets through. For example, with the limit reached, a property-5 key gets the
               // hint and nothing else happens.
               if (StringUtils.isNotEmpty(action) && action.equals("macro_key")) {
                  if (KeyLayoutUtils.isMacroLimitReached(dialog.keyList) && dialog.currentKey.getProperty() != 13) {
                     KeyEditPopup.showHintPopup(dialog, dialog.context.getResources().getString(R.string.gp_setup_dialog_tip25));
                     return;
                  }
               }

               // Reset on each confirmed selection. Only the macro_key branch sets it back to true
               // before it is passed to applyKeySelection.
               dialog.bindSensorHintFlag = false;
               if (StringUtils.isNotEmpty(action) && action.equals("normal_touch_key")) {
                  // Each binding follows the same pattern: removeKeyCodeMatches returns a list,
                  // that list is stored back in dialog.keyList, and the new view is added to it.
                  // The current key's old entries are replaced, and the editor receives the same
                  // list.
                  ArrayList list = dialog.keyList;
                  list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                  dialog.keyList = list;
                  list.add(
                     KeyLayoutUtils.createPositionedKeyView(
                        dialog.keyTypeByte,
                        dialog.currentKey.getKeyCode(),
                        0,
                        dialog.currentKey.getX1(),
                        dialog.currentKey.getY1(),
                        dialog.currentKey.getIndex(),
                        dialog.context,
                        dialog.currentKey.getName(),
                        dialog.keyName
                     )
                  );
               } else if (StringUtils.isNotEmpty(action) && action.equals("short_press_key")) {
                  // Same replacement as the touch key, but built by createProperty20View, which
                  // takes no extra 0 argument.
                  ArrayList list = dialog.keyList;
                  list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                  dialog.keyList = list;
                  list.add(
                     KeyLayoutUtils.createProperty20View(
                        dialog.keyTypeByte,
                        dialog.currentKey.getKeyCode(),
                        dialog.currentKey.getX1(),
                        dialog.currentKey.getY1(),
                        dialog.currentKey.getIndex(),
                        dialog.context,
                        dialog.currentKey.getName(),
                        dialog.keyName
                     )
                  );
               } else if (action.equals("bind_left_joy_key")) {
                  // The zero check comes before any removal, so an unset slider leaves keyList
                  // untouched and shows the tip8 hint.
                  if (dialog.sliderSeekBar.getProgress() == 0) {
                     KeyEditPopup.showHintPopup(dialog, dialog.context.getString(R.string.gp_setup_dialog_tip8));
                     return;
                  }

                  dialog.propertyCheckA.isChecked();
                  ArrayList list = dialog.keyList;
                  list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                  dialog.keyList = list;
                  // The left joystick passes 1 both as the fourth argument and as the last one.
                  // The right joystick below passes 2 and 2, and the two-stick binding passes 3
                  // and 3.
                  list.add(
                     KeyLayoutUtils.createBindableKeyView(
                        dialog.context,
                        dialog.currentKey.getKeyCode(),
                        dialog.currentKey.getName(),
                        1,
                        dialog.currentKey.getX1(),
                        dialog.currentKey.getY1(),
                        dialog.propertyCheckB.isChecked(),
                        dialog.propertyCheckA.isChecked(),
                        dialog.sliderSeekBar.getProgress(),
                        dialog.keyName,
                        dialog.currentKey.getIndex(),
                        (byte)0,
                        1
                     )
                  );
               } else if (action.equals("bind_right_joy_key")) {
                  // Same zero-slider guard as the left joystick, checked before the list changes.
                  if (dialog.sliderSeekBar.getProgress() == 0) {
                     KeyEditPopup.showHintPopup(dialog, dialog.context.getString(R.string.gp_setup_dialog_tip8));
                     return;
                  }

                  ArrayList list = dialog.keyList;
                  list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                  dialog.keyList = list;
                  list.add(
                     KeyLayoutUtils.createBindableKeyView(
                        dialog.context,
                        dialog.currentKey.getKeyCode(),
                        dialog.currentKey.getName(),
                        2,
                        dialog.currentKey.getX1(),
                        dialog.currentKey.getY1(),
                        dialog.propertyCheckB.isChecked(),
                        dialog.propertyCheckA.isChecked(),
                        dialog.sliderSeekBar.getProgress(),
                        dialog.keyName,
                        dialog.currentKey.getIndex(),
                        (byte)0,
                        2
                     )
                  );
               } else if (action.equals("bind_two_joy_key")) {
                  // Unlike the single-stick bindings, a zero slider does not abort here. The list
                  // is filtered first, and the value falls back to 220, so progress 0 gives 220
                  // and progress 150 gives 150. Both check-box arguments are fixed to false.
                  ArrayList list = dialog.keyList;
                  list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                  dialog.keyList = list;
                  int progress = dialog.sliderSeekBar.getProgress();
                  if (progress == 0) {
                     progress = 220;
                  } else {
                     progress = dialog.sliderSeekBar.getProgress();
                  }

                  dialog.keyList
                     .add(
                        KeyLayoutUtils.createBindableKeyView(
                           dialog.context,
                           dialog.currentKey.getKeyCode(),
                           dialog.currentKey.getName(),
                           3,
                           dialog.currentKey.getX1(),
                           dialog.currentKey.getY1(),
                           false,
                           false,
                           progress,
                           dialog.keyName,
                           dialog.currentKey.getIndex(),
                           (byte)0,
                           3
                        )
                     );
               } else if (action.equals("primary_key") && dialog.currentKey.getProperty() != 7) {
                  // Besides the current key's matches, every property-7 and property-8 entry is
                  // removed before the new view is added. The key's X1 and Y1 are stored on the
                  // application as retryCount and scanCount. If the current key is already
                  // property 7, no branch matches, so the list is unchanged, but the rename and
                  // applyKeySelection below still run.
                  dialog.keyList = KeyLayoutUtils.removeKeyCodeMatches(dialog.keyList, dialog.currentKey);
                  dialog.keyList = KeyLayoutUtils.excludeProperty7Keys(dialog.keyList);
                  dialog.keyList = KeyLayoutUtils.excludeProperty8Keys(dialog.keyList);
                  MyApplication.instance.retryCount = dialog.currentKey.getX1();
                  MyApplication.instance.scanCount = dialog.currentKey.getY1();
                  dialog.keyList.add(
                     KeyLayoutUtils.createFirstComKeyView(
                        dialog.context,
                        dialog.currentKey.getKeyCode(),
                        dialog.currentKey.getName(),
                        dialog.currentKey.getX1(),
                        dialog.currentKey.getY1()
                     )
                  );
               } else if (action.equals("double_used_key")) {
                  // The first selection on a key that is not yet property 5 replaces it with two
                  // property-5 views at the same X1 and Y1, with indices 0 and 1. Selecting it
                  // again on a property-5 key calls clearMotorType on the list without removing
                  // anything.
                  if (dialog.currentKey.getProperty() != 5) {
                     ArrayList list = dialog.keyList;
                     list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                     dialog.keyList = list;
                     list.add(
                        KeyLayoutUtils.createPositionedKeyView(
                           (byte)0,
                           dialog.currentKey.getKeyCode(),
                           5,
                           dialog.currentKey.getX1(),
                           dialog.currentKey.getY1(),
                           0,
                           dialog.context,
                           dialog.currentKey.getName(),
                           dialog.keyName
                        )
                     );
                     // This re-reads dialog.keyList, which is the list just filled, so both views
                     // land in the same list.
                     list = dialog.keyList;
                     list.add(
                        KeyLayoutUtils.createPositionedKeyView(
                           (byte)0,
                           dialog.currentKey.getKeyCode(),
                           5,
                           dialog.currentKey.getX1(),
                           dialog.currentKey.getY1(),
                           1,
                           dialog.context,
                           dialog.currentKey.getName(),
                           dialog.keyName
                        )
                     );
                  } else {
                     ArrayList list = dialog.keyList;
                     KeyLayoutUtils.clearMotorType(list, dialog.currentKey.getKeyCode(), dialog.currentKey.getProperty());
                     dialog.keyList = list;
                  }
               } else if (action.equals("ud_key")) {
                  // Same two-view pattern as double_used_key, using property 4. A key that is
                  // already property 4 goes to clearMotorType instead.
                  if (dialog.currentKey.getProperty() != 4) {
                     ArrayList list = dialog.keyList;
                     list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                     dialog.keyList = list;
                     list.add(
                        KeyLayoutUtils.createPositionedKeyView(
                           (byte)0,
                           dialog.currentKey.getKeyCode(),
                           4,
                           dialog.currentKey.getX1(),
                           dialog.currentKey.getY1(),
                           0,
                           dialog.context,
                           dialog.currentKey.getName(),
                           dialog.keyName
                        )
                     );
                     list = dialog.keyList;
                     list.add(
                        KeyLayoutUtils.createPositionedKeyView(
                           (byte)0,
                           dialog.currentKey.getKeyCode(),
                           4,
                           dialog.currentKey.getX1(),
                           dialog.currentKey.getY1(),
                           1,
                           dialog.context,
                           dialog.currentKey.getName(),
                           dialog.keyName
                        )
                     );
                  } else {
                     ArrayList list = dialog.keyList;
                     KeyLayoutUtils.clearMotorType(list, dialog.currentKey.getKeyCode(), dialog.currentKey.getProperty());
                     dialog.keyList = list;
                  }
               } else if (action.equals("eye_key")) {
                  // Slider B's progress is passed plus one, so progress 0 becomes 1 and progress 4
                  // becomes 5.
                  ArrayList list = dialog.keyList;
                  list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                  dialog.keyList = list;
                  list.add(
                     KeyLayoutUtils.createDirectionalKeyView(
                        dialog.context,
                        dialog.currentKey.getKeyCode(),
                        dialog.currentKey.getName(),
                        dialog.currentKey.getX1(),
                        dialog.currentKey.getY1(),
                        dialog.sliderSeekBarB.getProgress() + 1,
                        dialog.propertyCheckB.isChecked(),
                        dialog.keyName,
                        (byte)0
                     )
                  );
               } else if (action.equals("hp_key")) {
                  // A zero pressGunFlag (the HP speed) aborts with a hint; nothing is added.
                  if (dialog.pressGunFlag == 0) {
                     KeyEditPopup.showHintPopup(dialog, dialog.context.getString(R.string.hp_speed_tips));
                     return;
                  }

                  // A key that is not yet property 9 is replaced by two speed views with indices 0
                  // and 1. A property-9 key keeps its entries and only has its speed and mode
                  // updated.
                  if (dialog.currentKey.getProperty() != 9) {
                     ArrayList list = dialog.keyList;
                     list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                     dialog.keyList = list;
                     // Both views take the same speed from pressGunFlag, which the guard above has
                     // checked is nonzero.
                     int speed = dialog.pressGunFlag;
                     int mode;
                     // The normal, turbo and macro type boxes map to modes 0, 1 and 2, and with none checked
                     // the mode falls back to 0.
                     if (dialog.typeNormalCheck.isChecked()) {
                        mode = 0;
                     } else if (dialog.typeTurboCheck.isChecked()) {
                        mode = 1;
                     } else if (dialog.typeMacroCheck.isChecked()) {
                        mode = 2;
                     } else {
                        mode = 0;
                     }

                     list.add(
                        KeyLayoutUtils.createSpeedKeyView(
                           dialog.context,
                           dialog.currentKey.getKeyCode(),
                           dialog.currentKey.getName(),
                           dialog.currentKey.getX1(),
                           dialog.currentKey.getY1(),
                           speed,
                           mode,
                           dialog.keyName,
                           0,
                           (byte)0
                        )
                     );
                     // The mode is worked out again from the same check boxes, so both views get
                     // the same mode. Only the position differs: a key at (100, 200) gives a
                     // second view at (124, 224).
                     list = dialog.keyList;
                     speed = dialog.pressGunFlag;
                     if (dialog.typeNormalCheck.isChecked()) {
                        mode = 0;
                     } else if (dialog.typeTurboCheck.isChecked()) {
                        mode = 1;
                     } else if (dialog.typeMacroCheck.isChecked()) {
                        mode = 2;
                     } else {
                        mode = 0;
                     }

                     // The second key sits slightly offset from the first one
                     list.add(
                        KeyLayoutUtils.createSpeedKeyView(
                           dialog.context,
                           dialog.currentKey.getKeyCode(),
                           dialog.currentKey.getName(),
                           dialog.currentKey.getX1() + 24,
                           dialog.currentKey.getY1() + 24,
                           speed,
                           mode,
                           dialog.keyName,
                           1,
                           (byte)0
                        )
                     );
                  } else {
                     ArrayList list = dialog.keyList;
                     int keyCode = dialog.currentKey.getKeyCode();
                     int speed = dialog.pressGunFlag;
                     // Mode starts at 2 and drops to 0 when no box is checked. This gives the same
                     // mapping as the branch above: normal gives 0, turbo 1, macro 2, and none
                     // gives 0.
                     int mode = 2;
                     if (dialog.typeNormalCheck.isChecked()) {
                        mode = 0;
                     } else if (dialog.typeTurboCheck.isChecked()) {
                        mode = 1;
                     } else if (!dialog.typeMacroCheck.isChecked()) {
                        mode = 0;
                     }

                     KeyLayoutUtils.updateKeySpeed(list, keyCode, speed, mode);
                     dialog.keyList = list;
                  }
               } else if (action.equals("turbo_key")) {
                  // The turbo binding carries the popup's frequencyLevel and the motor type
                  // keyTypeByte.
                  ArrayList list = dialog.keyList;
                  list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                  dialog.keyList = list;
                  list.add(
                     KeyLayoutUtils.createFrequencyKeyView(
                        dialog.keyTypeByte,
                        dialog.currentKey.getKeyCode(),
                        dialog.currentKey.getX1(),
                        dialog.currentKey.getY1(),
                        dialog.frequencyLevel,
                        dialog.context,
                        dialog.currentKey.getName(),
                        dialog.keyName
                     )
                  );
               } else if (action.equals("macro_key")) {
                  // This is the only branch that leaves bindSensorHintFlag true for
                  // applyKeySelection.
                  dialog.bindSensorHintFlag = true;
                  dialog.currentKey.getProperty();
                  // A key that is not yet property 13 gets its entries removed first. Then
                  // addNormalKeyPair is always called, addXyKeyPair too when keyCount is above 1,
                  // and addDoubleKeyPair too when it is above 2. A count of 2, for example, calls
                  // the first two.
                  if (dialog.currentKey.getProperty() != 13) {
                     ArrayList list = dialog.keyList;
                     list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                     dialog.keyList = list;
                     KeyEditPopup.addNormalKeyPair(dialog);
                     if (dialog.keyCount > 1) {
                        KeyEditPopup.addXyKeyPair(dialog);
                     }

                     if (dialog.keyCount > 2) {
                        KeyEditPopup.addDoubleKeyPair(dialog);
                     }
                  } else if (!KeyLayoutUtils.hasUsageMacro(dialog.keyList, dialog.currentKey.getKeyCode())
                     && dialog.keyCount == 1) {
                     // An existing macro key with no usage macro and a single step keeps its
                     // entries, and only its type code and motor type are rewritten.
                     ArrayList list = dialog.keyList;
                     KeyLayoutUtils.updateMacroKeyType(
                        list, dialog.currentKey.getKeyCode(), dialog.keyTypeCode, dialog.keyTypeByte
                     );
                     dialog.keyList = list;
                  } else if (KeyLayoutUtils.hasUsageMacro(dialog.keyList, dialog.currentKey.getKeyCode())) {
                     // The macro's current length is compared with the requested step count.
                     // Counts 1 and 2 trim a longer macro through removeUsageMacro with 2, and
                     // count 1 also calls refreshKeyList first. Count 3 adds the double pair only
                     // when the macro is shorter than 3. Every count then rewrites the type code
                     // and motor type. For example, length 3 and count 2 trims before the update.
                     int macroKeyCount = KeyLayoutUtils.getMacroLength(dialog.keyList, dialog.currentKey.getKeyCode());
                     if (dialog.keyCount == 1) {
                        KeyEditPopup.refreshKeyList(dialog);
                        if (macroKeyCount > 2) {
                           dialog.keyList = KeyLayoutUtils.removeUsageMacro(dialog.keyList, dialog.currentKey.getKeyCode(), 2);
                        }

                        KeyLayoutUtils.updateMacroKeyType(
                           dialog.keyList, dialog.currentKey.getKeyCode(), dialog.keyTypeCode, dialog.keyTypeByte
                        );
                     } else if (dialog.keyCount == 2) {
                        if (macroKeyCount > 2) {
                           dialog.keyList = KeyLayoutUtils.removeUsageMacro(dialog.keyList, dialog.currentKey.getKeyCode(), 2);
                        }

                        KeyLayoutUtils.updateMacroKeyType(
                           dialog.keyList, dialog.currentKey.getKeyCode(), dialog.keyTypeCode, dialog.keyTypeByte
                        );
                     } else if (dialog.keyCount == 3) {
                        if (macroKeyCount < 3) {
                           KeyEditPopup.addDoubleKeyPair(dialog);
                        }

                        KeyLayoutUtils.updateMacroKeyType(
                           dialog.keyList, dialog.currentKey.getKeyCode(), dialog.keyTypeCode, dialog.keyTypeByte
                        );
                     }
                  } else {
                     // Reached for a property-13 key with no usage macro and a count above 1. The
                     // extra pairs are added without removing the existing entries first.
                     if (dialog.keyCount > 1) {
                        KeyEditPopup.addXyKeyPair(dialog);
                     }

                     if (dialog.keyCount > 2) {
                        KeyEditPopup.addDoubleKeyPair(dialog);
                     }
                  }
               } else {
                  // Used as the bound-key name when the press-gun widget has no current key view.
                  String noKeyName = "-1";
                  if (action.equals("bind_sensor_aim_key")) {
                     // A sensor key that is not an aim key blocks this binding
                     boolean conflict = false;
                     // The scan stops at the first non-exclusive property-14 entry. If one is
                     // found, a PresetDialog holding a pendingItem built from 13 and this listener
                     // is shown, and the method returns with keyList untouched.
                     Iterator iterator = dialog.keyList.iterator();

                     while (iterator.hasNext()) {
                        CommonAdvancedKeyView keyView = (CommonAdvancedKeyView)iterator.next();
                        if (keyView.getProperty() == 14 && !keyView.isExclusive) {
                           conflict = true;
                           break;
                        }
                     }

                     if (conflict) {
                        PresetDialog presetDialog = new PresetDialog(dialog.context, dialog.context.getString(R.string.aimkey_or_bind_sensor_tips));
                        presetDialog.pendingItem = new ListenerDispatcher(13, this);
                        presetDialog.show();
                        return;
                     }

                     ArrayList list = dialog.keyList;
                     list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                     dialog.keyList = list;
                     // When the key's X1 is below half of gunValues[0], any old animation view is
                     // hidden and replaced with one at the key's position. A save dialog with its
                     // button hidden and two SwitchSupplier actions is then shown, and the key is
                     // disabled. For example, with gunValues[0] at 2000, an X1 of 900 takes this
                     // path.
                     if (dialog.currentKey.getX1() < dialog.gunValues[0] / 2) {
                        if (dialog.currentKey.getKeyAnimationView() != null) {
                           dialog.currentKey.getKeyAnimationView().setKeyVisibility(GpSetupDialog.keyContainer, View.GONE);
                           dialog.currentKey.keyAnimationView = null;
                        }

                        dialog.currentKey.keyAnimationView = new KeyAnimationView(dialog.context, dialog.currentKey.getX1(), dialog.currentKey.getY1());
                        PresetSaveDialog saveDialog = new PresetSaveDialog(dialog.context);
                        saveDialog.hideButton();
                        SwitchSupplier primaryAction = new SwitchSupplier(4);
                        saveDialog.secondary = new SwitchSupplier(5);
                        saveDialog.primary = primaryAction;
                        saveDialog.showMessage(dialog.context.getResources().getString(R.string.gp_gun_down_key_bind_desc));
                        dialog.currentKey.keyEnabled = false;
                     }

                     list = dialog.keyList;
                     CommonAdvancedKeyView keyView = KeyLayoutUtils.createCycleKeyView(
                        dialog.context,
                        dialog.currentKey.getKeyCode(),
                        dialog.currentKey.getName(),
                        dialog.currentKey.getX1(),
                        dialog.currentKey.getY1(),
                        dialog.pressGunWidget.getProgressCycle(),
                        dialog.pressGunWidget.getProgressStrength(),
                        dialog.pressGunWidget.getCurCommonAdvancedKeyView() != null
                           ? dialog.pressGunWidget.getCurCommonAdvancedKeyView().getName() : noKeyName,
                        dialog.pressGunWidget.getSpeed(),
                        dialog.keyName,
                        dialog.keyTypeByte,
                        dialog.pressGunWidget.getExclusive()
                     );
                     // The new view copies the animation view and enabled state from currentKey,
                     // so what the block above set carries over into the list.
                     keyView.keyAnimationView = dialog.currentKey.getKeyAnimationView();
                     keyView.keyEnabled = dialog.currentKey.keyEnabled;
                     list.add(keyView);
                  } else if (action.equals("aim_key")) {
                     // An aim key or an aim-bound sensor key blocks this binding
                     boolean conflict = false;
                     // This conflict test complements the sensor-aim one. That test looks at
                     // non-exclusive property-14 entries, while this one rejects property 19 or
                     // exclusive property 14. On a conflict the pendingItem is built from 14.
                     Iterator iterator = dialog.keyList.iterator();

                     while (iterator.hasNext()) {
                        CommonAdvancedKeyView keyView = (CommonAdvancedKeyView)iterator.next();
                        if (keyView.getProperty() == 19 || (keyView.getProperty() == 14 && keyView.isExclusive)) {
                           conflict = true;
                           break;
                        }
                     }

                     if (conflict) {
                        PresetDialog presetDialog = new PresetDialog(dialog.context, dialog.context.getString(R.string.aimkey_or_bind_sensor_tips1));
                        presetDialog.pendingItem = new DialogDismissListener(14, this);
                        presetDialog.show();
                        return;
                     }

                     ArrayList list = dialog.keyList;
                     list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                     dialog.keyList = list;
                     CommonAdvancedKeyView keyView = KeyLayoutUtils.createCycleKeyView(
                        dialog.context,
                        dialog.currentKey.getKeyCode(),
                        dialog.currentKey.getName(),
                        dialog.currentKey.getX1(),
                        dialog.currentKey.getY1(),
                        dialog.pressGunWidget.getProgressCycle(),
                        dialog.pressGunWidget.getProgressStrength(),
                        dialog.pressGunWidget.getCurCommonAdvancedKeyView() != null
                           ? dialog.pressGunWidget.getCurCommonAdvancedKeyView().getName() : noKeyName,
                        dialog.pressGunWidget.getSpeed(),
                        dialog.keyName,
                        dialog.keyTypeByte,
                        dialog.pressGunWidget.getExclusive()
                     );
                     // Unlike the sensor-aim binding, this view does not take currentKey's
                     // animation view or enabled state.
                     list.add(keyView);
                  } else {
                     if (action.equals("multi_usage_macro_key")) {
                        // Only the key identity, position and keyCount are passed. The seven
                        // trailing arguments are all zero.
                        ArrayList list = dialog.keyList;
                        list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                        dialog.keyList = list;
                        list.add(
                           KeyLayoutUtils.createMultiUsageMacroView(
                              dialog.context,
                              dialog.currentKey.getKeyCode(),
                              dialog.currentKey.getName(),
                              dialog.currentKey.getX1(),
                              dialog.currentKey.getY1(),
                              dialog.keyCount,
                              0,
                              0,
                              0,
                              0,
                              0,
                              0,
                              0
                           )
                        );
                     } else if (action.equals("bind_sensor_key0")) {
                        boolean conflict = false;
                        // Same non-exclusive property-14 conflict test as the sensor-aim binding,
                        // with a pendingItem built from 13. This binding uses widget A's speed and
                        // 0 as its last int. The bind_sensor_key1 branch below uses widget B, 1
                        // and a pendingItem built from 14.
                        Iterator iterator = dialog.keyList.iterator();

                        while (iterator.hasNext()) {
                           CommonAdvancedKeyView keyView = (CommonAdvancedKeyView)iterator.next();
                           if (keyView.getProperty() == 14 && !keyView.isExclusive) {
                              conflict = true;
                              break;
                           }
                        }

                        if (conflict) {
                           PresetDialog presetDialog = new PresetDialog(dialog.context, dialog.context.getString(R.string.aimkey_or_bind_sensor_tips));
                           presetDialog.pendingItem = new CallbackDispatcher(13, this);
                           presetDialog.show();
                           return;
                        }

                        ArrayList list = dialog.keyList;
                        list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                        dialog.keyList = list;
                        list.add(
                           KeyLayoutUtils.createSensorKeyView(
                              (byte)0,
                              dialog.currentKey.getKeyCode(),
                              dialog.currentKey.getX1(),
                              dialog.currentKey.getY1(),
                              dialog.bindSensorWidgetA.getSpeed(),
                              0,
                              dialog.context,
                              dialog.currentKey.getName(),
                              dialog.keyName
                           )
                        );
                     } else if (action.equals("bind_sensor_key1")) {
                        boolean conflict = false;
                        // Same conflict test as bind_sensor_key0. Only the pendingItem type, the
                        // speed widget and the trailing index differ.
                        Iterator iterator = dialog.keyList.iterator();

                        while (iterator.hasNext()) {
                           CommonAdvancedKeyView keyView = (CommonAdvancedKeyView)iterator.next();
                           if (keyView.getProperty() == 14 && !keyView.isExclusive) {
                              conflict = true;
                              break;
                           }
                        }

                        if (conflict) {
                           PresetDialog presetDialog = new PresetDialog(dialog.context, dialog.context.getString(R.string.aimkey_or_bind_sensor_tips));
                           presetDialog.pendingItem = new ActionDispatcher(14, this);
                           presetDialog.show();
                           return;
                        }

                        ArrayList list = dialog.keyList;
                        list = KeyLayoutUtils.removeKeyCodeMatches(list, dialog.currentKey);
                        dialog.keyList = list;
                        list.add(
                           KeyLayoutUtils.createSensorKeyView(
                              (byte)0,
                              dialog.currentKey.getKeyCode(),
                              dialog.currentKey.getX1(),
                              dialog.currentKey.getY1(),
                              dialog.bindSensorWidgetB.getSpeed(),
                              1,
                              dialog.context,
                              dialog.currentKey.getName(),
                              dialog.keyName
                           )
                        );
                     }
                  }
               }

               // Every path through case 9 that did not return early ends here, including a
               // selection no branch matched. The key is renamed to macroName, and the editor
               // receives the final list, key code, hint flag, step count and key. The hint and
               // conflict paths return before this and skip it.
               dialog.currentKey.setName(dialog.macroName);
               dialog.currentKey.getX1();
               dialog.currentKey.getY1();
               dialog.editor
                  .applyKeySelection(
                     dialog.keyList,
                     dialog.currentKey.getKeyCode(),
                     dialog.bindSensorHintFlag,
                     dialog.keyCount,
                     dialog.currentKey
                  );
            }

            return;
         }
         case 10: {
            // Passes the popup's context, anchor view, type label slot and item name to the
            // BluetoothState singleton.
            BluetoothState.getInstance().showGameIntroduce(dialog.context, dialog.anchorView, dialog.typeLabelSlot, dialog.itemName);
            return;
         }
         case 11:
            // Cases 11, 12 and the default check exactly one of the normal, turbo and macro boxes.
            // The hp_key binding in case 9 reads them as modes 0, 1 and 2.
            dialog.typeNormalCheck.setChecked(true);
            dialog.typeTurboCheck.setChecked(false);
            dialog.typeMacroCheck.setChecked(false);
            return;
         case 12:
            dialog.typeNormalCheck.setChecked(false);
            dialog.typeTurboCheck.setChecked(true);
            dialog.typeMacroCheck.setChecked(false);
            return;
         default:
            dialog.typeNormalCheck.setChecked(false);
            dialog.typeTurboCheck.setChecked(false);
            dialog.typeMacroCheck.setChecked(true);
      }
   }
}
