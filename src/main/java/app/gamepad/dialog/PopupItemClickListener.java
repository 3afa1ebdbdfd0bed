/*
 * Reconfigures a key popup when a mode is picked from its list. Each branch first resets the
 * popup: scrolls its panel to the top, hides the mode panels, marks the picked row, empties the
 * content area and records the item's name and key on the popup. It then compares the item's key
 * string with the known mode keys and shows that mode's panels, seeding seek bars and labels from
 * the edited key view and the popup's own counters. A second switch on the same kind then calls
 * the owner's primary-key hint method and its save method.
 */
package app.gamepad.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;
import app.dispatch3.StringUtils;
import keymap.KeyLayoutUtils;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * kind 为 0 时 owner 是 KeySettingPopup，否则是 KeyEditPopup。
     */
    public final int kind;
    /**
     * Stored as the PopupWindow base type and cast in each switch; a kind that does not match the
     * window's class throws ClassCastException.
     */
    public final PopupWindow owner;

    /**
     * Arguments come in the order window, kind, the reverse of the field order.
     */
    public PopupItemClickListener(PopupWindow window, int kind) {
        this.kind = kind;
        this.owner = window;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                KeySettingPopup owner = (KeySettingPopup) this.owner;
                // Scroll back to the top only when the right panel is scrolled down, so the newly
                // picked mode's settings start in view.
                if (owner.rightScrollView.getScrollY() > 0) {
                    owner.rightScrollView.scrollTo(0, 0);
                }
                // Reset step: every mode-specific panel is hidden (8 is View.GONE) and the
                // introduction text shown (0 is View.VISIBLE), so only the branch for the picked
                // key below re-shows what it needs.
                owner.turboFrequencyLayout.setVisibility(8);
                owner.hpKeySpeedLayout.setVisibility(8);
                owner.bindJoyLayout.setVisibility(8);
                owner.eyeKeySpeedLayout.setVisibility(8);
                owner.macroTypeLayout.setVisibility(8);
                owner.usageMacroLayout.setVisibility(8);
                owner.introductionText.setVisibility(0);
                owner.functionIntroText.setText(R.string.function_introduction);
                // The adapter marks the picked row before its item is read, and contentFrame is
                // emptied so nothing from the previous mode remains.
                owner.keyAdapter.select(position);
                owner.contentFrame.removeAllViews();
                // c, the item's key string, drives every test below; itemName takes the item's
                // name and itemKey the same key, recording the pick on the popup.
                String c = owner.keyAdapter.getModeItem(position).key;
                owner.itemName = owner.keyAdapter.getModeItem(position).name;
                owner.itemKey = owner.keyAdapter.getModeItem(position).key;
                // The confirm button is relabelled with the finish title on every pick.
                owner.yesButton.setText(owner.context.getString(R.string.create_finish_title));
                // noButton shows only for macro_key and multi_usage_macro_key; any other key,
                // empty included, hides it.
                owner.noButton.setVisibility((StringUtils.isNotEmpty(c) && (c.equals("macro_key") || c.equals("multi_usage_macro_key"))) ? 0 : 8);
                // With motor support the motor layout hides for the eleven listed key types and
                // shows for every other key, an empty one included, since the failed isNotEmpty
                // test makes the whole condition false; without support it is always hidden here.
                if (owner.supportsMotor) {
                    owner.motorTypeLayout.setVisibility((StringUtils.isNotEmpty(c) && (c.equals("primary_key") || c.equals("bind_left_joy_key") || c.equals("bind_right_joy_key") || c.equals("bind_two_joy_key") || c.equals("double_used_key") || c.equals("bind_sensor_aim_key") || c.equals("bind_sensor_key0") || c.equals("bind_sensor_key1") || c.equals("ud_key") || c.equals("hp_key") || c.equals("eye_key"))) ? 8 : 0);
                } else {
                    owner.motorTypeLayout.setVisibility(8);
                }
                // The chain picks at most one mode by exact key string and each match breaks out
                // of the switch; an empty or unlisted key keeps only the reset state and goes
                // straight on to the hint and save step.
                if (StringUtils.isNotEmpty(c) && c.equals("normal_touch_key")) {
                    // Plain and short-press touch keys share the standard intro and differ only in
                    // the text set.
                    owner.showStandardIntro();
                    owner.introductionText.setText(owner.context.getString(R.string.op9));
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("short_press_key")) {
                    owner.showStandardIntro();
                    owner.introductionText.setText(owner.context.getString(R.string.op_short_press));
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("bind_left_joy_key")) {
                    // The left joystick branch sets its introduction text before running its setup
                    // and intro; the right joystick branch sets no text in this method.
                    owner.introductionText.setText(owner.context.getString(R.string.op18));
                    owner.setupBindLeftJoy();
                    owner.showLeftJoyIntro();
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("bind_right_joy_key")) {
                    owner.setupBindRightJoy();
                    owner.showRightJoyIntro();
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("bind_two_joy_key")) {
                    owner.introductionText.setText(owner.context.getString(R.string.op19));
                    owner.showBindTwoJoyIntro();
                    // The radius seek bar starts at the edited key view's current radius.
                    owner.bindJoyRadiusSeekBar.setProgress(owner.keyView.getRadius());
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("primary_key")) {
                    owner.showPrimaryIntro();
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("double_used_key")) {
                    owner.showDoubleUseIntro();
                    owner.introductionText.setText(owner.context.getString(R.string.new_41));
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("ud_key")) {
                    owner.introductionText.setText(owner.context.getString(R.string.op61));
                    owner.showDoubleIntro();
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("eye_key")) {
                    owner.introductionText.setText(owner.context.getString(R.string.op55));
                    // Eye mode shows its speed panel; the other mode panels stay hidden from the
                    // reset.
                    owner.eyeKeySpeedLayout.setVisibility(0);
                    // The exclusive box ends checked only when the key view is exclusive and the
                    // box was already checked; an exclusive key with the box unchecked, or any
                    // non-exclusive key, leaves it unchecked.
                    if (!owner.keyView.isExclusive || !owner.eyeExclusiveCheck.isChecked()) {
                        owner.eyeExclusiveCheck.setChecked(false);
                    } else {
                        owner.eyeExclusiveCheck.setChecked(true);
                    }
                    TextView textView = owner.eyeKeySpeedText;
                    StringBuilder sb = new StringBuilder("");
                    // The value handed to showAppended is the key's speed, or 2 when speed is 0 or
                    // less; the seek bar takes speed - 1, so speed 4 gives progress 3, while an
                    // unset speed gives progress 2.
                    com.umeng.analytics.pro.AppHelpers.showAppended(sb, owner.keyView.getSpeed() > 0 ? owner.keyView.getSpeed() : 2, textView);
                    owner.eyeKeySpeedSeekBar.setProgress(owner.keyView.getSpeed() > 0 ? owner.keyView.getSpeed() - 1 : 2);
                    owner.showEyeIntro();
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("hp_key")) {
                    owner.introductionText.setText(owner.context.getString(R.string.gp_setup_dialog_tip12));
                    owner.hpKeySpeedLayout.setVisibility(0);
                    // A positive popup speed is used unchanged; otherwise it defaults to 5, passed
                    // to showAppended and the seek bar and written to the key view with setSpeed
                    // so the key carries the default too.
                    if (owner.speed > 0) {
                        TextView textView2 = owner.hpKeySpeedText;
                        StringBuilder sb2 = new StringBuilder("");
                        com.umeng.analytics.pro.AppHelpers.showAppended(sb2, owner.speed, textView2);
                        owner.hpKeySpeedSeekBar.setProgress(owner.speed);
                    } else {
                        owner.speed = 5;
                        TextView textView3 = owner.hpKeySpeedText;
                        StringBuilder sb3 = new StringBuilder("");
                        com.umeng.analytics.pro.AppHelpers.showAppended(sb3, owner.speed, textView3);
                        owner.hpKeySpeedSeekBar.setProgress(owner.speed);
                        owner.keyView.setSpeed(owner.speed);
                    }
                    owner.updateTypeChecks();
                    owner.showBlueIntro();
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("turbo_key")) {
                    // Turbo mode shows the frequency panel before updateTurboFrequency and the
                    // turbo intro run.
                    owner.introductionText.setText(owner.context.getString(R.string.turo_text2));
                    owner.turboFrequencyLayout.setVisibility(0);
                    owner.updateTurboFrequency();
                    owner.showTurboIntro();
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("macro_key")) {
                    // Macro setup is gated on version: below 9 this gate is skipped, at exactly 9
                    // the count is fixed at 1 and the usage panel hidden, above 9 the count comes
                    // from getMacroLength.
                    boolean supportsMotor = owner.supportsMotor;
                    int savedMacroNum = owner.macroNum;
                    if (owner.version >= 9) {
                        owner.macroTypeLayout.setVisibility(8);
                        if (owner.version > 9) {
                            int previousMacroNum = owner.macroNum;
                            owner.usageMacroLayout.setVisibility(0);
                            // Count is the macro length for this key's code across all key views.
                            // Below 2, the type checks show, plus the motor layout when supported;
                            // 2 or more hides both. E.g. a length of 3 hides them, passes 3 to
                            // showAppended and sets progress 2.
                            owner.macroNum = KeyLayoutUtils.getMacroLength(owner.allKeyViews, owner.keyView.getKeyCode());
                            if (owner.macroNum < 2) {
                                owner.macroTypeCheckLayout.setVisibility(0);
                                if (owner.supportsMotor) {
                                    owner.motorTypeLayout.setVisibility(0);
                                }
                            } else {
                                owner.motorTypeLayout.setVisibility(8);
                                owner.macroTypeCheckLayout.setVisibility(8);
                            }
                            TextView textView4 = owner.usageMacroNumText;
                            StringBuilder sb4 = new StringBuilder("");
                            com.umeng.analytics.pro.AppHelpers.showAppended(sb4, owner.macroNum, textView4);
                            owner.usageMacroSeekBar.setProgress(owner.macroNum - 1);
                            int currentMacroNum = owner.macroNum;
                            owner.usageMacroSeekBar.getProgress();
                            owner.usageMacroSeekBar.setTouch(true);
                        } else {
                            owner.macroNum = 1;
                            owner.usageMacroLayout.setVisibility(8);
                        }
                        owner.updateMacroTypeChecks();
                    }
                    // With motor support this block runs after the version gate and takes
                    // precedence: at version 9 it recomputes macroNum from getMacroLength,
                    // replacing the 1 set above, and shows the usage panel the gate had hidden.
                    if (owner.supportsMotor) {
                        owner.usageMacroLayout.setVisibility(0);
                        owner.macroNum = KeyLayoutUtils.getMacroLength(owner.allKeyViews, owner.keyView.getKeyCode());
                        TextView textView5 = owner.usageMacroNumText;
                        StringBuilder sb5 = new StringBuilder("");
                        com.umeng.analytics.pro.AppHelpers.showAppended(sb5, owner.macroNum, textView5);
                        owner.usageMacroSeekBar.setProgress(owner.macroNum - 1);
                        if (owner.macroNum < 2) {
                            owner.macroTypeCheckLayout.setVisibility(0);
                            owner.motorTypeLayout.setVisibility(0);
                        } else {
                            owner.motorTypeLayout.setVisibility(8);
                            owner.macroTypeCheckLayout.setVisibility(8);
                        }
                        int previousMacroNum2 = owner.macroNum;
                        owner.usageMacroSeekBar.getProgress();
                    } else if (owner.version >= 9) {
                        if (owner.macroNum < 2) {
                            owner.macroTypeCheckLayout.setVisibility(0);
                        } else {
                            owner.motorTypeLayout.setVisibility(8);
                            owner.macroTypeCheckLayout.setVisibility(8);
                        }
                    }
                    owner.introductionText.setText(owner.context.getString(R.string.gp_setup_dialog_tip19));
                    // showMacroIntro receives whatever macroNum the steps above left; below
                    // version 9 without motor support that is the value the popup already held.
                    owner.showMacroIntro(owner.macroNum);
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("bind_sensor_aim_key")) {
                    // Sensor-bound aim and plain aim share setupAimKey, told apart by the boolean.
                    owner.setupAimKey(true);
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("aim_key")) {
                    owner.setupAimKey(false);
                    break;
                } else if (StringUtils.isNotEmpty(c) && c.equals("multi_usage_macro_key")) {
                    // A multi-usage macro starts at a count of 2, passed to showAppended and used
                    // as the seek bar's progress.
                    owner.macroNum = 2;
                    TextView textView6 = owner.usageMacroNumText;
                    StringBuilder sb6 = new StringBuilder("");
                    com.umeng.analytics.pro.AppHelpers.showAppended(sb6, owner.macroNum, textView6);
                    owner.usageMacroSeekBar.setProgress(owner.macroNum);
                    owner.introductionText.setText(owner.context.getResources().getString(R.string.multi_usage_macro_key_des));
                    break;
                } else if (StringUtils.isNotEmpty(c) && (c.equals("bind_sensor_key0") || c.equals("bind_sensor_key1"))) {
                    // Both sensor keys share one setup, which receives the key string itself.
                    owner.setupBindSensor(c);
                    break;
                }
                break;
            default:
                // Same flow for KeyEditPopup with its own fields: scroll reset, panel reset, row
                // selection, content cleared, then one branch per key string.
                KeyEditPopup keyEditPopup = (KeyEditPopup) this.owner;
                if (keyEditPopup.scrollView.getScrollY() > 0) {
                    keyEditPopup.scrollView.scrollTo(0, 0);
                }
                // Reset step for this popup: hide the macro, frequency and slider panels and the
                // key name and type rows, and show the description text.
                keyEditPopup.macroPanelLayout.setVisibility(8);
                keyEditPopup.frequencyPanelLayout.setVisibility(8);
                keyEditPopup.sliderPanel.setVisibility(8);
                keyEditPopup.sliderPanel.setVisibility(8);
                keyEditPopup.keyNameRow.setVisibility(8);
                keyEditPopup.keyTypeRowLayout.setVisibility(8);
                keyEditPopup.descText.setVisibility(0);
                keyEditPopup.tutorialTitleText.setText(R.string.function_introduction);
                keyEditPopup.keyLookup.select(position);
                keyEditPopup.contentContainer.removeAllViews();
                // Unlike the KeySettingPopup branch, the item's name goes to typeLabelSlot and its
                // key to itemName; c2 drives the tests below.
                String c2 = keyEditPopup.keyLookup.getModeItem(position).key;
                keyEditPopup.typeLabelSlot = keyEditPopup.keyLookup.getModeItem(position).name;
                keyEditPopup.itemName = keyEditPopup.keyLookup.getModeItem(position).key;
                // Both macro modes get the setup label and show the icon; every other key, empty
                // included, gets the finish title and hides it.
                keyEditPopup.hintText.setText((StringUtils.isNotEmpty(c2) && (c2.equals("macro_key") || c2.equals("multi_usage_macro_key"))) ? keyEditPopup.context.getString(R.string.setup) : keyEditPopup.context.getString(R.string.create_finish_title));
                keyEditPopup.iconImage.setVisibility((StringUtils.isNotEmpty(c2) && (c2.equals("macro_key") || c2.equals("multi_usage_macro_key"))) ? 0 : 8);
                // bindSensorHintLayout follows the same rule as the motor layout above: with the
                // flag set, hidden for the eleven listed types and shown otherwise; without it,
                // hidden.
                if (keyEditPopup.bindSensorHintFlag) {
                    keyEditPopup.bindSensorHintLayout.setVisibility((StringUtils.isNotEmpty(c2) && (c2.equals("primary_key") || c2.equals("bind_left_joy_key") || c2.equals("bind_right_joy_key") || c2.equals("bind_two_joy_key") || c2.equals("double_used_key") || c2.equals("bind_sensor_aim_key") || c2.equals("bind_sensor_key0") || c2.equals("bind_sensor_key1") || c2.equals("ud_key") || c2.equals("hp_key") || c2.equals("eye_key"))) ? 8 : 0);
                } else {
                    keyEditPopup.bindSensorHintLayout.setVisibility(8);
                }
                // As above, each match breaks out; an empty or unlisted key keeps the reset state.
                if (StringUtils.isNotEmpty(c2) && c2.equals("normal_touch_key")) {
                    keyEditPopup.showNullKeyLayout();
                    keyEditPopup.descText.setText(keyEditPopup.context.getString(R.string.op9));
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("short_press_key")) {
                    keyEditPopup.showNullKeyLayout();
                    keyEditPopup.descText.setText(keyEditPopup.context.getString(R.string.op_short_press));
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("bind_left_joy_key")) {
                    keyEditPopup.descText.setText(keyEditPopup.context.getString(R.string.op18));
                    keyEditPopup.showOp18SliderLayout();
                    keyEditPopup.showLeftJoystickLayout();
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("bind_right_joy_key")) {
                    keyEditPopup.showOp10SliderLayout();
                    keyEditPopup.showRightJoystickLayout();
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("bind_two_joy_key")) {
                    keyEditPopup.descText.setText(keyEditPopup.context.getString(R.string.op19));
                    keyEditPopup.showJoystickLrLayout();
                    // The slider starts at the current key's radius.
                    keyEditPopup.sliderSeekBar.setProgress(keyEditPopup.currentKey.getRadius());
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("primary_key")) {
                    keyEditPopup.showFirstKeyLayout();
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("double_used_key")) {
                    keyEditPopup.showDoubleUseLayout();
                    keyEditPopup.descText.setText(keyEditPopup.context.getString(R.string.new_41));
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("ud_key")) {
                    keyEditPopup.descText.setText(keyEditPopup.context.getString(R.string.op61));
                    keyEditPopup.showRedKeyLayout();
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("eye_key")) {
                    keyEditPopup.descText.setText(keyEditPopup.context.getString(R.string.op55));
                    keyEditPopup.sliderPanel.setVisibility(0);
                    // Same rule as the eye branch above: checked only when the current key is
                    // exclusive and the box was already checked.
                    if (!keyEditPopup.currentKey.isExclusive || !keyEditPopup.propertyCheckB.isChecked()) {
                        keyEditPopup.propertyCheckB.setChecked(false);
                    } else {
                        keyEditPopup.propertyCheckB.setChecked(true);
                    }
                    TextView textView7 = keyEditPopup.sliderLabelText;
                    StringBuilder sb7 = new StringBuilder("");
                    // showAppended gets the speed, or 2 when it is 0 or less; progress is speed -
                    // 1, or 2 for an unset speed.
                    com.umeng.analytics.pro.AppHelpers.showAppended(sb7, keyEditPopup.currentKey.getSpeed() > 0 ? keyEditPopup.currentKey.getSpeed() : 2, textView7);
                    keyEditPopup.sliderSeekBarB.setProgress(keyEditPopup.currentKey.getSpeed() > 0 ? keyEditPopup.currentKey.getSpeed() - 1 : 2);
                    keyEditPopup.showEyeLayout();
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("hp_key")) {
                    keyEditPopup.descText.setText(keyEditPopup.context.getString(R.string.gp_setup_dialog_tip12));
                    keyEditPopup.frequencyPanelLayout.setVisibility(0);
                    // pressGunFlag plays the role of the hp speed: a positive value is used as is,
                    // otherwise it becomes 5 and is also set on the current key.
                    if (keyEditPopup.pressGunFlag > 0) {
                        TextView textView8 = keyEditPopup.frequencyValueText2;
                        StringBuilder sb8 = new StringBuilder("");
                        com.umeng.analytics.pro.AppHelpers.showAppended(sb8, keyEditPopup.pressGunFlag, textView8);
                        keyEditPopup.pressGunSeekBar.setProgress(keyEditPopup.pressGunFlag);
                    } else {
                        keyEditPopup.pressGunFlag = 5;
                        TextView textView9 = keyEditPopup.frequencyValueText2;
                        StringBuilder sb9 = new StringBuilder("");
                        com.umeng.analytics.pro.AppHelpers.showAppended(sb9, keyEditPopup.pressGunFlag, textView9);
                        keyEditPopup.pressGunSeekBar.setProgress(keyEditPopup.pressGunFlag);
                        keyEditPopup.currentKey.setSpeed(keyEditPopup.pressGunFlag);
                    }
                    keyEditPopup.updateTypeRadioButtons();
                    keyEditPopup.showBlueKeyLayout();
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("turbo_key")) {
                    keyEditPopup.descText.setText(keyEditPopup.context.getString(R.string.turo_text2));
                    // Turbo mode here shows macroPanelLayout, not frequencyPanelLayout, before
                    // updateFrequencySlider runs.
                    keyEditPopup.macroPanelLayout.setVisibility(0);
                    keyEditPopup.updateFrequencySlider();
                    keyEditPopup.showTurboKeyLayout();
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("macro_key")) {
                    boolean bindSensorHintFlag = keyEditPopup.bindSensorHintFlag;
                    int savedKeyCount = keyEditPopup.keyCount;
                    // rowIndex gates the macro setup the way version does above: 9 fixes keyCount
                    // at 1 and hides the type row, above 9 reads it from keyList with
                    // getMacroLength, below 9 skips the gate.
                    if (keyEditPopup.rowIndex >= 9) {
                        keyEditPopup.keyNameRow.setVisibility(0);
                        if (keyEditPopup.rowIndex > 9) {
                            int previousKeyCount = keyEditPopup.keyCount;
                            keyEditPopup.keyTypeRowLayout.setVisibility(0);
                            keyEditPopup.keyCount = KeyLayoutUtils.getMacroLength(keyEditPopup.keyList, keyEditPopup.currentKey.getKeyCode());
                            // A count below 2 shows the content row, and the sensor hint too when
                            // its flag is set; 2 or more hides both, e.g. a count of 3 passes 3 to
                            // showAppended and sets progress 2.
                            if (keyEditPopup.keyCount < 2) {
                                keyEditPopup.contentRowLayout.setVisibility(0);
                                if (keyEditPopup.bindSensorHintFlag) {
                                    keyEditPopup.bindSensorHintLayout.setVisibility(0);
                                }
                            } else {
                                keyEditPopup.bindSensorHintLayout.setVisibility(8);
                                keyEditPopup.contentRowLayout.setVisibility(8);
                            }
                            TextView textView10 = keyEditPopup.iconCaptionText;
                            StringBuilder sb10 = new StringBuilder("");
                            com.umeng.analytics.pro.AppHelpers.showAppended(sb10, keyEditPopup.keyCount, textView10);
                            keyEditPopup.forbidDragSeekBar.setProgress(keyEditPopup.keyCount - 1);
                            int currentKeyCount = keyEditPopup.keyCount;
                            keyEditPopup.forbidDragSeekBar.getProgress();
                            keyEditPopup.forbidDragSeekBar.setTouch(true);
                        } else {
                            keyEditPopup.keyCount = 1;
                            keyEditPopup.keyTypeRowLayout.setVisibility(8);
                        }
                        keyEditPopup.updateKeyTypeRadio();
                    }
                    // With the flag set this block takes precedence, recomputing keyCount from
                    // keyList even when rowIndex is 9 and showing the type row again.
                    if (keyEditPopup.bindSensorHintFlag) {
                        keyEditPopup.keyTypeRowLayout.setVisibility(0);
                        keyEditPopup.keyCount = KeyLayoutUtils.getMacroLength(keyEditPopup.keyList, keyEditPopup.currentKey.getKeyCode());
                        TextView textView11 = keyEditPopup.iconCaptionText;
                        StringBuilder sb11 = new StringBuilder("");
                        com.umeng.analytics.pro.AppHelpers.showAppended(sb11, keyEditPopup.keyCount, textView11);
                        keyEditPopup.forbidDragSeekBar.setProgress(keyEditPopup.keyCount - 1);
                        if (keyEditPopup.keyCount < 2) {
                            keyEditPopup.contentRowLayout.setVisibility(0);
                            keyEditPopup.bindSensorHintLayout.setVisibility(0);
                        } else {
                            keyEditPopup.bindSensorHintLayout.setVisibility(8);
                            keyEditPopup.contentRowLayout.setVisibility(8);
                        }
                        int previousKeyCount2 = keyEditPopup.keyCount;
                        keyEditPopup.forbidDragSeekBar.getProgress();
                    } else if (keyEditPopup.rowIndex >= 9) {
                        if (keyEditPopup.keyCount < 2) {
                            keyEditPopup.contentRowLayout.setVisibility(0);
                        } else {
                            keyEditPopup.bindSensorHintLayout.setVisibility(8);
                            keyEditPopup.contentRowLayout.setVisibility(8);
                        }
                    }
                    keyEditPopup.descText.setText(keyEditPopup.context.getString(R.string.gp_setup_dialog_tip19));
                    // showMacroLayout gets the keyCount left by the steps above.
                    keyEditPopup.showMacroLayout(keyEditPopup.keyCount);
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("bind_sensor_aim_key")) {
                    keyEditPopup.showAimKeyLayout(true);
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("aim_key")) {
                    keyEditPopup.showAimKeyLayout(false);
                    break;
                } else if (StringUtils.isNotEmpty(c2) && c2.equals("multi_usage_macro_key")) {
                    // Multi-usage macro count starts at 2, also used as the seek bar's progress.
                    keyEditPopup.keyCount = 2;
                    TextView textView12 = keyEditPopup.iconCaptionText;
                    StringBuilder sb12 = new StringBuilder("");
                    com.umeng.analytics.pro.AppHelpers.showAppended(sb12, keyEditPopup.keyCount, textView12);
                    keyEditPopup.forbidDragSeekBar.setProgress(keyEditPopup.keyCount);
                    keyEditPopup.descText.setText(keyEditPopup.context.getResources().getString(R.string.multi_usage_macro_key_des));
                    break;
                } else if (StringUtils.isNotEmpty(c2) && (c2.equals("bind_sensor_key0") || c2.equals("bind_sensor_key1"))) {
                    keyEditPopup.showBindSensorLayout(c2);
                    break;
                }
                break;
        }
        // Reached for every pick, including an empty or unlisted key, because each branch above
        // only breaks out of the first switch; the hint call runs before the clicked property is
        // saved.
        switch (this.kind) {
            case 0:
                ((KeySettingPopup) this.owner).checkPrimaryHint();
                ((KeySettingPopup) this.owner).saveClickedProperty();
                return;
            default:
                ((KeyEditPopup) this.owner).showPrimaryKeyHint();
                ((KeyEditPopup) this.owner).saveClickedPropertyItem();
                return;
        }
    }
}
