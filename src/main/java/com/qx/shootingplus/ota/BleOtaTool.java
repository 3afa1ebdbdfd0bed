/*
 * Runs a BLE firmware upgrade as a chain of commands and replies: startUpgrade asks for the
 * protocol version, and handleResponse reads each reply, cancels its timeout and sends the next
 * command. Replies lead through buck size, work mode (switching mode when needed) and the upgrade
 * request to the data phase. In the data phase handleEvent and sendPackage write the packets in
 * packets one by one until a packet closes its buck, then wait for the device to accept or reject
 * that buck. Timeouts are messages 202501 to 202505 on a static main-looper handler. Progress,
 * device info, errors and success are reported through OtaCallback.
 */
package com.qx.shootingplus.ota;

import app.callbacks.FirmwareMessageHandler;

import app.callbacks.SwitchTask;

import android.os.Looper;
import android.util.Log;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.protocol.bean.ComBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.setting.fw.NewOtaFirmwareUpgradeActivity769;

import app.callbacks2.SetTextRunnable;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import bluetooth.BluetoothConstants;

import java.util.ArrayList;

public final class BleOtaTool {

    /**
     * Commands start with -70 and carry an opcode in byte 1; replies start with -85 and echo that
     * opcode in byte 2 (16 protocol version, 17 buck size, 18 work mode, 19 mode switch, 21
     * upgrade request, 23 buck result).
     */
    public static final byte[] protocolVersionCmd = new byte[]{-70, 16};
    public static final byte[] getBuckSizeCmd = new byte[]{-70, 17};
    public static final byte[] getWorkModeCmd = new byte[]{-70, 18};
    public static final byte[] switchModeCmd = new byte[]{-70, 19, 1};
    public static final byte[] upgradeRequestCmd = new byte[]{-70, 21, 0};
    public static final byte[] abortCmd = new byte[]{-70, 25};

    /**
     * Checksum and length of packet 0, captured when sending starts and packed into the finish
     * frame.
     */
    public int firstCheckSum;
    public int firstLength;

    public final OtaCallback callback;
    public String firmwareName;
    public int deviceMtu;
    /**
     * PacData entries in sending order; consecutive entries share a buckId, and the last entry of
     * each buck has 23 in data byte 1.
     */
    public ArrayList packets;
    public int buckId;
    /**
     * Cursor of the data phase: packageIndex is the packet being written, buckStartIndex is the
     * first packet of the current buck, which is where a buck resend restarts and what progress is
     * measured from.
     */
    public int packageIndex;
    public int buckStartIndex;
    public int packageRetryCount;
    public int retryToSendNextBuckCount;
    public int modeSwitchRetry;
    /**
     * Static and reassigned by every constructor, so cancelTimeouts and all timeouts use the
     * handler of the most recently built tool.
     */
    public static FirmwareMessageHandler handler;

    public BleOtaTool(OtaCallback callback) {
        this.packets = null;
        this.buckId = 0;
        this.packageIndex = 0;
        this.buckStartIndex = 0;
        this.packageRetryCount = 0;
        this.retryToSendNextBuckCount = 0;
        this.modeSwitchRetry = 0;
        this.callback = callback;
        this.handler = new FirmwareMessageHandler(this, Looper.getMainLooper(), 9);

    }

    /**
     * Drops every pending timeout so none of them fires later.
     */
    public static void cancelTimeouts() {
        handler.removeMessages(202501);
        handler.removeMessages(202502);
        handler.removeMessages(202503);
        handler.removeMessages(202504);
        handler.removeMessages(202505);
    }

    public static void logMessage(String message) {
        Log.i("NewBleOtaTool", message);
        if (NewOtaFirmwareUpgradeActivity769.instance != null) {
            NewOtaFirmwareUpgradeActivity769.mainHandler.post(new SetTextRunnable(message, 0));
        }

    }

    /**
     * Sends only while the connection state is 1; otherwise nothing is written and all timeouts
     * are cancelled.
     */
    public static void sendCommand(byte[] command) {
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {

            ComBean sendBeanChaData = new ComBean(command, BluetoothConstants.SERVICE_UUID, BluetoothConstants.CHARACTER_UUID);
            MyBluetoothService.sendData(sendBeanChaData);

        } else {
            cancelTimeouts();
        }
    }

    /**
     * Dispatches on exact length and the opcode in byte 2; frames that match no branch are
     * ignored.
     */
    public void handleResponse(byte[] data) {
        if (data.length <= 0 || data[0] != -85) return;

        if (data.length == 5 && data[2] == 16 && data[3] == 10) {
            // 获取协议版本返回
            handler.removeMessages(202502);
            logMessage("------获取协议版本返回:" + StringUtils.bytesToHex(data));
            sendCommand(getBuckSizeCmd);
            logMessage("------获取buckSize:0xBA, 0x11");
            handler.sendEmptyMessageDelayed(202503, 2000);
        } else if (data.length == 7 && data[2] == 17) {
            // 获取buckSize 返回
            handler.removeMessages(202503);
            // Buck size comes from bytes 3–4 and the device's packet limit from bytes 5–6; the
            // limit is capped by the MTU, e.g. MTU 247 with a limit of 512 gives 247.
            int buckSize = (int) DeviceUtils.bytesToLong(data, 3, 2);
            int maxPacketSize = (int) DeviceUtils.bytesToLong(data, 5, 2);
            int minPacketSize = Math.min(this.deviceMtu, maxPacketSize);
            logMessage("------获取buckSize返回:" + StringUtils.bytesToHex(data));
            logMessage("------buckSize = " + buckSize + "    packetMaxLen = " + minPacketSize);
            this.handleEvent(new NewBleOtaTool$EventMsg(this, "getBuckSizeOk", buckSize, minPacketSize));
        } else if (data.length >= 4 && data[2] == 18) {
            // 获取设备工作模式返回
            handler.removeMessages(202504);
            logMessage("------获取设备工作模式返回:" + StringUtils.bytesToHex(data));
            // A byte 3 of 1 means the device is already in the mode that switchModeCmd asks for,
            // so the upgrade request can go out.
            if (data[3] == 1) {
                if (data.length == 18) {
                    byte[] infoBytes = new byte[5];
                    System.arraycopy(data, 8, infoBytes, 0, 5);
                    // Bytes 4–5 and 6–7 are read low byte first, e.g. 0x02,0x01 gives 258; bytes
                    // 8–12 become the third string.
                    this.callback.onDeviceInfo(
                            String.valueOf(((data[5] & 0xFF) << 8) | (data[4] & 0xFF)), String.valueOf(((data[7] & 0xFF) << 8) | (data[6] & 0xFF)),
                            StringUtils.bytesToString(infoBytes)
                    );

                }
                logMessage("------发送升级请求命令:0xBA, 0x15, 0x00");
                sendCommand(upgradeRequestCmd);
            } else {
                // 设备处于其它模式，需要切换到UPGRADE_MODE
                logMessage("------模式不对，需要切换模式:0xBA, 0x13, 0x01");
                // At most three switch commands are sent per tool instance, since the count is
                // only reset in the constructor; a fourth wrong-mode reply reports 1006.
                if (this.modeSwitchRetry >= 3) {
                    this.callback.onError2(1006);
                    return;
                }

                sendCommand(switchModeCmd);
                handler.sendEmptyMessageDelayed(202505, 1000);
                this.modeSwitchRetry++;
            }
        } else if (data.length == 3 && data[2] == 19) {
            // 切换模式返回
            handler.removeMessages(202505);
            logMessage("------切换模式返回:" + StringUtils.bytesToHex(data));
            // 切换成功后重新获取设备工作模式
            logMessage("------重新获取设备工作模式:0xBA, 0x12");
            sendCommand(getWorkModeCmd);
        } else if (data.length == 4 && data[2] == 21) {
            // 升级请求返回
            logMessage("------升级请求返回:" + StringUtils.bytesToHex(data));
            logMessage("------开始发送数据升级");
            this.handleEvent(new NewBleOtaTool$EventMsg(this, "sendNormalPartData"));
        } else if (data.length == 3 && data[2] == 23) {
            // 发送升级数据返回
            logMessage("------发送升级数据返回:" + StringUtils.bytesToHex(data));
            // Here the status is in byte 1: 0 accepts the buck and any other value asks for the
            // buck again.
            if (data[1] == 0) {
                // 发送下一个Buck数据
                this.handleEvent(new NewBleOtaTool$EventMsg(this, "sendNextBuckData"));

            } else {
                // 重新发送上一个buck数据
                logMessage("------重新发送上一个Buck数据   设备返回:" + StringUtils.bytesToHex(data));
                this.handleEvent(new NewBleOtaTool$EventMsg(this, "resendBuckData"));
            }
        }


    }

    /**
     * Writes one packet only if its buckId matches id; on a mismatch nothing is sent and no event
     * follows. Each write leads to another handleEvent call, which calls sendPackage again, so a
     * whole buck goes out in one nested call chain.
     */
    public void sendPackage(ArrayList list, int packageId, int id) {
        if (((PacData) list.get(packageId)).getBuckId() == id) {
            byte[] bcreatArray2 = ((PacData) list.get(packageId)).getData();

            // The index is written into the stored packet array itself, so resends carry the same
            // bytes 2–3.
            bcreatArray2[2] = StringUtils.toBytes(packageId)[1];
            bcreatArray2[3] = StringUtils.toBytes(packageId)[0];

            ComBean sendBeanWriteChara = new ComBean(bcreatArray2, BluetoothConstants.SERVICE_UUID, BluetoothConstants.CHARACTER_UUID);
            boolean success = MyBluetoothService.writeData(sendBeanWriteChara.getBleCmd(), sendBeanWriteChara.getServiceUuid(), sendBeanWriteChara.getCharacterUuid());
            try {
                // A 7 ms pause after each write spaces out the BLE writes.
                Thread.sleep(7);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // A failed write retries the same packet while connected; once the connection is gone
            // the data phase stops with its timeouts cancelled.
            if (!success) {
                logMessage("------发送升级数据失败:" + StringUtils.bytesToHex(bcreatArray2));
                logMessage("------重新发送packageId:" + packageId + "    buckId:" + id);
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                    this.handleEvent(new NewBleOtaTool$EventMsg(this, "resendPackageData", packageId, id));
                } else {
                    cancelTimeouts();
                }

            } else {
                this.handleEvent(new NewBleOtaTool$EventMsg(this, "sendNextPackageData", packageId, id));
            }

        }

    }


    /**
     * Entry point; the 2000 ms timeout 202502 is cleared by the protocol-version reply.
     */
    public void startUpgrade(int deviceMtu, String firmwareName) {
        this.firmwareName = firmwareName;
        this.deviceMtu = deviceMtu;
        logMessage("------deviceMtu:" + this.deviceMtu);
        sendCommand(protocolVersionCmd);
        logMessage("------获取协议版本号0xBA,0x10");
        handler.sendEmptyMessageDelayed(202502, 2000);
    }

    /**
     * Flags are compared ignoring case; an unknown flag does nothing.
     */
    public void handleEvent(NewBleOtaTool$EventMsg eventMsg) {

        if (eventMsg.getFlag().equalsIgnoreCase("getBuckSizeOk")) {
            // The buck-size result is handed to a SwitchTask on a new thread instead of being
            // handled on the caller's thread.
            new Thread(
                    new SwitchTask(3, this, eventMsg)
            ).start();

        } else {
            if (eventMsg.getFlag().equalsIgnoreCase("sendNormalPartData")) {
                // All cursors and retry counts are reset; if packets is still null the method
                // returns without sending or arming a timeout.
                this.buckId = 0;
                this.packageIndex = 0;
                this.buckStartIndex = 0;
                this.packageRetryCount = 0;
                this.retryToSendNextBuckCount = 0;
                if (this.packets == null) {
                    return;
                }

                this.firstCheckSum = ((PacData) this.packets.get(0)).getCheckSum();
                firstLength = ((PacData) this.packets.get(0)).getLength();
                this.sendPackage(this.packets, packageIndex, this.buckId);

                // 发送第一个小包后等待响应
                handler.sendEmptyMessageDelayed(202501, 2000);

            } else if (eventMsg.getFlag().equalsIgnoreCase("sendNextPackageData")) {    // 成功将第PacketId个数据传输给蓝牙，或是第PacketId-1包成功接收
                // Reached after a successful write: the packet timeout is cleared and the packet
                // retry count is reset before the cursor moves.
                handler.removeMessages(202501);
                this.packageRetryCount = 0;
                this.packageIndex = eventMsg.getIntValues1();
                this.buckId = eventMsg.getIntValues2();


                // If the packet just written does not close its buck, the next index is sent. If
                // it does, the 2000 ms timeout is armed and the tool waits for the buck reply. For
                // example, with packets 0–4 in buck 0 and packet 4 closing it, packets 1 to 4
                // follow packet 0 and then the wait starts.
                byte currentData = ((PacData) this.packets.get(packageIndex)).getData()[1];
                if (currentData != 23) {
                    this.sendPackage(this.packets, ++this.packageIndex, this.buckId);
                } else {
                    handler.sendEmptyMessageDelayed(202501, 2000);
                }


            } else if (eventMsg.getFlag().equalsIgnoreCase("resendPackageData")) {
                // Up to 10 retries of one packet; the 11th failure reports 1007 and aborts the
                // device's upgrade.
                if (this.packageRetryCount < 10) {
                    ++this.packageRetryCount;
                    this.sendPackage(this.packets, this.packageIndex, this.buckId);

                } else {
                    // 多次发送失败，发送失败
                    logMessage("------小包连续发送失败，数据通信异常");
                    this.callback.onError2(1007);
                    sendCommand(abortCmd);
                }

            } else if (eventMsg.getFlag().equalsIgnoreCase("sendNextBuckData")) {

                // Progress is measured from the start of the buck just accepted, truncated, e.g.
                // buckStartIndex 50 of 200 packets gives 25.
                int currentProgress = (int) ((float) (this.buckStartIndex * 100) / this.packets.size());
                this.callback.onProgress(
                        currentProgress
                );
                logMessage("------发送下一个Buck数据" + this.buckId + "  进度：" + currentProgress + "%");

                handler.removeMessages(202501);
                this.retryToSendNextBuckCount = 0;
                // packageIndex still points at the closing packet of the accepted buck, so one
                // past it is the first packet of the next buck; buckId is incremented too, so buck
                // ids must run consecutively in list order.
                ++this.packageIndex;
                ++this.buckId;

                // 判断上包 Buck 所有数据是否都已经发送完毕
                if (this.packageIndex < this.packets.size()) {
                    this.buckStartIndex = this.packageIndex;
                    this.sendPackage(this.packets, this.buckStartIndex, this.buckId);

                } else {

                    int localFirstCheckSum = this.firstCheckSum;

                    int local_firstLength = firstLength;

                    // Finish frame: -70, 24, 0, then the length's four bytes and then the
                    // checksum's four bytes, each taken from intToBytes in the order of elements
                    // 3, 2, 1, 0.
                    byte b0 = DeviceUtils.intToBytes(local_firstLength)[3];
                    byte b1 = DeviceUtils.intToBytes(local_firstLength)[2];
                    byte b2 = DeviceUtils.intToBytes(local_firstLength)[1];
                    byte b3 = DeviceUtils.intToBytes(local_firstLength)[0];

                    byte b4 = DeviceUtils.intToBytes(localFirstCheckSum)[3];
                    byte b5 = DeviceUtils.intToBytes(localFirstCheckSum)[2];
                    byte b6 = DeviceUtils.intToBytes(localFirstCheckSum)[1];
                    byte b7 = DeviceUtils.intToBytes(localFirstCheckSum)[0];

                    byte[] finish_code = new byte[]{-70, 24, 0, b0, b1, b2, b3, b4, b5, b6, b7};
                    logMessage("------数据发送完成" + StringUtils.bytesToHex(finish_code));
                    sendCommand(finish_code);
                    // 数据发送完成
                    logMessage("------数据发送完成");
                    // Success is reported right after the finish frame is sent, without waiting
                    // for a reply.
                    this.callback.onProgress(100);
                    this.callback.onSuccess();


                }

            } else if (eventMsg.getFlag().equalsIgnoreCase("resendBuckData")) {

                // The buck is resent from buckStartIndex up to 10 times; the count is reset when a
                // buck is accepted, and the next rejection sends abort and reports error 1.
                handler.removeMessages(202501);
                if (this.retryToSendNextBuckCount < 10) {

                    logMessage("------重新发送上一个Buck数据" + this.buckId);
                    this.sendPackage(this.packets, this.buckStartIndex, this.buckId);
                    handler.sendEmptyMessageDelayed(202501, 2000);
                    ++this.retryToSendNextBuckCount;

                } else {
                    sendCommand(abortCmd);
                    logMessage("------buck连续发送失败，数据通信异常");
                    this.callback.onError2(1);
                }
            }
        }
    }

    /** Retries of the protocol-version, buck-size and work-mode requests after their timeouts. */
    public int protocolRetryCount;
    public int buckSizeRetryCount;
    public int workModeRetryCount;
}
