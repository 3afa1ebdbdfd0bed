/*
 * Shows a live test screen for a connected game controller: each incoming input packet lights up
 * the matching button icons and moves stick markers and level bars. initView binds the button
 * images into keyImages and hides keys the device does not support. It installs an
 * ActionDispatcher as MyBluetoothService.listener and starts a main-thread FirmwareMessageHandler
 * that is kept in a static field. processKeyData decodes each packet with isKeyPressed and the
 * stick bytes, writes keyStates, and swaps an icon only when a state differs from
 * previousKeyStates. The lifecycle callbacks keep the static active flag current, and a disconnect
 * event closes the screen.
 */
package com.qx.shootingplus.ui.setting;

import app.callbacks.FirmwareMessageHandler;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.callback2.PollingThread;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplusv5application.R.id;
import com.qx.shootingplusv5application.R.layout;
import com.qx.shootingplusv5application.R.mipmap;
import com.qx.shootingplusv5application.R.string;
import com.qx.shootingplusv5application.R.style;
import com.qx.shootingplusv5application.databinding.ActivityKeyTestBinding;
import com.umeng.analytics.pro.AppHelpers;

import app.base.RequestHelper;

import app.dispatch3.ActionDispatcher;
import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;

import java.util.Objects;

import keymap.KeyLayoutUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeyTestActivity extends BaseActivity<RequestHelper, ActivityKeyTestBinding>
{
    /**
     * Static flag that is true between onStart/onResume and onPause/onStop/onDestroy; it is shared
     * by every instance, so the most recent lifecycle call wins.
     */
    public static boolean active = true;
    /**
     * Static so that onResume can post to it; each initView replaces it with a new handler bound
     * to the newest activity and the main looper.
     */
    public static FirmwareMessageHandler handler;
    /**
     * Resting screen position of the left stick marker; processKeyData adds each axis offset from
     * 128 to it and puts the marker back here when the stick is centred.
     */
    public int leftStickX;
    public int leftStickY;
    /**
     * Resting screen position of the right stick marker, used the same way as
     * leftStickX/leftStickY.
     */
    public int rightStickX;
    public int rightStickY;
    /**
     * When this equals 1 and the device supports trigger dead zones, processKeyData shows the raw
     * trigger bytes as progress and text.
     */
    public int triggerDisplayMode;
    /**
     * Button images indexed by slot; slots 16 and 17 alias the stick-button images in slots 10 and
     * 11, so one view serves both the stick movement and the stick click.
     */
    public final ImageView[] keyImages;
    public ImageView leftStickImage;
    public ImageView rightStickImage;
    public RelativeLayout rootLayout;
    public int spareCounter;
    public int spareOffsetO;
    public int spareOffsetP;
    public int spareOffsetQ;
    /**
     * Pressed state per slot (1 pressed, 0 released) for the current packet; slot numbers here do
     * not always match keyImages, and processKeyData holds the mapping.
     */
    public final int[] keyStates;
    /**
     * States from the previous packet; icons change only on a 0→1 or 1→0 edge between this array
     * and keyStates.
     */
    public final int[] previousKeyStates;
    public final byte[] defaultPacket;

    public KeyTestActivity() {
        super();
        keyImages = new ImageView[22];
        leftStickImage = null;
        rightStickImage = null;
        rootLayout = null;
        spareCounter = 0;
        keyStates = new int[107];
        previousKeyStates = new int[107];
        defaultPacket = new byte[] { 32, 0, 0, 0, 0, 0, 0, -128, 0, -128, 0, -128, 0, -128, 0, 0, 0, 0, 0, 0 };
    }


    /**
     * Returns no presenter, so this screen talks to the device only through the Bluetooth listener
     * and handler set up in initView.
     */
    @Override
    public final RequestHelper createPresenter() {
        return null;
    }

    /**
     * Reports whether a key code byte appears in the packet's key list. The list starts after the
     * header and joystick bytes and runs up to the count in data[1], capped at 20. Example: map
     * version 5, two joysticks, trigger dead zone supported and a device code other than the two
     * excluded ones gives a start of 3 + 2*2 + 2 = 9. With data[1] = 12, indices 9, 10 and 11 are
     * checked. If the start is at or past the count, the result is false.
     */
    public static boolean isKeyPressed(int code, byte[] data) {
        // Device code string; when it is one of the two values checked below, the trigger bytes
        // are not skipped even if trigger dead zones are supported.
        String s = AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(), new StringBuilder());
        boolean supportTriggerDead = MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportTriggerDead();
        // index of the first key code byte, behind the header and joystick bytes
        int keyCount;
        // Map version 5 and above size the header by the joystick count, two bytes per stick;
        // older maps use a fixed start of 7.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() >= 5) {
            if (!s.equals("1321") && !s.equals("1281")) {
                keyCount = 3 + MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() * 2 + (supportTriggerDead ? 2 : 0);
            } else {
                keyCount = 3 + MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() * 2;
            }
        } else {
            keyCount = 7;
        }

        // Masking with 255 reads the count as unsigned, so byte -1 becomes 255 and is then clamped
        // to 20.
        int byteCount = data[1] & 255;
        if (byteCount > 20) {
            byteCount = 20;
        }

        Log.i("checkKey", "" + byteCount);
        // Linear scan that stops at the first match; a code repeated in the packet still yields a
        // single true.
        while (keyCount < byteCount) {
            if ((data[keyCount] & 255) == code) {
                return true;
            }
            keyCount++;
        }
        return false;
    }

    @Override
    public final int getLayoutId() {
        // Forces landscape as a side effect of supplying the layout id.
        this.setRequestedOrientation(0);
        return layout.activity_key_test;
    }

    @Override
    public final void initView() {
        // Hides the system bars before the toolbar title is set and the event bus is registered,
        // so updateConnected can receive disconnect events from here on.
        this.hideSystemUi();
        toolbarHolder.setTitle(string.key_test);
        DeviceUtils.registerEventBusIfNeeded(this);
        rootLayout = binding.rlKeyTest;
        // Slot order matters: processKeyData uses these fixed indices when swapping icons, and
        // slots 8 and 9 hold Start and Select in that order.
        keyImages[0] = binding.ivKeyA;
        keyImages[1] = binding.ivKeyB;
        keyImages[2] = binding.ivKeyX;
        keyImages[3] = binding.ivKeyY;
        keyImages[4] = binding.ivKeyLb;
        keyImages[5] = binding.ivKeyRb;
        keyImages[6] = binding.ivKeyLt;
        keyImages[7] = binding.ivKeyRt;
        keyImages[9] = binding.ivKeySelect;
        keyImages[8] = binding.ivKeyStart;
        keyImages[10] = binding.ivKeyLeftRocker;
        keyImages[11] = binding.ivKeyRightRocker;
        keyImages[12] = binding.ivKeyUp;
        keyImages[13] = binding.ivKeyDown;
        keyImages[14] = binding.ivKeyLeft;
        keyImages[15] = binding.ivKeyRight;
        // Slots 16 and 17 reuse the stick-button views instead of having their own images.
        keyImages[16] = keyImages[10];
        keyImages[17] = keyImages[11];
        keyImages[18] = binding.ivKeyM1;
        keyImages[19] = binding.ivKeyM2;
        keyImages[20] = binding.ivKeyM3;
        keyImages[21] = binding.ivKeyM4;
        leftStickImage = binding.ivLeftStick;
        rightStickImage = binding.ivRightStick;
        // Each call pairs a slot with one key code and hides the image when KeyLayoutUtils does
        // not list that code; the stick slots 10, 11, 16 and 17 are not checked here.
        updateKeyVisibility(keyImages[0], 166);
        updateKeyVisibility(keyImages[1], 164);
        updateKeyVisibility(keyImages[2], 162);
        updateKeyVisibility(keyImages[3], 160);
        updateKeyVisibility(keyImages[4], 158);
        updateKeyVisibility(keyImages[5], 154);
        updateKeyVisibility(keyImages[6], 156);
        updateKeyVisibility(keyImages[7], 152);
        updateKeyVisibility(keyImages[8], 138);
        updateKeyVisibility(keyImages[9], 136);
        updateKeyVisibility(keyImages[12], 174);
        updateKeyVisibility(keyImages[13], 172);
        updateKeyVisibility(keyImages[14], 170);
        updateKeyVisibility(keyImages[15], 168);
        updateKeyVisibility(keyImages[18], 146);
        updateKeyVisibility(keyImages[19], 144);
        updateKeyVisibility(keyImages[20], 142);
        updateKeyVisibility(keyImages[21], 140);
        // A device with exactly one joystick has the right stick marker, right stick button and
        // right panel removed (8 is View.GONE).
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() == 1) {
            rightStickImage.setVisibility(8);
            binding.ivKeyRightRocker.setVisibility(8);
            binding.rightRockerPanel.setVisibility(8);
        }
        // Replaces the static Bluetooth listener so that device callbacks are routed through this
        // activity.
        MyBluetoothService.listener = new ActionDispatcher(3, this);
        (handler = new FirmwareMessageHandler(this, Looper.getMainLooper(), 4)).sendEmptyMessageDelayed(1, 10L);
        // The trigger and bumper artwork is chosen by project name; without a device info or a
        // project name with text, the layout's default images stay.
        if (MyApplication.instance.gameDeviceBean != null && MyApplication.instance.gameDeviceBean.getDeviceInfo() != null && StringUtils.hasText(MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName())) {
            String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
            // The comparison ignores case; processKeyData repeats these same name checks when it
            // swaps pressed and released icons, so both places must stay in step.
            if ("Q36H".equalsIgnoreCase(projectName)) {
                binding.ivKeyLt.setImageResource(mipmap.icon_key_l2);
                binding.ivKeyLb.setImageResource(mipmap.icon_key_l);
                binding.ivKeyRt.setImageResource(mipmap.icon_key_r2);
                binding.ivKeyRb.setImageResource(mipmap.icon_key_r);
            } else if ("Q42".equalsIgnoreCase(projectName) || "9777".equalsIgnoreCase(projectName)) {
                binding.ivKeyLt.setImageResource(mipmap.icon_key_l2);
                binding.ivKeyLb.setImageResource(mipmap.icon_key_l1);
                binding.ivKeyRt.setImageResource(mipmap.icon_key_r2);
                binding.ivKeyRb.setImageResource(mipmap.icon_key_r1);
            } else {
                binding.ivKeyLt.setImageResource(mipmap.icon_key_lt);
                binding.ivKeyLb.setImageResource(mipmap.icon_key_lb);
                binding.ivKeyRt.setImageResource(mipmap.icon_key_rt);
                binding.ivKeyRb.setImageResource(mipmap.icon_key_rb);
            }
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void beforeCreate() {
        // AppTheme is applied before creation unless the DeviceUtils ROM check returns true, in
        // which case the default theme is kept.
        if (!DeviceUtils.isOppoRom()) {
            this.setTheme(style.AppTheme);
        }
    }

    /**
     * Shows the image when KeyLayoutUtils reports keyCode as supported and hides it (View.GONE)
     * otherwise. For the four M images, the matching label is hidden as well. The extra keys
     * layout is also hidden whenever the device PID string followed by the VID string equals
     * "591"; this check runs on every call, so initView repeats it eighteen times with the same
     * result.
     */
    public final void updateKeyVisibility(ImageView imageView, int keyCode) {
        String s = Objects.toString(MyApplication.instance.gameDeviceBean.getDevSupKeyCodeList());
        MyApplication.instance.gameDeviceBean.getDevSupKeyCodeList();
        boolean supported = KeyLayoutUtils.isKeyCodeSupported(keyCode);
        DeviceInfos deviceInfos = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        // String concatenation, not addition: the PID text comes first and the VID text is
        // appended to it.
        String vidPid = deviceInfos.getDevicePid() + deviceInfos.getDeviceVid();
        if (vidPid.equals("591")) {
            this.binding.extraKeysLayout.setVisibility(8);
        }
        if (supported) {
            imageView.setVisibility(0);
        } else {
            imageView.setVisibility(8);
            // View ids are compared, not array slots, so this still works if the image is passed
            // from a different slot.
            if (imageView.getId() == id.iv_key_m1) {
                this.binding.keyM1Label.setVisibility(8);
            }

            if (imageView.getId() == id.iv_key_m2) {
                this.binding.keyM2Label.setVisibility(8);
            }

            if (imageView.getId() == id.iv_key_m3) {
                this.binding.keyM3Label.setVisibility(8);
            }

            if (imageView.getId() == id.iv_key_m4) {
                this.binding.keyM4Label.setVisibility(8);
            }
        }

    }

    /**
     * Decodes one packet and updates the whole screen. Packets that are null or start with byte 16
     * are ignored. Stick bytes start at index 3, two per joystick. Joysticks 1, 3 and 5 drive the
     * left display and joysticks 2 and 4 drive the right one. An absent stick counts as centred at
     * 128. Button states come from isKeyPressed, and icons change only on edges against
     * previousKeyStates, which is updated at the end.
     */
    public final void processKeyData(byte[] data) {
        if (data != null && data[0] != 16) {
            Log.i("gpDataProcess", StringUtils.toHex(data));
            // The marker positions start at the resting position, so an axis left at 128 keeps its
            // resting coordinate.
            int leftPosX = this.leftStickX;
            int leftPosY = this.leftStickY;
            int rightPosX = this.rightStickX;
            int rightPosY = this.rightStickY;
            byte offset = 3;
            // stick axes: 128 is the centre position
            int lx;
            int ly;
            int rx;
            int ry;
            int lx2;
            int ly2;
            int rx2;
            int ry2;
            int lx3;
            int ly3;
            // Map version 5 and above read only as many stick pairs as getMaxJoystick reports. For
            // example, with a maximum of 2, lx/ly come from bytes 3–4, rx/ry from bytes 5–6, and
            // the rest stay at 128.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() >= 5) {
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 0) {
                    lx = data[offset] & 255;
                    ly = data[offset + 1] & 255;
                } else {
                    lx = 128;
                    ly = 128;
                }

                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 1) {
                    rx = data[offset + 2] & 255;
                    ry = data[offset + 3] & 255;
                } else {
                    rx = 128;
                    ry = 128;
                }

                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 2) {
                    lx2 = data[offset + 4] & 255;
                    ly2 = data[offset + 5] & 255;
                } else {
                    lx2 = 128;
                    ly2 = 128;
                }

                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 3) {
                    rx2 = data[offset + 6] & 255;
                    ry2 = data[offset + 7] & 255;
                } else {
                    rx2 = 128;
                    ry2 = 128;
                }

                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 4) {
                    lx3 = data[offset + 8] & 255;
                    ly3 = data[offset + 9] & 255;
                } else {
                    lx3 = 128;
                    ly3 = 128;
                }
            } else {
                // Older maps always read two sticks from bytes 3–6, whatever the joystick count.
                lx = data[offset] & 255;
                ly = data[offset + 1] & 255;
                rx = data[offset + 2] & 255;
                ry = data[offset + 3] & 255;
                lx2 = 128;
                rx2 = 128;
                ry2 = 128;
                ly2 = 128;
                lx3 = 128;
                ly3 = 128;
            }

            // The trigger panels are shown or hidden (0 VISIBLE, 8 GONE) on every packet, so they
            // follow the device info even if it changes while the screen is open.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportTriggerDead()) {
                this.binding.leftTriggerLayout.setVisibility(0);
                this.binding.rightTriggerLayout.setVisibility(0);
                if (this.triggerDisplayMode == 1) {
                    // Bytes 7 and 8 are shown raw in the range 0–255.
                    int lTrigger = data[7] & 255;
                    int rTrigger = data[8] & 255;
                    this.binding.leftTriggerProgress.setProgress(lTrigger);
                    this.binding.leftTriggerValue.setText(String.valueOf(lTrigger));
                    this.binding.rightTriggerProgress.setProgress(rTrigger);
                    this.binding.rightTriggerValue.setText(String.valueOf(rTrigger));
                }
            } else {
                this.binding.leftTriggerLayout.setVisibility(8);
                this.binding.rightTriggerLayout.setVisibility(8);
            }

            // The result replaces data before all the key lookups that follow.
            data = this.processTriggerData(data);
            // Each slot is pressed if either of two codes is present; in every pair the second
            // code is 58 below the first, for example 166 and 108.
            boolean leftStickPressed = isKeyPressed(166, data) || isKeyPressed(108, data);
            this.keyStates[0] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(164, data) || isKeyPressed(106, data);
            this.keyStates[1] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(162, data) || isKeyPressed(104, data);
            this.keyStates[2] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(160, data) || isKeyPressed(102, data);
            this.keyStates[3] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(158, data) || isKeyPressed(100, data);
            this.keyStates[4] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(154, data) || isKeyPressed(96, data);
            this.keyStates[5] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(174, data) || isKeyPressed(116, data);
            this.keyStates[6] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(172, data) || isKeyPressed(114, data);
            this.keyStates[7] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(170, data) || isKeyPressed(112, data);
            this.keyStates[8] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(168, data) || isKeyPressed(110, data);
            this.keyStates[9] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(150, data) || isKeyPressed(92, data);
            // Slots 12 and 13 hold the stick clicks and slots 14 and 15 hold the triggers; the
            // icon swaps further down map these to keyImages 10, 11, 6 and 7.
            this.keyStates[12] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(148, data) || isKeyPressed(90, data);
            this.keyStates[13] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(156, data) || isKeyPressed(98, data);
            this.keyStates[14] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(152, data) || isKeyPressed(94, data);
            this.keyStates[15] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(138, data) || isKeyPressed(80, data);
            this.keyStates[10] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(136, data) || isKeyPressed(78, data);
            this.keyStates[11] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(146, data) || isKeyPressed(88, data);
            this.keyStates[18] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(144, data) || isKeyPressed(86, data);
            this.keyStates[19] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(142, data) || isKeyPressed(84, data);
            this.keyStates[20] = leftStickPressed ? 1 : 0;
            leftStickPressed = isKeyPressed(140, data) || isKeyPressed(82, data);
            this.keyStates[21] = leftStickPressed ? 1 : 0;
            // Slots 16 and 17 are 1 when any stick feeding that side is off centre; both are set
            // again in the branches below.
            leftStickPressed = lx == 128 && ly == 128 && lx2 == 128 && ly2 == 128 && lx3 == 128 && ly3 == 128;
            this.keyStates[16] = leftStickPressed ? 0 : 1;
            leftStickPressed = rx == 128 && ry == 128 && rx2 == 128 && ry2 == 128;
            this.keyStates[17] = leftStickPressed ? 0 : 1;
            // True when any left-side axis is off centre; false takes the reset branch.
            leftStickPressed = lx != 128 || ly != 128 || lx2 != 128 || ly2 != 128 || lx3 != 128 || ly3 != 128;
            if (!leftStickPressed) {
                // Centred: the marker returns to rest, the bars clear, and the text shows 128. The
                // marker is made INVISIBLE (4), not GONE, so it keeps its layout space.
                this.leftStickImage.setX((float)this.leftStickX);
                this.leftStickImage.setY((float)this.leftStickY);
                this.binding.leftStickXNegative.setProgress(0);
                this.binding.leftStickXPositive.setProgress(0);
                this.binding.leftStickYNegative.setProgress(0);
                this.binding.leftStickYPositive.setProgress(0);
                this.binding.leftStickXText.setText("X:128");
                this.binding.leftStickYText.setText("Y:128");
                this.keyStates[16] = 0;
                this.leftStickImage.setVisibility(4);
                // The stick icon goes back to normal only if the stick click is not held now or in
                // the previous packet; otherwise the click's own edge handling below owns the
                // icon.
                if (this.keyStates[12] == 0 && this.previousKeyStates[12] == 0) {
                    this.keyImages[10].setImageResource(mipmap.icon_key_rocker);
                }
            } else {
                // Each axis moves one pixel per step away from 128. For example, lx = 100 gives
                // leftStickX - 28 and lx = 200 gives leftStickX + 72.
                if (lx < 128) {
                    leftPosX = this.leftStickX - (128 - lx);
                }

                if (lx > 128) {
                    leftPosX = this.leftStickX + (lx - 128);
                }

                if (ly < 128) {
                    leftPosY = this.leftStickY - (128 - ly);
                }

                if (ly > 128) {
                    leftPosY = this.leftStickY + (ly - 128);
                }

                // Later sticks override earlier ones on the same axis. With lx = 100 and lx2 =
                // 200, the marker goes to leftStickX + 72.
                if (lx2 < 128) {
                    leftPosX = this.leftStickX - (128 - lx2);
                }

                if (lx2 > 128) {
                    leftPosX = this.leftStickX + (lx2 - 128);
                }

                if (ly2 < 128) {
                    leftPosY = this.leftStickY - (128 - ly2);
                }

                if (ly2 > 128) {
                    leftPosY = this.leftStickY + (ly2 - 128);
                }

                if (lx3 < 128) {
                    leftPosX = this.leftStickX - (128 - lx3);
                }

                if (lx3 > 128) {
                    leftPosX = this.leftStickX + (lx3 - 128);
                }

                if (ly3 < 128) {
                    leftPosY = this.leftStickY - (128 - ly3);
                }

                if (ly3 > 128) {
                    leftPosY = this.leftStickY + (ly3 - 128);
                }

                this.leftStickImage.setX((float)leftPosX);
                this.leftStickImage.setY((float)leftPosY);
                // The bars and text use the same last-wins order: stick 3 overrides stick 2, which
                // overrides stick 1. The negative bar shows 128 minus the value, and the positive
                // bar shows the raw value, so lx = 200 sets it to 200, not 72.
                if (lx != 128 || ly != 128) {
                    if (lx < 128) {
                        this.binding.leftStickXNegative.setProgress(128 - lx);
                        this.binding.leftStickXPositive.setProgress(0);
                    } else {
                        this.binding.leftStickXNegative.setProgress(0);
                        this.binding.leftStickXPositive.setProgress(lx);
                    }

                    if (ly < 128) {
                        this.binding.leftStickYNegative.setProgress(128 - ly);
                        this.binding.leftStickYPositive.setProgress(0);
                    } else {
                        this.binding.leftStickYNegative.setProgress(0);
                        this.binding.leftStickYPositive.setProgress(ly);
                    }

                    this.binding.leftStickXText.setText("X:" + lx);
                    this.binding.leftStickYText.setText("Y:" + ly);
                }

                if (lx2 != 128 || ly2 != 128) {
                    if (lx2 < 128) {
                        this.binding.leftStickXNegative.setProgress(128 - lx2);
                        this.binding.leftStickXPositive.setProgress(0);
                    } else {
                        this.binding.leftStickXNegative.setProgress(0);
                        this.binding.leftStickXPositive.setProgress(lx2);
                    }

                    if (ly2 < 128) {
                        this.binding.leftStickYNegative.setProgress(128 - ly2);
                        this.binding.leftStickYPositive.setProgress(0);
                    } else {
                        this.binding.leftStickYNegative.setProgress(0);
                        this.binding.leftStickYPositive.setProgress(ly2);
                    }

                    this.binding.leftStickXText.setText("X:" + lx2);
                    this.binding.leftStickYText.setText("Y:" + ly2);
                }

                if (lx3 != 128 || ly3 != 128) {
                    if (lx3 < 128) {
                        this.binding.leftStickXNegative.setProgress(128 - lx3);
                        this.binding.leftStickXPositive.setProgress(0);
                    } else {
                        this.binding.leftStickXNegative.setProgress(0);
                        this.binding.leftStickXPositive.setProgress(lx3);
                    }

                    if (ly3 < 128) {
                        this.binding.leftStickYNegative.setProgress(128 - ly3);
                        this.binding.leftStickYPositive.setProgress(0);
                    } else {
                        this.binding.leftStickYNegative.setProgress(0);
                        this.binding.leftStickYPositive.setProgress(ly3);
                    }

                    this.binding.leftStickXText.setText("X:" + lx3);
                    this.binding.leftStickYText.setText("Y:" + ly3);
                }

                // An off-centre stick always shows the marker and the highlighted stick icon,
                // whatever the click state.
                this.keyStates[16] = 1;
                this.leftStickImage.setVisibility(0);
                this.keyImages[10].setImageResource(mipmap.icon_key_rocker_select);
            }

            this.leftStickImage.getX();
            this.leftStickImage.getY();
            // Same test for the right side, over the two right-side sticks only.
            leftStickPressed = rx == 128 && ry == 128 && rx2 == 128 && ry2 == 128;
            if (!leftStickPressed) {
                // Same one-pixel-per-step offsets as the left side; rx2/ry2 override rx/ry when
                // off centre.
                if (rx < 128) {
                    rightPosX = this.rightStickX - (128 - rx);
                }

                if (rx > 128) {
                    rightPosX = this.rightStickX + (rx - 128);
                }

                if (ry < 128) {
                    rightPosY = this.rightStickY - (128 - ry);
                }

                if (ry > 128) {
                    rightPosY = this.rightStickY + (ry - 128);
                }

                if (rx2 < 128) {
                    rightPosX = this.rightStickX - (128 - rx2);
                }

                if (rx2 > 128) {
                    rightPosX = this.rightStickX + (rx2 - 128);
                }

                if (ry2 < 128) {
                    rightPosY = this.rightStickY - (128 - ry2);
                }

                if (ry2 > 128) {
                    rightPosY = this.rightStickY + (ry2 - 128);
                }

                this.rightStickImage.setX((float)rightPosX);
                this.rightStickImage.setY((float)rightPosY);
                // The right bars follow the same rule as the left: 128 minus the value on the
                // negative side, the raw value on the positive side.
                if (rx != 128 || ry != 128) {
                    if (rx < 128) {
                        this.binding.rightStickXNegative.setProgress(128 - rx);
                        this.binding.rightStickXPositive.setProgress(0);
                    } else {
                        this.binding.rightStickXNegative.setProgress(0);
                        this.binding.rightStickXPositive.setProgress(rx);
                    }

                    if (ry < 128) {
                        this.binding.rightStickYNegative.setProgress(128 - ry);
                        this.binding.rightStickYPositive.setProgress(0);
                    } else {
                        this.binding.rightStickYNegative.setProgress(0);
                        this.binding.rightStickYPositive.setProgress(ry);
                    }

                    this.binding.rightStickXText.setText("X:" + rx);
                    this.binding.rightStickYText.setText("Y:" + ry);
                }

                if (rx2 != 128 || ry2 != 128) {
                    if (rx2 < 128) {
                        this.binding.rightStickXNegative.setProgress(128 - rx2);
                        this.binding.rightStickXPositive.setProgress(0);
                    } else {
                        this.binding.rightStickXNegative.setProgress(0);
                        this.binding.rightStickXPositive.setProgress(rx2);
                    }

                    if (ry2 < 128) {
                        this.binding.rightStickYNegative.setProgress(128 - ry2);
                        this.binding.rightStickYPositive.setProgress(0);
                    } else {
                        this.binding.rightStickYNegative.setProgress(0);
                        this.binding.rightStickYPositive.setProgress(ry2);
                    }

                    this.binding.rightStickXText.setText("X:" + rx2);
                    this.binding.rightStickYText.setText("Y:" + ry2);
                }

                this.keyStates[17] = 1;
                this.rightStickImage.setVisibility(0);
                this.keyImages[11].setImageResource(mipmap.icon_key_rocker_select);
            } else {
                // Centred right stick: the marker resets and is hidden, and the icon returns to
                // normal unless the right stick click (slot 13) is held now or was held before.
                this.rightStickImage.setX((float)this.rightStickX);
                this.rightStickImage.setY((float)this.rightStickY);
                this.binding.rightStickXNegative.setProgress(0);
                this.binding.rightStickXPositive.setProgress(0);
                this.binding.rightStickYNegative.setProgress(0);
                this.binding.rightStickYPositive.setProgress(0);
                this.binding.rightStickXText.setText("X:128");
                this.binding.rightStickYText.setText("Y:128");
                this.keyStates[17] = 0;
                this.rightStickImage.setVisibility(4);
                if (this.keyStates[13] == 0 && this.previousKeyStates[13] == 0) {
                    this.keyImages[11].setImageResource(mipmap.icon_key_rocker);
                }
            }

            // The face buttons use the same slot in keyStates and keyImages; only a change since
            // the last packet swaps the icon, so a held button costs one image update.
            if (this.keyStates[0] == 1 && this.previousKeyStates[0] == 0) {
                this.keyImages[0].setImageResource(mipmap.icon_key_a_selected);
            }

            if (this.keyStates[0] == 0 && this.previousKeyStates[0] == 1) {
                this.keyImages[0].setImageResource(mipmap.icon_key_a);
            }

            if (this.keyStates[1] == 1 && this.previousKeyStates[1] == 0) {
                this.keyImages[1].setImageResource(mipmap.icon_key_b_selected);
            }

            if (this.keyStates[1] == 0 && this.previousKeyStates[1] == 1) {
                this.keyImages[1].setImageResource(mipmap.icon_key_b);
            }

            if (this.keyStates[2] == 1 && this.previousKeyStates[2] == 0) {
                this.keyImages[2].setImageResource(mipmap.icon_key_x_selected);
            }

            if (this.keyStates[2] == 0 && this.previousKeyStates[2] == 1) {
                this.keyImages[2].setImageResource(mipmap.icon_key_x);
            }

            if (this.keyStates[3] == 1 && this.previousKeyStates[3] == 0) {
                this.keyImages[3].setImageResource(mipmap.icon_key_y_selected);
            }

            if (this.keyStates[3] == 0 && this.previousKeyStates[3] == 1) {
                this.keyImages[3].setImageResource(mipmap.icon_key_y);
            }

            // Read again per packet because the bumper artwork depends on it; a null name falls
            // through to the LB/RB images, since equalsIgnoreCase(null) is false.
            String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
            if (this.keyStates[4] == 1 && this.previousKeyStates[4] == 0) {
                if ("Q36H".equalsIgnoreCase(projectName)) {
                    this.keyImages[4].setImageResource(mipmap.icon_key_l_selected);
                } else if (!"Q42".equalsIgnoreCase(projectName) && !"9777".equalsIgnoreCase(projectName)) {
                    this.keyImages[4].setImageResource(mipmap.icon_key_lb_selected);
                } else {
                    this.keyImages[4].setImageResource(mipmap.icon_key_l1_selected);
                }
            }

            if (this.keyStates[4] == 0 && this.previousKeyStates[4] == 1) {
                if ("Q36H".equalsIgnoreCase(projectName)) {
                    this.keyImages[4].setImageResource(mipmap.icon_key_l);
                } else if (!"Q42".equalsIgnoreCase(projectName) && !"9777".equalsIgnoreCase(projectName)) {
                    this.keyImages[4].setImageResource(mipmap.icon_key_lb);
                } else {
                    this.keyImages[4].setImageResource(mipmap.icon_key_l1);
                }
            }

            if (this.keyStates[5] == 1 && this.previousKeyStates[5] == 0) {
                if ("Q36H".equalsIgnoreCase(projectName)) {
                    this.keyImages[5].setImageResource(mipmap.icon_key_r_selected);
                } else if (!"Q42".equalsIgnoreCase(projectName) && !"9777".equalsIgnoreCase(projectName)) {
                    this.keyImages[5].setImageResource(mipmap.icon_key_rb_selected);
                } else {
                    this.keyImages[5].setImageResource(mipmap.icon_key_r1_selected);
                }
            }

            if (this.keyStates[5] == 0 && this.previousKeyStates[5] == 1) {
                if ("Q36H".equalsIgnoreCase(projectName)) {
                    this.keyImages[5].setImageResource(mipmap.icon_key_r);
                } else if (!"Q42".equalsIgnoreCase(projectName) && !"9777".equalsIgnoreCase(projectName)) {
                    this.keyImages[5].setImageResource(mipmap.icon_key_rb);
                } else {
                    this.keyImages[5].setImageResource(mipmap.icon_key_r1);
                }
            }

            // The directional pad lives in state slots 6–9 but in image slots 12–15.
            if (this.keyStates[6] == 1 && this.previousKeyStates[6] == 0) {
                this.keyImages[12].setImageResource(mipmap.icon_key_up_selected);
            }

            if (this.keyStates[6] == 0 && this.previousKeyStates[6] == 1) {
                this.keyImages[12].setImageResource(mipmap.icon_key_up);
            }

            if (this.keyStates[7] == 1 && this.previousKeyStates[7] == 0) {
                this.keyImages[13].setImageResource(mipmap.icon_key_down_selected);
            }

            if (this.keyStates[7] == 0 && this.previousKeyStates[7] == 1) {
                this.keyImages[13].setImageResource(mipmap.icon_key_down);
            }

            if (this.keyStates[8] == 1 && this.previousKeyStates[8] == 0) {
                this.keyImages[14].setImageResource(mipmap.icon_key_left_selected);
            }

            if (this.keyStates[8] == 0 && this.previousKeyStates[8] == 1) {
                this.keyImages[14].setImageResource(mipmap.icon_key_left);
            }

            if (this.keyStates[9] == 1 && this.previousKeyStates[9] == 0) {
                this.keyImages[15].setImageResource(mipmap.icon_key_right_selected);
            }

            if (this.keyStates[9] == 0 && this.previousKeyStates[9] == 1) {
                this.keyImages[15].setImageResource(mipmap.icon_key_right);
            }

            // Slot 10 (codes 138/80) drives the Start image in slot 8, and slot 11 (codes 136/78)
            // drives Select in slot 9.
            if (this.keyStates[10] == 1 && this.previousKeyStates[10] == 0) {
                this.keyImages[8].setImageResource(mipmap.icon_key_start_selected);
            }

            if (this.keyStates[10] == 0 && this.previousKeyStates[10] == 1) {
                this.keyImages[8].setImageResource(mipmap.icon_key_start);
            }

            if (this.keyStates[11] == 1 && this.previousKeyStates[11] == 0) {
                this.keyImages[9].setImageResource(mipmap.icon_key_select_selected);
            }

            if (this.keyStates[11] == 0 && this.previousKeyStates[11] == 1) {
                this.keyImages[9].setImageResource(mipmap.icon_key_select);
            }

            // Click edges on the sticks; a release resets the icon even while the stick is off
            // centre, and the next packet's movement branch highlights it again.
            if (this.keyStates[12] == 1 && this.previousKeyStates[12] == 0) {
                this.keyImages[10].setImageResource(mipmap.icon_key_rocker_select);
            }

            if (this.keyStates[12] == 0 && this.previousKeyStates[12] == 1) {
                this.keyImages[10].setImageResource(mipmap.icon_key_rocker);
            }

            if (this.keyStates[13] == 1 && this.previousKeyStates[13] == 0) {
                this.keyImages[11].setImageResource(mipmap.icon_key_rocker_select);
            }

            if (this.keyStates[13] == 0 && this.previousKeyStates[13] == 1) {
                this.keyImages[11].setImageResource(mipmap.icon_key_rocker);
            }

            // True only for the three project names given L2/R2 artwork in initView; it chooses
            // L2/R2 over LT/RT images for the trigger slots 14 and 15.
            boolean rightStickPressed = StringUtils.hasText(projectName) && ("Q36H".equalsIgnoreCase(projectName) || "Q42".equalsIgnoreCase(projectName) || "9777".equalsIgnoreCase(projectName));
            if (this.keyStates[14] == 1 && this.previousKeyStates[14] == 0) {
                if (rightStickPressed) {
                    this.keyImages[6].setImageResource(mipmap.icon_key_l2_selected);
                } else {
                    this.keyImages[6].setImageResource(mipmap.icon_key_lt_selected);
                }
            }

            if (this.keyStates[14] == 0 && this.previousKeyStates[14] == 1) {
                if (rightStickPressed) {
                    this.keyImages[6].setImageResource(mipmap.icon_key_l2);
                } else {
                    this.keyImages[6].setImageResource(mipmap.icon_key_lt);
                }
            }

            if (this.keyStates[15] == 1 && this.previousKeyStates[15] == 0) {
                if (rightStickPressed) {
                    this.keyImages[7].setImageResource(mipmap.icon_key_r2_selected);
                } else {
                    this.keyImages[7].setImageResource(mipmap.icon_key_rt_selected);
                }
            }

            if (this.keyStates[15] == 0 && this.previousKeyStates[15] == 1) {
                if (rightStickPressed) {
                    this.keyImages[7].setImageResource(mipmap.icon_key_r2);
                } else {
                    this.keyImages[7].setImageResource(mipmap.icon_key_rt);
                }
            }

            // The four M keys share one pair of normal and selected images.
            if (this.keyStates[18] == 1 && this.previousKeyStates[18] == 0) {
                this.keyImages[18].setImageResource(mipmap.test_key_m_select);
            }

            if (this.keyStates[18] == 0 && this.previousKeyStates[18] == 1) {
                this.keyImages[18].setImageResource(mipmap.test_key_m_normal);
            }

            if (this.keyStates[19] == 1 && this.previousKeyStates[19] == 0) {
                this.keyImages[19].setImageResource(mipmap.test_key_m_select);
            }

            if (this.keyStates[19] == 0 && this.previousKeyStates[19] == 1) {
                this.keyImages[19].setImageResource(mipmap.test_key_m_normal);
            }

            if (this.keyStates[20] == 1 && this.previousKeyStates[20] == 0) {
                this.keyImages[20].setImageResource(mipmap.test_key_m_select);
            }

            if (this.keyStates[20] == 0 && this.previousKeyStates[20] == 1) {
                this.keyImages[20].setImageResource(mipmap.test_key_m_normal);
            }

            if (this.keyStates[21] == 1 && this.previousKeyStates[21] == 0) {
                this.keyImages[21].setImageResource(mipmap.test_key_m_select);
            }

            if (this.keyStates[21] == 0 && this.previousKeyStates[21] == 1) {
                this.keyImages[21].setImageResource(mipmap.test_key_m_normal);
            }

            // Copies the first 23 slots, which covers every slot written above (0–21);
            // previousKeyStates must be updated last, or the next packet would compare against
            // stale states and repeat or miss icon swaps.
            System.arraycopy(this.keyStates, 0, this.previousKeyStates, 0, 23);
        }
    }

    public final byte[] processTriggerData(byte[] data) {
        // Both branches return the packet as given, so the caller keeps using the same array.
        return MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportTriggerDead() ? data : data;
    }

    @Override
    public final void run() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared flag; the static handler and listener are not cleared here.
        active = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts message 1 after 10 ms and message 5 at once to the handler created in initView,
        // then starts a PollingThread with argument 1. The first post runs before the null check,
        // so it relies on initView having already set the handler.
        handler.sendEmptyMessageDelayed(1, 10L);
        active = true;
        Message msg = new Message();
        msg.what = 5;
        if (handler != null) {
            handler.sendMessage(msg);
        }

        (new PollingThread(1)).start();
    }

    @Override
    public final void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        active = false;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void updateConnected(UpdateConnectMsgBean msgBean) {
        // Delivered on the main thread through the event bus registration done in initView; any
        // disconnect closes the test screen, and connect events are ignored.
        if (!msgBean.isConnect()) {
            this.finish();
        }

    }

}
