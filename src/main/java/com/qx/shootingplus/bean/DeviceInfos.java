/*
 * Holds the Serializable state of one controller. That state covers identifiers (VID, PID, SN
 * code, Bluetooth and OTA addresses), firmware info, capability flags, limits and work modes, plus
 * two LiveData holders for connection state and battery state. Most members are plain accessors.
 * The logic sits in getJoyName and isSupportMotorSetup, which both concatenate PID and VID; in
 * setConnectionState, which posts the state and derives isBleDisConnect; and in the
 * writeObject/readObject pair. That pair saves and restores the transient LiveData values by hand,
 * while the transient BluetoothDevice fields are not restored.
 */
package com.qx.shootingplus.bean;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.qx.shootingplus.bean.entities.GetGamePresetListEntity.AppInfo;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.gamepad.entities.Phone;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The WIRED/BLE booleans and the four int mode codes (0 to 3) are compile-time constants; nothing
 * in this class reads them itself.
 */
public class DeviceInfos implements Serializable {
    /**有线**/
    public static final boolean WIRED = false;
    /**蓝牙**/
    public static final boolean BLE = true;
    /**V3协议安卓手柄**/
    public static final int ANDROID_V3= 0;
    /**V3协议苹果手柄**/
    public static final int IOS_V3= 1;
    /**HID安卓手柄**/
    public static final int ANDROID_HID = 2;
    /**ANDROID的COD模式**/
    public static final int ANDROID_COD = 3;
    /**
     * Fixed so that streams written earlier stay readable while the field layout is compatible.
     * Changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6726147932558147084L;
    private int deviceMode;
    private int deviceMakeup;
    private String deviceVid;       //设备的VID
    private String devicePid;       //设备的PID
    private String deviceParam;
    private String fwVerCode;       //手柄版本编号
    private int mapVersion;     //设备配置文件版本
    private int maxJoystick;    //主机支持最大摇杆数量
    private int maxKey;         //主机支持最大按键数量
    private int maxMacro;       //主机支持最大宏数量
    private int maxMacroPoint;  //主机支持最大宏点数量
    private int mapMaxNum;      //主机支持最大配置数量
    /**
     * Neither this array nor supportGearsDate is copied by its getter or setter. Callers share the
     * same array, so writing into it changes this object.
     */
    private byte[] gearsDate;    //挡位
    private byte[] supportGearsDate;//最大支持挡位
    private String activateModuleBleName;
    private String activateModuleDevicePid;
    private String activateModuleDeviceParam;
    private String activateModuleDeviceVid;
    private String activateModuleFwVerCode;
    /**
     * Marked transient and not written by writeObject, so it is null after deserialization until
     * setCurrDevice is called again.
     */
    private transient BluetoothDevice currDevice;
    private ArrayList<String> uuidStrList;
    private String deviceSnCode;    //设备的SN码
    /**
     * Transient, so default serialization skips it, and Java runs no field initializers for this
     * class when deserializing. That leaves it null after defaultReadObject, which is why
     * readObject rebuilds it.
     */
    private transient MutableLiveData<Integer> mConnectionState = new MutableLiveData<>(0);
    /**
     * Handled the same way as mConnectionState: transient, starting at 0, and rebuilt with its
     * saved value in readObject.
     */
    private transient MutableLiveData<Integer> mBatteryStateLiveData = new MutableLiveData<>(0);
    /**
     * Starts true, which matches the initial connection state of 0. setConnectionState(0) would
     * also set it to true.
     */
    private boolean isBleDisConnect = true;
    private int factoryData;
    /**
     * Defaults to -1 and keeps that value until setChargingDirection is called.
     */
    private int chargingDirection = -1;
    private String hostIcName; //主机的名称
    private String minorIcName;
    private String pidMinor;
    private String vidMinor;
    // 是否蓝牙连接
    private boolean isBLEConnection = true;
    /**
     * Read and written only through its accessors. It defaults to 0.
     */
    private int deviceWorkMode;
    private boolean doesItSupport = false;     //是否支持该手柄
    /**
     * 是否支持设置手柄个性化灯光
     */
    private boolean isSupportLedSetup = false;
    /**
     *设备个性化震动
     */
    private boolean isSupportMotorSetup = false;
    /**
     *摇杆死区设置
     */
    private boolean isSupportInitJoystick = false;
    /**摇杆范围死区和防抖
     * */
    private int[] joystickDeathZone;
    /**扳机死区设置*/
    private boolean isSupportTriggerDead = false;
    /**灯光、电机状态
     * **/
    private int[] ledAndMotorStatus;
    /**
     * gp工作模式
     */
    private int gpWorkModeCode;
    /**
     * 手柄工作模式
     */
    private int gamePadMode;
    /**分辨率*/
    private int resolutionX;
    /**
     * Paired with resolutionX under the comment above. Both default to 0.
     */
    private int resolutionY;
    private boolean isSupportIdentifyModeByMacAddress = false;
    private String factoryName;
    private String projectName;
    /**
     * Serialized along with the object. FWInfo, and likewise AppInfo and Phone further down, must
     * therefore be Serializable whenever the field is non-null, or defaultWriteObject throws
     * NotSerializableException.
     */
    private FWInfo hostFwInfo;
    private String fwHostVerCode;
    /**是否支持激活模块*/
    private boolean isSupportActivation = false;
    /**是否支持开启大容量配置表*/
    private boolean isSupportLargeSaveMap = false;
    /**
     * 摇杆范围死区
     */
    private int[] joystickRangeDeathZone;
    /**
     * 是否支持主机设置
     * */
    private boolean isSupportHostSettings;
    /**
     * 手柄固件信息
     * */
    private FWInfo fwInfo;
    /**
     * 支持陀螺仪模式
     * */
    private boolean isSupportSensorMode;
    /**
     * Set by the two-argument constructor or by setDefaultGameId. It is stored without a copy.
     */
    private ArrayList<Integer> defaultGameId;
    private boolean isShowScreenAdaptation;
    private AppInfo mAppInfo;
    private boolean setModel = false;
    private Phone mPhone;
    private String mDeviceAddress;
    private String mBluetoothName;
    /**
     * OTA升级时手柄的dfu地址
     */
    private String mOtaDeviceAddress;
    /**
     * Transient like currDevice, so it comes back null after deserialization, while
     * mOtaDeviceAddress is kept.
     */
    private transient BluetoothDevice mOtaCurrDevice;
    private String OtaDeviceVid;
    private String OtaDevicePid;
    /**
     * Sets only the VID and the default game ids. devicePid stays null, so getJoyName on such an
     * instance returns "null" followed by the VID until setDevicePid is called.
     */
    public DeviceInfos(String deviceVid, ArrayList<Integer> defaultGameId){
        this.deviceVid = deviceVid;
        this.defaultGameId = defaultGameId;
    }

    /**
     * Leaves every field at its declared initializer: connection state 0, isBleDisConnect true,
     * chargingDirection -1, and all support flags false.
     */
    public DeviceInfos() {

    }

    public String getActivateModuleBleName() {
        return activateModuleBleName;
    }

    public String getActivateModuleDeviceParam() {
        return activateModuleDeviceParam;
    }

    public String getActivateModuleDevicePid() {
        return activateModuleDevicePid;
    }

    public String getActivateModuleDeviceVid() {
        return activateModuleDeviceVid;
    }

    public String getActivateModuleFwVerCode() {
        return activateModuleFwVerCode;
    }

    /**
     * Returns the live holder itself, so callers can observe it. A deserialized copy holds a new
     * holder, and observers of the old one are not carried over.
     */
    public MutableLiveData<Integer> getBatteryStateLiveData() {
        return mBatteryStateLiveData;
    }

    public int getChargingDirection() {
        return chargingDirection;
    }

    /**
     * Unboxes the last value applied to the LiveData. postValue is applied later on the main
     * thread, so a read right after setConnectionState can still return the previous state.
     */
    public int getConnectionState() {
        return mConnectionState.getValue();
    }

    /**
     * Returns the same holder that setConnectionState posts to, so observers see every applied
     * state change.
     */
    public MutableLiveData<Integer> getConnectionStateLiveData() {
        return mConnectionState;
    }

    public BluetoothDevice getCurrDevice() {
        return currDevice;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<Integer> getDefaultGameId() {
        return defaultGameId;
    }

    public int getDeviceMakeup() {
        return deviceMakeup;
    }

    public int getDeviceMode() {
        return deviceMode;
    }

    public String getDeviceParam() {
        return deviceParam;
    }

    public String getDevicePid() {
        return devicePid;
    }

    public String getDeviceSnCode() {
        return deviceSnCode;
    }

    public String getDeviceVid() {
        return deviceVid;
    }

    public int getDeviceWorkMode() {
        return deviceWorkMode;
    }

    public int getFactoryData() {
        return factoryData;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getFwHostVerCode() {
        return fwHostVerCode;
    }

    public FWInfo getFwInfo() {
        return fwInfo;
    }

    public String getFwVerCode() {
        return fwVerCode;
    }

    public int getGamePadMode() {
        return gamePadMode;
    }

    /**
     * Returns the internal array; see the note on the field.
     */
    public byte[] getGearsDate() {
        return gearsDate;
    }

    public int getGpWorkModeCode() {
        return gpWorkModeCode;
    }

    public FWInfo getHostFwInfo() {
        return hostFwInfo;
    }

    public String getHostIcName() {
        return hostIcName;
    }

    /**
     * Returns the internal array, and the same holds for getJoystickRangeDeathZone and
     * getLedAndMotorStatus.
     */
    public int[] getJoystickDeathZone() {
        return joystickDeathZone;
    }

    public int[] getJoystickRangeDeathZone() {
        return joystickRangeDeathZone;
    }

    public int[] getLedAndMotorStatus() {
        return ledAndMotorStatus;
    }

    public int getMapMaxNum() {
        return mapMaxNum;
    }

    public int getMapVersion() {
        return mapVersion;
    }

    public int getMaxJoystick() {
        return maxJoystick;
    }

    public int getMaxKey() {
        return maxKey;
    }

    public int getMaxMacro() {
        return maxMacro;
    }

    public int getMaxMacroPoint() {
        return maxMacroPoint;
    }

    public String getMinorIcName() {
        return minorIcName;
    }

    public String getOtaDevicePid() {
        return OtaDevicePid;
    }

    public String getOtaDeviceVid() {
        return OtaDeviceVid;
    }

    public String getPidMinor() {
        return pidMinor;
    }

    // The joy name is the device code: the PID followed by the VID, e.g. "1081".
    public String getJoyName() {
        // Java string concatenation turns a null part into the text "null" instead of throwing.
        return devicePid + deviceVid;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getResolutionX() {
        return resolutionX;
    }

    public int getResolutionY() {
        return resolutionY;
    }

    public byte[] getSupportGearsDate() {
        return supportGearsDate;
    }

    public ArrayList<String> getUuidStrList() {
        return uuidStrList;
    }

    public String getVidMinor() {
        return vidMinor;
    }

    public boolean isBLEConnection() {
        return isBLEConnection;
    }

    public boolean isBleDisConnect() {
        return isBleDisConnect;
    }

    public boolean isDoesItSupport() {
        return doesItSupport;
    }

    public boolean isSetModel() {
        return setModel;
    }

    public boolean isShowScreenAdaptation() {
        return isShowScreenAdaptation;
    }

    public boolean isSupportActivation() {
        return isSupportActivation;
    }

    public boolean isSupportHostSettings() {
        return isSupportHostSettings;
    }

    public boolean isSupportIdentifyModeByMacAddress() {
        return isSupportIdentifyModeByMacAddress;
    }

    public boolean isSupportInitJoystick() {
        return isSupportInitJoystick;
    }

    public boolean isSupportLargeSaveMap() {
        return isSupportLargeSaveMap;
    }

    public boolean isSupportLedSetup() {
        return isSupportLedSetup;
    }

    /**
     * Builds the same PID-then-VID string as getJoyName. When that string is "1091" or "1171", the
     * result is false even if the stored flag is true. Because the match is on the joined string,
     * any split of PID and VID that joins to one of those codes is excluded.
     */
    public boolean isSupportMotorSetup() {
        // 排除特定的 PID+VID 组合
        return isSupportMotorSetup
                && !"1091".equals(getDevicePid() + getDeviceVid())
                && !"1171".equals(getDevicePid() + getDeviceVid());
    }
    /**
     * Returns the raw stored flag, without the PID+VID exclusions that isSupportMotorSetup
     * applies.
     */
    public boolean isSupportMotorSetup2() {
        return isSupportMotorSetup;
    }

    public boolean isSupportSensorMode() {
        return isSupportSensorMode;
    }

    public boolean isSupportTriggerDead() {
        return isSupportTriggerDead;
    }

    public void setActivateModuleBleName(String activateModuleBleName) {
        this.activateModuleBleName = activateModuleBleName;
    }

    public void setActivateModuleDeviceParam(String activateModuleDeviceParam) {
        this.activateModuleDeviceParam = activateModuleDeviceParam;
    }

    public void setActivateModuleDevicePid(String activateModuleDevicePid) {
        this.activateModuleDevicePid = activateModuleDevicePid;
    }

    public void setActivateModuleDeviceVid(String activateModuleDeviceVid) {
        this.activateModuleDeviceVid = activateModuleDeviceVid;
    }

    public void setActivateModuleFwVerCode(String activateModuleFwVerCode) {
        this.activateModuleFwVerCode = activateModuleFwVerCode;
    }

    /**
     * Stores the flag only. It is independent of the connection state and isBleDisConnect.
     */
    public void setBLEConnection(boolean BLEConnection) {
        isBLEConnection = BLEConnection;
    }

    public void setBleDisConnect(boolean bleDisConnect) {
        isBleDisConnect = bleDisConnect;
    }

    public void setChargingDirection(int chargingDirection) {
        this.chargingDirection = chargingDirection;
    }

    /**
     * postValue is asynchronous, but isBleDisConnect is updated at once. For a moment
     * isBleDisConnect() can reflect the new state while getConnectionState() still returns the old
     * one. Any nonzero state sets isBleDisConnect to false; for example, 2 gives false and 0 gives
     * true.
     */
    public void setConnectionState(int connectionState){
        mConnectionState.postValue(connectionState);
        setBleDisConnect(connectionState == 0);
    }

    public void setCurrDevice(BluetoothDevice currDevice) {
        this.currDevice = currDevice;
    }

    public void setDefaultGameId(ArrayList<Integer> defaultGameId) {
        this.defaultGameId = defaultGameId;
    }

    public void setDeviceMakeup(int deviceMakeup) {
        this.deviceMakeup = deviceMakeup;
    }

    public void setDeviceMode(int deviceMode) {
        this.deviceMode = deviceMode;
    }

    public void setDeviceParam(String deviceParam) {
        this.deviceParam = deviceParam;
    }

    public void setDevicePid(String devicePid) {
        this.devicePid = devicePid;
    }

    public void setDeviceSnCode(String deviceSnCode) {
        this.deviceSnCode = deviceSnCode;
    }

    public void setDeviceVid(String deviceVid) {
        this.deviceVid = deviceVid;
    }

    public void setDeviceWorkMode(int deviceWorkMode) {
        this.deviceWorkMode = deviceWorkMode;
    }

    public void setDoesItSupport(boolean doesItSupport) {
        this.doesItSupport = doesItSupport;
    }

    public void setFactoryData(int factoryData) {
        this.factoryData = factoryData;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setFwHostVerCode(String fwHostVerCode) {
        this.fwHostVerCode = fwHostVerCode;
    }

    public void setFwInfo(FWInfo fwInfo) {
        this.fwInfo = fwInfo;
    }

    public void setFwVerCode(String fwVerCode) {
        this.fwVerCode = fwVerCode;
    }

    public void setGamePadMode(int gamePadMode) {
        this.gamePadMode = gamePadMode;
    }

    public void setGearsDate(byte[] gearsDate) {
        this.gearsDate = gearsDate;
    }

    public void setGpWorkModeCode(int gpWorkModeCode) {
        this.gpWorkModeCode = gpWorkModeCode;
    }

    public void setHostFwInfo(FWInfo hostFwInfo) {
        this.hostFwInfo = hostFwInfo;
    }

    public void setHostIcName(String hostIcName) {
        this.hostIcName = hostIcName;
    }

    public void setJoystickDeathZone(int[] joystickDeathZone) {
        this.joystickDeathZone = joystickDeathZone;
    }

    public void setJoystickRangeDeathZone(int[] joystickRangeDeathZone) {
        this.joystickRangeDeathZone = joystickRangeDeathZone;
    }

    public void setLedAndMotorStatus(int[] ledAndMotorStatus) {
        this.ledAndMotorStatus = ledAndMotorStatus;
    }

    public void setMapMaxNum(int mapMaxNum) {
        this.mapMaxNum = mapMaxNum;
    }

    public void setMapVersion(int mapVersion) {
        this.mapVersion = mapVersion;
    }

    public void setMaxJoystick(int maxJoystick) {
        this.maxJoystick = maxJoystick;
    }

    public void setMaxKey(int maxKey) {
        this.maxKey = maxKey;
    }

    public void setMaxMacro(int maxMacro) {
        this.maxMacro = maxMacro;
    }

    public void setMaxMacroPoint(int maxMacroPoint) {
        this.maxMacroPoint = maxMacroPoint;
    }

    public void setMinorIcName(String minorIcName) {
        this.minorIcName = minorIcName;
    }

    public void setOtaDevicePid(String otaDevicePid) {
        OtaDevicePid = otaDevicePid;
    }

    public void setOtaDeviceVid(String otaDeviceVid) {
        OtaDeviceVid = otaDeviceVid;
    }

    public void setPidMinor(String pidMinor) {
        this.pidMinor = pidMinor;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setResolutionX(int resolutionX) {
        this.resolutionX = resolutionX;
    }

    public void setResolutionY(int resolutionY) {
        this.resolutionY = resolutionY;
    }

    public void setSetModel(boolean setModel) {
        this.setModel = setModel;
    }

    public void setShowScreenAdaptation(boolean showScreenAdaptation) {
        isShowScreenAdaptation = showScreenAdaptation;
    }

    public void setSupportActivation(boolean supportActivation) {
        isSupportActivation = supportActivation;
    }

    public void setSupportGearsDate(byte[] supportGearsDate) {
        this.supportGearsDate = supportGearsDate;
    }

    public void setSupportHostSettings(boolean supportHostSettings) {
        isSupportHostSettings = supportHostSettings;
    }

    public void setSupportIdentifyModeByMacAddress(boolean supportIdentifyModeByMacAddress) {
        isSupportIdentifyModeByMacAddress = supportIdentifyModeByMacAddress;
    }

    public void setSupportInitJoystick(boolean supportInitJoystick) {
        isSupportInitJoystick = supportInitJoystick;
    }

    public void setSupportLargeSaveMap(boolean supportLargeSaveMap) {
        isSupportLargeSaveMap = supportLargeSaveMap;
    }

    public void setSupportLedSetup(boolean supportLedSetup) {
        isSupportLedSetup = supportLedSetup;
    }

    public void setSupportMotorSetup(boolean supportMotorSetup) {
        isSupportMotorSetup = supportMotorSetup;
    }

    public void setSupportSensorMode(boolean supportSensorMode) {
        isSupportSensorMode = supportSensorMode;
    }

    public void setSupportTriggerDead(boolean supportTriggerDead) {
        isSupportTriggerDead = supportTriggerDead;
    }

    public void setUuidStrList(ArrayList<String> uuidStrList) {
        this.uuidStrList = uuidStrList;
    }

    public void setVidMinor(String vidMinor) {
        this.vidMinor = vidMinor;
    }

    public AppInfo getmAppInfo() {
        return mAppInfo;
    }

    public void setmAppInfo(AppInfo mAppInfo) {
        this.mAppInfo = mAppInfo;
    }

    /**
     * Stores the reference passed as currphone.
     */
    public void setmPhone(Phone currphone) {
        this.mPhone = currphone;
    }

    public Phone getmPhone() {
        return mPhone;
    }

    public void setmDeviceAddress(String mDeviceAddress) {
        this.mDeviceAddress = mDeviceAddress;
    }

    public String getmDeviceAddress() {
        return mDeviceAddress;
    }

    public void setmBluetoothName(String mBluetoothName) {
        this.mBluetoothName = mBluetoothName;
    }

    public String getmBluetoothName() {
        return mBluetoothName;
    }

    public BluetoothDevice getmOtaCurrDevice() {
        return mOtaCurrDevice;
    }

    public String getmOtaDeviceAddress() {
        return mOtaDeviceAddress;
    }

    public void setmOtaCurrDevice(BluetoothDevice mOtaCurrDevice) {
        this.mOtaCurrDevice = mOtaCurrDevice;
    }

    public void setmOtaDeviceAddress(String mOtaDeviceAddress) {
        this.mOtaDeviceAddress = mOtaDeviceAddress;
    }

    /**
     * Runs defaultWriteObject first, then appends the two LiveData values as Integer objects in a
     * fixed order, connection state first and battery second. readObject must read them back in
     * that same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // getValue returns the last applied value, so a postValue still pending on the main thread
        // is not saved.
        out.writeObject(mConnectionState.getValue());
        out.writeObject(mBatteryStateLiveData.getValue());
    }

    /**
     * defaultReadObject leaves both transient LiveData fields null, so each is rebuilt around its
     * saved value. Without this, getConnectionState would throw NullPointerException after
     * deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The casts rely on writeObject having written Integer objects in the order connection
        // state, then battery.
        mConnectionState = new MutableLiveData<>((Integer) in.readObject());
        mBatteryStateLiveData = new MutableLiveData<>((Integer) in.readObject());
    }
}
