/*
 * Drives a firmware upgrade or test transfer to a device as a chain of Bluetooth LE request and
 * reply frames. startUpgrade or startTest sends a start frame. handleResponse then parses each
 * reply and either answers it directly or turns it into an event for handleMessage. handleMessage
 * moves packetIndex, currentSectorId and ackIndex through the packets list and calls sendPacket.
 * Each step that waits for a reply schedules a delayed message on firmwareMessageHandler, and the
 * matching reply cancels it. Progress, the final result and failures go to the OtaListener.
 */
package com.qx.shootingplus.ota760;

import app.callbacks.FirmwareMessageHandler;
import app.callbacks.SwitchTask;

import android.os.Looper;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.protocol.bean.ComBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import bluetooth.BluetoothConstants;

import java.util.ArrayList;
import java.util.UUID;

import app.collections.Ota760Frames;

public final class Ota760Manager {
    /**
     * <p>
     * Sector 为块，Package 为 MTU。 当传输的固件大小大于MTU时，一个Sector将由多个
     * Package传输，直到传输完成。
     */
    public int totalSize;
    public int totalCount;
    public int blockSize = 4096;
    public int payloadSize;
    /**
     * Holds PacData760 entries, cast on every access. It must be filled before packet events
     * arrive, because handleMessage and sendPacket index into it by packetIndex and ackIndex.
     */
    public ArrayList packets = null;
    public int currentSectorId = 0;
    public int packetIndex = 0;
    /**
     * Index of the first packet of the sector being sent. resendBuckData restarts from it, and
     * progress is computed from it.
     */
    public int ackIndex = 0;
    public int resendCount = 0;
    public int bucketResendCount = 0;
    /**
     * Zeroed by both start methods.
     */
    public int sentCount = 0;
    public int recvCount = 0;
    public int errCount = 0;

    public final OtaListener l;
    public final FirmwareMessageHandler firmwareMessageHandler;

    public Ota760Manager(OtaListener l) {
        this.l = l;
        firmwareMessageHandler = new FirmwareMessageHandler(this,
                Looper.getMainLooper(), 10);
    }

    public Image firstImage;//first Image
    public Image secondImage;//second Image
    public Image testImage;
    public boolean isTest;
    public int imageMode = 0;//0-A面，其他为1
    public int imageType = 0;//2-测试镜像

    /**
     * Sends a control frame through MyBluetoothService.sendCommand. sendPacket, by contrast,
     * writes packets directly and checks the write result.
     */
    public static void sendBytes(byte[] data) {
        ComBean cmd = new ComBean(data, BluetoothConstants.SERVICE_UUID, BluetoothConstants.CHARACTER_UUID);
        MyBluetoothService.sendCommand(cmd);
    }

    /**
     * 蓝牙响应事件
     *
     * @param rsp  rsp
     */
    public final void handleResponse(byte[] rsp) {
        // An empty reply is dropped here.
        if (rsp.length <= 0) {
            return;
        }
        // Frames whose third byte is not 0x6c are ignored. The exact length and rsp[3] together
        // select the reply kind.
        if (rsp[2] == 0x6c) {
            if (rsp.length == 12 && rsp[3] == 0x04) {
                firmwareMessageHandler.removeMessages(202602);
                StringUtils.logBytes(rsp);
                imageType = rsp[4];
                imageMode = rsp[5] == 0x41 ? 0 : 1;
                // The block size is read little-endian from bytes 10 and 11, so 0x00 followed by
                // 0x10 gives 0x1000, which is 4096.
                blockSize = (rsp[10] & 0xff) | ((rsp[11] & 0xff) << 8);
                firmwareMessageHandler.sendEmptyMessageDelayed
                        (202603, 2000);
                // The announced length comes from testImage when imageType is 2; otherwise it
                // comes from secondImage for mode 0 and firstImage for mode 1. The payload size is
                // sent less 6, so 244 becomes 238.
                byte[] bytes = Ota760Frames.payloadSetupCommand(payloadSize - 6, (imageType ==
                        2 ? testImage : (imageMode == 0 ? secondImage : firstImage)).getLength());
                sendBytes(bytes);
                StringUtils.logBytes(bytes);
            } else if (rsp.length == 10 && rsp[3] == 5) {
                firmwareMessageHandler.removeMessages(202603);
                handleMessage(new BleOta760Tool$EventMsg(this, "setPayloadOK", payloadSize));
            } else if (rsp.length >= 10 && rsp[3] == 3) {
                firmwareMessageHandler.removeMessages(202601);
                StringUtils.logBytes(rsp);
                int value = rsp[4];
                if (value == 0) {
                    handleMessage(new BleOta760Tool$EventMsg(this, "sendNextBuckData"));
                } else {
                    StringUtils.logBytes(rsp);
                    handleMessage(new BleOta760Tool$EventMsg(this, "resendBuckData"));
                }
            } else if (rsp.length == 11 && rsp[3] == 1) {
                StringUtils.logBytes(rsp);
                int value = rsp[4];
                if (value == 0) {
                    this.l.onSuccess();
                } else if (value == 1) {
                    if (isTest) {
                        this.l.onError(1006);
                    } else {
                        this.l.onError(1005);
                    }
                } else if (value == 2) {
                    this.l.onError(1006);
                } else if (value == 3) {
                    this.l.onError(1007);
                } else {
                    this.l.onError(1008);
                }
            } else {
                // Any other 0x6c frame shape is reported as error 1008.
                this.l.onError(1008);
                StringUtils.logBytes(rsp);
            }
        }
    }

    /**
     * 发送数据包
     * @param list  list
     * @param index index
     * @param sectorId  sectorId
     */
    public final void sendPacket(ArrayList list, int index, int sectorId) {
        // A packet whose sector id differs from the requested one is skipped with no reply. Sector
        // ids in packets must therefore advance in step with currentSectorId.
        if (sectorId != ((PacData760) list.get(index)).getSectorId()) {
            return;
        }
        byte[] data = ((PacData760) list.get(index)).getData();
        // A write happens only in connection state 1; otherwise message 202604 goes to the handler
        // instead.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
            ComBean bean = new ComBean(data, BluetoothConstants.SERVICE_UUID, BluetoothConstants.CHARACTER_UUID);
            UUID serviceUuid = bean.getServiceUuid();
            UUID characterUuid = bean.getCharacterUuid();
            boolean ret = MyBluetoothService.write(bean.getBleCmd(), serviceUuid, characterUuid);
            // A 7 ms pause follows each write before the next packet is chained.
            try {
                Thread.sleep(7);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (ret) {
                // Each non-last packet chains straight to the next one through handleMessage, so a
                // whole sector is written by nested calls.
                if (!((PacData760) list.get(index)).isLast()) {
                    handleMessage(new BleOta760Tool$EventMsg(this, "sendNextPackageData", index, sectorId));
                } else {
                    // After a sector's last packet, a 2000 ms 202601 timeout is armed and an
                    // 11-byte end-of-sector frame is sent. The frame carries imageType, the sector
                    // size taken from shortToBytes, and the packet index taken from intToBytes,
                    // each array read in reverse index order.
                    firmwareMessageHandler.sendEmptyMessageDelayed
                            (202601, 2000);
                    int i = ((PacData760) list.get(index)).getSectorSize();
                    int j = ((PacData760) list.get(index)).getIndex();
                    byte[] bytes = new byte[]{0x10, 0x08, 0x6c, 0x03, (byte) imageType,
                            StringUtils.shortToBytes(i)[1],
                            StringUtils.shortToBytes(i)[0],
                            DeviceUtils.intToBytes(j)[3], DeviceUtils.intToBytes(j)[2],
                            DeviceUtils.intToBytes(j)[1],
                            DeviceUtils.intToBytes(j)[0]};
                    sendBytes(bytes);
                }
            } else {
                // A failed write is retried through resendPackageData with the same index and
                // sector.
                StringUtils.logBytes(data);
                handleMessage(new BleOta760Tool$EventMsg(this, "resendPackageData", index, sectorId));
            }
        } else {
            firmwareMessageHandler.sendEmptyMessage(202604);
        }
    }

    /**
     * test
     * @param image image
     * @param payloadSize payloadSize
     */
    public final void startTest(Image image, int payloadSize) {
        testImage = image;
        isTest = true;
        this.payloadSize = payloadSize;
        sentCount = 0;
        recvCount = 0;
        errCount = 0;
        // Start argument 2 selects the test path. The 202602 timeout is cancelled when the 0x04
        // reply reaches handleResponse.
        byte[] bytes = Ota760Frames.startCommand(2);
        sendBytes(bytes);
        firmwareMessageHandler.sendEmptyMessageDelayed
                (202602, 2000);
        StringUtils.logBytes(bytes);
    }

    /**
     * 开始升级
     * @param first 第一个镜像
     * @param second second
     * @param payloadSize payloadSize
     */
    public final void startUpgrade(Image first, Image second, int payloadSize) {
        this.firstImage = first;
        this.secondImage = second;
        isTest = false;
        this.payloadSize = payloadSize;
        sentCount = 0;
        recvCount = 0;
        errCount = 0;
        // Same sequence as startTest, but with start argument 1 and both images kept, so the mode
        // in the device's reply picks which image's length is announced.
        byte[] bytes = Ota760Frames.startCommand(1);
        sendBytes(bytes);
        firmwareMessageHandler.sendEmptyMessageDelayed(
                202602, 2000);
        StringUtils.logBytes(bytes);
    }

    /**
     * 事件信息
     * @param msg msg
     */
    public final void handleMessage(BleOta760Tool$EventMsg msg) {
        if (msg.getFlag().equalsIgnoreCase("setPayloadOK")) {
            // setPayloadOK is handed to SwitchTask on a new thread.
            new Thread(new SwitchTask(4, this, msg)).start();
        } else if (msg.getFlag().equalsIgnoreCase("sendNextPackageData")) {
            // Cancels the 101 timeout, clears the packet retry count and records the acknowledged
            // position before moving on. A sector's last packet instead re-arms 101 for 2000 ms.
            firmwareMessageHandler.removeMessages(101);
            resendCount = 0;
            packetIndex = msg.getIntValues1();
            currentSectorId = msg.getIntValues2();
            if (!((PacData760) packets.get(packetIndex)).isLast()) {
                packetIndex++;
                sendPacket(packets, packetIndex, currentSectorId);
            } else {
                firmwareMessageHandler.sendEmptyMessageDelayed(
                        101, 2000);
            }
        } else if (msg.getFlag().equalsIgnoreCase("resendPackageData")) {
            // The current packet is retried while resendCount is below 10; after that, error 1009
            // is reported. sendNextPackageData clears the count.
            if (resendCount < 10) {
                resendCount++;
                sendPacket(packets, packetIndex, currentSectorId);
            } else {
                this.l.onError(1009);
            }
            resendCount++;
        } else if (msg.getFlag().equalsIgnoreCase("sendNextBuckData")) {
            // Progress uses ackIndex before it moves: with ackIndex 50 out of 200 packets, it
            // reports 25.
            this.l.onProgress((int) ((float) (ackIndex * 100) / packets.size()));
            firmwareMessageHandler.removeMessages(101);
            bucketResendCount = 0;
            // Stepping past the previous sector's last packet lands on the first packet of the
            // next sector. currentSectorId advances with it so that sendPacket's sector check
            // passes.
            packetIndex++;
            currentSectorId++;
            if (packetIndex < packets.size()) {
                ackIndex = packetIndex;
                sendPacket(packets, packetIndex, currentSectorId);
            } else {
                // Once every packet has been sent, the closing frame with imageType, totalCount
                // and totalSize is logged and sent. Its reply is handled by the 11-byte branch of
                // handleResponse.
                StringUtils.logBytes(Ota760Frames.closingCommand(imageType, totalCount, totalSize));
                byte[] bytes = Ota760Frames.closingCommand(imageType, totalCount, totalSize);
                sendBytes(bytes);
            }
        } else if (msg.getFlag().equalsIgnoreCase("resendBuckData")) {
            firmwareMessageHandler.removeMessages(101);
            // Each retry resends the whole sector from ackIndex with a fresh 2000 ms 101 timeout.
            // After 10 retries, error 1009 is reported.
            if (bucketResendCount < 10) {
                sendPacket(packets, ackIndex, currentSectorId);
                firmwareMessageHandler.sendEmptyMessageDelayed
                        (101, 2000);
                bucketResendCount++;
            } else {
                this.l.onError(1009);
            }
        }
    }
}
