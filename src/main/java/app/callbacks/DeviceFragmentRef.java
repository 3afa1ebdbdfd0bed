/*
 * Wraps a DeviceFragment in a final field assigned once at construction and offers nothing else.
 */
package app.callbacks;

import com.qx.shootingplus.ui.fragment.DeviceFragment;

public final class DeviceFragmentRef {
   public final DeviceFragment fragment;

   public DeviceFragmentRef(DeviceFragment fragment) {
       this.fragment = fragment;
   }
}
