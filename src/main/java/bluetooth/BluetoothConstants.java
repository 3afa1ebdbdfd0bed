/*
 * Holds the GATT UUIDs and the shared connection state used across the Bluetooth code. Many names
 * are aliases for the same UUID object, so each mode's service, write and notify triple can be
 * reached under several names.
 */
package bluetooth;

import java.util.UUID;

/**
 * GATT UUIDs of the controller and the link state the Bluetooth code shares. The four service
 * UUIDs are the ones service discovery tells the device mode by (mode 0, 2, 3 and the default
 * 0xFFFF service); on each service the write characteristic ends in 0002 and the notify
 * characteristic in 0003. Device information and manufacturer name are the standard ones. The
 * other values are not named anywhere else in the code; the controller stand-in answers on them.
 */
public final class BluetoothConstants {

    /**
     * PRIMARY_SERVICE_UUID and zeroMode1 alias this value, so changing this string changes all
     * three.
     */
    public static final UUID MODE0_SERVICE_UUID = UUID.fromString("93990001-1111-6666-8888-0123456789ab");
    public static final UUID MODE0_WRITE_UUID = UUID.fromString("93990002-1111-6666-8888-0123456789ab");
    public static final UUID PRIMARY_SERVICE_UUID = MODE0_SERVICE_UUID;
    public static final UUID PRIMARY_NOTIFY_UUID = UUID.fromString("93990003-1111-6666-8888-0123456789ab");

    /**
     * These three values have no alias elsewhere in this class.
     */
    public static final UUID COMMAND_SERVICE_UUID = UUID.fromString("94990001-1111-6666-8888-0123456789ab");
    public static final UUID COMMAND_WRITE_UUID = UUID.fromString("94990002-1111-6666-8888-0123456789ab");
    public static final UUID COMMAND_NOTIFY_UUID = UUID.fromString("94990003-1111-6666-8888-0123456789ab");

    public static final UUID MODE3_SERVICE_UUID = UUID.fromString("95990001-1111-6666-8888-0123456789ab");
    public static final UUID MODE3_WRITE_UUID = UUID.fromString("95990002-1111-6666-8888-0123456789ab");
    public static final UUID MODE3_NOTIFY_UUID = UUID.fromString("95990003-1111-6666-8888-0123456789ab");

    /**
     * Written in the Bluetooth base UUID form for the 16-bit value 0xFFFF. FALLBACK_SERVICE_UUID,
     * READ_SERVICE_UUID, defaultMode1 and serviceUuid all alias it.
     */
    public static final UUID DEFAULT_SERVICE_UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    public static final UUID DEFAULT_WRITE_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID FALLBACK_SERVICE_UUID = DEFAULT_SERVICE_UUID;
    public static final UUID FALLBACK_NOTIFY_UUID = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb");

    /** The characteristics whose notifications carry device replies. */
    public static final UUID NOTIFY_UUID = PRIMARY_NOTIFY_UUID;
    /**
     * RECEIVE_UUID is the same object as MODE3_NOTIFY_UUID, and DATA_UUID the same as
     * FALLBACK_NOTIFY_UUID; only the names differ.
     */
    public static final UUID RECEIVE_UUID = MODE3_NOTIFY_UUID;
    public static final UUID DATA_UUID = FALLBACK_NOTIFY_UUID;

    /** Read once after connecting. */
    public static final UUID READ_SERVICE_UUID = DEFAULT_SERVICE_UUID;
    /**
     * Lives on the 0xFFFF service as 0xFF01, beside the 0xFF02 write and 0xFF03 notify
     * characteristics.
     */
    public static final UUID READ_CHARACTERISTIC_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");

    /** The OTA channel of the 766 and 769 boot loaders. */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb");
    /**
     * CHARACTER_UUID, OTA_766_UUID and OTA_769_UUID are 0xFEE1 to 0xFEE3 under the 0xFEE0 service.
     * The upgrade notifications continue the run at 0xFEE4 and 0xFEE5.
     */
    public static final UUID CHARACTER_UUID = UUID.fromString("0000fee1-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_766_UUID = UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_769_UUID = UUID.fromString("0000fee3-0000-1000-8000-00805f9b34fb");

    public static final UUID DEVICE_INFO_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID MANUFACTURER_NAME_UUID = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");

    /** Restore-factory channel for each device mode: service, then write characteristic. */
    public static final UUID zeroMode1 = MODE0_SERVICE_UUID;
    public static final UUID zeroMode2 = MODE0_WRITE_UUID;
    public static final UUID threeMode1 = MODE3_SERVICE_UUID;
    public static final UUID threeMode2 = MODE3_WRITE_UUID;
    public static final UUID defaultMode1 = DEFAULT_SERVICE_UUID;
    public static final UUID defaultMode2 = DEFAULT_WRITE_UUID;

    /** The channel raw commands go out on. */
    public static final UUID serviceUuid = DEFAULT_SERVICE_UUID;
    /**
     * writeUuid and characteristicUuid are two names for the same 0xFF02 characteristic.
     */
    public static final UUID writeUuid = DEFAULT_WRITE_UUID;
    public static final UUID characteristicUuid = DEFAULT_WRITE_UUID;

    /** Progress and version notifications of the firmware upgrade. */
    public static final UUID progressUuid = UUID.fromString("0000fee4-0000-1000-8000-00805f9b34fb");
    public static final UUID versionUuid = UUID.fromString("0000fee5-0000-1000-8000-00805f9b34fb");

    /** The last controller connected, for reconnecting. */
    public static String deviceName;
    /**
     * Static and mutable: null until a connection stores them, and shared by every class that
     * reads them.
     */
    public static String deviceAddress;

    /** Outer joystick dead zone sent when the key map holds none. */
    public static int joystickDeadOuter;

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants and
     * shared state.
     */
    private BluetoothConstants() {
    }
}
