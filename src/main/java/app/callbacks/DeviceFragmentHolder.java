/*
 * Holds one DeviceFragment reference in a final field set once by the constructor.
 */
package app.callbacks;

import com.qx.shootingplus.ui.fragment.DeviceFragment;

public final class DeviceFragmentHolder {
   public final DeviceFragment fragment;

   public DeviceFragmentHolder(DeviceFragment fragment) {
       this.fragment = fragment;
   }
}
