package com.qx.shootingplus.entities;

/**
 * A key code's entry in the key table: the name shown for it and its kind (-1: no such key).
 */
public class MyKeyMap {
    public final String name;
    public final int type;

    public MyKeyMap(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
