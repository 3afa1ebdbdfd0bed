/*
 * Builds a full-screen popup for editing one on-screen joystick key, copying the passed key view's
 * radius, speed, type, delay, slow-mode and switch-key values into seek bars, checkboxes and
 * texts. It hides or locks controls based on the device's map version and on whether the key's
 * property marks a view joystick. All setup runs in the constructor in a fixed order: views are
 * looked up, then the property branch fills them, and listeners are attached last, so the initial
 * setProgress and setChecked calls happen before any handler exists. The static displayKeyName
 * turns raw key names into on-screen labels, and dismiss reports the radius bar's progress and the
 * chosen joystick kind to an optional listener.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.ClickedPropertyItemBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.GameDeviceBean;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import app.dispatch4.ActionDispatcher;
import app.dispatch3.StringUtils;
import app.dispatch3.CallbackDispatcher;
import app.dispatch3.ActionDispatcher2;
import app.callbacks.ListenerDispatcher;
import app.callbacks.SwitchListener;
import app.keymap.KeyConfigAdapter;
import app.video.BluetoothState;
import keymap.KeyLayoutUtils;
import model.ButtonItem;
import mapping.KeyMapping;

public final class JoystickSetupPopup extends PopupWindow {
    /**
     * Passed as selector 0 to several listener constructors below, so changing its value changes
     * which action those listeners pick.
     */
    public static final int DEFAULT_MODE = 0;
    //虚拟方向盘按键
    public final ButtonItem viewJoystickItem;
    //普通方向盘按键
    public final ButtonItem ordinaryJoystickItem;
    /**
     * Whichever of the two joystick items matches the key's property, looked up by key in the
     * adapter; its key and name become itemKey and itemName.
     */
    public final ButtonItem activeItem;
    /**
     * Filled in the constructor with the close label at index 0 and the slow-mode label at index
     * 1.
     */
    public final ArrayList<String> menuItems;
    public final View contentView;
    /**
     * Default key views for those of the first eight macro key names whose key codes the device
     * supports, in that name order.
     */
    public final ArrayList deviceKeyNames;
    public final ImageView noButton;
    public final CustomSeekBarAddSub speedSeekBar, delaySeekBar, slowSpeedSeekBar;
    public final CustomSeekBarAddSub radiusSeekBar;
    public final Context context;
    public final RadioButton typeRadioOn;
    public final RadioButton typeRadioOff;
    public final TextView delayText, speedText, slowSpeedText, slowSelectText, slowKeyText;
    public final TextView yesButton;
    public final ListView propertyList;
    public final KeyConfigAdapter propertyAdapter;
    public final LinearLayout setupLayout;
    public final LinearLayout setupLayout2;
    public final LinearLayout viewJoystickLayout;
    public final LinearLayout slowKeyLayout, slowKeyOpenLayout;
    public final ImageView keyBgImage;
    public final ImageView itemKeyBgImage;
    public final CheckBox slowTypeCheck1;
    public final CheckBox slowTypeCheck2;
    public final TextView ratioText;
    public final TextView slowModeFailText;
    public final TextView functionIntroText;
    public final CommonAdvancedKeyView keyView;
    public final Switch radiusSwitch;
    public final ConstraintLayout radiusSwitchContainer;
    public final View radiusSwitchChoice;
    public final View selectedSwitchKeyLayout;
    public final TextView choiceSwitchKeyText;
    public final TextView deleteSwitchKeyText;
    public final View radiusButtonContainer;
    public final TextView keyPositionText;
    public final View aboutRadiusSwitchIcon;
    /**
     * Stays "-1" when the passed keys hold no combination key view; otherwise it holds that view's
     * name, which is shown in red before an odd slow-mode key code.
     */
    public String keyName = "-1";
    public String itemName;
    /**
     * Compared with "ordinary_joystick" in dismiss to tell the listener whether the radius
     * applies.
     */
    public String itemKey;
    /**
     * Optional; while null, dismiss only closes the popup and reports nothing.
     */
    public DismissListener dismissListener;
    /**
     * Holds the view joystick item first and the ordinary one second; the adapter is given this
     * list, so changes to it show in the property list.
     */
    public ArrayList joystickItems = new ArrayList();
    public ActionDispatcher keyBinding;
    /**
     * Left at the field default 0 unless the view-joystick branch finds a mapped slow key, where
     * it becomes 1 for slow mode or 2 for sensor mode.
     */
    public int slowModeState;

    public JoystickSetupPopup(Context context, ArrayList keys, CommonAdvancedKeyView keyView) {
        super(context);
        this.menuItems = new ArrayList<>();
        this.context = context;
        // Only the first combination key view counts; its name becomes the red prefix of a
        // combined slow-key label.
        var firstCom = KeyLayoutUtils.findFirstComKeyView(keys);
        if (firstCom != null) {
            keyName = firstCom.getName();
        }

        var candidates = new ArrayList();

        String[] macroKeyNames = KeyLayoutUtils.macroKeyNames;
        // Reads indexes 0 to 7 only, so the macro name array must hold at least eight entries or
        // this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 8; i++) {
            if (KeyLayoutUtils.isKeyCodeSupported(StringUtils.toKeyCode(macroKeyNames[i]))) {
                candidates.add(KeyLayoutUtils.createDefaultKeyView(context, macroKeyNames[i]));
            }
        }

        this.deviceKeyNames = candidates;

        this.keyView = keyView;
        this.setOutsideTouchable(true);
        this.viewJoystickItem = new ButtonItem(this.context.getString(R.string.op35), "view_joystick");
        this.ordinaryJoystickItem = new ButtonItem(this.context.getString(R.string.op34), "ordinary_joystick");
        joystickItems.add(viewJoystickItem);
        joystickItems.add(ordinaryJoystickItem);

        // Orientation 0 picks the vertical layout; any other value picks the default layout.
        if (MyApplication.instance.orientation == 0) {
            contentView = LayoutInflater.from(context).inflate(R.layout.gpjoysticksetupdialog_vertical, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.gpjoysticksetupdialog, null);
        }
        this.setBackgroundDrawable(this.context.getResources().getDrawable(android.R.color.transparent, null));//
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setContentView(contentView);
        // The popup is shown without focus; outside touches are still delivered because of the
        // setOutsideTouchable call above.
        this.setFocusable(false);
        keyBgImage = contentView.findViewById(R.id.iv_key_bg);
        yesButton = contentView.findViewById(R.id.btn_yes);
        noButton = contentView.findViewById(R.id.btn_no);
        yesButton.setText(this.context.getString(R.string.sure));
        speedText = contentView.findViewById(R.id.speedview);
        speedSeekBar = contentView.findViewById(R.id.progress2);
        propertyList = contentView.findViewById(R.id.lv_property);
        LinearLayout speedTypeLayout = contentView.findViewById(R.id.ll_speed_type);//速度/响应速度；对于老版本隐藏速度设置
        // Map versions below 9 get four speed steps (progress 0 to 3) and later ones six (0 to 5);
        // the shown speed is progress plus 1, so 1 to 4 or 1 to 6.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() < 9) {
            speedSeekBar.setMax(3);
        } else {
            speedSeekBar.setMax(5);
        }
        setupLayout = contentView.findViewById(R.id.ll_setup);
        setupLayout2 = contentView.findViewById(R.id.ll_setup2);
        ratioText = contentView.findViewById(R.id.ratio);
        radiusSeekBar = contentView.findViewById(R.id.progress1);
        typeRadioOn = contentView.findViewById(R.id.radioButton3);
        typeRadioOff = contentView.findViewById(R.id.radioButton4);
        delayText = contentView.findViewById(R.id.speedview3);
        delaySeekBar = contentView.findViewById(R.id.progress4);
        viewJoystickLayout = contentView.findViewById(R.id.llviewjoystick);
        // The speed row is hidden for map versions below 5 whatever the key's property.
        speedTypeLayout.setVisibility(MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() < 5 ? View.GONE : View.VISIBLE);
        slowKeyLayout = contentView.findViewById(R.id.ll_slow_key_setup);
        slowKeyText = contentView.findViewById(R.id.tv_slow_key);
        slowSpeedText = contentView.findViewById(R.id.tv_slow_mode_speed);
        slowSpeedSeekBar = contentView.findViewById(R.id.sb_slow_mode_speed);
        //速度，ratio,类型，按键
        if (keyView.getName().equalsIgnoreCase("JOYSTICK1")) {
            slowKeyLayout.setVisibility(View.GONE);
        } else slowKeyLayout.setVisibility(MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() >= 12 ? View.VISIBLE : View.GONE);
        slowKeyOpenLayout = contentView.findViewById(R.id.ll_slow_key_setup_open);
        slowModeFailText = contentView.findViewById(R.id.open_slow_mode_fail_des);
        slowTypeCheck1 = contentView.findViewById(R.id.cb_slow_mode_type1);
        slowTypeCheck2 = contentView.findViewById(R.id.cb_slow_mode_type2);
        // The failure text starts hidden; the constructor never shows it.
        slowModeFailText.setVisibility(View.GONE);
        slowSelectText = contentView.findViewById(R.id.tv_slow_select);
        functionIntroText = contentView.findViewById(R.id.tv_function_introduction);
        itemKeyBgImage = contentView.findViewById(R.id.iv_item_key_bg);

        radiusSwitch = contentView.findViewById(R.id.radius_switch_button);
        radiusSwitchContainer = contentView.findViewById(R.id.cl_switch_radius_container);
        radiusSwitchChoice = contentView.findViewById(R.id.tv_radius_switch_choice);
        selectedSwitchKeyLayout = contentView.findViewById(R.id.cl_selected_switch_key);
        choiceSwitchKeyText = contentView.findViewById(R.id.tv_choice_switch_key);
        deleteSwitchKeyText = contentView.findViewById(R.id.tv_delete_switch_key);

        aboutRadiusSwitchIcon = contentView.findViewById(R.id.iv_about_radius_switch);
        radiusButtonContainer = contentView.findViewById(R.id.cl_radius_button_container);
        keyPositionText = contentView.findViewById(R.id.tv_key_position);

        var isKey = keyView.getName();
        var property = keyView.getProperty();
        var keyCode = keyView.getKeyCode();
        //初始化列表项
        menuItems.clear();
        menuItems.add(this.context.getString(R.string.menu_close));//关闭
        menuItems.add(this.context.getString(R.string.slow_mode));

        setJoystickIcon(keyBgImage);
        // 设置适配器
        propertyAdapter = new KeyConfigAdapter(this.context);
        // The adapter gets the same list object, so findItem below searches these two items.
        propertyAdapter.keys = joystickItems;
        propertyList.setAdapter(propertyAdapter);

        var radius = keyView.getRadius();
        var deviceInfos = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        keyView.getProperty();
        boolean sensor = deviceInfos.isSupportSensorMode();
        var b = (isKey.equalsIgnoreCase("JOYSTICK1") || isKey.equalsIgnoreCase("JOYSTICK3") || isKey.equalsIgnoreCase("JOYSTICK5") || isKey.equalsIgnoreCase("jl"));
        deviceInfos.getMapVersion();
        menuItems.size();
        // Property 11 takes the view-joystick branch; every other value is treated as an ordinary
        // joystick.
        if (property == 11) //View方向盘按键设置
        {
            int mapVersion = deviceInfos.getMapVersion();
            setItemJoystickIcon();
            speedSeekBar.setEnabled(true);
            speedSeekBar.setDownEnabled(true);
            speedSeekBar.setAddEnabled(true);
            this.activeItem = propertyAdapter.findItem("view_joystick");
            // Clamps the stored speed to max plus 1 so that speed minus 1 fits the bar: with map
            // version 8 the max is 3, so a stored 6 becomes 4, progress 3 and text "4"; a stored 0
            // gives max(-1, 0) = 0 and text "1".
            if (keyView.getSpeed() > speedSeekBar.getMax() + 1) {
                keyView.setSpeed(speedSeekBar.getMax() + 1);
            }
            speedSeekBar.setProgress(Math.max(keyView.getSpeed() - 1, 0));
            speedText.setText("" + (speedSeekBar.getProgress() + 1));
            setupLayout.setVisibility(View.GONE);
            radiusSeekBar.setEnabled(false);
            // A stored radius of 0 is shown as 280.
            ratioText.setText("" + (radius==0?280:radius));
            // Same clamp as the speed bar, with the stored slow speed written back into the key
            // view when too large.
            if (keyView.getSlowModeSpeed() > slowSpeedSeekBar.getMax() + 1) {
                keyView.setSlowModeSpeed(slowSpeedSeekBar.getMax() + 1);
            }
            slowSpeedSeekBar.setProgress(Math.max(keyView.getSlowModeSpeed() - 1, 0));
            slowSpeedText.setText("" + (slowSpeedSeekBar.getProgress() + 1));
            KeyMapping rawKey = StringUtils.findKeyMapping(keyView.getSlowModeKeyCode());
            // Slow mode is shown as on only when the slow-mode key code maps to a key and the map
            // version is 12 or more; otherwise the else branch shows the close label.
            if (rawKey != null && mapVersion > 11) {
                // Sensor mode needs all three: map version 14 or more, device sensor support and
                // the key view's openSensorMode flag; missing any one falls back to the slow-mode
                // label.
                if (mapVersion > 13 && sensor && keyView.openSensorMode) {
                    slowSelectText.setText(this.context.getString(R.string.sensor_mode));
                    slowModeState = 2;
                } else {
                    slowSelectText.setText(this.context.getString(R.string.slow_mode));
                    slowModeState = 1;
                }
                slowKeyOpenLayout.setVisibility(View.VISIBLE);
                // An even key code shows the key alone; an odd one, say 7, shows keyName in red
                // followed by "+" and the key in white, rendered through Html.fromHtml.
                boolean isSixDigit = keyView.getSlowModeKeyCode() % 2 == 0;
                String text = rawKey.name;
                if (isSixDigit) {
                    text = displayKeyName(text);
                } else {
                    text = "<font color='#FF0000'>" + displayKeyName(keyName) + "+</font><font color='#FFFFFF'>" + displayKeyName(text) + "</font>";
                }

                // Type 1 checks the first box and type 2 the second; any other stored type leaves
                // both unchecked.
                slowTypeCheck1.setChecked(keyView.getSlowModeType() == 1);
                slowTypeCheck2.setChecked(keyView.getSlowModeType() == 2);
                slowKeyText.setText(Html.fromHtml(text));
            } else {
                slowKeyText.setText("");
                slowSelectText.setText(this.context.getString(R.string.menu_close));//关闭
                slowTypeCheck1.setChecked(false);
                slowTypeCheck2.setChecked(false);
                slowKeyOpenLayout.setVisibility(View.GONE);
            }

            // refreshRadiusSwitch shows the switch container only when the slow key code maps to a
            // key; it runs before the radius switch listener is attached, so its setChecked call
            // fires no handler.
            radiusButtonContainer.setVisibility(View.GONE);
            refreshRadiusSwitch();
        } else {
            // For ordinary joysticks the speed bar is locked at progress 4, which shows as speed
            // 5.
            setJoystickIcon(itemKeyBgImage);
            speedSeekBar.setEnabled(false);
            speedSeekBar.setDownEnabled(false);
            speedSeekBar.setAddEnabled(false);

            speedText.setText("5");
            speedSeekBar.setProgress(4);

            this.activeItem = propertyAdapter.findItem("ordinary_joystick");
            viewJoystickLayout.setVisibility(View.GONE);
            setupLayout.setVisibility(View.VISIBLE);
            setupLayout2.setVisibility(View.GONE);
            radiusSeekBar.setEnabled(true);
            // The bar takes the raw radius, so a stored 0 puts the bar at 0 while the text shows
            // 280.
            radiusSeekBar.setProgress(keyView.getRadius());
            com.umeng.analytics.pro.AppHelpers.showAppended(new StringBuilder(""), radius == 0 ? 280 : radius, ratioText);
        }

        //摇杆半径
        var progress = keyView.getRadius();

        //摇杆响应速度
        var progress1 = keyView.getSpeed();

        //摇杆类型
        var progress2 = keyView.getType();

        // Runs after the property branch, so for type 1 it shows setupLayout2 again even where the
        // ordinary branch hid it; any other type shows a delay of 0.
        if (keyView.getType() == 1) {
            typeRadioOn.setChecked(true);
            typeRadioOff.setChecked(false);
            setupLayout2.setVisibility(View.VISIBLE);
            delayText.setText("" + keyView.getDelayTime());
            delaySeekBar.setProgress(keyView.getDelayTime());  //设置滚动条
        } else {
            typeRadioOn.setChecked(false);
            typeRadioOff.setChecked(true);
            setupLayout2.setVisibility(View.GONE);
            delayText.setText("0");
            delaySeekBar.setProgress(0);   //设置滚动条
        }

        // Marking the item selected lets the shared list show which joystick kind is active.
        if (activeItem != null) {
            activeItem.selected = true;
        }
        // itemKey and itemName must be set before ensureClickedItem, which compares and saves
        // itemName.
        itemKey = activeItem.key;
        itemName = activeItem.name;
        ensureClickedItem();
        updateRadiusButton();
        // Shows the key view's position as "(X:x,Y:y)".
        keyPositionText.setText(new StringBuffer().append("(X:").append(keyView.getX1()).append(",Y:").append(keyView.getY1()).append(")"));
        // The GpSetupClickListener3 number selects which action the shared handler runs, so each number
        // must stay paired with the view it is attached to.
        slowTypeCheck1.setOnClickListener(new GpSetupClickListener3(this, DEFAULT_MODE));
        slowTypeCheck2.setOnClickListener(new GpSetupClickListener3(this, 1));
        slowKeyText.setOnClickListener(new GpSetupClickListener3(this, 2));
        // The number given to each dispatcher, with its class, decides the handler that runs; slow
        // speed, speed and radius each use a different class with 13.
        slowSpeedSeekBar.setOnChange(new app.dispatch3.ActionDispatcher(13, this));
        slowSelectText.setOnClickListener(new GpSetupClickListener3(this, 3));
        speedSeekBar.setOnChange(new ActionDispatcher2(13, this));

        //摇杆半径滚动条改变后改变文字
        radiusSeekBar.setOnChange(new CallbackDispatcher(13, this));

        //设置滚动条改变后改变文字
        delaySeekBar.setOnChange(new ListenerDispatcher(12, this));

        //回弹还是固定选择
        typeRadioOn.setOnCheckedChangeListener(new SwitchListener(2, this));

        // This listener class serves two views: selector 0 here for the off radio button and
        // selector 1 for the radius switch below.
        typeRadioOff.setOnCheckedChangeListener(new SetupCheckedChangeListener(this, DEFAULT_MODE));

        //确定按钮点击事件
        yesButton.setOnClickListener(new GpSetupClickListener3(this, 4));

        //取消按钮
        noButton.setOnClickListener(new GpSetupClickListener3(this, 5));

        functionIntroText.setOnClickListener(new GpSetupClickListener3(this, 6));

        radiusSwitch.setOnCheckedChangeListener(new SetupCheckedChangeListener(this, 1));
        aboutRadiusSwitchIcon.setOnClickListener(new GpSetupClickListener3(this, 7));
        radiusSwitchChoice.setOnClickListener(new GpSetupClickListener3(this, 8));
        deleteSwitchKeyText.setOnClickListener(new GpSetupClickListener3(this, 9));


        propertyList.setOnItemClickListener(new ItemClickHandler(DEFAULT_MODE, this));


        contentView.setOnTouchListener(new DismissTouchListener(9, this));
        contentView.findViewById(R.id.ll_gp_joystick_setup_content).setOnTouchListener(new ConsumeTouchListener(DEFAULT_MODE));
    }

    /**
     * For the two project names checked below, only L1, R1 and the four arrow names change,
     * matched case-sensitively, so "L2" passes through unchanged. Other devices, or a missing
     * device bean, map R1, R2, L1, L2 to RB, RT, LB, LT and the arrows to symbols, ignoring case:
     * "r2" becomes "RT". Unlisted names come back unchanged.
     */
    public static String displayKeyName(String s) {
        GameDeviceBean gameDeviceBean = MyApplication.instance.gameDeviceBean;
        // A null device bean or device info falls through to the general mapping in the else
        // branch.
        DeviceInfos deviceInfo = gameDeviceBean != null ? gameDeviceBean.getDeviceInfo() : null;
        if (deviceInfo != null && ("Q36H".equalsIgnoreCase(deviceInfo.getProjectName()) || "Q37".equalsIgnoreCase(deviceInfo.getProjectName()))) {
            // A string switch on a null name throws NullPointerException, so callers must pass a
            // non-null name on these devices.
            switch (s) {
                case "L1":
                    return "L";
                case "R1":
                    return "R";
                case "UP":
                    return "▲";
                case "DOWN":
                    return "▼";
                case "LEFT":
                    return "◀";
                case "RIGHT":
                    return "▶";
            }
        } else {
            if (s.equalsIgnoreCase("R1")) {
                s = "RB";
            } else if (s.equalsIgnoreCase("R2")) {
                s = "RT";
            } else if (s.equalsIgnoreCase("L1")) {
                s = "LB";
            } else if (s.equalsIgnoreCase("L2")) {
                s = "LT";
            } else if (s.equalsIgnoreCase("UP")) {
                s = "▲";
            } else if (s.equalsIgnoreCase("DOWN")) {
                s = "▼";
            } else if (s.equalsIgnoreCase("RIGHT")) {
                s = "▶";
            } else if (s.equalsIgnoreCase("LEFT")) {
                s = "◀";
            }
        }
        return s;
    }


    /**
     * Loads every saved clicked-item record through LitePal and returns at the first record with
     * the same name as itemName. Otherwise it shows the introduction and saves a record, so each
     * item name's introduction appears only once across launches.
     */
    public final void ensureClickedItem() {
        List<ClickedPropertyItemBean> beanlist = LitePal.findAll(ClickedPropertyItemBean.class);
        beanlist.size();
        if (beanlist.size() > 0) {
            for (ClickedPropertyItemBean bean : beanlist) {
                bean.getItemName();
                if (bean.getItemName().equals(itemName)) {
                    return;
                }
            }
        }
        // Shown before the record is saved; a record is written whenever the introduction is
        // shown.
        BluetoothState.getInstance().showGameIntroduce(context, contentView, itemKey, itemName);
        ClickedPropertyItemBean c = new ClickedPropertyItemBean();
        c.setItemName(itemName);
        c.save();
    }

    /**
     * Each branch hides the radius button container and calls refreshRadiusSwitch, so the outcome
     * is the same for any key name and map version.
     */
    public final void updateRadiusButton() {
        var isKey = keyView.getName();
        var version = MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion();
        var keyCode = keyView.getKeyCode();
        boolean b = (isKey.equalsIgnoreCase("JOYSTICK1") || isKey.equalsIgnoreCase("JOYSTICK3") || isKey.equalsIgnoreCase("JOYSTICK5") || isKey.equalsIgnoreCase("jl"));
        if (b) {
            if (version >= 15) {
                radiusButtonContainer.setVisibility(View.GONE);
                refreshRadiusSwitch();
            } else {
                radiusButtonContainer.setVisibility(View.GONE);
                refreshRadiusSwitch();
            }
        } else {
            radiusButtonContainer.setVisibility(View.GONE);
            refreshRadiusSwitch();
        }
    }

    /**
     * JOYSTICK1, JOYSTICK3, JOYSTICK5 and "jl", ignoring case, get the left stick image; any other
     * key name gets the right one.
     */
    public final void setJoystickIcon(ImageView imageView) {
        boolean b = (this.keyView.getName().equalsIgnoreCase("JOYSTICK1") || this.keyView.getName().equalsIgnoreCase("JOYSTICK3") || this.keyView.getName().equalsIgnoreCase("JOYSTICK5") || this.keyView.getName().equalsIgnoreCase("jl"));
        if (b)//摇杆播放左图片
        {
            //设置背景图片
            imageView.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.float_key_joystick_l, null));
        } else //肩键,按键播放右图片
        {
            //设置背景图片
            imageView.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.float_key_joystick_r, null));
        }
    }

    /**
     * The popup is closed first and the listener is told afterwards; the boolean is true only
     * while the ordinary joystick item is active.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        if (dismissListener != null)
            dismissListener.a(radiusSeekBar.getProgress(), "ordinary_joystick".equals(itemKey));
    }

    /**
     * Uses the same left-stick name test as setJoystickIcon, but always sets itemKeyBgImage with a
     * different pair of images.
     */
    public final void setItemJoystickIcon() {
        boolean b = (this.keyView.getName().equalsIgnoreCase("JOYSTICK1") || this.keyView.getName().equalsIgnoreCase("JOYSTICK3") || this.keyView.getName().equalsIgnoreCase("JOYSTICK5") || this.keyView.getName().equalsIgnoreCase("jl"));
        if (b)
        {
            //设置背景图片
            itemKeyBgImage.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.float_key_left_joy, null));
        } else
        {
            //设置背景图片
            itemKeyBgImage.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.float_key_right_joy, null));
        }
    }

    /**
     * Reads getSlowKeycode, which is not the slow-mode key code used above. When it maps to a key,
     * the container, the chosen key's label and a checked switch are shown and the choice prompt
     * is hidden. When it does not, the switch is unchecked and the container hidden. The radius
     * button container is hidden in both cases.
     */
    public final void refreshRadiusSwitch() {
        KeyMapping keyMapping = null;
        keyMapping = StringUtils.findKeyMapping(keyView.getSlowKeycode());
        if (keyMapping == null) {
            radiusSwitch.setChecked(false);

            radiusSwitchContainer.setVisibility(View.GONE);
        } else {
            radiusSwitchContainer.setVisibility(View.VISIBLE);
            selectedSwitchKeyLayout.setVisibility(View.VISIBLE);
            String keyDisplayName = keyMapping.name;
            choiceSwitchKeyText.setText(displayKeyName(keyDisplayName));
            radiusSwitchChoice.setVisibility(View.GONE);
            radiusSwitch.setChecked(true);
        }
        radiusButtonContainer.setVisibility(View.GONE);
    }


    /**
     * Told the radius bar's progress when the popup closes or the joystick kind changes, and
     * whether the radius applies (true only for the ordinary joystick).
     */
    public interface DismissListener {
        void a(int radius, boolean radiusApplies);
    }
}
