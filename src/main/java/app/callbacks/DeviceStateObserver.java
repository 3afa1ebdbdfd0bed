/*
 * LiveData observer that mirrors device state onto a DeviceFragment's views, with the mode fixed
 * at construction deciding how each emitted Integer is read. Mode 0 treats the value as a
 * connection flag and switches the panel between its connected and disconnected looks. Any other
 * mode treats the value as a drawable resource id for the state icon. Both paths do nothing while
 * the application's isMuted flag is set.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplusv5application.R;

public final class DeviceStateObserver implements Observer {
   public final int mode;
   public final DeviceFragment deviceFragment;

   public DeviceStateObserver(DeviceFragment deviceFragment, int mode) {
       this.mode = mode;
       this.deviceFragment = deviceFragment;
   }

   @Override
   public final void onChanged(Object obj) {
       DeviceFragment fragment = this.deviceFragment;
       int state = this.mode;
       Integer intObj = (Integer) obj;
       fragment.getClass();

       switch (state) {
           case 0:
               if (!MyApplication.instance.isMuted) {
                   // Only the value 1 counts as connected; 0, 2 or any other number falls to the
                   // disconnected branch, which clears the tips text and shows the connect
                   // animation again.
                   if (intObj == 1) {
                       fragment.binding.tvConnectTips.setText(fragment.getString(R.string.tips_connected));
                       fragment.binding.connectedIndicator.setVisibility(View.VISIBLE);
                       String name = MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName();
                       fragment.binding.tvDeviceName.setText(name);
                       fragment.binding.tvDeviceName.setTextColor(fragment.getActivity().getColor(R.color.color_333333));
                       fragment.getConnectAnimationView().setVisibility(View.GONE);
                   } else {
                       fragment.binding.tvDeviceName.setText(R.string.no_device_connected);
                       fragment.binding.connectedIndicator.setVisibility(View.GONE);
                       fragment.binding.tvConnectTips.setText("");
                       fragment.getConnectAnimationView().setVisibility(View.VISIBLE);
                   }
               }
               return;
           default:
               if (!MyApplication.instance.isMuted) {
                   fragment.binding.ivDeviceState.setImageResource(intObj);
               }
               return;
       }
   }
}
