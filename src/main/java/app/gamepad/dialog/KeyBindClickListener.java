/*
 * Applies one fixed action from a key-settings popup to the popup's shared state whenever a bound
 * view is clicked. Each instance stores the popup and an action number, and onClick switches on
 * that number to toggle check-box groups, adjust the macro count, close the popup, show an
 * introduction, or rebuild the popup's key list. Every branch reads and writes public fields of
 * KeySettingPopup directly, so this listener holds no state beyond those two references. In the
 * key-apply branch, the entries for the edited key's key code are usually removed, and then
 * replacement views built by KeyLayoutUtils are appended. The popup's listener is then asked to
 * redisplay the updated list, unless a guard shows a hint and returns first.
 */
package app.gamepad.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import app.dispatch4.ActionDispatcher;
import app.ads.MultiCallback;
import app.callbacks.CallbackDispatcher;
import app.dispatch3.StringUtils;
import app.video.BluetoothState;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.gamepad.dialog.KeyAnimationView;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplusv5application.R;
import keymap.KeyLayoutUtils;

/**
 * One instance is created per clickable control, and the action number passed in decides which
 * behaviour that control gets.
 */
public final class KeyBindClickListener implements View.OnClickListener {

    /**
     * Action numbers 0 to 12 each have their own case. Any other value falls to the default case,
     * which checks the third hp check box.
     */
    private final int actionType;
    /**
     * The popup whose fields every case reads and mutates. It is shared with the popup itself and
     * with any other listeners built on it.
     */
    private final KeySettingPopup dialog;

    /**
     * Nothing is validated here, so a null popup only fails when a click arrives.
     */
    public KeyBindClickListener(KeySettingPopup dialog, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        KeySettingPopup dialog = this.dialog;
        // The groups are: 0 to 2 for macro type, 3 and 4 for macro count, 5 to 7 for motor type, 8
        // to close, 9 to apply, 10 for the introduction, and 11 onward for the hp mode.
        switch (actionType) {
            // Cases 0 to 2 act as a radio group. Each one stores its own macroType value and
            // checks exactly one of the three macro boxes while clearing the other two.
            case 0:
                dialog.macroType = 14;
                dialog.macroDownGoCheck.setChecked(true);
                dialog.macroUpGoCheck.setChecked(false);
                dialog.macroDownGoUpStopCheck.setChecked(false);
                break;
            case 1:
                dialog.macroType = 16;
                dialog.macroDownGoCheck.setChecked(false);
                dialog.macroUpGoCheck.setChecked(true);
                dialog.macroDownGoUpStopCheck.setChecked(false);
                break;
            case 2:
                dialog.macroType = 17;
                dialog.macroDownGoCheck.setChecked(false);
                dialog.macroUpGoCheck.setChecked(false);
                dialog.macroDownGoUpStopCheck.setChecked(true);
                break;
            // Decrements the macro count but never below 1. For example, 2 becomes 1, while 1
            // stays 1, and the UI is still refreshed.
            case 3:
                if (dialog.macroNum > 1) {
                    dialog.macroNum--;
                }
                // The per-macro type and motor choices are only shown for a single macro. The
                // motor layout also needs supportsMotor. With 2 or 3 macros, both layouts are
                // hidden.
                if (dialog.macroNum == 1) {
                    if (dialog.supportsMotor) {
                        dialog.motorTypeLayout.setVisibility(View.VISIBLE);
                    } else {
                        dialog.motorTypeLayout.setVisibility(View.GONE);
                    }
                    dialog.macroTypeCheckLayout.setVisibility(View.VISIBLE);
                } else {
                    dialog.motorTypeLayout.setVisibility(View.GONE);
                    dialog.macroTypeCheckLayout.setVisibility(View.GONE);
                }
                // The text, seek bar and unusedIndex are kept in step. The seek bar is zero-based,
                // so macroNum 3 gives progress 2.
                dialog.usageMacroNumText.setText("" + dialog.macroNum);
                dialog.usageMacroSeekBar.setProgress(dialog.macroNum - 1);
                dialog.unusedIndex = dialog.macroNum - 1;
                dialog.showMacroIntro(dialog.macroNum);
                dialog.usageMacroSeekBar.getProgress();
                break;
            // Increments the count up to 3. It is rejected with the tip25 hint when
            // isMacroLimitReached is true or when the total would reach the device maximum.
            case 4:
                if (dialog.macroNum < 3 && !KeyLayoutUtils.isMacroLimitReached(dialog.allKeyViews)) {
                    // Worked example: with getMaxMacro 4, macroNum 2 and 2 other keys, 2 + 2 >= 4,
                    // so the hint is shown and macroNum stays at 2.
                    if (dialog.macroNum + KeyLayoutUtils.countOtherKeys(dialog.allKeyViews, dialog.keyView)
                            >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxMacro()) {
                        KeySettingPopup.showHintDialog(dialog, 
                                dialog.context.getResources().getString(R.string.gp_setup_dialog_tip25));
                    } else {
                        dialog.macroNum++;
                        // This mirrors case 3: once more than one macro is chosen, the per-macro
                        // type and motor layouts are hidden.
                        if (dialog.macroNum > 1) {
                            dialog.macroTypeCheckLayout.setVisibility(View.GONE);
                            dialog.motorTypeLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    KeyLayoutUtils.isMacroLimitReached(dialog.allKeyViews);
                    KeySettingPopup.showHintDialog(dialog, 
                            dialog.context.getResources().getString(R.string.gp_setup_dialog_tip25));
                }
                // The refresh runs even after a rejection, so the controls always show the
                // current, possibly unchanged, count.
                dialog.usageMacroNumText.setText("" + dialog.macroNum);
                dialog.usageMacroSeekBar.setProgress(dialog.macroNum - 1);
                dialog.unusedIndex = dialog.macroNum - 1;
                dialog.showMacroIntro(dialog.macroNum);
                dialog.usageMacroSeekBar.getProgress();
                break;
            // Cases 5 to 7 form a radio group that sets motorType to 0, 1 or 2 and checks only the
            // matching motor box.
            case 5:
                dialog.motorType = 0;
                dialog.motorOffCheck.setChecked(true);
                dialog.motorDownGoCheck.setChecked(false);
                dialog.motorDownGoUpStopCheck.setChecked(false);
                break;
            case 6:
                dialog.motorType = 1;
                dialog.motorOffCheck.setChecked(false);
                dialog.motorDownGoCheck.setChecked(true);
                dialog.motorDownGoUpStopCheck.setChecked(false);
                break;
            case 7:
                dialog.motorType = 2;
                dialog.motorOffCheck.setChecked(false);
                dialog.motorDownGoCheck.setChecked(false);
                dialog.motorDownGoUpStopCheck.setChecked(true);
                break;
            case 8:
                // The listener's target is cast to GpSetupDialog, so any other target type throws
                // ClassCastException here.
                GpSetupDialog setupDialog = (GpSetupDialog) dialog.listener.target;
                // Clears the edited flag before dismissing, and the popup is only dismissed if it
                // exists.
                setupDialog.isKeyEdited = false;
                PopupWindow keySettingPopup = setupDialog.keySettingPopup;
                if (keySettingPopup != null) {
                    keySettingPopup.dismiss();
                }
                break;
            case 9:
                // Applies the key type chosen in the adapter. A null or empty selection skips
                // everything, including the list refresh.
                String typeCID = dialog.keyAdapter.getSelectedKey();
                if (!TextUtils.isEmpty(typeCID)) {
                    // Adding a new macro key is refused once the macro limit is reached. A key
                    // whose property is already 13 passes, because the macro branch below edits
                    // such a key in place.
                    if (StringUtils.isValid(typeCID) && typeCID.equals("macro_key") && 
                            KeyLayoutUtils.isMacroLimitReached(dialog.allKeyViews) && 
                            dialog.keyView.getProperty() != 13) {
                        KeySettingPopup.showHintDialog(dialog, 
                                dialog.context.getResources().getString(R.string.gp_setup_dialog_tip25));
                    } else {
                        // Starts out false. Only the macro_key branch sets it to true, and the
                        // value is passed to showKeyList.
                        dialog.pressed = false;
                        // Common pattern: drop every entry with this key's code, assign the
                        // returned list back, then append the newly built view or views.
                        if (StringUtils.isValid(typeCID) && typeCID.equals("normal_touch_key")) {
                            dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                            dialog.allKeyViews.add(KeyLayoutUtils.createPositionedKeyView(
                                    dialog.motorType, dialog.keyView.getKeyCode(), 0, 
                                    dialog.keyView.getX1(), dialog.keyView.getY1(), 
                                    dialog.keyView.getIndex(), 
                                    dialog.context, dialog.keyView.getName(), dialog.keyName));
                        } else if (StringUtils.isValid(typeCID) && typeCID.equals("short_press_key")) {
                            dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                            dialog.allKeyViews.add(KeyLayoutUtils.createProperty20View(
                                    dialog.motorType, dialog.keyView.getKeyCode(), 
                                    dialog.keyView.getX1(), dialog.keyView.getY1(), 
                                    dialog.keyView.getIndex(), 
                                    dialog.context, dialog.keyView.getName(), dialog.keyName));
                        } else if (typeCID.equals("bind_left_joy_key")) {
                            // A joystick binding needs a nonzero radius. Zero shows the tip8 hint
                            // and returns before the list changes or is redisplayed.
                            if (dialog.bindJoyRadiusSeekBar.getProgress() == 0) {
                                KeySettingPopup.showHintDialog(dialog, 
                                        dialog.context.getString(R.string.gp_setup_dialog_tip8));
                                return;
                            }
                            dialog.bindJoyReverseCheck.isChecked();
                            dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                            // The left stick passes 1 in both the mode and trailing arguments, the
                            // right stick passes 2, and both sticks pass 3. The exclusive, reverse
                            // and radius settings are read from the shared controls.
                            dialog.allKeyViews.add(KeyLayoutUtils.createBindableKeyView(
                                    dialog.context, dialog.keyView.getKeyCode(), dialog.keyView.getName(), 
                                    1, dialog.keyView.getX1(), dialog.keyView.getY1(), 
                                    dialog.bindJoyExclusiveCheck.isChecked(), 
                                    dialog.bindJoyReverseCheck.isChecked(), 
                                    dialog.bindJoyRadiusSeekBar.getProgress(), 
                                    dialog.keyName, dialog.keyView.getIndex(), (byte) 0, 1));
                        } else if (typeCID.equals("bind_right_joy_key")) {
                            if (dialog.bindJoyRadiusSeekBar.getProgress() == 0) {
                                KeySettingPopup.showHintDialog(dialog, 
                                        dialog.context.getString(R.string.gp_setup_dialog_tip8));
                                return;
                            }
                            dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                            dialog.allKeyViews.add(KeyLayoutUtils.createBindableKeyView(
                                    dialog.context, dialog.keyView.getKeyCode(), dialog.keyView.getName(), 
                                    2, dialog.keyView.getX1(), dialog.keyView.getY1(), 
                                    dialog.bindJoyExclusiveCheck.isChecked(), 
                                    dialog.bindJoyReverseCheck.isChecked(), 
                                    dialog.bindJoyRadiusSeekBar.getProgress(), 
                                    dialog.keyName, dialog.keyView.getIndex(), (byte) 0, 2));
                        } else {
                            // Binding both sticks skips the zero-radius guard. Instead, a radius
                            // of 0 is replaced by 220, so progress 0 gives 220 and progress 150
                            // gives 150. Exclusive and reverse are forced to false.
                            if (typeCID.equals("bind_two_joy_key")) {
                                dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                dialog.allKeyViews.add(KeyLayoutUtils.createBindableKeyView(
                                        dialog.context, dialog.keyView.getKeyCode(), dialog.keyView.getName(), 
                                        3, dialog.keyView.getX1(), dialog.keyView.getY1(), 
                                        false, false, 
                                        dialog.bindJoyRadiusSeekBar.getProgress() == 0 ? 220 : dialog.bindJoyRadiusSeekBar.getProgress(), 
                                        dialog.keyName, dialog.keyView.getIndex(), (byte) 0, 3));
                            } else if (typeCID.equals("primary_key") && dialog.keyView.getProperty() != 7) {
                                // Besides this key's code, every property 8 and property 7 entry
                                // in the whole list is removed before the new view is added. A key
                                // already at property 7 matches no branch here, so the list is
                                // left as it is, though it is still redisplayed.
                                dialog.allKeyViews = KeyLayoutUtils.excludeProperty8Keys(
                                        KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView));
                                dialog.allKeyViews = KeyLayoutUtils.excludeProperty7Keys(dialog.allKeyViews);
                                // The key's position is written into the application-wide
                                // counters, which makes it visible outside this popup.
                                MyApplication.instance.retryCount = dialog.keyView.getX1();
                                MyApplication.instance.scanCount = dialog.keyView.getY1();
                                dialog.allKeyViews.add(KeyLayoutUtils.createFirstComKeyView(
                                        dialog.context, dialog.keyView.getKeyCode(), 
                                        dialog.keyView.getName(), dialog.keyView.getX1(), dialog.keyView.getY1()));
                            } else if (typeCID.equals("double_used_key")) {
                                // A key already at property 5 is updated in place by
                                // clearMotorType. Otherwise it is replaced by two property-5 views
                                // at the same position, with index 0 and index 1.
                                if (dialog.keyView.getProperty() == 5) {
                                    KeyLayoutUtils.clearMotorType(dialog.allKeyViews, dialog.keyView.getKeyCode(), 
                                            dialog.keyView.getProperty());
                                } else {
                                    dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                    dialog.allKeyViews.add(KeyLayoutUtils.createPositionedKeyView(
                                            (byte) 0, dialog.keyView.getKeyCode(), 5, 
                                            dialog.keyView.getX1(), dialog.keyView.getY1(), 0, 
                                            dialog.context, dialog.keyView.getName(), dialog.keyName));
                                    dialog.allKeyViews.add(KeyLayoutUtils.createPositionedKeyView(
                                            (byte) 0, dialog.keyView.getKeyCode(), 5, 
                                            dialog.keyView.getX1(), dialog.keyView.getY1(), 1, 
                                            dialog.context, dialog.keyView.getName(), dialog.keyName));
                                }
                            } else if (typeCID.equals("ud_key")) {
                                // Same scheme as the branch above, but with property 4: an
                                // existing entry is updated in place, and otherwise two views with
                                // index 0 and index 1 are added.
                                if (dialog.keyView.getProperty() == 4) {
                                    KeyLayoutUtils.clearMotorType(dialog.allKeyViews, dialog.keyView.getKeyCode(), 
                                            dialog.keyView.getProperty());
                                } else {
                                    dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                    dialog.allKeyViews.add(KeyLayoutUtils.createPositionedKeyView(
                                            (byte) 0, dialog.keyView.getKeyCode(), 4, 
                                            dialog.keyView.getX1(), dialog.keyView.getY1(), 0, 
                                            dialog.context, dialog.keyView.getName(), dialog.keyName));
                                    dialog.allKeyViews.add(KeyLayoutUtils.createPositionedKeyView(
                                            (byte) 0, dialog.keyView.getKeyCode(), 4, 
                                            dialog.keyView.getX1(), dialog.keyView.getY1(), 1, 
                                            dialog.context, dialog.keyView.getName(), dialog.keyName));
                                }
                            } else if (typeCID.equals("eye_key")) {
                                dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                // The speed passed is the seek bar progress plus one, so progress
                                // 0 gives speed 1 and the value is never zero.
                                dialog.allKeyViews.add(KeyLayoutUtils.createDirectionalKeyView(
                                        dialog.context, dialog.keyView.getKeyCode(), dialog.keyView.getName(), 
                                        dialog.keyView.getX1(), dialog.keyView.getY1(), 
                                        dialog.eyeKeySpeedSeekBar.getProgress() + 1, 
                                        dialog.eyeExclusiveCheck.isChecked(), dialog.keyName, (byte) 0));
                            } else if (typeCID.equals("hp_key")) {
                                // An hp key needs a nonzero speed. Zero shows the hp_speed_tips
                                // hint and returns without changing the list.
                                if (dialog.speed == 0) {
                                    KeySettingPopup.showHintDialog(dialog, 
                                            dialog.context.getString(R.string.hp_speed_tips));
                                    return;
                                }
                                // The mode is chosen from the hp boxes in priority order: down-go
                                // gives 0, up-go gives 1, down-go-up-stop gives 2, and none
                                // checked also gives 0. A key already at property 9 is updated in
                                // place.
                                if (dialog.keyView.getProperty() == 9) {
                                    KeyLayoutUtils.updateKeySpeed(dialog.allKeyViews, dialog.keyView.getKeyCode(), 
                                            dialog.speed, 
                                            dialog.hpDownGoCheck.isChecked() ? 0 : 
                                                (dialog.hpUpGoCheck.isChecked() ? 1 : 
                                                    (dialog.hpDownGoUpStopCheck.isChecked() ? 2 : 0)));
                                } else {
                                    dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                    dialog.allKeyViews.add(KeyLayoutUtils.createSpeedKeyView(
                                            dialog.context, dialog.keyView.getKeyCode(), dialog.keyView.getName(), 
                                            dialog.keyView.getX1(), dialog.keyView.getY1(), dialog.speed, 
                                            dialog.hpDownGoCheck.isChecked() ? 0 : 
                                                (dialog.hpUpGoCheck.isChecked() ? 1 : 
                                                    (dialog.hpDownGoUpStopCheck.isChecked() ? 2 : 0)), 
                                            dialog.keyName, 0, (byte) 0));
                                    // The second view is offset by 24 on both axes. For example, a
                                    // key at (100, 200) gets a partner at (124, 224), with index 1
                                    // instead of 0.
                                    dialog.allKeyViews.add(KeyLayoutUtils.createSpeedKeyView(
                                            dialog.context, dialog.keyView.getKeyCode(), dialog.keyView.getName(), 
                                            dialog.keyView.getX1() + 24, dialog.keyView.getY1() + 24, dialog.speed, 
                                            dialog.hpDownGoCheck.isChecked() ? 0 : 
                                                (dialog.hpUpGoCheck.isChecked() ? 1 : 
                                                    (dialog.hpDownGoUpStopCheck.isChecked() ? 2 : 0)), 
                                            dialog.keyName, 1, (byte) 0));
                                }
                            } else if (typeCID.equals("turbo_key")) {
                                dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                // The turbo view carries the current turboLevel and motorType,
                                // both set by other controls.
                                dialog.allKeyViews.add(KeyLayoutUtils.createFrequencyKeyView(
                                        dialog.motorType, dialog.keyView.getKeyCode(), 
                                        dialog.keyView.getX1(), dialog.keyView.getY1(), 
                                        dialog.turboLevel, 
                                        dialog.context, dialog.keyView.getName(), dialog.keyName));
                            } else if (typeCID.equals("macro_key")) {
                                // Marks the refresh as a macro edit. showKeyList receives this
                                // flag along with macroNum.
                                dialog.pressed = true;
                                dialog.keyView.getProperty();
                                // A key that is not yet at property 13 gets fresh macro entries:
                                // the first set always, the second when macroNum > 1, and the
                                // third when macroNum > 2. So macroNum 3 adds all three.
                                if (dialog.keyView.getProperty() != 13) {
                                    dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                    KeySettingPopup.addFirstUsageMacroKeys(dialog);
                                    if (dialog.macroNum > 1) {
                                        KeySettingPopup.addSecondUsageMacroKeys(dialog);
                                    }
                                    if (dialog.macroNum > 2) {
                                        KeySettingPopup.addThirdUsageMacroKeys(dialog);
                                    }
                                } else if (!KeyLayoutUtils.hasUsageMacro(dialog.allKeyViews, dialog.keyView.getKeyCode())
                                        && dialog.macroNum == 1) {
                                    // For an existing macro key with no usage-macro entries and a
                                    // single macro, only the stored macro and motor types are
                                    // updated.
                                    KeyLayoutUtils.updateMacroKeyType(dialog.allKeyViews, dialog.keyView.getKeyCode(), 
                                            dialog.macroType, dialog.motorType);
                                } else if (KeyLayoutUtils.hasUsageMacro(dialog.allKeyViews, dialog.keyView.getKeyCode())) {
                                    // When usage-macro entries exist, their length is compared
                                    // with macroNum so that entries are trimmed or extended before
                                    // the types are updated.
                                    int macroCount = KeyLayoutUtils.getMacroLength(dialog.allKeyViews, dialog.keyView.getKeyCode());
                                    // For one macro, the list is rebuilt through the popup first.
                                    // Then, as for two macros, removeUsageMacro(..., 2) runs only
                                    // when more than 2 entries exist.
                                    if (dialog.macroNum == 1) {
                                        KeySettingPopup.rebuildKeyList(dialog);
                                        if (macroCount > 2) {
                                            dialog.allKeyViews = KeyLayoutUtils.removeUsageMacro(dialog.allKeyViews, 
                                                    dialog.keyView.getKeyCode(), 2);
                                        }
                                        KeyLayoutUtils.updateMacroKeyType(dialog.allKeyViews, dialog.keyView.getKeyCode(), 
                                                dialog.macroType, dialog.motorType);
                                    } else if (dialog.macroNum == 2) {
                                        if (macroCount > 2) {
                                            dialog.allKeyViews = KeyLayoutUtils.removeUsageMacro(dialog.allKeyViews, 
                                                    dialog.keyView.getKeyCode(), 2);
                                        }
                                        KeyLayoutUtils.updateMacroKeyType(dialog.allKeyViews, dialog.keyView.getKeyCode(), 
                                                dialog.macroType, dialog.motorType);
                                    } else if (dialog.macroNum == 3) {
                                        // For three macros, the third set is added only when fewer
                                        // than 3 entries exist, so repeated applies do not add it
                                        // twice.
                                        if (macroCount < 3) {
                                            KeySettingPopup.addThirdUsageMacroKeys(dialog);
                                        }
                                        KeyLayoutUtils.updateMacroKeyType(dialog.allKeyViews, dialog.keyView.getKeyCode(), 
                                                dialog.macroType, dialog.motorType);
                                    }
                                } else {
                                    // Reached for an existing macro key without usage-macro
                                    // entries and macroNum above 1. The second and third sets are
                                    // appended without removing anything first.
                                    if (dialog.macroNum > 1) {
                                        KeySettingPopup.addSecondUsageMacroKeys(dialog);
                                    }
                                    if (dialog.macroNum > 2) {
                                        KeySettingPopup.addThirdUsageMacroKeys(dialog);
                                    }
                                }
                            } else {
                                boolean foundMatch = typeCID.equals("bind_sensor_aim_key");
                                // Used as the group name when the press-gun widget has no current
                                // key selected.
                                String groupId = "-1";
                                if (foundMatch) {
                                    // Binding the sensor aim is refused while any non-exclusive
                                    // property 14 key exists. A PresetDialog is shown with action
                                    // 12 pending, and the method returns without refreshing.
                                    for (CommonAdvancedKeyView key : dialog.allKeyViews) {
                                        if (key.getProperty() == 14 && !key.isExclusive) {
                                            PresetDialog toastDialog = new PresetDialog(dialog.context, 
                                                    dialog.context.getString(R.string.aimkey_or_bind_sensor_tips));
                                            toastDialog.pendingItem = new CallbackDispatcher(12, this);
                                            toastDialog.show();
                                            return;
                                        }
                                    }
                                    dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                    // Only keys in the left half of the screen get an animation.
                                    // Integer division applies, so with location[0] 1920 the limit
                                    // is 960, and an x1 of 959 qualifies.
                                    if (dialog.keyView.getX1() < dialog.location[0] / 2) {
                                        // Any previous animation view is hidden in the shared key
                                        // container and detached before a new one is created at
                                        // the key's position.
                                        if (dialog.keyView.getKeyAnimationView() != null) {
                                            dialog.keyView.getKeyAnimationView().setKeyVisibility(
                                                    GpSetupDialog.keyContainer, View.GONE);
                                            dialog.keyView.keyAnimationView = null;
                                        }
                                        dialog.keyView.keyAnimationView = new KeyAnimationView(
                                                dialog.context, dialog.keyView.getX1(), dialog.keyView.getY1());
                                        // A message dialog is shown with hideButton applied and
                                        // both actions set to SwitchSupplier instances 4 and 5.
                                        // The key is then disabled.
                                        PresetSaveDialog animDialog = new PresetSaveDialog(dialog.context);
                                        animDialog.hideButton();
                                        SwitchSupplier primaryAction = new SwitchSupplier(4);
                                        animDialog.secondary = new SwitchSupplier(5);
                                        animDialog.primary = primaryAction;
                                        animDialog.showMessage(dialog.context.getResources()
                                                .getString(R.string.gp_gun_down_key_bind_desc));
                                        dialog.keyView.keyEnabled = false;
                                    }
                                    CommonAdvancedKeyView cycleKeyView = KeyLayoutUtils.createCycleKeyView(dialog.context, 
                                            dialog.keyView.getKeyCode(), dialog.keyView.getName(), 
                                            dialog.keyView.getX1(), dialog.keyView.getY1(), 
                                            dialog.pressGunWidget.getProgressCycle(), dialog.pressGunWidget.getProgressStrength(), 
                                            dialog.pressGunWidget.getCurCommonAdvancedKeyView() != null ? 
                                                    dialog.pressGunWidget.getCurCommonAdvancedKeyView().getName() : groupId, 
                                            dialog.pressGunWidget.getSpeed(), dialog.keyName, 
                                            dialog.motorType, dialog.pressGunWidget.getExclusive());
                                    // The animation and enabled flag are copied onto the
                                    // replacement. Keys in the right half therefore carry over
                                    // whatever the edited key already had.
                                    cycleKeyView.keyAnimationView = dialog.keyView.getKeyAnimationView();
                                    cycleKeyView.keyEnabled = dialog.keyView.keyEnabled;
                                    dialog.allKeyViews.add(cycleKeyView);
                                } else if (typeCID.equals("aim_key")) {
                                    // The aim-key guard differs from the sensor guards: it refuses
                                    // when any property 19 key or any exclusive property 14 key
                                    // exists.
                                    for (CommonAdvancedKeyView key : dialog.allKeyViews) {
                                        if (key.getProperty() == 19 || 
                                                (key.getProperty() == 14 && key.isExclusive)) {
                                            PresetDialog toastDialog = new PresetDialog(dialog.context, 
                                                    dialog.context.getString(R.string.aimkey_or_bind_sensor_tips1));
                                            toastDialog.pendingItem = new ActionDispatcher(13, this);
                                            toastDialog.show();
                                            return;
                                        }
                                    }
                                    dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                    dialog.allKeyViews.add(KeyLayoutUtils.createCycleKeyView(dialog.context, 
                                            dialog.keyView.getKeyCode(), dialog.keyView.getName(), 
                                            dialog.keyView.getX1(), dialog.keyView.getY1(), 
                                            dialog.pressGunWidget.getProgressCycle(), dialog.pressGunWidget.getProgressStrength(), 
                                            dialog.pressGunWidget.getCurCommonAdvancedKeyView() != null ? 
                                                    dialog.pressGunWidget.getCurCommonAdvancedKeyView().getName() : groupId, 
                                            dialog.pressGunWidget.getSpeed(), dialog.keyName, 
                                            dialog.motorType, dialog.pressGunWidget.getExclusive()));
                                } else if (typeCID.equals("multi_usage_macro_key")) {
                                    dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                    // The view is built from the current macroNum and with every
                                    // remaining setting zeroed.
                                    dialog.allKeyViews.add(KeyLayoutUtils.createMultiUsageMacroView(
                                            dialog.context, dialog.keyView.getKeyCode(), dialog.keyView.getName(), 
                                            dialog.keyView.getX1(), dialog.keyView.getY1(), dialog.macroNum, 
                                            0, 0, 0, 0, 0, 0, 0));
                                } else if (typeCID.equals("bind_sensor_key0")) {
                                    // Same refusal rule as the sensor aim branch. Side 0 uses the
                                    // left sensor widget's speed, and the next branch uses side 1
                                    // with the right widget's speed.
                                    for (CommonAdvancedKeyView key : dialog.allKeyViews) {
                                        if (key.getProperty() == 14 && !key.isExclusive) {
                                            PresetDialog toastDialog = new PresetDialog(dialog.context, 
                                                    dialog.context.getString(R.string.aimkey_or_bind_sensor_tips));
                                            toastDialog.pendingItem = new MultiCallback(13, this);
                                            toastDialog.show();
                                            return;
                                        }
                                    }
                                    dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                    dialog.allKeyViews.add(KeyLayoutUtils.createSensorKeyView(
                                            (byte) 0, dialog.keyView.getKeyCode(), 
                                            dialog.keyView.getX1(), dialog.keyView.getY1(), 
                                            dialog.bindSensorWidgetLeft.getSpeed(), 0, 
                                            dialog.context, dialog.keyView.getName(), 
                                            dialog.keyName));
                                } else if (typeCID.equals("bind_sensor_key1")) {
                                    for (CommonAdvancedKeyView key : dialog.allKeyViews) {
                                        if (key.getProperty() == 14 && !key.isExclusive) {
                                            PresetDialog toastDialog = new PresetDialog(dialog.context, 
                                                    dialog.context.getString(R.string.aimkey_or_bind_sensor_tips));
                                            toastDialog.pendingItem = new app.dispatch5.ActionDispatcher(13, this);
                                            toastDialog.show();
                                            return;
                                        }
                                    }
                                    dialog.allKeyViews = KeyLayoutUtils.removeKeyCodeMatches(dialog.allKeyViews, dialog.keyView);
                                    dialog.allKeyViews.add(KeyLayoutUtils.createSensorKeyView(
                                            (byte) 0, dialog.keyView.getKeyCode(), 
                                            dialog.keyView.getX1(), dialog.keyView.getY1(), 
                                            dialog.bindSensorWidgetRight.getSpeed(), 1, 
                                            dialog.context, dialog.keyView.getName(), 
                                            dialog.keyName));
                                }
                            }
                        }
                        // Reached by every apply that does not return early, even one where no
                        // type matched. The edited key view itself is renamed, and it is passed
                        // on, not its replacement.
                        dialog.keyView.setName(dialog.keyDisplayName);
                        int keyCode = dialog.keyView.getKeyCode();
                        dialog.keyView.getX1();
                        dialog.keyView.getY1();
                        dialog.listener.showKeyList(dialog.allKeyViews, keyCode, 
                                dialog.pressed, dialog.macroNum, dialog.keyView);
                    }
                }
                break;
            case 10:
                // Delegates to the shared BluetoothState instance, passing the popup's root view
                // and the item's name and key.
                BluetoothState.getInstance().showGameIntroduce(dialog.context, dialog.rootView, dialog.itemName, dialog.itemKey);
                break;
            case 11:
                // Cases 11, 12 and the default form the hp radio group. Unlike the macro and motor
                // groups, they set no field: the hp key apply reads the mode from these boxes.
                dialog.hpDownGoCheck.setChecked(true);
                dialog.hpUpGoCheck.setChecked(false);
                dialog.hpDownGoUpStopCheck.setChecked(false);
                break;
            case 12:
                dialog.hpDownGoCheck.setChecked(false);
                dialog.hpUpGoCheck.setChecked(true);
                dialog.hpDownGoUpStopCheck.setChecked(false);
                break;
            default:
                dialog.hpDownGoCheck.setChecked(false);
                dialog.hpUpGoCheck.setChecked(false);
                dialog.hpDownGoUpStopCheck.setChecked(true);
                break;
        }
    }

    /** The key setting popup whose key this listener edits. */
    public final KeySettingPopup getDialog() {
        return dialog;
    }
}
