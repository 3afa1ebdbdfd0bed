/*
 * Drives a landscape controller key-test screen that redraws its buttons, sticks and triggers from
 * the input packets the controller sends. initView rescales the display density, registers an
 * ActionDispatcher2 as the Bluetooth listener, builds the key-code-to-name map and shows or hides
 * the M1–M4 panels. handleJoystickData takes each packet through three steps: edge-detect the M
 * keys, move the stick graphics for the current model, then release the keys in the previous
 * packet and press those in the new one. Lifecycle callbacks toggle the static isActive flag, and
 * each resume restarts the static handler's messages and starts a fresh KeyTestPollTask thread.
 */
package com.qx.shootingplus.ui.setting;

import app.callbacks.FirmwareMessageHandler;

import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Looper;
import android.os.Message;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback2.KeyTestPollTask;

import com.qx.baselib.ConfirmCallback;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.HandleKeyBean;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.view.JoyTestView;
import com.qx.shootingplus.ui.view.KeyTestHandleView;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityKeyTestByDesignBinding;
import com.umeng.analytics.pro.AppHelpers;

import app.base.RequestHelper;

import app.dispatch3.ActionDispatcher2;
import app.dispatch3.DeviceUtils;


import java.util.Arrays;
import java.util.Objects;

import keymap.KeyLayoutUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeyTestByDesignActivity extends BaseActivity<RequestHelper, ActivityKeyTestByDesignBinding> {

    public int originX, originY;
    /**
     * Per-key pressed flags (1 pressed, 0 released). Slots 18–21 hold M1–M4 and slot 2 marks an
     * off-centre stick; only the first 23 slots are copied into lastKeyStates.
     */
    public final int[] keyStates = new int[107];
    /**
     * Flags from the previous packet, compared with keyStates so images change only on a press or
     * release edge.
     */
    public final int[] lastKeyStates = new int[107];
    /**
     * The previous packet, kept by reference; its key bytes are released before the new packet's
     * keys are pressed, and an identical packet skips most of the redraw.
     */
    public byte[] lastData;
    /**
     * Trigger values are drawn only when this is 1.
     */
    public int triggerMode;

    /**
     * Set true in onStart and onResume and false in onPause, onStop and onDestroy.
     */
    public static boolean isActive = true;
    public static FirmwareMessageHandler handler;

    // Key codes follow the stick bytes (and the trigger bytes where supported); only the first 20 bytes are scanned.
    public static boolean containsKeyCode(int keyCode, byte[] data) {
        // The key area starts at byte 7 by default. With map version 5 or higher it starts at 3 +
        // 2 × maxJoystick, plus 2 when triggers are supported, except on codes 1321 and 1281. For
        // example, maxJoystick 2 with trigger support gives 3 + 4 + 2 = 9, and with data[1] = 15
        // bytes 9–14 are scanned. If data[1] is at most start, nothing is scanned and the result
        // is false. data must hold at least `end` bytes.
        String deviceCode = AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(), new StringBuilder());
        boolean supportTriggerDead = MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportTriggerDead();
        int start = 7;

        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() >= 5) {
            if (deviceCode.equals("1321") || deviceCode.equals("1281"))
                start = 3 + MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() * 2;
            else
                start = 3 + MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() * 2 + (supportTriggerDead ? 2 : 0);
        }

        // data[1] is read unsigned, so a value like 0xF0 gives 240 and is then capped at 20.
        int end = Math.min(data[1] & 0xFF, 20);
        for (int i = start; i < end; i++) {
            if ((data[i] & 0xFF) == keyCode) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        // The orientation is requested here so it is fixed before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.activity_key_test_by_design;
    }

    @Override
    public RequestHelper createPresenter() {
        return null;
    }

    @Override
    public void run() {

    }

    @Override
    public void initView() {
        ConfirmCallback callback = ConfirmCallback.instance;
        // The shorter real screen side is measured once and cached in the shared ConfirmCallback
        // instance; later screens reuse it.
        if (callback.screenMinSide == 0.0F) {
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getRealSize(point);
            callback.screenMinSide = Math.min(point.x, point.y);
        }
        // Scale the density so that the shorter screen side spans 375 dp.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        displayMetrics.density = callback.screenMinSide / 375;
        // For a 1080 px short side, density is 1080 / 375 = 2.88 and densityDpi is 2.88 × 160 =
        // 460.8, truncated to 460.
        displayMetrics.densityDpi = (int) (displayMetrics.density * 160);
        hideSystemUi();
        toolbarHolder.setTitle(R.string.key_test);
        DeviceUtils.registerEventBusIfNeeded(this);

        LinearLayout root = binding.rootLayout;
        MyBluetoothService.listener = new ActionDispatcher2(3, this);
        // The maps are cleared before refilling so a second initView on the same instance does not
        // keep stale views.
        keyViews.clear();
        // Only the four d-pad directions get views and images; updateHandleKeyImage ignores every
        // other name.
        keyViews.put("up", binding.ivUp);
        keyViews.put("left", binding.ivLeft);
        keyViews.put("down", binding.ivDown);
        keyViews.put("right", binding.ivRight);
        handleKeyInfos.clear();
        handleKeyInfos.put("up", new HandleKeyBean("up", 0, R.mipmap.q36_pro_up_pre, false));
        handleKeyInfos.put("down", new HandleKeyBean("down", 0, R.mipmap.q36_pro_down_pre, false));
        handleKeyInfos.put("left", new HandleKeyBean("left", 0, R.mipmap.q36_pro_left_pre, false));
        handleKeyInfos.put("right", new HandleKeyBean("right", 0, R.mipmap.q36_pro_right_pre, false));
        // Most names have two codes 58 apart (174/116, 166/108, 138/80). HOME has one. A code
        // missing from the map yields a null name in handleJoystickData.
        keyCodeToName.put(174, "up");
        keyCodeToName.put(116, "up");
        keyCodeToName.put(172, "down");
        keyCodeToName.put(114, "down");
        keyCodeToName.put(170, "left");
        keyCodeToName.put(112, "left");
        keyCodeToName.put(168, "right");
        keyCodeToName.put(110, "right");
        keyCodeToName.put(166, "A");
        keyCodeToName.put(108, "A");
        keyCodeToName.put(164, "B");
        keyCodeToName.put(106, "B");
        keyCodeToName.put(162, "X");
        keyCodeToName.put(104, "X");
        keyCodeToName.put(160, "Y");
        keyCodeToName.put(102, "Y");
        keyCodeToName.put(158, "L1");
        keyCodeToName.put(100, "L1");
        keyCodeToName.put(156, "L2");
        keyCodeToName.put(98, "L2");
        keyCodeToName.put(154, "R1");
        keyCodeToName.put(96, "R1");
        keyCodeToName.put(152, "R2");
        keyCodeToName.put(94, "R2");
        keyCodeToName.put(138, "start");
        keyCodeToName.put(80, "start");
        keyCodeToName.put(136, "select");
        keyCodeToName.put(78, "select");
        keyCodeToName.put(134, "HOME");
        keyCodeToName.put(150, "L3");
        keyCodeToName.put(92, "L3");
        keyCodeToName.put(148, "R3");
        keyCodeToName.put(90, "R3");
        // Codes 146 and 144 are the first codes of the pairs handleJoystickData tracks for M1 and
        // M2.
        setKeyVisibility(binding.clKeyM1, 146);
        setKeyVisibility(binding.clKeyM2, 144);
        String deviceModel = ModeSettingsActivity.getDeviceModelCode();
        if (deviceModel == null) {
            deviceModel = "";
        }
        // On models 1531 and 1581, codes 142 and 140 become named keys passed to the handle view
        // instead of showing the M3/M4 panels. Elsewhere those panels follow device support.
        if (deviceModel.equals("1531") || deviceModel.equals("1581")) {
            keyCodeToName.put(142, "extra1");
            keyCodeToName.put(140, "extra2");
        } else {
            setKeyVisibility(binding.clKeyM3, 142);
            setKeyVisibility(binding.clKeyM4, 140);
        }
        // The handler runs on the main looper, and the first message (what = 1) is posted 100 ms
        // later.
        handler = new FirmwareMessageHandler(this, Looper.getMainLooper(), 5);
        handler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * Shows the panel only if KeyLayoutUtils reports the code as supported. On device codes 591
     * and 951, the whole optional-key panel is hidden on every call whatever the result.
     */
    public void setKeyVisibility(ConstraintLayout view, int keyCode) {
        Objects.toString(MyApplication.instance.gameDeviceBean.getDevSupKeyCodeList());
        MyApplication.instance.gameDeviceBean.getDevSupKeyCodeList();

        boolean isSupport = KeyLayoutUtils.isKeyCodeSupported(keyCode);

        String deviceCode = AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(), new StringBuilder());
        if (deviceCode.equals("591") || deviceCode.equals("951")) {
            binding.optionalKeyPanel.setVisibility(View.GONE);
        }

        if (isSupport) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void beforeCreate() {
        if (!DeviceUtils.isOppoRom()) {
            setTheme(R.style.AppTheme);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.sendEmptyMessageDelayed(1, 100);
        isActive = true;
        Message msg = new Message();
        msg.what = 5;
        if (handler != null) {
            handler.sendMessage(msg);
        }

        Thread thread = new Thread(new KeyTestPollTask());
        thread.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
    }

    public final ArrayMap<Integer, String> keyCodeToName = new ArrayMap<>();
    public final ArrayMap<String, HandleKeyBean> handleKeyInfos = new ArrayMap<>();

    public final ArrayMap<String, View> keyViews = new ArrayMap<>();
    /**
     * Holds 20 bytes, the same length containsKeyCode caps its scan at.
     */
    public final byte[] defaultPacket = {(byte) 0x20, 0, 0, 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x80, (byte) 0x00,
            (byte) 0x80, (byte) 0x00,
            (byte) 0x80, (byte) 0x00,
            (byte) 0x80, 0, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * A pressed key gets its blue resource and a released key its gray one. An ImageView takes it
     * as its image and any other view as its background. Names with no view or no HandleKeyBean
     * change nothing.
     */
    public void updateHandleKeyImage(String keyName, boolean isPressed) {
        if (keyViews.get(keyName) == null) {
            return;
        }
        if (keyViews.get(keyName) == null) {
            return;
        }
        if (isPressed) {
            if (keyViews.get(keyName) instanceof ImageView) {
                ImageView view = (ImageView) keyViews.get(keyName);
                if (view != null && handleKeyInfos.get(keyName) != null) {
                    view.setImageResource(handleKeyInfos.get(keyName).getBlueRes());
                }
            } else {
                View view = keyViews.get(keyName);
                if (view != null && handleKeyInfos.get(keyName) != null) {
                    view.setBackgroundResource(handleKeyInfos.get(keyName).getBlueRes());
                }
            }
        } else {
            if (keyViews.get(keyName) instanceof ImageView) {
                ImageView view = (ImageView) keyViews.get(keyName);
                if (view != null && handleKeyInfos.get(keyName) != null) {
                    view.setImageResource(handleKeyInfos.get(keyName).getGrayRes());
                }
            } else {
                View view = keyViews.get(keyName);
                if (view != null && handleKeyInfos.get(keyName) != null) {
                    view.setBackgroundResource(handleKeyInfos.get(keyName).getGrayRes());
                }
            }
        }
    }

    /**
     * Packets whose first byte is 0x10 are ignored entirely.
     */
    public void handleJoystickData(byte[] data) {
        if (data == null || data[0] == 0x10) {
            return;
        }
        Log.i("supportTriggerDead", "supportTriggerDead== " + MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportTriggerDead());

        // Each M key counts as pressed if either of its two codes appears (146/88 for M1, 144/86
        // for M2, 142/84 for M3, 140/82 for M4).
        if (!containsKeyCode(146, data) && !containsKeyCode(88, data)) {
            keyStates[18] = 0;
        } else {
            keyStates[18] = 1;
        }
        if (!containsKeyCode(144, data) && !containsKeyCode(86, data)) {
            keyStates[19] = 0;
        } else {
            keyStates[19] = 1;
        }
        if (!containsKeyCode(142, data) && !containsKeyCode(84, data)) {
            keyStates[20] = 0;
        } else {
            keyStates[20] = 1;
        }
        if (!containsKeyCode(140, data) && !containsKeyCode(82, data)) {
            keyStates[21] = 0;
        } else {
            keyStates[21] = 1;
        }

        // Images are set only on transitions, so a key held across many packets is redrawn once.
        if (keyStates[18] == 1 && lastKeyStates[18] == 0) {
            binding.ivKeyM1.setImageResource(R.mipmap.test_key_m_select);
        }
        if (keyStates[18] == 0 && lastKeyStates[18] == 1) {
            binding.ivKeyM1.setImageResource(R.mipmap.test_key_m_normal);
        }
        if (keyStates[19] == 1 && lastKeyStates[19] == 0) {
            binding.ivKeyM2.setImageResource(R.mipmap.test_key_m_select);
        }
        if (keyStates[19] == 0 && lastKeyStates[19] == 1) {
            binding.ivKeyM2.setImageResource(R.mipmap.test_key_m_normal);
        }
        if (keyStates[20] == 1 && lastKeyStates[20] == 0) {
            binding.ivKeyM3.setImageResource(R.mipmap.test_key_m_select);
        }
        if (keyStates[20] == 0 && lastKeyStates[20] == 1) {
            binding.ivKeyM3.setImageResource(R.mipmap.test_key_m_normal);
        }
        if (keyStates[21] == 1 && lastKeyStates[21] == 0) {
            binding.ivKeyM4.setImageResource(R.mipmap.test_key_m_select);
        }
        if (keyStates[21] == 0 && lastKeyStates[21] == 1) {
            binding.ivKeyM4.setImageResource(R.mipmap.test_key_m_normal);
        }
        // Edges are committed before the duplicate check, so M keys update even when the rest of
        // the packet repeats.
        System.arraycopy(keyStates, 0, lastKeyStates, 0, 23);

        // An identical packet skips the stick, trigger and key redraws below; lastData stays as it
        // was.
        if (Arrays.equals(lastData, data)) {
            return;
        }

        String deviceModel = ModeSettingsActivity.getDeviceModelCode();
        if (deviceModel == null) {
            deviceModel = "";
        }

        // Models are matched by substring here but by exact equality in the long list below, and
        // the first matching branch wins.
        if (deviceModel.contains("951") || deviceModel.contains("1321")) {
            if (data[0] != 0x10) {
                int dx = data[3] & 0xFF;
                int dy = data[4] & 0xFF;
                // Bytes 3–4 are the stick; 0x80/0x80 is the centre, which puts the thumb back at
                // originX/originY and hides it.
                if (dx == 0x80 && dy == 0x80) {
                    keyStates[2] = 0;

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rockerThumb.getLayoutParams();
                    params.leftMargin = originX;
                    params.topMargin = originY;
                    binding.rockerThumb.setLayoutParams(params);
                    binding.rockerThumb.setVisibility(View.INVISIBLE);

                    if (keyStates[0] == 0 && lastKeyStates[0] == 0) {
                        binding.rockerBackground.setBackgroundResource(R.mipmap.icon_key_rocker);
                    }
                } else {
                    keyStates[2] = 1;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rockerThumb.getLayoutParams();
                    // The thumb can move half the background size minus half its own. With a 200
                    // px background and a 40 px thumb, maxMove is 80, so dx = 192 gives a margin
                    // of 80 × 1.5 = 120 and dx = 0 gives 0.
                    float maxMoveX = binding.rockerBackground.getWidth() / 2f - binding.rockerThumb.getWidth() / 2f;
                    float maxMoveY = binding.rockerBackground.getHeight() / 2f - binding.rockerThumb.getHeight() / 2f;
                    params.leftMargin = (int) (maxMoveX * (dx / 128f));
                    params.topMargin = (int) (maxMoveY * (dy / 128f));
                    binding.rockerThumb.setLayoutParams(params);
                    binding.rockerThumb.setVisibility(View.VISIBLE);
                    // The highlighted background is set only while key slot 0 was released in the
                    // previous packet.
                    if (lastKeyStates[0] == 0) {
                        binding.rockerBackground.setBackgroundResource(R.mipmap.icon_key_rocker_select);
                    }
                }
                System.arraycopy(keyStates, 0, lastKeyStates, 0, 23);
            }
        } else if (deviceModel.contains("1281")) {
            if (data[0] != 0x10) {
                int dx = data[3] & 0xFF;
                int dy = data[4] & 0xFF;
                if (dx == 0x80 && dy == 0x80) {
                    Log.i("setQ36ProJoystick", "setQ36ProJoystick: 按键");
                    // A centred stick is passed as an explicit 128/128 so the handle view resets
                    // its knob.
                    binding.handleView.updateJoyPosition(128, 128);
                } else {
                    binding.handleView.updateJoyPosition(dx, dy);
                    Log.i("setQ36ProJoystick", "setQ36ProJoystick: 摇杆");
                }
            }

        } else if ("1091".equals(deviceModel) || "1171".equals(deviceModel) || "1101".equals(deviceModel) ||
                "1161".equals(deviceModel) || "1151".equals(deviceModel) || "1481".equals(deviceModel) ||
                "1081".equalsIgnoreCase(deviceModel) || "1211".equalsIgnoreCase(deviceModel) ||
                "1221".equalsIgnoreCase(deviceModel) || "1361".equalsIgnoreCase(deviceModel) ||
                "1351".equals(deviceModel) || "1331".equals(deviceModel) || "1501".equals(deviceModel) ||
                "1381".equals(deviceModel) || "1391".equals(deviceModel) ||
                "1401".equals(deviceModel) || "1421".equals(deviceModel) || "1461".equals(deviceModel) ||
                "1561".equals(deviceModel) || "1531".equals(deviceModel) || "1581".equals(deviceModel) ||
                "1571".equals(deviceModel) || "1521".equals(deviceModel)) {
            if (data[0] != 0x10) {
                int dx = data[3] & 0xFF;
                int dy = data[4] & 0xFF;
                int rx = data[5] & 0xFF;
                int ry = data[6] & 0xFF;

                binding.handleView.updateJoyPosition(dx, dy);
                KeyTestHandleView handleView = binding.handleView;
                // An all-zero reading leaves the right stick untouched; a centred stick hides its marker.
                if (rx != 0 || ry != 0) {
                    if (rx == 128 && ry == 128) {
                        handleView.rightJoy.setVisibility(View.GONE);
                    } else {
                        handleView.rightJoy.setVisibility(View.VISIBLE);
                    }
                    JoyTestView rightJoy = handleView.rightJoy;
                    rightJoy.knobX = rx;
                    rightJoy.knobY = ry;
                    rightJoy.invalidate();
                    handleView.invalidate();
                }
            }
        }

        // Trigger panels follow isSupportTriggerDead on every packet; with triggerMode 1, bytes 7
        // and 8 are shown unsigned, from 0 to 255.
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        String deviceCode = AppHelpers.deviceCode(deviceInfo, new StringBuilder());
        boolean supportTrigger = deviceInfo.isSupportTriggerDead();
        int start = 7;

        if (supportTrigger) {
            binding.clLeftTrigger.setVisibility(View.VISIBLE);
            binding.clRightTrigger.setVisibility(View.VISIBLE);
            if (triggerMode == 1) {
                int leftValue = data[7] & 0xFF;
                int rightValue = data[8] & 0xFF;
                binding.leftTriggerProgress.setProgress(leftValue);
                binding.tvLeftTriggerValue.setText(String.valueOf(leftValue));
                binding.rightTriggerProgress.setProgress(rightValue);
                binding.tvRightTriggerValue.setText(String.valueOf(rightValue));
            }
        } else {
            binding.clLeftTrigger.setVisibility(View.GONE);
            binding.clRightTrigger.setVisibility(View.GONE);
        }

        // The same key-area start as in containsKeyCode, recomputed for this packet.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() >= 5) {
            if (deviceCode.equals("1321") || deviceCode.equals("1281")) {
                start = 3 + MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() * 2;
            } else {
                start = 3 + MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() * 2 + (supportTrigger ? 2 : 0);
            }
        }

        // Unlike containsKeyCode, both loops run to the end of the array rather than stopping at
        // data[1] or 20. Keys held in both packets are released and then pressed again in the same
        // pass, so they end up pressed. Model 1281 also swaps the d-pad images.
        if (keyCodeToName != null) {
            if (lastData != null) {
                for (int i = start; i < lastData.length; i++) {
                    int value = lastData[i] & 0xFF;
                    if (value != 0) {
                        binding.handleView.setKeyPressed(keyCodeToName.get(value), false);
                        if (deviceModel.contains("1281") && keyCodeToName.get(value) != null && (keyCodeToName.get(value).equals("up") || keyCodeToName.get(value).equals("down") || keyCodeToName.get(value).equals("left") || keyCodeToName.get(value).equals("right"))) {
                            updateHandleKeyImage(keyCodeToName.get(value), false);
                        }
                    }
                }
            }
            for (int i = start; i < data.length; i++) {
                int value = data[i] & 0xFF;
                if (value != 0) {
                    binding.handleView.setKeyPressed(keyCodeToName.get(value), true);
                    if (deviceModel.contains("1281") && keyCodeToName.get(value) != null && (keyCodeToName.get(value).equals("up") || keyCodeToName.get(value).equals("down") || keyCodeToName.get(value).equals("left") || keyCodeToName.get(value).equals("right"))) {
                        updateHandleKeyImage(keyCodeToName.get(value), true);
                    }
                }
            }
        }
        // The array itself is stored, so a caller that reuses one buffer makes the next duplicate
        // check compare it with itself.
        lastData = data;
    }

    /**
     * Delivered on the main thread through EventBus; a disconnect closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnected(UpdateConnectMsgBean bean) {
        if (!bean.isConnect()) {
            finish();
        }
    }

}
