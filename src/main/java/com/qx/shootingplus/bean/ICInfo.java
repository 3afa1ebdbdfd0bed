/*
 * Describes one controller chip's names and abilities, fixed by the constructor and never changed
 * afterwards; being Serializable, it can be put whole into a Bundle or an Intent extra.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;

/**
 * A controller chip (getICName, or the built-in list): its full name as the controller reports
 * it, its short name, the chip type whose firmware and OTA path it uses, and what it supports
 * (1 yes, 0 no).
 */
public class ICInfo implements Serializable {
    private String icfullname;
    private String name;
    private String ictype;
    /**
     * The flags are ints, not booleans, and the getters return them as ints, so test them with ==
     * 1.
     */
    private int isSupportEncryptionVerification;
    private int isSupportPortrait;
    private int isSupportAddressDetection;
    private int isSupportLargeSaveMap;

    /**
     * The four int flags follow the strings in the order encryption, portrait, address detection,
     * large save map; swapping two of them still compiles.
     */
    public ICInfo(String icfullname, String name, String ictype, int isSupportEncryptionVerification,
                  int isSupportPortrait, int isSupportAddressDetection, int isSupportLargeSaveMap) {
        this.icfullname = icfullname;
        this.name = name;
        this.ictype = ictype;
        this.isSupportEncryptionVerification = isSupportEncryptionVerification;
        this.isSupportPortrait = isSupportPortrait;
        this.isSupportAddressDetection = isSupportAddressDetection;
        this.isSupportLargeSaveMap = isSupportLargeSaveMap;
    }

    public String getIcfullname() {
        return icfullname;
    }

    public String getName() {
        return name;
    }

    public String getIctype() {
        return ictype;
    }

    public int isSupportEncryptionVerification() {
        return isSupportEncryptionVerification;
    }

    public int isSupportPortrait() {
        return isSupportPortrait;
    }

    public int isSupportAddressDetection() {
        return isSupportAddressDetection;
    }
}
