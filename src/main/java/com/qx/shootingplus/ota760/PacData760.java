/*
 * Describes one packet of an image transfer. Ota760Manager.sendPacket writes getData, but skips
 * the packet unless getSectorId matches the sector in progress. When isLast is true, it ends the
 * sector with a frame built from getSectorSize and getIndex.
 */
package com.qx.shootingplus.ota760;

import java.io.Serializable;

/**
 * pac数据类。
 */
public class PacData760 implements Serializable {
  private static final long serialVersionUID = 8684657630691543293L;

  private int checkSum;

  private byte[] data;

  private int index;

  /**
   * True only for the final packet of a sector. It decides whether sendPacket chains to the next
   * packet or waits for the sector acknowledgement.
   */
  private boolean isLast;

  private int length;

  private int pacSize;

  /**
   * Must equal the manager's currentSectorId when the packet is sent, or sendPacket returns
   * without writing.
   */
  private int sectorId;

  /**
   * The sector size and index go into the end-of-sector frame, the size as two bytes and the index
   * as four.
   */
  private int sectorSize;

  public PacData760() {}

  /**
   * The parameter order differs from the field order and six arguments are ints, so a misordered
   * call still compiles.
   */
  public PacData760(int pacSize, byte[] data, int sectorId, int checkSum, boolean isLast, int sectorSize, int index, int length) {
    this.pacSize = pacSize;
    this.data = data;
    this.sectorId = sectorId;
    this.checkSum = checkSum;
    this.isLast = isLast;
    this.sectorSize = sectorSize;
    this.index = index;
    this.length = length;
  }

  public int getCheckSum() {
    return checkSum;
  }

  public byte[] getData() {
    return data;
  }

  public int getIndex() {
    return index;
  }

  public int getLength() {
    return length;
  }

  public int getPacSize() {
    return pacSize;
  }

  public int getSectorId() {
    return sectorId;
  }

  public int getSectorSize() {
    return sectorSize;
  }

  public boolean isLast() {
    return isLast;
  }


  /**
   * 设置校验和。
   * @param i 校验和
   */
  public void setCheckSum(int i) {
    checkSum = i;
  }
  /**
   * 设置数据。
   * @param bytes 数据
   */
  public void setData(byte[] bytes) {
    data = bytes;
  }
  /**
   * 设置索引。
   * @param i 索引
   */
  public void setIndex(int i) {
    index = i;
  }
  /**
   * 设置是否为最后一包。
   * @param flag 是否为最后一包
   */
  public void setLast(boolean flag) {
    isLast = flag;
  }
  /**
   * 设置长度。
   * @param i 长度
   */
  public void setLength(int i) {
    length = i;
  }
  /**
   * 设置包大小。
   * @param i 包大小
   */
  public void setPacSize(int i) {
    pacSize = i;
  }
  /**
   * 设置块编号。
   * @param i 块编号
   */
  public void setSectorId(int i) {
    sectorId = i;
  }
  /**
   * 设置块大小。
   * @param i 块大小
   */
  public void setSectorSize(int i) {
    sectorSize = i;
  }
}
