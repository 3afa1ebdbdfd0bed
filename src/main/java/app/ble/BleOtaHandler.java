/*
 * Runs a Bluetooth firmware upgrade as a message-driven state machine, with all of its state kept
 * in the BleOtaService fields. A handler built with mode 0 serves client requests (Bluetooth init,
 * scan, connect, image choice, cancel, log file) and records the client's reply Messenger; any
 * other mode runs the upgrade. In that mode, messages 256 to 274 are steps posted through
 * service.serviceHandler, and 513 to 528 are device replies carrying an OtaResponse in msg.obj.
 * After connecting, the flow reads the protocol version, buck size and work mode, then compares
 * the device's OTA and prompt-tone checksums with the local ones and skips an image that matches;
 * the Normal image is uploaded without such a check. Each upload runs start request, data packets,
 * then an end request that the device must confirm by echoing length and checksum; a failure
 * reports code 0x43 to the client and calls release().
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.bluetoothlibrary.broadcastreceiver.BluetoothBroadcastReceiver;
import com.qx.shootingplus.protocol.service.BleOtaService;

import app.bluetooth.BtBluetooth;
import app.bluetooth.BtManagerHolder;
import app.classic.BtClassicHolder;
import app.classic.BtClassicManager;
import app.classic.ClassicCheckHolder;
import app.dispatch3.ActionDispatcher2;
import app.dispatch3.DeviceUtils;
import app.dispatch3.OtaPacketizer;
import app.dispatch3.ThreadLocalFactory;
import app.dispatch3.ThreadLocalFormats;
import app.firmware.ConnReqInfo;
import app.firmware.OtaChecksum;
import app.lowenergy.BleAdvertiseHelper;
import bluetooth.ble.BleManagerHolder;
import bluetooth.ble.BleScanner;
import bluetooth.ble.BleScannerHolder;
import app.protocol.OtaResponse;
import app.video.BluetoothState;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.collections.KeyMapUtils;

/**
 * Both modes act only through the shared service: the flow steps post their successors to
 * service.serviceHandler rather than to this instance, and the client side only sets fields and
 * starts scans, connections or the flow.
 */
public final class BleOtaHandler extends Handler {
    // 0：处理客户端消息；其他：处理服务内部升级流程消息
    public final int mode;
    /**
     * Owner of every value read and written here (flags, sizes, indices, packet map, messenger,
     * timestamps); the handler keeps no state beyond mode and this reference.
     */
    public final BleOtaService service;

    /**
     * A mode of 0 gives a client-request handler; any other value gives a handler for the upgrade
     * steps and device replies.
     */
    public BleOtaHandler(BleOtaService bleOtaService, int mode) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this object
        // must be built on a thread that has one.
        super();
        this.mode = mode;
        service = bleOtaService;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (mode == 0) {
            handleServiceClientMessage(msg);
            return;
        }
        int what = msg.what;

        switch (what) {
            // Starts a session: after the connection is set up it waits one second before asking
            // for the protocol version, and retryCount starts at 1 so step 274 gets three send
            // attempts in all.
            case 256 -> {
                BleOtaService.setupConnection(service);
                service.retryCount = 1;
                service.serviceHandler.sendEmptyMessageDelayed(274, 1000L);
            }
            case 257 -> {
                // Work-mode query (command ba12); the reply is handled in step 515, which picks
                // step 258 or 259.
                service.log("获取设备工作模式...");
                DeviceUtils.sendStringMessage(service.messenger, "获取设备工作模式...");
                BleOtaService.sendToDevice(service, DeviceUtils.buildCommand("ba12"));
            }
            case 258 -> {

                // Step 258 needs the device in Normal mode ("00"); otherwise it requests the
                // switch with ba13 + 00 and stops, and a successful switch reply in 519 restarts
                // the handshake at 274 so the mode is read again.
                if (!TextUtils.equals(service.getWorkMode, "00")) {
                    service.log("设备切换到Normal模式...");
                    DeviceUtils.sendStringMessage(service.messenger, "设备切换到Normal模式...");

                    // Records the requested mode; 519 acts on a switch reply only when this is
                    // "00" or "01".
                    service.parmWorkMode = "00";

                    BleOtaService.sendToDevice(service, DeviceUtils.buildCommand("ba13" + "00"));
                    return;
                }

                // isUpdateOta true means the OTA image needs no upload (matched, already uploaded,
                // or deselected in 251); if Normal is also settled the run is complete, otherwise
                // the flow moves to OTA mode for the next image.
                if (service.isUpdateOta) {
                    if (service.isUpdateNormal) {
                        service.isUpdateComplete = true;
                        service.release();
                    } else {
                        service.serviceHandler.sendEmptyMessage(259);
                    }
                } else {
                    // Reads checksum info for the local OTA image (type 0) and asks the device for
                    // its checksum over the same range; 516 compares the two.
                    service.checkSumOTACount = 0;
                    service.flashCheckSumOTAInfo = BleOtaService.getCheckSum(service, 0);
                    if (service.flashCheckSumOTAInfo != null) {
                        service.log("本地固件OTA checkSum = " + service.flashCheckSumOTAInfo.toString());
                        // The three hex strings hold, in this order, startAddr - 1, fileLen and
                        // checkSum regardless of their variable names, and checksumCommand
                        // receives them in that order.
                        String checkSumOTA = DeviceUtils.toHexString(service.flashCheckSumOTAInfo.startAddr - 1L);
                        String maxByteOTA = DeviceUtils.toHexString(service.flashCheckSumOTAInfo.fileLen);
                        String fileLenOTA = DeviceUtils.toHexString(service.flashCheckSumOTAInfo.checkSum);
                        service.log("获取设备中OTA部分的checkSum...");
                        BleOtaService.sendToDevice(service, KeyMapUtils.checksumCommand(checkSumOTA, maxByteOTA, fileLenOTA));
                    } else {
                        // Without local checksum info nothing can be compared, so the run reports
                        // 0x43 to the client and releases.
                        service.log("本地固件OTA checkSum获取失败");
                        DeviceUtils.sendToClient(service.messenger, 0x43, "OTA升级异常");
                        service.release();
                        Log.e("BleOtaService", "本地固件OTA checkSum获取失败");
                    }

                }
            }
            case 259 -> {

                // Mirror of step 258 for OTA mode ("01"): request the switch if needed and let the
                // 519 reply restart the handshake.
                if (!TextUtils.equals(service.getWorkMode, "01")) {
                    service.log("设备切换到OTA模式...");
                    DeviceUtils.sendStringMessage(service.messenger, "设备切换到OTA模式...");

                    // Same role as in step 258: marks this switch as one that 519 should act on.
                    service.parmWorkMode = "01";

                    BleOtaService.sendToDevice(service, DeviceUtils.buildCommand("ba13" + "01"));
                    return;
                }

                // Once in OTA mode: with Normal settled the run ends if OTA is settled too, else
                // it goes back to Normal mode for the OTA check; with Normal still pending it
                // checks the prompt tone (261), which leads on to the Normal upload.
                if (service.isUpdateNormal) {
                    if (service.isUpdateOta) {
                        service.isUpdateComplete = true;
                        service.release();
                    } else {
                        service.serviceHandler.sendEmptyMessage(258);
                    }
                } else {
                    service.serviceHandler.sendEmptyMessage(261);
                }
            }
            // Uploads the OTA image; reached from 516 when the device's OTA checksum differs from
            // the local one, so flashCheckSumOTAInfo has already been filled in by step 258.
            case 260 -> {
                service.log("OTA固件升级...");
                DeviceUtils.sendStringMessage(service.messenger, "OTA固件升级...");
                // Resets the client's progress (code 0x44) to 0 before any packet is sent.
                DeviceUtils.sendToClient(service.messenger, 0x44, 0);
                // Falls back to a new packetizer for service.service when none was made at connect
                // time; the fallback is used only for this step and not stored on the service.
                OtaPacketizer mPacketizer = service.mPacketizer;
                if (mPacketizer == null) {
                    mPacketizer = new OtaPacketizer(service.service);
                }
                Log.d("BleOtaService", mPacketizer.getOtaInfo());
                OtaChecksum flashCheckSumOTAInfo = service.flashCheckSumOTAInfo;
                // Splits the image range (startAddr, length) into packet strings sized from
                // buckSize and packetMaxLen learned in 514; steps 272, 273 and 521 look packets up
                // by dataIndex and use the map size as the packet count.
                Map map = mPacketizer.buildPacketMap(service.buckSize, service.packetMaxLen, flashCheckSumOTAInfo.startAddr, flashCheckSumOTAInfo.length);
                service.originalFileMap = map;

                // A null or empty map leaves nothing to send and would make the progress division
                // in 273 and 521 divide by zero, so the run stops here.
                if (map == null || map.size() == 0) {
                    service.log("获取OTA部分数据为空");
                    DeviceUtils.sendToClient(service.messenger, 0x43, "OTA固件升级异常");
                    service.release();
                    Log.e("BleOtaService", "获取OTA部分数据为空");
                    return;
                }

                service.log("开始升级请求...");
                // curUpdateType is the image code ("01" OTA, "00" Normal, "02" prompt tone) that
                // the start reply in 520 must echo back.
                service.curUpdateType = "01";
                BleOtaService.sendToDevice(service, KeyMapUtils.upgradeStartCommand("01"));
            }
            // Prompt-tone check; when isUpdateBeep is already set, which 251 always does, it goes
            // straight to the Normal upload.
            case 261 -> {
                if (service.isUpdateBeep) {
                    service.serviceHandler.sendEmptyMessage(262);
                    return;
                }
                service.checkSumOTACount = 2;
                // Same range query as in step 258 but for the prompt-tone image (type 2); the
                // device's answer is compared in 518.
                service.flashCheckSumBeepInfo = BleOtaService.getCheckSum(service, 2);
                if (service.flashCheckSumBeepInfo == null) {
                    service.log("本地固件提示音 checkSum获取失败");
                    DeviceUtils.sendToClient(service.messenger, 0x43, "提示音升级异常");
                    service.release();
                    Log.e("BleOtaService", "本地固件提示音 checkSum获取失败");
                    return;
                }
                service.log("本地固件提示音 checkSum = " + service.flashCheckSumBeepInfo.toString());
                // As in step 258, the strings carry startAddr - 1, fileLen and checkSum in that
                // order.
                String checkSumBeep = DeviceUtils.toHexString(service.flashCheckSumBeepInfo.startAddr - 1L);
                String maxByteBeep = DeviceUtils.toHexString(service.flashCheckSumBeepInfo.fileLen);
                String fileLenBeep = DeviceUtils.toHexString(service.flashCheckSumBeepInfo.checkSum);
                service.log("获取设备中提示音部分的checkSum...");
                BleOtaService.sendToDevice(service, KeyMapUtils.checksumCommand(checkSumBeep, maxByteBeep, fileLenBeep));
            }
            // Uploads the Normal image; reached from 261 when the prompt tone is skipped, from 518
            // when it matches, and from 528 after it has been uploaded.
            case 262 -> {
                service.log("Normal固件升级...");
                DeviceUtils.sendStringMessage(service.messenger, "Normal固件升级...");
                DeviceUtils.sendToClient(service.messenger, 0x44, 0);
                OtaPacketizer mPacketizer = service.mPacketizer;
                if (mPacketizer == null) {
                    mPacketizer = new OtaPacketizer(service.service);
                }
                Log.d("BleOtaService", mPacketizer.getNormalInfo());
                // Unlike the other images, the Normal checksum info is fetched here, just before
                // use.
                OtaChecksum flashCheckSumNormalInfo = BleOtaService.getCheckSum(service, 1);
                // Kept on the service as well; 521 and 528 fetch checksum info again by type
                // instead of reading this field.
                service.flashCheckSumNormalInfo = flashCheckSumNormalInfo;
                if (flashCheckSumNormalInfo == null) {
                    service.log("本地固件Normal checkSum获取失败");
                    DeviceUtils.sendToClient(service.messenger, 0x43, "Normal固件升级异常");
                    service.release();
                    Log.e("BleOtaService", "本地固件Normal checkSum获取失败");
                    return;
                }

                // Builds the Normal packets the same way as the OTA upload, from the range just
                // read.
                Map map = mPacketizer.buildPacketMap(service.buckSize, service.packetMaxLen, flashCheckSumNormalInfo.startAddr, flashCheckSumNormalInfo.length);
                service.originalFileMap = map;

                if (map == null || map.size() == 0) {
                    service.log("获取Normal部分数据为空");
                    DeviceUtils.sendToClient(service.messenger, 0x43, "Normal固件升级异常");
                    service.release();
                    Log.e("BleOtaService", "获取Normal部分数据为空");
                    return;
                }

                service.log("开始升级请求...");
                service.curUpdateType = "00";
                BleOtaService.sendToDevice(service, KeyMapUtils.upgradeStartCommand("00"));
            }
            // Uploads the prompt-tone image; reached from 518 when the device's checksum differs,
            // so flashCheckSumBeepInfo is already set by step 261.
            case 263 -> {
                service.log("提示音升级...");
                DeviceUtils.sendStringMessage(service.messenger, "提示音升级...");
                DeviceUtils.sendToClient(service.messenger, 0x44, 0);
                OtaPacketizer mPacketizer = service.mPacketizer;
                if (mPacketizer == null) {
                    mPacketizer = new OtaPacketizer(service.service);
                }
                Log.d("BleOtaService", mPacketizer.getBeepInfo());
                OtaChecksum flashCheckSumBeepInfo = service.flashCheckSumBeepInfo;
                Map map = mPacketizer.buildPacketMap(service.buckSize, service.packetMaxLen, flashCheckSumBeepInfo.startAddr, flashCheckSumBeepInfo.length);
                service.originalFileMap = map;
                if (map == null || map.size() == 0) {
                    service.log("获取Beep部分数据为空");
                    DeviceUtils.sendToClient(service.messenger, 0x43, "提示音升级异常");
                    service.release();
                    Log.e("BleOtaService", "获取Beep部分数据为空");
                    return;
                }
                service.log("开始升级请求...");
                service.curUpdateType = "02";
                BleOtaService.sendToDevice(service, KeyMapUtils.upgradeStartCommand("02"));
            }
            // Disconnect step: forgets the device and informs the client; it neither calls
            // release() nor clears queued steps.
            case 264 -> {
                service.device = null;

                DeviceUtils.sendToClient(service.messenger, 0x43, "设备已断开连接");

                service.log("设备已断开连接");
            }
            case 265 -> {
            }
            // Sends packet dataIndex of originalFileMap. The count below divides by packetMaxLen -
            // 5, so packetMaxLen must be above 5 or the division fails or turns negative.
            case 272 -> {
                // 每个buck的包数，buck的最后一包或整个文件的最后一包需要设备应答
                int perBuckPacketNum = service.buckSize / (service.packetMaxLen - 5) + (service.buckSize % (service.packetMaxLen - 5) > 0 ? 1 : 0);

                // Example: buckSize 4096 and packetMaxLen 244 leave 239 per packet, 4096 / 239 =
                // 17 remainder 33, so 18 packets per buck; indices 17, 35, 53 and so on, plus the
                // last index of the map, are sent with an ack request.
                boolean isEndMark = (service.dataIndex + 1) % perBuckPacketNum == 0
                        || service.dataIndex + 1 == service.originalFileMap.size();

                // Acked packets use the normal send and wait for a 521 reply, which advances
                // dataIndex; since the last packet is always acked, the end of the data phase is
                // detected only in 521.
                if (isEndMark) {
                    BleOtaService.sendToDevice(service, KeyMapUtils.ackedPacketCommand(service.dataIndex, (String) service.originalFileMap.get(service.dataIndex)));
                } else {
                    // Unacked packets are written without response; for these the index is
                    // advanced by step 273 instead of by a device reply.
                    BleOtaService.sendWithoutResponse(service, KeyMapUtils.packetCommand(service.dataIndex, (String) service.originalFileMap.get(service.dataIndex)));
                }

            }
            // Advances past an unacked packet and reports whole-number progress, e.g. a 40-packet
            // map with the new index 10 gives 10 * 100 / 40 = 25. No end test is needed because
            // the final packet always goes the acked way.
            case 273 -> {
                service.dataIndex++;
                int process = service.dataIndex * 100 / service.originalFileMap.size();
                DeviceUtils.sendToClient(service.messenger, 0x44, process);
                service.serviceHandler.sendEmptyMessage(272);
            }
            // Protocol-version request: the first query after connecting, and the restart point
            // after a mode switch (519) or an OTA upload (528).
            case 274 -> {
                service.log("获取协议版本号...");
                DeviceUtils.sendStringMessage(service.messenger, "获取协议版本号...");
                // trySendToDevice returns whether the write went out; on failure the step retries
                // after one second until retryCount reaches 3. Only step 256 sets retryCount to 1,
                // so restarts from 519 or 528 continue from its current value.
                if (!BleOtaService.trySendToDevice(service, DeviceUtils.buildCommand("ba10"))) {
                    if (service.retryCount >= 3) {
                        DeviceUtils.sendToClient(service.messenger, 0x43, "数据通讯异常");
                        service.release();
                        return;
                    }
                    service.retryCount++;
                    service.serviceHandler.sendEmptyMessageDelayed(274, 1000L);
                }
            }
            // Protocol-version reply: keeps protocolVerCode and asks for buck size and packet
            // length with ba11, handled in 514.
            case 513 -> {
                OtaResponse bleProtocolVerRes = (OtaResponse) msg.obj;
                if (bleProtocolVerRes.success) {
                    service.protocolVerCode = bleProtocolVerRes.protocolVerCode;
                    service.log("protocolVerCode = " + service.protocolVerCode);
                    service.log("获取BuckSize...");
                    DeviceUtils.sendStringMessage(service.messenger, "获取BuckSize...");
                    BleOtaService.sendToDevice(service, DeviceUtils.buildCommand("ba11"));
                } else {
                    DeviceUtils.sendToClient(service.messenger, 0x43, bleProtocolVerRes.errorMsg);
                    service.release();
                    Log.e("BleOtaService", "获取协议版本号结果：" + bleProtocolVerRes.protocolVerInfo());
                }
            }
            // Buck-size reply: buckSize and packetMaxLen decide both how images are split into
            // packets and how often 272 asks the device to ack.
            case 514 -> {
                OtaResponse bleBuckSizeRes = (OtaResponse) msg.obj;
                if (bleBuckSizeRes.success) {
                    service.buckSize = bleBuckSizeRes.buckSize;
                    service.packetMaxLen = bleBuckSizeRes.packetMaxLen;
                    service.log("buckSize = " + service.buckSize + "," + "packetMaxLen = " + service.packetMaxLen);
                    // 20 bytes is the payload that fits the default BLE ATT MTU of 23, so longer
                    // packets need a larger MTU first; only the else branch sends the work-mode
                    // query here, and after requestMtu this step sends nothing more.
                    if (service.packetMaxLen > 20) {
                        service.log("申请MTU = packetMaxLen...");
                        BleOtaService.requestMtu(service, service.packetMaxLen);
                    } else {
                        service.log("获取设备工作模式...");
                        DeviceUtils.sendStringMessage(service.messenger, "获取设备工作模式...");
                        BleOtaService.sendToDevice(service, DeviceUtils.buildCommand("ba12"));
                    }
                } else {
                    DeviceUtils.sendToClient(service.messenger, 0x43, bleBuckSizeRes.errorMsg);
                    service.release();
                    Log.e("BleOtaService", "获取buckSize、packetMaxLen结果: " + bleBuckSizeRes.buckSizeInfo());
                }
            }
            // Work-mode reply chooses the branch: "00" goes to the OTA checksum check in 258, "01"
            // goes to 259; any other value posts no step and reports nothing to the client.
            case 515 -> {
                OtaResponse bleWorkModeRes = (OtaResponse) msg.obj;
                if (bleWorkModeRes.success) {
                    service.getWorkMode = bleWorkModeRes.workMode;
                    service.log("设备工作模式 = " + service.getWorkMode);
                    service.log("检测升级...");
                    DeviceUtils.sendStringMessage(service.messenger, "检测升级...");
                    //固件升级分支
                    if (TextUtils.equals(service.getWorkMode, "00")) {
                        service.serviceHandler.sendEmptyMessage(258);
                    } else if (TextUtils.equals(service.getWorkMode, "01")) {
                        // A device already in OTA mode has its OTA image treated as settled for
                        // this run, so 258 and 259 will not upload it.
                        service.isUpdateOta = true;
                        service.serviceHandler.sendEmptyMessage(259);
                    }
                } else {
                    DeviceUtils.sendToClient(service.messenger, 0x43, bleWorkModeRes.errorMsg);
                    service.release();
                    Log.e("BleOtaService", "获取设备工作模式结果；" + bleWorkModeRes.workModeInfo());
                }
            }
            // OTA checksum reply from the device, compared with the local checksum read in step
            // 258.
            case 516 -> {
                OtaResponse bleChecksum01Res = (OtaResponse) msg.obj;
                if (bleChecksum01Res.success) {
                    service.checkSumOTAFromDev = bleChecksum01Res.flashCheckSum;
                    Log.d("BleOtaService", "flashCheckSumOTAInfo.getCheckSum() = " + service.flashCheckSumOTAInfo.checkSum
                            + ", rcvCheckSumOTA = " + service.checkSumOTAFromDev);

                    // A match marks OTA settled and moves on to OTA mode; a difference starts the
                    // OTA upload in 260.
                    if (service.checkSumOTAFromDev == service.flashCheckSumOTAInfo.checkSum) {
                        service.isUpdateOta = true;
                        service.serviceHandler.sendEmptyMessage(259);
                    } else {
                        service.serviceHandler.sendEmptyMessage(260);
                    }
                } else {
                    DeviceUtils.sendToClient(service.messenger, 0x43, bleChecksum01Res.errorMsg);
                    service.release();
                    Log.e("BleOtaService", "获取设备中OTA部分checkSum结果:" + bleChecksum01Res.checkSumInfo());
                }
            }
            // Prompt-tone checksum reply, compared with the local checksum read in step 261.
            case 518 -> {
                OtaResponse bleChecksum02Res = (OtaResponse) msg.obj;
                if (bleChecksum02Res.success) {
                    service.checkSumBeepFromDev = bleChecksum02Res.flashCheckSum;
                    Log.d("BleOtaService", "flashCheckSumBeepInfo.getCheckSum() = " + service.flashCheckSumBeepInfo.checkSum
                            + ", rcvCheckSumBeep = " + service.checkSumBeepFromDev);

                    // A match marks the prompt tone settled and goes straight to the Normal
                    // upload; a difference uploads the prompt tone first (263).
                    if (service.checkSumBeepFromDev == service.flashCheckSumBeepInfo.checkSum) {
                        service.isUpdateBeep = true;
                        service.serviceHandler.sendEmptyMessage(262);
                    } else {
                        service.serviceHandler.sendEmptyMessage(263);
                    }
                } else {
                    DeviceUtils.sendToClient(service.messenger, 0x43, bleChecksum02Res.errorMsg);
                    service.release();
                    Log.e("BleOtaService", "获取设备中提示音部分checkSum结果:" + bleChecksum02Res.checkSumInfo());
                }
            }
            // Mode-switch reply: on success the handshake restarts at 274 so protocol, buck size
            // and mode are read again in the new mode. On failure the client is told, but unlike
            // the other replies this branch does not call release().
            case 519 -> {
                OtaResponse bleSwitchModeRes = (OtaResponse) msg.obj;
                if (bleSwitchModeRes.success) {
                    // Only a switch requested by step 258 or 259 (parmWorkMode "00" or "01") leads
                    // anywhere; any other value ends here silently.
                    if (!TextUtils.equals(service.parmWorkMode, "01") && !TextUtils.equals(service.parmWorkMode, "00")) {
                        return;
                    }
                    service.log("设备切换工作模式成功");
                    DeviceUtils.sendStringMessage(service.messenger, "设备切换工作模式成功");
                    service.serviceHandler.sendEmptyMessage(274);
                } else {
                    DeviceUtils.sendToClient(service.messenger, 0x43, bleSwitchModeRes.errorMsg);
                    Log.e("BleOtaService", "命令设备切换工作模式结果；" + bleSwitchModeRes.switchModeInfo());
                }
            }
            // Start-upgrade reply for the image named by curUpdateType in 260, 262 or 263.
            case 520 -> {
                OtaResponse bleStartUpdateRes = (OtaResponse) msg.obj;
                if (bleStartUpdateRes.success) {
                    // The device must echo the requested image type; a different type aborts the
                    // run even though the reply reports success.
                    if (!TextUtils.equals(bleStartUpdateRes.updateType, service.curUpdateType)) {
                        DeviceUtils.sendToClient(service.messenger, 0x43, "升级开始请求失败");
                        service.release();
                        Log.e("BleOtaService", "升级开始请求失败！");
                        return;
                    }
                    // This count is only logged; step 272 divides by packetMaxLen - 5 instead, so
                    // they can differ, e.g. buckSize 4096 with packetMaxLen 244 gives 17 here and
                    // 18 there.
                    int perBuckPacketNum = service.buckSize / service.packetMaxLen + (service.buckSize % service.packetMaxLen > 0 ? 1 : 0);
                    Log.d("BleOtaService", androidx.activity.StringConcat.builderAroundInt(perBuckPacketNum, "perBuckPacketNum = ", ",dataMap.size() = ")
                            .append(service.originalFileMap.size()).toString());
                    service.log("开始发送升级数据...");
                    ThreadLocalFactory formats = ThreadLocalFormats.dateTimeFormat;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Stored as a string with whole-second precision; 528 parses it back with the
                    // same pattern to time the upload.
                    service.updateStartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currentTimeMillis));
                    // Sending always begins at packet 0 of the current map.
                    service.dataIndex = 0;
                    service.serviceHandler.sendEmptyMessage(272);
                } else {
                    DeviceUtils.sendToClient(service.messenger, 0x43, bleStartUpdateRes.errorMsg);
                    service.release();
                    Log.e("BleOtaService", "升级开始请求 结果：" + bleStartUpdateRes.updateStartInfo());
                }
            }
            // Device ack of an end-marked packet: advances the index, reports progress and either
            // sends the next packet or ends the data phase.
            case 521 -> {
                OtaResponse bleShowDataRes = (OtaResponse) msg.obj;
                if (bleShowDataRes.success) {
                    service.dataIndex++;
                    int process = service.dataIndex * 100 / service.originalFileMap.size();
                    DeviceUtils.sendToClient(service.messenger, 0x44, process);

                    // Once the index passes the last packet, the end request tells the device the
                    // image length and checksum to verify; otherwise the next packet goes out
                    // through 272.
                    if (service.dataIndex >= service.originalFileMap.size()) {
                        ThreadLocalFactory formats = ThreadLocalFormats.dateTimeFormat;
                        long currentTimeMillis = System.currentTimeMillis();
                        service.updateEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currentTimeMillis));
                        service.log("结束升级请求...");
                        // endUpdateType fixes the image type for 528, which checks it against the
                        // device's reply and picks the next step from it.
                        service.endUpdateType = service.curUpdateType;
                        // Reads local checksum info again by type code, so the end request uses
                        // the same values the device will be checked against in 528.
                        OtaChecksum curFileOTAInfo = BleOtaService.getCheckSumByType(service, service.endUpdateType);
                        if (curFileOTAInfo == null) {
                            service.log("end本地固件 checkSum获取失败");
                            DeviceUtils.sendToClient(service.messenger, 0x43, "升级异常");
                            service.release();
                            Log.e("BleOtaService", "end本地固件 checkSum获取失败");
                            return;
                        }
                        // Hex of fileLen then checkSum; 528 expects the device to return these
                        // same two values.
                        String curFileLen = DeviceUtils.toHexString(curFileOTAInfo.fileLen);
                        String curCheckSum = DeviceUtils.toHexString(curFileOTAInfo.checkSum);
                        BleOtaService.sendToDevice(service, KeyMapUtils.upgradeEndCommand(service.endUpdateType, curFileLen, curCheckSum));
                    } else {
                        service.serviceHandler.sendEmptyMessage(272);
                    }
                } else {
                    DeviceUtils.sendToClient(service.messenger, 0x43, bleShowDataRes.errorMsg);
                    service.release();
                    Log.e("BleOtaService", "发送升级数据REQ 结果：" + bleShowDataRes.toString());
                }
            }
            // End-upgrade reply: decides whether the image just sent was accepted and which image
            // comes next.
            case 528 -> {
                OtaResponse bleEndUpdateRes = (OtaResponse) msg.obj;
                boolean isUpdateSuc = false;
                if (bleEndUpdateRes.success) {
                    OtaChecksum curFileOTAInfo = BleOtaService.getCheckSumByType(service, service.endUpdateType);
                    Log.d("BleOtaService", "升级数据：" + curFileOTAInfo.toString());
                    // Success needs three matches: the echoed type, the device's received length
                    // and its checksum; any mismatch goes to the failure branch as if the reply
                    // had failed.
                    if (TextUtils.equals(service.endUpdateType, bleEndUpdateRes.updateType) && curFileOTAInfo.fileLen == bleEndUpdateRes.endFileLen && curFileOTAInfo.checkSum == bleEndUpdateRes.endCheckSum) {
                        isUpdateSuc = true;
                    }
                }

                if (isUpdateSuc) {
                    Log.d("BleOtaService", "升级结束请求 结果：" + bleEndUpdateRes.updateEndInfo());

                    String startTime = service.updateStartTime;
                    String endTime = service.updateEndTime;
                    ThreadLocalFactory formats = ThreadLocalFormats.dateTimeFormat;
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date startDate = null;
                    Date endDate;
                    try {
                        // Both times were formatted with this exact pattern, so parsing recovers
                        // them to the second.
                        startDate = format.parse(startTime);
                        endDate = format.parse(endTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        endDate = null;
                    }
                    // 计算升级耗时，按天、小时、分、秒、毫秒拼接
                    long startMillis = startDate.getTime();
                    // Splits the elapsed time into days, hours, minutes, seconds and milliseconds,
                    // skipping zero parts; 3,723,000 ms gives 1小时2分3秒. As both times were cut to
                    // whole seconds, the millisecond part is always 0, and an upload under one
                    // second gives an empty string.
                    long diff = endDate.getTime() - startMillis;
                    long days = diff / 86400000L;
                    long rest = diff - 86400000L * days;
                    long hours = rest / 3600000L;
                    rest = rest - 3600000L * hours;
                    long minutes = rest / 60000L;
                    rest = rest - 60000L * minutes;
                    long seconds = rest / 1000L;
                    long millis = rest - 1000L * seconds;
                    StringBuffer buffer = new StringBuffer();
                    if (days > 0L) {
                        buffer.append(days + "天");
                    }
                    if (hours > 0L) {
                        buffer.append(hours + "小时");
                    }
                    if (minutes > 0L) {
                        buffer.append(minutes + "分");
                    }
                    if (seconds > 0L) {
                        buffer.append(seconds + "秒");
                    }
                    if (millis > 0L) {
                        buffer.append(millis + "毫秒");
                    }
                    String procDuration = buffer.toString();

                    // Normal ("00") done: the run ends only if OTA is settled as well; otherwise
                    // this branch only reports the time and posts no further step.
                    if (TextUtils.equals(service.endUpdateType, "00")) {
                        service.updateNormalResultInfo = procDuration;
                        service.isUpdateNormal = true;

                        // Both main images are now settled, so the whole upgrade is marked
                        // complete before release().
                        if (service.isUpdateOta) {
                            service.isUpdateComplete = true;
                            service.log("Normal固件升级完成" + procDuration + ",升级成功");
                            service.release();
                        } else {
                            String tips = "Normal固件升级完成" + procDuration;
                            service.log(tips);
                            DeviceUtils.sendStringMessage(service.messenger, tips);
                        }

                    } else if (TextUtils.equals(service.endUpdateType, "01")) {
                        // OTA ("01") done: finish if Normal is settled, else restart the handshake
                        // at 274 so the device's mode is read again and 258 or 259 pick the next
                        // image.
                        service.updateOtaResultInfo = procDuration;
                        service.isUpdateOta = true;

                        if (service.isUpdateNormal) {
                            service.isUpdateComplete = true;
                            service.log("OTA固件升级完成" + procDuration + ",升级成功");
                            service.release();
                        } else {
                            String tips = "OTA固件升级完成" + procDuration;
                            service.log(tips);
                            DeviceUtils.sendStringMessage(service.messenger, tips);
                            service.serviceHandler.sendEmptyMessage(274);
                        }

                    } else if (TextUtils.equals(service.endUpdateType, "02")) {
                        // Prompt tone ("02") done: the Normal upload follows directly, with no
                        // checksum comparison for Normal.
                        service.isUpdateBeep = true;

                        String tips = "提示音升级完成" + procDuration;
                        service.log(tips);
                        DeviceUtils.sendStringMessage(service.messenger, tips);
                        service.serviceHandler.sendEmptyMessage(262);
                    }
                } else {
                    // Failure clears the flag of the image being sent, tells the client which
                    // image failed, and ends the run.
                    Log.e("BleOtaService", "升级结束请求 结果：" + bleEndUpdateRes.updateEndInfo());
                    if (TextUtils.equals(service.endUpdateType, "00")) {
                        service.isUpdateNormal = false;
                        DeviceUtils.sendToClient(service.messenger, 0x43, "Normal固件升级失败");
                    } else if (TextUtils.equals(service.endUpdateType, "01")) {
                        service.isUpdateOta = false;
                        DeviceUtils.sendToClient(service.messenger, 0x43, "OTA固件升级失败");
                    } else if (TextUtils.equals(service.endUpdateType, "02")) {
                        service.isUpdateBeep = false;
                        DeviceUtils.sendToClient(service.messenger, 0x43, "提示音升级失败");
                    }
                    service.release();
                }
            }
            // Codes not listed here go to Handler's base method, which does nothing by default.
            default -> super.handleMessage(msg);
        }
    }

    /**
     * Client requests. Every request must carry replyTo, and the latest one replaces
     * service.messenger, so all later progress and errors go to whichever client sent the most
     * recent message.
     */
    private void handleServiceClientMessage(Message msg) {
        // Handler's base handleMessage has an empty body, so this call has no effect.
        super.handleMessage(msg);
        Messenger replyTo = msg.replyTo;
        if (replyTo == null) {
            Log.e("BleOtaService", "ServiceHandler:handleMessage() msg.replyTo == null");
            return;
        }
        // Replies from the upgrade steps (0x43 errors, 0x44 progress, text) all go to this
        // Messenger.
        service.messenger = replyTo;
        int what = msg.what;

        switch (what) {
            // Scan request; msg.obj must be a Boolean, unboxed here, telling the service whether
            // to filter found devices.
            case 1 -> {
                Log.d("BleOtaService", "service receive from client: To Scan Device...");
                service.isFilterDevice = (Boolean) msg.obj;
                Log.d("BleOtaService", "是否过滤扫描设备 isFilterDevice = " + service.isFilterDevice);
                if (service.btBluetooth != null) {
                    BtBluetooth btBluetooth = service.btBluetooth;
                    btBluetooth.checkPermission(btBluetooth.context);
                    // The device list is created once and then cleared, so each scan starts from
                    // an empty list.
                    if (btBluetooth.devices == null) {
                        btBluetooth.devices = new ArrayList<>();
                    } else {
                        btBluetooth.devices.clear();
                    }
                    boolean isBle = btBluetooth.isBle;
                    ActionDispatcher2 discoveryListener = btBluetooth.discoveryListener;
                    Object scanCallback = service.scanCallback;
                    // Classic mode runs adapter discovery through btManager and BLE mode runs a
                    // scan through bleManager; both are given the same discoveryListener, and the
                    // service's scanCallback is attached in either case.
                    if (!isBle) {
                        btBluetooth.scanCallback = scanCallback;
                        BtClassicManager btManager = btBluetooth.btManager;
                        if (btManager == null) {
                            Log.e("BTBluetooth", "discoveryDevice()-->btManager == null");
                        } else {
                            btManager.startDiscovery(discoveryListener);
                        }
                    } else {
                        btBluetooth.scanCallback = scanCallback;
                        BleScanner bleManager = btBluetooth.bleManager;
                        if (bleManager == null) {
                            Log.e("BTBluetooth", "discoveryDevice()-->bleManager == null");
                        } else {
                            bleManager.startScan(discoveryListener);
                        }
                    }
                } else {
                    Log.e("BleOtaService", "scanDevice(): btBluetooth == null");
                }
            }
            // Stop-scan request, left entirely to the service.
            case 17 -> {
                Log.d("BleOtaService", "service receive from client: To Stop Scan ...");
                service.stopScan();
            }
            // Image choice. The three flags mean "needs no upload" rather than "upload": true
            // marks an image as settled for steps 258, 259, 261 and 528.
            case 251 -> {
                BaseBundle updateBundle = msg.getData();
                boolean isUpdateOta = updateBundle.getBoolean("isUpdateOta");
                boolean isUpdateNormal = updateBundle.getBoolean("isUpdateNormal");
                // OTA only: OTA false, Normal true. Normal only: OTA true, Normal false. Both or
                // neither: both false, so both images are handled. The prompt-tone flag is always
                // set true here, so step 261 skips to the Normal upload.
                if (isUpdateOta && !isUpdateNormal) {
                    //升级OTA
                    service.isUpdateOta = false;
                    service.isUpdateNormal = true;
                    service.isUpdateBeep = true;
                } else if (!isUpdateOta && isUpdateNormal) {
                    //升级Normal
                    service.isUpdateOta = true;
                    service.isUpdateNormal = false;
                    service.isUpdateBeep = true;
                } else {
                    service.isUpdateOta = false;
                    service.isUpdateNormal = false;
                    service.isUpdateBeep = true;
                }
                // Clears per-run results and state; with running false, a cancel (50) skips
                // release() until something marks a run as started again.
                service.running = false;
                service.isUpdateComplete = false;
                service.isSendUpdateReq = false;
                service.updateNormalResultInfo = null;
                service.updateOtaResultInfo = null;
                service.log("升级选择：" + "isUpdateOta = " + isUpdateOta + "," + "isUpdateNormal = " + isUpdateNormal);
            }
            // Connect request: the target service, a packetizer bound to it and the device are
            // stored before connecting with connMode 1; steps 260, 262 and 263 use this
            // packetizer.
            case 49 -> {
                service.connMode = 1;
                ConnReqInfo connReqInfo = (ConnReqInfo) msg.obj;
                service.service = connReqInfo.service;
                service.mPacketizer = new OtaPacketizer(service.service);
                service.device = connReqInfo.device;
                Log.d("BleOtaService", "service receive from client: To Connect Device: " + connReqInfo.toString());

                DeviceUtils.sendStringMessage(service.messenger, "连接设备...");
                // Failure counter for the new connection starts from zero.
                service.connFailCount = 0;
                BleOtaService.connectDevice(service, service.connMode, service.device);
            }
            // Cancel: removes every queued flow message, including 517 which this handler has no
            // case for, so nothing already waiting on serviceHandler runs afterwards.
            case 50 -> {
                service.serviceHandler.removeMessages(256);
                service.serviceHandler.removeMessages(257);
                service.serviceHandler.removeMessages(258);
                service.serviceHandler.removeMessages(259);
                service.serviceHandler.removeMessages(260);
                service.serviceHandler.removeMessages(261);
                service.serviceHandler.removeMessages(262);
                service.serviceHandler.removeMessages(263);
                service.serviceHandler.removeMessages(264);
                service.serviceHandler.removeMessages(265);
                service.serviceHandler.removeMessages(272);
                service.serviceHandler.removeMessages(273);
                service.serviceHandler.removeMessages(274);
                service.serviceHandler.removeMessages(513);
                service.serviceHandler.removeMessages(514);
                service.serviceHandler.removeMessages(515);
                service.serviceHandler.removeMessages(516);
                service.serviceHandler.removeMessages(517);
                service.serviceHandler.removeMessages(518);
                service.serviceHandler.removeMessages(519);
                service.serviceHandler.removeMessages(520);
                service.serviceHandler.removeMessages(521);
                service.serviceHandler.removeMessages(528);
                // release() is only called while a run is active, so a cancel with nothing running
                // only clears the queue and the completion flag.
                service.isUpdateComplete = false;
                if (service.running) {
                    service.release();
                }
            }
            // Bluetooth init: msg.obj is a Boolean choosing BLE (true) or classic (false), and the
            // shared BtBluetooth instance gets the application context and the matching manager.
            case 255 -> {
                boolean isBleOta = (Boolean) msg.obj;
                Log.d("BleOtaService", "service receive from client: To Init Bluetooth..." + "btType = " + isBleOta);
                Log.d("BleOtaService", "初始化蓝牙");
                BtBluetooth btBluetooth = BtManagerHolder.INSTANCE;
                service.btBluetooth = btBluetooth;
                Context applicationContext = service.getApplicationContext();
                btBluetooth.context = applicationContext;
                btBluetooth.isBle = isBleOta;
                if (!btBluetooth.isBle) {
                    BtClassicManager btManager = BtClassicHolder.INSTANCE;
                    btBluetooth.btManager = btManager;
                    btManager.context = applicationContext;
                    btManager.systemCheck = ClassicCheckHolder.INSTANCE;
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    btManager.systemCheck.payload = defaultAdapter;
                    // A missing adapter only logs and shows a toast; setup continues with a null
                    // adapter.
                    if (defaultAdapter == null) {
                        Log.e("SystemBtCheck", "该设备不支持蓝牙");
                        Toast.makeText(applicationContext, "该设备不支持蓝牙", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("SystemBtCheck", "该设备支持蓝牙3.0");
                    }
                    btManager.adapter = (BluetoothAdapter) btManager.systemCheck.payload;
                    // The broadcast receiver is registered only on the first init of each manager;
                    // later inits keep the existing one.
                    if (btManager.receiver == null) {
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
                        filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
                        filter.addAction("android.bluetooth.device.action.FOUND");
                        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
                        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
                        filter.addAction("android.bluetooth.adapter.action.SCAN_MODE_CHANGED");
                        filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
                        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
                        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
                        filter.addAction("android.bluetooth.device.action.NAME_CHANGED");
                        BluetoothBroadcastReceiver receiver = new BluetoothBroadcastReceiver();
                        btManager.receiver = receiver;
                        btManager.context.registerReceiver(receiver, filter);
                    }
                    // Asks the system to enable Bluetooth through the check object, in both the
                    // classic and the BLE branch.
                    btManager.systemCheck.requestBluetoothEnable(btManager.context);
                } else {
                    BleScanner bleManager = BleScannerHolder.instance;
                    btBluetooth.bleManager = bleManager;
                    bleManager.context = applicationContext;
                    BluetoothState systemCheck = BleManagerHolder.config;
                    bleManager.systemCheck = systemCheck;
                    // The BLE adapter comes from the BluetoothManager system service and is stored
                    // on the check object as payload.
                    BluetoothManager systemService = (BluetoothManager) applicationContext.getSystemService(Context.BLUETOOTH_SERVICE);
                    systemCheck.host = systemService;
                    if (systemService != null) {
                        systemCheck.payload = systemService.getAdapter();
                    }
                    // As with classic mode, no BLE support only logs and toasts, and
                    // bleManager.adapter may end up null.
                    if (systemService == null || systemCheck.payload == null) {
                        Log.e("SystemBleCheck", "该设备不支持低功耗蓝牙");
                        Toast.makeText(applicationContext, "该设备不支持低功耗蓝牙", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("SystemBleCheck", "该设备支持蓝牙4.0");
                    }
                    BluetoothState checkState = bleManager.systemCheck;
                    Object manager = checkState.host;
                    bleManager.adapter = (BluetoothAdapter) checkState.payload;
                    // With no BLE adapter there is no advertiser, since the null case at 726 only
                    // logs.
                    BluetoothLeAdvertiser advertiser = bleManager.adapter == null ? null : bleManager.adapter.getBluetoothLeAdvertiser();
                    if (advertiser == null) {
                        Log.e("SystemBleCheck", "不支持BLE蓝牙外围模式--作为从设备通讯");
                    }
                    if (advertiser == null) {
                        Log.e("BLEManager", "当前设备不支持BLE蓝牙外围模式--作为从设备通讯");
                    } else {
                        // systemCheck.payload holds the same adapter assigned just above, so this
                        // second query repeats the peripheral check before a BleAdvertiseHelper is
                        // created for the manager; the helper is not kept in this method.
                        BluetoothLeAdvertiser currentAdvertiser = ((BluetoothAdapter) bleManager.systemCheck.payload).getBluetoothLeAdvertiser();
                        if (currentAdvertiser == null) {
                            Log.e("SystemBleCheck", "不支持BLE蓝牙外围模式--作为从设备通讯");
                        } else {
                            new BleAdvertiseHelper(bleManager);
                        }
                    }
                    // Same register-once rule as the classic branch, with a smaller set of
                    // actions.
                    if (bleManager.receiver == null) {
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
                        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
                        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
                        filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
                        BluetoothBroadcastReceiver receiver = new BluetoothBroadcastReceiver();
                        bleManager.receiver = receiver;
                        bleManager.context.registerReceiver(receiver, filter);
                    }
                    bleManager.systemCheck.requestBluetoothEnable(bleManager.context);
                }
            }
            // Develop-mode log file: only when isDevelopMode is set does it prepare dataLogDir and
            // an empty timestamped file there.
            case 254 -> {
                BaseBundle data = msg.getData();
                service.isdevelopMode = data.getBoolean("isDevelopMode");
                String dataLogDir = data.getString("dataLogDir");
                Log.d("BleOtaService", "service receive from client: To Init Data logFile..." + "fileName = " + dataLogDir);
                if (service.isdevelopMode) {
                    BluetoothState dataLog = new BluetoothState(17, false);
                    dataLog.payload = dataLogDir;
                    // 目录为空或全为空白字符时不创建文件
                    File logDir = null;
                    if (dataLogDir != null) {
                        int length = dataLogDir.length();
                        for (int index = 0; index < length; index++) {
                            if (!Character.isWhitespace(dataLogDir.charAt(index))) {
                                logDir = new File(dataLogDir);
                                break;
                            }
                        }
                    }
                    // The directory must already be a directory or be created now; an existing
                    // plain file at that path counts as failure.
                    if (logDir != null && (logDir.exists() ? logDir.isDirectory() : logDir.mkdirs())) {
                        Log.d("DataInterLog", "log文件所在目录已存在：" + (String) dataLog.payload);
                        // Names follow yyyy-MM-dd_HH-mm-ss-data.txt in the US locale, appended to
                        // the directory string by StringConcat.appendTwo.
                        String fileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date()) + "-data.txt";
                        String filePath = androidx.activity.StringConcat.appendTwo(new StringBuilder(), (String) dataLog.payload, fileName);
                        File logFile = new File(filePath);
                        dataLog.host = logFile;
                        boolean isFileReady = false;
                        // An existing path is accepted only if it is a regular file; otherwise the
                        // parent directory is made and the file created, with an IOException
                        // logged and treated as failure.
                        if (logFile.exists()) {
                            isFileReady = logFile.isFile();
                        } else {
                            File parentFile = logFile.getParentFile();
                            if (parentFile != null && (parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
                                try {
                                    isFileReady = logFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (isFileReady) {
                            Log.d("DataInterLog", "log文件已存在：" + filePath);
                        } else {
                            Log.e("DataInterLog", "log文件创建失败：" + filePath);
                        }
                    } else {
                        Log.e("DataInterLog", "log文件所在目录创建失败：" + (String) dataLog.payload);
                    }
                    // The holder is stored even when directory or file creation failed, so
                    // outputFilePath is set whenever develop mode is on.
                    service.outputFilePath = dataLog;
                }
            }
        }

    }
}
