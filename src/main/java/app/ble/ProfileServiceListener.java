/*
 * Picks which already connected Bluetooth devices the service should open GATT connections to,
 * once a profile proxy has been delivered. Connected devices whose name contains a hard-coded
 * marker are connected directly, and the method stops there. Otherwise every connected device
 * whose name contains a known watch or band model is dropped. The models come from the cached
 * server list, then the local database, then a built-in list, in that order. The remaining devices
 * go to FilterManager, replace the contents of the service's shared static device list, and each
 * eligible one is connected.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.FilterWatchBean;
import com.qx.shootingplus.bean.FilterWatchListBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;

import app.dispatch3.DeviceUtils;
import app.dispatch3.ErrorLogManager;
import app.dispatch3.FilterManager;
import app.dispatch3.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

/**
 * Holds the service it was created for; every connection attempt and the isConnecting flag go
 * through that one instance.
 */
public final class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    public final MyBluetoothService service;

    public ProfileServiceListener(MyBluetoothService myBluetoothService) {
        this.service = myBluetoothService;
    }

    /**
     * Runs when the proxy is bound. The profile id argument is never read, so the same logic
     * applies to whichever profile was requested.
     */
    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        int level = DeviceUtils.logLevel;
        // 2 == BluetoothProfile.STATE_CONNECTED
        List<BluetoothDevice> connectedDevices = bluetoothProfile.getDevicesMatchingConnectionStates(new int[]{2});
        MyBluetoothService.log(";startCheckBle-方法-onServiceConnected()回调-" + this.service.thread.isAlive()
                + ";checkconnflag-" + MyBluetoothService.checkConnFlag + ";获取proxyDevices-size-;"
                + connectedDevices.size());
        MyBluetoothService myBluetoothService = this.service;
        // Cleared before any connectDevice call or return, so the flag is false on every exit
        // path, including when no device qualifies.
        myBluetoothService.isConnecting = false;
        ArrayList<BluetoothDevice> shanWanDevices = new ArrayList<>();
        if (!connectedDevices.isEmpty()) {
            for (BluetoothDevice bluetoothDevice : connectedDevices) {
                MyBluetoothService.log(";已连接设备信息name-" + bluetoothDevice.getName()
                        + "-macAddress-" + bluetoothDevice.getAddress());
                // A device name can be null, so emptiness is checked before contains. This marker
                // match is case-sensitive, unlike the model filters further down.
                if (StringUtils.isNotEmpty(bluetoothDevice.getName()) && bluetoothDevice.getName().contains("ShanWan")) {
                    shanWanDevices.add(bluetoothDevice);
                }
            }
        }
        MyBluetoothService.log(";startCheckBle-方法-shanWanDeviceList-" + shanWanDevices.size());
        // A non-empty marker list takes priority. Those devices are connected and the method
        // returns, so the model filter, FilterManager and the shared deviceList are left
        // untouched.
        if (!shanWanDevices.isEmpty()) {
            for (int index = 0; index < shanWanDevices.size(); index++) {
                BluetoothDevice device = shanWanDevices.get(index);
                int type = device.getType();
                String name = device.getName();
                // The app's connection state is read again for each device rather than once. A
                // change made during the loop is therefore seen by the later checks. A device is
                // skipped when that state is 1, when its address is in the static error list, or
                // when it is classic-only.
                int connectionState = MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
                ArrayList errorAddresses = MyBluetoothService.errorAddressList;
                MyBluetoothService.log(";checkShanWanDeviceConnectState-方法-getType-" + type + "-deviceName-"
                        + name + "-ConnectionState:" + connectionState + "-isErrorAddress:"
                        + StringUtils.isInList(device.getAddress(), errorAddresses));
                // type 1 is a classic-only device, which is not connected over GATT
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1
                        && !StringUtils.isInList(device.getAddress(), errorAddresses)
                        && device.getType() != 1) {
                    myBluetoothService.connectDevice(device);
                }
            }
            return;
        }
        MyBluetoothService.log(";filterDevicesByType-方法-unFilterDevices-size;" + connectedDevices.size() + ";准备对蓝牙列表进行过滤;");
        // Lazily creates the shared FilterManager with double-checked locking. Only a thread that
        // still sees null while holding the class lock creates it.
        if (FilterManager.instance == null) {
            synchronized (FilterManager.class) {
                if (FilterManager.instance == null) {
                    FilterManager.instance = new FilterManager();
                }
            }
        }
        ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesByType-方法-要过滤的蓝牙列表-size;" + connectedDevices.size() + "\n");
        ArrayList<FilterWatchListBean.DataBean> filterWatchList = MyApplication.instance.filterWatchList;
        ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesByType-方法-本地缓存的网络数据，filterWatchListBean的长度-" + filterWatchList.size() + ";\n");
        ArrayList<BluetoothDevice> filteredDevices;
        // The source of model names is the in-memory server list only when both it and the
        // connected list are non-empty. Otherwise the database is used, and when that is empty
        // too, the built-in list. An empty connected list always reaches the built-in branch,
        // which then adds nothing, so deviceList ends up cleared.
        if (filterWatchList.isEmpty() || connectedDevices.isEmpty()) {
            ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesByType-方法-本地没有缓存的网络数据，蓝牙列表数据unFilterDevices不为空,准备从数据库中获取比对的蓝牙手环列表;\n");
            // Given an empty id array, LitePal's findAll loads every stored FilterWatchBean row.
            // This result is used only for the emptiness test.
            List storedFilterWatches = LitePal.findAll(FilterWatchBean.class, new long[0]);
            if (storedFilterWatches.isEmpty() || connectedDevices.isEmpty()) {
                ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesByType-方法-数据库中没有数据，直接用手动创建的数据过滤-\n");
                ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + "；进入filterDevicesForLocal-方法-数据库中没有数据，直接用手动创建的数据来过滤-\n");
                filteredDevices = new ArrayList<>();
                // Built-in fallback of watch and band name fragments. They are matched as
                // case-insensitive substrings of the device name.
                ArrayList localModels = new ArrayList();
                localModels.add("Xiaomi Watch");
                localModels.add("Xiaomi Smart Band");
                localModels.add("小米手环");
                localModels.add("Redmi Watch");
                localModels.add("Redmi 手环");
                localModels.add("Black Shark");
                localModels.add("米兔儿童");
                localModels.add("OPPO Watch");
                localModels.add("vivo WATCH");
                localModels.add("iQOO WATCH");
                localModels.add("iQOO WATCH");
                localModels.add("HUAWEI Watch");
                localModels.add("HUAWEI Band");
                localModels.add("荣耀手表");
                localModels.add("荣耀手环");
                localModels.add("Galaxy Watch");
                localModels.add("Galaxy Fit");
                ArrayList localModelsCopy = new ArrayList(localModels);
                for (BluetoothDevice device : connectedDevices) {
                    boolean matched;
                    Iterator it = localModelsCopy.iterator();
                    // Scans the fragments until one matches. matched ends true on the first hit
                    // and false once the iterator runs out, which amounts to an any-match test.
                    while (true) {
                        if (it.hasNext()) {
                            String localModel = (String) it.next();
                            String name = device.getName();
                            ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + "；进入filterDevicesForLocal-方法-数据库中没有数据，直接用手动创建的数据来过滤-过滤蓝牙手环或手表-本地数据-222-000-localModel-" + localModel + "\n");
                            level = DeviceUtils.logLevel;
                            // Example: a device named "Sport Smart Band A1" and a fragment "Smart
                            // Band" are both lowercased, the name contains "smart band", and the
                            // device is excluded. A null or empty name never matches, so unnamed
                            // devices are always kept.
                            if (StringUtils.isNotEmpty(localModel) && StringUtils.isNotEmpty(name) && name.toLowerCase().contains(localModel.toLowerCase())) {
                                matched = true;
                                ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesForLocal-方法-找到和本地匹配上的蓝牙名数据，直接过滤掉-过滤蓝牙手环或手表-本地数据-222-111-deviceName-" + name + ";\n");
                                break;
                            }
                        } else {
                            matched = false;
                            break;
                        }
                    }
                    if (!matched) {
                        // Only devices that matched no fragment survive. The survivor list is what
                        // FilterManager and deviceList receive.
                        filteredDevices.add(device);
                        device.getName();
                        level = DeviceUtils.logLevel;
                        ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesForLocal-方法-找到和本地匹配上的蓝牙名数据，过滤掉后-过滤蓝牙手环或手表-本地数据-222-222-合法设备-deviceName-" + device.getName() + ";\n");
                    }
                }
                FilterManager.filterDevices(filteredDevices);
            } else {
                ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesByType-方法-数据库中获取比对的蓝牙手环列表成功-;filterWatchBeansInSql-size" + storedFilterWatches.size() + "\n");
                ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + "进入filterDevicesForSql-方法-数据库中获取比对的蓝牙手环列表成功-\n");
                filteredDevices = new ArrayList<>();
                for (BluetoothDevice device : connectedDevices) {
                    // The stored rows are loaded again for every connected device, so each device
                    // is compared against the whole table.
                    List<FilterWatchBean> filterWatches = LitePal.findAll(FilterWatchBean.class, new long[0]);
                    boolean matched = false;
                    for (FilterWatchBean filterWatchBean : filterWatches) {
                        String model = filterWatchBean.getModel();
                        level = DeviceUtils.logLevel;
                        ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesForSql-方法-和数据库中比对后，过滤的数据-本地蓝牙名-过滤蓝牙手环或手表-后台数据-111-000-model-" + model + ";\n");
                        String name = device.getName();
                        // Same case-insensitive substring rule as the built-in list. An empty
                        // model in a row can never exclude a device.
                        if (StringUtils.isNotEmpty(model) && StringUtils.isNotEmpty(name) && name.toLowerCase().contains(model.toLowerCase())) {
                            ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesForSql-方法-和数据库中比对后，过滤的数据-本地蓝牙名-" + name + ";\n");
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        filteredDevices.add(device);
                        device.getName();
                        level = DeviceUtils.logLevel;
                        ErrorLogManager.getInstance().logBuffer.append("进入filterDevicesForSql-方法-和数据库中比对后，过滤后数据-合法设备-过滤蓝牙手环或手表-后台数据-111-222-deviceName-" + device.getName() + ";" + StringUtils.getLogPrefix() + "\n");
                    }
                }
                ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesForSql-方法-;filterDevicesForSql过滤执行完成;过滤后的数据长度-" + filteredDevices.size() + "\n");
                FilterManager.filterDevices(filteredDevices);
            }
        } else {
            ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesByType-方法-本地有缓存的网络数据，蓝牙列表数据unFilterDevices也不为空,-" + filterWatchList.size() + ";\n");
            filteredDevices = new ArrayList<>();
            ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesForServer-方法-准备对数据进行过滤-\n");
            for (BluetoothDevice device : connectedDevices) {
                boolean matched = false;
                // Iterates the application's cached list itself, the same object that was read
                // into filterWatchList above.
                for (FilterWatchListBean.DataBean dataBean : MyApplication.instance.filterWatchList) {
                    String model = dataBean.getModel();
                    String name = device.getName();
                    ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesForServer-方法-过滤蓝牙手环或手表-后台数据-000-000-deviceName-" + name + ";服务器型号-" + model + ";\n");
                    level = DeviceUtils.logLevel;
                    // A device whose name contains any server model, ignoring case, is excluded.
                    // The inner loop stops at the first such model.
                    if (StringUtils.isNotEmpty(model) && StringUtils.isNotEmpty(name) && name.toLowerCase().contains(model.toLowerCase())) {
                        ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesForServer-方法-过滤掉的数据-后台数据-000-111-deviceName-" + name + ";服务器型号-" + model + ";\n");
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + "进入filterDevicesForServer-方法-过滤蓝牙手环或手表-后台数据-000-222-合法设备-过滤后的数据-deviceName-" + device.getName() + "\n");
                    filteredDevices.add(device);
                    device.getName();
                    level = DeviceUtils.logLevel;
                }
            }
            ErrorLogManager.getInstance().logBuffer.append(StringUtils.getLogPrefix() + ";进入filterDevicesForServer-方法-;filterDevicesForServer过滤执行完成;过滤后的数据长度-" + filteredDevices.size() + "\n");
            FilterManager.filterDevices(filteredDevices);
        }
        // deviceList is a static list reached through MyBluetoothService. Its contents are
        // replaced rather than the list object, so any other holder of the reference sees the new
        // entries.
        ArrayList devices = MyBluetoothService.deviceList;
        if (!devices.isEmpty()) {
            devices.clear();
        }
        devices.addAll(filteredDevices);
        MyBluetoothService.log(";调用filterDevicesByType-方法-蓝牙列表过滤完成,过滤后的列表程度devices-size;" + devices.size());
        if (!devices.isEmpty()) {
            MyBluetoothService.log(";进入checkDeviceConnectState-方法-devices.size()-" + devices.size());
            // Index-based walk over the shared list. Each candidate must pass the same state and
            // error-address checks as the marker path. The classic-type test sits inside those
            // checks, so a classic device is still logged before being skipped.
            for (int index = 0; index < devices.size(); index++) {
                BluetoothDevice device = (BluetoothDevice) devices.get(index);
                ArrayList errorAddresses = MyBluetoothService.errorAddressList;
                MyBluetoothService.log(";checkDeviceConnectState-方法-连接第（" + index + "）个设备-设备名称-"
                        + device.getName() + "-ConnectionState:"
                        + MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() + "-isErrorAddress:"
                        + StringUtils.isInList(device.getAddress(), errorAddresses));
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1
                        && !StringUtils.isInList(device.getAddress(), errorAddresses)) {
                    MyBluetoothService.log(";checkDeviceConnectState-方法-getType-" + device.getType());
                    if (device.getType() != 1) {
                        myBluetoothService.connectDevice(device);
                    }
                    MyBluetoothService.log(";checkDeviceConnectState-方法-当前发起发现一个gatt的设备的完成-");
                }
            }
        } else {
            MyBluetoothService.log(";进入checkDeviceConnectState-方法-准备发起gatt的连接,但devices为空");
        }
    }

    /**
     * Only logs the profile id, the check flag and the current thread name. No service state
     * changes when the proxy goes away.
     */
    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceDisconnected(int i) {
        MyBluetoothService.log(";startCheckBle-方法-onServiceDisconnected;checkconnflag-" + MyBluetoothService.checkConnFlag + "profile:" + i + "当前线程的名称-" + Thread.currentThread().getName());
    }
}
