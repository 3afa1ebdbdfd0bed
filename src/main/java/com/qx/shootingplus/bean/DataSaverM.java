/*
 * A flat record of key bindings and control settings, plus a factory that builds a fixed-size
 * array of these records with every field preset to a sentinel value. The class has no behaviour
 * beyond that factory, and any caller may read or write its public fields directly.
 */
package com.qx.shootingplus.bean;

public class DataSaverM {
    public byte upKey;
    public byte downKey;
    public byte leftKey;
    public byte rightKey;
    public int property;
    public String name;
    public int x;
    public int y;
    public int radius;
    public String joystick;
    public String rumble;
    public int turboCycle;
    public String whichmoto;
    public int speed;
    public String ms;
    public int delay;
    public String flag;
    public int mFlag;
    public int bond_type;
    public String move_key_kode;

    /**
     * Returns a new 411-slot array and fills each slot with its own fresh instance. Every String
     * field is set to "-1", every int field to -1, and the four direction key bytes to 0.
     */
    public static DataSaverM[] initDataSaverM(){
        DataSaverM[] data_savers = new DataSaverM[411];
        for (int j = 0; j < 411; j++) {
            // A new object for each index means that changing one slot never changes another.
            DataSaverM data = new DataSaverM();
            data_savers[j] = data;
            data_savers[j].property = -1;
            data_savers[j].name = "-1";
            data_savers[j].x = -1;
            data_savers[j].y = -1;
            data_savers[j].joystick = "-1";
            data_savers[j].rumble = "-1";
            data_savers[j].whichmoto = "-1";
            data_savers[j].ms = "-1";
            data_savers[j].flag = "-1";
            data_savers[j].turboCycle = -1;
            data_savers[j].radius = -1;
            data_savers[j].speed = -1;
            data_savers[j].delay = -1;
            data_savers[j].mFlag = -1;
            data_savers[j].upKey = 0;
            data_savers[j].downKey = 0;
            data_savers[j].leftKey = 0;
            data_savers[j].rightKey = 0;
            data_savers[j].bond_type = -1;
            data_savers[j].move_key_kode = "-1";
        }
        return data_savers;
    }
}
