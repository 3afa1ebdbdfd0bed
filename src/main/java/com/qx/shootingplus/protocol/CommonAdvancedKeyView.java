/*
 * Shows one configurable controller key as a background image, a centred label and an optional
 * bottom counter, and carries that key's mapping settings as public fields that also have getters
 * and setters. The constructor inflates the layout and hides the blue highlight image and the
 * bottom text. Callers then pick a look through initKeyView, initMacroKeyView, setFirstComKeyText
 * or the int overload of setImageDrawable. Every visible label passes through the static
 * toKeyLabel, which turns direction names into arrow glyphs and renames shoulder keys based on the
 * connected device's project name. setSelect chooses which of the two stacked background images is
 * visible.
 */
package com.qx.shootingplus.protocol;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.gamepad.dialog.KeyAnimationView;
import com.qx.shootingplusv5application.R;

import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;

/**
 * Each setting is a public field, and its getter or setter reads or writes that same field, so
 * direct writes and accessor calls are interchangeable, with select as the exception (see
 * setSelect).
 */
public class CommonAdvancedKeyView extends RelativeLayout {
    /**
     * Bottom counter text; the constructor hides it, and initMacroKeyView shows it with a
     * one-based count.
     */
    public final TextView tvBottom;
    public final ImageView imageView;
    /**
     * Highlight image stacked with imageView; only setSelect(true) makes it visible.
     */
    public final ImageView iv_bg_blue;
    public final TextView textView;
    public final Context mContext;
    public String name;//按键名字
    public String showName;
    public int keyCode;//按键值  =========
    public int property;//属性
    public int type;//类型  =========
    public int index;//引擎gkeyindex
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public boolean isExclusive;
    public boolean reverse;
    public int radius;//轮盘半径
    public int speed;    // 轮盘速度
    public int slowModeKeyCode;    // 缓慢模式按键码
    public int slowModeSpeed;    // 缓慢模式系数
    public int slowModeType;    // 缓慢模式类型
    public int delayTime;
    public int frequency;
    public int cycle;
    public int strength;
    /**
     * Starts as the text "-1" rather than null, and the accessors store and return it unchanged.
     */
    public String view_joystick = "-1";
    public int usageNum;
    public int multiUsageMacro1;
    public int multiUsageMacro2;
    public int multiUsageMacro3;
    public int multiUsageMacro4;
    public int multiUsageMacro5;
    public int multiUsageMacro6;
    public int multiUsageMacroSpareByte;
    // 作为dialog中的keyview，这个key 是否使用了
    public boolean usageMacroKey = false;
    public int usageIndex;
    // key是否被选中
    public boolean select = false;
    public int macroTime; //宏持续时间
    public int macroPauseTime; //宏停顿时间
    public byte macroKeyType; //宏按键类型
    public byte motorType; //电机类型
    public boolean showInGpSetup;
    public boolean inDialog;
    public boolean singleMacroKey;
    public int currentBindLeftOrRightJoystick;
    public int keyViewSortIndex;
    public int comKeyViewSortIndex;
    public int slowKeycode;
    public boolean openSensorMode = false;
    public boolean check;
    /**
     * Starts true; no method here changes it.
     */
    public boolean keyEnabled = true;
    /** Set once the key is placed in the key map; the setup panel lists the keys not yet saved. */
    public boolean saved;

    /**
     * Public and null until assigned from outside; getKeyAnimationView returns it as is.
     */
    public KeyAnimationView keyAnimationView;

    public KeyAnimationView getKeyAnimationView() {
        return keyAnimationView;
    }

    public void setShowInGpSetup(boolean showInGpSetup) {
        this.showInGpSetup = showInGpSetup;
    }

    /**
     * Delegates with a null attribute set, so the same inflation and default images apply as for
     * layout inflation.
     */
    public CommonAdvancedKeyView(Context context) {
        this(context, null);
    }

    public CommonAdvancedKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the findViewById calls below find the children; they
        // must run after this line or they return null.
        View.inflate(context, R.layout.float_key_view, this);
        imageView = this.findViewById(R.id.iv_bg);
        iv_bg_blue = findViewById(R.id.iv_bg_blue);
        // Default look is the empty-key image with its blue variant loaded but hidden, so
        // setSelect can swap between them before any init method runs.
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_null_key, null));
        iv_bg_blue.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_null_key_blue, null));
        textView = this.findViewById(R.id.tv_name);
        iv_bg_blue.setVisibility(GONE);
        tvBottom = findViewById(R.id.tv_key_bottom);
        tvBottom.setVisibility(View.GONE);
        // Kept for getViewWidth and getViewHeight, which decode bitmaps through it.
        mContext = context;
    }

    /**
     * 显示宏按键：按键名、序号和底部计数
     */
    public final void initMacroKeyView(int useIndex, int countIndex, String key, boolean usageMacroKey) {
        int level = DeviceUtils.level;
        // Size and colour are set for both branches; padding and images are set per branch below.
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.white, null));
        // Dialog usage path: key must not be null here, because contains is called on it without
        // an empty check.
        if (usageMacroKey) {
            if (key.contains("-1")) {
                // Removes every "-1" and "-2" anywhere in the text, not only at the end. For
                // example, key "A-2" with useIndex 0 becomes "A", then toKeyLabel keeps "A", and
                // the label reads "A-1".
                key = key.replace("-1", "");
            }
            if (key.contains("-2")) {
                key = key.replace("-2", "");
            }
            key = toKeyLabel(key);
            // useIndex and countIndex are zero-based and are shown plus one.
            textView.setText(key + "-" + (useIndex + 1));
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_macro_key, null));
            tvBottom.setPadding(0, 15, 0, 0);
            tvBottom.setVisibility(View.VISIBLE);
            tvBottom.setText((countIndex + 1) + "");
        } else {
            // Non-dialog path: if any of the three suffixes appears anywhere, the last two
            // characters are cut, so the suffix is expected at the end. For example, "UP-1"
            // becomes "UP" and is then shown as ▲.
            if (!TextUtils.isEmpty(key) && (key.contains("-1") || key.contains("-2") || key.contains("-3"))) {
                key = key.substring(0, key.length() - 2);
            }
            textView.setText(toKeyLabel(key));
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_macro_key, null));
            // Unlike the dialog path, this path also resets the blue highlight to the empty-key
            // blue image, so a later setSelect(true) shows that image.
            Drawable drawable = getResources().getDrawable(R.mipmap.float_key_null_key_blue);
            iv_bg_blue.setImageDrawable(drawable);
            tvBottom.setPadding(0, 15, 0, 0);
            tvBottom.setVisibility(View.VISIBLE);
            tvBottom.setText((countIndex + 1) + "");
        }
    }


    /**
     * Maps a raw key name to its display text. Empty or null gives "". Direction names become
     * arrow glyphs. Shoulder keys are then renamed according to the device project name. Matching
     * ignores case, so the output is normalised, for example "r1" becomes "R1" or "RB". Any
     * exception makes the result "".
     */
    public static String toKeyLabel(String key) {
        try {
            String keyText = "L";
            if (TextUtils.isEmpty(key)) {
                return "";
            }
            String temp = key;
            // Arrow mapping happens before the device check, so even without device info "down"
            // becomes ▼, and names without a mapping pass through unchanged.
            if (key.equalsIgnoreCase("DOWN")) {
                //向下
                temp = "▼";
            } else if (key.equalsIgnoreCase("RIGHT")) {
                //向右
                temp = "▶";
            } else if (key.equalsIgnoreCase("LEFT")) {
                //向左
                temp = "◀";
            }
            if (key.equalsIgnoreCase("UP")) {
                //向上
                temp = "▲";
            }
            // If MyApplication.instance or its gameDeviceBean is null, the NullPointerException is
            // caught below and the label becomes "" rather than the raw key.
            DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
            if (deviceInfo == null) {
                return temp;
            }
            String projectName = deviceInfo.getProjectName();
            if (TextUtils.isEmpty(projectName)) {
                return temp;
            }
            // The code splits projects into three groups: the four listed here use single-letter
            // shoulder names (see below), Q42 and 9777 keep the L/R numbered names, and every
            // other project gets the LB/RB style names.
            if (!projectName.equalsIgnoreCase("Q36H")&&!"Q37".equalsIgnoreCase(projectName)&&!"Q38".equalsIgnoreCase(projectName)&&!"Q36".equalsIgnoreCase(projectName)) {
                if (!projectName.equalsIgnoreCase("Q42")&&!projectName.equalsIgnoreCase("9777")) {
                    // Pid text is followed directly by vid text with no separator; only the two
                    // exact results below also enable the M3 and M4 renames.
                    String deviceVid = deviceInfo.getDevicePid() + "" + deviceInfo.getDeviceVid();
                    if (StringUtils.isNotEmpty(deviceVid) && ("1531".equals(deviceVid) || "1581".equals(deviceVid))) {
                        // For example, on such a device "m3" is shown as "L4", while on other
                        // devices in this group "M3" passes through unchanged.
                        if (key.equalsIgnoreCase("R1")) {
                            temp = "RB";
                        } else if (key.equalsIgnoreCase("R2")) {
                            temp = "RT";
                        } else if (key.equalsIgnoreCase("L1")) {
                            temp = "LB";
                        } else if (key.equalsIgnoreCase("L2")) {
                            temp = "LT";
                        } else if (key.equalsIgnoreCase("M3")) {
                            temp = "L4";
                        } else if (key.equalsIgnoreCase("M4")) {
                            temp = "R4";
                        }
                    } else {
                        if (key.equalsIgnoreCase("R1")) {
                            temp = "RB";
                        } else if (key.equalsIgnoreCase("R2")) {
                            temp = "RT";
                        } else if (key.equalsIgnoreCase("L1")) {
                            temp = "LB";
                        } else if (key.equalsIgnoreCase("L2")) {
                            temp = "LT";
                        }
                    }
                    // Return here so the later group checks are not reached for these projects;
                    // names without a rename keep their arrow or raw text.
                    return temp;
                }

                // These assignments only normalise the case, so "l2" is shown as "L2".
                if (key.equalsIgnoreCase("R1")) {
                    temp = "R1";
                } else if (key.equalsIgnoreCase("R2")) {
                    temp = "R2";
                } else if (key.equalsIgnoreCase("L1")) {
                    temp = "L1";
                } else if (key.equalsIgnoreCase("L2")) {
                    temp = "L2";
                }
                return temp;
            }

            // For Q36, Q36H, Q37 and Q38, both "R" and "R1" show as "R", and both "L" and "L1"
            // show as "L". The second triggers keep their number, and any other key falls back to
            // the arrow-mapped text.
            if (key.equalsIgnoreCase("R") || key.equalsIgnoreCase("R1")) {
                keyText = "R";
            } else if (key.equalsIgnoreCase("R2")) {
                keyText = "R2";
            } else if (key.equalsIgnoreCase("L") || key.equalsIgnoreCase("L1")) {
                keyText = "L";
            } else if (key.equalsIgnoreCase("L2")) {
                keyText = "L2";
            } else {
                keyText = temp;
            }
            return keyText;
        }catch (Exception e){
            // Any failure in the lookup chain ends here, and the whole label becomes "", including
            // the arrow already computed.
            e.getMessage();
            int level = DeviceUtils.level;
            return "";
        }
    }

    public final boolean isExclusive() {
        return isExclusive;
    }

    public void setExclusive(boolean exclusive) {
        isExclusive = exclusive;
    }

    /**
     * An empty or null key leaves the current label untouched instead of clearing it.
     */
    public void setTextViewName(String key) {
        if (!TextUtils.isEmpty(key)) {
            String temp = toKeyLabel(key);
            textView.setText(temp);
        }
    }

    /**
     * page must not be null because its length is read first. Each branch sets only the properties
     * it touches, so text size, padding and colour left by an earlier call stay in place when a
     * branch does not set them. label is used only for key 8, fromConfig only for key 14, and
     * orientation only for keys 4, 5 and 9.
     */
    public final void initKeyView(String page, int key, int orientation, String label, boolean fromConfig) {
        if (page.length() >= 4) {
            textView.setTextSize(9);
        }
        // Default label for every key value; the branches below may replace its text, size or
        // image. Values with no branch (for example 13 or 15 to 18) keep only this label and the
        // size rule above.
        textView.setText(toKeyLabel(page));
        // For plain key styles 0 and 20, the direction names and their glyphs both map to icons
        // with no text, because page may already have passed through toKeyLabel.
        if (key == 0 || key == 20) {
            textView.setTextColor(getResources().getColor(R.color.white, null));
            tvBottom.setText("");
            if (page.equalsIgnoreCase("UP") || page.equalsIgnoreCase("▲")) {
                //向上
                textView.setText("");
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.key_up));
            } else if (page.equalsIgnoreCase("DOWN") || page.equalsIgnoreCase("▼")) {
                //向下
                textView.setText("");
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.key_down));
            } else if (page.equalsIgnoreCase("RIGHT") || page.equalsIgnoreCase("▶")) {
                //向右
                textView.setText("");
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.key_right));
            } else if (page.equalsIgnoreCase("LEFT") || page.equalsIgnoreCase("◀")) {
                //向左
                textView.setText("");
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.key_left));
            } else if (page.equalsIgnoreCase("JOYSTICK1") || page.equalsIgnoreCase("JOYSTICK3") || page.equalsIgnoreCase("JOYSTICK5") || page.equalsIgnoreCase("jl")) {
                //左摇杆
                textView.setText("");
                if (key == 11) {
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_left_joy, null));
                } else
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_joystick_l, null));
            } else if (page.equalsIgnoreCase("JOYSTICK2") || page.equalsIgnoreCase("JOYSTICK4") || page.equalsIgnoreCase("JOYSTICK6") || page.equalsIgnoreCase("jr")) {
                //右摇杆
                textView.setText("");
                if (key == 11) {
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_right_joy, null));
                } else
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_joystick_r, null));
            } else {
                // Any other plain key shows its mapped label at size 18 on the empty-key image,
                // replacing the size 9 chosen above for long names.
                textView.setText(toKeyLabel(page));
                textView.setTextSize(18);
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_null_key));
            }
        } else if (key == 1) {    // 左轮盘
            // The left and right wheel styles differ only in their image; both push the text up
            // with 10 px of bottom padding.
            textView.setPadding(0, 0, 0, 10);
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.white, null));
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_bind_joystick_l));
        } else if (key == 2) {    // 右轮盘
            textView.setPadding(0, 0, 0, 10);
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.white));
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_bind_joystick_r));
        } else if (key == 3) {//左右摇杆
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.white, null));
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_bind_joystick_lr, null));
        } else if (key == 4) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(15);
            // Only orientation 0 or 1 picks an image; any other value keeps whatever image the
            // view already had. The same rule holds for keys 5 and 9.
            if (orientation == 0) {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_red_1_key, null));
            } else if (orientation == 1) {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_red_2_key, null));
            }
            textView.setPadding(0, 0, 0, 3);
        } else if (key == 5) {//双功能键
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setPadding(0, 0, 0, 3);
            textView.setTextSize(16);
            if (orientation == 0) {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_double_use_1, null));
            } else if (orientation == 1) {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_double_use_2, null));
            }
        } else if (key == 6) {
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color.white));
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_eye_key, null));
        } else if (key == 7) {
            int level = DeviceUtils.level;
            textView.setPadding(0, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.white));
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_first_key, null));
        } else if (key == 8) {//组合键
            int level = DeviceUtils.level;
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setPadding(0, 0, 0, 0);
            textView.setTextSize(9);
            // Shows label in orange followed by "+", then page in white, both mapped. For example,
            // label "L1" and page "A" on a Q36 device read "L+A". The background image is left as
            // it was.
            textView.setText(Html.fromHtml("<font color='#FF8D1A'>" + toKeyLabel(label) + "+" + "</font>" + "<font color='#FFFFFF'>" + toKeyLabel(page) + "</font>"));
        } else if (key == 9) {
            textView.setTextSize(15);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setPadding(0, 0, 0, 5);
            if (orientation == 0) {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_blue_1_key, null));
            } else if (orientation == 1) {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_blue_2_key, null));
            }
        } else if (key == 10) {
            textView.setTextSize(15);
            textView.setPadding(0, 14, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.white));
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_turbo_key, null));
        } else if (key == 11 || key == 12) {//摇杆按键
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(15);
            textView.setPadding(0, 0, 0, 5);
            textView.setText("");
            int level = DeviceUtils.level;
            // Any page outside the four left-stick names, including unknown ones, gets a
            // right-stick image; key 11 and key 12 use different image sets.
            if (page.equalsIgnoreCase("JOYSTICK1") || page.equalsIgnoreCase("JOYSTICK3") || page.equalsIgnoreCase("JOYSTICK5") || page.equalsIgnoreCase("jl")) {
                //左摇杆
                if (key == 11) {
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_left_joy, null));
                } else
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_joystick_l, null));
            } else {
                if (key == 11) {
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_right_joy, null));
                } else
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_joystick_r, null));
            }
        } else if (key == 14) {//瞄准键
            textView.setTextSize(15);
            textView.setPadding(0, 5, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.white, null));
            // The configured aim key uses the sensor-bound image and a 10 dp top margin. Other
            // paths never reset that margin, so it stays on this view afterwards. The cast
            // requires the text view's layout params to be RelativeLayout params.
            if (fromConfig) {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_aim_bind_sensor_key, null));
                RelativeLayout.LayoutParams params = (LayoutParams) textView.getLayoutParams();
                params.topMargin = StringUtils.dp2px(getContext(), 10);
                textView.setLayoutParams(params);
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_aim_key, null));
            }
        } else if (key == 19) {
            textView.setTextSize(15);
            textView.setPadding(0, 5, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.white, null));
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_bind_sensor_key, null));
        } else {
            int level = DeviceUtils.level;
        }
    }

    /**
     * label must not be null. The final style is always size 13 with 15 px top padding on the
     * first-key image, whatever the label's length.
     */
    public void setFirstComKeyText(String label) {
        if (label.length() >= 4) {
            textView.setTextSize(9);
        }
        textView.setText(toKeyLabel(label));
        textView.setTextSize(13);
        textView.setPadding(0, 15, 0, 0);
        textView.setTextColor(getResources().getColor(R.color.white, null));
        Drawable drawable = getResources().getDrawable(R.mipmap.float_key_first_key, null);
        imageView.setImageDrawable(drawable);
    }

    public TextView getTextView() {
        return textView;
    }


    public int getKeyCode() {
        return keyCode;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }


    public int getViewWidth() {
        // Decodes the empty-key bitmap on each call and returns its width as decoded for the
        // current density. This is the resource size, not the view's measured size, and it is the
        // same for every key style.
        return BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.float_key_null_key).getWidth();
    }

    public int getViewHeight() {
        // Height counterpart of getViewWidth, decoded the same way on each call.
        return BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.float_key_null_key).getHeight();
    }

    /**
     * The four coordinates are stored and returned as given, with no range check or ordering
     * between the two points.
     */
    public int getX1() {
        return x1;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public int getY1() {
        return y1;
    }

    public int getX2() {
        return x2;
    }

    public void setX2(int x2) {
        this.x2 = x2;
    }

    public void setY2(int y2) {
        this.y2 = y2;
    }

    public int getY2() {
        return y2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public  String getView_joystick() {
        return view_joystick;
    }

    public  void setView_joystick(String view_joystick) {
        this.view_joystick = view_joystick;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Only stores the flag; apart from toString, nothing in this class reads it. The same holds
     * for setShowInGpSetup, setCheck, setSingleMacroKey and setOpenSensorMode.
     */
    public void setInDialog(boolean inDialog) {
        this.inDialog = inDialog;
    }

    public int getUsageNum() {
        return usageNum;
    }

    public void setUsageNum(int usageNum) {
        this.usageNum = usageNum;
    }

    public int getMultiUsageMacro1() {
        return multiUsageMacro1;
    }

    public void setMultiUsageMacro1(int multiUsageMacro1) {
        this.multiUsageMacro1 = multiUsageMacro1;
    }

    public int getMultiUsageMacro2() {
        return multiUsageMacro2;
    }

    public void setMultiUsageMacro2(int multiUsageMacro2) {
        this.multiUsageMacro2 = multiUsageMacro2;
    }

    public int getMultiUsageMacro3() {
        return multiUsageMacro3;
    }

    public void setMultiUsageMacro3(int multiUsageMacro3) {
        this.multiUsageMacro3 = multiUsageMacro3;
    }

    public int getMultiUsageMacro4() {
        return multiUsageMacro4;
    }

    public void setMultiUsageMacro4(int multiUsageMacro4) {
        this.multiUsageMacro4 = multiUsageMacro4;
    }

    public int getMultiUsageMacro5() {
        return multiUsageMacro5;
    }

    public void setMultiUsageMacro5(int multiUsageMacro5) {
        this.multiUsageMacro5 = multiUsageMacro5;
    }

    public int getMultiUsageMacro6() {
        return multiUsageMacro6;
    }

    public void setMultiUsageMacro6(int multiUsageMacro6) {
        this.multiUsageMacro6 = multiUsageMacro6;
    }

    public int getMultiUsageMacroSpareByte() {
        return multiUsageMacroSpareByte;
    }

    public void setMultiUsageMacroSpareByte(int multiUsageMacroSpareByte) {
        this.multiUsageMacroSpareByte = multiUsageMacroSpareByte;
    }

    /**
     * Only stores the flag; the view's look comes from the argument passed to initMacroKeyView.
     */
    public void setUsageMacroKey(boolean usageMacroKey) {
        this.usageMacroKey = usageMacroKey;
    }

    public int getUsageIndex() {
        return usageIndex;
    }

    public void setUsageIndex(int usageIndex) {
        this.usageIndex = usageIndex;
    }

    public void setSelect(boolean select) {
        // true hides the base image and shows the blue one; false does the reverse. So after any
        // call exactly one of the two images is visible, whatever the earlier state.
        int macroKeyViewVisibility = select ? View.GONE : View.VISIBLE;
        imageView.setVisibility(macroKeyViewVisibility);
        int macroKeyViewVisibilityBg = select ? View.VISIBLE : View.GONE;
        iv_bg_blue.setVisibility(macroKeyViewVisibilityBg);
        this.select = select;
    }

    public int getMacroTime() {
        return macroTime;
    }

    public void setMacroTime(int macroTime) {
        this.macroTime = macroTime;
    }

    public int getMacroPauseTime() {
        return macroPauseTime;
    }

    public void setMacroPauseTime(int macroPauseTime) {
        this.macroPauseTime = macroPauseTime;
    }

    public byte getMacroKeyType() {
        return macroKeyType;
    }

    public void setMacroKeyType(byte macroKeyType) {
        this.macroKeyType = macroKeyType;
    }

    public byte getMotorType() {
        return motorType;
    }

    public void setMotorType(byte motorType) {
        this.motorType = motorType;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    /**
     * Takes a macro shape code, not a drawable, and sets matching base and blue images as a pair.
     * Code 0 uses the plain macro image with blue variant 1, codes 1 and 2 use their numbered
     * pair, and any other value uses the first numbered macro image with blue variant 1.
     * Visibility is not changed; setSelect decides which image shows.
     */
    public void setImageDrawable(int type) {
        int level = DeviceUtils.level;
        ImageView iv_bg = imageView;
        ImageView iv_bg_blue = this.iv_bg_blue;
        if (type == 0) {
            iv_bg.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_macro_key, null));
            iv_bg_blue.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_macro_key_blue_1, null));
        } else if (type == 1) {
            iv_bg.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_macro_key_2, null));
            iv_bg_blue.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_macro_key_blue_2, null));
        } else if (type == 2) {
            iv_bg.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_macro_key_3, null));
            iv_bg_blue.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_macro_key_blue_3, null));
        } else {
            iv_bg.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_macro_key_1, null));
            iv_bg_blue.setImageDrawable(getResources().getDrawable(R.mipmap.float_key_macro_key_blue_1, null));
        }
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setCheck(boolean check) {

        // Stores the flag only; no image or text changes.
        this.check = check;
    }

    public void setSingleMacroKey(boolean singleMacroKey) {
        this.singleMacroKey = singleMacroKey;
    }

    public int getCurrentBindLeftOrRightJoystick() {
        return currentBindLeftOrRightJoystick;
    }

    public void setCurrentBindLeftOrRightJoystick(int currentBindLeftOrRightJoystick) {
        this.currentBindLeftOrRightJoystick = currentBindLeftOrRightJoystick;
    }

    public int getKeyViewSortIndex() {
        return keyViewSortIndex;
    }

    public void setKeyViewSortIndex(int keyViewSortIndex) {
        this.keyViewSortIndex = keyViewSortIndex;
    }

    public int getComKeyViewSortIndex() {
        return comKeyViewSortIndex;
    }

    public void setComKeyViewSortIndex(int comKeyViewSortIndex) {
        this.comKeyViewSortIndex = comKeyViewSortIndex;
    }

    public int getSlowModeKeyCode() {
        return slowModeKeyCode;
    }

    public void setSlowModeKeyCode(int slowModeKeyCode) {
        this.slowModeKeyCode = slowModeKeyCode;
    }

    public int getSlowModeSpeed() {
        return slowModeSpeed;
    }

    public void setSlowModeSpeed(int slowModeSpeed) {
        this.slowModeSpeed = slowModeSpeed;
    }

    public int getSlowModeType() {
        return slowModeType;
    }

    public void setSlowModeType(int slowModeType) {
        this.slowModeType = slowModeType;
    }

    public int getSlowKeycode() {
        return slowKeycode;
    }

    public void setSlowKeycode(int slowKeycode) {
        this.slowKeycode = slowKeycode;
    }

    public void setOpenSensorMode(boolean openSensorMode) {
        this.openSensorMode = openSensorMode;
    }

    @Override
    public final String toString() {
        // Builds a debug string from the child views' own toString output and most settings. x2,
        // y2, showName and the flags declared after slowKeycode are not included.
        return "CommonAdvancedKeyView{" +
                "tvBottom=" + tvBottom +
                ", imageView=" + imageView +
                ", iv_bg_blue=" + iv_bg_blue +
                ", textView=" + textView +
                ", mContext=" + mContext +
                ", name='" + name + '\'' +
                ", keyCode=" + keyCode +
                ", property=" + property +
                ", type=" + type +
                ", index=" + index +
                ", x1=" + x1 +
                ", y1=" + y1 +
                ", isExclusive=" + isExclusive +
                ", isReverse=" + reverse +
                ", radius=" + radius +
                ", speed=" + speed +
                ", slowModeKeyCode=" + slowModeKeyCode +
                ", slowModeSpeed=" + slowModeSpeed +
                ", slowModeType=" + slowModeType +
                ", delayTime=" + delayTime +
                ", frequency=" + frequency +
                ", cycle=" + cycle +
                ", strength=" + strength +
                ", view_joystick='" + view_joystick + '\'' +
                ", usageNum=" + usageNum +
                ", multiUsageMacro1=" + multiUsageMacro1 +
                ", multiUsageMacro2=" + multiUsageMacro2 +
                ", multiUsageMacro3=" + multiUsageMacro3 +
                ", multiUsageMacro4=" + multiUsageMacro4 +
                ", multiUsageMacro5=" + multiUsageMacro5 +
                ", multiUsageMacro6=" + multiUsageMacro6 +
                ", multiUsageMacroSpareByte=" + multiUsageMacroSpareByte +
                ", isUsageMacroKey=" + usageMacroKey +
                ", usageIndex=" + usageIndex +
                ", isSelect=" + select +
                ", macroTime=" + macroTime +
                ", macroPauseTime=" + macroPauseTime +
                ", macroKeyType=" + macroKeyType +
                ", motorType=" + motorType +
                ", showInGpSetup=" + showInGpSetup +
                ", isInDialog=" + inDialog +
                ", isSingleMacroKey=" + singleMacroKey +
                ", currentBindLeftOrRightJoystick=" + currentBindLeftOrRightJoystick +
                ", keyViewSortIndex=" + keyViewSortIndex +
                ", comKeyViewSortIndex=" + comKeyViewSortIndex +
                ", slowKeycode=" + slowKeycode +
                '}';
    }
}
