/*
 * Binds a component to USBService and, on the first binding only, installs the listener that
 * carries the USB link's traffic back to that component. The kind given to the constructor decides
 * two things: which field holds the target, and which listener type onServiceConnected builds.
 * binder is set between connect and disconnect and is null otherwise, so any reader must allow for
 * null.
 */
package app.dispatch3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.bytes.ByteStreamListener;
import app.bytes.UsbServiceBinder;
import app.dispatch6.DialogDismissListener;

/**
 * The connection to USBService. Kind 1 is bound by MainDeviceController (controller), kind 2 by
 * MainActivity (activity); once bound, the USB link is set up and its data, states and messages
 * go to the listener that reports to that owner.
 */
public final class UsbServiceConnection implements ServiceConnection {
    /**
     * 1 means the controller owner; every other value is treated as the activity owner.
     */
    public final int kind;
    public Object controller;
    public Object activity;
    /**
     * The service's binder while bound; null before the first connect and after a disconnect.
     */
    public UsbServiceBinder binder;

    /**
     * Kind 1 stores target in controller and any other kind stores it in activity, so the other
     * field stays null.
     */
    public UsbServiceConnection(int kind, Object target) {
        this.kind = kind;
        if (kind == 1) {
            this.controller = target;
        } else {
            this.activity = target;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = (UsbServiceBinder) service;
        // One USB set-up per service (its receivers, its device scan and read loop): a later
        // connection shares it, and the listener the first one set hears the link's state again
        // (its first report may have come before the Bluetooth service's handler was there).
        if (binder.getListener() != null) {
            // Only modes 1 and 2 are replayed to the existing listener; any other mode returns
            // without notifying anything.
            int mode = binder.service.getMode();
            if (mode == 1 || mode == 2) {
                binder.getListener().onComplete(mode);
            }
            return;
        }
        // The listener gets this connection so it can reach controller or activity; kind 1 gets
        // DialogDismissListener and all other kinds get CallbackDispatcher.
        ByteStreamListener listener = kind == 1 ? new DialogDismissListener(24, this) : new CallbackDispatcher(24, this);
        binder.setupUsb(listener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the binder is dropped; the owner reference is kept for a later reconnect.
        binder = null;
    }
}
