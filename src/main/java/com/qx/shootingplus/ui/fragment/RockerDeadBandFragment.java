/*
 * Shows and edits the game device's joystick dead zones and sends them back over Bluetooth as one
 * 20-byte packet. initData reads the device info's dead-zone and range tables, clamps each
 * joystick's X and Y value into its range and sets the seek bars' maximum and position from them.
 * initView hooks change and save callbacks onto the four bars. sendDeadZoneData builds the packet
 * from the table with the per-axis fields laid over it, and applyDeadZones writes those fields
 * back into the table. sendDeadZoneData reads deadZones without a null check, so initData must
 * have loaded a table first.
 */
package com.qx.shootingplus.ui.fragment;

import app.callbacks.FirmwareMessageHandler;
import app.callbacks.ListenerDispatcher;
import app.ads.MultiCallback;
import app.dispatch2.EventDispatcher2;
import app.dispatch3.ActionDispatcher2;
import app.dispatch3.CallbackDispatcher;
import app.dispatch3.StringUtils;
import app.base.RequestHelper;
import app.dispatch5.ActionDispatcher;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.view.HandleView;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentRockerDeadbandBinding;

import app.collections.KeyMapUtils;

/**
 * The generic arguments are the presenter type and the generated binding, whose fields are the
 * views of fragment_rocker_deadband.
 */
public class RockerDeadBandFragment extends BaseFragment<RequestHelper
        , FragmentRockerDeadbandBinding> {
    /**
     * Dead-zone table used at indices 3 to 19: 3 and 4 hold joystick 1's Y and X, 6 and 7 joystick
     * 2's, 15 and 16 joystick 3's, 17 and 18 joystick 4's. The low two bits of 19 enable joysticks
     * 3 and 4. It stays null when the device info has no table.
     */
    public int[] deadZones;
    /**
     * Per-axis values, clamped on load to 0 up to the matching range entry; sendDeadZoneData
     * writes these, not the table's entries, into the packet for each enabled joystick.
     */
    public int joystick2XDeadZone = 0;
    public int joystick2YDeadZone = 0;
    public int joystick1XDeadZone = 0;
    public int joystick1YDeadZone = 0;

    /**
     * Loaded only when their enable bit in deadZones[19] is set, otherwise they stay 0 and are
     * never put into the packet.
     */
    public int joystick4XDeadZone = 0;
    public int joystick4YDeadZone = 0;
    public int joystick3XDeadZone = 0;
    public int joystick3YDeadZone = 0;
    /**
     * Built on the main looper, so its messages run on the UI thread; this class posts message 1
     * after loading and message 0 after sending.
     */
    public final FirmwareMessageHandler handler = new FirmwareMessageHandler(this, Looper.getMainLooper(), 0);
    public boolean hasLoaded = false;
    public boolean isSaving = false;

    public final void initObserver() {
    }

    @Override
    public final RequestHelper createPresenter() {
        // No presenter is used: the device is reached directly through BleCommands and
        // MyBluetoothService.
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rocker_deadband;
    }

    @Override
    public final void initData() {
        // Joystick 2's panel starts hidden and is only made visible in the branch that loads it,
        // which is what sendDeadZoneData later tests.
        binding.joystick2Layout.setVisibility(View.GONE);
        // Without a dead-zone table none of the setup below runs: no bar is set, no listener
        // registered and no message posted, and only the handle view's product is set.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickDeathZone() != null) {
            deadZones = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickDeathZone();
            // Above 0 joystick 1 is loaded, and above 1 joystick 2 is as well, outside the three
            // products named below.
            int maxJoyStick = MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick();
            // Products 951, 1281 and 1321 only get the first joystick's settings
            if (!(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoyName().equals("951") || MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoyName().equals("1281")||MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoyName().equals("1321"))) {
                if (maxJoyStick > 0) {
                    binding.joystick1XBar.setMin(0);
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null) {
                        // The bar counts in tenths of the range unless range/10 is exactly 10.
                        // With integer division that holds only for ranges 100 to 109, so range
                        // 105 gives max 105 while range 250 gives max 25. Without a range table
                        // the bar keeps its old max.
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4] / 10 == 10) {
                            binding.joystick1XBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4]);
                        } else {
                            binding.joystick1XBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4] / 10);
                        }
                    }

                    binding.joystick1YBar.setMin(0);
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null) {
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6] / 10 == 10) {
                            binding.joystick1YBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6]);
                        } else {
                            binding.joystick1YBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6] / 10);
                        }
                    }

                    // Clamping: a value of 0 or less gives 0, deadZones[4]=300 with range[4]=250
                    // gives 250, and 120 stays 120. X reads slot 4 while Y below reads slot 3 and
                    // is bounded by range entry 6. Without a range table the stored value is kept
                    // as it is.
                    int[] chx = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone();
                    if (deadZones[4] <= 0) {
                        joystick1XDeadZone = 0;
                    } else if (chx != null && chx.length > 4 && deadZones[4] >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4]) {
                        joystick1XDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4];
                    } else {
                        joystick1XDeadZone = deadZones[4];
                    }
                    if (deadZones[3] <= 0) {
                        joystick1YDeadZone = 0;
                    } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null && deadZones[3] >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6]) {
                        joystick1YDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6];
                    } else {
                        joystick1YDeadZone = deadZones[3];
                    }
                    binding.joystick1XText.setText(String.valueOf(joystick1XDeadZone));
                    // The progress follows the bar's max: at max 100 it takes the value itself,
                    // otherwise a tenth, so 120 on a bar of max 25 becomes progress 12 while the
                    // text still shows 120.
                    if (binding.joystick1XBar.getMax() == 100) {
                        binding.joystick1XBar.setProgress(joystick1XDeadZone);
                    } else {
                        binding.joystick1XBar.setProgress(joystick1XDeadZone / 10);
                    }
                    binding.joystick1YText.setText(String.valueOf(joystick1YDeadZone));
                    if (binding.joystick1YBar.getMax() == 100) {
                        binding.joystick1YBar.setProgress(joystick1YDeadZone);
                    } else {
                        binding.joystick1YBar.setProgress(joystick1YDeadZone / 10);
                    }
                }
                // Joystick 2 reuses range entries 4 and 6 for its bounds, but reads its values
                // from slots 7 (X) and 6 (Y).
                if (maxJoyStick > 1) {
                    binding.joystick2XBar.setMin(0);
                    // Like joystick 1, this branch checks the range table for null before
                    // indexing it.
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null && MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4] / 10 == 10) {
                        binding.joystick2XBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4]);
                    } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null) {
                        binding.joystick2XBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4] / 10);
                    }
                    binding.joystick2YBar.setMin(0);
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null && MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6] / 10 == 10) {
                        binding.joystick2YBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6]);
                    } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null) {
                        binding.joystick2YBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6] / 10);

                    }

                    if (deadZones[7] <= 0) {
                        joystick2XDeadZone = 0;
                    } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null && deadZones[7] >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4]) {
                        joystick2XDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4];
                    } else {
                        joystick2XDeadZone = deadZones[7];
                    }
                    if (deadZones[6] <= 0) {
                        joystick2YDeadZone = 0;
                    } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null && deadZones[6] >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6]) {
                        joystick2YDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6];
                    } else {
                        joystick2YDeadZone = deadZones[6];
                    }
                    // Making the panel visible here is what lets sendDeadZoneData write joystick
                    // 2's fields into the packet.
                    binding.joystick2Layout.setVisibility(View.VISIBLE);
                    binding.joystick2XText.setText(String.valueOf(joystick2XDeadZone));
                    if (binding.joystick2XBar.getMax() == 100) {
                        binding.joystick2XBar.setProgress(joystick2XDeadZone);
                    } else {
                        binding.joystick2XBar.setProgress(joystick2XDeadZone / 10);
                    }
                    binding.joystick2YText.setText(String.valueOf(joystick2YDeadZone));
                    if (binding.joystick2YBar.getMax() == 100) {
                        binding.joystick2YBar.setProgress(joystick2YDeadZone);
                    } else {
                        binding.joystick2YBar.setProgress(joystick2YDeadZone / 10);
                    }
                }
            } else {
                // For the three named products joystick 2 is never loaded and its panel stays
                // hidden even when maxJoyStick is above 1; joystick 1 is set up the same way as
                // above.
                if (maxJoyStick > 0) {
                    binding.joystick1XBar.setMin(0);
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null) {
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4] / 10 == 10) {
                            binding.joystick1XBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4]);
                        } else {
                            binding.joystick1XBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4] / 10);
                        }
                    }

                    binding.joystick1YBar.setMin(0);
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null) {
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6] / 10 == 10) {
                            binding.joystick1YBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6]);
                        } else {
                            binding.joystick1YBar.setMax(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6] / 10);
                        }
                    }

                    int[] chx = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone();
                    if (deadZones[4] <= 0) {
                        joystick1XDeadZone = 0;
                    } else if (chx != null && chx.length > 4 && deadZones[4] >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4]) {
                        joystick1XDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[4];
                    } else {
                        joystick1XDeadZone = deadZones[4];
                    }
                    if (deadZones[3] <= 0) {
                        joystick1YDeadZone = 0;
                    } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone() != null && deadZones[3] >= MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6]) {
                        joystick1YDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[6];
                    } else {
                        joystick1YDeadZone = deadZones[3];
                    }
                    binding.joystick1XText.setText(String.valueOf(joystick1XDeadZone));
                    if (binding.joystick1XBar.getMax() == 100) {
                        binding.joystick1XBar.setProgress(joystick1XDeadZone);
                    } else {
                        binding.joystick1XBar.setProgress(joystick1XDeadZone / 10);
                    }
                    binding.joystick1YText.setText(String.valueOf(joystick1YDeadZone));
                    if (binding.joystick1YBar.getMax() == 100) {
                        binding.joystick1YBar.setProgress(joystick1YDeadZone);
                    } else {
                        binding.joystick1YBar.setProgress(joystick1YDeadZone / 10);
                    }
                }


            }


            // Joysticks 3 and 4 have no bars here; they are only clamped and kept for the packet.
            // Their X is bounded by range entry 10 and Y by entry 8, and both bounds apply only
            // when the range table has more than 10 entries.
            int[] range = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone();
            // Bit 0 of slot 19 enables joystick 3 and bit 1 joystick 4: a value of 3 loads both, 2
            // loads only joystick 4.
            if ((deadZones[19] & 0x01) == 1) {
                if (deadZones[16] <= 0) {
                    joystick3XDeadZone = 0;
                } else if (range != null && range.length > 10 && deadZones[16] >= range[10]) {
                    joystick3XDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[10];
                } else {
                    joystick3XDeadZone = deadZones[16];
                }
                if (deadZones[15] <= 0) {
                    joystick3YDeadZone = 0;
                } else if (range != null && range.length > 10 && deadZones[15] >= range[8]) {
                    joystick3YDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[8];
                } else {
                    joystick3YDeadZone = deadZones[15];
                }
            }

            if ((deadZones[19] & 0x02) == 2) {
                if (deadZones[18] <= 0) {
                    joystick4XDeadZone = 0;
                } else if (range != null && range.length > 10 && deadZones[18] >= range[10]) {
                    joystick4XDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[10];
                } else {
                    joystick4XDeadZone = deadZones[18];
                }
                if (deadZones[17] <= 0) {
                    joystick4YDeadZone = 0;
                } else if (range != null && range.length > 10 && deadZones[17] >= range[8]) {
                    joystick4YDeadZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickRangeDeathZone()[8];
                } else {
                    joystick4YDeadZone = deadZones[17];
                }
            }
            // On large screens, extra top space of 30 or 60 (converted by dp2px) goes above
            // joystick 1's Y bar, joystick 2's panel and joystick 2's Y bar.
            if (KeyMapUtils.isLargeScreen(getContext())) {
                setTopMargin(binding.joystick1YBar, 30);
                setTopMargin(binding.joystick2Layout, 60);
                setTopMargin(binding.joystick2YBar, 30);
            }
            // Assigning the service's static listener replaces whatever listener was set before.
            // Message 1 then follows 50 ms later, and both happen only once a table has been
            // loaded.
            MyBluetoothService.listener = new ActionDispatcher(1, this);
            handler.sendEmptyMessageDelayed(1, 50);
        }
        // Runs whether or not a dead-zone table was found.
        binding.handleView.setProduct(MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoyName());
    }

    @Override
    public final void initView() {
        // Each of the four bars gets a change callback and a save callback, each built around this
        // fragment and an int tag.
        binding.joystick1XBar.setOnChange(new app.dispatch.ActionDispatcher(2, this));
        binding.joystick1XBar.setOnSaveData(new app.dispatch2.EventDispatcher(2, this));
        binding.joystick1YBar.setOnChange(new EventDispatcher2(2, this));
        binding.joystick1YBar.setOnSaveData(new app.dispatch3.ActionDispatcher(2, this));

        binding.joystick2XBar.setOnChange(new ActionDispatcher2(2, this));
        binding.joystick2XBar.setOnSaveData(new CallbackDispatcher(2, this));

        binding.joystick2YBar.setOnChange(new ListenerDispatcher(1, this));
        binding.joystick2YBar.setOnSaveData(new MultiCallback(1, this));

    }


    /**
     * Needs deadZones to be non-null, so it may only run after initData has found a table.
     */
    public final void sendDeadZoneData() {
        byte[] bytes = new byte[20];
        // Bytes 0 to 2 are a fixed header, and from byte 3 onward byte i starts as deadZones[i],
        // so the packet's layout matches the table's indices.
        bytes[0] = 0x10;
        bytes[1] = 0x14;
        bytes[2] = 0x26;
        // The (byte) cast keeps only the low 8 bits: 120 stays 120, while 300 would go out as 44.
        bytes[3] = (byte) deadZones[3];
        bytes[4] = (byte) deadZones[4];
        bytes[5] = (byte) deadZones[5];

        bytes[6] = (byte) deadZones[6];
        bytes[7] = (byte) deadZones[7];
        bytes[8] = (byte) deadZones[8];

        bytes[9] = (byte) deadZones[9];
        bytes[10] = (byte) deadZones[10];
        bytes[11] = (byte) deadZones[11];
        bytes[12] = (byte) deadZones[12];
        bytes[13] = (byte) deadZones[13];

        bytes[14] = (byte) deadZones[14];
        bytes[15] = (byte) deadZones[15];
        bytes[16] = (byte) deadZones[16];

        bytes[17] = (byte) deadZones[17];
        bytes[18] = (byte) deadZones[18];
        bytes[19] = (byte) deadZones[19];
        // Logged before the per-axis fields are laid over it, so the log shows the table's values,
        // not the edited ones.
        Log.i("saveData", "saveData: " + StringUtils.bytesToHex(bytes));
        // Slots are overwritten only for joysticks the device reports or enables, and joystick 2's
        // only where its settings were loaded and shown. Other slots resend the table's values
        // unchanged.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 0) {
            // Joystick 1's Y goes into both bytes 3 and 5 with X in 4; joystick 2 below follows
            // the same Y, X, Y order in bytes 6 to 8.
            bytes[3] = (byte) joystick1YDeadZone;
            bytes[4] = (byte) joystick1XDeadZone;
            bytes[5] = (byte) joystick1YDeadZone;
        }
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 1 && binding.joystick2Layout.getVisibility() == View.VISIBLE) {
            bytes[6] = (byte) joystick2YDeadZone;
            bytes[7] = (byte) joystick2XDeadZone;
            bytes[8] = (byte) joystick2YDeadZone;
        }
        // The enable bits are read from the table, and byte 19 carries them out unchanged.
        if ((deadZones[19] & 0x01) == 1) {
            bytes[15] = (byte) joystick3YDeadZone;
            bytes[16] = (byte) joystick3XDeadZone;
        }

        if ((deadZones[19] & 0x02) == 2) {
            bytes[17] = (byte) joystick4YDeadZone;
            bytes[18] = (byte) joystick4XDeadZone;
        }
        // After the packet goes out, message 0 is posted to the handler 50 ms later.
        BleCommands.sendBytes(bytes);
        handler.sendEmptyMessageDelayed(0, 50);

    }

    /**
     * The view's layout params must be LinearLayout.LayoutParams, or the cast throws.
     */
    public final void setTopMargin(LinearLayout layout, int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.topMargin = StringUtils.dp2px(getContext(), margin);
        // Setting the params again is what applies the changed margin to the view.
        layout.setLayoutParams(layoutParams);
    }

    /**
     * Called once the device has taken and saved the packet of sendDeadZoneData: the dead-zone
     * table (the device info's own array) takes the values it now holds, so later packets start
     * from them.
     */
    public final void applyDeadZones() {
        // Nothing is written when initData found no table.
        if (deadZones == null) {
            return;
        }
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 0) {
            deadZones[3] = joystick1YDeadZone;
            deadZones[4] = joystick1XDeadZone;
            deadZones[5] = joystick1YDeadZone;
        }
        // Joystick 2's slots are written whenever more than one joystick is reported, without the
        // panel check that sendDeadZoneData makes.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 1) {
            deadZones[6] = joystick2YDeadZone;
            deadZones[7] = joystick2XDeadZone;
            deadZones[8] = joystick2YDeadZone;
        }
        // Slot 19 is never written here, so the enable bits stay as the device reported them.
        if ((deadZones[19] & 0x01) == 1) {
            deadZones[15] = joystick3YDeadZone;
            deadZones[16] = joystick3XDeadZone;
        }
        if ((deadZones[19] & 0x02) == 2) {
            deadZones[17] = joystick4YDeadZone;
            deadZones[18] = joystick4XDeadZone;
        }
    }
}
