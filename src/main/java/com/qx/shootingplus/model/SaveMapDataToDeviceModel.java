/*
 * Sends a keymap to the connected device in one of two ways. If a prepared file exists at the
 * given path, its bytes are sent nearly as they are. Otherwise, in device mode 0, a "setup" ini
 * section is parsed into 411 key slots, and those slots are packed into a packet with a header,
 * 10-byte key records and a checksum. Either way, the result goes through
 * DeviceUtils.buildKeyViews, is posted to MyBluetoothService.handler, is stored with setSaveData,
 * and then the source file is deleted.
 */
package com.qx.shootingplus.model;

import app.dispatch.ActionDispatcher;

import android.os.Message;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DataSaverM;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.entities.NormalKey;
import com.qx.shootingplus.protocol.service.MyBluetoothService;

import app.dispatch3.DeviceUtils;
import app.dispatch3.IniSection;
import app.dispatch3.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.collections.KeyMapUtils;

/**
 * Holds no state; it only groups the save logic behind one shared instance.
 */
public class SaveMapDataToDeviceModel {

    private static SaveMapDataToDeviceModel mInstance;

    private SaveMapDataToDeviceModel() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SaveMapDataToDeviceModel getInstance() {
        if (mInstance == null) {
            synchronized (SaveMapDataToDeviceModel.class) {
                if (mInstance == null) {
                    mInstance = new SaveMapDataToDeviceModel();
                }
            }
        }
        return mInstance;
    }

    /**
     * Takes the prepared-file branch when a file exists at path, and the ini branch only when no
     * such file exists and the device mode is 0. In any other case nothing is sent and no file is
     * touched. The view width, height and padding are passed only to buildKeyViews.
     */
    public void saveMapDataToDevice(String path, String gameName, String gameSettingIniPath, int myViewWidth,
                                     int myViewHeight, int myViewPadding) {
        byte[] myKeymapAndViewData;
        // Read once here to choose the ini branch; later checks read the mode again from the
        // device info.
        int devMode = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode();

        KeyMapUtils.readFile(path);
        if (new File(path).exists()) {
            // Loads the whole prepared keymap file into memory before anything is checked.
            myKeymapAndViewData = KeyMapUtils.readFile(path);
            StringUtils.scramble(myKeymapAndViewData);

            if (myKeymapAndViewData != null) {

                // 1模式下的表层地图需判断地图版本，版本过低则不存储
                boolean despiteMapVerPass = false;
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 1) {
                    // Byte 4 of the prepared data holds the map type; only types 1 and 3 in mode 1
                    // are subject to the version check below.
                    byte mapType = myKeymapAndViewData[4];
                    if (mapType == 3 || mapType == 1) {
                        despiteMapVerPass = true;
                    }
                }

                if (despiteMapVerPass) {
                    // For example, type 3 with map version 6 deletes the file and returns, so
                    // nothing is sent. Version 7 or above goes on as normal.
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() < 7) {
                        (new File(path)).delete();
                        return;
                    }
                }

                // When there is no handler nothing is sent and no save data is set, but the file
                // is still deleted below.
                if (MyBluetoothService.handler != null) {
                    Message msg = new Message();
                    msg.what = 202302;

                    // The prepared bytes are combined with the view size and padding; the combined
                    // array is what gets sent and stored.
                    byte[] finalKeyBoard = DeviceUtils.buildKeyViews(
                            myKeymapAndViewData, MyApplication.instance, myViewWidth,
                            myViewHeight, myViewPadding);
                    msg.obj = finalKeyBoard;

                    MyBluetoothService.handler.sendMessage(msg);
                    MyApplication.instance.gameDeviceBean.setSaveData(finalKeyBoard);
                    // StringUtils.scramble runs only after the array has been handed to the
                    // message and to setSaveData.
                    StringUtils.scramble(finalKeyBoard);
                }
                (new File(path)).delete();
            }
        } else if (devMode == 0) {
            // For example, gameSettingIniPath "abc" resolves to <filesDir>/abc.ini inside the
            // app's private files directory.
            String standerdIniPath = MyApplication.instance.getFilesDir().getPath()
                    + "/" + gameSettingIniPath + ".ini";
            File iniFile = new File(standerdIniPath);

            // parseIniFile fills target with section objects keyed by section name; only the
            // "setup" section is read later.
            ActionDispatcher iniChache = new ActionDispatcher(12);
            iniChache.target = new LinkedHashMap<>();
            try {
                FileReader fr = new FileReader(iniFile);
                BufferedReader br = new BufferedReader(fr);
                // If the file is missing the map stays empty. Every slot then takes the "-1" empty
                // values, and an empty packet is still built and sent.
                iniChache.parseIniFile(br);
            } catch (FileNotFoundException e1) {
                // 配置文件不存在时按空配置处理
            }

            if (MyBluetoothService.handler != null) {
                Message msg = new Message();
                msg.what = 202302;
                DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                byte[] finalKeyBoard0;
                // Checked again against the current device info; if the mode is no longer 0, a
                // null packet goes to buildKeyViews.
                if (deviceInfo.getDeviceMode() == 0) {
                    DataSaverM[] dataSaverM = DataSaverM.initDataSaverM();

                    // Slot j is looked up under the decimal key "j" in the setup section, so keys
                    // "0" to "410" are read. initDataSaverM must return at least 411 entries.
                    for (int j = 0; j < 411; j++) {
                        String dataStr = null;
                        String s = Integer.toString(j);
                        IniSection section = (IniSection) ((LinkedHashMap) iniChache.target).get("setup");
                        if (section != null) {
                            Object obj = section.values.get(s);
                            // A value that is blank after trimming counts the same as a missing
                            // key.
                            if (obj != null && !obj.toString().trim().equals("")) {
                                dataStr = (String) obj;
                            }
                        }

                        if (dataStr != null) {
                            // A value holds space-separated fields: property, name, x, y,
                            // joystick, then an optional rumble, whichmoto and ms. For example, "0
                            // A 100 200 -1" gives property 0, name A, x 100, y 200, and "-1" for
                            // the other three. There must be at least five fields, and if more
                            // than five are given there must be at least seven.
                            String[] split = dataStr.split(" ");

                            String att = split[0];
                            String key_name = split[1];
                            String x = split[2];
                            String y = split[3];
                            String jk = split[4];
                            String tg = "-1";
                            String wm = "-1";
                            String ms = "-1";
                            if (split.length > 5) {
                                tg = split[5];
                                wm = split[6];
                                if (split.length == 8)
                                    ms = split[7];
                            }

                            // Properties 5 and 6 are kept only for map version 2 or above. Version
                            // 1 turns them into 0, and any lower version leaves the property set
                            // by initDataSaverM. All numeric fields go through Integer.parseInt,
                            // so a value that is not an integer throws.
                            if ((Integer.parseInt(att) == 5)
                                    || (Integer.parseInt(att) == 6)) {
                                if (deviceInfo.getMapVersion() >= 2) {
                                    dataSaverM[j].property = Integer.parseInt(att);
                                } else {
                                    if (deviceInfo.getMapVersion() == 1) {
                                        dataSaverM[j].property = 0;
                                    }
                                }
                            } else {
                                dataSaverM[j].property = Integer.parseInt(att);
                            }

                            dataSaverM[j].name = key_name;
                            dataSaverM[j].x = Integer.parseInt(x);
                            dataSaverM[j].y = Integer.parseInt(y);
                            dataSaverM[j].joystick = jk;
                            dataSaverM[j].rumble = tg;
                            dataSaverM[j].whichmoto = wm;
                            dataSaverM[j].ms = ms;
                        } else {
                            // Marks an empty slot with "-1" and -1. The property is not reset
                            // here, so it keeps the value given by initDataSaverM.
                            dataSaverM[j].name = "-1";
                            dataSaverM[j].x = -1;
                            dataSaverM[j].y = -1;
                            dataSaverM[j].joystick = "-1";
                            dataSaverM[j].rumble = "-1";
                            dataSaverM[j].whichmoto = "-1";
                            dataSaverM[j].ms = "-1";
                        }
                    }
                    // 和平精英：将 106 号位的 mouseright 移到 320 号位
                    if (gameName.equalsIgnoreCase("和平精英")) {
                        if (deviceInfo.getMapVersion() >= 2) {
                            if (dataSaverM[106].name.equalsIgnoreCase("mouseright")
                                    && dataSaverM[106].x > 0 &&
                                    dataSaverM[106].y > 0) {
                                dataSaverM[320].property = 5;
                                dataSaverM[320].name = dataSaverM[106].name;
                                dataSaverM[320].x = dataSaverM[106].x;
                                dataSaverM[320].y = dataSaverM[106].y;
                                dataSaverM[320].joystick = dataSaverM[106].joystick;
                                dataSaverM[320].rumble = dataSaverM[106].rumble;
                                dataSaverM[320].whichmoto = dataSaverM[106].whichmoto;
                                dataSaverM[320].ms = dataSaverM[106].ms;

                                dataSaverM[106].property = -1;
                                dataSaverM[106].name = "-1";
                                dataSaverM[106].x = -1;
                                dataSaverM[106].y = -1;
                                dataSaverM[106].joystick = "-1";
                                dataSaverM[106].rumble = "-1";
                                dataSaverM[106].whichmoto = "-1";
                                dataSaverM[106].ms = "-1";
                            }
                        }
                    }

                    // 按地图版本确定数据长度
                    int mapSzie;
                    // For example, with maxKey 20, version 4 gives 20*10+10 = 210 bytes and
                    // version 3 gives 20*10+24 = 224. Versions below 3 always get 264. keyMapData
                    // is used only for its length.
                    if (deviceInfo.getMapVersion() > 3) {
                        mapSzie = deviceInfo.getMaxKey() * 10 + 10;
                    } else {
                        if (deviceInfo.getMapVersion() == 3) {
                            mapSzie = deviceInfo.getMaxKey() * 10 + 24;
                        } else {
                            mapSzie = 264;
                        }
                    }
                    byte[] keyMapData = new byte[mapSzie];

                    // Index 1 of the array is taken as the width and index 0 as the height.
                    int canvasWidth = StringUtils.splitInt(1)[1];
                    int canvasHeight = StringUtils.splitInt(1)[0];

                    // Header layout: bytes 0 and 1 hold the checksum (written last), byte 2 is a
                    // flag set to 1 (the view slot below may change it to 3), bytes 3 and 4 hold
                    // the version, bytes 5 and 6 the width, bytes 7 and 8 the height, and byte 9
                    // is 0. For each value, index 1 of toBytesHighFirst is written before index 0.
                    if (deviceInfo.getMapVersion() > 3) {
                        int mapVersion = deviceInfo.getMapVersion();
                        int packetLength = keyMapData.length;
                        finalKeyBoard0 = new byte[packetLength];
                        byte[] canvasWidthBytes = KeyMapUtils.toBytesHighFirst(canvasWidth);
                        byte[] canvasHeightBytes = KeyMapUtils.toBytesHighFirst(canvasHeight);
                        finalKeyBoard0[2] = 1;
                        byte[] versionBytes = KeyMapUtils.toBytesHighFirst(mapVersion);
                        finalKeyBoard0[3] = versionBytes[1];
                        finalKeyBoard0[4] = versionBytes[0];
                        finalKeyBoard0[5] = canvasWidthBytes[1];
                        finalKeyBoard0[6] = canvasWidthBytes[0];
                        finalKeyBoard0[7] = canvasHeightBytes[1];
                        finalKeyBoard0[8] = canvasHeightBytes[0];
                        finalKeyBoard0[9] = 0;

                        ArrayList<NormalKey> keys = new ArrayList<>();
                        // The checks below are independent, so one slot can add several records,
                        // and the order of records follows slot order.
                        for (int i = 0; i < dataSaverM.length; i++) {
                            DataSaverM item = dataSaverM[i];

                            // 普通按键
                            if (!item.name.equals("-1")) {
                                // Type 1 plain key: slots 0 to 106, except 55 and 56, with
                                // property below 1 and a name that StringUtils.keyCodeOf knows.
                                if (item.x != -1 && i < 107 && StringUtils.keyCodeOf(item.name) != -1
                                        && i != 55 && i != 56 && item.property < 1) {
                                    // The axes are swapped. For example, canvasWidth 1080 with x
                                    // 300 and y 200 gives point x 880 and point y 300. Index 1
                                    // goes to the "l" setter and index 0 to the "h" setter.
                                    byte[] p1x = KeyMapUtils.toBytesHighFirst(canvasWidth - item.y);
                                    byte[] p1y = KeyMapUtils.toBytesHighFirst(item.x);
                                    NormalKey key = new NormalKey();
                                    key.setType((byte) 1);
                                    key.setCode((byte) StringUtils.keyCodeOf(item.name));
                                    key.setP1xl(p1x[1]);
                                    key.setP1xh(p1x[0]);
                                    key.setP1yl(p1y[1]);
                                    key.setP1yh(p1y[0]);
                                    key.setP2xl((byte) 0);
                                    key.setP2xh((byte) 0);
                                    key.setP2yl((byte) 0);
                                    key.setP2yh((byte) 0);
                                    keys.add(key);
                                }
                            }

                            // Type 2: slots 107 to 136 with property 1 are paired with slot i+30
                            // (137 to 166). For example, slot 110 pairs with 140. The code comes
                            // from the paired slot's name, and the paired slot's coordinates are
                            // not checked for -1.
                            if (item.property == 1 && item.x != -1 && i > 106 && i < 137
                                    && StringUtils.keyCodeOf(item.name) != -1) {
                                DataSaverM pair = dataSaverM[i + 30];
                                byte[] p1x = KeyMapUtils.toBytesHighFirst(canvasWidth - item.y);
                                byte[] p1y = KeyMapUtils.toBytesHighFirst(item.x);
                                byte[] p2x = KeyMapUtils.toBytesHighFirst(canvasWidth - pair.y);
                                byte[] p2y = KeyMapUtils.toBytesHighFirst(pair.x);
                                NormalKey key = new NormalKey();
                                key.setType((byte) 2);
                                key.setCode((byte) StringUtils.keyCodeOf(pair.name));
                                key.setP1xl(p1x[1]);
                                key.setP1xh(p1x[0]);
                                key.setP1yl(p1y[1]);
                                key.setP1yh(p1y[0]);
                                key.setP2xl(p2x[1]);
                                key.setP2xh(p2x[0]);
                                key.setP2yl(p2y[1]);
                                key.setP2yh(p2y[0]);
                                keys.add(key);
                            }

                            // Type 3: slots 231 to 260 with property 4 are paired with slots 261
                            // to 290. Unlike type 2, the code comes from this slot's own name.
                            if (item.property == 4 && item.x != -1 && i > 230 && i < 261
                                    && StringUtils.keyCodeOf(item.name) != -1) {
                                DataSaverM pair = dataSaverM[i + 30];
                                byte[] p1x = KeyMapUtils.toBytesHighFirst(canvasWidth - item.y);
                                byte[] p1y = KeyMapUtils.toBytesHighFirst(item.x);
                                byte[] p2x = KeyMapUtils.toBytesHighFirst(canvasWidth - pair.y);
                                byte[] p2y = KeyMapUtils.toBytesHighFirst(pair.x);
                                NormalKey key = new NormalKey();
                                key.setType((byte) 3);
                                key.setCode((byte) StringUtils.keyCodeOf(item.name));
                                key.setP1xl(p1x[1]);
                                key.setP1xh(p1x[0]);
                                key.setP1yl(p1y[1]);
                                key.setP1yh(p1y[0]);
                                key.setP2xl(p2x[1]);
                                key.setP2xh(p2x[0]);
                                key.setP2yl(p2y[1]);
                                key.setP2yh(p2y[0]);
                                keys.add(key);
                            }

                            // Type 6: slots 291 to 320 with property 5, with a fixed 3 in the
                            // first parameter byte.
                            if (item.property == 5 && item.x != -1 && i > 290 && i < 321
                                    && StringUtils.keyCodeOf(item.name) != -1) {
                                byte[] p1x = KeyMapUtils.toBytesHighFirst(canvasWidth - item.y);
                                byte[] p1y = KeyMapUtils.toBytesHighFirst(item.x);
                                NormalKey key = new NormalKey();
                                key.setType((byte) 6);
                                key.setCode((byte) StringUtils.keyCodeOf(item.name));
                                key.setP1xl(p1x[1]);
                                key.setP1xh(p1x[0]);
                                key.setP1yl(p1y[1]);
                                key.setP1yh(p1y[0]);
                                key.setP2xl((byte) 3);
                                key.setP2xh((byte) 0);
                                key.setP2yl((byte) 0);
                                key.setP2yh((byte) 0);
                                keys.add(key);
                            }

                            // Type 7: slots 321 to 350 with property 6, with a fixed 10 in the
                            // first parameter byte.
                            if (item.property == 6 && item.x != -1 && i > 320 && i < 351
                                    && StringUtils.keyCodeOf(item.name) != -1) {
                                byte[] p1x = KeyMapUtils.toBytesHighFirst(canvasWidth - item.y);
                                byte[] p1y = KeyMapUtils.toBytesHighFirst(item.x);
                                NormalKey key = new NormalKey();
                                key.setType((byte) 7);
                                key.setCode((byte) StringUtils.keyCodeOf(item.name));
                                key.setP1xl(p1x[1]);
                                key.setP1xh(p1x[0]);
                                key.setP1yl(p1y[1]);
                                key.setP1yh(p1y[0]);
                                key.setP2xl((byte) 10);
                                key.setP2xh((byte) 0);
                                key.setP2yl((byte) 0);
                                key.setP2yh((byte) 0);
                                keys.add(key);
                            }

                            // Type 8: slots 352 to 380 with property 8. The first parameter byte
                            // holds item.turboCycle cut to one byte.
                            if (item.property == 8 && item.x != -1 && i > 351 && i < 381
                                    && StringUtils.keyCodeOf(item.name) != -1) {
                                byte[] p1x = KeyMapUtils.toBytesHighFirst(canvasWidth - item.y);
                                byte[] p1y = KeyMapUtils.toBytesHighFirst(item.x);
                                NormalKey key = new NormalKey();
                                key.setType((byte) 8);
                                key.setCode((byte) StringUtils.keyCodeOf(item.name));
                                key.setP1xl(p1x[1]);
                                key.setP1xh(p1x[0]);
                                key.setP1yl(p1y[1]);
                                key.setP1yh(p1y[0]);
                                key.setP2xl((byte) item.turboCycle);
                                key.setP2xh((byte) 0);
                                key.setP2yl((byte) 0);
                                key.setP2yh((byte) 0);
                                keys.add(key);
                            }

                            // 视角键
                            if (i == 56 && item.property == 18) {
                                finalKeyBoard0[2] = 1;
                                byte[] p1x = KeyMapUtils.toBytesHighFirst(canvasWidth - item.y);
                                byte[] p1y = KeyMapUtils.toBytesHighFirst(item.x);
                                NormalKey key = new NormalKey();
                                key.setType((byte) 9);
                                key.setCode((byte) -2);
                                key.setP1xl(p1x[1]);
                                key.setP1xh(p1x[0]);
                                key.setP1yl(p1y[1]);
                                key.setP1yh(p1y[0]);
                                int radius = item.radius;
                                if (radius == -1) {
                                    radius = 0;
                                }
                                key.setP2xl((byte) radius);
                                int speed = item.speed;
                                if (speed == -1) {
                                    speed = 3;
                                }
                                key.setP2xh((byte) speed);
                                int delay = item.delay;
                                if (delay == -1) {
                                    delay = 41;
                                }
                                key.setP2yl((byte) delay);
                                key.setP2yh((byte) 0);
                                keys.add(key);
                            } else if (i == 56 && item.property == 19) {
                                finalKeyBoard0[2] = 3;
                                byte[] p1x = KeyMapUtils.toBytesHighFirst(canvasWidth - item.y);
                                byte[] p1y = KeyMapUtils.toBytesHighFirst(item.x);
                                NormalKey key = new NormalKey();
                                key.setType((byte) 11);
                                key.setCode((byte) StringUtils.keyCodeOf(item.move_key_kode));
                                key.setP1xl(p1x[1]);
                                key.setP1xh(p1x[0]);
                                key.setP1yl(p1y[1]);
                                key.setP1yh(p1y[0]);
                                key.setP2xl((byte) item.radius);
                                key.setP2xh((byte) item.speed);
                                key.setP2yl((byte) item.delay);
                                key.setP2yh((byte) 0);
                                keys.add(key);
                            } else if (item.name.equalsIgnoreCase("mouse")) {
                                if (item.x != -1) {
                                    finalKeyBoard0[2] = 1;
                                    byte[] p1x = KeyMapUtils.toBytesHighFirst(canvasWidth - item.y);
                                    byte[] p1y = KeyMapUtils.toBytesHighFirst(item.x);
                                    NormalKey key = new NormalKey();
                                    key.setType((byte) 9);
                                    key.setCode((byte) -2);
                                    key.setP1xl(p1x[1]);
                                    key.setP1xh(p1x[0]);
                                    key.setP1yl(p1y[1]);
                                    key.setP1yh(p1y[0]);
                                    key.setP2xl((byte) 0);
                                    key.setP2xh((byte) 4);
                                    key.setP2yl((byte) 41);
                                    key.setP2yh((byte) 0);
                                    keys.add(key);
                                }
                            }

                            // Property 2 in any slot gives a type 10 record with parameters 2, 0,
                            // 0, 2. There is no check on x or the key code.
                            if (item.property == 2) {
                                byte[] p1x = KeyMapUtils.toBytesHighFirst(canvasWidth - item.y);
                                byte[] p1y = KeyMapUtils.toBytesHighFirst(item.x);
                                NormalKey key = new NormalKey();
                                key.setType((byte) 10);
                                key.setCode((byte) StringUtils.keyCodeOf(item.name));
                                key.setP1xl(p1x[1]);
                                key.setP1xh(p1x[0]);
                                key.setP1yl(p1y[1]);
                                key.setP1yh(p1y[0]);
                                key.setP2xl((byte) 2);
                                key.setP2xh((byte) 0);
                                key.setP2yl((byte) 0);
                                key.setP2yh((byte) 2);
                                keys.add(key);
                            }

                            // Property 17 gives a type 10 record whose first parameter is
                            // bond_type, with -1 becoming 2. Bond type 1 writes radius and mFlag.
                            // Any other bond type with radius 0 or less writes 0, 0, 2; with a
                            // positive radius it writes delay, radius, mFlag.
                            if (item.property == 17) {
                                byte[] p1x = KeyMapUtils.toBytesHighFirst(canvasWidth - item.y);
                                byte[] p1y = KeyMapUtils.toBytesHighFirst(item.x);
                                NormalKey key = new NormalKey();
                                key.setType((byte) 10);
                                key.setCode((byte) StringUtils.keyCodeOf(item.name));
                                key.setP1xl(p1x[1]);
                                key.setP1xh(p1x[0]);
                                key.setP1yl(p1y[1]);
                                key.setP1yh(p1y[0]);
                                int bond_type = item.bond_type;
                                if (bond_type == -1) {
                                    bond_type = 2;
                                }
                                key.setP2xl((byte) bond_type);
                                if (item.bond_type == 1) {
                                    key.setP2xh((byte) item.radius);
                                    key.setP2yl((byte) item.mFlag);
                                    key.setP2yh((byte) 0);
                                } else {
                                    key.setP2xh((byte) (item.radius <= 0 ? 0 : item.delay));
                                    int radius = item.radius;
                                    if (radius <= 0) {
                                        radius = 0;
                                    }
                                    key.setP2yl((byte) radius);
                                    key.setP2yh((byte) (item.radius <= 0 ? 2 : item.mFlag));
                                }
                                keys.add(key);
                            }

                            // 方向键
                            if (i == 55 && item.property == 20) {
                                NormalKey key = new NormalKey();
                                key.setType((byte) 12);
                                key.setCode((byte) -14);
                                // The position is reduced to one byte each through KeyMapUtils.toByteScale against
                                // the canvas size. The axes are swapped as above.
                                key.setP1xl((byte) KeyMapUtils.toByteScale(canvasWidth, canvasWidth - item.y));
                                key.setP1xh((byte) KeyMapUtils.toByteScale(canvasHeight, item.x));
                                int radius = item.radius;
                                if (radius < 50) {
                                    radius = 288;
                                }
                                byte[] radiusBytes = KeyMapUtils.toBytesHighFirst(radius);
                                key.setP1yl(radiusBytes[1]);
                                key.setP1yh(radiusBytes[0]);
                                key.setP2xl(StringUtils.keyNameOf(item.upKey) != null ? item.upKey : (byte) 26);
                                key.setP2xh(StringUtils.keyNameOf(item.downKey) != null ? item.downKey : (byte) 22);
                                key.setP2yl(StringUtils.keyNameOf(item.leftKey) != null ? item.leftKey : (byte) 4);
                                key.setP2yh(StringUtils.keyNameOf(item.rightKey) != null ? item.rightKey : (byte) 7);
                                keys.add(key);
                            } else if (item.name.equalsIgnoreCase("center") && item.x != -1) {
                                NormalKey key = new NormalKey();
                                key.setType((byte) 12);
                                key.setCode((byte) -14);
                                key.setP1xl((byte) KeyMapUtils.toByteScale(canvasWidth, canvasWidth - item.y));
                                key.setP1xh((byte) KeyMapUtils.toByteScale(canvasHeight, item.x));
                                byte[] radiusBytes = KeyMapUtils.toBytesHighFirst(270);
                                key.setP1yl(radiusBytes[1]);
                                key.setP1yh(radiusBytes[0]);
                                key.setP2xl((byte) 26);
                                key.setP2xh((byte) 22);
                                key.setP2yl((byte) 4);
                                key.setP2yh((byte) 7);
                                keys.add(key);
                            }
                        }

                        // 每个按键占 10 字节，从第 10 字节开始写入
                        for (int k = 0; k < keys.size(); k++) {
                            // Record k takes bytes 10k+10 to 10k+19, and records that would pass
                            // the end are dropped without notice. For example, with a 210-byte
                            // packet (maxKey 20), k can go up to 19, so exactly 20 records fit.
                            int offset = k * 10;
                            int last = offset + 19;
                            if (last < packetLength) {
                                finalKeyBoard0[offset + 10] = keys.get(k).getType();
                                finalKeyBoard0[offset + 11] = keys.get(k).getCode();
                                finalKeyBoard0[offset + 12] = keys.get(k).getP1xl();
                                finalKeyBoard0[offset + 13] = keys.get(k).getP1xh();
                                finalKeyBoard0[offset + 14] = keys.get(k).getP1yl();
                                finalKeyBoard0[offset + 15] = keys.get(k).getP1yh();
                                finalKeyBoard0[offset + 16] = keys.get(k).getP2xl();
                                finalKeyBoard0[offset + 17] = keys.get(k).getP2xh();
                                finalKeyBoard0[offset + 18] = keys.get(k).getP2yl();
                                finalKeyBoard0[last] = keys.get(k).getP2yh();
                            }
                        }
                    } else {
                        // Map versions up to 3 are packed by DeviceUtils.buildKeyMapPacket to the
                        // length chosen above.
                        finalKeyBoard0 = DeviceUtils.buildKeyMapPacket(
                                dataSaverM, canvasWidth, canvasHeight, deviceInfo.getMapVersion(),
                                keyMapData.length);
                    }

                    // 前两字节写入其余数据的校验和
                    byte[] data = new byte[finalKeyBoard0.length - 2];
                    System.arraycopy(finalKeyBoard0, 2, data, 0, (finalKeyBoard0.length - 2));
                    int sum = StringUtils.checksumOf((finalKeyBoard0.length - 2), data);
                    byte[] intToByteArray = KeyMapUtils.toBytesHighFirst(sum);
                    finalKeyBoard0[0] = intToByteArray[1];
                    finalKeyBoard0[1] = intToByteArray[0];
                } else {
                    finalKeyBoard0 = null;
                }

                // Both the message and setSaveData get the array returned by buildKeyViews, not
                // the raw packet.
                byte[] finalKeyBoard1 = DeviceUtils.buildKeyViews(finalKeyBoard0, MyApplication.instance, myViewWidth, myViewHeight, myViewPadding);
                msg.obj = finalKeyBoard1;
                MyBluetoothService.handler.sendMessage(msg);
                MyApplication.instance.gameDeviceBean.setSaveData(finalKeyBoard1);
            }
            (new File(standerdIniPath)).delete();
        }
    }
}
