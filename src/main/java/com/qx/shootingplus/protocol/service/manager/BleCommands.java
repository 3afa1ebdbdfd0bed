/*
 * Builds byte packets for the connected device and sends them through sendBytes. sendBytes picks a
 * BLE write channel from the device mode, or else posts the write to the USB service's handler.
 * Every packet starts with 16, and byte 2 holds the command code. The payload helpers split data
 * into chunks that fit the MTU, with a 5-byte header that carries the chunk's start offset. All
 * state is read from MyApplication.instance.gameDeviceBean.
 */
package com.qx.shootingplus.protocol.service.manager;

import android.os.Handler;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.usb.USBService;

import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;

import java.util.ArrayList;

import app.collections.KeyMapUtils;

import bluetooth.BluetoothConstants;

import app.bytes.UsbWriteTask;
import app.bytes.UsbServiceBinder;

public abstract class BleCommands {

    /**
     * Each fixed command starts with 16, then a second header byte, then the command code at index
     * 2.
     */
    public static final byte[] CMD_31 = {16, 3, 31};
    public static final byte[] CMD_MODE_2 = {16, 3, 2};
    public static final byte[] CMD_MODE_3 = {16, 3, 3};
    public static final byte[] CMD_SET_10 = {16, 3, 10};
    public static final byte[] CMD_START_35 = {16, 3, 35, 1};
    public static final byte[] CMD_37 = {16, 3, 37};
    public static final byte[] CMD_64 = {16, 3, 64};
    public static final byte[] CMD_52 = {16, 3, 52};
    public static final byte[] CMD_49 = {16, 3, 49};
    public static final byte[] CMD_48 = {16, 4, 48};
    public static final byte[] CMD_46 = {16, 4, 46};
    public static final byte[] CMD_11 = {16, 3, 11};
    public static final byte[] CMD_40 = {16, 4, 40, 1};
    public static final byte[] CMD_80 = {16, 3, 80};
    public static final byte[] CMD_82 = {16, 3, 82};
    public static final byte[] CMD_50 = {16, 3, 50};
    public static final byte[] CMD_7 = {16, 3, 7, 0};
    public static final byte[] CMD_77 = {16, 3, 77};
    public static final byte[] CMD_76 = {16, 3, 76};
    public static final byte[] CMD_84 = {16, 3, 84};

    /**
     * Needs at least three bytes because index 2 is read. For BLE it returns the writeData result.
     * For USB it always returns true, even when no binder or handler exists and the packet is
     * dropped.
     */
    public static boolean sendBytes(byte[] value) {
        boolean coonnectStatus = true;
        // Command 7 (sendSingleByte, CMD_7) skips the hex formatting.
        if(value[2] != 7) {
            StringUtils.bytesToHex(value);
            int level = DeviceUtils.debugLevel;
        }
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        if (deviceInfo.isBLEConnection()) { //是否ble蓝牙
            // 按设备模式选择写入通道
            if (deviceInfo.getDeviceMode() == 0) {
                coonnectStatus = MyBluetoothService.writeData(value, BluetoothConstants.MODE0_SERVICE_UUID,BluetoothConstants.MODE0_WRITE_UUID);
            } else if(deviceInfo.getDeviceMode() == 3){
                coonnectStatus = MyBluetoothService.writeData(value, BluetoothConstants.MODE3_SERVICE_UUID,BluetoothConstants.MODE3_WRITE_UUID);
            } else {
                coonnectStatus = MyBluetoothService.writeData(value, BluetoothConstants.DEFAULT_SERVICE_UUID,BluetoothConstants.DEFAULT_WRITE_UUID);
            }
        } else {
                // 发送命令
                UsbServiceBinder binder = MainActivity.usbBinder;
                if (binder != null) {
                    USBService service = binder.service;
                    Handler handler = service.handler;
                    if (handler != null) {
                        // The USB write is posted with a 10 ms delay on the USB service's handler,
                        // not run on the calling thread.
                        handler.postDelayed(new UsbWriteTask(service, value, 1), 10L);
                    }
                }
        }
        return coonnectStatus;
    }

    /**
     * Sends CMD_31 over the same mode-selected BLE channel as sendBytes, but always uses BLE,
     * ignores isBLEConnection and drops the write result.
     */
    public static void sendDeviceModeCommand() {
        int deviceCode = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode();
        // 按设备模式选择写入通道
        if (deviceCode == 0) {
            MyBluetoothService.writeData(CMD_31, BluetoothConstants.MODE0_SERVICE_UUID,BluetoothConstants.MODE0_WRITE_UUID);

        } else if(MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 3){
            MyBluetoothService.writeData(CMD_31, BluetoothConstants.MODE3_SERVICE_UUID,BluetoothConstants.MODE3_WRITE_UUID);
        } else {
            MyBluetoothService.writeData(CMD_31, BluetoothConstants.DEFAULT_SERVICE_UUID,BluetoothConstants.DEFAULT_WRITE_UUID);
        }

    }

    /**
     * Sends one chunk starting at offset. The capacity is mtu-5, where mtu is the BLE MTU size or
     * MyApplication.mtuSize for USB. Example with mtu 23 and a 50-byte value: offset 0 gives a
     * 23-byte packet with 18 data bytes, and offset 40 gives 15 bytes with the last 10. The caller
     * advances offset itself.
     */
    public static void sendChunkedPayload(int offset,byte[] value) {
        if(MyApplication.instance == null || MyApplication.instance.gameDeviceBean == null  || value == null) {
            return;
        }
        int mtuBy_ = MyApplication.instance.gameDeviceBean.getMtuNumSize();
        int mtuNum = (MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection()?mtuBy_:MyApplication.mtuSize)-5;
        // The packet is the full mtu unless the remaining bytes fit in less; then it is
        // remaining+5.
        byte[] temp_array = new byte[value.length - offset < mtuNum?value.length - offset+5:(MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection()?mtuBy_:MyApplication.mtuSize)];
        temp_array[0] = 16;
        temp_array[1] = (byte) temp_array.length;
        temp_array[2] = 0x35;
        // The two offset bytes come from toBytesHighFirst at indexes 1 then 0.
        temp_array[3] = KeyMapUtils.toBytesHighFirst(offset)[1];
        temp_array[4] = KeyMapUtils.toBytesHighFirst(offset)[0];
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection()) {
            System.arraycopy(value, offset, temp_array, 5, Math.min(value.length - offset, mtuBy_-5));
        } else
        System.arraycopy(value, offset, temp_array, 5, Math.min(value.length - offset, MyApplication.mtuSize-5));
        sendBytes(temp_array);
    }

    /**
     * Always sends a 20-byte packet: data fills from index 5, the rest stays zero, and byte 1 says
     * len+5. For example, len 3 gives byte 1 = 8. A len above 15 overflows the packet and throws.
     */
    public static void sendCommandWithData( byte[] data,int len,byte code) {
        byte[] packet = new byte[]{16, (byte) (len+5), 4, 0, code, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,};
        System.arraycopy(data, 0, packet, 5, len);
        StringUtils.bytesToHex(packet);
        int level = DeviceUtils.debugLevel;

        sendBytes(packet);
    }

    /**
     * Splits data into chunks of MyApplication.mtuSize-5 bytes, even on BLE, each with the 5-byte
     * offset header. It joins them into one array and makes a single sendBytes call. Empty data
     * makes an empty array, and sendBytes then throws reading index 2.
     */
    public static void sendLargeData( byte[] data) {
        int maxDataSize = MyApplication.mtuSize - 5; // 每个数据包的最大数据大小
        ArrayList<byte[]> dataPackets = new ArrayList<>(); // 存储数据包的数组列表
        int totalDataSize = data.length; // 数据总大小

        // Ceiling division. With mtuSize 64 and 130 bytes: 130/59 = 2, remainder 12, so 3 chunks
        // of 59, 59 and 12 data bytes, 145 bytes in all.
        int packetCount = totalDataSize / maxDataSize + (totalDataSize % maxDataSize > 0 ? 1 : 0); // 数据包数量

        // 将数据分割成多个数据包
        for (int i = 0; i < packetCount; i++) {
            int startIndex = i * maxDataSize;
            int endIndex = Math.min(startIndex + maxDataSize, totalDataSize);
            int packetSize = endIndex - startIndex;

            // 创建数据包
            byte[] dataPacket = new byte[packetSize + 5];
            dataPacket[0] = 16;
            dataPacket[1] = (byte) dataPacket.length;
            dataPacket[2] = 0x35;

            dataPacket[3] = KeyMapUtils.toBytesHighFirst(startIndex)[1];
            dataPacket[4] = KeyMapUtils.toBytesHighFirst(startIndex)[0];


            // 拷贝数据到数据包
            System.arraycopy(data, startIndex, dataPacket, 5, packetSize);

            // 将数据包添加到数组列表中
            dataPackets.add(dataPacket);
        }

        // 合并数据包后一次发送
        int totalSize = 0;
        for (byte[] count : dataPackets) {
            totalSize += count.length;
        }
        byte[] totalArray = new byte[totalSize];
        int currentIndex = 0;
        for (byte[] count : dataPackets) {
            System.arraycopy(count, 0, totalArray, currentIndex, count.length);
            currentIndex += count.length;
        }

        sendBytes(totalArray);
    }

    /**
     * The idx takes two bytes, and value_ keeps only its low 8 bits.
     */
    public static void sendIndexedValue(int idx,int value_) {
        byte[] temp_array = new byte[]{16, 6, 54, KeyMapUtils.toBytesHighFirst(idx)[1], KeyMapUtils.toBytesHighFirst(idx)[0], (byte) value_};
        int level = DeviceUtils.debugLevel;
        sendBytes(temp_array);
    }

    public static void sendSingleByte(byte at) {
        byte[] temp_array = new byte[]{16, 4, 7, at};
        sendBytes(temp_array);
    }
    /**
     * Command 9 with two data bytes; byte 1 equals the packet length, 5.
     */
    public static void sendBytePair(byte data1, byte data2) {
        byte[] temp_array = new byte[]{16, 5, 9, data1, data2};
        sendBytes(temp_array);
    }

    public static final byte[] CMD_BLE_HEADER = {(byte) 186, 18};


}
