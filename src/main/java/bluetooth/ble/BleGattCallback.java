/*
 * Routes Android GATT callbacks to one of two receivers chosen by `kind`. With kind 0, events go
 * to a BleScanner and, through its connect listener's BtBluetooth host, to a BleOtaService that
 * runs a firmware update. Notifications there are parsed as reply frames: byte 0 is 0xAB, byte 1 a
 * result code, byte 2 the command. Each reply becomes an OtaResponse posted to the service
 * handler; a bad reply is reported to the service messenger and ends the session with release().
 * Any other kind feeds a MyBluetoothService: notifications are split by characteristic UUID, the
 * static gattMap and the device info on MyApplication are updated, and results go out as broadcast
 * intent actions.
 */
package bluetooth.ble;

import app.callbacks.ServiceTask;
import app.bluetooth.BtBluetooth;
import bluetooth.BluetoothConstants;
import app.dispatch3.CallbackDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import app.ble.BleOtaHandler;
import app.protocol.OtaResponse;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.GameDeviceBean;
import com.qx.shootingplus.bean.DeviceInfoBean;
import com.qx.shootingplus.bean.evnetbus.EventMessage;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.protocol.bean.ReceiveData;
import com.qx.shootingplus.protocol.service.BleOtaService;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;

import java.util.ArrayList;
import java.util.Objects;

import app.collections.Ota760Frames;
import app.collections.KeyMapUtils;

/**
 * 蓝牙回调
 */
public final class BleGattCallback extends BluetoothGattCallback {
    /**
     * The receiver of every forwarded event, left untyped. Each branch casts it by `kind`, so an
     * owner of the wrong type for its kind fails with a ClassCastException on the first callback
     * that reaches that branch.
     */
    public final Object owner;
    // 0：owner 为 BleScanner；其他：owner 为 MyBluetoothService
    public final int kind;

    /**
     * Both fields are final, so the routing chosen here holds for the callback's whole life. One
     * instance serves only one kind of owner.
     */
    public BleGattCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 turns OTA reply frames into handler messages. Kind 1 fans notifications out by
     * characteristic UUID to game data, firmware screens or device info. In the hex string each
     * byte takes two characters, so substring(2,4) is byte 1, substring(4,6) is byte 2 and
     * substring(6,8) is byte 3. Example: bytes AB 00 10 01 02 give "ab00100102", with event "ab",
     * result code "00" and flag "10".
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                super.onCharacteristicChanged(gatt, characteristic);
                byte[] value = characteristic.getValue();
                // Logs the whole payload, because the length passed to hexOfFirst is the array's
                // own length.
                Log.w("TAG", "收到数据str:" + KeyMapUtils.hexOfFirst(value.length, value));
                // With no connect listener there is no consumer, and the notification is only
                // logged.
                CallbackDispatcher callback = ((BleScanner) owner).connectListener;
                if (callback != null) {
                    gatt.getDevice();
                    byte[] data = characteristic.getValue();
                    Log.w("BTBluetooth", "onBleConnectListener-->成功收到数据,长度" + data.length + "->" + KeyMapUtils.hexOfFirst(data.length, data));
                    // Parsing runs only while an OTA session has registered itself as the host's
                    // otaListener. Outside a session, notifications on this path are logged and
                    // dropped.
                    app.callbacks.CallbackDispatcher otaListener = ((BtBluetooth) callback.host).otaListener;
                    if (otaListener != null) {
                        BleOtaService otaService = (BleOtaService) otaListener.target;
                        // Any incoming packet, valid or not, cancels the pending reply timeout
                        // before parsing. An error reported below therefore cannot be followed by
                        // a second timeout failure for the same request.
                        otaService.serviceHandler.removeCallbacks(otaService.timeoutRunnable);
                        // Lower-cased so the "ab" test and the flag compares below don't depend on
                        // the case that toHexString produces.
                        String hex = DeviceUtils.toHexString(data).toLowerCase();
                        Log.w("BleOtaService", "接收数据成功，长度" + data.length + "-->" + hex);
                        // An empty payload yields "" here, which fails the "ab" test and goes to
                        // the non-protocol branch instead of throwing.
                        String otaEvt = hex.length() >= 2 ? hex.substring(0, 2) : "";
                        Log.w("BleOtaService", "otaEvt = " + otaEvt);
                        // At least 3 bytes means the hex string has at least 6 characters, so
                        // substring(4, 6) below is in range. A 2-byte frame such as "ab00" is
                        // treated as non-protocol data.
                        if (data.length >= 3 && TextUtils.equals(otaEvt, "ab")) {
                            otaService.log("接收数据：".concat(hex));
                            String rcvOtaFlag = hex.substring(4, 6);
                            Log.w("BleOtaService", "rcvOtaFlag = " + rcvOtaFlag);
                            // Each flag branch checks the frame again: the prefix, an exact or
                            // minimum length, and the command byte. Any check that fails leaves
                            // otaResponse null and ends the session. A flag with no branch here,
                            // for example "16", is ignored: no message is sent and no error is
                            // raised.
                            boolean isVersionReply = rcvOtaFlag.equals("10");
                            BleOtaHandler handler = otaService.serviceHandler;
                            if (isVersionReply) {
                                String response = DeviceUtils.toHexString(data);
                                OtaResponse otaResponse;
                                String cmd;
                                // A version reply is exactly 5 bytes: AB, result code, 0x10, then
                                // two bytes read from index 3 as the protocol version. Because of
                                // short-circuit evaluation, cmd is assigned only when the earlier
                                // tests pass, and it is read only inside this branch.
                                if (response.trim().toLowerCase().startsWith("ab") && data.length == 5
                                        && TextUtils.equals(cmd = response.substring(4, 6), "10")) {
                                    Log.d("y", "获取版本号回复包：".concat(response));
                                    // The result code is byte 1. Only "00" counts as success, but
                                    // a non-zero code still produces a response, so the handler
                                    // sees failures reported by the device.
                                    String code = response.substring(2, 4);
                                    boolean success = TextUtils.equals(code, "00");
                                    String codeDesc = KeyMapUtils.otaResultText(code);
                                    // bytesToLong reads two bytes from offset 3; the result fits
                                    // easily in an int.
                                    int version = (int) DeviceUtils.bytesToLong(data, 3, 2);
                                    otaResponse = new OtaResponse(cmd, code, codeDesc, success);
                                    otaResponse.protocolVerCode = version;
                                } else {
                                    otaResponse = null;
                                }
                                if (otaResponse != null) {
                                    // Each reply type is posted under its own message code, so the
                                    // handler tells replies apart by `what` without parsing the
                                    // bytes again.
                                    DeviceUtils.sendObjectMessage(handler, 513, otaResponse);
                                } else {
                                    // Every validation failure in this method uses the same pair:
                                    // message 67 with a text on the service messenger, then
                                    // release() to end the OTA session.
                                    DeviceUtils.sendMessage(otaService.messenger, 67, "获取协议版本号失败");
                                    otaService.release();
                                }
                            } else if (TextUtils.equals(rcvOtaFlag, "11")) {
                                String response = DeviceUtils.toHexString(data);
                                OtaResponse otaResponse;
                                String cmd;
                                // The buffer-size reply is exactly 7 bytes. After AB, code and
                                // 0x11 come two 2-byte fields: buck size at offset 3 and packet
                                // max length at offset 5 (3 + 2 + 2 = 7).
                                if (response.trim().toLowerCase().startsWith("ab") && data.length == 7
                                        && TextUtils.equals(cmd = response.substring(4, 6), "11")) {
                                    Log.d("y", "获取BUCK_SIZE 和 PACKET_MAX_LENGTH 回复包：".concat(response));
                                    String code = response.substring(2, 4);
                                    boolean success = TextUtils.equals(code, "00");
                                    String codeDesc = KeyMapUtils.otaResultText(code);
                                    int buckSize = (int) DeviceUtils.bytesToLong(data, 3, 2);
                                    int packetMaxLength = (int) DeviceUtils.bytesToLong(data, 5, 2);
                                    otaResponse = new OtaResponse(cmd, code, codeDesc, success);
                                    otaResponse.buckSize = buckSize;
                                    otaResponse.packetMaxLen = packetMaxLength;
                                } else {
                                    otaResponse = null;
                                }
                                if (otaResponse != null) {
                                    DeviceUtils.sendObjectMessage(handler, 514, otaResponse);
                                } else {
                                    DeviceUtils.sendMessage(otaService.messenger, 67, "获取BuckSize失败");
                                    otaService.release();
                                }
                            } else if (TextUtils.equals(rcvOtaFlag, "12")) {
                                String response = DeviceUtils.toHexString(data);
                                String cmd;
                                OtaResponse otaResponse;
                                // The work-mode reply has only a minimum length of 4, because the
                                // mode is read from byte 3 (hex characters 6 to 8). Longer frames,
                                // such as 18-byte ones, are accepted too.
                                if (response.trim().toLowerCase().startsWith("ab") && data.length >= 4
                                        && TextUtils.equals(cmd = response.substring(4, 6), "12")) {
                                    if (data.length == 18) {
                                        byte[] bytes = new byte[5];
                                        System.arraycopy(data, 8, bytes, 0, 5);
                                        String.valueOf(data[5] << 8 | data[4] & 255);
                                        String.valueOf(data[6] & 255 | data[7] << 8);
                                        StringUtils.bytesToAscii(bytes);
                                    }
                                    Log.d("y", "获取设备工作模式 回复包：".concat(response));
                                    String code = response.substring(2, 4);
                                    boolean success = TextUtils.equals(code, "00");
                                    String codeDesc = KeyMapUtils.otaResultText(code);
                                    // The work mode is kept as a two-character hex string, for
                                    // example "01", not as a number.
                                    String workMode = response.substring(6, 8);
                                    otaResponse = new OtaResponse(cmd, code, codeDesc, success);
                                    otaResponse.workMode = workMode;
                                } else {
                                    otaResponse = null;
                                }
                                if (otaResponse != null) {
                                    DeviceUtils.sendObjectMessage(handler, 515, otaResponse);
                                } else {
                                    DeviceUtils.sendMessage(otaService.messenger, 67, "获取设备工作模式失败");
                                    otaService.release();
                                }
                            } else if (TextUtils.equals(rcvOtaFlag, "13")) {
                                String response = DeviceUtils.toHexString(data);
                                OtaResponse otaResponse;
                                String cmd;
                                // The mode-switch acknowledgement is exactly 3 bytes and carries
                                // only the result code and the command.
                                if (response.trim().toLowerCase().startsWith("ab") && data.length == 3
                                        && TextUtils.equals(cmd = response.substring(4, 6), "13")) {
                                    Log.d("y", "命令设备切换工作模式 回复包：".concat(response));
                                    String code = response.substring(2, 4);
                                    boolean success = TextUtils.equals(code, "00");
                                    String codeDesc = KeyMapUtils.otaResultText(code);
                                    otaResponse = new OtaResponse(cmd, code, codeDesc, success);
                                } else {
                                    otaResponse = null;
                                }
                                if (otaResponse != null) {
                                    DeviceUtils.sendObjectMessage(handler, 519, otaResponse);
                                } else {
                                    DeviceUtils.sendMessage(otaService.messenger, 67, "设备切换工作模式失败");
                                    otaService.release();
                                }
                            } else if (TextUtils.equals(rcvOtaFlag, "14")) {
                                String response = DeviceUtils.toHexString(data);
                                OtaResponse otaResponse;
                                String cmd;
                                // The checksum reply is exactly 7 bytes. A 4-byte checksum starts
                                // at offset 3 and is kept as a long.
                                if (response.trim().toLowerCase().startsWith("ab") && data.length == 7
                                        && TextUtils.equals(cmd = response.substring(4, 6), "14")) {
                                    Log.d("y", "检查Flash的CheckSum 回复包：".concat(response));
                                    String code = response.substring(2, 4);
                                    boolean success = TextUtils.equals(code, "00");
                                    String codeDesc = KeyMapUtils.otaResultText(code);
                                    long checkSum = DeviceUtils.bytesToLong(data, 3, 4);
                                    otaResponse = new OtaResponse(cmd, code, codeDesc, success);
                                    otaResponse.flashCheckSum = checkSum;
                                } else {
                                    otaResponse = null;
                                }
                                if (otaResponse != null) {
                                    // The same checksum reply goes to a different handler message
                                    // depending on which checksum step the service is in: 516 at
                                    // step 0 and 518 at step 2. At any other step, for example 1,
                                    // a valid reply is dropped, with no message and no error.
                                    int checkSumStep = otaService.checkSumOTACount;
                                    if (checkSumStep == 0) {
                                        DeviceUtils.sendObjectMessage(handler, 516, otaResponse);
                                    } else if (checkSumStep == 2) {
                                        DeviceUtils.sendObjectMessage(handler, 518, otaResponse);
                                    }
                                } else {
                                    DeviceUtils.sendMessage(otaService.messenger, 67, "获取设备的checkSum失败");
                                    otaService.release();
                                }
                            } else if (TextUtils.equals(rcvOtaFlag, "15")) {
                                String response = DeviceUtils.toHexString(data);
                                OtaResponse otaResponse;
                                String cmd;
                                // The start reply is exactly 4 bytes, and byte 3 is stored as
                                // updateType.
                                if (response.trim().toLowerCase().startsWith("ab") && data.length == 4
                                        && TextUtils.equals(cmd = response.substring(4, 6), "15")) {
                                    Log.d("y", "OTA开始命令请求 回复包：".concat(response));
                                    String code = response.substring(2, 4);
                                    boolean success = TextUtils.equals(code, "00");
                                    String codeDesc = KeyMapUtils.otaResultText(code);
                                    String otaResult = response.substring(6, 8);
                                    otaResponse = new OtaResponse(cmd, code, codeDesc, success);
                                    otaResponse.updateType = otaResult;
                                } else {
                                    otaResponse = null;
                                }
                                if (otaResponse != null) {
                                    DeviceUtils.sendObjectMessage(handler, 520, otaResponse);
                                } else {
                                    DeviceUtils.sendMessage(otaService.messenger, 67, "开始升级请求失败");
                                    otaService.release();
                                }
                            } else if (TextUtils.equals(rcvOtaFlag, "17")) {
                                String response = DeviceUtils.toHexString(data);
                                OtaResponse otaResponse;
                                String cmd;
                                // The data-confirmation reply is exactly 3 bytes, code and command
                                // only.
                                if (response.trim().toLowerCase().startsWith("ab") && data.length == 3
                                        && TextUtils.equals(cmd = response.substring(4, 6), "17")) {
                                    Log.d("y", "OTA数据发送请求2 回复包：".concat(response));
                                    String code = response.substring(2, 4);
                                    boolean success = TextUtils.equals(code, "00");
                                    String codeDesc = KeyMapUtils.otaResultText(code);
                                    otaResponse = new OtaResponse(cmd, code, codeDesc, success);
                                } else {
                                    otaResponse = null;
                                }
                                if (otaResponse != null) {
                                    DeviceUtils.sendObjectMessage(handler, 521, otaResponse);
                                } else {
                                    DeviceUtils.sendMessage(otaService.messenger, 67, "升级数据确认失败");
                                    otaService.release();
                                }
                            } else if (TextUtils.equals(rcvOtaFlag, "18")) {
                                String response = DeviceUtils.toHexString(data);
                                OtaResponse otaResponse;
                                String cmd;
                                // The end reply is exactly 12 bytes: AB, code, 0x18, a result
                                // byte, a 4-byte checksum at offset 4, then a 4-byte file length
                                // at offset 8 (4 + 4 + 4 = 12).
                                if (response.trim().toLowerCase().startsWith("ab") && data.length == 12
                                        && TextUtils.equals(cmd = response.substring(4, 6), "18")) {
                                    Log.d("y", "OTA结束命令请求 回复包：".concat(response));
                                    String code = response.substring(2, 4);
                                    boolean success = TextUtils.equals(code, "00");
                                    String codeDesc = KeyMapUtils.otaResultText(code);
                                    String otaResult = response.substring(6, 8);
                                    long endCheckSum = DeviceUtils.bytesToLong(data, 4, 4);
                                    long endDataLength = DeviceUtils.bytesToLong(data, 8, 4);
                                    otaResponse = new OtaResponse(cmd, code, codeDesc, success);
                                    otaResponse.updateType = otaResult;
                                    otaResponse.endCheckSum = endCheckSum;
                                    otaResponse.endFileLen = endDataLength;
                                } else {
                                    otaResponse = null;
                                }
                                if (otaResponse != null) {
                                    DeviceUtils.sendObjectMessage(handler, 528, otaResponse);
                                } else {
                                    DeviceUtils.sendMessage(otaService.messenger, 67, "结束升级请求失败");
                                    otaService.release();
                                }
                            }
                        } else {
                            // Reached when byte 0 isn't AB or the frame is shorter than 3 bytes.
                            // The whole OTA session is aborted, not just this packet.
                            DeviceUtils.sendMessage(otaService.messenger, 67, "返回非协议数据包");
                            otaService.release();
                            Log.e("BleOtaService", "非协议数据包！");
                        }
                    }
                }
                // Ends kind 0 here, so scanner-owned callbacks never reach the service path below.
                return;
            }
            default: {
                Objects.toString(characteristic.getUuid());
                // Dispatch runs for every notification before any UUID routing, so the service
                // sees OTA and data traffic alike.
                MyBluetoothService.dispatchCharacteristic((MyBluetoothService) owner, characteristic);
                // The three data UUIDs go to the game-data branch at the bottom. Otherwise only
                // the 766 and 769 OTA UUIDs get extra handling, and any other UUID gets only the
                // dispatch above.
                if (!characteristic.getUuid().equals(BluetoothConstants.NOTIFY_UUID) && !characteristic.getUuid().equals(BluetoothConstants.RECEIVE_UUID) && !characteristic.getUuid().equals(BluetoothConstants.DATA_UUID)) {
                    if (characteristic.getUuid().equals(BluetoothConstants.OTA_766_UUID)) {
                        byte[] data766 = characteristic.getValue();
                        StringUtils.bytesToHex(data766);
                        // Guards the data766[0] reads below against an empty notification.
                        if (data766.length == 0) {
                            return;
                        }
                        // Byte 0 picks the message. A value of 0 sends 202113 after 100 ms; 2
                        // sends 202112 carrying the raw bytes; 102 with at least 4 bytes sends
                        // 202114 with arg1 taken from bytes 3 and 2. The production screen gets
                        // the message if its instance exists, otherwise the test screen; with
                        // neither open, the message is dropped.
                        if (data766[0] == 0) {
                            // A new Message is built for each send, because a Message can't be
                            // queued twice while in use.
                            Message message = new Message();
                            FirmwareUpgradeActivity766 fw766 = FirmwareUpgradeActivity766.instance;
                            if (fw766 != null) {
                                message.what = 202113;
                                fw766.handler.sendMessageDelayed(message, 100);
                            } else {
                                TestFirmwareUpgradeActivity766 test766 = TestFirmwareUpgradeActivity766.activity;
                                if (test766 != null) {
                                    message.what = 202113;
                                    test766.handler.sendMessageDelayed(message, 100);
                                }
                            }
                        } else {
                            // This is a plain if, not else-if, alongside the 102 check. A first
                            // byte of 2 can never equal 102, so at most one of the two sends
                            // happens per packet.
                            if (data766[0] == 2) {
                                Message message2 = new Message();
                                message2.obj = data766;
                                FirmwareUpgradeActivity766 fw766 = FirmwareUpgradeActivity766.instance;
                                if (fw766 != null) {
                                    message2.what = 202112;
                                    fw766.handler.sendMessage(message2);
                                } else {
                                    TestFirmwareUpgradeActivity766 test766 = TestFirmwareUpgradeActivity766.activity;
                                    if (test766 != null) {
                                        message2.what = 202112;
                                        test766.handler.sendMessage(message2);
                                    }
                                }
                            }
                            // Masking with 255 compares byte 0 in the unsigned range 0..255. The
                            // length guard keeps the reads of indices 2 and 3 in range.
                            if ((data766[0] & 255) == 102 && data766.length >= 4) {
                                Message message3 = new Message();
                                // u16LowHigh gets byte 3 first and byte 2 second. Swapping them
                                // would change the value delivered in arg1.
                                message3.arg1 = KeyMapUtils.u16LowHigh(data766[3], data766[2]);
                                FirmwareUpgradeActivity766 fw766 = FirmwareUpgradeActivity766.instance;
                                if (fw766 != null) {
                                    message3.what = 202114;
                                    fw766.handler.sendMessage(message3);
                                } else {
                                    TestFirmwareUpgradeActivity766 test766 = TestFirmwareUpgradeActivity766.activity;
                                    if (test766 != null) {
                                        message3.what = 202114;
                                        test766.handler.sendMessage(message3);
                                    }
                                }
                            }
                        }
                    } else if (characteristic.getUuid().equals(BluetoothConstants.OTA_769_UUID)) {
                        byte[] data769 = characteristic.getValue();
                        Log.d("getotadata", StringUtils.bytesToHex(data769));
                        // If any of the five older upgrade screens is open, raw 769 data goes to
                        // the event bus unfiltered. Only when all of them are closed does the
                        // newer screen, or else the device-info parsing, get the data.
                        if (NewFirmwareUpgradeActivity769.instance == null && NewTestFirmwareUpgradeActivityNew769.instance == null && FirmwareUpgradeActivity769.instance == null && OtaFirmwareUpgradeActivity769.activity == null && OtaFirmwareUpgradeActivity767.instance == null) {
                            OtaFirmwareUpgradeNewActivity769 otaActivity = OtaFirmwareUpgradeNewActivity769.activity;
                            if (otaActivity != null) {
                                // The newer screen receives data only while isUpdating is set;
                                // other 769 packets are dropped. While this screen exists, the
                                // device-info parsing below does not run.
                                if (otaActivity.isUpdating) {
                                    EventBus.getDefault().post(new EventMessage("receiveOtaBleData", data769));
                                }
                            } else {
                                // A work-mode frame has byte 2 equal to 18 (0x12, the same command
                                // value as flag "12" on the kind 0 path). The length guard keeps
                                // bytes 2 and 3 in range. Byte 3 equal to 1 means work mode 1; any
                                // other value sets mode 0.
                                if (data769.length >= 4 && data769[2] == 18) {
                                    DeviceInfos deviceInfos = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                                    if (data769[3] == 1) {
                                        deviceInfos.setDeviceWorkMode(1);
                                        // An 18-byte frame carries VID, PID and a 5-byte ASCII
                                        // parameter, and a DeviceInfoBean event reports it. A
                                        // 4-byte frame posts "oldDevice". Any other length only
                                        // sets the mode.
                                        if (data769.length == 18) {
                                            byte[] bytes = new byte[5];
                                            System.arraycopy(data769, 8, bytes, 0, 5);
                                            // Both bytes are masked before shifting so a byte
                                            // above 0x7F isn't sign-extended into a negative int.
                                            // Example: byte 4 = 0x34 and byte 5 = 0x12 give
                                            // 0x1234, so vidStr is "4660".
                                            String vidStr = String.valueOf((data769[5] & 255) << 8 | data769[4] & 255);
                                            String pidStr = String.valueOf((data769[7] & 255) << 8 | data769[6] & 255);
                                            // The 5 bytes copied from offset 8 are read as ASCII
                                            // and reduced by getIcShortName before they are stored
                                            // as the device parameter.
                                            String param = StringUtils.bytesToAscii(bytes);
                                            deviceInfos.setDevicePid(pidStr);
                                            deviceInfos.setDeviceVid(vidStr);
                                            deviceInfos.setDeviceParam(DeviceUtils.getIcShortName(param));
                                            DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                                            deviceInfoBean.setGetFirmwareType(1);
                                            DeviceUtils.postEvent(deviceInfoBean);
                                        } else if (data769.length == 4) {
                                            DeviceUtils.postEvent("oldDevice");
                                        }
                                    } else {
                                        deviceInfos.setDeviceWorkMode(0);
                                    }
                                }
                            }
                        } else {
                            EventBus.getDefault().post(new EventMessage("receiveOtaBleData", data769));
                        }
                    }
                } else {
                    // Any notification on a data UUID marks the device as connected and clears
                    // checkConnFlag, so incoming traffic counts as proof of a live link.
                    MyApplication.instance.gameDeviceBean.getDeviceInfo().setConnectionState(1);
                    MyBluetoothService.checkConnFlag = false;
                    byte[] data = characteristic.getValue();
                    // A frame longer than 2 bytes with byte 2 equal to 108 is routed as 760 OTA
                    // data on the event bus and skips the normal receive handler.
                    if (data.length > 2 && data[2] == 108) {
                        EventBus.getDefault().post(new EventMessage("receiveOta760BleData", data));
                    } else {
                        String str = StringUtils.bytesToHex(data);
                        // ReceiveData bundles the gatt, the characteristic and the byte array,
                        // which the static handler then processes.
                        ReceiveData receiveData = new ReceiveData(gatt, characteristic, data);
                        MyBluetoothService.handleReceiveData(receiveData);
                    }
                }
                return;
            }
        }
    }


    /**
     * Kind 0 only logs the status. The service kind acts only on status 0 (GATT_SUCCESS); failed
     * reads are dropped without any broadcast.
     */
    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        switch (kind) {
            case 0: {
                super.onCharacteristicRead(gatt, characteristic, status);
                androidx.activity.StringConcat.logValue(status, "读status: ", "BLEManager");
                return;
            }
            default: {
                Objects.toString(characteristic.getUuid());
                if (status == 0) {
                    // Only a manufacturer-name read updates the device info here. The device-info
                    // UUID and every other UUID skip straight to the dispatch below.
                    if (!BluetoothConstants.DEVICE_INFO_UUID.equals(characteristic.getUuid())) {
                        if (BluetoothConstants.MANUFACTURER_NAME_UUID.equals(characteristic.getUuid())) {
                            // The value is read at offset 0 as a string and stored as the factory
                            // name on the shared device info.
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().setFactoryName(characteristic.getStringValue(0));
                            String factoryName = characteristic.getStringValue(0);
                            // The short IC name is derived from the value read back from the
                            // device info, so the parameter matches whatever the setter kept.
                            String ss = MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryName();
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().setDeviceParam(DeviceUtils.getIcShortName(ss));
                        }
                    }
                    // Dispatch runs for every successful read, including the device-info and
                    // manufacturer-name reads handled above.
                    MyBluetoothService.dispatchCharacteristic((MyBluetoothService) owner, characteristic);
                }
                return;
            }
        }
    }

    /**
     * Kind 0 reports write results to an active OTA session; the service kind only broadcasts
     * successes.
     */
    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                super.onCharacteristicWrite(gatt, characteristic, status);
                // Returns early on a null value, because the hex logging below reads the array
                // length.
                if (characteristic.getValue() == null) {
                    Log.e("BLEManager", "characteristic.getValue() == null");
                    return;
                }
                byte[] value = characteristic.getValue();
                String str = KeyMapUtils.hexOfFirst(characteristic.getValue().length, value);
                BleScanner scanner = (BleScanner) owner;
                // Status 0 is GATT_SUCCESS. 257 is GATT_FAILURE and 3 is GATT_WRITE_NOT_PERMITTED.
                // Any other status is ignored here.
                if (status == 0) {
                    Log.w("BLEManager", "写入成功：" + str);
                    CallbackDispatcher callback = scanner.connectListener;
                    if (callback != null) {
                        gatt.getDevice();
                        byte[] data = characteristic.getValue();
                        Log.w("BTBluetooth", "onBleConnectListener-->发送数据成功,长度" + data.length + "->" + KeyMapUtils.hexOfFirst(data.length, data));
                        app.callbacks.CallbackDispatcher otaListener = ((BtBluetooth) callback.host).otaListener;
                        if (otaListener != null) {
                            BleOtaService otaService = (BleOtaService) otaListener.target;
                            otaService.log("发送成功");
                            // Message 273 goes to the handler only while the service is in its
                            // sending phase. Acknowledged writes outside that phase are just
                            // logged.
                            if (otaService.isSending) {
                                otaService.serviceHandler.sendEmptyMessage(273);
                            }
                        }
                    }
                } else if (status == 257) {
                    Log.e("BLEManager", "写入失败：" + str);
                    CallbackDispatcher callback2 = scanner.connectListener;
                    if (callback2 != null) {
                        gatt.getDevice();
                        byte[] data = characteristic.getValue();
                        Log.e("BTBluetooth", "onBleConnectListener-->发送数据失败,长度" + data.length + "->" + KeyMapUtils.hexOfFirst(data.length, data));
                        app.callbacks.CallbackDispatcher otaListener = ((BtBluetooth) callback2.host).otaListener;
                        if (otaListener != null) {
                            BleOtaService otaService = (BleOtaService) otaListener.target;
                            // A failed write cancels the reply timeout, reports message 67 and
                            // releases the session, the same teardown used for bad replies.
                            otaService.serviceHandler.removeCallbacks(otaService.timeoutRunnable);
                            otaService.log("发送失败");
                            DeviceUtils.sendMessage(otaService.messenger, 67, "数据通讯异常");
                            otaService.release();
                        }
                    }
                } else if (status == 3) {
                    Log.e("BLEManager", "没有权限！");
                }
                return;
            }
            default: {
                super.onCharacteristicWrite(gatt, characteristic, status);
                // Only a successful write broadcasts ACTION_DATA_WRITE_SUCCESS. A failed write
                // sends no broadcast, so listeners never hear of it.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    MyBluetoothService.broadcastUpdate((MyBluetoothService) owner, "com.example.bluetooth.le.ACTION_DATA_WRITE_SUCCESS");
                    return;
                }
                return;
            }
        }
    }


    /**
     * Kind 0 checks that the device is the scanner's target and manages the scanner's timeouts.
     * The service kind retries failed links, handles disconnects and starts service discovery.
     */
    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        switch (kind) {
            case 0: {
                super.onConnectionStateChange(gatt, status, newState);
                Log.d("BLEManager", "status:" + status);
                Log.d("BLEManager", "newState:" + newState);
                // This switch only logs the status by name; the decisions below look at newState
                // and, for disconnects, at the raw status.
                switch (status) {
                    case BluetoothGatt.GATT_CONNECTION_CONGESTED:
                        Log.w("BLEManager", "BluetoothGatt.GATT_CONNECTION_CONGESTED");
                        break;
                    case BluetoothGatt.GATT_FAILURE:
                        Log.w("BLEManager", "BluetoothGatt.GATT_FAILURE");
                        break;
                    case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
                        Log.w("BLEManager", "BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION");
                        break;
                    case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                        Log.w("BLEManager", "BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION");
                        break;
                    case BluetoothGatt.GATT_INVALID_OFFSET:
                        Log.w("BLEManager", "BluetoothGatt.GATT_INVALID_OFFSET");
                        break;
                    case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                        Log.w("BLEManager", "BluetoothGatt.GATT_READ_NOT_PERMITTED");
                        break;
                    case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                        Log.w("BLEManager", "BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED");
                        break;
                    case BluetoothGatt.GATT_SUCCESS:
                        Log.w("BLEManager", "BluetoothGatt.GATT_SUCCESS");
                        break;
                }
                BluetoothDevice d = gatt.getDevice();
                Log.d("BLEManager", "连接的设备：" + d.getName() + "  " + d.getAddress());
                BleScanner scanner = (BleScanner) owner;
                // The connect timeout is cancelled on any state change, disconnects included, so
                // it only fires when no callback arrives at all.
                scanner.handler.removeCallbacks(scanner.connectTimeoutRunnable);
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Addresses are compared in upper case so a difference in letter case does not
                    // count as a different device.
                    if (!TextUtils.equals(d.getAddress().toUpperCase(), scanner.targetDevice.getAddress().toUpperCase())) {
                        Log.e("BLEManager", "连接成功的设备：" + d.getAddress() + ",需要连接的设备" + scanner.targetDevice.getAddress());
                        // A link to a device other than the target is disconnected, its cached
                        // services are refreshed, and -1 is reported to the listener.
                        scanner.disconnectGatt(gatt);
                        Ota760Frames.refreshGattCache(gatt);
                        CallbackDispatcher callback = scanner.connectListener;
                        if (callback != null) {
                            callback.onBleStateChanged(-1, "连接设备与目标设备不一致！");
                            Log.e("BLEManager", "连接设备与目标设备不一致！");
                        }
                    } else {
                        Log.w("BLEManager", "连接成功");
                        // Service discovery starts along with a 10-second timeout. The timeout is
                        // cancelled in onServicesDiscovered or in the disconnect cleanup below.
                        gatt.discoverServices();
                        scanner.handler.postDelayed(scanner.discoverServicesTimeoutRunnable, 10000);
                        if (scanner.bluetoothGattSet.contains(gatt)) {
                            Log.e("BLEManager", "bluetoothGattSet.contains(gatt)!");
                        } else {
                            CallbackDispatcher callback2 = scanner.connectListener;
                            if (callback2 != null) {
                                Log.w("BTBluetooth", "onBleConnectListener-->连接成功");
                                ((BtBluetooth) callback2.host).getClass();
                            }
                        }
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A disconnect for a device other than the target is only logged. The target's
                    // state and timeouts stay as they are.
                    if (!TextUtils.equals(d.getAddress().toUpperCase(), scanner.targetDevice.getAddress().toUpperCase())) {
                        Log.e("BLEManager", "上报断开的设备：" + d.getAddress() + ",当前连接的设备" + scanner.targetDevice.getAddress());
                    } else {
                        // Teardown for the target: clear it, cancel the MTU, discovery and pending
                        // runnables, refresh the cache, close the gatt and drop it from the set.
                        // The listener is notified only after that.
                        scanner.targetDevice = null;
                        scanner.handler.removeCallbacks(scanner.mtuTimeoutRunnable);
                        scanner.handler.removeCallbacks(scanner.discoverServicesTimeoutRunnable);
                        scanner.handler.removeCallbacks(scanner.pendingRunnable);
                        Ota760Frames.refreshGattCache(gatt);
                        Log.e("BLEManager", "断开连接status:" + status);
                        gatt.close();
                        scanner.bluetoothGattSet.remove(gatt);
                        CallbackDispatcher callback3 = scanner.connectListener;
                        // By their own messages, 133 is a connection error and 62 is a link that
                        // dropped before services were found. Both go to onBleStateChanged. Every
                        // other status, including GATT_SUCCESS, 8 and 34, goes to
                        // onBleDisconnected.
                        if (status == 133) {
                            if (callback3 != null) {
                                gatt.close();
                                scanner.connectListener.onBleStateChanged(status, "连接异常！");
                                Log.e("BLEManager", "连接失败status：" + status + "  " + d.getAddress());
                            }
                        } else if (status == 62) {
                            if (callback3 != null) {
                                gatt.close();
                                scanner.connectListener.onBleStateChanged(status, "连接成功服务未发现断开！");
                                Log.e("BLEManager", "连接成功服务未发现断开status:" + status);
                            }
                        } else if (status == BluetoothGatt.GATT_SUCCESS) {
                            if (callback3 != null) {
                                scanner.connectListener.onBleDisconnected(status);
                            }
                        } else if (status == 8) {
                            if (callback3 != null) {
                                scanner.connectListener.onBleDisconnected(status);
                            }
                        } else if (status == 34) {
                            if (callback3 != null) {
                                scanner.connectListener.onBleDisconnected(status);
                            }
                        } else if (callback3 != null) {
                            scanner.connectListener.onBleDisconnected(status);
                        }
                    }
                } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                    // Kind 0 treats the connecting and disconnecting states as log-only; nothing
                    // changes in the scanner.
                    Log.d("BLEManager", "正在连接...");
                    CallbackDispatcher callback4 = scanner.connectListener;
                    if (callback4 != null) {
                        BtBluetooth helper = (BtBluetooth) callback4.host;
                        if (helper.device != null) {
                            Log.d("BTBluetooth", "onBleConnectListener-->正在连接：" + helper.device.getName() + "-->" + helper.device.getAddress());
                        }
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
                    Log.d("BLEManager", "正在断开...");
                    if (scanner.connectListener != null) {
                        Log.d("BTBluetooth", "onBleConnectListener-->正在断开...");
                    }
                }
                return;
            }
            default: {
                // Every state change is logged with the device, both codes and the current thread
                // name before any branch runs.
                MyBluetoothService.writeLog("onConnectionStateChange name:" + gatt.getDevice().getName() + " mac地址:" + gatt.getDevice().getAddress() + " newState:" + newState + " status:" + status + " 当前线程名:" + Thread.currentThread().getName());
                gatt.toString();
                gatt.getDevice().getName();
                // Once connected, service discovery starts at once and ACTION_GATT_CONNECTED is
                // broadcast. The device is not recorded as current until onServicesDiscovered
                // finds a matching service.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    MyBluetoothService.writeLog(";onConnectionStateChange  gatt != null,开启扫描服务;");
                    gatt.discoverServices();
                    Objects.toString(gatt.getDevice());
                    if (ContextCompat.checkSelfPermission((MyBluetoothService) owner, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        gatt.getDevice().getName();
                    }
                    MyBluetoothService.broadcastUpdate((MyBluetoothService) owner, "com.example.bluetooth.le.ACTION_GATT_CONNECTED");
                    return;
                } else if ((status == 133 || status == 62) && newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // The retry tears down the gatt passed in. It disconnects and closes it, drops
                    // its address from gattMap, then reconnects the same device. The map entry is
                    // removed before connectDevice runs.
                    gatt.disconnect();
                    gatt.close();
                    // gattMap is keyed by the device address string, the same key used when the
                    // service looks up a gatt.
                    MyBluetoothService.gattMap.remove(gatt.getDevice().getAddress());
                    ((MyBluetoothService) owner).connectDevice(gatt.getDevice());
                    return;
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A plain disconnect, without the 133 or 62 retry status, reaches this branch.
                    // It acts only when the device is the current one, compared
                    // case-insensitively; disconnects from other devices are ignored.
                    Log.i("currentTimeMillis", String.valueOf(System.currentTimeMillis()));
                    BluetoothDevice currDevice = MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice();
                    if (currDevice == null || !gatt.getDevice().getAddress().equalsIgnoreCase(currDevice.getAddress())) {
                        return;
                    }
                    gatt.toString();
                    MyBluetoothService.writeLog(";onConnectionStateChange-STATE_DISCONNECTED本地的currDevice不为空，且和gatt的mac一致");
                    // The home connection status is reset with empty strings and false before the
                    // service runs its own disconnect handling.
                    DeviceUtils.postEvent(new UpdateConnectMsgBean("", "", false));
                    ((MyBluetoothService) owner).handleDisconnected();
                    return;
                } else if (status == 257) {
                    // Reached only with status 257 when newState is neither connected nor
                    // disconnected, because the branches above catch both of those states first.
                    MyBluetoothService.writeLog(";onConnectionStateChange-连接状态改变-GATT_FAILURE-name:" + gatt.getDevice().getName() + " newState:" + newState + "发送通知更新首页的连接状态为，不连接");
                    DeviceUtils.postEvent(new UpdateConnectMsgBean("", "", false));
                    MyBluetoothService service = (MyBluetoothService) owner;
                    service.getClass();
                    // Looks up whatever gatt is stored for this address, which may be a different
                    // object from the one passed in. That gatt is disconnected, closed and removed
                    // from the map.
                    BluetoothGatt gatt2 = MyBluetoothService.gattMap.get(gatt.getDevice().getAddress());
                    if (gatt2 != null) {
                        gatt2.disconnect();
                        gatt2.close();
                        MyBluetoothService.writeLog(";closeOtherDevice-name:" + gatt2.getDevice().getName() + "从map中移除当前的断开的设备-;GATT--" + gatt2);
                        MyBluetoothService.gattMap.remove(gatt2.getDevice().getAddress());
                    }
                    BluetoothDevice currDevice2 = MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice();
                    // Disconnect handling runs only when the failing device is the current one.
                    // For any other device, the map cleanup above is all that happens.
                    if (currDevice2 != null && gatt.getDevice().getAddress().equalsIgnoreCase(currDevice2.getAddress())) {
                        ((MyBluetoothService) owner).handleDisconnected();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
        }
    }


    /**
     * Kind 0 ignores descriptor reads. The service kind broadcasts the descriptor value as hex on
     * success, and a fail action otherwise.
     */
    @Override
    public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        switch (kind) {
            case 0: {
                super.onDescriptorRead(gatt, descriptor, status);
                return;
            }
            default: {
                super.onDescriptorRead(gatt, descriptor, status);
                MyBluetoothService service = (MyBluetoothService) owner;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    byte[] data = descriptor.getValue();
                    if (data != null && data.length > 0) {
                        // Each byte becomes two upper-case hex digits and a space. Example: {0x01,
                        // 0x00} gives "01 00 " with a trailing space. The capacity is only a
                        // starting size and grows as needed.
                        StringBuilder hexString = new StringBuilder(data.length);
                        for (byte byteValue : data) {
                            hexString.append(String.format("%02X ", Byte.valueOf(byteValue)));
                        }
                        Intent intent = new Intent("com.example.bluetooth.le.ACTION_NOTIFY_SUCCESS");
                        intent.putExtra("com.example.bluetooth.le.EXTRA_DATA", hexString.toString());
                        service.sendBroadcast(intent);
                        return;
                    }
                    // A successful read with a null or empty value is reported with the same
                    // ACTION_NOTIFY_FAIL as a failed read.
                    Log.w("MyBluetoothService", "onDescriptorRead data length wrong");
                    MyBluetoothService.broadcastUpdate(service, "com.example.bluetooth.le.ACTION_NOTIFY_FAIL");
                    return;
                }
                Log.w("MyBluetoothService", "onDescriptorRead is not success");
                MyBluetoothService.broadcastUpdate(service, "com.example.bluetooth.le.ACTION_NOTIFY_FAIL");
                return;
            }
        }
    }

    /**
     * Only a successful write with a non-empty value broadcasts ENABLE_NOTIFY_2. A successful
     * write with a null or empty value sends nothing, and a failure is only logged.
     */
    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        switch (kind) {
            case 0: {
                super.onDescriptorWrite(gatt, descriptor, status);
                return;
            }
            default: {
                super.onDescriptorWrite(gatt, descriptor, status);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    byte[] data = descriptor.getValue();
                    if (data != null && data.length > 0) {
                        MyBluetoothService.broadcastUpdate((MyBluetoothService) owner, "com.example.bluetooth.le.ENABLE_NOTIFY_2");
                        return;
                    }
                    return;
                }
                Log.w("MyBluetoothService", "onDescriptorWrite is not success");
                return;
            }
        }
    }


    /**
     * mtu - 3 is the payload left after the 3-byte ATT header, and every size check and log here
     * uses it. Example: an MTU of 247 gives 244 usable bytes.
     */
    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        switch (kind) {
            case 0: {
                super.onMtuChanged(gatt, mtu, status);
                BleScanner scanner = (BleScanner) owner;
                // The MTU timeout is cancelled first, so any reply, even a failed or unrequested
                // one, stops it.
                scanner.handler.removeCallbacks(scanner.mtuTimeoutRunnable);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.w("BLEManager", "设置MTU成功，新的MTU值：" + (mtu - 3) + ",status" + status);
                    CallbackDispatcher callback = scanner.connectListener;
                    if (callback != null) {
                        Log.w("BTBluetooth", "onBleConnectListener-->MTU设置-->" + androidx.activity.StringConcat.labelledPair(mtu - 3, status, "设置后新的MTU值 = ", "   status = "));
                        app.callbacks.CallbackDispatcher otaListener = ((BtBluetooth) callback.host).otaListener;
                        if (otaListener != null) {
                            BleOtaService otaService = (BleOtaService) otaListener.target;
                            // A change the service didn't request is only logged. mtuRequested
                            // stays false, and the session waits for its own reply.
                            if (!otaService.mtuRequested) {
                                Log.e("BleOtaService", "应用未主动申请新MTU，设备主动返回！");
                                otaService.log("应用未主动申请新MTU，设备主动返回！");
                            } else {
                                // The request flag is cleared before the size check, so one reply
                                // settles one request.
                                otaService.mtuRequested = false;
                                // The granted payload must be at least the requested size.
                                // Example: a request of 244 with an MTU of 185 gives 182, which is
                                // too small, so the session is aborted with the maximum in the
                                // message.
                                if (mtu - 3 >= otaService.requestMtuSize) {
                                    Log.d("BleOtaService", "申请成功，新的MTU = " + (mtu - 3));
                                    otaService.log("申请成功，新的MTU = " + (mtu - 3));
                                    // Message 257 moves the OTA handler on to its next step after
                                    // a large enough MTU.
                                    otaService.serviceHandler.sendEmptyMessage(257);
                                    return;
                                }
                                Log.e("BleOtaService", "申请的MTU溢出，最大值 = " + (mtu - 3));
                                otaService.log("申请的MTU溢出，最大值 = " + (mtu - 3));
                                DeviceUtils.sendMessage(otaService.messenger, 67, "申请的MTU溢出，最大值 = " + (mtu - 3));
                                otaService.release();
                                return;
                            }
                        }
                        return;
                    }
                    return;
                } else if (status == BluetoothGatt.GATT_FAILURE) {
                    Log.e("BLEManager", "设置MTU值失败：" + (mtu - 3) + ",status" + status);
                    CallbackDispatcher callback2 = scanner.connectListener;
                    if (callback2 != null) {
                        // A failed MTU request goes to the listener's onMtuSet. Any status other
                        // than success or GATT_FAILURE is ignored.
                        callback2.onMtuSet("设置MTU值失败：" + (mtu - 3) + "   status：" + status);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            default: {
                super.onMtuChanged(gatt, mtu, status);
                MyBluetoothService.writeLog(";onMtuChanged mac地址:" + gatt.getDevice().getAddress() + " mtu:" + mtu + " status:" + status + " 当前线程的名称:" + Thread.currentThread().getName());
                // Only the current device's MTU is recorded. Changes for other gatts in the map
                // are logged and skipped.
                BluetoothDevice currDevice = MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice();
                if (currDevice == null || !currDevice.getAddress().equalsIgnoreCase(gatt.getDevice().getAddress())) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    GameDeviceBean deviceBean = MyApplication.instance.gameDeviceBean;
                    deviceBean.setUpdateMtu(mtu - 3);
                    // The payload size used is the smaller of the granted size and the configured
                    // MTU number. Example: MTU 251 gives 248, and with getMtuNum() = 200 the
                    // stored size is 200.
                    deviceBean.setMtuNumSize(Math.min(mtu - 3, deviceBean.getMtuNum()));
                    MyBluetoothService.writeLog(";onMtuChanged-设置mtu的值-" + (mtu - 3));
                    return;
                }
                return;
            }
        }
    }


    /**
     * PHY reads are passed to the base class for both kinds; nothing is forwarded to an owner.
     */
    @Override
    public void onPhyRead(BluetoothGatt bluetoothGatt, int txPhy, int rxPhy, int status) {
        switch (kind) {
            case 0: {
                super.onPhyRead(bluetoothGatt, txPhy, rxPhy, status);
                return;
            }
            default: {
                super.onPhyRead(bluetoothGatt, txPhy, rxPhy, status);
                return;
            }
        }
    }

    /**
     * PHY updates are likewise handled only by the base class for both kinds.
     */
    @Override
    public void onPhyUpdate(BluetoothGatt bluetoothGatt, int txPhy, int rxPhy, int status) {
        switch (kind) {
            case 0: {
                super.onPhyUpdate(bluetoothGatt, txPhy, rxPhy, status);
                return;
            }
            default: {
                super.onPhyUpdate(bluetoothGatt, txPhy, rxPhy, status);
                return;
            }
        }
    }

    /**
     * In kind 0 a successful RSSI read is logged, but the value is not passed to the listener. The
     * service kind does nothing beyond the base call.
     */
    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        switch (kind) {
            case 0: {
                super.onReadRemoteRssi(gatt, rssi, status);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.w("BLEManager", "读取RSSI值成功，RSSI值：" + rssi + ",status" + status);
                    CallbackDispatcher callback = ((BleScanner) owner).connectListener;
                    if (callback != null) {
                        callback.getClass();
                        return;
                    }
                    return;
                } else if (status == BluetoothGatt.GATT_FAILURE) {
                    Log.w("BLEManager", "读取RSSI值失败，status：" + status);
                    return;
                } else {
                    return;
                }
            }
            default: {
                super.onReadRemoteRssi(gatt, rssi, status);
                return;
            }
        }
    }


    /**
     * The service kind broadcasts ACTION_DATA_WRITE_SUCCESS whatever status the reliable write
     * ended with.
     */
    @Override
    public final void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        switch (kind) {
            case 0: {
                super.onReliableWriteCompleted(gatt, status);
                Log.d("BLEManager", "onReliableWriteCompleted");
                return;
            }
            default: {
                super.onReliableWriteCompleted(gatt, status);
                MyBluetoothService.broadcastUpdate((MyBluetoothService) owner, "com.example.bluetooth.le.ACTION_DATA_WRITE_SUCCESS");
                return;
            }
        }
    }


    /**
     * Kind 0 stores the gatt on the BtBluetooth host, finds its service and read/write
     * characteristics, and enables notifications. The service kind identifies the device by its
     * service UUIDs, then either adopts it or tries another known device.
     */
    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        switch (kind) {
            case 0: {
                super.onServicesDiscovered(gatt, status);
                BleScanner scanner = (BleScanner) owner;
                // Cancels the 10-second discovery timeout set when the link came up.
                scanner.handler.removeCallbacks(scanner.discoverServicesTimeoutRunnable);
                Log.d("BLEManager", "移除发现服务超时");
                Log.d("BLEManager", "发现服务");
                CallbackDispatcher callback = scanner.connectListener;
                if (callback != null) {
                    gatt.getDevice();
                    BtBluetooth helper = (BtBluetooth) callback.host;
                    // The gatt is stored on the host before any check, so it is kept even when
                    // setup fails below.
                    helper.bluetoothGatt = gatt;
                    // With an unknown UUID set, the service setup below and the OTA start are
                    // skipped, and no error is reported.
                    if (!helper.isKnownUuid) {
                        Log.d("BTBluetooth", "UUID未知");
                        return;
                    }
                    Log.d("BTBluetooth", "已知UUID");
                    Handler handler = helper.handler;
                    Runnable task = new ServiceTask(6);
                    // ServiceTask(6) is scheduled 1 second after discovery, before the setup
                    // checks below run.
                    handler.postDelayed(task, 1000);
                    if (helper.bleManager == null) {
                        Log.e("BTBluetooth", "setupService()-->bleManager == null");
                    } else if (helper.serviceUUID == null) {
                        Log.e("BTBluetooth", "setupService()-->serviceUUID == null");
                    } else {
                        // UUID.toString() gives lower-case text, so serviceUUID must be lower-case
                        // to match. The loop has no break, so when several services match, the
                        // last one wins.
                        for (BluetoothGattService service : gatt.getServices()) {
                            if (service.getUuid().toString().equals(helper.serviceUUID)) {
                                helper.bluetoothGattService = service;
                            }
                        }
                        if (helper.bluetoothGattService == null) {
                            // With no matching service the gatt is disconnected. The code then
                            // continues to the failure report below.
                            helper.bleManager.disconnectGatt(gatt);
                            Log.e("BTBluetooth", "setupService()-->找不到该服务bluetoothGattService == null");
                        } else {
                            Log.d("BTBluetooth", "setupService-->bluetoothGattService = " + helper.bluetoothGattService.toString());
                            for (BluetoothGattCharacteristic characteristic : helper.bluetoothGattService.getCharacteristics()) {
                                // The read UUID is tested first, so if the read and write UUIDs
                                // are equal, only readCharacteristic is set and the write check
                                // fails below.
                                if (characteristic.getUuid().toString().equals(helper.readUUID)) {
                                    helper.readCharacteristic = characteristic;
                                } else if (characteristic.getUuid().toString().equals(helper.writeUUID)) {
                                    helper.writeCharacteristic = characteristic;
                                }
                            }
                            BluetoothGattCharacteristic readCharacteristic = helper.readCharacteristic;
                            if (readCharacteristic == null) {
                                Log.e("BTBluetooth", "setupService()-->readCharacteristic == null");
                            } else if (helper.writeCharacteristic == null) {
                                Log.e("BTBluetooth", "setupService()-->writeCharacteristic == null");
                            } else {
                                helper.bleManager.getClass();
                                // Notifications are turned on locally, then the enable value is
                                // written to every descriptor of the read characteristic.
                                gatt.setCharacteristicNotification(readCharacteristic, true);
                                for (BluetoothGattDescriptor descriptor : helper.readCharacteristic.getDescriptors()) {
                                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                    gatt.writeDescriptor(descriptor);
                                }
                                // ServiceTask(7) is scheduled 2 seconds after a complete setup.
                                handler.postDelayed(new ServiceTask(7), 2000);
                                Log.w("BTBluetooth", "onBleConnectListener-->连接成功、发现服务，且自定义服务特征获取成功！");
                                app.callbacks.CallbackDispatcher callback2 = helper.otaListener;
                                if (callback2 != null) {
                                    BleOtaService otaService = (BleOtaService) callback2.target;
                                    // The OTA session is marked connected, and message 256 starts
                                    // its sequence on the service handler.
                                    otaService.isConnected = true;
                                    Log.w("BleOtaService", "连接成功");
                                    otaService.log("连接成功");
                                    otaService.serviceHandler.sendEmptyMessage(256);
                                    return;
                                }
                                return;
                            }
                        }
                    }
                    // Reached after any setup failure: no manager, no service UUID, no matching
                    // service, or a missing characteristic. The OTA listener, if one is set, gets
                    // onBleError(-1).
                    Log.w("BTBluetooth", "onBleConnectListener-->连接成功、发现服务，但自定义服务特征获取失败！");
                    app.callbacks.CallbackDispatcher callback3 = helper.otaListener;
                    if (callback3 != null) {
                        callback3.onBleError(-1, "自定义服务特征获取失败！");
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                MyBluetoothService.writeLog(";onServicesDiscovered-name-" + gatt.getDevice().getName() + " status:" + status);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    MyBluetoothService.writeLog(";onServicesDiscovered-status ==GATT_SUCCESS name-" + gatt.getDevice().getName() + " status:" + status);
                    ((MyBluetoothService) owner).isMe = false;
                    boolean isme2 = false;
                    // The first of the three custom services found sets device mode 0, 2 or 3 and
                    // ends the loop. The FFFF service sets mode 6 but lets the loop continue, so a
                    // custom service found later overrides that mode.
                    for (BluetoothGattService service2 : gatt.getServices()) {
                        String uuid = service2.getUuid().toString();
                        MyBluetoothService.writeLog(";uuid:" + uuid + " id=" + service2.getInstanceId());
                        // The constants are lower-cased because UUID.toString() yields lower-case
                        // text; the mixed-case literals alone would never match.
                        if (uuid.equals("93990001-1111-6666-8888-0123456789AB".toLowerCase())) {
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().setDeviceMode(0);
                            ((MyBluetoothService) owner).isMe = true;
                            break;
                        }
                        if (uuid.equals("94990001-1111-6666-8888-0123456789AB".toLowerCase())) {
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().setDeviceMode(2);
                            ((MyBluetoothService) owner).isMe = true;
                            gatt.getDevice().getName();
                            break;
                        } else if (uuid.equals("95990001-1111-6666-8888-0123456789AB".toLowerCase())) {
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().setDeviceMode(3);
                            ((MyBluetoothService) owner).isMe = true;
                            break;
                        } else if (uuid.equals("0000FFFF-0000-1000-8000-00805F9B34FB".toLowerCase())) {
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().setDeviceMode(6);
                            isme2 = true;
                        }
                    }
                    MyBluetoothService.writeLog(";onServicesDiscovered == GATT_SUCCESS isme：" + ((MyBluetoothService) owner).isMe + " isme2:" + isme2);
                    boolean isme3 = ((MyBluetoothService) owner).isMe;
                    // A matching device becomes the current device with connection state 1 and has
                    // its MTU requested.
                    if (isme3 || isme2) {
                        MyBluetoothService.writeLog(";onServicesDiscovered == GATT_SUCCESS-name:" + gatt.getDevice().getName() + " status--" + status);
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().setmBluetoothName(gatt.getDevice().getName());
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().setCurrDevice(gatt.getDevice());
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().setConnectionState(1);
                        BluetoothDevice currDevice = MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice();
                        if (currDevice != null) {
                            // The MTU request goes through the gatt stored in gattMap for the
                            // address. If no map entry exists, no MTU is requested.
                            BluetoothGatt currentGatt = MyBluetoothService.gattMap.get(currDevice.getAddress());
                            if (currentGatt != null) {
                                // Asks for an MTU of 250, which gives a payload of 247 (250 - 3)
                                // once onMtuChanged reports success.
                                currentGatt.requestMtu(250);
                            }
                        }
                        MyBluetoothService.writeLog(";onServicesDiscovered == GATT_SUCCESS checkconnflag:" + MyBluetoothService.checkConnFlag);
                        MyBluetoothService.checkConnFlag = false;
                        MyBluetoothService.writeLog(";onServicesDiscovered == GATT_SUCCESS checkconnflag:" + MyBluetoothService.checkConnFlag);
                        Runnable r = new ServiceTask(8);
                        // ServiceTask(8) runs on a new thread rather than on the callback thread.
                        Thread t = new Thread(r);
                        t.start();
                    } else {
                        MyBluetoothService.writeLog(";onServicesDiscovered == GATT_SUCCESS 找不到匹配设备-");
                        // The unmatched address is remembered so the loop below never picks it
                        // again.
                        MyBluetoothService.unmatchedAddresses.add(gatt.getDevice().getAddress());
                        for (BluetoothDevice device : MyBluetoothService.deviceList) {
                            MyBluetoothService.writeLog(";onServicesDiscovered方法 == GATT_SUCCESS 找不到匹配设备-准备再次开启扫描");
                            // The candidate must not be in the unmatched list, and the device must
                            // not already be connected. The loop stops at the first candidate,
                            // even one that isn't connected because it is a classic device.
                            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1 && !StringUtils.listContains(device.getAddress(), MyBluetoothService.unmatchedAddresses)) {
                                // The pending connecting gatt is cleared before a new connection
                                // attempt starts.
                                MyBluetoothService.connectingGatt = null;
                                MyBluetoothService.writeLog(";onServicesDiscovered == GATT_SUCCESS 找不到匹配设备-再次开启扫描，本地的getConnectionState() != 1");
                                MyBluetoothService.writeLog(";checkDeviceConnectState-getType:" + device.getType());
                                // Type 1 is BluetoothDevice.DEVICE_TYPE_CLASSIC, so classic-only
                                // devices are not connected over GATT.
                                if (device.getType() != 1) {
                                    ((MyBluetoothService) owner).connectDevice(device);
                                }
                                break;
                            }
                        }
                    }
                    // The discovered broadcast goes out whether or not a matching device was
                    // found; only a failed discovery sends the fail action instead.
                    MyBluetoothService.broadcastUpdate((MyBluetoothService) owner, "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
                } else {
                    MyBluetoothService.broadcastUpdate((MyBluetoothService) owner, "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED_FAIL");
                }
                // In the service kind the base method runs after all handling, unlike kind 0,
                // where it runs first.
                super.onServicesDiscovered(gatt, status);
                return;
            }
        }
    }

}
