package com.qx.stub.controller;

// Stand-in for the phone's HID host profile proxy (BluetoothProfile.INPUT_DEVICE, profile 4, a hidden
// Android class Robolectric does not provide): what getProfileProxy hands the app's
// ProfileServiceListener, listing the paired controller while its HID link is up.

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

final class HidInputProfile implements BluetoothProfile {
    /** BluetoothProfile.INPUT_DEVICE, hidden in the SDK. */
    static final int INPUT_DEVICE = 4;

    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    /**
     * Starts connected and changes only when code sets this field, whereas the platform's HID
     * proxy reports the states the Bluetooth service tracks.
     */
    volatile int state = STATE_CONNECTED;

    HidInputProfile(BluetoothAdapter adapter, BluetoothDevice device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public List<BluetoothDevice> getConnectedDevices() {
        return getDevicesMatchingConnectionStates(new int[]{STATE_CONNECTED});
    }

    @Override
    public List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
        List<BluetoothDevice> devices = new ArrayList<>();
        for (int s : states) {
            if (s == state) {
                devices.add(device);
            }
        }
        return devices;
    }

    @Override
    public int getConnectionState(BluetoothDevice other) {
        return device.equals(other) ? state : STATE_DISCONNECTED;
    }

    // Hidden members of the interface in the android-all jar the build compiles against.
    public void onServiceConnected(IBinder binder) {
    }

    public void onServiceDisconnected() {
    }

    public BluetoothAdapter getAdapter() {
        return adapter;
    }
}
