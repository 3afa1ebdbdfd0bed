/*
 * Receives broadcasts for one of several jobs, chosen by mode and acting on the object held in
 * target. Mode 0 watches classic Bluetooth connect, disconnect and adapter-state broadcasts,
 * matches device names against a BluetoothClassicManager, posts XboxOrSwitchEventEntity values on
 * EventBus and updates flags on MyApplication.instance. Modes 1 and 2 run the same
 * firmware-upgrade handling against two upgrade activities: progress notifications move the shared
 * UpgradeProgress under the activity's lock, version notifications fill two text views, and write
 * results go to onWriteResult. Any other mode installs an APK, routing through a permission screen
 * first when the app may not request installs.
 */
package com.qx.shootingplus.protocol.service.manager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.evnetbus.XboxOrSwitchEventEntity;
import com.qx.shootingplus.ui.setting.AndroidOPermissionActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity763;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade763Binding;

import bluetooth.BluetoothConstants;

import org.greenrobot.eventbus.EventBus;

import app.callbacks2.UpgradeProgress;

import app.dispatch3.ApkInstaller;
import app.dispatch3.DeviceUtils;
import app.dispatch3.PendingInstallInfo;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One receiver class serves several registrations; both fields are final, so a receiver's
 * behaviour is fixed when it is constructed.
 */
public final class ServiceRequest extends BroadcastReceiver {
   /**
    * 0, 1 and 2 select their own branches; every other value falls through to the APK install
    * branch.
    */
   public final int mode;
   /**
    * Cast to a different type per mode: BluetoothClassicManager for 0, FirmwareUpgradeActivity763
    * for 1, TestFirmwareUpgradeActivity763 for 2 and ApkInstaller otherwise, so a mismatched pair
    * throws ClassCastException when a broadcast arrives.
    */
   public final Object target;

   public ServiceRequest(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      Object target = this.target;
      // mode selects the job: classic controller events, one of the firmware upgrade screens, or APK install
      switch(this.mode) {
      case 0: {
         Log.d("BluetoothClassicManager", "===========getAction: " + intent.getAction());
         // A FOUND broadcast without a device extra is dropped here; every other action, and FOUND
         // with a device, goes on to the checks below, none of which handle FOUND.
         if (!intent.getAction().equals("android.bluetooth.device.action.FOUND") || (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE") != null) {
            if (intent.getAction().equals("android.bluetooth.device.action.ACL_CONNECTED")) {
               BluetoothDevice device = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
               if (device != null) {
                  Log.d("BluetoothClassicManager", "===========onReceive:getName " + device.getName());
                  BluetoothClassicManager manager = (BluetoothClassicManager)target;
                  // A controller is reported only when its name matches one of the manager's three
                  // names, the game device's connection state is not 1, and appBoundsHeight is 1.
                  if ((TextUtils.equals(device.getName(), manager.xboxController) || TextUtils.equals(device.getName(), manager.proController) || TextUtils.equals(device.getName(), manager.controller)) && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1 && MyApplication.instance.appBoundsHeight == 1) {
                     // The name checks below use the INSTANCE singleton rather than the cast
                     // target; a device named like xboxController posts 1 and sets statusBarHeight
                     // to 1, proController gives 2, controller gives 3.
                     BluetoothClassicManager classicManager = BluetoothClassicManager.INSTANCE;
                     if (classicManager.xboxController.equals(device.getName())) {
                        EventBus.getDefault().post(new XboxOrSwitchEventEntity(1));
                        MyApplication.instance.statusBarHeight = 1;
                     } else if (classicManager.proController.equals(device.getName())) {
                        EventBus.getDefault().post(new XboxOrSwitchEventEntity(2));
                        MyApplication.instance.statusBarHeight = 2;
                     } else if (classicManager.controller.equals(device.getName())) {
                        EventBus.getDefault().post(new XboxOrSwitchEventEntity(3));
                        MyApplication.instance.statusBarHeight = 3;
                     }
                  }
               }
            } else if (intent.getAction().equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
               // Posts event 0 and resets appBoundsHeight to 0; because the connect branch
               // requires appBoundsHeight to be 1, later connects stay unreported while it is 0.
               if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1) {
                  EventBus.getDefault().post(new XboxOrSwitchEventEntity(0));
                  Log.d("BluetoothClassicManager", "==========断开=onReceive: " + intent.getAction());
                  MyApplication.instance.appBoundsHeight = 0;
               }
            } else if (intent.getAction().equals("android.bluetooth.adapter.action.STATE_CHANGED") && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1) {
               // Any adapter state change is treated like a disconnect, under the same
               // connection-state guard.
               EventBus.getDefault().post(new XboxOrSwitchEventEntity(0));
               MyApplication.instance.appBoundsHeight = 0;
            }
         }

         return;
      }
      case 1: {
         String action = intent.getAction();
         FirmwareUpgradeActivity763 activity = (FirmwareUpgradeActivity763)target;
         ((BluetoothManager)activity.getSystemService("bluetooth")).getAdapter();
         // Only data, write-failure and write-success actions are handled; any other action leaves
         // the activity untouched.
         if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
            byte[] data = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA_BYTE");
            String uuid = intent.getStringExtra("com.example.bluetooth.le.EXTRA_UUID");
            // uuid is dereferenced directly, so every data broadcast must carry the EXTRA_UUID
            // string.
            if (uuid.equals(BluetoothConstants.progressUuid.toString())) {
               // Packet index built from data[1] and data[0], so the payload must hold at least
               // two bytes.
               long position = DeviceUtils.decodeTwoBytes(data[1], data[0]);
               UpgradeProgress progress = activity.upgradeProgress;
               // Reaching the total length while waiting ends the wait: the timer and its task are
               // cancelled and cleared, and progress is not written for this packet.
               if (progress.length == position && activity.isWaiting) {
                  Timer timer = activity.timer;
                  if (timer != null) {
                     timer.cancel();
                     activity.timer.purge();
                  }

                  TimerTask timerTask = activity.timerTask;
                  if (timerTask != null) {
                     timerTask.cancel();
                  }

                  activity.timerTask = null;
                  activity.isWaiting = false;
               } else {
                  // Position and offset are written together under the activity's lock, so a
                  // reader holding the same lock never sees one updated without the other.
                  ReentrantLock lock = activity.lock;
                  // Only the first index-0 packet skips the percent bump; a later index 0 takes
                  // the else branch.
                  if (position == 0L && !activity.firstPacketReceived) {
                     activity.firstPacketReceived = true;
                     lock.lock();
                     progress.position = position;
                     // Each index stands for 16 bytes, so index 3 gives offset 48.
                     progress.offset = position * 16L;
                     lock.unlock();
                  } else {
                     lock.lock();
                     progress.position = position;
                     progress.offset = position * 16L;
                     // Puts a floor of 50 under the shown percent once later packets arrive: 30
                     // becomes 50, 70 stays 70.
                     if (activity.progressPercent < 50) {
                        activity.progressPercent = 50;
                     }

                     lock.unlock();
                  }
               }
            } else if (uuid.equals(BluetoothConstants.versionUuid.toString())) {
               // Main version is the hex of data[1] followed by data[0], so bytes {0x05, 0x01}
               // show "0105".
               StringBuilder version = (new StringBuilder(data.length)).append(String.format("%02X", data[1])).append(String.format("%02X", data[0]));
               activity.binding.tvVersion.setText(version.toString());
               StringBuilder subVersion = new StringBuilder(data.length);
               String.valueOf(data.length);
               // Only a 10-byte payload carries a sub-version, read from data[9] then data[8]; any
               // other length shows "FFFF".
               if (data.length == 10) {
                  subVersion.append(String.format("%02X", data[9]));
                  subVersion.append(String.format("%02X", data[8]));
               } else {
                  subVersion.append("FFFF");
               }

               activity.binding.tvSubVersion.setText(subVersion.toString());
            }
         } else if ("com.example.bluetooth.le.ACTION_DATA_WRITE_FAIL".equals(action)) {
            // Failures report 2 and successes report 1 to the activity.
            activity.onWriteResult(2);
         } else if ("com.example.bluetooth.le.ACTION_DATA_WRITE_SUCCESS".equals(action)) {
            activity.onWriteResult(1);
         }

         return;
      }
      // Same handling as mode 1, applied to TestFirmwareUpgradeActivity763 whose fields share the
      // same names, so a change to one branch needs the same change in the other.
      case 2: {
         String action = intent.getAction();
         TestFirmwareUpgradeActivity763 activity = (TestFirmwareUpgradeActivity763)target;
         ((BluetoothManager)activity.getSystemService("bluetooth")).getAdapter();
         if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
            byte[] data = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA_BYTE");
            String uuid = intent.getStringExtra("com.example.bluetooth.le.EXTRA_UUID");
            if (uuid.equals(BluetoothConstants.progressUuid.toString())) {
               long position = DeviceUtils.decodeTwoBytes(data[1], data[0]);
               UpgradeProgress progress = activity.upgradeProgress;
               if (progress.length == position && activity.isWaiting) {
                  Timer timer = activity.timer;
                  if (timer != null) {
                     timer.cancel();
                     activity.timer.purge();
                  }

                  TimerTask timerTask = activity.timerTask;
                  if (timerTask != null) {
                     timerTask.cancel();
                  }

                  activity.timerTask = null;
                  activity.isWaiting = false;
               } else {
                  ReentrantLock lock = activity.lock;
                  if (position == 0L && !activity.firstPacketReceived) {
                     activity.firstPacketReceived = true;
                     lock.lock();
                     progress.position = position;
                     progress.offset = position * 16L;
                     lock.unlock();
                  } else {
                     lock.lock();
                     progress.position = position;
                     progress.offset = position * 16L;
                     if (activity.progressPercent < 50) {
                        activity.progressPercent = 50;
                     }

                     lock.unlock();
                  }
               }
            } else if (uuid.equals(BluetoothConstants.versionUuid.toString())) {
               StringBuilder version = (new StringBuilder(data.length)).append(String.format("%02X", data[1])).append(String.format("%02X", data[0]));
               activity.binding.tvVersion.setText(version.toString());
               StringBuilder subVersion = new StringBuilder(data.length);
               String.valueOf(data.length);
               if (data.length == 10) {
                  subVersion.append(String.format("%02X", data[9]));
                  subVersion.append(String.format("%02X", data[8]));
               } else {
                  subVersion.append("FFFF");
               }

               activity.binding.tvSubVersion.setText(subVersion.toString());
            }
         } else if ("com.example.bluetooth.le.ACTION_DATA_WRITE_FAIL".equals(action)) {
            activity.onWriteResult(2);
         } else if ("com.example.bluetooth.le.ACTION_DATA_WRITE_SUCCESS".equals(action)) {
            activity.onWriteResult(1);
         }

         return;
      }
      default:
         // Without install permission, the request (this receiver, context, intent and code 8) is
         // parked in a static field on AndroidOPermissionActivity and that screen is opened; with
         // permission the install runs at once through the ApkInstaller target.
         if (!context.getPackageManager().canRequestPackageInstalls()) {
            AndroidOPermissionActivity.pendingInstall = new PendingInstallInfo(this, context, intent, 8);
            Intent permissionIntent = new Intent(context, AndroidOPermissionActivity.class);
            context.startActivity(permissionIntent);
         } else {
            ApkInstaller.install((ApkInstaller)target, context, intent);
         }

         return;
      }
   }
}
