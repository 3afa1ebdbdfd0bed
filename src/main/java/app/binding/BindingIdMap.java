/*
 * Maps the integer ids 0, 1 and 2 to name strings, with 0 reserved for "_all".
 */
package app.binding;

import android.util.SparseArray;

public abstract class BindingIdMap {
  public static final SparseArray idNames = new SparseArray<>(3);
  static {
    idNames.put(0, "_all");
    idNames.put(1, "leftBack");
    idNames.put(2, "listener");
  }
}
