/*
 * Wraps a bound BleOtaService for one screen. The constructor binds at once. An upgrade asked for
 * before the binding completes is stored and replayed from onServiceConnected, after the 255 setup
 * message. Each upgrade sends three messages in a fixed order, and each carries clientMessenger as
 * replyTo so the service knows where to answer. release() stops the job and unbinds; after that,
 * send() drops everything because serviceMessenger is null.
 */
package app.dispatch3;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.qx.shootingplus.protocol.service.BleOtaService;

import app.callbacks.FirmwareMessageHandler;
import app.firmware.ConnReqInfo;

/**
 * Upgrades a controller's firmware over Bluetooth LE through BleOtaService. It binds to the
 * service and talks to it through Messengers: 255 sets up Bluetooth, 254 the develop-mode log,
 * 251 the parts to upgrade, 49 connects the device and starts, 50 stops. The service's replies
 * (65 started, 66 succeeded, 67 failed, 68 progress) come back to FirmwareMessageHandler kind 28,
 * which hands them to scanCallback (a ScanCallback2).
 */
public final class FirmwareDownloader {
    public final Activity activity;
    // the screen's listener, told of the service's replies
    public final Object scanCallback;
    /**
     * Set as replyTo on every outgoing message; this is the only route by which service replies
     * reach kind 28.
     */
    public final Messenger clientMessenger;
    public Messenger serviceMessenger;
    /**
     * Records whether bindService succeeded, so release() unbinds only a binding that was made and
     * only once.
     */
    public boolean bound;

    // directory of the service's develop-mode log
    public String saveDir;
    public boolean autoCheck;
    // an upgrade asked for before the service was bound
    public String pendingPath;
    public BluetoothDevice pendingDevice;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMessenger = new Messenger(service);
            // Setup message 255 always goes first after each connection, ahead of any replayed
            // upgrade.
            send(255, Boolean.TRUE, null);
            if (pendingPath != null) {
                String path = pendingPath;
                // Cleared before the call, so the replay runs once and upgrade() sees a live
                // messenger and does not store it again.
                pendingPath = null;
                upgrade(path, pendingDevice);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceMessenger = null;
        }
    };

    public FirmwareDownloader(Activity activity, Object listener) {
        this.activity = activity;
        this.scanCallback = listener;
        clientMessenger = new Messenger(new FirmwareMessageHandler(28, this));
        // BIND_AUTO_CREATE starts the service if it is not running; the connection callback comes
        // later on the main thread.
        bound = activity.bindService(new Intent(activity, BleOtaService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void setSaveDir(String dir) {
        saveDir = dir;
    }

    /** true makes the service log the upgrade's traffic into saveDir. */
    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    /** Writes the image at path (both its OTA and Normal parts) to device. */
    public void upgrade(String path, BluetoothDevice device) {
        // Only the latest early request is kept; a second call before binding replaces the first.
        if (serviceMessenger == null) {
            pendingPath = path;
            pendingDevice = device;
            return;
        }
        Bundle log = new Bundle();
        log.putBoolean("isDevelopMode", autoCheck);
        log.putString("dataLogDir", saveDir);
        // A Messenger delivers to a single handler in order, so 254 and 251 reach the service
        // before 49 starts the upgrade.
        send(254, null, log);
        Bundle parts = new Bundle();
        parts.putBoolean("isUpdateOta", true);
        parts.putBoolean("isUpdateNormal", true);
        send(251, null, parts);
        send(49, new ConnReqInfo(device, path), null);
    }

    /** Stops a running upgrade and unbinds from the service. */
    public void release() {
        // Clears a stored request before unbinding, so the service never receives it.
        pendingPath = null;
        send(50, null, null);
        if (bound) {
            bound = false;
            activity.unbindService(connection);
        }
        // Android does not call onServiceDisconnected on an explicit unbind, so the messenger is
        // cleared here by hand.
        serviceMessenger = null;
    }

    private void send(int what, Object obj, Bundle data) {
        // Messages sent while unbound are dropped silently; only upgrade() keeps its request for
        // later.
        if (serviceMessenger == null) {
            return;
        }
        Message msg = Message.obtain(null, what, obj);
        if (data != null) {
            msg.setData(data);
        }
        msg.replyTo = clientMessenger;
        try {
            serviceMessenger.send(msg);
        } catch (RemoteException e) {
            Log.e("FirmwareDownloader", "send " + what + " failed", e);
        }
    }
}
