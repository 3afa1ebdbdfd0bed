package com.qx.stub.controller;

// Stand-in for the game controller's firmware (a device, not served): the little state a controller
// keeps (name, battery, firmware version, modes, dead zones, lighting, its key map) and the frames it
// answers to each frame the app writes. Layouts are the ones the app reads: app.ble.ReceiveThread
// (device info, map info, address, dead zones, battery ...), app.dispatch3.DeviceUtils.handleDataPacket
// (key-map read), app.gamepad.dialog.MessageHandler 202303 (key-map write acknowledgements) and the
// 0xBA replies that BleGattCallback parses for the firmware upgrade. A command frame is
// {0x10, length, command, data...}; settings the app writes are kept and read back, and while the key
// test polls (command 7) the controller reports what the player holds.

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ControllerState {

    /**
     * Bluetooth name and address the controller is paired under; in its Android mode the address
     * starts with 01 (the app's address check for chips with address detection).
     */
    public String name = "Gamepad X1";
    public String address = "01:12:34:56:78:9A";
    /**
     * Which vendor GATT service the firmware shows, which is what the app calls the device mode: 0, 2
     * or 3; 6 shows only the 0xFFFF data service.
     */
    public int serviceMode = 2;
    /** Manufacturer name in the Device Information service; the app takes the chip from its end. */
    public String manufacturer = "BM-769";
    public int vid = 0x1234;
    public int pid = 0x5678;
    /** Project code, up to four ASCII characters. */
    public String project = "X1";
    /** Firmware version: major, minor, patch (the app shows "1.05", the release the backend stand-in lists). */
    public int[] firmware = {1, 0, 5};
    /** 1 tells the app a secondary chip is present (it then asks for command 77). */
    public int workMode;
    /**
     * The 0xBA work mode: 1 while the controller is in upgrade (OTA) mode, which 0x13 sets and a
     * finished upgrade ends. Apart from workMode, the device-info byte.
     */
    public int upgradeMode;
    /** An older firmware answers the work mode (0xBA 0x12) in 4 bytes, without pid, vid and chip. */
    public boolean shortWorkModeReply;
    /**
     * Reset while in upgrade mode, the controller waits in its boot loader: no HID link, only the
     * upgrade service, no answer to command frames (ControllerStandIn.reset).
     */
    public boolean inBootLoader;
    public int makeup;
    /** Bits: 1 joystick calibration, 2 lighting, 4 motor, 8 host settings, 16 sensor mode. */
    public int capabilities = 0x07;
    public int battery = 80;
    /** 0 on battery, 1 charging, 2 full. */
    public int charging;

    public int mapVersion = 11;
    public int mapSlots = 4;
    public int maxJoystick = 2;
    public int maxKey = 24;
    public int maxMacro = 4;
    public int maxMacroPoints = 8;
    /** Key map read and written by byte offset in MTU-sized pieces, else in 15-byte packets. */
    public boolean largeMap = true;
    public int[] defaultGameIds = {0, 0, 0, 0};
    /** Bit flags of the extra keys the controller has, five bytes. */
    public byte[] keySupport = {-1, -1, -1, -1, -1};
    public byte[] gears = new byte[4];
    public byte[] triggerModes = {1, 1, 0};
    public int factoryData;

    /** The secondary chip (command 77): PID, VID, version, chip code (1 = 767, 2 = 769), fault. */
    public int secondPid = 0x5680;
    public int secondVid = 0x1234;
    public int[] secondFirmware = {1, 1, 2};
    public int secondChip = 2;
    public boolean secondFault;

    /** Dead zones at their frame positions 3..19 (commands 37 and 38); 19 holds the trigger flags. */
    public final byte[] deadZones = new byte[20];
    /** Ranges at frame positions 4, 6 (stick X, Y), 8, 10 (trigger low, high). */
    public final byte[] ranges = {0, 0, 0, 0, 100, 0, 100, 0, (byte) 255, 0, (byte) 255};
    public boolean lighting = true;
    public boolean motor = true;
    /** The stored key map: a 16-bit sum of the rest in the first two bytes, low byte first. */
    public byte[] map;
    /**
     * What the player holds (the key test's input report, command 7 with data 1): stick axes in
     * X, Y pairs (128 at rest), the two triggers and the codes of the keys held down.
     */
    public final int[] sticks = {128, 128, 128, 128, 128, 128, 128, 128, 128, 128};
    public final int[] triggers = new int[2];
    public int[] keysDown = {};
    /** The connection mode the app last chose (command 31 with data): 3 HID, 4 COD. */
    public int connectionMode;
    /** Stick calibrations run (command 46). */
    public int calibrations;

    public ControllerState() {
        restoreSettings();
    }

    /** Factory settings (command 11): dead zones, lighting, motor; the key map stays. */
    public synchronized void restoreSettings() {
        Arrays.fill(deadZones, (byte) 0);
        for (int i = 3; i <= 8; i++) {
            deadZones[i] = 10;
        }
        deadZones[15] = 10;
        deadZones[16] = 10;
        deadZones[17] = 10;
        deadZones[18] = 10;
        deadZones[19] = 0x03;
        lighting = true;
        motor = true;
    }

    /**
     * Size of the key map: 10 bytes per key, a 10-byte header and the macros; a controller with
     * motor setup (capability bit 2) from map version 11 adds a motor byte per key and per macro.
     */
    public int mapSize() {
        int motor = (capabilities & 0x4) != 0 && mapVersion > 10 ? maxKey + maxMacro : 0;
        return maxKey * 10 + 10 + maxMacro * (2 + maxMacroPoints * 4) + motor;
    }

    /**
     * The frames the controller sends back for one frame written to it; none for a setting it only
     * keeps. room is the largest frame the link carries (MTU - 3).
     */
    public synchronized List<byte[]> answer(byte[] f, int room) {
        List<byte[]> out = new ArrayList<>();
        if (usbBlock >= 0) {
            keepBlock(f);
            return out;
        }
        if (f.length == 0 && inBootLoader) {
            // over USB the boot loader answers the app's empty hello with its ids and chip
            byte[] chip = manufacturer.substring(manufacturer.length() - 3).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
            out.add(usbReply(0, vid, vid >> 8, pid, pid >> 8, 0, 0, 0, chip[0], chip[1], chip[2]));
            return out;
        }
        if (f.length >= 2 && (f[0] & 0xFF) == 0xBA) {
            upgradeAnswer(f, out);
            return out;
        }
        if (f.length < 3 || f[0] != 0x10 || inBootLoader) {
            return out;
        }
        if (map == null) {
            map = new byte[mapSize()];
        }
        switch (f[2]) {
            case 3:
                out.add(deviceInfo());
                break;
            case 2:
                out.add(frame(2, 0, mapVersion & 0xFF, mapVersion >> 8, mapSlots, 0, 0,
                        maxJoystick, maxKey, maxMacro, maxMacroPoints, largeMap ? 1 : 0));
                break;
            case 35: {
                byte[] ids = new byte[2 + 2 * defaultGameIds.length];
                ids[0] = f.length > 3 ? f[3] : 1;
                for (int i = 0; i < defaultGameIds.length; i++) {
                    ids[2 + 2 * i] = (byte) defaultGameIds[i];
                    ids[3 + 2 * i] = (byte) (defaultGameIds[i] >> 8);
                }
                out.add(frame(35, ids));
                break;
            }
            case 10: {
                // The controller reports the last address byte one lower.
                String[] parts = address.split(":");
                byte[] mac = new byte[7];
                for (int i = 0; i < 6; i++) {
                    mac[i] = (byte) Integer.parseInt(parts[i], 16);
                }
                mac[5]--;
                out.add(frame(10, mac));
                break;
            }
            case 37:
                out.add(frame(37, Arrays.copyOfRange(deadZones, 3, 20)));
                break;
            case 38:
                System.arraycopy(f, 3, deadZones, 3, Math.min(f.length, 20) - 3);
                break;
            case 49:
                out.add(frame(49, Arrays.copyOfRange(ranges, 3, ranges.length)));
                break;
            case 48:
                out.add(frame(48, lighting ? 1 : 0, motor ? 1 : 0));
                break;
            case 47:
                if (f.length > 4) {
                    lighting = f[3] != 0;
                    motor = f[4] != 0;
                }
                break;
            case 82:
                out.add(frame(82, triggerModes));
                break;
            case 80:
                out.add(frame(80, 0, gears[0], gears[1], gears[2], gears[3]));
                break;
            case 84:
                out.add(frame(84, factoryData));
                break;
            case 50:
                out.add(frame(50, battery, charging));
                break;
            case 52:
                out.add(frame(52, keySupport));
                break;
            case 76:
                out.add(frame(76));
                break;
            case 77:
                out.add(frame(77, secondPid & 0xFF, secondPid >> 8, secondVid & 0xFF, secondVid >> 8,
                        secondFirmware[0], secondFirmware[1], secondFirmware[2], secondChip, secondFault ? 1 : 0));
                break;
            case 11:
                restoreSettings();
                break;
            case 7:
                // Key test: data 1 asks for the input report, data 0 ends the test.
                if (f.length > 3 && f[3] == 1) {
                    out.add(inputReport());
                }
                break;
            case 31:
                // With data it sets the connection mode; without, it only asks for a reconnect.
                if (f.length > 3) {
                    connectionMode = f[3];
                }
                break;
            case 46:
                calibrations++;
                break;
            case 81:
                // Gears {.., 81, x, s, v} are kept and read back by command 80.
                if (f.length > 5) {
                    System.arraycopy(f, 3, gears, 0, 3);
                }
                break;
            case 4: {
                // One 15-byte map packet {.., 4, 0, index, data}; acknowledged by its index.
                if (f.length > 5) {
                    keep((f[4] & 0xFF) * 15, f, 5, Math.min(f[1] & 0xFF, f.length) - 5);
                    out.add(frame(4, f[3], f[4]));
                }
                break;
            }
            case 0x35: {
                // A map piece at a byte offset (low byte first); acknowledged by its offset.
                if (f.length > 5) {
                    keep((f[3] & 0xFF) | (f[4] & 0xFF) << 8, f, 5, Math.min(f[1] & 0xFF, f.length) - 5);
                    out.add(frame(0x35, f[3], f[4]));
                }
                break;
            }
            case 9: {
                // Read map packet {.., 9, slot, index}.
                if (f.length > 4) {
                    int start = (f[4] & 0xFF) * 15;
                    out.add(withHeader(9, f[3], f[4], slice(start, 15)));
                }
                break;
            }
            case 54: {
                // Read map bytes {.., 54, offset low, offset high, count}.
                if (f.length > 5) {
                    int start = (f[3] & 0xFF) | (f[4] & 0xFF) << 8;
                    out.add(withHeader(54, f[3], f[4], slice(start, Math.min(f[5] & 0xFF, room - 5))));
                }
                break;
            }
            default:
                break;
        }
        return out;
    }

    private byte[] deviceInfo() {
        byte[] d = new byte[18];
        d[0] = (byte) vid;
        d[1] = (byte) (vid >> 8);
        d[2] = (byte) pid;
        d[3] = (byte) (pid >> 8);
        byte[] code = project.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        System.arraycopy(code, 0, d, 4, Math.min(4, code.length));
        d[8] = (byte) firmware[0];
        d[9] = (byte) firmware[1];
        d[10] = (byte) firmware[2];
        d[11] = (byte) workMode;
        d[12] = (byte) makeup;
        d[14] = (byte) capabilities;
        // 15: no activation module; 16: chip code (2 = 769); 17: charging direction
        d[16] = 2;
        return frame(3, d);
    }

    /**
     * The input report: {0x20, length, 7}, the stick axes of each joystick, the two triggers, then
     * the codes of the keys held down.
     */
    private byte[] inputReport() {
        byte[] r = new byte[3 + 2 * maxJoystick + 2 + keysDown.length];
        r[0] = 0x20;
        r[1] = (byte) r.length;
        r[2] = 7;
        for (int i = 0; i < 2 * maxJoystick; i++) {
            r[3 + i] = (byte) sticks[i];
        }
        r[3 + 2 * maxJoystick] = (byte) triggers[0];
        r[4 + 2 * maxJoystick] = (byte) triggers[1];
        for (int i = 0; i < keysDown.length; i++) {
            r[5 + 2 * maxJoystick + i] = (byte) keysDown[i];
        }
        return r;
    }

    /** The image that 0xBA 0x16 / 0x17 packets carry after an upgrade request (0x15). */
    private final java.io.ByteArrayOutputStream image = new java.io.ByteArrayOutputStream();
    /** Set when an upgrade has been taken: the controller then restarts (ControllerStandIn). */
    public boolean restartPending;

    /**
     * What the boot loader advertises, in the layout the app's scan reads (DeviceUtils
     * formatMacAddress, parseProductId, parseVendorId): the name "OTA_BM" and the chip code, then
     * manufacturer data with vid and pid (low byte first), the address (last byte first), vid and
     * pid again.
     */
    public byte[] bootLoaderRecord() {
        byte[] name = bootLoaderName().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        byte[] r = new byte[2 + name.length + 16];
        r[0] = (byte) (name.length + 1);
        r[1] = 0x09;
        System.arraycopy(name, 0, r, 2, name.length);
        int at = 2 + name.length;
        r[at] = 15;
        r[at + 1] = (byte) 0xFF;
        String[] parts = address.split(":");
        for (int i = 0; i < 6; i++) {
            r[at + 6 + i] = (byte) Integer.parseInt(parts[5 - i], 16);
        }
        for (int copy : new int[]{at + 2, at + 12}) {
            r[copy] = (byte) vid;
            r[copy + 1] = (byte) (vid >> 8);
            r[copy + 2] = (byte) pid;
            r[copy + 3] = (byte) (pid >> 8);
        }
        return r;
    }

    /** The boot loader's Bluetooth name: OTA_BM and the chip code (769 for a BM-769). */
    public String bootLoaderName() {
        return "OTA_BM" + manufacturer.substring(manufacturer.length() - 3);
    }

    /**
     * The 0xBA upgrade protocol (app.ota BleOtaTool): replies {0xAB, result, opcode, data}. 0x10
     * protocol version 10, 0x11 block size and longest packet, 0x12 work mode, 0x13 switch to
     * upgrade mode, 0x15 upgrade request, 0x16 / 0x17 packets {0xBA, op, index high, index low,
     * length, data} of which 0x17 ends a block and is acknowledged, 0x18 finish with the image's
     * length and byte sum (high byte first, as BleOtaTool sends them): a whole image becomes the
     * firmware. Over USB the boot loader leads (app.bytes.FirmwareDownloader): 0xC0 size, 0xC1 a
     * block offered and asked for, the block's bytes, 0xC3 its sum, 0xC2 the image's sum, 0xFF done.
     */
    private void upgradeAnswer(byte[] f, List<byte[]> out) {
        switch (f[1]) {
            case 0x10:
                out.add(new byte[]{(byte) 0xAB, 0, 0x10, 10, 0});
                break;
            case 0x11:
                // block size 4096, longest packet 244, low byte first
                out.add(new byte[]{(byte) 0xAB, 0, 0x11, 0x00, 0x10, (byte) 244, 0});
                break;
            case 0x12: {
                byte[] r = new byte[shortWorkModeReply ? 4 : 18];
                r[0] = (byte) 0xAB;
                r[2] = 0x12;
                r[3] = (byte) upgradeMode;
                if (shortWorkModeReply) {
                    out.add(r);
                    break;
                }
                r[4] = (byte) vid;
                r[5] = (byte) (vid >> 8);
                r[6] = (byte) pid;
                r[7] = (byte) (pid >> 8);
                byte[] chip = manufacturer.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
                System.arraycopy(chip, Math.max(0, chip.length - 5), r, 8, Math.min(5, chip.length));
                out.add(r);
                break;
            }
            case 0x13:
                if (f.length > 2) {
                    upgradeMode = f[2];
                }
                out.add(new byte[]{(byte) 0xAB, 0, 0x13});
                break;
            case 0x15:
                image.reset();
                out.add(new byte[]{(byte) 0xAB, 0, 0x15, 0});
                break;
            case 0x16:
            case 0x17:
                if (upgradeMode == 1 && f.length >= 5) {
                    image.write(f, 5, Math.min(f[4] & 0xFF, f.length - 5));
                }
                if (f[1] == 0x17) {
                    out.add(new byte[]{(byte) 0xAB, (byte) (upgradeMode == 1 ? 0 : 1), 0x17});
                }
                break;
            case 0x18:
                if (f.length >= 11) {
                    finishUpgrade(be(f, 3), be(f, 7));
                }
                break;
            case (byte) 0xC0:
                // USB: the image's size; the boot loader names the ids it takes
                usbImage = new byte[le(f, 2)];
                out.add(usbReply(0xC0, vid, vid >> 8, pid, pid >> 8));
                break;
            case (byte) 0xC1: {
                // USB (values low byte first): a block offered at an address, asked for by that address
                usbBlock = le(f, 2);
                out.add(usbReply(0xC1, usbBlock, usbBlock >> 8, usbBlock >> 16, usbBlock >> 24));
                break;
            }
            case (byte) 0xC3: {
                // USB: the block's sum, answered with the sum of what arrived
                int at = le(f, 2);
                out.add(usbReply(0xC3, at, at >> 8, at >> 16, at >> 24, 0, blockSum, blockSum >> 8, blockSum >> 16, blockSum >> 24));
                break;
            }
            case (byte) 0xC2: {
                // USB: the whole image's sum; 0x55 when the image is taken
                int total = 0;
                for (byte b : usbImage) {
                    total += b & 0xFF;
                }
                boolean taken = total == le(f, 6) && takeImage(usbImage);
                out.add(usbReply(0xC2, 0, 0, 0, 0, taken ? 0x55 : 0, total, total >> 8, total >> 16, total >> 24));
                break;
            }
            case (byte) 0xFF:
                // USB: done; the new firmware starts
                inBootLoader = false;
                break;
            default:
                break;
        }
    }

    private static int le(byte[] f, int at) {
        return (f[at + 3] & 0xFF) << 24 | (f[at + 2] & 0xFF) << 16 | (f[at + 1] & 0xFF) << 8 | (f[at] & 0xFF);
    }

    private static int be(byte[] f, int at) {
        return (f[at] & 0xFF) << 24 | (f[at + 1] & 0xFF) << 16 | (f[at + 2] & 0xFF) << 8 | (f[at + 3] & 0xFF);
    }

    /** The received image is taken when its length and byte sum are the ones the app sent. */
    private void finishUpgrade(int length, int sum) {
        byte[] data = image.toByteArray();
        image.reset();
        int total = 0;
        for (byte b : data) {
            total += b & 0xFF;
        }
        if (data.length == length && total == sum && takeImage(data)) {
            restartPending = true;
        }
    }

    /**
     * An image's id block (5a a5 a5 5a 12 34 56 78, pid and vid high byte first, then the version
     * major, minor, patch) must name this controller; it gives the new firmware version.
     */
    private boolean takeImage(byte[] data) {
        byte[] marker = {0x5a, (byte) 0xa5, (byte) 0xa5, 0x5a, 0x12, 0x34, 0x56, 0x78};
        for (int i = 0; i + marker.length + 7 <= data.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + marker.length), marker)) {
                int at = i + marker.length;
                if (((data[at] & 0xFF) << 8 | (data[at + 1] & 0xFF)) == pid && ((data[at + 2] & 0xFF) << 8 | (data[at + 3] & 0xFF)) == vid) {
                    firmware = new int[]{data[at + 4], data[at + 5], data[at + 6]};
                    upgradeMode = 0;
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /** USB upgrade: the image being received, the block asked for (-1 when none) and its sum. */
    private byte[] usbImage = new byte[0];
    private int usbBlock = -1;
    private int blockSum;

    /** The bytes of the block asked for by 0xC1, written over USB as they are. */
    private void keepBlock(byte[] f) {
        blockSum = 0;
        for (byte b : f) {
            blockSum += b & 0xFF;
        }
        System.arraycopy(f, 0, usbImage, usbBlock, Math.max(0, Math.min(f.length, usbImage.length - usbBlock)));
        usbBlock = -1;
    }

    /** A reply of the USB boot loader: {0xAB, opcode, data}, 13 bytes. */
    private static byte[] usbReply(int op, int... data) {
        byte[] r = new byte[13];
        r[0] = (byte) 0xAB;
        r[1] = (byte) op;
        for (int i = 0; i < data.length; i++) {
            r[2 + i] = (byte) data[i];
        }
        return r;
    }

    private void keep(int offset, byte[] src, int from, int count) {
        if (count <= 0) {
            return;
        }
        if (offset + count > map.length) {
            map = Arrays.copyOf(map, offset + count);
        }
        System.arraycopy(src, from, map, offset, count);
    }

    private byte[] slice(int start, int count) {
        int n = Math.max(0, Math.min(count, map.length - start));
        return n == 0 ? new byte[0] : Arrays.copyOfRange(map, start, start + n);
    }

    private static byte[] withHeader(int cmd, byte a, byte b, byte[] data) {
        byte[] d = new byte[2 + data.length];
        d[0] = a;
        d[1] = b;
        System.arraycopy(data, 0, d, 2, data.length);
        return frame(cmd, d);
    }

    private static byte[] frame(int cmd, int... data) {
        byte[] d = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            d[i] = (byte) data[i];
        }
        return frame(cmd, d);
    }

    private static byte[] frame(int cmd, byte[] data) {
        byte[] f = new byte[3 + data.length];
        f[0] = 0x10;
        f[1] = (byte) f.length;
        f[2] = (byte) cmd;
        System.arraycopy(data, 0, f, 3, data.length);
        return f;
    }
}
