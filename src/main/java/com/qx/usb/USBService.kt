/*
 * Keeps the USB link as a bound service. onBind hands out a UsbServiceBinder, write sends bytes to
 * the device over the UsbController's connection and output endpoint, and onUnbind tears the link
 * down. usbHelper starts as null, and write dereferences it without a check, so it must be
 * assigned before any write. mode is volatile so that a change made on one thread is visible to
 * others.
 */
package com.qx.usb

import android.app.Service
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import androidx.activity.StringConcat
import app.bytes.UsbController
import app.bytes.UsbDataHandler
import app.bytes.UsbServiceBinder
import app.bytes.FirmwareDownloader

class USBService : Service() {

    val extraVendorId = 10343
    val vendorId = 9571
    val backboneVendorId = 13706
    val manufacturerName = "Shanwan"
    val deviceVendorId = 1121
    val deviceProductId = 19841
    @Volatile
    var mode: Int = INITIAL_FLAG
    val downloader = FirmwareDownloader(UsbDataHandler(0,this), UsbDataHandler(1,this),  UsbDataHandler(2,this), UsbDataHandler(3,this))
    var usbManager: UsbManager? = null
    var usbHelper: UsbController? = null
    @JvmField
    var handler: Handler? = null
    val binder = UsbServiceBinder(this)
    val writeThread = HandlerThread("usb_write")

    companion object {
        const val INITIAL_FLAG = 0
        @JvmStatic
        fun toHexString(data: ByteArray): String {
            val sb = StringBuilder(data.size)
            for (b in data) {
                // 以两位小写十六进制形式追加，后跟一个空格
                sb.append(String.format("%02x ", b))
            }
            return sb.toString()
        }
    }

    /**
     * Returns -2 when there is no connection or output endpoint. Otherwise it returns
     * bulkTransfer's result: the number of bytes sent, or a negative value on failure or after the
     * 500 ms timeout.
     */
    fun write( data: ByteArray): Int {
        // Payloads under 64 bytes are logged in hex, and larger ones only by size.
        if (data.size < 64) {
            println("send:${toHexString(data)}")
        } else {
            println(StringConcat.concatInt("send data...", data.size))
        }
        var nRet = -2
        val usbConnection = usbHelper!!.connection
        val outEndpoint = usbHelper!!.outEndpoint
        if (usbConnection != null && outEndpoint != null) {
            nRet = usbConnection.bulkTransfer(outEndpoint, data, data.size, 500)
        }
        println(StringConcat.concatInt("write data ", nRet))
        return nRet
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onUnbind(intent: Intent): Boolean {
        if (usbHelper != null) {
            if (usbHelper!!.connection != null) {
                // The interface is released before the connection closes. The references are then
                // cleared, so a later write finds no connection and returns -2.
                usbHelper!!.connection!!.releaseInterface(usbHelper!!.usbInterface)
                usbHelper!!.connection!!.close()
                usbHelper!!.connection = null
            }
            usbHelper!!.inEndpoint = null
            usbHelper!!.outEndpoint = null
            UsbController.attached = false
            usbHelper!!.mContext.unregisterReceiver(usbHelper!!.detachReceiver)
            usbHelper!!.mContext.unregisterReceiver(usbHelper!!.openDevicesReceiver)
        }
        writeThread.quitSafely()
        return super.onUnbind(intent)
    }

}
