/*
 * Collects one error-report snapshot in a single mutable object: a time string, phone and app
 * details, a list of Bluetooth device records, the game device being connected, and one record
 * each for a services-discovered event and a connection-state-change event. Each part is a static
 * nested bean with plain getters and setters and no checks, so any part may be null until a caller
 * sets it. The outer toString joins every part's own toString, so the whole report renders as one
 * nested line of text. Setters store the reference they are given, so the list and the Bluetooth
 * objects stay shared with the caller.
 */
package com.qx.shootingplus.bean;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import java.util.List;
import java.util.UUID;

/**
 * Every reference field starts null and every setter accepts null, so code that reads a partly
 * filled report must check each part before using it.
 */
public class UploadErrorLogBean {
    /**
     * Stored as a plain String, so its format is whatever the caller wrote; nothing here parses or
     * validates it.
     */
    private String currentTime;
    private ErrorPhoneMsgBean errorPhoneMsgBean;
    /**
     * The caller's list object itself is kept, so adding to or clearing that list after
     * setCurrentBleList changes this report and its printed text.
     */
    private List<BleDataBean> currentBleList;
    private GameDeviceBean currentSetGameDeviceBean;
    private ServicesDiscoveredGattBean servicesDiscoveredGattBean;
    private ConnectionStateChangeBean connectionStateChangeBean;

    public ConnectionStateChangeBean getConnectionStateChangeBean() {
        return connectionStateChangeBean;
    }

    public List<BleDataBean> getCurrentBleList() {
        return currentBleList;
    }

    public GameDeviceBean getCurrentSetGameDeviceBean() {
        return currentSetGameDeviceBean;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public ErrorPhoneMsgBean getErrorPhoneMsgBean() {
        return errorPhoneMsgBean;
    }

    public ServicesDiscoveredGattBean getServicesDiscoveredGattBean() {
        return servicesDiscoveredGattBean;
    }

    public void setConnectionStateChangeBean(ConnectionStateChangeBean connectionStateChangeBean) {
        this.connectionStateChangeBean = connectionStateChangeBean;
    }

    public void setCurrentBleList(List<BleDataBean> currentBleList) {
        this.currentBleList = currentBleList;
    }

    public void setCurrentSetGameDeviceBean(GameDeviceBean currentSetGameDeviceBean) {
        this.currentSetGameDeviceBean = currentSetGameDeviceBean;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setErrorPhoneMsgBean(ErrorPhoneMsgBean errorPhoneMsgBean) {
        this.errorPhoneMsgBean = errorPhoneMsgBean;
    }

    public void setServicesDiscoveredGattBean(ServicesDiscoveredGattBean servicesDiscoveredGattBean) {
        this.servicesDiscoveredGattBean = servicesDiscoveredGattBean;
    }

    @Override
    public String toString() {
        // String concatenation turns a null part into the word null instead of throwing, so this
        // can be called on an empty bean; each child prints inside its own braces on the same
        // line.
        return "UploadErrorLogBean{" +
                "currentTime='" + currentTime + '\'' +
                ", errorPhoneMsgBean=" + errorPhoneMsgBean +
                ", currentBleList=" + currentBleList +
                ", currentSetGameDeviceBean=" + currentSetGameDeviceBean +
                ", servicesDiscoveredGattBean=" + servicesDiscoveredGattBean +
                ", connectionStateChangeBean=" + connectionStateChangeBean +
                '}';
    }

    /**
     * Device and app details kept as free-text Strings; resolution and version values are stored
     * exactly as supplied, with no format enforced.
     */
    public static class ErrorPhoneMsgBean{
        private String currentPhoneModel;
        private String currentPhoneResolution;//手机分辨率
        private String currentPhoneSystemVersion;//手机版本号
        private String appVersion;//app版本号
        private String phoneType;

        public String getAppVersion() {
            return appVersion;
        }

        public String getCurrentPhoneModel() {
            return currentPhoneModel;
        }

        public String getCurrentPhoneResolution() {
            return currentPhoneResolution;
        }

        public String getCurrentPhoneSystemVersion() {
            return currentPhoneSystemVersion;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setCurrentPhoneModel(String currentPhoneModel) {
            this.currentPhoneModel = currentPhoneModel;
        }

        public void setCurrentPhoneResolution(String currentPhoneResolution) {
            this.currentPhoneResolution = currentPhoneResolution;
        }

        public void setCurrentPhoneSystemVersion(String currentPhoneSystemVersion) {
            this.currentPhoneSystemVersion = currentPhoneSystemVersion;
        }

        public void setPhoneType(String phoneType) {
            this.phoneType = phoneType;
        }

        @Override
        public String toString() {
            // Every value is wrapped in single quotes, so a field never set shows as 'null' while
            // an empty string shows as ''.
            return "ErrorPhoneMsgBean{" +
                    "currentPhoneModel='" + currentPhoneModel + '\'' +
                    ", currentPhoneResolution='" + currentPhoneResolution + '\'' +
                    ", currentPhoneSystemVersion='" + currentPhoneSystemVersion + '\'' +
                    ", appVersion='" + appVersion + '\'' +
                    ", phoneType='" + phoneType + '\'' +
                    '}';
        }
    }

    /**
     * One record per entry in the outer list; most values are free text, while uuid,
     * isFindBleServer and currentBleBondStatus keep their typed values.
     */
    public static class BleDataBean{
        private String bleName;//蓝牙名称
        private String currentThreadName;//蓝牙设备所在线程名字
        private String currentDeviceType;//蓝牙设备类型
        private String macAddress;//当前设备ID
        private String callBackObj;//调用回调类
        private String currentDeviceConnectStatus;//当前设备连接状态
        private UUID uuid;//当前蓝牙设备uuid
        /**
         * The boolean defaults to false and the int below defaults to 0, so a record whose setters
         * were never called looks the same as one explicitly set to false and 0.
         */
        private boolean isFindBleServer;//蓝牙设备是否发现服务端
        private int currentBleBondStatus;//当前设备绑定状态

        public String getBleName() {
            return bleName;
        }

        public String getCallBackObj() {
            return callBackObj;
        }

        public int getCurrentBleBondStatus() {
            return currentBleBondStatus;
        }

        public String getCurrentDeviceConnectStatus() {
            return currentDeviceConnectStatus;
        }

        public String getCurrentDeviceType() {
            return currentDeviceType;
        }

        public String getCurrentThreadName() {
            return currentThreadName;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public UUID getUuid() {
            return uuid;
        }

        public boolean isFindBleServer() {
            return isFindBleServer;
        }

        public void setBleName(String bleName) {
            this.bleName = bleName;
        }

        public void setCallBackObj(String callBackObj) {
            this.callBackObj = callBackObj;
        }

        public void setCurrentBleBondStatus(int currentBleBondStatus) {
            this.currentBleBondStatus = currentBleBondStatus;
        }

        public void setCurrentDeviceConnectStatus(String currentDeviceConnectStatus) {
            this.currentDeviceConnectStatus = currentDeviceConnectStatus;
        }

        public void setCurrentDeviceType(String currentDeviceType) {
            this.currentDeviceType = currentDeviceType;
        }

        public void setCurrentThreadName(String currentThreadName) {
            this.currentThreadName = currentThreadName;
        }

        /**
         * The setter drops the "is" prefix while the getter keeps it, the usual bean naming for a
         * boolean property; both act on isFindBleServer.
         */
        public void setFindBleServer(boolean findBleServer) {
            isFindBleServer = findBleServer;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public void setUuid(UUID uuid) {
            this.uuid = uuid;
        }

        @Override
        public String toString() {
            // uuid is quoted like the strings, so it prints in UUID's standard text form or as
            // 'null'; the boolean and int are printed without quotes.
            return "BleDataBean{" +
                    "bleName='" + bleName + '\'' +
                    ", currentThreadName='" + currentThreadName + '\'' +
                    ", currentDeviceType='" + currentDeviceType + '\'' +
                    ", macAddress='" + macAddress + '\'' +
                    ", callBackObj='" + callBackObj + '\'' +
                    ", currentDeviceConnectStatus='" + currentDeviceConnectStatus + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", isFindBleServer=" + isFindBleServer +
                    ", currentBleBondStatus=" + currentBleBondStatus +
                    '}';
        }
    }

    /**
     * Describes the device being connected for play: the BluetoothDevice object itself plus
     * Strings for its name, connection state, MAC and preset name.
     */
    public static class GameDeviceBean{
        private String mBluetoothName;//当前连接游戏蓝牙名称
        private String mConnectionState;//当前连接游戏蓝牙状态
        private BluetoothDevice currDevice;//当前连接游戏设备 可以通过这个拿到ID等其他属性
        private String currentSetConnectBleMac;//当前正在连接的游戏蓝牙Mac
        private String projectName;//当前连接游戏设备的预设游戏名字

        /**
         * The accessors drop the m prefix of the fields, so callers use getBluetoothName and
         * getConnectionState rather than the field names.
         */
        public String getBluetoothName() {
            return mBluetoothName;
        }

        public String getConnectionState() {
            return mConnectionState;
        }

        public BluetoothDevice getCurrDevice() {
            return currDevice;
        }

        public String getCurrentSetConnectBleMac() {
            return currentSetConnectBleMac;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setBluetoothName(String bluetoothName) {
            mBluetoothName = bluetoothName;
        }

        public void setConnectionState(String connectionState) {
            mConnectionState = connectionState;
        }

        /**
         * Keeps the BluetoothDevice reference passed in, so this bean and the caller share the
         * same device object.
         */
        public void setCurrDevice(BluetoothDevice currDevice) {
            this.currDevice = currDevice;
        }

        public void setCurrentSetConnectBleMac(String currentSetConnectBleMac) {
            this.currentSetConnectBleMac = currentSetConnectBleMac;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        @Override
        public String toString() {
            // currDevice is printed unquoted using BluetoothDevice's own toString, while the
            // string fields are quoted.
            return "GameDeviceBean{" +
                    "mBluetoothName='" + mBluetoothName + '\'' +
                    ", mConnectionState='" + mConnectionState + '\'' +
                    ", currDevice=" + currDevice +
                    ", currentSetConnectBleMac='" + currentSetConnectBleMac + '\'' +
                    ", projectName='" + projectName + '\'' +
                    '}';
        }
    }

    /**
     * Record of one services-discovered event: thread name, GATT name and MAC, an int status, the
     * BluetoothGatt itself and an isMe flag, defaulting to null, 0 and false until set.
     */
    public static class ServicesDiscoveredGattBean{
        private String currentThreadName;//当前线程名字
        private String gattName;//gatt设备名字
        private String gattMac;//gatt设备Mac
        private int status;
        private BluetoothGatt discoveredGatt;
        private boolean isMe;

        /**
         * getCurrentThread and getCurrentThreadName both read currentThreadName, so either name
         * returns the same value.
         */
        public String getCurrentThread() {
            return currentThreadName;
        }

        public String getCurrentThreadName() {
            return currentThreadName;
        }

        public BluetoothGatt getDiscoveredGatt() {
            return discoveredGatt;
        }

        public String getGattMac() {
            return gattMac;
        }

        public String getGattName() {
            return gattName;
        }

        public int getStatus() {
            return status;
        }

        public boolean isMe() {
            return isMe;
        }

        /**
         * setCurrentThread and setCurrentThreadName both assign currentThreadName, so whichever is
         * called last decides the stored value.
         */
        public void setCurrentThread(String currentThread) {
            this.currentThreadName = currentThread;
        }

        public void setCurrentThreadName(String currentThreadName) {
            this.currentThreadName = currentThreadName;
        }

        public void setDiscoveredGatt(BluetoothGatt discoveredGatt) {
            this.discoveredGatt = discoveredGatt;
        }

        public void setGattMac(String gattMac) {
            this.gattMac = gattMac;
        }

        public void setGattName(String gattName) {
            this.gattName = gattName;
        }

        public void setMe(boolean me) {
            isMe = me;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // The printed label is OnServicesDiscoveredGatt rather than the class name, so log
            // searches need that text; fields are printed in a different order from their
            // declaration.
            return "OnServicesDiscoveredGatt{" +
                    "status=" + status +
                    ", discoveredGatt=" + discoveredGatt +
                    ", isMe=" + isMe +
                    ", currentThreadName='" + currentThreadName + '\'' +
                    ", gattMac='" + gattMac + '\'' +
                    ", gattName='" + gattName + '\'' +
                    '}';
        }
    }

    /**
     * Record of one connection-state-change event: int status and newState, the BluetoothGatt, the
     * thread name, and the GATT name and MAC.
     */
    public static class ConnectionStateChangeBean{
        /**
         * Both ints default to 0 until set; for newState 0 equals
         * BluetoothProfile.STATE_DISCONNECTED, so a record whose setter was never called reads as
         * disconnected.
         */
        private int status;
        private BluetoothGatt connectionStateChangeGatt;
        private int newState;//连接的最新状态（返回的是常量：STATE_DISCONNECTED，STATE_CONNECTED这些值）
        /**
         * Unlike the other fields this one begins with a capital letter; getCurrentThread and
         * setCurrentThread are its accessors.
         */
        private String CurrentThread;//当前线程名字
        private String gattMac;
        private String gattName;

        public BluetoothGatt getConnectionStateChangeGatt() {
            return connectionStateChangeGatt;
        }

        public String getCurrentThread() {
            return CurrentThread;
        }

        public String getGattMac() {
            return gattMac;
        }

        public String getGattName() {
            return gattName;
        }

        public int getNewState() {
            return newState;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Keeps the BluetoothGatt reference as given, so this record and the caller share the same
         * GATT object.
         */
        public void setConnectionStateChangeGatt(BluetoothGatt connectionStateChangeGatt) {
            this.connectionStateChangeGatt = connectionStateChangeGatt;
        }

        public void setCurrentThread(String currentThread) {
            CurrentThread = currentThread;
        }

        public void setGattMac(String gattMac) {
            this.gattMac = gattMac;
        }

        public void setGattName(String gattName) {
            this.gattName = gattName;
        }

        public void setNewState(int newState) {
            this.newState = newState;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Same single-line form as the other beans; the BluetoothGatt prints unquoted via its
            // own toString, and the strings are quoted.
            return "ConnectionStateChangeBean{" +
                    "status=" + status +
                    ", connectionStateChangeGatt=" + connectionStateChangeGatt +
                    ", newState=" + newState +
                    ", CurrentThread='" + CurrentThread + '\'' +
                    ", gattMac='" + gattMac + '\'' +
                    ", gattName='" + gattName + '\'' +
                    '}';
        }
    }
}
