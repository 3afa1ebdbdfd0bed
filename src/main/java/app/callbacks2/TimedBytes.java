/*
 * A plain mutable holder pairing a byte array with a long timestamp.
 */
package app.callbacks2;

public final class TimedBytes {
  public byte[] bytes;

  public long timestamp;
}
