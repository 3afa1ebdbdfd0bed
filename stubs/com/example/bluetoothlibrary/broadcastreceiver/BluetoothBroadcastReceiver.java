// Stand-in for the maker's private classic/BLE library (com.example.bluetoothlibrary, not served):
// the receiver its managers register for the system Bluetooth broadcasts. It keeps the adapter
// state and the devices found, read from the Android Bluetooth intents.
package com.example.bluetoothlibrary.broadcastreceiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.bluetoothlibrary.model.SearchDevice;

import java.util.ArrayList;
import java.util.List;

public class BluetoothBroadcastReceiver extends BroadcastReceiver {
    public int adapterState = BluetoothAdapter.ERROR;
    public final List<SearchDevice> foundDevices = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                foundDevices.add(new SearchDevice(device, intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 0)));
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            foundDevices.clear();
        }
    }
}
