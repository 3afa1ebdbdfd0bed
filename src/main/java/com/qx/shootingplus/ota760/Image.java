/*
 * Holds one firmware image for an upgrade: its identifiers, version string, zone, raw bytes,
 * checksum and length. Ota760Manager keeps up to three of these. It reads getLength from the one
 * chosen by the device's reply and sends that length in the payload setup frame.
 */
package com.qx.shootingplus.ota760;

import java.io.Serializable;

public class Image
  implements Serializable
{
  private static final long serialVersionUID = 8713458592503922469L;
  private int checkSum;
  private byte[] data;
  private String fwVersion;
  private int imageZoon;
  private int length;
  private String pid;
  private String vid;

  public Image() {}

  /**
   * The arguments are positional and several share a type, so pid and vid, or checkSum and length,
   * can be swapped without a compile error.
   */
  public Image(String t_pid, String t_vid, String t_fwVersion, int t_imageZoon, byte[] t_data, int t_checkSum, int t_length){
    this.pid = t_pid;
    this.vid = t_vid;
    this.fwVersion = t_fwVersion;
    this.imageZoon = t_imageZoon;
    // The array reference is kept as given, so later changes by the caller show through getData.
    this.data = t_data;
    this.checkSum = t_checkSum;
    this.length = t_length;
  }

  public int getCheckSum() {
    return checkSum;
  }

  public byte[] getData() {
    return data;
  }

  public String getFwVersion() {
    return fwVersion;
  }

  public int getImageZoon() {
    return imageZoon;
  }

  public int getLength() {
    return length;
  }

  public String getPid() {
    return pid;
  }

  public String getVid() {
    return vid;
  }

  public void setCheckSum(int t_checkSum) {
    checkSum = t_checkSum;
  }

  public void setData(byte[] t_data) {
    data = t_data;
  }

  public void setFwVersion(String t_fwVersion){
    fwVersion = t_fwVersion;
  }

  public void setImageZoon(int t_imageZoon) {
    imageZoon = t_imageZoon;
  }

  public void setLength(int t_length) {
    length = t_length;
  }

  public void setPid(String t_pid) {
    pid = t_pid;
  }

  public void setVid(String t_vid) {
    vid = t_vid;
  }
}
