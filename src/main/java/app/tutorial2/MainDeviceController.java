/*
 * Drives the main screen's device work. It starts the BLE, USB and connect-mode services, scans
 * for a controller in OTA mode, and requests firmware and help data from the API with signed
 * parameters. Replies go to consumer classes built with this controller, and some of them, such as
 * PresenterErrorConsumer, read its view back. The model, activity and view fields are public and
 * set from outside, and must be assigned before the methods that use them run. A scan started by
 * run reports to ScanCallback2, which stops the scan and calls connectOtaDevice or
 * reportOtaDevice.
 */
package app.tutorial2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.qx.blelib.exception.BLELibException;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.GetAppHelpRelatedListEntity;
import com.qx.shootingplus.entities.OtaDevice;
import com.qx.shootingplus.gamepad.entities.Phone;
import com.qx.shootingplus.model.MainModel;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.usb.USBService;

import java.util.HashMap;

import app.base.RequestHelper;
import app.callback.OptionCallback;
import app.dialog.ChoiceDialog;
import app.callback2.ActionHandler;
import app.dispatch3.LocaleManager;
import app.dispatch3.UsbServiceConnection;
import app.ota.BleHostManager;
import app.dispatch6.DialogDismissListener;
import app.log.Logger;
import app.video.BluetoothState;

public final class MainDeviceController extends RequestHelper {
    /**
     * Performs scanning and service start-up. startServices, stopScanning and run all call it
     * without a null check.
     */
    public MainModel model;

    /**
     * Serves as the context for ChoiceDialog and model.startScan; startServices uses its own
     * activity argument instead.
     */
    public MainActivity activity;

    /**
     * Null means no screen is attached. refresh and the reply consumers check it before acting.
     */
    public OptionCallback view;

    /**
     * Checks the device's MAC address while holding the BleHostManager singleton's lock. Any
     * exception this raises is caught and printed, so callers never receive it.
     */
    public static void connectOtaDevice(final MainDeviceController mainDeviceController,
                                        final BluetoothDevice bluetoothDevice) {
        try {
            final BleHostManager instance = BleHostManager.getInstance();
            final String address = bluetoothDevice.getAddress();
            // Both paths raise BLELibException, which is only printed.
            synchronized (instance) {
                // An empty address, or one rejected by BluetoothAdapter.checkBluetoothAddress
                // (which needs upper-case, colon-separated hex), takes the first throw.
                if (TextUtils.isEmpty(address) || !BluetoothAdapter.checkBluetoothAddress(address)) {
                    throw new BLELibException("MAC address is invalid");
                }
                throw new BLELibException("BleHostManager is null, do you invoke method CH9141OTAManager$init() first?");
            }
        } catch (BLELibException ex) {
            ex.printStackTrace();
            return;
        }
    }

    /**
     * ActionHandler kind 6 receives this controller, the option index and the dialog. It is
     * attached before show, so a choice cannot arrive without a handler.
     */
    public final void showPresetDialog(int i) {
        final ChoiceDialog choiceDialog = new ChoiceDialog(activity, i);
        choiceDialog.callback = new ActionHandler(this, i, choiceDialog, 6);
        choiceDialog.show();
    }

    /**
     * Requests related help entries for help_id 1 in the language from LocaleManager. Success and
     * error both go to TestTaskHolder, with kinds 3 and 4.
     */
    public final void fetchHelpRelated() {
        final GetAppHelpRelatedListEntity getAppHelpRelatedListEntity = new GetAppHelpRelatedListEntity();
        final GetAppHelpRelatedListEntity.ParamsBean paramsBean = new GetAppHelpRelatedListEntity.ParamsBean();
        paramsBean.setHelp_id(1);
        paramsBean.setLanguage(LocaleManager.getInstance().getLanguageType());
        getAppHelpRelatedListEntity.setParams(paramsBean);
        getAppHelpRelatedListEntity.setType(0);
        final GetAppHelpRelatedListEntity.AppInfoBean appInfoBean = new GetAppHelpRelatedListEntity.AppInfoBean();
        final Phone phone = MyApplication.getPhone();
        appInfoBean.setBrand(phone.getBrand());
        appInfoBean.setModel(phone.getModel());
        appInfoBean.setImei(phone.getImei());
        getAppHelpRelatedListEntity.setAppInfo(appInfoBean);
        observeResponse(getApiService().getAppHelpRelatedList(getAppHelpRelatedListEntity))
                .subscribe(new TestTaskHolder(this, 3), new TestTaskHolder(this, 4));
    }

    /**
     * Runs in this order: the BLE service, then a binding to USBService through
     * UsbServiceConnection kind 1, then the connect-mode service.
     */
    public final void startServices(final MainActivity activity) {
        Log.d("定时任务",
                "MainPresenter: ");
        model.startBleService(activity);
        // Flag 1 is Context.BIND_AUTO_CREATE, so the binding creates USBService if it is not
        // already running.
        activity.bindService(new Intent(activity, USBService.class), new UsbServiceConnection(1, this), 1);
        model.startCheckConnectModeService(activity);
    }

    public final void stopScanning() {
        model.stopScan();
    }

    /**
     * Reads the current device info. type and rows always take opposite values: mode 0 gives type
     * "0" and rows "1", and any other mode, for example 4, gives type "1" and rows "0".
     */
    public final void uploadDeviceInfo() {
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("blename", MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName());
        hashMap.put("model", MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName());
        hashMap.put("pid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid());
        hashMap.put("vid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid());
        hashMap.put("type", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0 ? "0" : "1");
        hashMap.put("rows", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0 ? "1" : "0");
        hashMap.put("icname", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam());
        // All seven entries are added before signing. The map returned by signParams is the one
        // sent to getFirmware.
        final HashMap<String, String> hashMap2 = Logger.signParams(hashMap);
        // Success goes to FirmwareResultConsumer2 kind 1, errors to DialogDismissListener kind 22.
        observeResponse(getApiService().getFirmware(hashMap2))
                .subscribe(new FirmwareResultConsumer2(this, 1), new DialogDismissListener(22, this));
    }

    /**
     * Signs a parameter map built from a scanned OTA device and asks getFirmware about it.
     * BluetoothState kind 26 receives the OtaDevice. An error goes to PresenterErrorConsumer kind
     * 0, which clears the upgrade flag and rechecks the version.
     */
    public final void reportOtaDevice(final HashMap<String, String> hashMap,
                                      final OtaDevice otaDevice) {
        final HashMap<String, String> hashMap2 = Logger.signParams(hashMap);
        hashMap2.toString();
        observeResponse(getApiService().getFirmware(hashMap2))
                .subscribe(new BluetoothState(26, this, otaDevice), new PresenterErrorConsumer(this, 0));
    }
    /**
     * Redraws the update badge of the attached screen after a firmware or app version check.
     */
    public final void refresh() {
        // Any attached view must be a MainActivity for this cast to succeed.
        if (view != null) {
            ((MainActivity) view).refreshUpdateState();
        }
    }

    /**
     * Scans for a controller waiting in OTA mode; ScanCallback2 takes the devices found.
     */
    public final void run() {
        // The result callback is set before startScan, so results from the start of the scan reach
        // ScanCallback2.
        model.setScanResult(new ScanCallback2(this));
        model.startScan(activity);
    }

    /**
     * Gives up the reconnect attempts started by the reset dialog.
     */
    public final void resetConnection() {
        MyApplication.instance.isReconnecting = false;
    }
}
