/*
 * Thread whose run body is picked by mode. Modes 0 and 1 send byte 1 every 500 ms while
 * HardwareSetupActivity.isVisible or KeyTestActivity.active stays true. Mode 5 repeats a request
 * every 3200 ms while the setup dialog shows, and may signal the dialog's handler afterwards. Mode
 * 4, set by the Runnable-only constructor, lowers its own priority and runs the wrapped Runnable.
 * Any other mode just runs the Runnable.
 */
package app.callback2;

import android.app.Dialog;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.setting.HardwareSetupActivity;
import com.qx.shootingplus.ui.setting.KeyTestActivity;

public final class PollingThread extends Thread {
    public final int mode;

    public PollingThread(Runnable runnable, String name, int mode) {
        super(runnable, name);
        this.mode = mode;
    }

    /**
     * A thread built this way has no Runnable, so modes that call super.run() return at once.
     */
    public PollingThread(int i) {
        this.mode = i;
    }

    public PollingThread(Runnable runnable) {
        super(runnable);
        this.mode = 4;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The flag is read again on every pass, so clearing it ends the loop within about
                // 500 ms. An interrupt is printed and the loop carries on.
                while (HardwareSetupActivity.isVisible) {
                    try {
                        BleCommands.sendSingleByte((byte) 1);
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                while (KeyTestActivity.active) {
                    try {
                        BleCommands.sendSingleByte((byte) 1);
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 4:
                // On Android a higher value means lower priority, so 9 runs below the default of
                // 0.
                android.os.Process.setThreadPriority(9);
                super.run();
                break;
            case 5:
                // Retries up to six times while the Bluetooth dialog is showing; a closed dialog ends with 9
                int countNumber = 0;
                while (countNumber < 6 && !GpSetupDialog.isEditing) {
                    int len;
                    Dialog dialog = MyBluetoothService.setupDialog;
                    if (dialog != null && dialog.isShowing()) {
                        // Over BLE the length sent is the MTU minus 6, so 247 gives 241. Otherwise
                        // it is MyApplication.mtuSize minus 5, so 23 gives 18. Devices without
                        // large save map support get the fixed byte pair instead.
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportLargeSaveMap()) {
                            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection()) {
                                len = MyApplication.instance.gameDeviceBean.getMtuNumSize() - 8 + 2;
                            } else {
                                len = MyApplication.mtuSize - 5;
                            }
                            BleCommands.sendIndexedValue(0, len);
                        } else {
                            BleCommands.sendBytePair((byte) 0, (byte) 0);
                        }
                    } else {
                        countNumber = 8;
                    }
                    countNumber++;
                    try {
                        Thread.sleep(3200L);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                }
                // Six full rounds leave countNumber at 6 and send 201817. A closed dialog sets 8,
                // and the increment makes 9, so nothing is sent. If isEditing stops the loop
                // early, the count stays below 6 and nothing is sent either.
                if (countNumber >= 6 && countNumber != 9) {
                    GpSetupDialog.uiHandler.sendEmptyMessage(201817);
                }
                break;
            default:
                super.run();
                break;
        }
    }
}
