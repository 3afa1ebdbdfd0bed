package app.tutorial2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.widget.PopupWindow;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.evnetbus.XboxOrSwitchEventEntity;
import com.qx.shootingplus.protocol.service.BleOtaService;
import com.qx.shootingplus.protocol.service.CheckConnectModeService;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BluetoothClassicManager;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplus.ui.fragment.PresetTutorialFragment;
import com.qx.shootingplusv5application.R;

import app.ble.ProfileServiceListener;
import app.callback.ResultCallback;
import app.callbacks.BackClickListener;
import app.dialog.HelpGuideDialog;
import app.dialog.ToastPopup;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs one of several small jobs chosen by type; task must be the object type that case casts to,
 * or the cast throws ClassCastException. Type 4 and any type outside 0 to 9 fall to the default
 * case, which expects a HelpGuideDialog.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object task;

    public TaskRunnable(int type, Object task) {
        this.type = type;
        this.task = task;
    }

    @Override
    public final void run() {
        Object obj = task;

        switch (type) {
            case 0: {
                FirmwarePresenter p = (FirmwarePresenter) obj;
                // The scan timed out: unless the scan was already stopped, it is stopped now and
                // the listener hears that no device was found.
                if (!p.scanStopped) {
                    p.stopScan(p.scanner);
                    FirmwareUpgradeListener l = p.listener;
                    if (l != null) l.onDismiss();
                }
                return;
            }
            case 1: {
                CountPresenter p = (CountPresenter) obj;

                MyApplication app = MyApplication.instance;
                // The scanning flag is raised before the external app is launched, so code that
                // checks it already sees it set when the launch returns.
                app.isScanning = true;

                String pkg = p.presetData.getPkgname();
                DeviceUtils.launchAppByPackage(app, pkg);
                PresetDownloadGuideActivity activity = p.activity;
                // The popup reference is cleared after dismissing, so a later run finds null and
                // does not dismiss the same window twice.
                if (activity != null) {
                    PopupWindow popup = activity.helper;
                    if (popup != null) {
                        popup.dismiss();
                        activity.helper = null;
                    }
                }
                return;
            }
            case 2: {
                MyGameCallback cb = (MyGameCallback) obj;

                // Does nothing when no callback is attached; otherwise the callback is assumed to
                // be a MyGameFragment and the cast fails for any other ResultCallback.
                if (cb.callback != null) {
                    ResultCallback hosts = (ResultCallback) cb.callback;

                    String pkg = cb.preset.getPkgname();

                    MyGameFragment self = (MyGameFragment) hosts;
                    MainActivity.instance.dismissPopup();
                    MyApplication.showToast(self.getString(R.string.use_success));

                    int scanMode = DeviceUtils.SCAN_MODE_ONLY_SCAN;
                    MyApplication app = MyApplication.instance;
                    app.isScanning = true;
                    DeviceUtils.launchAppByPackage(app, pkg);

                    // Records the download of the game whose preset was used.
                    new GameDownloadPresenter(self).downloadGame(self.gameId);

                }
                return;
            }
            case 3: {
                MyApplication app = MyApplication.instance;
                app.isScanning = true;
                TutorialRequest g = (TutorialRequest) obj;
                DeviceUtils.launchAppByPackage(app, (g.presetData).getPkgname());
                PresetTutorialFragment w = g.fragment;
                if (w != null) {
                    PopupWindow popup = w.tutorialCallback;
                    if (popup != null) {
                        popup.dismiss();
                        w.tutorialCallback = null;
                    }
                }
                return;
            }
            case 5: {
                int temp = DeviceUtils.debugLevel;
                BleOtaService s = (BleOtaService) obj;
                // Timeout path: the error is reported, the messenger is notified with what 67
                // stands for, and the service is released; release comes last so the messenger is
                // still usable when the message is sent.
                s.reportError("等待回复超时");
                DeviceUtils.sendMessage(s.messenger, 67, "数据通讯异常");
                s.release();
                return;
            }
            case 6: {
                CheckConnectModeService svc = (CheckConnectModeService) obj;

                // Polling loop that checks every 2 seconds until started is cleared; this blocks
                // its thread, so it must not run on the main thread.
                while (svc.started) {
                    SystemClock.sleep(2000L);
                    // Rechecks after the sleep so a stop requested during the 2 seconds ends the
                    // loop without another scan.
                    if (!svc.started) {
                        return;
                    }

                    MyApplication app = MyApplication.instance;
                    int state = app.gameDeviceBean
                            .getDeviceInfo()
                            .getConnectionState();

                    if (state == 1) {
                        // 已经认为连上了
                        continue;
                    }

                    // 确保蓝牙适配器
                    if (CheckConnectModeService.bluetoothAdapter == null) {
                        CheckConnectModeService.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    }

                    int stateAgain = app.gameDeviceBean
                            .getDeviceInfo()
                            .getConnectionState();
                    // The state is read a second time after the adapter setup, so a connection
                    // that arrives in between is not treated as missing.
                    if (stateAgain == 1) {
                        // 复查后已为 1，跳过，避免误判
                        continue;
                    }

                    BluetoothManager mgr = (BluetoothManager) svc.getSystemService(Context.BLUETOOTH_SERVICE);
                    BluetoothAdapter ada = CheckConnectModeService.bluetoothAdapter;
                    // With Bluetooth off, the round is skipped and no prompt is posted; the next
                    // poll tries again.
                    if (!ada.isEnabled()) continue;

                    // 遍历已绑定设备
                    for (BluetoothDevice d : ada.getBondedDevices()) {
                        String name = d.getName();
                        String mac = d.getAddress();
                        int type = d.getType(); // DEVICE_TYPE_UNKNOWN / CLASSIC / LE / DUAL

                        int temp = DeviceUtils.SCAN_MODE_ONLY_SCAN;
                        try {
                            // Reflection is used because isConnected is not public API; any
                            // failure is caught below, and only that device is skipped.
                            Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                            int profileState = mgr.getConnectionState(
                                    d,
                                    BluetoothProfile.GATT
                            );

                            // 私有方法，需要去掉访问限制
                            isConnectedMethod.setAccessible(true);
                            boolean old = (boolean) isConnectedMethod.invoke(d);
                            // A device counts as connected if either the hidden classic check or
                            // the GATT profile state reports it.
                            svc.running = (old || (profileState == BluetoothProfile.STATE_CONNECTED));
                            if (svc.running) {
                                BluetoothClassicManager manager = BluetoothClassicManager.INSTANCE;
                                // Only the three controller names known to BluetoothClassicManager
                                // end polling; other connected devices are only logged.
                                if (manager.xboxController.equals(d.getName())
                                        || manager.proController.equals(d.getName())
                                        || manager.controller.equals(d.getName())) {
                                    if (manager.xboxController.equals(d.getName())) {
                                        EventBus.getDefault().post(new XboxOrSwitchEventEntity(1));
                                        MyApplication.instance.statusBarHeight = 1;
                                    } else if (manager.proController.equals(d.getName())) {
                                        EventBus.getDefault().post(new XboxOrSwitchEventEntity(2));
                                        MyApplication.instance.statusBarHeight = 2;
                                    } else if (manager.controller.equals(d.getName())) {
                                        EventBus.getDefault().post(new XboxOrSwitchEventEntity(3));
                                        MyApplication.instance.statusBarHeight = 3;
                                    }
                                    // Clearing started ends the while loop after this round and
                                    // also stops the prompt below from being posted.
                                    svc.started = false;
                                    MyApplication.instance.appBoundsHeight = 1;
                                    // This only leaves the loop over bonded devices; the outer
                                    // loop ends because started is now false.
                                    break;
                                }
                            }
                            Log.d("Morgan", "isConnected：" + svc.running);

                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    // 状态为 0：弹出提示
                    if (svc.started && !svc.pending) {
                        svc.pending = true;
                        EventBus.getDefault().post(new XboxOrSwitchEventEntity(0));
                    }
                }
                return;
            }
            case 7: {
                MyBluetoothService s = (MyBluetoothService) obj;
                MyBluetoothService.logMessage(";checkConnectRxJavaTimer-进入run方法-" + s.checkThread.isAlive() + " ;checkconnflag：" + MyBluetoothService.checkConnFlag + StringUtils.getCheckState());
                // Runs every 500 ms while checkConnFlag is set; once checkCount reaches 4, about
                // every 2 seconds, the connection is checked.
                while (MyBluetoothService.checkConnFlag) {
                    SystemClock.sleep(500L);
                    s.checkCount++;
                    int temp = DeviceUtils.SCAN_MODE_ONLY_SCAN;
                    if (s.checkCount == 4) {
                        int connectionState = MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
                        // When connected, checkCount is not reset, so it rises past 4 and this
                        // check does not run again until something else resets the counter.
                        if (connectionState != 1) {
                            MyBluetoothService.logMessage("-----------------------------------------------------------------------");
                            MyBluetoothService.logMessage(";checkConnectRxJavaTimer-进入run方法-" + s.checkThread.isAlive() + " ;checkconnflag：" + MyBluetoothService.checkConnFlag + " ;准备执行startCheckBle()方法;");
                            if (MyBluetoothService.bluetoothAdapter == null) {
                                MyBluetoothService.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            }
                            BluetoothAdapter adapter = MyBluetoothService.bluetoothAdapter;
                            if (adapter != null && adapter.isEnabled()) {
                                MyBluetoothService.logMessage(";startCheckBle-方法-" + s.checkThread.isAlive()
                                        + ";checkconnflag-" + MyBluetoothService.checkConnFlag
                                        + ";本地蓝牙适配器可用;");
                                // 4: HID 输入设备的 profile
                                MyBluetoothService.bluetoothAdapter.getProfileProxy(s, new ProfileServiceListener(s), 4);
                            } else {
                                MyBluetoothService.logMessage(";startCheckBle-方法-" + s.checkThread.isAlive()
                                        + ";checkconnflag-" + MyBluetoothService.checkConnFlag
                                        + ";本地蓝牙适配器不可用");
                            }
                            // The counter is reset only after a check while disconnected, which
                            // starts the next 2-second window.
                            s.checkCount = 0;
                        }
                    }
                }
                return;
            }
            case 8: {
                BackClickListener a = (BackClickListener) obj;
                ((TestFirmwareUpgradeActivity) a.target).lastTime = System.currentTimeMillis();
                TestFirmwareUpgradeActivity ac = (TestFirmwareUpgradeActivity) a.target;
                ac.otaManager.startUpgrade(MyApplication.instance.gameDeviceBean.getUpdateMtu(), ac.firmwarePath);
                return;
            }
            case 9: {
                ToastPopup toastPopup = (ToastPopup) obj;
                toastPopup.dismiss();
                return;
            }
            default: {
                int[] pos = new int[2];
                HelpGuideDialog r = (HelpGuideDialog) obj;
                r.anchorView.getLocationOnScreen(pos);
                r.helpText.setX((float)pos[0]);
                r.helpText.setY((float)pos[1]);
                // Centers the guide layout over the help text and puts it just above the anchor;
                // e.g. anchor at x=100, guide width 200, text width 40 gives x=100-100+20=20.
                r.guideLayout.setX((float)(pos[0] - r.guideLayout.getWidth() / 2 + r.helpText.getWidth() / 2));
                r.guideLayout.setY((float)(pos[1] - r.guideLayout.getHeight()));
                int x = r.anchorView.getWidth();
                int y = r.anchorView.getHeight();
                // Puts the finger image at the anchor's center; e.g. pos (50,300) with a 80x40
                // anchor gives (90,320).
                r.fingerImage.setX((float)(pos[0] + x / 2));
                r.fingerImage.setY((float)(pos[1] + y / 2));
                return;
            }
        }
    }
}
