/*
 * Runs one of several jobs chosen by the mode number fixed at construction, reading and writing
 * static state on MyBluetoothService, MainActivity and the MyApplication singleton. Mode 8 sets up
 * a Bluetooth LE session in a fixed order: raise the connection priority, read a characteristic,
 * poll readState, enable notifications on a device-mode service and on the command service, then
 * announce the connection and send two startup commands. Mode 0 sends one command, mode 1 exits
 * the process, and modes 3, 5, 6 and 7 return at once. Mode 2 only fetches device info, and any
 * mode not listed forwards MainActivity.rawBytes to the service handler and data handlers.
 */
package app.callbacks;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import bluetooth.BluetoothConstants;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.protocol.bean.ComBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.MainActivity;


public final class ServiceTask implements Runnable {

    /**
     * Set at construction and never changed; run and toString both switch on it, and every value
     * outside 0, 1, 2, 3, 5, 6, 7 and 8 falls to the default branch.
     */
    public final int mode;

    public ServiceTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Setup blocks the calling thread with SystemClock.sleep. If the first readState
            // succeeds it waits at least 1000 ms (200+250+150+200+100+100); if all five attempts
            // fail it waits 1500 ms.
            case 8:
                int mBLEWinLong;
                if (MyBluetoothService.bluetoothGatt != null) {
                    // requestConnectionPriority needs BLUETOOTH_CONNECT from Android 12; without the grant the
                    // call is skipped and setup carries on at the default priority.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(MyBluetoothService.context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                        MyBluetoothService.bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }
                }
                mBLEWinLong = DeviceUtils.MODE_ZERO;
                SystemClock.sleep(200);

                // The characteristic read goes to the GATT stored in gattMap under the current
                // device's address, not to the static bluetoothGatt used above. If the device,
                // adapter, GATT, service or characteristic is missing, the read is skipped.
                BluetoothDevice dev = MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice();
                if (dev != null) {
                    BluetoothGatt gatt = MyBluetoothService.gattMap.get(dev.getAddress());
                    if (MyBluetoothService.bluetoothAdapter != null && gatt != null) {
                        BluetoothGattService service = gatt.getService(BluetoothConstants.READ_SERVICE_UUID);
                        if (service != null) {
                            BluetoothGattCharacteristic characteristic2 = service.getCharacteristic(BluetoothConstants.READ_CHARACTERISTIC_UUID);
                            if (characteristic2 != null) {
                                gatt.readCharacteristic(characteristic2);
                            }
                        }
                    }
                }

                // readCharacteristic returns before the value arrives, so this pause gives the
                // read time before readState is polled. Up to five polls follow, spaced 150, 200,
                // 200 and 300 ms apart, and each retry runs only while the result is still false.
                SystemClock.sleep(250);
                boolean read763 = MyBluetoothService.readState();
                SystemClock.sleep(150);
                if (!read763) {
                    read763 = MyBluetoothService.readState();
                }
                SystemClock.sleep(200);
                if (!read763) {
                    read763 = MyBluetoothService.readState();
                }
                if (!read763) {
                    SystemClock.sleep(200);
                    read763 = MyBluetoothService.readState();
                }
                if (!read763) {
                    SystemClock.sleep(300);
                    read763 = MyBluetoothService.readState();
                }
                // read763 only reaches this log; setup continues whether or not any poll
                // succeeded.
                MyBluetoothService.log(";进入PollThread == read763:" + read763);
                SystemClock.sleep(100);
                    int deviceMode = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode();
                    boolean isNotificationOk=false;
                    // The device mode picks the notify pair: 1 or 2 use the primary service, 3
                    // uses the mode-3 service, and any other value, such as 0, uses the fallback
                    // service.
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode()== 1 || MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode()== 2) {
                         isNotificationOk = MyBluetoothService.enableNotification(BluetoothConstants.PRIMARY_SERVICE_UUID, BluetoothConstants.PRIMARY_NOTIFY_UUID);
                    }
                    else  if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 3) {
                        isNotificationOk = MyBluetoothService.enableNotification(BluetoothConstants.MODE3_SERVICE_UUID, BluetoothConstants.MODE3_NOTIFY_UUID);
                    }else {
                         isNotificationOk = MyBluetoothService.enableNotification(BluetoothConstants.FALLBACK_SERVICE_UUID, BluetoothConstants.FALLBACK_NOTIFY_UUID);
                    }


                    MyBluetoothService.log(";进入PollThread == isNotificationOk:" + isNotificationOk);

                    boolean isNotificationOk2 = false;
                    // An exception from the command-service notify is printed and leaves
                    // isNotificationOk2 false, so the check below decides on the first result
                    // alone.
                    try{
                        SystemClock.sleep(100);
                        isNotificationOk2 = MyBluetoothService.enableNotification(BluetoothConstants.COMMAND_SERVICE_UUID, BluetoothConstants.COMMAND_NOTIFY_UUID);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    MyBluetoothService.log(";进入PollThread == isNotificationOk2:" + isNotificationOk2);

                mBLEWinLong = DeviceUtils.MODE_ZERO;
                // Disconnects only when both notifications failed. With no bluetoothGatt the task
                // returns before posting the connect event; after a disconnect it also returns
                // without posting it or sending the commands.
                if (!(isNotificationOk || isNotificationOk2)) {
                    if (MyBluetoothService.bluetoothGatt != null) {
                        MyBluetoothService.bluetoothGatt.disconnect();
                        return;
                    } else {
                        return;
                    }
                }
                        // Reached only when at least one notification was enabled. It posts the
                        // connect event with the device name, then sends CMD_MODE_3 and writes
                        // CMD_BLE_HEADER to the command service's write characteristic.
                        DeviceUtils.postEvent(new UpdateConnectMsgBean(MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName(), "1", true));
                        //notyfiy回调后再通信
                        BleCommands.sendBytes(BleCommands.CMD_MODE_3);
                            MyBluetoothService.sendCommand(new ComBean(BleCommands.CMD_BLE_HEADER, BluetoothConstants.COMMAND_SERVICE_UUID, BluetoothConstants.COMMAND_WRITE_UUID));
                            return;

                case 2:
                    MyApplication.instance.gameDeviceBean.getDeviceInfo();
                    return;
                case 1:
                    // Ends the whole process with status 0, so the return after it is never
                    // reached.
                    System.exit(0);
                    return;

                    case 0:
                        BleCommands.sendBytes(BleCommands.CMD_77);
                        return;

                    case 3:
                        return; // EmptyRunnable

                    case 5:
                    case 6:
                    case 7:
                        return;

                    default:
                        // Both the service handler and MainActivity.rawBytes must be non-null,
                        // otherwise nothing happens. The same array reference goes to the handler
                        // message, the saved data and handleData, in that order.
                        if (MyBluetoothService.handler != null) {
                            if (MainActivity.rawBytes != null) {
                                Message message = new Message();
                                message.what = 202302;
                                message.obj = MainActivity.rawBytes;
                                MyBluetoothService.handler.sendMessage(message);
                                MyApplication.instance.gameDeviceBean.setSaveData(MainActivity.rawBytes);
                                StringUtils.handleData(MainActivity.rawBytes);
                            }
                        }
                        return;
                }

    }

    @Override
    public String toString() {
        // Only modes 3 and 5 report EmptyRunnable; modes 6 and 7 also return at once in run but
        // give the default Object string.
        switch (mode) {
            case 5: return "EmptyRunnable";
            case 3: return "EmptyRunnable";
            default: return super.toString();
        }
    }
}
