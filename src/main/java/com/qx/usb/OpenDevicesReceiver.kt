/*
 * Turns the system's USB permission answer into a callback: the device from the intent goes to
 * onGranted, or its name goes to onFailure beside PERMISSION_DENIED. Each broadcast is handled on
 * its own, and nothing is kept between them.
 */
package com.qx.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build

/**
 * Receives the answer to the USB permission request: a granted device is handed to onGranted,
 * which opens it; a refusal goes to onFailure with the device's name.
 */
class OpenDevicesReceiver(private val onGranted: (Any?) -> Any?) : BroadcastReceiver() {
    var onSuccess: ((Any?, Any?) -> Any?)? = null
    /**
     * Nullable: if no listener is set, a refusal is dropped silently.
     */
    var onFailure: ((Any?, Any?) -> Any?)? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Returns at once, calling neither callback, when the intent has no device extra. On API
        // 33 and above the typed getParcelableExtra is used, because the untyped one is deprecated
        // there.
        val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(UsbManager.EXTRA_DEVICE, UsbDevice::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
        } ?: return
        // A missing grant flag reads as false, so it counts as a refusal.
        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
            onGranted(device)
        } else {
            onFailure?.invoke(PERMISSION_DENIED, device.deviceName)
        }
    }

    companion object {
        const val PERMISSION_DENIED = 1
    }
}
