/*
 * Builds and runs a full-width popup that edits how one on-screen key is mapped: what the key
 * does, plus its speed, radius, frequency, macro or motor options. The constructor reads the key's
 * stored property code and uses it to pick the matching entry in the function list, show one
 * options panel and draw the intro key images. The show* and setup* methods repaint the shared
 * intro area and the content frame, so whichever runs last wins. The static helpers act on the
 * shared key list (allKeyViews) on behalf of a given popup, using its key and its macro and motor
 * choices. Control handlers are separate listener objects, each given this popup when it is
 * created.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.text.TextUtils;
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

import app.keymap.KeyConfigAdapter;
import app.ads.MultiCallback;
import app.dialog.ToastPopup;
import app.dispatch6.DialogDismissListener;
import app.dispatch.ActionDispatcher;
import app.dispatch2.EventDispatcher;
import app.dispatch2.EventDispatcher2;
import keymap.KeyLayoutUtils;
import app.ui.listener.SeekBarListener;
import model.ButtonItem;
import app.video.BluetoothState;
import app.callbacks.DeferredTask;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public final class KeySettingPopup extends PopupWindow {
    public final Context context;
    public final View rootView;
    /**
     * Macro trigger type; starts at 14, the value updateMacroTypeChecks also falls back to when
     * the key holds anything other than 14, 16 or 17.
     */
    public byte macroType;
    /**
     * Fixed once in the constructor: true only when the device reports motor setup support and its
     * map version is above 10; every branch that shows the motor panel checks it first.
     */
    public final boolean supportsMotor;
    public int[] location = new int[2];
    /**
     * Raw list of ButtonItem entries for the function list; the adapter is given this same list
     * object rather than a copy.
     */
    public ArrayList keyItems;
    public final KeyConfigAdapter keyAdapter;
    /**
     * Stays -1 until updateTurboFrequency sets it to the bucket value for the key's frequency (1,
     * 3, 5, 6, 7, 8, 10 or 12).
     */
    public int turboLevel;
    public int version;
    public int mode;
    /**
     * Number of macro uses: taken from the key layout when version is above 9, forced to 1
     * otherwise, and read from the key's usage number for property 15.
     */
    public int macroNum;
    /** Position of the macro-count seek bar: macroNum - 1. */
    public int unusedIndex;
    public boolean pressed;
    /**
     * Index in keyItems of the entry marked selected; set by the scan at the end of the
     * constructor.
     */
    public int selectedIndex;
    public final FrameLayout contentFrame;
    public String itemName;
    public String itemKey;
    public final String keyName;
    public final TextView keyPositionText;
    public ArrayList<CommonAdvancedKeyView> allKeyViews = new ArrayList<>();
    /**
     * Subset of allKeyViews whose property is 11, filled in the constructor and handed to the aim
     * key widget.
     */
    public ArrayList pairedKeyViews = new ArrayList<>();
    public final ForbidDragSeekBar usageMacroSeekBar;
    public final ImageView usageMacroDownButton;
    public final ImageView usageMacroAddButton;
    public final TextView usageMacroNumText;
    public final ImageView keyBackground;
    public final View keySettingDownView;
    public final View keySettingUpView;
    public final ImageView firstKeyBackground;
    public final ImageView secondKeyBackground;
    public final TextView firstKeyNameText;
    public final TextView secondKeyNameText;
    public final RelativeLayout introFirstLayout;
    public final RelativeLayout introSecondLayout;
    public final TextView introductionText;
    public final TextView keyNameText;
    public final String keyDisplayName;
    public final TextView functionIntroText;
    public final TextView yesButton;
    public final ImageView noButton;
    public final ListView propertyList;
    public final CommonAdvancedKeyView keyView;
    public final CheckBox motorOffCheck;
    public final CheckBox motorDownGoCheck;
    public final CheckBox motorDownGoUpStopCheck;
    public final LinearLayout motorTypeLayout;
    public final LinearLayout macroTypeCheckLayout;
    public final LinearLayout usageMacroLayout;
    public final CheckBox macroDownGoCheck;
    public final CheckBox macroUpGoCheck;
    public final CheckBox macroDownGoUpStopCheck;
    public final LinearLayout macroTypeLayout;
    public final CheckBox eyeExclusiveCheck;
    public final CustomSeekBarAddSub eyeKeySpeedSeekBar;
    public final TextView eyeKeySpeedText;
    public final LinearLayout eyeKeySpeedLayout;
    public final CheckBox bindJoyExclusiveCheck;
    public final CheckBox bindJoyReverseCheck;
    public final CustomSeekBarAddSub bindJoyRadiusSeekBar;
    public final LinearLayout bindJoyLayout;
    public final TextView bindJoyRadiusText;
    public final CheckBox hpDownGoUpStopCheck;
    public final CheckBox hpUpGoCheck;
    public final CheckBox hpDownGoCheck;
    public final CustomSeekBarAddSub hpKeySpeedSeekBar;
    public final TextView hpKeySpeedText;
    public final LinearLayout hpKeySpeedLayout;
    public final CustomSeekBarAddSub turboFrequencySeekBar;
    public final TextView turboFrequencyText;
    public final LinearLayout turboFrequencyLayout;
    public final ScrollView rightScrollView;
    /**
     * Function list entry matching the key's current property, or null when no branch picks one.
     */
    public ButtonItem currentItem;
    public byte motorType;
    /**
     * Copy of the key's speed taken at construction; the property 9 branch replaces a non-positive
     * value with 5.
     */
    public int speed;
    public int clickedPropertyPopupMenuClosePopupFlagCount;
    public boolean enabled;
    public MultiCallback listener;
    public SetupPressGunWidget pressGunWidget;
    public SetupBindSensorWidget bindSensorWidgetRight;
    public SetupBindSensorWidget bindSensorWidgetLeft;
    public final ButtonItem turboAttackItem;
    public final ButtonItem lastHitItem;
    public final ButtonItem equipmentPanelItem;
    public final ButtonItem recordPanelItem;
    public final ButtonItem heroAttributePanelItem;
    public final ButtonItem returnToBaseItem;
    public final ButtonItem launchAttackItem;
    public final ButtonItem huiyueChangeItem;
    public final ButtonItem guardianAngelChangeItem;
    public final ButtonItem startRetreatItem;
    public final ButtonItem skill4Item;
    public final ButtonItem ultimateItem;
    public final ButtonItem skill2Item;
    public final ButtonItem skill1Item;
    public final ButtonItem flashItem;
    public final ButtonItem pushTowerItem;
    public final ButtonItem ultimateFlashItem;
    public final ButtonItem flash2Item;
    public final ButtonItem flash1Item;
    public final ButtonItem flashUltimateItem;
    public final ButtonItem flash2SkillItem;
    public final ButtonItem flash1SkillItem;
    public final ButtonItem treatmentItem;
    public final ButtonItem requestCollectionItem;
    public final ButtonItem upgradeSkill1Item;
    public final ButtonItem upgradeSkill2Item;
    public final ButtonItem upgradeSkill3Item;
    public final ButtonItem upgradeSkill4Item;

    /**
     * Defaults are assigned first and then overwritten by the arguments, so the version and mode
     * used to build the function list are always the caller's. After inflating the layout and
     * hiding every optional panel, the constructor switches on the key's property to fill one
     * panel and the intro images. It then marks and records the chosen entry, attaches the
     * listeners, and schedules the list to move to the selected entry.
     */
    public KeySettingPopup(MyApplication context, CommonAdvancedKeyView keyView, ArrayList keyViews, int version, int mode, String keyName) {

        super(context);
        
        // version and mode here are placeholders only; they are replaced below before any check
        // reads them.
        this.version = 1;
        this.mode = 0;
        this.macroType = 14;
        this.keyItems = new ArrayList();
        this.turboLevel = -1;
        this.macroNum = 0;
        this.pressed = false;
        this.motorType = 0;
        this.speed = 0;
        this.enabled = true;

        this.context = context;
        this.keyView = keyView;
        this.allKeyViews = keyViews;
        this.keyName = keyName;
        this.version = version;
        this.mode = mode;
        this.setOutsideTouchable(true);

        turboAttackItem = new ButtonItem(context.getString(R.string.normal_attack), "turbo_key");
        context.getString(R.string.auto_normal_attack);
        lastHitItem = new ButtonItem(context.getString(R.string.last_hit), "normal_touch_key");
        pushTowerItem = new ButtonItem(context.getString(R.string.push_the_tower), "normal_touch_key");
        flashItem = new ButtonItem(context.getString(R.string.flash), "bind_left_joy_key");
        treatmentItem = new ButtonItem(context.getString(R.string.treatment), "normal_touch_key");
        returnToBaseItem = new ButtonItem(context.getString(R.string.return_to_base), "normal_touch_key");
        skill1Item = new ButtonItem(context.getString(R.string.skill_1), "bind_right_joy_key");
        skill2Item = new ButtonItem(context.getString(R.string.skill_2), "bind_right_joy_key");
        ultimateItem = new ButtonItem(context.getString(R.string.ultimate), "bind_right_joy_key");
        skill4Item = new ButtonItem(context.getString(R.string.skill_4), "bind_right_joy_key");
        upgradeSkill1Item = new ButtonItem(context.getString(R.string.upgrade_skills1), "normal_touch_key");
        upgradeSkill2Item = new ButtonItem(context.getString(R.string.upgrade_skills2), "normal_touch_key");
        upgradeSkill3Item = new ButtonItem(context.getString(R.string.upgrade_skills3), "normal_touch_key");
        upgradeSkill4Item = new ButtonItem(context.getString(R.string.upgrade_skills4), "normal_touch_key");
        launchAttackItem = new ButtonItem(context.getString(R.string.launch_an_attack), "normal_touch_key");
        startRetreatItem = new ButtonItem(context.getString(R.string.start_retreating), "normal_touch_key");
        requestCollectionItem = new ButtonItem(context.getString(R.string.request_collection), "normal_touch_key");
        equipmentPanelItem = new ButtonItem(context.getString(R.string.operate_equipment_panel), "double_used_key");
        recordPanelItem = new ButtonItem(context.getString(R.string.operate_record_panel), "double_used_key");
        heroAttributePanelItem = new ButtonItem(context.getString(R.string.operate_hero_attribute_panel), "ud_key");
        flash1SkillItem = new ButtonItem(context.getString(R.string.flash_1_skill), "macro_key");
        flash2SkillItem = new ButtonItem(context.getString(R.string.flash_2_skill), "macro_key");
        flashUltimateItem = new ButtonItem(context.getString(R.string.flash_ultimate), "macro_key");
        flash1Item = new ButtonItem(context.getString(R.string.flash_1), "macro_key");
        flash2Item = new ButtonItem(context.getString(R.string.flash_2), "macro_key");
        ultimateFlashItem = new ButtonItem(context.getString(R.string.ultimate_flash), "macro_key");
        huiyueChangeItem = new ButtonItem(context.getString(R.string.huiyue_change), "macro_key");
        guardianAngelChangeItem = new ButtonItem(context.getString(R.string.guardian_angel_change), "macro_key");
        // The normal attack (turbo) entry only appears from version 4 up, so it comes first in the
        // list when present.
        if (this.version >= 4) {
            this.keyItems.add(turboAttackItem);
        }
        this.keyItems.add(lastHitItem);
        this.keyItems.add(pushTowerItem);
        this.keyItems.add(flashItem);
        this.keyItems.add(treatmentItem);
        this.keyItems.add(returnToBaseItem);
        this.keyItems.add(skill1Item);
        this.keyItems.add(skill2Item);
        this.keyItems.add(ultimateItem);
        this.keyItems.add(skill4Item);
        this.keyItems.add(upgradeSkill1Item);
        this.keyItems.add(upgradeSkill2Item);
        this.keyItems.add(upgradeSkill3Item);
        this.keyItems.add(upgradeSkill4Item);
        this.keyItems.add(launchAttackItem);
        this.keyItems.add(startRetreatItem);
        this.keyItems.add(requestCollectionItem);
        this.keyItems.add(equipmentPanelItem);
        this.keyItems.add(recordPanelItem);
        this.keyItems.add(heroAttributePanelItem);
        // With a positive mode the eight macro combo entries are added, so the list ends up with
        // 19, 20, 27 or 28 entries depending on version and mode.
        if (this.mode > 0) {
            this.keyItems.add(flash1SkillItem);
            this.keyItems.add(flash2SkillItem);
            this.keyItems.add(flashUltimateItem);
            this.keyItems.add(flash1Item);
            this.keyItems.add(flash2Item);
            this.keyItems.add(ultimateFlashItem);
            this.keyItems.add(huiyueChangeItem);
            this.keyItems.add(guardianAngelChangeItem);
        }
        // Orientation 0 selects the vertical layout; any other value uses the default one, and
        // both must define every view id looked up below.
        int orientation = MyApplication.instance.orientation;
        if (orientation == 0) {
            this.rootView = LayoutInflater.from(context).inflate(R.layout.king_float_key_setting_vertical_layout, null);
        } else {
            this.rootView = LayoutInflater.from(context).inflate(R.layout.king_float_key_setting_layout, null);
        }
        this.location = StringUtils.createIntArray(1);
        // A transparent drawable as background means only the inflated content is drawn.
        this.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // Width -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup spans the full width.
        this.setWidth(-1);
        this.setContentView(this.rootView);
        // Not focusable, so the popup does not take input focus from the window beneath it.
        this.setFocusable(false);
        this.contentFrame = (FrameLayout) this.rootView.findViewById(R.id.fl_content);
        this.yesButton = (TextView) this.rootView.findViewById(R.id.btn_yes);
        this.noButton = (ImageView) this.rootView.findViewById(R.id.btn_no);
        this.keyNameText = (TextView) this.rootView.findViewById(R.id.tv_key_name);
        this.keyBackground = (ImageView) this.rootView.findViewById(R.id.iv_key_bg);
        this.propertyList = (ListView) this.rootView.findViewById(R.id.lv_property);
        this.introductionText = (TextView) this.rootView.findViewById(R.id.tv_introduction);
        this.functionIntroText = (TextView) this.rootView.findViewById(R.id.tv_function_introduction);
        this.turboFrequencyLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_turbo_frequency);
        this.turboFrequencyText = (TextView) this.rootView.findViewById(R.id.turbo_frequency);
        this.turboFrequencySeekBar = (CustomSeekBarAddSub) this.rootView.findViewById(R.id.turbo_frequency_progress);
        this.hpKeySpeedLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_hp_key_speed);
        this.hpKeySpeedText = (TextView) this.rootView.findViewById(R.id.hp_key_speed);
        this.hpKeySpeedSeekBar = (CustomSeekBarAddSub) this.rootView.findViewById(R.id.hp_key_speed_progress);
        this.hpDownGoCheck = (CheckBox) this.rootView.findViewById(R.id.cb_hp_key_down_go);
        this.hpUpGoCheck = (CheckBox) this.rootView.findViewById(R.id.cb_hp_key_up_go);
        this.hpDownGoUpStopCheck = (CheckBox) this.rootView.findViewById(R.id.cb_hp_key_down_go_up_stop);
        this.bindJoyLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_bind_joy);
        this.bindJoyReverseCheck = (CheckBox) this.rootView.findViewById(R.id.cb_bind_joy_revers);
        this.bindJoyExclusiveCheck = (CheckBox) this.rootView.findViewById(R.id.cb_bind_joy_exclusive);
        this.bindJoyRadiusText = (TextView) this.rootView.findViewById(R.id.bind_joy_radius);
        this.bindJoyRadiusSeekBar = (CustomSeekBarAddSub) this.rootView.findViewById(R.id.bind_joy_radius_progress);
        this.eyeKeySpeedLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_eye_key_speed);
        this.eyeKeySpeedText = (TextView) this.rootView.findViewById(R.id.eye_key_speed);
        this.eyeKeySpeedSeekBar = (CustomSeekBarAddSub) this.rootView.findViewById(R.id.eye_key_speed_progress);
        // Devices with map version below 9 get eye speed positions 0 to 3; newer ones get 0 to 5.
        // The property 6 branch later sets a progress inside this range.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() < 9) {
            this.eyeKeySpeedSeekBar.setMax(3);
        } else {
            this.eyeKeySpeedSeekBar.setMax(5);
        }
        this.eyeExclusiveCheck = (CheckBox) this.rootView.findViewById(R.id.cb_eye_key_exclusive);
        this.macroTypeLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_macro_key_type);
        this.macroDownGoCheck = (CheckBox) this.rootView.findViewById(R.id.cb_macro_key_down_go);
        this.macroUpGoCheck = (CheckBox) this.rootView.findViewById(R.id.cb_macro_key_up_go);
        this.macroDownGoUpStopCheck = (CheckBox) this.rootView.findViewById(R.id.cb_macro_key_down_go_up_stop);
        this.usageMacroLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_setup_usage_macro_key);
        this.macroTypeCheckLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_cb_macro_key_type);
        this.usageMacroDownButton = (ImageView) this.rootView.findViewById(R.id.usage_macro_key_down);
        this.usageMacroSeekBar = (ForbidDragSeekBar) this.rootView.findViewById(R.id.usage_macro_key_progress);
        // Three positions, 0 to 2, matching macro counts 1 to 3 through progress = macroNum - 1.
        this.usageMacroSeekBar.setMax(2);
        this.usageMacroNumText = (TextView) this.rootView.findViewById(R.id.tv_usage_macro_key_num);
        this.usageMacroAddButton = (ImageView) this.rootView.findViewById(R.id.usage_macro_key_add);
        this.motorTypeLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_cb_motor_type);
        this.motorOffCheck = (CheckBox) this.rootView.findViewById(R.id.cb_motor_off);
        this.motorDownGoCheck = (CheckBox) this.rootView.findViewById(R.id.cb_motor_type_down_go);
        this.motorDownGoUpStopCheck = (CheckBox) this.rootView.findViewById(R.id.cb_motor_type_down_go_up_stop);
        // Every optional panel starts hidden; the property branches below make visible only the
        // ones that apply to this key.
        this.turboFrequencyLayout.setVisibility(View.GONE);
        this.hpKeySpeedLayout.setVisibility(View.GONE);
        this.bindJoyLayout.setVisibility(View.GONE);
        this.eyeKeySpeedLayout.setVisibility(View.GONE);
        this.macroTypeLayout.setVisibility(View.GONE);
        this.motorTypeLayout.setVisibility(View.GONE);
        this.introFirstLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_introduction_key_first);
        this.introSecondLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_introduction_key_second);
        this.firstKeyBackground = (ImageView) this.rootView.findViewById(R.id.iv_first_key_bg);
        this.secondKeyBackground = (ImageView) this.rootView.findViewById(R.id.iv_second_key_bg);
        this.firstKeyNameText = (TextView) this.rootView.findViewById(R.id.tv_first_key_name);
        this.secondKeyNameText = (TextView) this.rootView.findViewById(R.id.tv_second_key_name);
        this.keySettingDownView = this.rootView.findViewById(R.id.iv_key_setting_down);
        this.keySettingUpView = this.rootView.findViewById(R.id.iv_key_setting_up);
        this.rightScrollView = (ScrollView) this.rootView.findViewById(R.id.right_sv);
        this.keyPositionText = (TextView) this.rootView.findViewById(R.id.tv_key_position);
        // Read before the dispatch so the property 9 branch can test whether a speed is already
        // stored.
        this.speed = this.keyView.getSpeed();
        // collect the joystick keys (property 11) for the aim key widget
        pairedKeyViews.clear();
        // This must run before the property dispatch, because the property 14 branch hands
        // pairedKeyViews to the aim widget.
        for (int x = 0; x < this.allKeyViews.size(); ++x) {
            if (this.allKeyViews.get(x).getProperty() == 11) {
                pairedKeyViews.add(this.allKeyViews.get(x));
            }
        }

        // Macro suffixes are stripped before the display conversion, so a key named with "-1" or
        // "-2" shows its base name in the header.
        String keyNameForDisplay = keyView.getName();
        keyNameForDisplay = stripMacroSuffix(keyNameForDisplay);
        this.keyDisplayName = DeviceUtils.toDisplayKeyName(keyNameForDisplay);
        this.keyNameText.setText(keyDisplayName);

        final int property = this.keyView.getProperty();
        this.keyView.getKeyCode();
        // Most property codes use the same blank key image; only joystick keys (11 and 12) differ.
        if (property == 0) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key));
        } else if (property == 20) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key));
        } else if (property == 1) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key, null));
        } else if (property == 2) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key, null));
        } else if (property == 3) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key, null));
        } else if (property == 4) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key, null));
        } else if (property == 5) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key, null));
        } else if (property == 6) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key, null));
        } else if (property == 7) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key, null));
        } else if (property == 8) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key));
        } else if (property == 9) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key));
        } else if (property == 12 || property == 11) {
            if (!this.keyDisplayName.equalsIgnoreCase("JOYSTICK1") && !this.keyDisplayName.equalsIgnoreCase("JOYSTICK3") && !this.keyDisplayName.equalsIgnoreCase("JOYSTICK5") && !this.keyDisplayName.equalsIgnoreCase("jl")) {
                this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_joystick_r, null));
            } else {
                this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_joystick_l, null));
            }
        } else if (property == 14) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key, null));
        } else if (property == 19) {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key, null));
        } else {
            this.keyBackground.setImageDrawable(context.getResources().getDrawable(R.mipmap.float_key_null_key, null));
        }
        // Both branches give the confirm button the same text; only keys with property 13 or 15
        // also show the second button.
        if (this.keyView.getProperty() == 13 || this.keyView.getProperty() == 15) {
            this.yesButton.setText(context.getString(R.string.create_finish_title));
            this.noButton.setVisibility(View.VISIBLE);
        }
        else {
            this.yesButton.setText(context.getString(R.string.create_finish_title));
            this.noButton.setVisibility(View.GONE);
        }
        
        // The adapter reads keyItems directly, so any change made to that list later shows up in
        // the list view.
        this.keyAdapter = new KeyConfigAdapter(context);
        this.keyAdapter.keys = this.keyItems;
        this.propertyList.setAdapter(this.keyAdapter);
        DeviceInfos infos = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        infos.isSupportMotorSetup();
        infos.getMapVersion();
        this.supportsMotor = infos.isSupportMotorSetup() && infos.getMapVersion() > 10;
        // When supported, the motor panel is shown here and left visible unless a property branch
        // below hides it again.
        if (this.supportsMotor) {
            this.motorTypeLayout.setVisibility(View.VISIBLE);
            this.motorType = this.keyView.getMotorType();
            // Motor type 1 checks the down-go box and 2 the down-go-up-stop box; any other value,
            // 0 included, checks the off box. Exactly one of the three boxes ends up checked.
            if (this.motorType == 1) {
                this.motorOffCheck.setChecked(false);
                this.motorDownGoCheck.setChecked(true);
                this.motorDownGoUpStopCheck.setChecked(false);
            } else if (this.motorType == 2) {
                this.motorOffCheck.setChecked(false);
                this.motorDownGoCheck.setChecked(false);
                this.motorDownGoUpStopCheck.setChecked(true);
            } else {
                this.motorOffCheck.setChecked(true);
                this.motorDownGoCheck.setChecked(false);
                this.motorDownGoUpStopCheck.setChecked(false);
            }
        }
        this.keyView.getProperty();
        this.keyView.getRadius();
        // Each known property code picks its list entry by key and sets up its panel. Codes with
        // no branch here (8, 11, 12 among them) keep currentItem null and leave the motor panel as
        // set above.
        if (this.keyView.getProperty() == 0) {
            this.currentItem = this.keyAdapter.findItem("normal_touch_key");
            this.introductionText.setText(context.getString(R.string.op9));
            this.showStandardIntro();
        } else if (this.keyView.getProperty() == 20) {
            this.currentItem = this.keyAdapter.findItem("short_press_key");
            this.introductionText.setText(context.getString(R.string.op_short_press));
            this.showStandardIntro();
        } else if (this.keyView.getProperty() == 1) {
            this.currentItem = this.keyAdapter.findItem("bind_left_joy_key");
            this.setupBindLeftJoy();
            this.showLeftJoyIntro();
        } else if (this.keyView.getProperty() == 2) {
            this.keyView.getRadius();
            this.currentItem = this.keyAdapter.findItem("bind_right_joy_key");
            this.setupBindRightJoy();
            this.showRightJoyIntro();
        } else if (this.keyView.getProperty() == 3) {
            this.currentItem = this.keyAdapter.findItem("bind_two_joy_key");
            // Property 3 hides the motor panel and sets the shared radius bar to this key's
            // radius, or 220 when none is stored.
            this.motorTypeLayout.setVisibility(View.GONE);
            this.introductionText.setText(context.getString(R.string.op19));
            int n9 = 3;
            this.bindJoyRadiusSeekBar.setProgress(this.getRadiusFor(n9));
            this.showBindTwoJoyIntro();
        } else if (this.keyView.getProperty() == 4) {
            this.currentItem = this.keyAdapter.findItem("ud_key");
            this.motorTypeLayout.setVisibility(View.GONE);
            this.introductionText.setText(context.getString(R.string.op61));
            this.showDoubleIntro();
        } else if (this.keyView.getProperty() == 5) {
            this.currentItem = this.keyAdapter.findItem("double_used_key");
            this.motorTypeLayout.setVisibility(View.GONE);
            this.introductionText.setText(context.getString(R.string.op64));
            this.showDoubleUseIntro();
        } else if (this.keyView.getProperty() == 6) {
            this.currentItem = this.keyAdapter.findItem("eye_key");
            this.introductionText.setText(context.getString(R.string.op55));
            this.eyeKeySpeedLayout.setVisibility(View.VISIBLE);
            this.motorTypeLayout.setVisibility(View.GONE);
            this.eyeKeySpeedText.setText(this.keyView.getSpeed() + "");
            // The bar counts from 0 while speeds count from 1, so a stored speed of 3 gives
            // progress 2. A speed of 0 stays 0 rather than -1, and the label still shows the raw
            // speed.
            int progress2 = this.keyView.getSpeed() > 0 ? this.keyView.getSpeed() - 1 : this.keyView.getSpeed();
            this.eyeKeySpeedSeekBar.setProgress(progress2);
            this.eyeExclusiveCheck.setChecked(this.keyView.isExclusive);
            this.showEyeIntro();
        } else if (this.keyView.getProperty() == 7) {
            this.currentItem = this.keyAdapter.findItem("primary_key");
            this.motorTypeLayout.setVisibility(View.GONE);
            this.showPrimaryIntro();
        } else if (this.keyView.getProperty() == 9) {
            this.currentItem = this.keyAdapter.findItem("hp_key");
            this.introductionText.setText(context.getString(R.string.gp_setup_dialog_tip12));
            this.hpKeySpeedLayout.setVisibility(View.VISIBLE);
            this.motorTypeLayout.setVisibility(View.GONE);
            // A stored speed of 0 or less is replaced by 5 on both the key and this popup, so the
            // key keeps the default even if the user changes nothing.
            if (this.speed > 0) {
                this.hpKeySpeedText.setText(this.keyView.getSpeed() + "");
                this.hpKeySpeedSeekBar.setProgress(this.keyView.getSpeed());
            } else {
                this.hpKeySpeedText.setText("5");
                this.hpKeySpeedSeekBar.setProgress(5);
                this.keyView.setSpeed(5);
                this.speed = 5;
            }
            this.keyView.getType();
            // Checks the one trigger box matching the key's type before the two-key intro is
            // drawn.
            this.updateTypeChecks();
            this.showBlueIntro();
        } else if (this.keyView.getProperty() == 10) {
            this.currentItem = this.keyAdapter.findItem("turbo_key");
            this.introductionText.setText(context.getString(R.string.turo_text2));
            this.turboFrequencyLayout.setVisibility(View.VISIBLE);
            this.updateTurboFrequency();
            this.showTurboIntro();
        } else if (this.keyView.getProperty() == 13) {
            this.currentItem = this.keyAdapter.findItem("macro_key");
            this.introductionText.setText(context.getString(R.string.gp_setup_dialog_tip19));
            // From version 9 the macro type is read from the key and reflected in the three check
            // boxes; the surrounding type panel stays hidden.
            if (version >= 9) {
                this.macroTypeLayout.setVisibility(View.GONE);
                this.macroType = this.keyView.getMacroKeyType();
                this.updateMacroTypeChecks();
            }
            // Only above version 9 can the use count vary. A count under 2 shows the trigger type
            // boxes and, if supported, motor options; 2 or more hides both.
            if (version > 9) {
              this.usageMacroLayout.setVisibility(View.VISIBLE);
              int kc = this.keyView.getKeyCode();
              this.macroNum = KeyLayoutUtils.getMacroLength(this.allKeyViews, kc);
              if (this.macroNum < 2) {
                  this.macroTypeCheckLayout.setVisibility(View.VISIBLE);
                  if (this.supportsMotor) {
                      this.motorTypeLayout.setVisibility(View.VISIBLE);
                  }
              } else {
                  this.motorTypeLayout.setVisibility(View.GONE);
                  this.macroTypeCheckLayout.setVisibility(View.GONE);
              }
              this.usageMacroNumText.setText(this.macroNum + "");
              // Example: three macro uses give progress 2, the bar's maximum. A count of 0 would
              // ask for -1, which the progress bar clamps to 0.
              int value = this.macroNum - 1;
              this.usageMacroSeekBar.setProgress(value);
              this.usageMacroSeekBar.getProgress();
              this.usageMacroSeekBar.setTouch(true);
          } else {
              // At version 9 and below the key is always treated as a single-use macro and the
              // count panel stays hidden.
              this.macroNum = 1;
              this.usageMacroLayout.setVisibility(View.GONE);
          }
          // The intro image follows the macro count; only 1, 2 and 3 set an image.
          this.showMacroIntro(this.macroNum);
        } else if (this.keyView.getProperty() == 14) {
            this.setupAimKey(false);
        } else if (this.keyView.getProperty() == 15) {
                // Multi-use macro keys take their count from the key itself and draw no intro
                // image here.
                this.currentItem = this.keyAdapter.findItem("multi_usage_macro_key");
                this.introductionText.setText(context.getResources().getString(R.string.multi_usage_macro_key_des));
                this.motorTypeLayout.setVisibility(View.GONE);
                this.macroNum = this.keyView.getUsageNum();
        } else if (this.keyView.getProperty() == 19) {
            // The empty name sends the choice between the two sensor widgets to the key's
            // exclusive flag.
            this.setupBindSensor("");
        }
        if (this.currentItem != null) {
            this.currentItem.selected = true;
            // The name and key of the chosen entry feed the primary-key hint and the first-use
            // prompt that follow. Keep this order: they must be set before those two calls. A key
            // whose function the list lacks has neither.
            this.itemName = currentItem.name;
            this.itemKey = currentItem.key;
            checkPrimaryHint();
            // Shows the function's introduction only the first time its key is seen and stores
            // that it was seen.
            this.saveClickedProperty();
        }
        // Shows the key's first coordinates, for example "(X:120,Y:340)".
        this.keyPositionText.setText(new StringBuffer().append("(X:").append(this.keyView.getX1()).append(",Y:").append(this.keyView.getY1()).append(")"));
        // Each control's handler is built with a reference to this popup and an integer that tells
        // apart the handlers sharing one listener class.
        this.functionIntroText.setOnClickListener(new KeyBindClickListener(this, 10));
        this.eyeKeySpeedSeekBar.setOnChange(new ActionDispatcher(14, this));
        this.bindJoyRadiusSeekBar.setOnChange(new EventDispatcher(14, this));
        this.hpDownGoCheck.setOnClickListener(new KeyBindClickListener(this, 11));
        this.hpUpGoCheck.setOnClickListener(new KeyBindClickListener(this, 12));
        this.hpDownGoUpStopCheck.setOnClickListener(new KeyBindClickListener(this, 13));
        this.hpKeySpeedSeekBar.setOnChange(new EventDispatcher2(14, this));
        this.turboFrequencySeekBar.setOnChange(new DialogDismissListener(13, this));
        this.macroDownGoCheck.setOnClickListener(new KeyBindClickListener(this, 0));
        this.macroUpGoCheck.setOnClickListener(new KeyBindClickListener(this, 1));
        this.macroDownGoUpStopCheck.setOnClickListener(new KeyBindClickListener(this, 2));
        this.usageMacroSeekBar.setOnSeekBarChangeListener(new SeekBarListener(2, this));
        this.usageMacroDownButton.setOnClickListener(new KeyBindClickListener(this, 3));
        this.usageMacroAddButton.setOnClickListener(new KeyBindClickListener(this, 4));
        this.motorOffCheck.setOnClickListener(new KeyBindClickListener(this, 5));
        this.motorDownGoCheck.setOnClickListener(new KeyBindClickListener(this, 6));
        this.motorDownGoUpStopCheck.setOnClickListener(new KeyBindClickListener(this, 7));
        this.noButton.setOnClickListener(new KeyBindClickListener(this, 8));
        this.yesButton.setOnClickListener(new KeyBindClickListener(this, 9));
        // Row taps and scrolling are handled by listener objects that also receive this popup.
        this.propertyList.setOnItemClickListener(new PopupItemClickListener(this, 0));
        this.propertyList.setOnScrollListener(new PopupScrollListener(this, 0));
        // Looks for entries flagged selected; every match overwrites selectedIndex and posts its
        // own task, so with several matches the last index wins.
        if (this.keyItems != null && this.keyItems.size() > 0) {
            for (int n6 = 0; n6 < this.keyItems.size(); ++n6) {
                if (((ButtonItem) this.keyItems.get(n6)).selected) {
                    this.selectedIndex = n6;
                    long delay = 10L;
                    // The task runs 10 ms later on the list's message queue, so it runs after the
                    // constructor has returned.
                    this.propertyList.postDelayed(new DeferredTask(23, this), delay);
                }
            }
        }
        this.keyItems.size();
        // The outer root and the inner content container get different touch listeners, so touches
        // inside the content are handled apart from touches on the rest of the popup.
        this.rootView.getRootView().setOnTouchListener(new DismissTouchListener(1, this));
        this.rootView.findViewById(R.id.ll_setup_dialog_window_content).setOnTouchListener(new ConsumeTouchListener(1));
    }

    /**
     * Appends two new macro key views for this key at its second coordinates, the second one
     * offset by 24 in both x and y. Both take the popup's macro and motor types, carry the name
     * with "-1" added, and are flagged multi-use when macroNum is above 1.
     */
    public static void addFirstUsageMacroKeys(KeySettingPopup popup) {
        CommonAdvancedKeyView keyView = popup.keyView;
        keyView.getName();
        String name = DeviceUtils.toDisplayKeyName(keyView.getName()) + "-1";
        ArrayList keyViews = popup.allKeyViews;
        int keyCode = keyView.getKeyCode();
        int x2 = keyView.getX2();
        int y2 = keyView.getY2();
        byte macroType = popup.macroType;
        boolean multiUsage = popup.macroNum > 1;
        byte motorType = popup.motorType;
        keyViews.add(KeyLayoutUtils.createSingleMacroKeyView(popup.context, keyCode, name, x2, y2, macroType, 5, 0, multiUsage, 0, motorType));
        ArrayList keyViews2 = popup.allKeyViews;
        int keyCode2 = keyView.getKeyCode();
        int shiftedX = keyView.getX2() + 24;
        int shiftedY = keyView.getY2() + 24;
        byte macroType2 = popup.macroType;
        boolean multiUsage2 = popup.macroNum > 1;
        byte motorType2 = popup.motorType;
        keyViews2.add(KeyLayoutUtils.createSingleMacroKeyView(popup.context, keyCode2, name, shiftedX, shiftedY, macroType2, 255, 1, multiUsage2, 0, motorType2));
    }

    /**
     * Appends the second use's pair of views at the key's first coordinates, the second one offset
     * by 24. Unlike the first pair they use fixed macro type 14 and motor type 0, and their name
     * has no suffix.
     */
    public static void addSecondUsageMacroKeys(KeySettingPopup popup) {
        CommonAdvancedKeyView keyView = popup.keyView;
        String name = DeviceUtils.toDisplayKeyName(keyView.getName());
        ArrayList keyViews = popup.allKeyViews;
        int keyCode = keyView.getKeyCode();
        int x1 = keyView.getX1();
        int y1 = keyView.getY1();
        boolean multiUsage = popup.macroNum > 1;
        keyViews.add(KeyLayoutUtils.createSingleMacroKeyView(popup.context, keyCode, name, x1, y1, (byte) 14, 5, 0, multiUsage, 1, (byte) 0));
        ArrayList keyViews2 = popup.allKeyViews;
        int keyCode2 = keyView.getKeyCode();
        int shiftedX = keyView.getX1() + 24;
        int shiftedY = keyView.getY1() + 24;
        boolean multiUsage2 = popup.macroNum > 1;
        keyViews2.add(KeyLayoutUtils.createSingleMacroKeyView(popup.context, keyCode2, name, shiftedX, shiftedY, (byte) 14, 255, 1, multiUsage2, 1, (byte) 0));
    }

    /**
     * Appends the third use's pair through createMacroKeyView instead of createSingleMacroKeyView,
     * at the first coordinates plus a copy shifted by 24. The raw key name is passed without
     * display conversion.
     */
    public static void addThirdUsageMacroKeys(KeySettingPopup popup) {
        ArrayList keyViews = popup.allKeyViews;
        CommonAdvancedKeyView keyView = popup.keyView;
        int keyCode = keyView.getKeyCode();
        String name = keyView.getName();
        int x1 = keyView.getX1();
        int y1 = keyView.getY1();
        boolean multiUsage = popup.macroNum > 1;
        keyViews.add(KeyLayoutUtils.createMacroKeyView(popup.context, keyCode, name, x1, y1, (byte) 14, 6, 5, 0, multiUsage, 2, (byte) 0));
        ArrayList keyViews2 = popup.allKeyViews;
        int keyCode2 = keyView.getKeyCode();
        String name2 = keyView.getName();
        int shiftedX = keyView.getX1() + 24;
        int shiftedY = keyView.getY1() + 24;
        boolean multiUsage2 = popup.macroNum > 1;
        keyViews2.add(KeyLayoutUtils.createMacroKeyView(popup.context, keyCode2, name2, shiftedX, shiftedY, (byte) 14, 6, 255, 1, multiUsage2, 2, (byte) 0));
    }

    /**
     * Replaces the popup's key list with whatever removeUsageMacro returns for this key code, so
     * later adds go into the returned list.
     */
    public static void rebuildKeyList(KeySettingPopup popup) {
        popup.allKeyViews = KeyLayoutUtils.removeUsageMacro(popup.allKeyViews, popup.keyView.getKeyCode(), 1);
    }

    /**
     * Zero hides an arrow and any other value shows it; each arrow is set on its own.
     */
    public static void updateScrollIndicators(KeySettingPopup popup, int downFlag, int upFlag) {
        if (downFlag == 0) {
            popup.keySettingDownView.setVisibility(View.GONE);
        } else {
            popup.keySettingDownView.setVisibility(View.VISIBLE);
        }
        if (upFlag == 0) {
            popup.keySettingUpView.setVisibility(View.GONE);
        } else {
            popup.keySettingUpView.setVisibility(View.VISIBLE);
        }
    }

    public static void showHintDialog(KeySettingPopup popup, String msg) {
        final ToastPopup toast = new ToastPopup(popup.context, msg);
        // Gravity 80 is Gravity.BOTTOM, so the message appears at the bottom edge of the popup's
        // window.
        toast.showAtLocation(popup.rootView, 80, 0, 0);
    }

    /**
     * The name without a macro key's "-1" or "-2" suffix.
     */
    public static String stripMacroSuffix(String keyName) {
        // replace removes every occurrence anywhere in the name, not only a trailing one: "A-1B"
        // becomes "AB" and "KEY-12" becomes "KEY2". Null or empty names are returned unchanged.
        if (!TextUtils.isEmpty(keyName)) {
            if (keyName.contains("-1")) {
                keyName = keyName.replace("-1", "");
            }
            if (keyName.contains("-2")) {
                keyName = keyName.replace("-2", "");
            }
        }
        return keyName;
    }

    /**
     * Single blank-key intro with no padding; the second intro slot is hidden.
     */
    public final void showStandardIntro() {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.GONE);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_null_key);
        String keyNameClean = this.keyView.getName();
        keyNameClean = stripMacroSuffix(keyNameClean);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.firstKeyNameText.setPadding(0, 0, 0, 0);
    }

    /**
     * Single turbo image; the name gets 5 px top padding to sit on that image.
     */
    public final void showTurboIntro() {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.GONE);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_turbo_key);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(stripMacroSuffix(this.keyView.getName())));
        this.firstKeyNameText.setPadding(0, 5, 0, 0);
    }

    /**
     * Shows both intro slots with the red 1 and red 2 images, both labelled with the same cleaned
     * name.
     */
    public final void showDoubleIntro() {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.VISIBLE);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_red_1_key);
        String keyNameClean = this.keyView.getName();
        keyNameClean = stripMacroSuffix(keyNameClean);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.secondKeyBackground.setImageResource(R.mipmap.float_key_red_2_key);
        this.secondKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.firstKeyNameText.setPadding(0, 0, 0, 5);
        this.secondKeyNameText.setPadding(0, 0, 0, 5);
    }

    /**
     * Remembers which function introductions have been shown. When no saved record's name equals
     * itemKey (an empty table counts as no match), the introduction is shown and a record is
     * saved, so the next popup for the same function returns early. This relies on itemKey being
     * set first, as the constructor does.
     */
    public final void saveClickedProperty() {
        final List<ClickedPropertyItemBean> localItems = LitePal.findAll(ClickedPropertyItemBean.class);
        localItems.size();
        if (localItems.size() > 0) {
            for (ClickedPropertyItemBean savedItem : localItems) {
                savedItem.getItemName();
                if (savedItem.getItemName().equals(this.itemKey)) {
                    return;
                }
            }
        }
        BluetoothState.getInstance().showGameIntroduce(this.context, this.rootView, this.itemName, this.itemKey);
        final ClickedPropertyItemBean bean = new ClickedPropertyItemBean();
        bean.setItemName(this.itemKey);
        bean.save();
    }

    /**
     * Example: asked for property 1 on a property 1 key with radius 150, it returns 150; radius 0
     * or 1 gives 220. Asked for property 2 on that same key, it returns 220 whatever is stored.
     */
    public final int getRadiusFor(int property) {
        int radius = this.keyView.getRadius();
        int propertyInt = this.keyView.getProperty();
        // 220 is used when no radius is set or the property differs
        if (property == propertyInt) {
            if (radius <= 1) {
                radius = 220;
            }
        } else {
            radius = 220;
        }
        return radius;
    }

    /**
     * The sensor flavour picks the sensor aim entry and always hides motor options; the plain
     * flavour shows them when supported. The aim widget is created once and reused, and the
     * content frame is cleared before it is added, so the frame holds only this widget.
     */
    public final void setupAimKey(boolean isSensor) {
        if (isSensor) {
            this.currentItem = this.keyAdapter.findItem("bind_sensor_aim_key");
            this.motorTypeLayout.setVisibility(View.GONE);
        } else {
            if (this.supportsMotor) {
                this.motorTypeLayout.setVisibility(View.VISIBLE);
            }
            this.currentItem = this.keyAdapter.findItem("aim_key");
        }
        this.introductionText.setText(this.context.getString(R.string.gp_gun_down_key_desc));
        if (this.pressGunWidget == null) {
            this.pressGunWidget = new SetupPressGunWidget(this.context);
        }
        this.pressGunWidget.updateView(this.pairedKeyViews, this.keyView, this.keyDisplayName, isSensor, false);
        this.contentFrame.removeAllViews();
        this.contentFrame.addView(this.pressGunWidget);
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.GONE);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_aim_key);
        String keyNameClean = this.keyView.getName();
        keyNameClean = stripMacroSuffix(keyNameClean);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.firstKeyNameText.setPadding(0, 5, 0, 0);
    }

    /**
     * The key's reverse and exclusive flags are copied only when its property equals the target;
     * otherwise both boxes are cleared, so switching to a new bind type starts unchecked.
     */
    public final void updateBindChecks(int propertyTarget) {
        if (this.keyView.getProperty() == propertyTarget) {
            this.bindJoyReverseCheck.setChecked(this.keyView.reverse);
            this.bindJoyExclusiveCheck.setChecked(this.keyView.isExclusive);
        } else {
            this.bindJoyReverseCheck.setChecked(false);
            this.bindJoyExclusiveCheck.setChecked(false);
        }
    }

    /**
     * Both the radius bar and its label show the same value from getRadiusFor(1); motor options
     * are hidden for this bind type.
     */
    public final void setupBindLeftJoy() {
        this.introductionText.setText(this.context.getString(R.string.op18));
        this.bindJoyLayout.setVisibility(View.VISIBLE);
        this.motorTypeLayout.setVisibility(View.GONE);
        this.keyView.getRadius();
        int displayTarget = this.getRadiusFor(1);
        this.bindJoyRadiusSeekBar.setProgress(displayTarget);
        this.bindJoyRadiusText.setText(displayTarget + "");
        this.updateBindChecks(1);
    }

    /**
     * Same as the left-stick setup but checked against property 2, so radius and flags carry over
     * only from a key already bound to the right stick.
     */
    public final void setupBindRightJoy() {
        this.introductionText.setText(this.context.getString(R.string.op10));
        this.bindJoyLayout.setVisibility(View.VISIBLE);
        this.motorTypeLayout.setVisibility(View.GONE);
        int displayTarget = this.getRadiusFor(2);
        this.bindJoyRadiusSeekBar.setProgress(displayTarget);
        this.bindJoyRadiusText.setText(displayTarget + "");
        this.updateBindChecks(2);
    }

    /**
     * The type passed to the widget is the key's speed only when the key is already property 19,
     * otherwise 0. The right widget is used for "bind_sensor_key1", or for an empty name on an
     * exclusive key; any other name, or an empty name on a non-exclusive key, uses the left
     * widget. Both widgets are created once and reused.
     */
    public final void setupBindSensor(String seensorKeyName) {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.GONE);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_bind_sensor_key);
        String keyNameClean = this.keyView.getName();
        keyNameClean = stripMacroSuffix(keyNameClean);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.firstKeyNameText.setPadding(0, 5, 0, 0);
        this.motorTypeLayout.setVisibility(View.GONE);
        this.functionIntroText.setText(R.string.use_tutorial_title);
        int type = 0;
        if (this.keyView.getProperty() == 19) {
            type = this.keyView.getSpeed();
        }
        if ("bind_sensor_key1".equals(seensorKeyName) || (TextUtils.isEmpty(seensorKeyName) && this.keyView.isExclusive)) {
            this.currentItem = this.keyAdapter.findItem("bind_sensor_key1");
            this.introductionText.setText(R.string.usage_bind_sensor_introduce_desc1);
            if (this.bindSensorWidgetRight == null) {
                this.bindSensorWidgetRight = new SetupBindSensorWidget(this.context);
            }
            this.bindSensorWidgetRight.applySettings(type, this.keyView.isExclusive);
            this.contentFrame.removeAllViews();
            this.contentFrame.addView(this.bindSensorWidgetRight);
        } else {
            this.currentItem = this.keyAdapter.findItem("bind_sensor_key0");
            this.introductionText.setText(R.string.usage_bind_sensor_introduce_desc0);
            if (this.bindSensorWidgetLeft == null) {
                this.bindSensorWidgetLeft = new SetupBindSensorWidget(this.context);
            }
            this.bindSensorWidgetLeft.applySettings(type, this.keyView.isExclusive);
            this.contentFrame.removeAllViews();
            this.contentFrame.addView(this.bindSensorWidgetLeft);
        }
    }

    /**
     * Types 0, 1 and 2 each check exactly one box and clear the other two; any other type leaves
     * all three cleared.
     */
    public final void updateTypeChecks() {
        if (this.keyView.getType() == 0) {
            this.hpDownGoCheck.setChecked(true);
        } else {
            this.hpDownGoCheck.setChecked(false);
        }
        if (this.keyView.getType() == 1) {
            this.hpUpGoCheck.setChecked(true);
        } else {
            this.hpUpGoCheck.setChecked(false);
        }
        if (this.keyView.getType() == 2) {
            this.hpDownGoUpStopCheck.setChecked(true);
        } else {
            this.hpDownGoUpStopCheck.setChecked(false);
        }
    }

    /**
     * Only the matching box is set checked; the other two keep their state. An unknown type is
     * reset to 14 so the stored macroType always agrees with a checked box.
     */
    public final void updateMacroTypeChecks() {
        if (this.macroType == 14) {
            this.macroDownGoCheck.setChecked(true);
        } else if (this.macroType == 16) {
            this.macroUpGoCheck.setChecked(true);
        } else if (this.macroType == 17) {
            this.macroDownGoUpStopCheck.setChecked(true);
        } else {
            this.macroType = 14;
            this.macroDownGoCheck.setChecked(true);
        }
    }

    /**
     * Overrides whatever introduction text a property branch set, so it must run after that
     * branch.
     */
    public final void checkPrimaryHint() {
        if (StringUtils.isNotEmpty(this.itemKey) && this.itemKey.equals("primary_key")) {
            this.introductionText.setText(this.context.getResources().getString(R.string.op15));
        }
    }

    /**
     * Maps the key's frequency to a displayed level where a higher frequency gives a lower level,
     * with the label always one more than the bar progress. For example, frequency 4 shows "6",
     * progress 5 and turboLevel 5; frequency 9 shows "2", progress 1 and turboLevel 10. Values of
     * 1 or less, including 0 and negatives, fall into the top bucket, and anything above 10 falls
     * into the bottom one.
     */
    public final void updateTurboFrequency() { 
      int freq = this.keyView.getFrequency();
      if (freq <= 1) {
          this.turboFrequencyText.setText("8");
          this.turboFrequencySeekBar.setProgress(7);
          int value = 1;
          this.turboLevel = value;
      } else if (freq <= 3) {
      this.turboFrequencyText.setText("7");
      this.turboFrequencySeekBar.setProgress(6);
          int value3 = 3;
          this.turboLevel = value3;
      } else if (freq <= 5) {
          this.turboFrequencyText.setText("6");
          this.turboFrequencySeekBar.setProgress(5);
          this.turboLevel = 5;
      } else if (freq == 6) {
          this.turboFrequencyText.setText("5");
          this.turboFrequencySeekBar.setProgress(4);
          this.turboLevel = 6;
      } else if (freq == 7) {
          this.turboFrequencyText.setText("4");
          this.turboFrequencySeekBar.setProgress(3);
          this.turboLevel = 7;
      } else if (freq == 8) {
          this.turboFrequencyText.setText("3");
          this.turboFrequencySeekBar.setProgress(2);
          this.turboLevel = 8;
      } else if (freq <= 10) {
          this.turboFrequencyText.setText("2");
          this.turboFrequencySeekBar.setProgress(1);
          int value10 = 10;
          this.turboLevel = value10;
      } else {
          final int value12 = 12;
          this.turboFrequencyText.setText("1");
          this.turboFrequencySeekBar.setProgress(0);
          this.turboLevel = value12;
      }
  }

    /**
     * Left stick bind image with 5 px bottom padding on the name.
     */
    public final void showLeftJoyIntro() {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.GONE);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_bind_joystick_l);
        String keyNameClean = this.keyView.getName();
        keyNameClean = stripMacroSuffix(keyNameClean);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.firstKeyNameText.setPadding(0, 0, 0, 5);
    }

    /**
     * Right stick counterpart of showLeftJoyIntro.
     */
    public final void showRightJoyIntro() {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.GONE);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_bind_joystick_r);
        String keyNameClean = this.keyView.getName();
        keyNameClean = stripMacroSuffix(keyNameClean);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.firstKeyNameText.setPadding(0, 0, 0, 5);
    }

    /**
     * Image for a key bound to both sticks, with no padding on the name.
     */
    public final void showBindTwoJoyIntro() {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.GONE);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_bind_joystick_lr);
        String keyNameClean = this.keyView.getName();
        keyNameClean = stripMacroSuffix(keyNameClean);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.firstKeyNameText.setPadding(0, 0, 0, 0);
    }

    /**
     * Two-slot intro using the double-use images, both labelled with the same cleaned name.
     */
    public final void showDoubleUseIntro() {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.VISIBLE);
        String keyNameClean = this.keyView.getName();
        keyNameClean = stripMacroSuffix(keyNameClean);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_double_use_1);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.secondKeyBackground.setImageResource(R.mipmap.float_key_double_use_2);
        this.secondKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.firstKeyNameText.setPadding(0, 0, 0, 5);
        this.secondKeyNameText.setPadding(0, 0, 0, 5);
    }

    /**
     * Single eye key image with no padding.
     */
    public final void showEyeIntro() {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.GONE);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_eye_key);
        String keyNameClean = this.keyView.getName();
        keyNameClean = stripMacroSuffix(keyNameClean);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.firstKeyNameText.setPadding(0, 0, 0, 0);
    }

    /**
     * Primary key image; the name gets 6 px top padding to fit it.
     */
    public final void showPrimaryIntro() {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.GONE);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_first_key);
        String keyNameClean = this.keyView.getName();
        keyNameClean = stripMacroSuffix(keyNameClean);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.firstKeyNameText.setPadding(0, 6, 0, 0);
    }

    /**
     * Two-slot intro with the blue images, used for property 9 keys.
     */
    public final void showBlueIntro() {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.VISIBLE);
        this.firstKeyBackground.setImageResource(R.mipmap.float_key_blue_1_key);
        String keyNameClean = this.keyView.getName();
        keyNameClean = stripMacroSuffix(keyNameClean);
        this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.secondKeyBackground.setImageResource(R.mipmap.float_key_blue_2_key);
        this.secondKeyNameText.setText(DeviceUtils.toDisplayKeyName(keyNameClean));
        this.firstKeyNameText.setPadding(0, 0, 0, 5);
        this.secondKeyNameText.setPadding(0, 0, 0, 5);
    }

    /**
     * The name here is not passed through stripMacroSuffix, and for counts 2 and 3 "-1" is added
     * after conversion with a smaller text size. Any count other than 1 to 3, such as 0, changes
     * only visibility and padding and leaves the image and text as they were.
     */
    public final void showMacroIntro(int macroNumValue) {
        this.introFirstLayout.setVisibility(View.VISIBLE);
        this.introSecondLayout.setVisibility(View.GONE);
        if (macroNumValue == 1) {
            this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(this.keyView.getName()));
            this.firstKeyBackground.setImageResource(R.mipmap.float_key_macro_key_1);
            this.firstKeyNameText.setTextSize(9.0f);
        } else if (macroNumValue == 2) {
            this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(this.keyView.getName()) + "-1");
            this.firstKeyBackground.setImageResource(R.mipmap.float_key_macro_key_2);
            this.firstKeyNameText.setTextSize(7.0f);
        } else if (macroNumValue == 3) {
            this.firstKeyNameText.setText(DeviceUtils.toDisplayKeyName(this.keyView.getName()) + "-1");
            this.firstKeyBackground.setImageResource(R.mipmap.float_key_macro_key_3);
            this.firstKeyNameText.setTextSize(7.0f);
        }
        this.firstKeyNameText.setPadding(0, 0, 0, 0);
    }
}
