/*
 * Builds and drives the popup for editing one on-screen key: a list of sixteen functions on the
 * left and, on the right, the rows, icons and widgets of the selected function. The constructor
 * inflates the layout, binds every view and reads the key's macro type, motor type and speed. It
 * then fills the function list, selects the key's own function by calling the list's click
 * listener directly, and wires every control to a listener that holds this popup. The show*
 * methods each redraw the key preview (one or two icon rows with the key's stripped display name),
 * and some also swap a widget into contentContainer. The static add*KeyPair helpers append two
 * macro views of the current key to keyList, the list shared with the editor.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.ClickedPropertyItemBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.gamepad.dialog.SetupBindSensorWidget;
import com.qx.shootingplus.gamepad.dialog.SetupPressGunWidget;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplus.ui.view.ForbidDragSeekBar;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

import app.keymap.KeyConfigAdapter;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.video.BluetoothState;
import app.dialog.ToastPopup;
import keymap.KeyLayoutUtils;
import model.ButtonItem;
import app.dispatch4.ActionDispatcher;
import app.ads.MultiCallback;
import app.callbacks.DeferredTask;
import app.ui.listener.SeekBarListener;

public final class KeyEditPopup extends PopupWindow {

    /**
     * Passed as the third argument to showGameIntroduce when the function guide is shown.
     */
    public String typeLabelSlot;
    public int rowIndex;
    public String keyName;
    public ArrayList keyList;
    /**
     * The sixteen function entries in display order, also set as the adapter's keys, so an index
     * into it is a row position in propertyList.
     */
    public ArrayList keyListBackup;
    public ArrayList keyItems;
    public ActionDispatcher editor;
    public TextView descText;
    /**
     * Adapter of propertyList; the show methods look entries up in it by id string through
     * findItem.
     */
    public KeyConfigAdapter keyLookup;
    public String itemName;
    /**
     * The key being edited; the show* methods take its name, and the constructor takes its
     * position, flags and types from it.
     */
    public CommonAdvancedKeyView currentKey;
    public ListView propertyList;
    public View anchorView;
    public View secondaryRowSpacer;
    public View secondaryRowSpacer2;
    public TextView frequencyValueText;
    /**
     * True only when the connected device supports motor setup and its map version is above 10.
     */
    public boolean bindSensorHintFlag;
    public ImageView keyIcon;
    public ImageView secondIcon;
    public FrameLayout contentContainer;
    public ImageView bindSensorIcon;
    public ImageView pressGunIcon;
    public RelativeLayout primaryRow;
    public RelativeLayout secondaryRow;
    public LinearLayout macroPanelLayout;
    public TextView detailLabelText;
    public TextView sliderLabelText;
    public LinearLayout contentRowLayout;
    public LinearLayout sliderPanel;
    public LinearLayout keyNameRow;
    public TextView keyLabel;
    public TextView sliderValueText;
    public TextView iconCaptionText;
    public LinearLayout bindSensorHintLayout;
    public int frequencyMaxLevel;
    public LinearLayout keyTypeRowLayout;
    public CheckBox keyTypeCheck14; // type=14 (0x0e)
    public CheckBox keyTypeCheck16; // type=16 (0x10)
    public CheckBox keyTypeCheck17; // type=17 (0x11)
    public CheckBox typeNormalCheck;
    public CheckBox typeTurboCheck;
    public CheckBox typeMacroCheck;
    public CheckBox propertyCheckA;
    public CheckBox propertyCheckB;
    /**
     * Macro key type read from the key; updateKeyTypeRadio keeps it at 14, 16 or 17 by resetting
     * any other value to 14, and addNormalKeyPair passes it to new views.
     */
    public byte keyTypeCode;
    /**
     * Motor type read from the key: 1 and 2 select the two motor rows, and any other value selects
     * the off row. addNormalKeyPair passes it last to new views.
     */
    public byte keyTypeByte;
    public CheckBox motorOffCheck;
    public CheckBox motorDownGoCheck;
    public CheckBox motorDownGoUpStopCheck;
    public CheckBox joystickCheck;
    public CheckBox joystickCheckB;
    public CheckBox joystickCheckC;
    public CheckBox joystickCheckD;
    /**
     * Starts at 1; any value above 1 makes the pair builders pass true for their multiple flag.
     */
    public int keyCount;
    /**
     * Built on first use and then reused: A for the bind_sensor_key0 variant and B for
     * bind_sensor_key1.
     */
    public SetupBindSensorWidget bindSensorWidgetA;
    public SetupBindSensorWidget bindSensorWidgetB;
    public TextView frequencyValueText2;
    // the HP key speed row: frequencyValueText2 and pressGunSeekBar
    public LinearLayout frequencyPanelLayout;
    /**
     * Upper value of the frequency bucket chosen by updateFrequencySlider: 1, 3, 5, 6, 7, 8, 10 or
     * 12.
     */
    public int frequencyLevel;
    public boolean sensorFlagA;
    public boolean sensorFlagB;
    /**
     * The key's speed, read once at construction.
     */
    public int pressGunFlag;
    public int[] gunValues;
    /**
     * Built by showAimKeyLayout on first use and reused afterwards.
     */
    public SetupPressGunWidget pressGunWidget;
    public ButtonItem firstKeyBinding;
    public ButtonItem firstKeyBinding2;
    public ButtonItem blueKeyBinding;
    /**
     * Set to the entry found for the function that showAimKeyLayout or showBindSensorLayout shows.
     */
    public ButtonItem blueKeyBindingB;
    public ButtonItem redKeyBinding;
    public ButtonItem turboKeyBinding;
    public ButtonItem turboKeyBindingB;
    public ButtonItem macroKeyBinding;
    public ButtonItem eyeKeyBinding;
    public ButtonItem aimKeyBindingB;
    public ButtonItem doubleUseKeyBinding;
    public ButtonItem nullKeyBinding;
    public ButtonItem bindSensorKeyBinding;
    public TextView tutorialTitleText;

    public ButtonItem joystickLeftBinding;

    public ButtonItem joystickRightBinding;

    public ButtonItem joystickLrBinding;
    /**
     * Row of the key's own function in keyListBackup, chosen at construction and passed as the
     * first selected position.
     */
    public int pressGunLevel;
    /**
     * The key's name as stored, with any macro suffix kept; it is passed to the aim widget.
     */
    public String macroName;
    public CustomSeekBarAddSub frequencySeekBar;
    public CustomSeekBarAddSub pressGunSeekBar;
    public ButtonItem pressGunKeyBinding;
    public boolean bindSensorFlag;
    public CustomSeekBarAddSub sliderSeekBar;
    public CustomSeekBarAddSub sliderSeekBarB;
    public ForbidDragSeekBar forbidDragSeekBar;
    public TextView tipText;
    public TextView secondLabelText;
    public Context context;
    public ImageView iconImage;
    public TextView hintText;
    public ImageView hintIcon;
    public ScrollView scrollView;
    public LinearLayout optionRowLayout;
    public LinearLayout extraRowLayout;
    // the step count's seek-bar position (keyCount - 1)
    public int sensitivityLevel;
    // true until the property list is first scrolled, as KeySettingPopup's enabled
    public boolean pressGunEnabled;

    /**
     * Shows a single preview row with the null-key icon and the key's display name with "-1"/"-2"
     * removed, and no label padding. The other single-row show methods follow the same steps with
     * their own icon and padding.
     */
    public final void showNullKeyLayout() {
        primaryRow.setVisibility(View.VISIBLE);
        secondaryRow.setVisibility(View.GONE);
        keyIcon.setImageResource(R.mipmap.float_key_null_key);
        String name = currentKey.getName();
        name = stripMacroSuffix(name);
        keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        keyLabel.setPadding(0, 0, 0, 0);
    }

    /**
     * Same single-row preview with the turbo icon; the label gets 5 px of top padding.
     */
    public final void showTurboKeyLayout() {
        primaryRow.setVisibility(View.VISIBLE);
        secondaryRow.setVisibility(View.GONE);
        keyIcon.setImageResource(R.mipmap.float_key_turbo_key);
        CommonAdvancedKeyView key = this.currentKey;
        String name = stripMacroSuffix(key.getName());
        keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        keyLabel.setPadding(0, 5, 0, 0);
    }

    /**
     * Two preview rows for a function drawn with two icons (red 1 and red 2). Both labels show the
     * same stripped name with 5 px of bottom padding.
     */
    public final void showRedKeyLayout() {
        primaryRow.setVisibility(View.VISIBLE);
        secondaryRow.setVisibility(View.VISIBLE);
        keyIcon.setImageResource(R.mipmap.float_key_red_1_key);
        String name = currentKey.getName();
        name = stripMacroSuffix(name);
        keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        secondIcon.setImageResource(R.mipmap.float_key_red_2_key);
        secondLabelText.setText(DeviceUtils.toDisplayKeyName(name));
        keyLabel.setPadding(0, 0, 0, 5);
        secondLabelText.setPadding(0, 0, 0, 5);
    }

    /**
     * Shows the function guide the first time an item name is met and records that name in the
     * LitePal table, so later clicks on the same item skip the guide. Each call loads the whole
     * ClickedPropertyItemBean table and compares names one by one, stopping at the first equal
     * one.
     */
    public final void saveClickedPropertyItem() {
        List items = LitePal.findAll(ClickedPropertyItemBean.class);
        int count = items.size();
        boolean found = false;
        if (count > 0) {
            Iterator iterator = items.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                ClickedPropertyItemBean bean = (ClickedPropertyItemBean) iterator.next();
                String name = bean.getItemName();
                if (name.equals(this.itemName)) {
                    found = true;
                    break;
                }
            }
        }

        // Show the guide only the first time this item is clicked
        if (!found) {
            // The record is written only after the guide is shown; if save() fails, the name stays
            // unrecorded and the guide appears again on the next click.
            BluetoothState.getInstance().showGameIntroduce(this.context, this.anchorView, this.typeLabelSlot, this.itemName);
            ClickedPropertyItemBean bean = new ClickedPropertyItemBean();
            bean.setItemName(this.itemName);
            bean.save();
        }
    }

    /**
     * Returns the key's radius only when the key already has the requested property, and the
     * default 220 otherwise; a stored radius of 1 or less also falls back to 220. For example, a
     * key with property 2 and radius 150 gives 150 for property 2 and 220 for property 1.
     */
    public final int getRadiusForProperty(int property) {
        int result = 220;
        CommonAdvancedKeyView key = this.currentKey;
        int radius = key.getRadius();
        int keyProperty = key.getProperty();
        if (property == keyProperty) {
            if (radius <= 1) {
                radius = 220;
            }

            result = radius;
        }

        return result;
    }

    /**
     * Shows the aim function. With bindSensor true, the sensor variant is used and the hint row is
     * hidden; otherwise the plain variant is used and the hint row is shown only when
     * bindSensorFlag is set.
     */
    public final void showAimKeyLayout(boolean bindSensor) {
        if (bindSensor) {
            this.turboKeyBindingB = this.keyLookup.findItem("bind_sensor_aim_key");
            this.bindSensorHintLayout.setVisibility(View.GONE);
        } else {
            if (this.bindSensorFlag) {
                this.bindSensorHintLayout.setVisibility(View.VISIBLE);
            }

            this.turboKeyBindingB = this.keyLookup.findItem("aim_key");
        }

        this.descText.setText(this.context.getString(R.string.gp_gun_down_key_desc));
        SetupPressGunWidget existing = this.pressGunWidget;
        SetupPressGunWidget widget = existing;
        if (existing == null) {
            widget = new SetupPressGunWidget(this.context);
        }

        this.pressGunWidget = widget;
        ArrayList items = this.keyItems;
        String macro = this.macroName;
        boolean flag = this.sensorFlagA;
        // The widget is refreshed with the joystick keys, the current key, the unstripped name,
        // the variant and sensorFlagA, then becomes the only child of contentContainer.
        widget.updateView(items, this.currentKey, macro, bindSensor, flag);
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(this.pressGunWidget);
        this.primaryRow.setVisibility(View.VISIBLE);
        this.secondaryRow.setVisibility(View.GONE);
        this.keyIcon.setImageResource(R.mipmap.float_key_aim_key);
        String name = this.currentKey.getName();
        name = stripMacroSuffix(name);
        this.keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        this.keyLabel.setPadding(0, 5, 0, 0);
    }

    /**
     * Shows the key's reverse and exclusive flags only when the key already has the joystick
     * property being shown; for any other property both boxes start unchecked.
     */
    public final void updatePropertyChecks(int property) {
        CommonAdvancedKeyView key = this.currentKey;
        if (key.getProperty() == property) {
            this.propertyCheckA.setChecked(key.reverse);
            this.propertyCheckB.setChecked(key.isExclusive);
        } else {
            this.propertyCheckA.setChecked(false);
            this.propertyCheckB.setChecked(false);
        }

    }

    /**
     * Slider setup for property 1, which the constructor maps to the left-joystick function.
     * Progress and text both show getRadiusForProperty(1), e.g. "220" for a key that is not yet a
     * left-joystick key.
     */
    public final void showOp18SliderLayout() {
        this.descText.setText(this.context.getString(R.string.op18));
        this.sliderPanel.setVisibility(View.VISIBLE);
        this.bindSensorHintLayout.setVisibility(View.GONE);
        this.currentKey.getRadius();
        int radius = this.getRadiusForProperty(1);
        this.sliderSeekBar.setProgress(radius);
        TextView valueText = this.sliderValueText;
        StringBuilder builder = new StringBuilder();
        builder.append("");
        builder.append(radius);
        valueText.setText(builder.toString());
        this.updatePropertyChecks(1);
    }

    /**
     * Same as the left-joystick slider for property 2, the right-joystick function.
     */
    public final void showOp10SliderLayout() {
        this.descText.setText(this.context.getString(R.string.op10));
        this.sliderPanel.setVisibility(View.VISIBLE);
        this.bindSensorHintLayout.setVisibility(View.GONE);
        int radius = this.getRadiusForProperty(2);
        this.sliderSeekBar.setProgress(radius);
        TextView valueText = this.sliderValueText;
        StringBuilder builder = new StringBuilder();
        builder.append("");
        builder.append(radius);
        valueText.setText(builder.toString());
        this.updatePropertyChecks(2);
    }

    /**
     * Shows a bind-sensor function, picking the key0 or key1 variant together with its own cached
     * widget. The widget gets the key's speed only if the key already has property 19, and 0
     * otherwise.
     */
    public final void showBindSensorLayout(String dispName) {
        this.primaryRow.setVisibility(View.VISIBLE);
        this.secondaryRow.setVisibility(View.GONE);
        this.keyIcon.setImageResource(R.mipmap.float_key_bind_sensor_key);
        CommonAdvancedKeyView key = this.currentKey;
        String name = key.getName();
        name = stripMacroSuffix(name);
        this.keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        this.keyLabel.setPadding(0, 5, 0, 0);
        this.bindSensorHintLayout.setVisibility(View.GONE);
        this.tutorialTitleText.setText(R.string.use_tutorial_title);
        int property = key.getProperty();
        int speed = 0;
        if (property == 19) {
            speed = key.getSpeed();
        }

        boolean useKey1;
        // key1 is chosen when dispName is "bind_sensor_key1", or when dispName is null or empty
        // and the key is exclusive. Any other non-empty name, such as "bind_sensor_key0", picks
        // key0, and so does an empty name with a non-exclusive key.
        if (!"bind_sensor_key1".equals(dispName) && (!TextUtils.isEmpty(dispName) || !key.isExclusive)) {
            useKey1 = false;
        } else {
            useKey1 = true;
        }

        Context ctx = this.context;
        SetupBindSensorWidget existing;
        // Whichever variant is chosen, its widget is built once, given the speed and the exclusive
        // flag, and made the only child of contentContainer.
        if (useKey1) {
            this.turboKeyBindingB = this.keyLookup.findItem("bind_sensor_key1");
            this.descText.setText(R.string.usage_bind_sensor_introduce_desc1);
            existing = this.bindSensorWidgetB;
            SetupBindSensorWidget widget = existing;
            if (existing == null) {
                widget = new SetupBindSensorWidget(ctx);
            }

            this.bindSensorWidgetB = widget;
            widget.applySettings(speed, key.isExclusive);
            this.contentContainer.removeAllViews();
            this.contentContainer.addView(this.bindSensorWidgetB);
        } else {
            this.turboKeyBindingB = this.keyLookup.findItem("bind_sensor_key0");
            this.descText.setText(R.string.usage_bind_sensor_introduce_desc0);
            existing = this.bindSensorWidgetA;
            SetupBindSensorWidget widget = existing;
            if (existing == null) {
                widget = new SetupBindSensorWidget(ctx);
            }

            this.bindSensorWidgetA = widget;
            widget.applySettings(speed, key.isExclusive);
            this.contentContainer.removeAllViews();
            this.contentContainer.addView(this.bindSensorWidgetA);
        }

    }

    /**
     * Checks the box matching key type 0, 1 or 2 and unchecks the other two; any other type leaves
     * all three unchecked.
     */
    public final void updateTypeRadioButtons() {
        CommonAdvancedKeyView key = this.currentKey;
        if (key.getType() == 0) {
            this.typeNormalCheck.setChecked(true);
        } else {
            this.typeNormalCheck.setChecked(false);
        }

        if (key.getType() == 1) {
            this.typeTurboCheck.setChecked(true);
        } else {
            this.typeTurboCheck.setChecked(false);
        }

        if (key.getType() == 2) {
            this.typeMacroCheck.setChecked(true);
        } else {
            this.typeMacroCheck.setChecked(false);
        }
    }

    /**
     * Checks the box for keyTypeCode 14, 16 or 17. Any other code, such as 0, is first reset to
     * 14, so addNormalKeyPair later reads 14.
     */
    public final void updateKeyTypeRadio() {
        byte typeCode = this.keyTypeCode;
        if (typeCode == 14) {
            this.keyTypeCheck14.setChecked(true);
        } else if (typeCode == 16) {
            this.keyTypeCheck16.setChecked(true);
        } else if (typeCode == 17) {
            this.keyTypeCheck17.setChecked(true);
        } else {
            this.keyTypeCode = 14;
            this.keyTypeCheck14.setChecked(true);
        }

    }

    /**
     * Sets the primary-key description only when itemName is "primary_key"; for any other name,
     * empty or null, the text is left as it was.
     */
    public final void showPrimaryKeyHint() {
        if (StringUtils.isNotEmpty(this.itemName) && this.itemName.equals("primary_key")) {
            TextView text = this.descText;
            String hint = this.context.getResources().getString(R.string.op15);
            text.setText(hint);
        }

    }

    /**
     * Maps the key's frequency onto an eight-step scale shown in reverse: the text runs from 8
     * down to 1, progress is always the text minus one, and frequencyLevel becomes the top of the
     * bucket. For example, frequency 4 shows "6" with progress 5 and level 5, and 9 shows "2" with
     * progress 1 and level 10. Values of 1 or below fall in the first bucket, and any value above
     * 10 falls in the last (level 12).
     */
    public final void updateFrequencySlider() {
        CommonAdvancedKeyView key = this.currentKey;
        if (key.getFrequency() <= 1) {
            this.frequencyValueText.setText("8");
            this.frequencySeekBar.setProgress(7);
            this.frequencyLevel = 1;
        } else if (key.getFrequency() <= 3) {
            this.frequencyValueText.setText("7");
            this.frequencySeekBar.setProgress(6);
            this.frequencyLevel = 3;
        } else if (key.getFrequency() <= 5) {
            this.frequencyValueText.setText("6");
            this.frequencySeekBar.setProgress(5);
            this.frequencyLevel = 5;
        } else if (key.getFrequency() == 6) {
            this.frequencyValueText.setText("5");
            this.frequencySeekBar.setProgress(4);
            this.frequencyLevel = 6;
        } else if (key.getFrequency() == 7) {
            this.frequencyValueText.setText("4");
            this.frequencySeekBar.setProgress(3);
            this.frequencyLevel = 7;
        } else if (key.getFrequency() == 8) {
            this.frequencyValueText.setText("3");
            this.frequencySeekBar.setProgress(2);
            this.frequencyLevel = 8;
        } else if (key.getFrequency() <= 10) {
            this.frequencyValueText.setText("2");
            this.frequencySeekBar.setProgress(1);
            this.frequencyLevel = 10;
        } else {
            this.frequencyValueText.setText("1");
            this.frequencySeekBar.setProgress(0);
            this.frequencyLevel = 12;
        }

    }

    /**
     * Left-joystick preview: one row with 5 px of bottom padding on the label.
     */
    public final void showLeftJoystickLayout() {
        this.primaryRow.setVisibility(View.VISIBLE);
        this.secondaryRow.setVisibility(View.GONE);
        this.keyIcon.setImageResource(R.mipmap.float_key_bind_joystick_l);
        String name = this.currentKey.getName();
        name = stripMacroSuffix(name);
        this.keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        this.keyLabel.setPadding(0, 0, 0, 5);
    }

    /**
     * Right-joystick preview, laid out the same as the left one.
     */
    public final void showRightJoystickLayout() {
        this.primaryRow.setVisibility(View.VISIBLE);
        this.secondaryRow.setVisibility(View.GONE);
        this.keyIcon.setImageResource(R.mipmap.float_key_bind_joystick_r);
        String name = this.currentKey.getName();
        name = stripMacroSuffix(name);
        this.keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        this.keyLabel.setPadding(0, 0, 0, 5);
    }

    /**
     * Two-joystick preview: one row with no label padding.
     */
    public final void showJoystickLrLayout() {
        this.primaryRow.setVisibility(View.VISIBLE);
        this.secondaryRow.setVisibility(View.GONE);
        this.keyIcon.setImageResource(R.mipmap.float_key_bind_joystick_lr);
        String name = this.currentKey.getName();
        name = stripMacroSuffix(name);
        this.keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        this.keyLabel.setPadding(0, 0, 0, 0);
    }

    /**
     * Two preview rows drawn with the two double-use icons, both labelled with the stripped name
     * and given 5 px of bottom padding.
     */
    public final void showDoubleUseLayout() {
        this.primaryRow.setVisibility(View.VISIBLE);
        this.secondaryRow.setVisibility(View.VISIBLE);
        String name = this.currentKey.getName();
        name = stripMacroSuffix(name);
        this.keyIcon.setImageResource(R.mipmap.float_key_double_use_1);
        this.keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        this.secondIcon.setImageResource(R.mipmap.float_key_double_use_2);
        this.secondLabelText.setText(DeviceUtils.toDisplayKeyName(name));
        this.keyLabel.setPadding(0, 0, 0, 5);
        this.secondLabelText.setPadding(0, 0, 0, 5);
    }

    /**
     * Eye-function preview: one row with no label padding.
     */
    public final void showEyeLayout() {
        this.primaryRow.setVisibility(View.VISIBLE);
        this.secondaryRow.setVisibility(View.GONE);
        this.keyIcon.setImageResource(R.mipmap.float_key_eye_key);
        String name = this.currentKey.getName();
        name = stripMacroSuffix(name);
        this.keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        this.keyLabel.setPadding(0, 0, 0, 0);
    }

    /**
     * Primary-function preview: one row with 6 px of top padding.
     */
    public final void showFirstKeyLayout() {
        this.primaryRow.setVisibility(View.VISIBLE);
        this.secondaryRow.setVisibility(View.GONE);
        this.keyIcon.setImageResource(R.mipmap.float_key_first_key);
        String name = this.currentKey.getName();
        name = stripMacroSuffix(name);
        this.keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        this.keyLabel.setPadding(0, 6, 0, 0);
    }

    /**
     * Two preview rows drawn with the blue 1 and blue 2 icons, laid out the same as the red pair.
     */
    public final void showBlueKeyLayout() {
        this.primaryRow.setVisibility(View.VISIBLE);
        this.secondaryRow.setVisibility(View.VISIBLE);
        this.keyIcon.setImageResource(R.mipmap.float_key_blue_1_key);
        String name = this.currentKey.getName();
        name = stripMacroSuffix(name);
        this.keyLabel.setText(DeviceUtils.toDisplayKeyName(name));
        this.secondIcon.setImageResource(R.mipmap.float_key_blue_2_key);
        this.secondLabelText.setText(DeviceUtils.toDisplayKeyName(name));
        this.keyLabel.setPadding(0, 0, 0, 5);
        this.secondLabelText.setPadding(0, 0, 0, 5);
    }

    /**
     * Unlike the other previews, this one does not strip the name. Type 1 shows it as is at 9 sp,
     * and types 2 and 3 append "-1" at 7 sp, each with its own icon. Any other value changes only
     * row visibility and padding, so the previous icon and label remain.
     */
    public final void showMacroLayout(int macroType) {
        this.primaryRow.setVisibility(View.VISIBLE);
        this.secondaryRow.setVisibility(View.GONE);
        CommonAdvancedKeyView key = this.currentKey;
        if (macroType == 1) {
            this.keyLabel.setText(DeviceUtils.toDisplayKeyName(key.getName()));
            this.keyIcon.setImageResource(R.mipmap.float_key_macro_key_1);
            this.keyLabel.setTextSize(9.0F);
        } else if (macroType == 2) {
            TextView label = this.keyLabel;
            StringBuilder builder = new StringBuilder();
            builder.append(DeviceUtils.toDisplayKeyName(key.getName()));
            builder.append("-1");
            label.setText(builder.toString());
            this.keyIcon.setImageResource(R.mipmap.float_key_macro_key_2);
            this.keyLabel.setTextSize(7.0F);
        } else if (macroType == 3) {
            TextView label = this.keyLabel;
            StringBuilder builder = new StringBuilder();
            builder.append(DeviceUtils.toDisplayKeyName(key.getName()));
            builder.append("-1");
            label.setText(builder.toString());
            this.keyIcon.setImageResource(R.mipmap.float_key_macro_key_3);
            this.keyLabel.setTextSize(7.0F);
        }

        this.keyLabel.setPadding(0, 0, 0, 0);
    }

    /**
     * Appends two macro views of the current key at its second position (X2, Y2), the second one
     * shifted by 24 in x and y. For example, X2=300 and Y2=400 give views at (300,400) and
     * (324,424). Both are named with the display name plus "-1" and take keyTypeCode and
     * keyTypeByte. The first call passes 5 and 0, the second 255 and 1; 255 is the value the
     * confirm listener keeps for a macro's last step.
     */
    public static void addNormalKeyPair(KeyEditPopup popup) {
        CommonAdvancedKeyView key = popup.currentKey;
        key.getName();
        String name = DeviceUtils.toDisplayKeyName(key.getName());
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        builder.append("-1");
        name = builder.toString();
        ArrayList keyList = popup.keyList;
        int keyCode = key.getKeyCode();
        int x = key.getX2();
        int y = key.getY2();
        byte keyType = popup.keyTypeCode;
        boolean multiple;
        if (popup.keyCount > 1) {
            multiple = true;
        } else {
            multiple = false;
        }

        byte typeByte = popup.keyTypeByte;
        keyList.add(KeyLayoutUtils.createSingleMacroKeyView(popup.context, keyCode, name, x, y, keyType, 5, 0, multiple, 0, typeByte));
        keyList = popup.keyList;
        keyCode = key.getKeyCode();
        x = key.getX2() + 24;
        y = key.getY2() + 24;
        keyType = popup.keyTypeCode;
        if (popup.keyCount > 1) {
            multiple = true;
        } else {
            multiple = false;
        }

        typeByte = popup.keyTypeByte;
        keyList.add(KeyLayoutUtils.createSingleMacroKeyView(popup.context, keyCode, name, x, y, keyType, 255, 1, multiple, 0, typeByte));
    }

    /**
     * Same pairing at the first position (X1, Y1), with no "-1" suffix, the type fixed at 14, a
     * motor byte of 0, and 1 in the slot where addNormalKeyPair passes 0.
     */
    public static void addXyKeyPair(KeyEditPopup popup) {
        CommonAdvancedKeyView key = popup.currentKey;
        String name = DeviceUtils.toDisplayKeyName(key.getName());
        ArrayList keyList = popup.keyList;
        int keyCode = key.getKeyCode();
        int x = key.getX1();
        int y = key.getY1();
        boolean multiple;
        if (popup.keyCount > 1) {
            multiple = true;
        } else {
            multiple = false;
        }

        keyList.add(KeyLayoutUtils.createSingleMacroKeyView(popup.context, keyCode, name, x, y, (byte) 14, 5, 0, multiple, 1, (byte) 0));
        keyList = popup.keyList;
        keyCode = key.getKeyCode();
        x = key.getX1() + 24;
        y = key.getY1() + 24;
        if (popup.keyCount > 1) {
            multiple = true;
        } else {
            multiple = false;
        }

        keyList.add(KeyLayoutUtils.createSingleMacroKeyView(popup.context, keyCode, name, x, y, (byte) 14, 255, 1, multiple, 1, (byte) 0));
    }

    /**
     * Same pairing at (X1, Y1) through createMacroKeyView, using the raw, unconverted name, the
     * extra argument 6, and 2 in the slot before the last argument.
     */
    public static void addDoubleKeyPair(KeyEditPopup popup) {
        ArrayList keyList = popup.keyList;
        CommonAdvancedKeyView key = popup.currentKey;
        int keyCode = key.getKeyCode();
        String name = key.getName();
        int x = key.getX1();
        int y = key.getY1();
        boolean multiple;
        if (popup.keyCount > 1) {
            multiple = true;
        } else {
            multiple = false;
        }

        keyList.add(KeyLayoutUtils.createMacroKeyView(popup.context, keyCode, name, x, y, (byte) 14, 6, 5, 0, multiple, 2, (byte) 0));
        keyList = popup.keyList;
        keyCode = key.getKeyCode();
        name = key.getName();
        x = key.getX1() + 24;
        y = key.getY1() + 24;
        if (popup.keyCount > 1) {
            multiple = true;
        } else {
            multiple = false;
        }

        keyList.add(KeyLayoutUtils.createMacroKeyView(popup.context, keyCode, name, x, y, (byte) 14, 6, 255, 1, multiple, 2, (byte) 0));
    }

    /**
     * keyList is reassigned to the list removeUsageMacro returns for the current key code and 1.
     * Read popup.keyList again afterwards rather than a reference kept from before the call.
     */
    public static void refreshKeyList(KeyEditPopup popup) {
        popup.keyList = KeyLayoutUtils.removeUsageMacro(popup.keyList, popup.currentKey.getKeyCode(), 1);
    }

    /**
     * For each spacer, 0 hides it and any other value shows it: first drives the down spacer and
     * second the up spacer.
     */
    public static void setSecondaryRowVisibility(KeyEditPopup popup, int first, int second) {
        if (first == 0) {
            popup.secondaryRowSpacer.setVisibility(View.GONE);
        } else {
            popup.secondaryRowSpacer.setVisibility(View.VISIBLE);
        }

        if (second == 0) {
            popup.secondaryRowSpacer2.setVisibility(View.GONE);
        } else {
            popup.secondaryRowSpacer2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call builds a new ToastPopup and shows it at the bottom of anchorView's window, so
     * anchorView must already be attached to a window.
     */
    public static void showHintPopup(KeyEditPopup popup, String message) {
        ToastPopup noLongerPopup = new ToastPopup(popup.context, message);
        noLongerPopup.showAtLocation(popup.anchorView, Gravity.BOTTOM, 0, 0);
    }

    /** The name without a macro key's "-1" or "-2" suffix. */
    public static String stripMacroSuffix(String str) {
        // Every occurrence is removed, not only a trailing one, with "-1" handled before "-2"; for
        // example, "A-1" gives "A". Null and empty strings come back unchanged.
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("-1")) {
                str = str.replace("-1", "");
            }

            if (str.contains("-2")) {
                str = str.replace("-2", "");
            }
        }
        return str;
    }

    /**
     * The full constructor calls this one first, so pressGunEnabled starts true on every popup.
     */
    public KeyEditPopup(Context context) {
        super(context);
        this.pressGunEnabled = true;
    }

    /**
     * The popup of one key on the editor's layer (king_float_key_setting_layout): the list of
     * functions on the left, the selected function's rows on the right. keyViews is the editor's
     * list, held by reference; version is the map version (rowIndex). The editor sets editor and
     * anchorView before showing it, as the confirm and the hints go through them.
     */
    public KeyEditPopup(Context context, CommonAdvancedKeyView key, ArrayList keyViews, int version, String keyName, View anchor) {
        this(context);
        this.context = context;
        this.currentKey = key;
        this.keyList = keyViews;
        this.rowIndex = version;
        this.keyName = keyName;
        this.anchorView = anchor;
        // The key's name, macro type, motor type and speed are read once here; the checks, pair
        // builders and show methods below start from these copies.
        this.macroName = key.getName();
        this.keyTypeCode = key.getMacroKeyType();
        this.keyTypeByte = key.getMotorType();
        this.pressGunFlag = key.getSpeed();
        // A count of 1 is position 0 on the step-count bar.
        this.keyCount = 1;
        this.setOutsideTouchable(true);
        View root = LayoutInflater.from(context).inflate(R.layout.king_float_key_setting_layout, null);
        this.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // -1 is MATCH_PARENT, so the popup spans the full width.
        this.setWidth(-1);
        this.setContentView(root);
        this.setFocusable(false);
        this.contentContainer = (FrameLayout) root.findViewById(R.id.fl_content);
        this.hintText = (TextView) root.findViewById(R.id.btn_yes);
        this.iconImage = (ImageView) root.findViewById(R.id.btn_no);
        this.detailLabelText = (TextView) root.findViewById(R.id.tv_key_name);
        this.hintIcon = (ImageView) root.findViewById(R.id.iv_key_bg);
        this.propertyList = (ListView) root.findViewById(R.id.lv_property);
        this.descText = (TextView) root.findViewById(R.id.tv_introduction);
        this.tutorialTitleText = (TextView) root.findViewById(R.id.tv_function_introduction);
        this.macroPanelLayout = (LinearLayout) root.findViewById(R.id.ll_turbo_frequency);
        this.frequencyValueText = (TextView) root.findViewById(R.id.turbo_frequency);
        this.frequencySeekBar = (CustomSeekBarAddSub) root.findViewById(R.id.turbo_frequency_progress);
        this.frequencyPanelLayout = (LinearLayout) root.findViewById(R.id.ll_hp_key_speed);
        this.frequencyValueText2 = (TextView) root.findViewById(R.id.hp_key_speed);
        this.pressGunSeekBar = (CustomSeekBarAddSub) root.findViewById(R.id.hp_key_speed_progress);
        this.typeNormalCheck = (CheckBox) root.findViewById(R.id.cb_hp_key_down_go);
        this.typeTurboCheck = (CheckBox) root.findViewById(R.id.cb_hp_key_up_go);
        this.typeMacroCheck = (CheckBox) root.findViewById(R.id.cb_hp_key_down_go_up_stop);
        this.sliderPanel = (LinearLayout) root.findViewById(R.id.ll_bind_joy);
        this.propertyCheckA = (CheckBox) root.findViewById(R.id.cb_bind_joy_revers);
        this.propertyCheckB = (CheckBox) root.findViewById(R.id.cb_bind_joy_exclusive);
        this.sliderValueText = (TextView) root.findViewById(R.id.bind_joy_radius);
        this.sliderSeekBar = (CustomSeekBarAddSub) root.findViewById(R.id.bind_joy_radius_progress);
        this.optionRowLayout = (LinearLayout) root.findViewById(R.id.ll_eye_key_speed);
        this.sliderLabelText = (TextView) root.findViewById(R.id.eye_key_speed);
        this.sliderSeekBarB = (CustomSeekBarAddSub) root.findViewById(R.id.eye_key_speed_progress);
        this.keyNameRow = (LinearLayout) root.findViewById(R.id.ll_macro_key_type);
        this.keyTypeCheck14 = (CheckBox) root.findViewById(R.id.cb_macro_key_down_go);
        this.keyTypeCheck16 = (CheckBox) root.findViewById(R.id.cb_macro_key_up_go);
        this.keyTypeCheck17 = (CheckBox) root.findViewById(R.id.cb_macro_key_down_go_up_stop);
        this.keyTypeRowLayout = (LinearLayout) root.findViewById(R.id.ll_setup_usage_macro_key);
        this.contentRowLayout = (LinearLayout) root.findViewById(R.id.ll_cb_macro_key_type);
        ImageView countDown = (ImageView) root.findViewById(R.id.usage_macro_key_down);
        this.forbidDragSeekBar = (ForbidDragSeekBar) root.findViewById(R.id.usage_macro_key_progress);
        // A maximum of 2 gives positions 0 to 2, which is a step count of 1 to 3 as position plus
        // one.
        this.forbidDragSeekBar.setMax(2);
        this.iconCaptionText = (TextView) root.findViewById(R.id.tv_usage_macro_key_num);
        ImageView countAdd = (ImageView) root.findViewById(R.id.usage_macro_key_add);
        this.bindSensorHintLayout = (LinearLayout) root.findViewById(R.id.ll_cb_motor_type);
        this.motorOffCheck = (CheckBox) root.findViewById(R.id.cb_motor_off);
        this.motorDownGoCheck = (CheckBox) root.findViewById(R.id.cb_motor_type_down_go);
        this.motorDownGoUpStopCheck = (CheckBox) root.findViewById(R.id.cb_motor_type_down_go_up_stop);
        this.primaryRow = (RelativeLayout) root.findViewById(R.id.rl_introduction_key_first);
        this.secondaryRow = (RelativeLayout) root.findViewById(R.id.rl_introduction_key_second);
        this.keyIcon = (ImageView) root.findViewById(R.id.iv_first_key_bg);
        this.secondIcon = (ImageView) root.findViewById(R.id.iv_second_key_bg);
        this.keyLabel = (TextView) root.findViewById(R.id.tv_first_key_name);
        this.secondLabelText = (TextView) root.findViewById(R.id.tv_second_key_name);
        this.secondaryRowSpacer = root.findViewById(R.id.iv_key_setting_down);
        this.secondaryRowSpacer2 = root.findViewById(R.id.iv_key_setting_up);
        this.scrollView = (ScrollView) root.findViewById(R.id.right_sv);
        this.tipText = (TextView) root.findViewById(R.id.tv_key_position);
        this.optionRowLayout.setVisibility(View.GONE);
        this.keyNameRow.setVisibility(View.GONE);
        this.bindSensorHintLayout.setVisibility(View.GONE);
        String name = key.getName();
        name = stripMacroSuffix(name);
        this.detailLabelText.setText(DeviceUtils.toDisplayKeyName(name));
        this.hintIcon.setImageResource(R.mipmap.float_key_null_key);
        // For example, X1=120 and Y1=80 give "(X:120,Y:80)".
        this.tipText.setText(new StringBuffer().append("(X:").append(key.getX1()).append(",Y:").append(key.getY1()).append(")"));
        // the motor rows, as in KeySettingPopup: a device with motors and a map above version 10
        DeviceInfos info = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        this.bindSensorHintFlag = info.isSupportMotorSetup() && info.getMapVersion() > 10;
        // Exactly one motor box is checked: 1 selects down-go, 2 selects down-go-up-stop, and any
        // other byte, such as 0, selects off.
        this.motorOffCheck.setChecked(this.keyTypeByte != 1 && this.keyTypeByte != 2);
        this.motorDownGoCheck.setChecked(this.keyTypeByte == 1);
        this.motorDownGoUpStopCheck.setChecked(this.keyTypeByte == 2);
        // the joystick keys on the layer, for the aim widget
        this.keyItems = new ArrayList();
        for (Object o : keyViews) {
            if (((CommonAdvancedKeyView) o).getProperty() == 11) {
                this.keyItems.add(o);
            }
        }
        // Each entry pairs a display string with the id string that findItem and the function
        // switch below use.
        this.nullKeyBinding = new ButtonItem(context.getString(R.string.key_edit_normal_touch), "normal_touch_key");
        this.firstKeyBinding2 = new ButtonItem(context.getString(R.string.key_edit_short_press), "short_press_key");
        this.joystickLeftBinding = new ButtonItem(context.getString(R.string.key_edit_left_joystick), "bind_left_joy_key");
        this.joystickRightBinding = new ButtonItem(context.getString(R.string.key_edit_right_joystick), "bind_right_joy_key");
        this.joystickLrBinding = new ButtonItem(context.getString(R.string.key_edit_two_joysticks), "bind_two_joy_key");
        this.firstKeyBinding = new ButtonItem(context.getString(R.string.key_edit_primary), "primary_key");
        this.doubleUseKeyBinding = new ButtonItem(context.getString(R.string.key_edit_double_use), "double_used_key");
        this.redKeyBinding = new ButtonItem(context.getString(R.string.key_edit_up_down), "ud_key");
        this.eyeKeyBinding = new ButtonItem(context.getString(R.string.key_edit_eye), "eye_key");
        this.blueKeyBinding = new ButtonItem(context.getString(R.string.key_edit_hp), "hp_key");
        this.turboKeyBinding = new ButtonItem(context.getString(R.string.key_edit_turbo), "turbo_key");
        this.macroKeyBinding = new ButtonItem(context.getString(R.string.key_edit_macro), "macro_key");
        this.pressGunKeyBinding = new ButtonItem(context.getString(R.string.key_edit_sensor_aim), "bind_sensor_aim_key");
        this.aimKeyBindingB = new ButtonItem(context.getString(R.string.key_edit_aim), "aim_key");
        this.blueKeyBindingB = new ButtonItem(context.getString(R.string.key_edit_multi_usage_macro), "multi_usage_macro_key");
        this.bindSensorKeyBinding = new ButtonItem(context.getString(R.string.key_edit_bind_sensor), "bind_sensor_key0");
        this.keyListBackup = new ArrayList();
        // The array order becomes the list order, rows 0 to 15: normal touch at 0, short press at
        // 1, hp_key at 9 and key0 bind-sensor at 15.
        for (ButtonItem item : new ButtonItem[]{nullKeyBinding, firstKeyBinding2, joystickLeftBinding, joystickRightBinding, joystickLrBinding,
                firstKeyBinding, doubleUseKeyBinding, redKeyBinding, eyeKeyBinding, blueKeyBinding, turboKeyBinding, macroKeyBinding,
                pressGunKeyBinding, aimKeyBindingB, blueKeyBindingB, bindSensorKeyBinding}) {
            this.keyListBackup.add(item);
        }
        this.keyLookup = new KeyConfigAdapter(context);
        // The keys are given to the adapter before it is set on the list, and before the first
        // selection below reads from it.
        this.keyLookup.keys = this.keyListBackup;
        this.propertyList.setAdapter(this.keyLookup);
        // the key's own function is selected first, and its rows shown as a tap on it would
        String function;
        // Properties not listed, such as 8, 11, 12 or 16 to 18, show as normal touch, and property
        // 19 always opens the key0 bind-sensor row here.
        switch (key.getProperty()) {
            case 1: function = "bind_left_joy_key"; break;
            case 2: function = "bind_right_joy_key"; break;
            case 3: function = "bind_two_joy_key"; break;
            case 4: function = "ud_key"; break;
            case 5: function = "double_used_key"; break;
            case 6: function = "eye_key"; break;
            case 7: function = "primary_key"; break;
            case 9: function = "hp_key"; break;
            case 10: function = "turbo_key"; break;
            case 13: function = "macro_key"; break;
            case 14: function = "aim_key"; break;
            case 15: function = "multi_usage_macro_key"; break;
            case 19: function = "bind_sensor_key0"; break;
            case 20: function = "short_press_key"; break;
            default: function = "normal_touch_key";
        }
        // If findItem returns the entry with that id, this is its row; for example, property 9
        // gives "hp_key" and row 9.
        this.pressGunLevel = this.keyListBackup.indexOf(this.keyLookup.findItem(function));
        PopupItemClickListener functions = new PopupItemClickListener(this, 1);
        // Called directly with a null view and id 0, so the adapter and list must already be set
        // up; the same instance handles later taps once registered below.
        functions.onItemClick(this.propertyList, null, this.pressGunLevel, 0L);
        // Queued to run 10 ms later on the list's thread, after the constructor and the direct
        // selection above have finished.
        this.propertyList.postDelayed(new DeferredTask(24, this), 10L);

        // Each of these controls gets its own code from 0 to 13 on a separate
        // GpSetupClickListener; no two controls share a code.
        this.tutorialTitleText.setOnClickListener(new GpSetupClickListener(this, 10));
        this.keyTypeCheck14.setOnClickListener(new GpSetupClickListener(this, 0));
        this.keyTypeCheck16.setOnClickListener(new GpSetupClickListener(this, 1));
        this.keyTypeCheck17.setOnClickListener(new GpSetupClickListener(this, 2));
        countDown.setOnClickListener(new GpSetupClickListener(this, 3));
        countAdd.setOnClickListener(new GpSetupClickListener(this, 4));
        this.motorOffCheck.setOnClickListener(new GpSetupClickListener(this, 5));
        this.motorDownGoCheck.setOnClickListener(new GpSetupClickListener(this, 6));
        this.motorDownGoUpStopCheck.setOnClickListener(new GpSetupClickListener(this, 7));
        this.iconImage.setOnClickListener(new GpSetupClickListener(this, 8));
        this.hintText.setOnClickListener(new GpSetupClickListener(this, 9));
        this.typeNormalCheck.setOnClickListener(new GpSetupClickListener(this, 11));
        this.typeTurboCheck.setOnClickListener(new GpSetupClickListener(this, 12));
        this.typeMacroCheck.setOnClickListener(new GpSetupClickListener(this, 13));
        // Each seek bar reports changes to its own dispatcher object holding this popup. Three
        // different classes are built with code 14, and the speed bar uses code 15.
        this.frequencySeekBar.setOnChange(new app.dispatch3.CallbackDispatcher(14, this));
        this.pressGunSeekBar.setOnChange(new app.dispatch.ActionDispatcher(15, this));
        this.sliderSeekBar.setOnChange(new app.dispatch5.ActionDispatcher(14, this));
        this.sliderSeekBarB.setOnChange(new MultiCallback(14, this));
        // The step-count bar uses the platform SeekBar change listener instead of setOnChange.
        this.forbidDragSeekBar.setOnSeekBarChangeListener(new SeekBarListener(3, this));
        this.propertyList.setOnItemClickListener(functions);
        this.propertyList.setOnScrollListener(new PopupScrollListener(this, 1));
        // Touches on the whole popup view go to DismissTouchListener, while the content area has
        // its own ConsumeTouchListener.
        root.getRootView().setOnTouchListener(new DismissTouchListener(5, this));
        root.findViewById(R.id.ll_setup_dialog_window_content).setOnTouchListener(new ConsumeTouchListener(1));
    }
}
