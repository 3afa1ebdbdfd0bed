package com.qx.stub.controller;

// Stand-in for the game controller (a device): a controller paired with the phone as an HID input
// device and linked over Bluetooth LE GATT, built on Robolectric's Bluetooth shadows (the adapter,
// the paired device, the HID profile proxy and each BluetoothGatt the app opens to it). What it
// answers is ControllerState.
//
// Use, before the app starts its Bluetooth service (a test or the start command):
//     ControllerStandIn controller = ControllerStandIn.attach(context);
// Its state (battery, firmware version, mode ...) can be changed through controller.state. The
// app's own path then finds it: MyBluetoothService's check loop asks getProfileProxy(4) ->
// ProfileServiceListener -> connectDevice -> connectGatt; the link comes up, discovery shows the
// vendor service of the controller's mode, requestMtu gets at most 247, and every frame the app
// writes is answered by a notification on the notify characteristic of the same service (0xBA upgrade
// replies on the 769 upgrade characteristic). reset() takes a controller left in upgrade mode to its
// boot loader, which the app's LE scan finds advertising as OTA_BM769. The app
// needs BLUETOOTH_CONNECT granted to turn notifications on, as on a phone.
//
// stubs/ is compiled with the app, where only the Android API is on the class path, so Robolectric
// is reached by reflection.

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import bluetooth.BluetoothConstants;

public final class ControllerStandIn {
    private static final String TAG = "ControllerStandIn";
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Largest ATT MTU the controller accepts. */
    public static final int MAX_MTU = 247;

    public final ControllerState state;
    public final BluetoothDevice device;
    private final HidInputProfile hid;
    private final BluetoothAdapter adapter;
    private final Object shadowAdapter;
    private final List<Link> links = new CopyOnWriteArrayList<>();
    private final List<byte[]> written = Collections.synchronizedList(new ArrayList<>());
    /** How many GATT clients the app has opened to the controller. */
    public volatile int opened;
    /** The controller's own thread: links come up and replies go out on it, a moment later. */
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "controller-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private ControllerStandIn(ControllerState state, BluetoothAdapter adapter, BluetoothDevice device) {
        this.state = state;
        this.device = device;
        this.hid = new HidInputProfile(adapter, device);
        this.adapter = adapter;
        this.shadowAdapter = shadow(adapter);
    }

    public static ControllerStandIn attach(Context context) {
        return attach(context, new ControllerState());
    }

    /** Bluetooth on, the controller paired, its HID link up; GATT links to it are answered. */
    public static ControllerStandIn attach(Context context, ControllerState state) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        adapter.enable();
        BluetoothDevice device = adapter.getRemoteDevice(state.address);
        ControllerStandIn controller = new ControllerStandIn(state, adapter, device);
        Object shadowDevice = shadow(device);
        call(shadowDevice, "setName", state.name);
        call(shadowDevice, "setType", BluetoothDevice.DEVICE_TYPE_LE);
        call(shadowDevice, "setBondState", BluetoothDevice.BOND_BONDED);
        call(shadowDevice, "setConnected", true);
        call(shadowDevice, "setGattConnectionInterceptor", controller.interceptor());
        Set<BluetoothDevice> bonded = new HashSet<>();
        Set<BluetoothDevice> before = adapter.getBondedDevices();
        if (before != null) {
            bonded.addAll(before);
        }
        bonded.add(device);
        call(controller.shadowAdapter, "setBondedDevices", bonded);
        call(controller.shadowAdapter, "setProfileProxy", HidInputProfile.INPUT_DEVICE, controller.hid);
        call(controller.shadowAdapter, "setProfileConnectionState", HidInputProfile.INPUT_DEVICE, BluetoothProfile.STATE_CONNECTED);
        return controller;
    }

    /** Copies of the frames the app has written to the controller, in order. */
    public List<byte[]> written() {
        synchronized (written) {
            return new ArrayList<>(written);
        }
    }

    /**
     * A frame the controller starts itself (type 0x15, e.g. command 15 asks for the key-map editor),
     * sent where the app last wrote a command.
     */
    public void send(byte[] frame) {
        for (Link link : links) {
            BluetoothGattService service = link.lastService;
            if (service == null) {
                service = link.gatt.getService(BluetoothConstants.DEFAULT_SERVICE_UUID);
            }
            BluetoothGattCharacteristic notify = notifyOf(service);
            byte[] copy = frame.clone();
            later(0, () -> link.notifyApp(notify, copy));
        }
    }

    /** Switched off: every link drops, the HID link too. */
    public void powerOff() {
        hid.state = BluetoothProfile.STATE_DISCONNECTED;
        call(shadow(device), "setConnected", false);
        call(shadowAdapter, "setProfileConnectionState", HidInputProfile.INPUT_DEVICE, BluetoothProfile.STATE_DISCONNECTED);
        for (Link link : links) {
            later(0, () -> {
                if (link.connected()) {
                    call(link.shadow, "notifyDisconnection", device.getAddress());
                }
            });
        }
        links.clear();
    }

    /** Switched on again: the HID link is back, and the app's check loop links to it again. */
    public void powerOn() {
        hid.state = BluetoothProfile.STATE_CONNECTED;
        call(shadow(device), "setConnected", true);
        call(shadowAdapter, "setProfileConnectionState", HidInputProfile.INPUT_DEVICE, BluetoothProfile.STATE_CONNECTED);
    }

    /**
     * The user resets a controller left in upgrade mode: its links drop and it waits in its boot
     * loader, advertising ControllerState.bootLoaderRecord under its boot-loader name until it has
     * taken a new firmware.
     */
    public void reset() {
        powerOff();
        state.inBootLoader = true;
        state.upgradeMode = 1;
        call(shadow(device), "setName", state.bootLoaderName());
        ScanResult advert = new ScanResult(device, ScanRecord.parseFromBytes(state.bootLoaderRecord()), -50,
                SystemClock.elapsedRealtimeNanos());
        call(shadow(adapter.getBluetoothLeScanner()), "addScanResult", advert);
    }

    /** The boot loader has taken a firmware: it stops advertising and the controller starts as before. */
    private void leaveBootLoader() {
        state.inBootLoader = false;
        call(shadow(device), "setName", state.name);
        try {
            java.lang.reflect.Field adverts = load("org.robolectric.shadows.ShadowBluetoothLeScanner").getDeclaredField("scanResults");
            adverts.setAccessible(true);
            ((Set<?>) adverts.get(shadow(adapter.getBluetoothLeScanner()))).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("scanResults", e);
        }
    }

    /** powerOff, and the controller's thread ends (for a test's @After). */
    public void detach() {
        powerOff();
        radio.shutdown();
    }

    /** The app opened a GATT client to the controller (from inside connectGatt). */
    private void open(BluetoothGatt gatt) {
        Object shadowGatt = shadow(gatt);
        Link link = new Link(gatt, shadowGatt, (BluetoothGattCallback) call(shadowGatt, "getGattCallback"));
        call(shadowGatt, "setGattCallback", link);
        for (BluetoothGattService service : services()) {
            call(shadowGatt, "addDiscoverableService", service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    call(shadowGatt, "allowCharacteristicNotification", characteristic);
                }
            }
        }
        links.add(link);
        opened++;
        // The link comes up after connectGatt has returned the gatt to the app.
        later(20, () -> {
            if (hid.state == BluetoothProfile.STATE_CONNECTED || state.inBootLoader) {
                call(shadowGatt, "notifyConnection", device.getAddress());
            }
        });
    }

    /**
     * The vendor service of the controller's mode, the 0xFFFF data service and Device Information;
     * the boot loader shows only the data service and the upgrade service.
     */
    private List<BluetoothGattService> services() {
        List<BluetoothGattService> services = new ArrayList<>();
        int mode = state.inBootLoader ? 6 : state.serviceMode;
        if (mode == 0) {
            services.add(channel(BluetoothConstants.MODE0_SERVICE_UUID, BluetoothConstants.MODE0_WRITE_UUID, BluetoothConstants.PRIMARY_NOTIFY_UUID));
        } else if (mode == 2) {
            services.add(channel(BluetoothConstants.COMMAND_SERVICE_UUID, BluetoothConstants.COMMAND_WRITE_UUID, BluetoothConstants.COMMAND_NOTIFY_UUID));
        } else if (mode == 3) {
            services.add(channel(BluetoothConstants.MODE3_SERVICE_UUID, BluetoothConstants.MODE3_WRITE_UUID, BluetoothConstants.MODE3_NOTIFY_UUID));
        }
        BluetoothGattService data = channel(BluetoothConstants.DEFAULT_SERVICE_UUID, BluetoothConstants.DEFAULT_WRITE_UUID, BluetoothConstants.FALLBACK_NOTIFY_UUID);
        // read once by the app after connecting; the controller keeps nothing there
        data.addCharacteristic(new BluetoothGattCharacteristic(BluetoothConstants.READ_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        services.add(data);
        // the upgrade service: 0xBA frames on its write characteristic, replies on the 769 one
        services.add(channel(BluetoothConstants.SERVICE_UUID, BluetoothConstants.CHARACTER_UUID, BluetoothConstants.OTA_769_UUID));
        if (state.inBootLoader) {
            return services;
        }
        BluetoothGattService info = new BluetoothGattService(BluetoothConstants.DEVICE_INFO_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic maker = new BluetoothGattCharacteristic(BluetoothConstants.MANUFACTURER_NAME_UUID,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        maker.setValue(state.manufacturer);
        info.addCharacteristic(maker);
        services.add(info);
        return services;
    }

    private static BluetoothGattService channel(UUID service, UUID write, UUID notify) {
        BluetoothGattService gattService = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        gattService.addCharacteristic(new BluetoothGattCharacteristic(write,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(notify,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        gattService.addCharacteristic(characteristic);
        return gattService;
    }

    private static BluetoothGattCharacteristic notifyOf(BluetoothGattService service) {
        if (service != null) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    return characteristic;
                }
            }
        }
        return null;
    }

    /** A frame arrived on a write characteristic: the controller answers on that service's notify one. */
    private void heard(Link link, BluetoothGattCharacteristic characteristic, byte[] frame) {
        written.add(frame);
        BluetoothGattService service = characteristic.getService();
        // upgrade replies always come on the 769 characteristic, whichever channel asked
        boolean upgrade = frame.length > 0 && (frame[0] & 0xFF) == 0xBA;
        BluetoothGattCharacteristic notify = notifyOf(upgrade ? link.gatt.getService(BluetoothConstants.SERVICE_UUID) : service);
        if (frame.length > 0 && frame[0] == 0x10) {
            link.lastService = service;
        }
        later(5, () -> {
            for (byte[] reply : state.answer(frame, link.mtu - 3)) {
                link.notifyApp(notify, reply);
            }
            if (state.restartPending) {
                // a new firmware taken: the controller restarts, and is back a moment later
                state.restartPending = false;
                powerOff();
                if (state.inBootLoader) {
                    leaveBootLoader();
                }
                later(1000, this::powerOn);
            }
        });
    }

    /** One GATT client of the app: passes the shadow's callbacks on to the app's callback. */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final Object shadow;
        final BluetoothGattCallback app;
        volatile int mtu = 23;
        volatile BluetoothGattService lastService;

        Link(BluetoothGatt gatt, Object shadow, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.shadow = shadow;
            this.app = app;
        }

        boolean connected() {
            return (Boolean) call(shadow, "isConnected");
        }

        void notifyApp(BluetoothGattCharacteristic characteristic, byte[] value) {
            if (characteristic == null || !connected()) {
                return;
            }
            characteristic.setValue(value);
            app.onCharacteristicChanged(gatt, characteristic, value);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int requested, int status) {
            mtu = Math.min(requested, MAX_MTU);
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            byte[] frame = value == null ? new byte[0] : value.clone();
            app.onCharacteristicWrite(g, characteristic, status);
            heard(this, characteristic, frame);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorRead(g, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt g, int status) {
            app.onReliableWriteCompleted(g, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            app.onPhyUpdate(g, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            app.onPhyRead(g, txPhy, rxPhy, status);
        }
    }

    /** Runs the task on the controller's thread after delay ms; nothing once it is detached. */
    private void later(long delay, Runnable task) {
        try {
            radio.schedule(() -> {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Log.w(TAG, "controller stand-in", e);
                }
            }, delay, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException detached) {
            // the controller is gone
        }
    }

    // ---- Robolectric by reflection ----

    /** ShadowBluetoothDevice's GATT connection interceptor: each new gatt is opened here. */
    private Object interceptor() {
        Class<?> type = load("org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor");
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "onNewGattConnection":
                    open((BluetoothGatt) args[0]);
                    return null;
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return TAG;
            }
        });
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, true, ControllerStandIn.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the controller stand-in runs under Robolectric", e);
        }
    }

    private static Object shadow(Object real) {
        try {
            return load("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no shadow of " + real, e);
        }
    }

    /** Calls the public method of that name and argument count. */
    private static Object call(Object target, String name, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(name, e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(name, e);
                }
            }
        }
        throw new IllegalStateException("no " + name + " on " + target.getClass().getName());
    }
}
