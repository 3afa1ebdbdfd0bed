/*
 * Presenter for firmware and help screens that combines Bluetooth LE scanning, a location
 * permission check and several server requests. Each request method fills a map or entity from
 * MyApplication's current game device or phone info, sends it through observeResponse, and hands
 * the results to dispatcher objects built with this presenter and a numeric kind. Scanning has a
 * time limit: startScan arms scanTimeoutTask on handler and stopScan cancels it. Both share the
 * scanCallback field, so stopScan must get the same callback instance that startScan registered.
 */
package app.tutorial2;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.MultiCallback;
import app.base.RequestHelper;
import app.callback.HelpInfoCallback;
import app.dispatch2.EventDispatcher;
import app.dispatch2.EventDispatcher2;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.ActionDispatcher2;
import app.dispatch3.LocaleManager;
import app.dispatch3.StringUtils;
import app.log.Logger;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.entities.GetAppHelpRelatedListEntity;
import com.qx.shootingplus.gamepad.entities.Phone;
import com.qx.shootingplusv5application.R;

import java.util.HashMap;

public final class FirmwarePresenter extends RequestHelper {
    /**
     * Handler bound to the constructing thread's looper; it runs scanTimeoutTask after the scan
     * delay.
     */
    public final Handler handler;
    /**
     * Created once per presenter with kind 0 and reused for every scan, which lets removeCallbacks
     * in stopScan find the pending post.
     */
    public final TaskRunnable scanTimeoutTask;
    /**
     * Cleared by startScan and set by stopScan.
     */
    public boolean scanStopped;
    public final Activity activity;
    public ScanCallback scanCallback;

    /**
     * Sent as icname by queryDeviceInfo and queryDeviceConfig; it must be assigned before either
     * is called, since neither fills it in.
     */
    public String deviceParam;
    public FirmwareUpgradeListener listener;
    public  HelpInfoCallback view;
    public BluetoothLeScanner scanner;
    public BluetoothDevice device;

    public FirmwarePresenter(Activity activity) {
        this.handler = new Handler();
        this.scanTimeoutTask = new TaskRunnable(0, this);
        this.scanStopped = false;
        this.activity = activity;
    }

    /**
     * Same setup as the single-argument constructor but also keeps the view; with the other
     * constructor, view stays null.
     */
    public FirmwarePresenter(HelpInfoCallback view, Activity activity) {
        this.handler = new Handler();
        this.scanTimeoutTask = new TaskRunnable(0, this);
        this.scanStopped = false;
        this.view = view;
        this.activity = activity;
    }

    /**
     * Asks for permission only when location services are on; otherwise it shows a toast and
     * stops. If either coarse or fine location is missing, both are requested together, and the
     * result arrives in the activity's permission callback with requestCode. When both are already
     * granted, nothing is done.
     */
    public final void requestLocationPermission(int requestCode) {
        Activity currentActivity = this.activity;
        if (!StringUtils.isLocationEnabled(currentActivity)) {
            MyApplication.showToast(currentActivity.getString(R.string.location_disabled));
        } else {
            int coarsePermission = ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
            int finePermission = ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_FINE_LOCATION);
            if (coarsePermission != PackageManager.PERMISSION_GRANTED || finePermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                ActivityCompat.requestPermissions(currentActivity, permissions, requestCode);
            }
        }
    }

    public final void loadAppHelp() {
        GetAppHelpRelatedListEntity getAppHelpRelatedListEntity = new GetAppHelpRelatedListEntity();
        GetAppHelpRelatedListEntity.ParamsBean paramsBean = new GetAppHelpRelatedListEntity.ParamsBean();
        // Help id 1 is fixed; the language is an integer from the LocaleManager singleton.
        paramsBean.setHelp_id(1);
        LocaleManager localeManager = LocaleManager.getInstance(); // Get the singleton instance
        int language = localeManager.getLanguage();

        paramsBean.setLanguage(language);
        getAppHelpRelatedListEntity.setParams(paramsBean);
        getAppHelpRelatedListEntity.setType(0);
        GetAppHelpRelatedListEntity.AppInfoBean appInfoBean = new GetAppHelpRelatedListEntity.AppInfoBean();
        Phone phone = MyApplication.getPhone();
        appInfoBean.setBrand(phone.getBrand());
        appInfoBean.setModel(phone.getModel());
        appInfoBean.setImei(phone.getImei());
        getAppHelpRelatedListEntity.setAppInfo(appInfoBean);
        // Both outcomes go to AppHelpConsumer, kind 0 for the response and kind 1 for the error.
        observeResponse(getApiService().getAppHelpRelatedList(getAppHelpRelatedListEntity))
                .subscribe(
                        new AppHelpConsumer(this, 0),
                        new AppHelpConsumer(this, 1)
                );
    }

    /**
     * When isCollectClicked is true, the map is taken from MyApplication.cache as it stands and
     * none of the device fields below are added; otherwise the map is built from the connected
     * device's info.
     */
    public final void reportFirmwareInfo(boolean isCollectClicked) {
        HashMap<String,String> params = new HashMap<>();
        if (isCollectClicked) {
            params = MyApplication.cache;

        } else {
            params.put("blename", MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName());
            params.put("model", MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName());
            String devicePid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid();
            params.put("pid", devicePid);
            String deviceVid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid();
            params.put("vid", deviceVid);
            // type and rows are set in opposite ways from the device mode: mode 0 gives type 0 and
            // rows 1, while any other mode, for example 1, gives type 1 and rows 0.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {
                params.put("type", "0");
            } else {
                params.put("type", "1");
            }
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {
                params.put("rows", "1");
            } else {
                params.put("rows", "0");
            }
            // This local shadows the deviceParam field, so reporting here leaves the field that
            // queryDeviceInfo reads unchanged.
            String deviceParam = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam();
            params.put("icname", deviceParam);
            Logger.i("固件升级-主控件-pid-" + devicePid + ";vid-" + deviceVid + ";icname-" + deviceParam);
        }


        // The map goes through Logger.prepareParams before the request; results go to the
        // dispatch5 ActionDispatcher and MultiCallback, both with kind 19.
        HashMap map = Logger.prepareParams(params);
        observeResponse(getApiService().getFirmware(map))

                .subscribe(
                        new app.dispatch5.ActionDispatcher(19, this),
                        new MultiCallback(19, this)
                );
    }

    /**
     * Queries firmware with the minor pid and vid rather than the main ones, always with type 1
     * and the icname held in the deviceParam field; the reply goes to the dispatch3
     * ActionDispatcher pair with kind 19.
     */
    public final void queryDeviceInfo() {
        DeviceInfos deviceInfos = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        String pid = deviceInfos.getPidMinor();
        String vid = deviceInfos.getVidMinor();
        HashMap<String, String> query = new HashMap<>();
        query.put("pid", pid);
        query.put("vid", vid);
        query.put("type", "1");
        query.put("icname", deviceParam);
        HashMap map = Logger.prepareParams(query);
        observeResponse(getApiService().getFirmware(map))
                .subscribe(
                        new ActionDispatcher(19, this),
                        new ActionDispatcher2(19, this)
                );
    }

    /**
     * Sends the same query as queryDeviceInfo and differs only in the handlers: the dispatch4
     * ActionDispatcher for the reply and MultiCallback for the error, both kind 19.
     */
    public final void queryDeviceConfig() {
        DeviceInfos deviceInfos = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        String pid = deviceInfos.getPidMinor();
        String vid = deviceInfos.getVidMinor();
        HashMap<String, String> query = new HashMap<>();
        query.put("pid", pid);
        query.put("vid", vid);
        query.put("type", "1");
        query.put("icname", deviceParam);

        HashMap map = Logger.prepareParams(query);
        observeResponse(getApiService().getFirmware(map))
                .subscribe(
                        new app.dispatch4.ActionDispatcher(19, this),
                        new MultiCallback(19, this)
                );
    }


    /**
     * Builds the same map as the non-cache branch of reportFirmwareInfo, without logging, and
     * sends results to EventDispatcher and EventDispatcher2 with kind 20.
     */
    public final void reportDeviceParams( ) {
        HashMap<String,String> params = new HashMap<>();
        params.put("blename", MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName());
        params.put("model", MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName());
        params.put("pid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid());
        params.put("vid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid());
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {
            params.put("type", "0");
        } else {
            params.put("type", "1");
        }
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {
            params.put("rows", "1");
        } else {
            params.put("rows", "0");
        }
        params.put("icname", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam());
        HashMap map = Logger.prepareParams(params);
        observeResponse(getApiService().getFirmware(map))
                .subscribe(
                        new EventDispatcher(20, this),
                        new EventDispatcher2(20, this)
                );
    }

    /**
     * scanStopped is reset before anything else, so the flag reads false even when Bluetooth is
     * off and no scan starts. In that case the method returns before arming the timeout or
     * creating a callback, and scanner and scanCallback keep their earlier values.
     */
    public final void startScan(boolean autoConnect) {
        this.scanStopped = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            return;
        }
        // scanner is kept in the field because stopScan needs that object to stop this scan. The
        // 15000 ms timeout posted next is armed before the scan starts, and calling startScan
        // again without stopScan queues a second timeout.
        this.scanner = bluetoothAdapter.getBluetoothLeScanner();
        // Stop the scan automatically after 15 seconds
        this.handler.postDelayed(this.scanTimeoutTask, 15000);
        // A new BleScanCallback is made per scan and stored, because stopScan must pass the same
        // instance that was registered.
        this.scanCallback = new BleScanCallback(this, autoConnect);
        this.scanner.startScan(this.scanCallback);
    }

    /**
     * Removes the pending timeout before stopping, so it cannot fire after a manual stop. A null
     * scanner still marks the scan stopped and cancels the timeout.
     */
    public final void stopScan(BluetoothLeScanner scanner) {
        this.scanStopped = true;
        this.handler.removeCallbacks(this.scanTimeoutTask);
        if (scanner != null) {
            scanner.stopScan(this.scanCallback);
        }
    }


}
