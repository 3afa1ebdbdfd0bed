/*
 * Holds one block of image data with its checksum, length, index, sector number and sector size.
 * The class only stores and returns these values.
 */
package com.qx.shootingplus.ota760;

import java.io.Serializable;

public class Sector
  implements Serializable
{
  private static final long serialVersionUID = 7341763230892118551L;
  private int checkSum;
  private byte[] data;
  private int index;
  private int length;
  private int sectorIndex;
  private int sectorSize;

  public Sector() {}

  /**
   * The sector size comes first and the checksum fourth, unlike the field order. Every argument
   * except data is an int, so mixed-up arguments compile without error.
   */
  public Sector(int t_sectorSize, int t_sectorIndex, byte[] t_data, int t_checkSum, int t_index, int t_length) {
    this.checkSum = t_checkSum;
    // Stored by reference, not copied.
    this.data = t_data;
    this.sectorIndex = t_sectorIndex;
    this.sectorSize = t_sectorSize;
    this.index = t_index;
    this.length = t_length;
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

  public int getSectorIndex() {
    return sectorIndex;
  }

  public int getSectorSize() {
    return sectorSize;
  }

  public void setCheckSum(int t_checkSum) {
    checkSum = t_checkSum;
  }

  public void setData(byte[] t_data) {
    data = t_data;
  }

  public void setIndex(int t_index) {
    index = t_index;
  }

  public void setLength(int t_length) {
    length = t_length;
  }

  public void setSectorIndex(int t_sectorIndex) {
    sectorIndex = t_sectorIndex;
  }

  public void setSectorSize(int t_sectorSize) {
    sectorSize = t_sectorSize;
  }
}
