/*
 * Routes USB broadcasts to callbacks by intent action. Device attach, device detach and USB_STATE
 * use the constructor's callbacks, while accessory attach and detach use fixed private ones. Any
 * other action is ignored. Only USB_STATE passes the intent along, and every callback's return
 * value is discarded.
 */
package com.qx.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import app.bytes.UsbStateAction
import app.bytes.UsbEventCallback
import app.gamepad.dialog.SwitchSupplier

/**
 * Each callback has its own default, so a caller can replace just one of them.
 */
class UsbDetacheReceiver(
    private val onUsbDetached: () -> Any? = SwitchSupplier(7),
    private val onUsbAttached: () -> Any? = SwitchSupplier(7),
    private val onUsbState: (Any?) -> Any? = UsbEventCallback(3)

    ):BroadcastReceiver(){
    companion object {
        const val status = 0
    }
    private val onAccessoryAttached: () -> Any? = SwitchSupplier(7)
    private val onAccessoryDetached: () -> Any? = SwitchSupplier(7)


    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                onUsbAttached()
            }
            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                onUsbDetached() }
            UsbManager.ACTION_USB_ACCESSORY_DETACHED -> {
                onAccessoryDetached()
            }
            UsbManager.ACTION_USB_ACCESSORY_ATTACHED -> {
                onAccessoryAttached()
            }
            "android.hardware.usb.action.USB_STATE" -> {
                onUsbState(intent)
            }
        }
    }

}
