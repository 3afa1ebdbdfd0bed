/*
 * Shows and edits controller dead zones for two triggers and two joysticks. initData reads the
 * device's dead-zone array and range table from the application's device info. It clamps each
 * stored value into its range and shows only the trigger panels the device flags as supported;
 * each seek bar holds one tenth of its value. Edited values live in the public fields.
 * sendDeadZone overlays them on a copy of the device array and sends a 20-byte packet, and
 * applyDeadZone writes them back into deathZone so the next packet starts from them. containsByte
 * is a static scan of a byte array past an offset that depends on the device version.
 */
package com.qx.shootingplus.ui.fragment;

import app.callbacks.FirmwareMessageHandler;
import app.callbacks.TriggerDeadBandResetTask;
import app.callbacks.TriggerDeadBandSeekListener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.base.RequestHelper;
import app.dispatch6.DialogDismissListener;

import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentTriggerDeadbandBinding;

public class TriggerDeadBandFragment extends BaseFragment<RequestHelper, FragmentTriggerDeadbandBinding> {

    /**
     * Trigger dead zones are kept at full scale here; the seek bars show them divided by 10, and
     * sendDeadZone puts them into packet bytes 15 to 18.
     */
    public int trigger1HighDeadZone = 0;
    public int trigger1LowDeadZone = 0;
    public int trigger2HighDeadZone = 0;
    public int trigger2LowDeadZone = 0;
    public int joystick2DeadZoneX = 0;//摇杆2 X轴
    public int joystick2DeadZoneY = 0;//摇杆2 Y轴
    public int joystick1DeadZoneX = 0;//摇杆1 X轴
    public int joystick1DeadZoneY = 0;//摇杆1 Y轴
    /**
     * Device dead-zone array as last read or applied; null until initData finds one on the device,
     * and sendDeadZone needs it set with at least 20 entries since it copies indexes 3 to 19.
     */
    public int[] deathZone;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_trigger_deadband;
    }

    @Override
    public final void initView() {
        // Each trigger bar gets its own listener, tagged 0 to 3 in the order high 1, low 1, high
        // 2, low 2.
        binding.trigger1HighSeekBar.setOnSeekBarChangeListener(new TriggerDeadBandSeekListener(this, 0));
        binding.trigger1LowSeekBar.setOnSeekBarChangeListener(new TriggerDeadBandSeekListener(this, 1));
        binding.trigger2HighSeekBar.setOnSeekBarChangeListener(new TriggerDeadBandSeekListener(this, 2));
        binding.trigger2LowSeekBar.setOnSeekBarChangeListener(new TriggerDeadBandSeekListener(this, 3));
    }

    @Override
    public final void initData() {
        // Both trigger panels start hidden and become visible only in the two flagged branches
        // below.
        binding.trigger1Layout.setVisibility(View.INVISIBLE);
        binding.trigger2Layout.setVisibility(View.INVISIBLE);
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickDeathZone() != null) {
            deathZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickDeathZone();
            // Without the range table (indexes 8 and 10) the trigger panels have no maximum and
            // stay hidden.
            int[] range = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone();
            // The joystick clamps further down test range for null on their own, so without a
            // range table positive joystick values stay unclamped.
            boolean hasRange = range != null && range.length > 10;

            // deathZone[19] 的位标记扳机1、扳机2是否支持死区设置
            if(hasRange && (deathZone[19] & 0x01) == 0x01) {
                binding.trigger1HighSeekBar.setMin(0);
                // Bars count in tens: with range[10] = 100 the high bar runs 0 to 10; high
                // triggers use range[10] and low triggers range[8].
                binding.trigger1HighSeekBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[10] / 10);
                binding.trigger1LowSeekBar.setMin(0);
                binding.trigger1LowSeekBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[8] / 10);

                // Clamp into 0..range[10]: a stored 150 with range 100 becomes 100 (bar 10), a
                // negative becomes 0, and 37 stays 37, showing text 37 and bar 3 because progress
                // is integer-divided.
                if ( deathZone [16] <= 0) {
                    trigger1HighDeadZone = 0;
                } else if ( deathZone [16] >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[10]) {
                    trigger1HighDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[10];
                } else {
                    trigger1HighDeadZone = deathZone [16];
                }
                binding.trigger1HighText.setText("" + trigger1HighDeadZone);
                binding.trigger1HighSeekBar.setProgress(trigger1HighDeadZone / 10);


                // The low value is clamped the same way, against range[8].
                if ( deathZone [15] <= 0) {
                    this.trigger1LowDeadZone = 0;
                } else if ( deathZone [15] >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[8]) {
                    trigger1LowDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[8];
                } else {
                    trigger1LowDeadZone = deathZone [15];
                }
                binding.trigger1LowText.setText("" + trigger1LowDeadZone);
                binding.trigger1LowSeekBar.setProgress(trigger1LowDeadZone / 10);

                binding.trigger1Layout.setVisibility(View.VISIBLE);
            }

            // Trigger 2 repeats the trigger 1 steps with flag bit 0x02, taking its high value from
            // index 18 and its low from index 17.
            if(hasRange && (deathZone[19] & 0x02) == 0x02) {
                binding.trigger2HighSeekBar.setMin(0);
                binding.trigger2HighSeekBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[10] / 10);
                binding.trigger2LowSeekBar.setMin(0);
                binding.trigger2LowSeekBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[8] / 10);

                if ( deathZone [18] <= 0) {
                    trigger2HighDeadZone = 0;
                } else if ( deathZone [18] >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[10]) {
                    trigger2HighDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[10];
                } else {
                    trigger2HighDeadZone = deathZone [18];
                }
                binding.trigger2HighText.setText("" + trigger2HighDeadZone);
                binding.trigger2HighSeekBar.setProgress(trigger2HighDeadZone / 10);


                if ( deathZone [17] <= 0) {
                    this.trigger2LowDeadZone = 0;
                } else if ( deathZone [17] >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[8]) {
                    this.trigger2LowDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[8];
                } else {
                    this.trigger2LowDeadZone = deathZone [17];
                }
                binding.trigger2LowText.setText("" + this.trigger2LowDeadZone);
                binding.trigger2LowSeekBar.setProgress(this.trigger2LowDeadZone / 10);

                binding.trigger2Layout.setVisibility(View.VISIBLE);
            }

            // Joystick 1 takes X from index 4, clamped to range[4], and Y from index 3, clamped to
            // range[6]; no seek bar in this class drives these values.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 0) {
                if ( deathZone [4] <= 0) {
                    joystick1DeadZoneX = 0;
                } else if (range != null && deathZone [4] >= range[4]) {
                    joystick1DeadZoneX = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4];
                } else {
                    joystick1DeadZoneX = deathZone [4];
                }


                if ( deathZone [3] <= 0) {
                    joystick1DeadZoneY = 0;
                } else if (range != null && deathZone [3] >= range[6]) {
                    joystick1DeadZoneY = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6];
                } else {
                    joystick1DeadZoneY = deathZone [3];
                }
            }

            // A second joystick uses index 7 for X and index 6 for Y, with the same ranges.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 1) {
                if ( deathZone [7] <= 0) {
                    joystick2DeadZoneX = 0;
                } else if (range != null && deathZone [7] >= range[4]) {
                    joystick2DeadZoneX = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4];
                } else {
                    joystick2DeadZoneX = deathZone [7];
                }
                if ( deathZone [6] <= 0) {
                    joystick2DeadZoneY = 0;
                } else if (range != null && deathZone [6] >= range[6]) {
                    joystick2DeadZoneY = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6];
                } else {
                    joystick2DeadZoneY =deathZone [6];
                }
            }
        }
        // The gears panel depends only on the device reporting gear data, not on dead-zone
        // support.
        if(MyApplication.instance.gameDeviceBean.getDeviceInfo().getSupportGearsDate()!=null){
            binding.gearsLayout.setVisibility(View.VISIBLE);
            // Appending "" turns a null name into the text "null", so the equals checks below
            // cannot throw.
            String name = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoyName() + "";
            if(name.equals("1081")||name.equals("1211")) {
                int rightMargin = 0; // dp
                int bottomMargin = 0; // dp

                // For these two names the panel gets new params that pin it to the parent's bottom
                // at full width with zero margins, replacing whatever params the layout gave it.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, rightMargin, bottomMargin);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
                binding.gearsLayout.setLayoutParams(layoutParams);
            }


        }else{
            binding.gearsLayout.setVisibility(View.GONE);
        }

        // Stores a new listener in the service's static field, replacing the previous one; it
        // keeps a reference to this fragment.
        MyBluetoothService.listener = new DialogDismissListener(2,this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume queues message 5 on the main-looper handler, so it is handled after onResume
        // returns.
        Message message = new Message();
        message.what = 5;
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    @Override
    public final RequestHelper createPresenter() {
        return null;
    }

    @Override
    public final void run() {

    }

    public int pendingValue = 0;
    public long lastTimestamp = 0L;

    /**
     * Runs on the main looper; sendDeadZone posts message 0 to it 50 ms after each packet.
     */
    public final FirmwareMessageHandler handler = new FirmwareMessageHandler(this, Looper.getMainLooper(), 1);

    public final TriggerDeadBandResetTask tickTask = new TriggerDeadBandResetTask(this, 0);

    public int pendingFlag = 0;
    public long lastUpdateTime = 0L;

    public final TriggerDeadBandResetTask resumeTask = new TriggerDeadBandResetTask(this, 1);

    public final void sendDeadZone() {
        // Three fixed header bytes come first. Bytes 3 to 19 then mirror deathZone indexes 3 to
        // 19, so slots this screen does not edit go back to the device unchanged.
        byte[] configMessage = new byte[20];

        configMessage[0] = 16;
        configMessage[1] = 20;
        configMessage[2] = 38;

        configMessage[3] = (byte) this.deathZone [3];
        configMessage[4] = (byte) this.deathZone [4];
        configMessage[5] = (byte) this.deathZone [5];
        configMessage[6] = (byte) this.deathZone [6];
        configMessage[7] = (byte) this.deathZone [7];
        configMessage[8] = (byte) this.deathZone [8];
        configMessage[9] = (byte) this.deathZone [9];
        configMessage[10] = (byte) this.deathZone [10];
        configMessage[11] = (byte) this.deathZone [11];
        configMessage[12] = (byte) this.deathZone [12];
        configMessage[13] = (byte) this.deathZone [13];
        configMessage[14] = (byte) this.deathZone [14];
        configMessage[15] = (byte) this.deathZone [15];
        configMessage[16] = (byte) this.deathZone [16];
        configMessage[17] = (byte) this.deathZone [17];
        configMessage[18] = (byte) this.deathZone [18];
        configMessage[19] = (byte) this.deathZone [19];

        // Joystick Y fills two slots (3 and 5, or 6 and 8) and X fills one, the same slots
        // applyDeadZone writes back. Each cast keeps only the low 8 bits, so 300 would go out as
        // 44.
        if(MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 0) {
            configMessage[3] = (byte) this.joystick1DeadZoneY;
            configMessage[4] = (byte) this.joystick1DeadZoneX;
            configMessage[5] = (byte) this.joystick1DeadZoneY;
        }
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 1) {
            configMessage[6] = (byte) this.joystick2DeadZoneY;
            configMessage[7] = (byte) this.joystick2DeadZoneX;
            configMessage[8] = (byte) this.joystick2DeadZoneY;
        }

        // Trigger bytes are overwritten only for triggers flagged in byte 19, and byte 19 itself
        // goes out as copied from deathZone.
        if((deathZone[19] & 0x01) == 0x01) {
            configMessage[15] = (byte) this.trigger1LowDeadZone;
            configMessage[16] = (byte) this.trigger1HighDeadZone;
        }
        if((deathZone[19] & 0x02) == 0x02) {
            configMessage[17] = (byte) this.trigger2LowDeadZone;
            configMessage[18] = (byte) this.trigger2HighDeadZone;
        }

        BleCommands.sendBytes(configMessage);
        this.handler.sendEmptyMessageDelayed(0, 50L);
    }

    /**
     * Scans arr from the offset onward and compares each byte read unsigned, so values 128 to 255
     * match too (200 matches byte -56). The offset is 7 unless the map version is 5 or more. Then
     * it is 3 plus two per joystick, plus 2 more when trigger dead zones are supported and the joy
     * name is neither 1321 nor 1281. For example, two joysticks with trigger support and another
     * name give 3 + 4 + 2 = 9. An offset at or past arr's length returns false.
     */
    public static boolean containsByte(int expectedValue, byte[] arr) {
        String name = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoyName() + "";
        boolean maybeDongle = MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportTriggerDead();
        boolean newDongle = MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() >= 5;
        int offset = 7;
        if (newDongle) {
            if (name.equals("1321") || name.equals("1281")) {
                offset = 3 + MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() * 2;
            } else {
                offset = 3 + MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() * 2 + (maybeDongle ? 2 : 0);
            }
        }

        for (int i = offset; i < arr.length; i++) {
            int b = arr[i] & 0xFF;
            if (b == expectedValue)  return true;
        }
        return false;
    }

    /**
     * Called once the device has taken and saved the packet of sendDeadZone: deathZone takes the
     * values the device now holds, so later packets start from them.
     */
    public final void applyDeadZone() {
        // Nothing to update when initData found no dead-zone array.
        if (deathZone == null) {
            return;
        }
        // Uses the same slots and the same maxJoystick and flag checks as sendDeadZone, so
        // deathZone mirrors the packet's layout.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 0) {
            deathZone[3] = joystick1DeadZoneY;
            deathZone[4] = joystick1DeadZoneX;
            deathZone[5] = joystick1DeadZoneY;
        }
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 1) {
            deathZone[6] = joystick2DeadZoneY;
            deathZone[7] = joystick2DeadZoneX;
            deathZone[8] = joystick2DeadZoneY;
        }
        if ((deathZone[19] & 0x01) == 0x01) {
            deathZone[15] = trigger1LowDeadZone;
            deathZone[16] = trigger1HighDeadZone;
        }
        if ((deathZone[19] & 0x02) == 0x02) {
            deathZone[17] = trigger2LowDeadZone;
            deathZone[18] = trigger2HighDeadZone;
        }
    }
}
