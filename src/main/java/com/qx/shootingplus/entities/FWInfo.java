/*
 * Carries one firmware release and is never changed once built. The no-argument constructor leaves
 * every field null or 0 for the backend answer to fill, and the Parcel constructor refills them
 * from an intent. As a Parcelable, the fields go out through writeToParcel and come back through
 * the Parcel constructor in one fixed order. The nested AndroidUpgradeListBean travels inside as a
 * Serializable on both paths.
 */
package com.qx.shootingplus.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.qx.shootingplus.bean.AndroidUpgradeListBean;

import java.io.Serializable;

/**
 * One firmware release as the backend lists it (getFirmware, getTestFirmware). The version codes
 * are text; url is the main image, sub_url the host chip's image, imageB_url the second image of a
 * dual upgrade and usb_url the image for a USB upgrade. It travels in intents as a Parcelable,
 * and inside DeviceInfos as Serializable.
 */
public class FWInfo implements Serializable, Parcelable {
    /**
     * These are strings, so a text compare puts "10" before "9"; parse them to numbers before
     * comparing versions.
     */
    private String versionCode;
    private String sub_versionCode;
    private String url;
    private String sub_url;
    private String imageB_url;
    private String usb_url;
    private String content;
    private String english_content;
    private String pid;
    private String vid;
    /** Beta image code that a user must type before a test image is flashed. */
    private String firmwareCode;
    /** 1: show special_tip / special_tip_en before the upgrade. */
    private int is_pop_tip;
    private String special_tip;
    private String special_tip_en;
    /** Passed to the MAC check of the downloaded image. */
    private int idCheck;
    /** Phone models and ids that get this release as an automatic upgrade. */
    private AndroidUpgradeListBean androidUpgradeList;

    /**
     * Android looks up this static CREATOR by name to rebuild FWInfo from a Parcel, so it must
     * stay public static final.
     */
    public static final Creator<FWInfo> CREATOR = new Creator<FWInfo>() {
        @Override
        public FWInfo createFromParcel(Parcel in) {
            return new FWInfo(in);
        }

        @Override
        public FWInfo[] newArray(int size) {
            return new FWInfo[size];
        }
    };

    /**
     * Leaves every field null or 0 until the answer fills them.
     */
    public FWInfo() {
    }

    /**
     * Reads the sixteen values in exactly the order writeToParcel writes them: eleven strings, an
     * int, two strings, an int, then the serializable. A field added to one method only shifts
     * every later read. For example, a string written after pid but never read makes vid read that
     * string and firmwareCode read vid.
     */
    protected FWInfo(Parcel in) {
        versionCode = in.readString();
        sub_versionCode = in.readString();
        url = in.readString();
        sub_url = in.readString();
        imageB_url = in.readString();
        usb_url = in.readString();
        content = in.readString();
        english_content = in.readString();
        pid = in.readString();
        vid = in.readString();
        firmwareCode = in.readString();
        // Ints must be read with readInt where they were written with writeInt; a mismatch in kind
        // corrupts every value after it.
        is_pop_tip = in.readInt();
        special_tip = in.readString();
        special_tip_en = in.readString();
        idCheck = in.readInt();
        // writeSerializable needs AndroidUpgradeListBean to be Serializable; a null list is
        // written as null and read back as null.
        androidUpgradeList = (AndroidUpgradeListBean) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionCode);
        dest.writeString(sub_versionCode);
        dest.writeString(url);
        dest.writeString(sub_url);
        dest.writeString(imageB_url);
        dest.writeString(usb_url);
        dest.writeString(content);
        dest.writeString(english_content);
        dest.writeString(pid);
        dest.writeString(vid);
        dest.writeString(firmwareCode);
        dest.writeInt(is_pop_tip);
        dest.writeString(special_tip);
        dest.writeString(special_tip_en);
        dest.writeInt(idCheck);
        dest.writeSerializable(androidUpgradeList);
    }

    /**
     * Returns 0 because no file descriptors are stored inside.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getSub_versionCode() {
        return sub_versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getSub_url() {
        return sub_url;
    }

    public String getImageB_url() {
        return imageB_url;
    }

    public String getUsb_url() {
        return usb_url;
    }

    public String getContent() {
        return content;
    }

    public String getEnglish_content() {
        return english_content;
    }

    public String getPid() {
        return pid;
    }

    public String getVid() {
        return vid;
    }

    public String getFirmwareCode() {
        return firmwareCode;
    }

    public int getIs_pop_tip() {
        return is_pop_tip;
    }

    public String getSpecial_tip() {
        return special_tip;
    }

    public String getSpecial_tip_en() {
        return special_tip_en;
    }

    public int getIdCheck() {
        return idCheck;
    }

    public AndroidUpgradeListBean getAndroidUpgradeList() {
        return androidUpgradeList;
    }
}
