/*
 * Builds an updated data buffer from the device bean's current buffer using kind, index and value,
 * sends it to the Bluetooth service handler, and saves it back on the device bean.
 */
package app.listeners;

import android.os.Message;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.MainActivity;

public final class SendDataTask implements Runnable {

   public final int kind;
   public final int index;
   public final int value;

   public SendDataTask(int kind, int index, int value) {
      this.kind = kind;
      this.index = index;
      this.value = value;
   }

   @Override
   public final void run() {
      // The static rawBytes copy is taken first, so it is set to null when no data has been read
      // yet.
      MainActivity.rawBytes = MyApplication.instance.gameDeviceBean.getGpDatapro();
      byte[] currentDatapro = MyApplication.instance.gameDeviceBean.getGpDatapro();
      // Nothing is sent or saved while the service handler is null; with no map read yet, it is
      // read from the controller and this task runs again.
      if (MyBluetoothService.handler != null && currentDatapro == null) {
         MyBluetoothService.readMap(this);
      }
      // This uses the buffer captured above, so a run that just called readMap sends nothing; only
      // a later run that finds the buffer present sends.
      if (MyBluetoothService.handler != null && currentDatapro != null) {
         Message msg = new Message();
         msg.what = 202302;
         int value = index;
         // The local value holds index, not the value field; both go to buildKeyViews, whose
         // returned array is what gets sent, saved and logged.
         byte[] datapro = DeviceUtils.buildKeyViews(currentDatapro, MyApplication.instance, kind, value, this.value);
         msg.obj = datapro;
         MyBluetoothService.handler.sendMessage(msg);
         MyApplication.instance.gameDeviceBean.setSaveData(datapro);
         StringUtils.logBytes(datapro);
      }
   }
}
