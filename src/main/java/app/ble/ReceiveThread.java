/*
 * Runs one of three background jobs chosen by taskType: draining a queue of received Bluetooth
 * frames, draining a queue of outgoing command beans, or repeating a request while an indicator
 * dialog is showing. The receive job polls one ReceiveData at a time under the service's
 * receiveLock and dispatches on byte 0 and byte 2 of the frame. Parsed values go into the
 * DeviceInfos held by MyApplication.instance.gameDeviceBean. Many replies end by sending the next
 * request through BleCommands, so replies 3, 2, 10, 37 and 49 form request chains, and later
 * replies read fields that earlier replies stored. Results reach other code through posted events,
 * handler messages, LiveData and a static listener.
 */
package app.ble;

import android.app.Dialog;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.GameDeviceBean;
import com.qx.shootingplus.bean.DeviceInfoBean;
import com.qx.shootingplus.protocol.bean.ComBean;
import com.qx.shootingplus.protocol.bean.ReceiveData;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplusv5application.R;

import app.log.Logger;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.gamepad.dialog.GpIndicatorDialog;
import messages.MessageEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

import app.collections.KeyMapUtils;

/**
 * taskType picks the branch in run: 0 is the receive loop, 1 is the send loop, and any other
 * value, including the 2 set by the DeviceInfos constructor, runs the dialog retry loop.
 */
public final class ReceiveThread extends Thread {
    public final int taskType;
    /**
     * A MyBluetoothService for the queue loops, whose locks and handler the loops use; a
     * GameDeviceBean for the retry loop, which reads its MTU size.
     */
    public final Object holder;
    /**
     * A LinkedList used as a queue for the two loops, or the DeviceInfos whose large-save-map flag
     * the retry loop checks.
     */
    public final Serializable payload;

    /**
     * Builds the retry task; taskType 2 matches no case in run, so the default branch runs.
     */
    public ReceiveThread(final DeviceInfos deviceInfos, final GameDeviceBean GameDeviceBean) {
        taskType = 2;
        (payload) = deviceInfos;
        this.holder = GameDeviceBean;
    }

    /**
     * Both cases store the service and a new empty queue. The list is created here and not passed
     * anywhere else, so producers can reach it only through the public payload field, and they
     * must hold the lock the matching loop uses.
     */
    public ReceiveThread(final MyBluetoothService myb, final int type) {
        this.taskType = type;
        switch (type) {
            case 1: {
                this.holder = myb;
                this.payload = new LinkedList();
                break;
            }
            default: {
                this.holder = myb;
                this.payload = new LinkedList();
                break;
            }
        }
    }

    @Override
    public final void run() {
        // Local copies of the final fields, so the loops read them without going back through
        // this.
        final Object holder = this.holder;
        final Serializable payload = this.payload;
        switch (taskType) {
            case 0: {
                // Thread was built with no Runnable target, so Thread.run returns without doing
                // anything here.
                super.run();
                this.isInterrupted();
                final LinkedList list = (LinkedList) payload;
                final int size = list.size();
                // Each pass handles at most one frame, and the 2 ms sleep keeps an empty queue
                // from spinning the CPU. The loop ends only through interruption.
                while (!this.isInterrupted()) {
                    try {
                        sleep(2L);
                    } catch (InterruptedException ex) {
                        // Catching InterruptedException clears the interrupt flag. Setting it
                        // again lets the while test see it, so the loop finishes this pass and
                        // then exits.
                        Thread.currentThread().interrupt();
                    }
                    final MyBluetoothService myBluetoothService = (MyBluetoothService) holder;
                    // The lock covers only the poll, so producers are not blocked while the frame
                    // is parsed. poll returns null on an empty queue, and the check below skips
                    // that case.
                    myBluetoothService.receiveLock.lock();
                    ReceiveData data = (ReceiveData) list.poll();
                    myBluetoothService.receiveLock.unlock();
                    // Bytes 0 to 2 are read below without further checks, so frames shorter than 3
                    // bytes are dropped here.
                    if (data != null && data.getReceiveData() != null && data.getReceiveData().length >= 3) {
                        // Frames with byte 0 equal to 16 are dispatched by byte 2. Byte 1, read
                        // unsigned, gates optional fields, and each gate also checks the real
                        // array length so a short frame cannot index past its end.
                        if (data.getReceiveData()[0] == 16) {
                            byte[] cmd_77 = BleCommands.CMD_77;
                            // Reply 3 carries the device identity. Whatever it holds, it ends by
                            // sending three follow-up requests in a fixed order.
                            if (data.getReceiveData()[2] == 3) {
                                // Byte 15 is stored as the device makeup only when byte 1 is at
                                // least 16 and the frame reaches index 15. The same store is
                                // repeated further down.
                                if ((data.getReceiveData()[1] & 0xFF) >= 16 && data.getReceiveData().length > 15) {
                                    MyApplication.instance.gameDeviceBean.getDeviceInfo().setDeviceMakeup((int) data.getReceiveData()[15]);
                                    MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMakeup();
                                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMakeup() != 0 && data.getReceiveData()[15] != 1) {
                                        MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMakeup();
                                    }
                                }
                                final GameDeviceBean gameDeviceBean = MyApplication.instance.gameDeviceBean;
                                // The device param tested here is set from byte 19 further down in
                                // this reply, so this test sees the value stored by an earlier
                                // frame.
                                if (StringUtils.isNotEmpty(gameDeviceBean.getDeviceInfo().getDeviceParam()) && gameDeviceBean.getDeviceInfo().getDeviceParam().equals("760")) {
                                    BleCommands.sendBytes(cmd_77);
                                }
                                // Ids and the firmware version use indexes up to 13, so they need
                                // at least 14 bytes.
                                if (data.getReceiveData().length >= 14) {
                                    final DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                                    // VID and PID are unsigned little-endian pairs. For example,
                                    // byte 3 = 0x34 and byte 4 = 0x12 give 0x1234, stored as
                                    // "4660". Masking with 0xFF keeps a high byte of 0x80 or more
                                    // from turning negative.
                                    deviceInfo.setDeviceVid(String.valueOf((data.getReceiveData()[4] & 0xFF) << 8 | (data.getReceiveData()[3] & 0xFF)));
                                    deviceInfo.setDevicePid(String.valueOf((data.getReceiveData()[6] & 0xFF) << 8 | (data.getReceiveData()[5] & 0xFF)));
                                    final String value = String.valueOf((data.getReceiveData()[4] & 0xFF) << 8 | (data.getReceiveData()[3] & 0xFF));
                                    final String value2 = String.valueOf((data.getReceiveData()[6] & 0xFF) << 8 | (data.getReceiveData()[5] & 0xFF));
                                    // The version is byte 11, a dot, then bytes 12 and 13 with
                                    // nothing between them, each passed to formatPart as a signed
                                    // decimal string. Bytes 1, 0 and 5 start out as "1", "0" and
                                    // "5".
                                    final StringBuilder sb = new StringBuilder();
                                    sb.append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[11])));
                                    sb.append(".");
                                    sb.append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[12])));
                                    sb.append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[13])));
                                    deviceInfo.setFwVerCode(sb.toString());
                                    // 获取项目名
                                    String building = null;
                                    // The project name is the text of the non-zero bytes among 7
                                    // to 10, in order. Bytes 7='Q', 8=0, 9='4', 10='2' give "Q42".
                                    // If all four are zero, building stays null and is passed to
                                    // formatPart as null.
                                    if (data.getReceiveData()[7] != 0) {
                                        building = String.valueOf((char) data.getReceiveData()[7]);
                                    }
                                    if (data.getReceiveData()[8] != 0) {
                                        if (building != null) {
                                            final StringBuilder nameBuilder = androidx.activity.StringConcat.builderOf(building, "");
                                            nameBuilder.append(String.valueOf((char) data.getReceiveData()[8]));
                                            building = nameBuilder.toString();
                                        } else {
                                            building = String.valueOf((char) data.getReceiveData()[8]);
                                        }
                                    }
                                    if (data.getReceiveData()[9] != 0) {
                                        if (building != null) {
                                            final StringBuilder nameBuilder2 = androidx.activity.StringConcat.builderOf(building, "");
                                            nameBuilder2.append(String.valueOf((char) data.getReceiveData()[9]));
                                            building = nameBuilder2.toString();
                                        } else {
                                            building = String.valueOf((char) data.getReceiveData()[9]);
                                        }
                                    }
                                    if (data.getReceiveData()[10] != 0) {
                                        if (building != null) {
                                            final StringBuilder nameBuilder3 = androidx.activity.StringConcat.builderOf(building, "");
                                            nameBuilder3.append(String.valueOf((char) data.getReceiveData()[10]));
                                            building = nameBuilder3.toString();
                                        } else {
                                            building = String.valueOf((char) data.getReceiveData()[10]);
                                        }
                                    }
                                    final String formatPart = StringUtils.formatPart(building);
                                    deviceInfo.setProjectName(formatPart);
                                    // The Bluetooth name is built from the same bytes 7 to 10 as
                                    // the project name, but only when the connection is not BLE,
                                    // and it is trimmed before it is stored.
                                    if (!deviceInfo.isBLEConnection()) {
                                        // 获取BT名字
                                        String building2 = null;
                                        if (data.getReceiveData()[7] != 0) {
                                            building2 = String.valueOf((char) data.getReceiveData()[7]);
                                        }
                                        if (data.getReceiveData()[8] != 0) {
                                            if (building2 != null) {
                                                final StringBuilder nameBuilder4 = androidx.activity.StringConcat.builderOf(building2, "");
                                                nameBuilder4.append(String.valueOf((char) data.getReceiveData()[8]));
                                                building2 = nameBuilder4.toString();
                                            } else {
                                                building2 = String.valueOf((char) data.getReceiveData()[8]);
                                            }
                                        }
                                        if (data.getReceiveData()[9] != 0) {
                                            if (building2 != null) {
                                                final StringBuilder nameBuilder5 = androidx.activity.StringConcat.builderOf(building2, "");
                                                nameBuilder5.append(String.valueOf((char) data.getReceiveData()[9]));
                                                building2 = nameBuilder5.toString();
                                            } else {
                                                building2 = String.valueOf((char) data.getReceiveData()[9]);
                                            }
                                        }
                                        if (data.getReceiveData()[10] != 0) {
                                            if (building2 != null) {
                                                final StringBuilder nameBuilder6 = androidx.activity.StringConcat.builderOf(building2, "");
                                                nameBuilder6.append(String.valueOf((char) data.getReceiveData()[10]));
                                                building2 = nameBuilder6.toString();
                                            } else {
                                                building2 = String.valueOf((char) data.getReceiveData()[10]);
                                            }
                                        }
                                        final String formatPart2 = StringUtils.formatPart(building2);
                                        deviceInfo.setmBluetoothName(formatPart2.trim());
                                    }
                                    // Byte 14 is the work mode code. Code 1 sets gamepad mode 0
                                    // and device mode 2, code 4 sets 2 and 3, and any other code
                                    // leaves both modes as they were. The modes are changed only
                                    // for non-BLE connections.
                                    if ((data.getReceiveData()[1] & 0xFF) >= 15 && data.getReceiveData().length > 14) {
                                        deviceInfo.setGpWorkModeCode(data.getReceiveData()[14]);
                                        if (!deviceInfo.isBLEConnection()) {
                                            if (deviceInfo.getGpWorkModeCode() == 1) {
                                                deviceInfo.setGamePadMode(0);
                                                deviceInfo.setDeviceMode(2);
                                            } else if (deviceInfo.getGpWorkModeCode() == 4) {
                                                deviceInfo.setGamePadMode(2);
                                                deviceInfo.setDeviceMode(3);
                                            }
                                        }
                                    }
                                    if ((data.getReceiveData()[1] & 0xFF) >= 16 && data.getReceiveData().length > 15) {
                                        deviceInfo.setDeviceMakeup((int) data.getReceiveData()[15]);
                                    }
                                    // Byte 17 is a bit set: 0x1 initial joystick, 0x2 LED setup,
                                    // 0x4 motor setup, 0x8 host settings, 0x10 sensor mode. Flags
                                    // are only turned on here, so a flag set by an earlier frame
                                    // stays set even if its bit is clear now.
                                    if ((data.getReceiveData()[1] & 0xFF) >= 18) {
                                        if (data.getReceiveData().length > 17) {
                                            if ((data.getReceiveData()[17] & 0x1) == 0x1) {
                                                deviceInfo.setSupportInitJoystick(true);
                                            }
                                            if ((data.getReceiveData()[17] & 0x2) == 0x2) {
                                                deviceInfo.setSupportLedSetup(true);
                                            }
                                            if ((data.getReceiveData()[17] & 0x4) == 0x4) {
                                                deviceInfo.setSupportMotorSetup(true);
                                            }
                                            if ((data.getReceiveData()[17] & 0x8) == 0x8) {
                                                deviceInfo.setSupportHostSettings(true);
                                            }
                                            if ((data.getReceiveData()[17] & 0x10) == 0x10) {
                                                deviceInfo.setSupportSensorMode(true);
                                            }
                                        }
                                    }
                                    // Unlike the byte 17 flags, activation support is set both
                                    // ways: true only when byte 18 is exactly 1, false for any
                                    // other value.
                                    if ((data.getReceiveData()[1] & 0xFF) >= 19) {
                                        if(data.getReceiveData().length > 18){
                                            final int activationFlag = data.getReceiveData()[18] & 0xFF;
                                            if (activationFlag == 1) {
                                                deviceInfo.setSupportActivation(true);
                                            } else {
                                                deviceInfo.setSupportActivation(false);
                                            }
                                        }
                                    }
                                    // Factory name and charging direction come from the frame only
                                    // for non-BLE connections. BLE connections get -1 instead.
                                    if (!deviceInfo.isBLEConnection()) {
                                        if ((data.getReceiveData()[1] & 0xFF) >= 20 && data.getReceiveData().length > 19) {
                                            final byte b4 = data.getReceiveData()[19];
                                            String factoryName;
                                            // Byte 19 values 1 to 3 pick a fixed name and any
                                            // other value gives an empty string. getIcShortName
                                            // then turns the name into the device param that the
                                            // "760" tests in this file read.
                                            if (b4 == 1) {
                                                factoryName = "ShanWan BM-767";
                                            } else if (b4 == 2) {
                                                factoryName = "ShanWan BM-769";
                                            } else if (b4 == 3) {
                                                factoryName = "ShanWan BM-949";
                                            } else {
                                                factoryName = "";
                                            }
                                            deviceInfo.setFactoryName(factoryName);
                                            final String icShortName = DeviceUtils.getIcShortName(deviceInfo.getFactoryName());
                                            deviceInfo.setDeviceParam(icShortName);
                                        }
                                        if ((data.getReceiveData()[1] & 0xFF) >= 21 && data.getReceiveData().length > 20) {
                                            MyApplication.instance.gameDeviceBean.getDeviceInfo().setChargingDirection(data.getReceiveData()[20]);
                                        }
                                    } else {
                                        MyApplication.instance.gameDeviceBean.getDeviceInfo().setChargingDirection(-1);
                                    }
                                    //【固件信息异常】
                                    Logger.i("ReceiveBleDataUtils--常规固件异常" + MyApplication.instance.gameDeviceBean.getDeviceInfo().toString());
                                    // After parsing, posts a DeviceInfoBean with firmware type 1
                                    // and then the "refreshData" string event.
                                    final DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                                    deviceInfoBean.setGetFirmwareType(1);
                                    DeviceUtils.postEvent(deviceInfoBean);
                                    DeviceUtils.postEvent("refreshData");
                                }
                                // These three requests are sent for every reply 3, including
                                // frames too short for the fields above.
                                BleCommands.sendBytes(BleCommands.CMD_MODE_2);
                                BleCommands.sendBytes(BleCommands.CMD_80);
                                BleCommands.sendBytes(BleCommands.CMD_84);
                            }
                            // Reply 84 stores byte 3 as factory data, read signed.
                            if (data.getReceiveData()[2] == 84 && data.getReceiveData().length > 3) {
                                MyApplication.instance.gameDeviceBean.getDeviceInfo().setFactoryData((int) data.getReceiveData()[3]);
                            }
                            // Reply 35 holds default game ids as 16-bit low/high pairs starting at
                            // byte 5. How many are read depends on mapMaxNum, which reply 2 stores
                            // before it requests reply 35. If no branch matches, an empty list is
                            // stored.
                            if (data.getReceiveData()[2] == 35) {
                                final DeviceInfos deviceInfo2 = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                                final ArrayList<Integer> list2 = new ArrayList<Integer>();
                                if (deviceInfo2.getMapMaxNum() == 1 && data.getReceiveData().length > 6) {
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[5], data.getReceiveData()[6])));
                                } else if (deviceInfo2.getMapMaxNum() == 2 && data.getReceiveData().length > 8) {
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[5], data.getReceiveData()[6])));
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[7], data.getReceiveData()[8])));
                                } else if (deviceInfo2.getMapMaxNum() == 3 && data.getReceiveData().length > 10) {
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[5], data.getReceiveData()[6])));
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[7], data.getReceiveData()[8])));
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[9], data.getReceiveData()[10])));
                                } else if (deviceInfo2.getMapMaxNum() == 4 && data.getReceiveData().length > 12) {
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[5], data.getReceiveData()[6])));
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[7], data.getReceiveData()[8])));
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[9], data.getReceiveData()[10])));
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[11], data.getReceiveData()[12])));
                                } else if ((data.getReceiveData()[1] & 0xFF) == 15 && data.getReceiveData().length > 14) {
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[5], data.getReceiveData()[6])));
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[7], data.getReceiveData()[8])));
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[9], data.getReceiveData()[10])));
                                    list2.add(Integer.valueOf(KeyMapUtils.u16LowHigh(data.getReceiveData()[13], data.getReceiveData()[14])));
                                }
                                deviceInfo2.setDefaultGameId(list2);
                            }
                            // Reply 2 holds key-map limits. Map version is a 16-bit low/high pair
                            // in bytes 4 and 5, and byte 6 is the number of map slots later used
                            // by reply 35.
                            if (data.getReceiveData()[2] == 2 && data.getReceiveData().length > 6) {
                                final DeviceInfos deviceInfo3 = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                                deviceInfo3.setMapVersion(KeyMapUtils.u16LowHigh(data.getReceiveData()[4], data.getReceiveData()[5]));
                                deviceInfo3.setMapMaxNum((int) data.getReceiveData()[6]);
                                // Reply 35 is requested only when byte 1 is at least 9. Otherwise
                                // mapMaxNum is stored but no default ids are requested.
                                if ((data.getReceiveData()[1] & 0xFF) >= 9) {
                                    BleCommands.sendBytes(BleCommands.CMD_START_35);
                                }
                                // Older frames without bytes 9 and 10 get a key limit of 24 and
                                // leave the joystick limit unchanged. Without bytes 11 and 12,
                                // both macro limits are set to 0.
                                if ((data.getReceiveData()[1] & 0xFF) >= 11 && data.getReceiveData().length > 10) {
                                    //增加摇杆，最大按键映射个数。
                                    deviceInfo3.setMaxJoystick((int) data.getReceiveData()[9]);
                                    deviceInfo3.setMaxKey((int) data.getReceiveData()[10]);
                                } else {
                                    deviceInfo3.setMaxKey(24);
                                }
                                if ((data.getReceiveData()[1] & 0xFF) >= 13 && data.getReceiveData().length > 12) {
                                    deviceInfo3.setMaxMacro((int) data.getReceiveData()[11]);
                                    deviceInfo3.setMaxMacroPoint((int) data.getReceiveData()[12]);
                                } else {
                                    deviceInfo3.setMaxMacro(0);
                                    deviceInfo3.setMaxMacroPoint(0);
                                }
                                if ((data.getReceiveData()[1] & 0xFF) >= 14 && data.getReceiveData().length > 13) {
                                    deviceInfo3.setSupportLargeSaveMap(data.getReceiveData()[13] != 0);
                                }
                                // Every reply 2 of at least 7 bytes ends by requesting reply 10.
                                BleCommands.sendBytes(BleCommands.CMD_SET_10);
                            }
                            // Reply 10 carries the device address in bytes 3 to 8, each as
                            // lowercase hex padded by padHex, joined with colons and uppercased.
                            // For example, a1 b2 c3 d4 e5 1f gives "A1:B2:C3:D4:E5:20".
                            if (data.getReceiveData()[2] == 10 && data.getReceiveData().length > 8) {
                                final DeviceInfos deviceInfo4 = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                                final String s2 = ":";
                                // the last address byte is reported one lower and is incremented here
                                String s3 = (StringUtils.padHex(String.valueOf(Integer.toHexString(data.getReceiveData()[3] & 0xFF))) + s2
                                        + StringUtils.padHex(String.valueOf(Integer.toHexString(data.getReceiveData()[4] & 0xFF))) + s2
                                        + StringUtils.padHex(String.valueOf(Integer.toHexString(data.getReceiveData()[5] & 0xFF))) + s2
                                        + StringUtils.padHex(String.valueOf(Integer.toHexString(data.getReceiveData()[6] & 0xFF))) + s2
                                        + StringUtils.padHex(String.valueOf(Integer.toHexString(data.getReceiveData()[7] & 0xFF))) + s2
                                        + StringUtils.padHex(String.valueOf(Integer.toHexString((data.getReceiveData()[8] & 0xFF) + 1))).trim()).toUpperCase();
                                deviceInfo4.setmDeviceAddress(s3);
                                // This test compares byte 1 signed and exactly equal to 10, unlike
                                // the unsigned at-least tests elsewhere.
                                if (data.getReceiveData()[1] == 10 && data.getReceiveData().length > 9) {
                                    MyApplication.instance.gameDeviceBean.getDeviceInfo().setSupportIdentifyModeByMacAddress(data.getReceiveData()[9] != 0);
                                }
                                // The requests below depend on earlier replies: device mode from
                                // reply 3, activation support from reply 3 byte 18, and map
                                // version from reply 2. Requests 37, 64 and 52 are sent only if
                                // those replies were handled first, and request 50 is sent in
                                // every case.
                                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() != 0) {
                                    BleCommands.sendBytes(BleCommands.CMD_37);
                                }
                                //获取激活信息
                                if(MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportActivation()){
                                    BleCommands.sendBytes(BleCommands.CMD_64);
                                }
                                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() >= 11) {
                                    BleCommands.sendBytes(BleCommands.CMD_52);
                                }
                                DeviceUtils.postEvent("get_device_info");
                                BleCommands.sendBytes(BleCommands.CMD_50);
                            }
                            // Reply 37 stores the joystick dead zone from extractPayload and then
                            // asks for reply 49, which in turn asks for replies 48 and 82.
                            if (data.getReceiveData()[2] == 37) {
                                Log.i("saveData", "saveData: " + StringUtils.bytesToHex(data.getReceiveData()));
                                MyApplication.instance.gameDeviceBean.getDeviceInfo().setJoystickDeathZone(StringUtils.extractPayload(data.getReceiveData()));
                                BleCommands.sendBytes(BleCommands.CMD_49);
                            }
                            if (data.getReceiveData()[2] == 49) {
                                MyApplication.instance.gameDeviceBean.getDeviceInfo().setJoystickRangeDeathZone(StringUtils.extractPayload(data.getReceiveData()));
                                BleCommands.sendBytes(BleCommands.CMD_48);
                                BleCommands.sendBytes(BleCommands.CMD_82);
                            }
                            // This test ignores byte 2, so any frame in this block longer than 14
                            // bytes with byte 14 equal to 1, including a reply 3 with work mode
                            // code 1, sends CMD_7 and CMD_77.
                            if (data.getReceiveData().length > 14 && data.getReceiveData()[14] == 1) {
                                Logger.i("ReceiveBleDataUtils-analyseBlueData: 0x06--blueData[14]-" + data.getReceiveData()[14]);
                                BleCommands.sendBytes(BleCommands.CMD_7);
                                BleCommands.sendBytes(cmd_77);
                            }
                            //  LED/motor
                            if (data.getReceiveData()[2] == 48)
                                MyApplication.instance.gameDeviceBean.getDeviceInfo().setLedAndMotorStatus(StringUtils.extractPayload(data.getReceiveData()));
                            //  电池电量
                            if (data.getReceiveData()[2] == 50 && data.getReceiveData().length > 4) {
                                int batteryIcon;
                                if (data.getReceiveData()[4] == 0) {
                                    if (data.getReceiveData()[3] <= 25) {
                                        batteryIcon = R.mipmap.main_device_battery_status1;
                                    } else if (data.getReceiveData()[3] <= 50) {
                                        batteryIcon = R.mipmap.main_device_battery_status2;
                                    } else if (data.getReceiveData()[3] <= 75) {
                                        batteryIcon = R.mipmap.main_device_battery_status3;
                                    } else if (data.getReceiveData()[3] <= 100) {
                                        batteryIcon = R.mipmap.main_device_battery_status4;
                                    } else {
                                        batteryIcon = 0;
                                    }
                                } else if (data.getReceiveData()[4] == 1) {
                                    batteryIcon = R.mipmap.main_device_battery_status0;
                                } else if (data.getReceiveData()[4] == 2) {
                                    batteryIcon = R.mipmap.main_device_battery_status4;
                                } else {
                                    batteryIcon = 0;
                                }
                                MyApplication.instance.gameDeviceBean.getDeviceInfo().getBatteryStateLiveData().postValue(batteryIcon);
                            }
                            if (data.getReceiveData()[2] == 52) {
                                DeviceUtils.updateSupportedKeyCodes(data.getReceiveData());
                            }
                            // Activation-module info. Each field is written only when the frame is
                            // long enough for it. PID and VID are unsigned little-endian.
                            if (data.getReceiveData()[2] == 64) {
                                // Each length test covers the highest index its field reads: PID
                                // needs index 4, VID index 6, the version index 9, and the name
                                // index 14.
                                if (data.getReceiveData().length > 5) {
                                    final String pid = String.valueOf((data.getReceiveData()[4] & 0xFF) << 8 | (data.getReceiveData()[3] & 0xFF));
                                    MyApplication.instance.gameDeviceBean.getDeviceInfo().setActivateModuleDevicePid(pid);
                                }
                                if (data.getReceiveData().length > 8) {
                                    final String vid = String.valueOf((data.getReceiveData()[6] & 0xFF) << 8 | (data.getReceiveData()[5] & 0xFF));
                                    MyApplication.instance.gameDeviceBean.getDeviceInfo().setActivateModuleDeviceVid(vid);
                                }
                                if (data.getReceiveData().length > 10) {
                                    final StringBuilder fwVerBuilder = new StringBuilder();
                                    fwVerBuilder.append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[7])));
                                    fwVerBuilder.append(".");
                                    fwVerBuilder.append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[8])));
                                    fwVerBuilder.append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[9])));
                                    MyApplication.instance.gameDeviceBean.getDeviceInfo().setActivateModuleFwVerCode(fwVerBuilder.toString());
                                }
                                // The name is bytes 10 to 14, each as a signed decimal string
                                // passed to formatPart. The device param is its last three
                                // characters.
                                if (data.getReceiveData().length > 15) {
                                    final StringBuilder bleNameBuilder = new StringBuilder();
                                    bleNameBuilder.append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[10])));
                                    final String text = String.valueOf(data.getReceiveData()[11]);
                                    bleNameBuilder.append(StringUtils.formatPart(text));
                                    bleNameBuilder.append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[12])));
                                    bleNameBuilder.append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[13])));
                                    bleNameBuilder.append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[14])));
                                    final String bleName = bleNameBuilder.toString();
                                    MyApplication.instance.gameDeviceBean.getDeviceInfo().setActivateModuleBleName(bleName);
                                    MyApplication.instance.gameDeviceBean.getDeviceInfo().setActivateModuleDeviceParam(bleName.substring(bleName.length() - 3));
                                }
                            }
                            //  档位/扳机模式数据获取
                            if (data.getReceiveData()[2] == 80 && data.getReceiveData().length > 7) {
                                MyApplication.instance.gameDeviceBean.getDeviceInfo().setSetModel(true);
                                final byte[] file = new byte[4];
                                file[0] = data.getReceiveData()[4];
                                file[1] = data.getReceiveData()[5];
                                file[2] = data.getReceiveData()[6];
                                file[3] = data.getReceiveData()[7];
                                MyApplication.instance.gameDeviceBean.getDeviceInfo().setGearsDate(file);
                                DeviceUtils.postEvent("addModeSettingData");
                            }
                            // 初始化扳机模式
                            if (data.getReceiveData()[2] == 82 && data.getReceiveData().length > 5) {
                                final byte[] file2 = new byte[3];
                                file2[0] = data.getReceiveData()[3];
                                file2[1] = data.getReceiveData()[4];
                                file2[2] = data.getReceiveData()[5];
                                MyApplication.instance.gameDeviceBean.getDeviceInfo().setSupportGearsDate(file2);
                                MyApplication.instance.gameDeviceBean.getDeviceInfo().setSupportTriggerDead(true);
                            }
                            //  升级固件信息 -----> 进入升级界面
                            if (data.getReceiveData()[2] == 76) {
                                Logger.i("ReceiveBleDataUtils-===========analyseBlueData: 0x4c");
                                DeviceUtils.postEvent("UpgradeFirmwareActivity");
                            }
                            if (data.getReceiveData()[2] == 77 && data.getReceiveData().length > 3) {
                                Logger.i("ReceiveBleDataUtils-===========analyseBlueData: 0x4d" + StringUtils.bytesToHex(data.getReceiveData()));
                                // Byte 3 equal to 1, or byte 11 equal to 1 in a frame of at least
                                // 12 bytes, posts the dialog event and skips the parsing below.
                                if (data.getReceiveData()[3] == 1 || data.getReceiveData().length >= 12 && data.getReceiveData()[11] == 1) {
                                    Logger.i("ReceiveBleDataUtils-固件升级---固件异常");
                                    DeviceUtils.postEvent("show767UpgradeDialog");
                                } else {
                                    final DeviceInfos deviceInfo5 = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                                    // Any exception here, such as an index past the end of a frame
                                    // shorter than 11 bytes, is discarded. Fields stored before it
                                    // keep their new values, and the code after the try still
                                    // runs.
                                    try {
                                        deviceInfo5.setPidMinor(String.valueOf((data.getReceiveData()[4] & 0xFF) << 8 | (data.getReceiveData()[3] & 0xFF)));
                                        deviceInfo5.setVidMinor(String.valueOf((data.getReceiveData()[6] & 0xFF) << 8 | (data.getReceiveData()[5] & 0xFF)));
                                        // For the "760" param, the version parts are unsigned hex
                                        // with no formatPart. For example, 0x10, 0x02 and 0x0a
                                        // give "10.2a". Other params use signed decimal strings
                                        // passed through formatPart.
                                        final boolean is760 = StringUtils.isNotEmpty(deviceInfo5.getDeviceParam()) && deviceInfo5.getDeviceParam().equals("760");
                                        String fwHostVerCode;
                                        if (is760) {
                                            final StringBuilder append = new StringBuilder().append(Integer.toHexString(data.getReceiveData()[7] & 0xFF)).append(".");
                                            final byte b2 = data.getReceiveData()[8];
                                            fwHostVerCode = append.append(Integer.toHexString(b2 & 0xFF)).append(Integer.toHexString(data.getReceiveData()[9] & 0xFF)).toString();
                                        } else {
                                            final StringBuilder append2 = new StringBuilder().append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[7]))).append(".");
                                            final byte b3 = data.getReceiveData()[8];
                                            fwHostVerCode = append2.append(StringUtils.formatPart(String.valueOf(b3))).append(StringUtils.formatPart(String.valueOf(data.getReceiveData()[9]))).toString();
                                        }
                                        deviceInfo5.setFwHostVerCode(fwHostVerCode);
                                        deviceInfo5.getDevicePid();
                                        Logger.i("ReceiveBleDataUtils===========主控=VID: " + deviceInfo5.getDeviceVid());
                                        Logger.i("ReceiveBleDataUtils===========副控=PID: " + (data.getReceiveData()[4] << 8 | (data.getReceiveData()[3] & 0xFF)));
                                        Logger.i("ReceiveBleDataUtils===========副控=VID: " + (data.getReceiveData()[6] << 8 | (data.getReceiveData()[5] & 0xFF)));
                                        Logger.i("ReceiveBleDataUtils===========副控=VerCode: " + fwHostVerCode);
                                        // Byte 10 values 2 and 1 set the minor IC name. Any other
                                        // value leaves the previous name in place.
                                        if (data.getReceiveData()[10] == 2) {
                                            deviceInfo5.setMinorIcName("769");
                                        } else if (data.getReceiveData()[10] == 1) {
                                            deviceInfo5.setMinorIcName("767");
                                        }
                                        Logger.i("ReceiveBleDataUtils--双模固件异常--blueData[10]-" + data.getReceiveData()[10]);
                                    } catch (Exception ex3) {
                                    }
                                    // Recomputed because the earlier flag exists only inside the
                                    // try block.
                                    final boolean is760 = StringUtils.isNotEmpty(deviceInfo5.getDeviceParam()) && deviceInfo5.getDeviceParam().equals("760");
                                    // MODE_ONE works as a one-shot gate: the two host firmware
                                    // events are posted once, and then MODE_ONE becomes 2, so
                                    // later 77 replies skip them until other code sets it back to
                                    // 1.
                                    if (!is760 && DeviceUtils.MODE_ONE == 1) {
                                        DeviceUtils.postEvent("getHostFirmware");
                                        DeviceUtils.postEvent("getTestHostFirmware");
                                        DeviceUtils.MODE_ONE = 2;
                                    } else if (is760) {
                                        final DeviceInfoBean deviceInfoBean2 = new DeviceInfoBean();
                                        DeviceUtils.postEvent(deviceInfoBean2);
                                    }
                                }
                            }
                            // Reply 10 is also posted with the whole frame, whatever its length,
                            // after the address handling above.
                            if (data.getReceiveData()[2] == 10) {
                                DeviceUtils.postEvent(new MessageEvent("msgOnReouestFirmware", data.getReceiveData()));
                            }
                        }
                        // This part runs for every frame of 3 or more bytes, whatever byte 0 is.
                        // Byte 2 of 9 or 54 goes to handleDataPacket. Otherwise, a frame with byte
                        // 0 of 21 and byte 2 of 15 sends message 2000016 to the service handler
                        // when the app cannot draw overlays.
                        if (data.getReceiveData()[2] != 9 && data.getReceiveData()[2] != 54) {
                            // The service itself is passed as the Context that canDrawOverlays
                            // needs.
                            if (data.getReceiveData()[0] == 21 && data.getReceiveData()[2] == 15 && !Settings.canDrawOverlays(myBluetoothService)) {
                                final Message obtain = Message.obtain();
                                obtain.what = 2000016;
                                MyBluetoothService.handler.sendMessage(obtain);
                            }
                        } else {
                            StringUtils.bytesToHex(data.getReceiveData());
                            if (data.getReceiveData() != null && data.getReceiveData().length > 0) {
                                DeviceUtils.handleDataPacket(data.getReceiveData());
                            }
                        }
                        // Reply 39 is posted with the whole frame in a MessageEvent.
                        if (data.getReceiveData()[2] == 39) {
                            DeviceUtils.postEvent(new MessageEvent("msgOnEncrpyFByteArraySuccess", data.getReceiveData()));
                        }
                        if ((data.getReceiveData()[2] & 0xFF) == 255) {
                            StringUtils.bytesToHex(data.getReceiveData());
                        }

                        // Byte 2 of 4 or 53 sends message 202303 carrying the frame array, but
                        // only when the service handler exists.
                        if ((data.getReceiveData()[2] == 4 || data.getReceiveData()[2] == 53) && MyBluetoothService.handler != null) {
                            StringUtils.bytesToHex(data.getReceiveData());
                            final Message obtain2 = Message.obtain();
                            obtain2.what = 202303;
                            obtain2.obj = data.getReceiveData();
                            MyBluetoothService.handler.sendMessage(obtain2);
                        }
                        // Frames with byte 0 of 21 are handed to the service only when running
                        // outside the main process.
                        if (data.getReceiveData()[0] == 21 && !MyApplication.isMainProcess(MyApplication.instance)) {
                            MyBluetoothService.processReceivedData(myBluetoothService, data.getReceiveData());
                        }
                        // The static listener is read once into a local, so it cannot become null
                        // between the check and the call.
                        final DataListener listener = MyBluetoothService.listener;
                        if (listener != null) {
                            listener.onDataReceived(data.receiveData);
                        }
                    }
                }
                break;
            }
            // Send loop with the same 2 ms polling and interrupt handling as the receive loop, but
            // using sendLock and ComBean items.
            case 1: {
                super.run();
                this.isInterrupted();
                final LinkedList linkedList = (LinkedList) payload;
                final int size2 = linkedList.size();
                while (!this.isInterrupted()) {
                    try {
                        sleep(2L);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                    final MyBluetoothService myBluetoothService2 = (MyBluetoothService) this.holder;
                    myBluetoothService2.sendLock.lock();
                    ComBean comBean = (ComBean) linkedList.poll();
                    if (comBean != null) {
                        comBean.toString();
                    }
                    // The lock is released before the write, so producers can queue commands while
                    // a write is in progress. Commands are written in the order they were queued.
                    myBluetoothService2.sendLock.unlock();
                    if (comBean != null) {
                        MyBluetoothService.writeCommand(comBean.getBleCmd(), comBean.getServiceUuid(), comBean.getCharacterUuid());
                    }
                }
                break;
            }
            default: {
                // retry every 3 seconds while the dialog is showing; 9 marks a dialog that was closed
                int attempt = 0;
                for (; attempt < 6 && !GpIndicatorDialog.initialized; ++attempt) {
                    if (attempt > 0) {
                        final Dialog dialog = MyBluetoothService.indicatorDialog;
                        if (dialog == null || !dialog.isShowing()) {
                            // Setting 8 still lets this pass sleep. The increment then makes
                            // attempt 9, which ends the loop and is excluded from the timeout
                            // message below.
                            attempt = 8;
                        } else if (((DeviceInfos) payload).isSupportLargeSaveMap()) {
                            int mtuSize;
                            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection()) {
                                // For BLE, the size is the GameDeviceBean MTU minus 6; for
                                // example, an MTU of 23 gives 17. Other connections use the
                                // app-wide mtuSize minus 5.
                                mtuSize = ((GameDeviceBean) this.holder).getMtuNumSize() - 6;
                            } else {
                                mtuSize = MyApplication.mtuSize - 5;
                            }
                            BleCommands.sendIndexedValue(0, mtuSize);
                        } else {
                            BleCommands.sendBytePair((byte) 0, (byte) 0);
                        }
                    }
                    try {
                        sleep(3000L);
                    } catch (InterruptedException ex4) {
                        // The interrupt is only printed, and the flag stays cleared, so this loop
                        // keeps running until one of its own exit conditions is met.
                        ex4.printStackTrace();
                    }
                }
                // The timeout message is sent only when all six passes ran without initialization
                // and the dialog never closed. For example, if the dialog closes at pass 2,
                // attempt ends at 9 and nothing is sent.
                if (attempt >= 6 && attempt != 9) {
                    GpIndicatorDialog.handler.sendEmptyMessage(201858);
                    break;
                }
                break;
            }
        }
    }
}
