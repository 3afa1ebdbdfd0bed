/*
 * Starts classic Bluetooth discovery on an adapter held in a public field, and keeps the listener
 * to notify. There is no constructor, so other code must fill the context, check, adapter and
 * receiver fields before discovery is asked for.
 */
package app.classic;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.Log;

import com.example.bluetoothlibrary.broadcastreceiver.BluetoothBroadcastReceiver;

import app.dispatch3.ActionDispatcher2;
import app.video.BluetoothState;

/**
 * The classic-Bluetooth side of BtBluetooth: the adapter, the receiver of the system Bluetooth
 * broadcasts (found devices among them) and device discovery.
 */
public final class BtClassicManager {
    public Context context;
    public BluetoothState systemCheck;
    public BluetoothAdapter adapter;
    public BluetoothBroadcastReceiver receiver;
    public ActionDispatcher2 discoveryListener;

    public void startDiscovery(ActionDispatcher2 listener) {
        // The listener is stored before the adapter check, so it is kept even when there is no
        // adapter and discovery never starts.
        discoveryListener = listener;
        if (adapter == null) {
            Log.e("BTManager", "startDiscovery()-->adapter == null");
            return;
        }
        // A discovery that is already running is cancelled first, so each call begins a fresh
        // scan; the boolean that startDiscovery returns is not checked.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
    }
}
