/*
 * Finds attached USB devices that match configured vendor, product and manufacturer values, opens
 * one, claims an interface and stores its in and out endpoints for other code to use. scanDevices
 * walks the UsbManager device list. It opens matching devices that already have permission and
 * sends a permission request for the rest. Results go out through onFailure and onSuccess as a
 * numeric code plus a message. The connection, interface and endpoints stay in mutable fields that
 * UsbStateAction and the read loop in UsbTaskRunnable read and clear. mUsbManager and mContext are
 * lateinit and must be set before scanDevices runs.
 */
package app.bytes

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Build
import com.qx.usb.OpenDevicesReceiver
import com.qx.usb.UsbDetacheReceiver
import kotlin.LazyThreadSafetyMode

/**
 * A shared instance comes from the companion, but the constructor is public, so separate instances
 * keep their own connection fields while sharing the attached flag.
 */
class UsbController {

    /** Vendor ID for primary device */
    var vendorId = 0

    /** Additional vendor IDs */
    var extraVendorId = 0
    /**
     * A third vendor ID treated like vendorId and extraVendorId: it matches only when the
     * manufacturer name also matches.
     */
    var backboneVendorId = 0

    /** Target device identifiers */
    var deviceVendorId = 0
    /**
     * Paired with deviceVendorId; a device matching both is the special device, needs no
     * manufacturer check and uses interface 0.
     */
    var deviceProductId = 0

    lateinit var mUsbManager: UsbManager
    /**
     * Null until a device is opened; scanDevices reassigns it for each matching device with
     * permission, so with several matches the last one opened is kept.
     */
    var connection: UsbDeviceConnection? = null
    var usbInterface: UsbInterface? = null
    /**
     * When several endpoints share a direction, the one with the highest index is kept.
     */
    var outEndpoint: UsbEndpoint? = null
    var inEndpoint: UsbEndpoint? = null
    lateinit var mContext: Application

    /**
     * Called with a code and a message; this code uses 1 when no device is listed and 4 on detach.
     */
    var onFailure: (Any?, Any?) -> Any? = UsbStatusCallback(2)
    /**
     * Code 1 reports a compatible device ready and code 3 the special device; a device matching
     * both rules fires both.
     */
    var onSuccess: (Any?, Any?) -> Any? = UsbStatusCallback(3)

    val openDevicesReceiver = OpenDevicesReceiver(UsbDataHandler(5, this))
    /**
     * Given the kind 0 and kind 1 UsbStateAction handlers, which tear down the connection on
     * detach and rescan on attach.
     */
    val detachReceiver = UsbDetacheReceiver(
        UsbStateAction(this, 0),
        UsbStateAction(this, 1),
        UsbEventCallback(2),
    )

    /** Manufacturer name expected on compatible devices. */
    var manufacturerName = "Shanwan"

    /** Buffer for reading incoming USB bytes. */
    val readBuffer = ByteArray(64)

    companion object {
        /** Whether the USB device is currently attached. */
        @JvmField
        var attached = true

        // Created on first access under a lock, so concurrent first calls get the same object.
        val instance: UsbController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UsbController()
        }
    }

    /**
     * A device is compatible when its vendor ID is one of three and its manufacturer name matches,
     * or special when its vendor and product ID both match exactly. Success is reported only after
     * both an out and an in endpoint were found.
     */
    fun scanDevices() {
        val devices = mUsbManager.deviceList.values
        if (devices.isEmpty()) {
            // An empty list reports code 1, and no permission request is made.
            onFailure.invoke(1, "初始化失败")
        } else {
            for (usbDevice in devices) {
                println("usbDevice:$usbDevice")
                var compatibleDevice = false
                // Example: a device with vendor vendorId but another manufacturer name stays
                // non-compatible and is skipped unless the special check below matches.
                if ((usbDevice.vendorId == vendorId || usbDevice.vendorId == extraVendorId || usbDevice.vendorId == backboneVendorId) && usbDevice.manufacturerName == manufacturerName) {
                    compatibleDevice = true
                }
                var specialDevice = false
                if (usbDevice.vendorId == deviceVendorId && usbDevice.productId == deviceProductId) {
                    specialDevice = true
                }
                if (compatibleDevice || specialDevice) {
                    if (mUsbManager.hasPermission(usbDevice)) {
                        connection = mUsbManager.openDevice(usbDevice)
                        if (connection != null) {
                            // Cleared before selection so the previous device's interface or
                            // endpoints cannot carry over into this device's result.
                            usbInterface = null
                            outEndpoint = null
                            inEndpoint = null
                            // Compatible devices use interface 1, so a device with only one
                            // interface gets none and its connection is closed below.
                            if (compatibleDevice && usbDevice.interfaceCount > 1) {
                                usbInterface = usbDevice.getInterface(1)
                            }
                            // Runs after the compatible branch, so a device matching both rules
                            // ends up on interface 0.
                            if (specialDevice) {
                                usbInterface = usbDevice.getInterface(0)
                            }
                            println("usbDevice.getInterface:" + usbDevice.interfaceCount)
                            if (usbInterface == null) {
                                connection!!.close()
                                connection = null
                            }
                            // Claims with force set to true, which detaches any kernel driver
                            // bound to the interface.
                            if (usbInterface != null && !connection!!.claimInterface(
                                    usbInterface,
                                    true
                                )
                            ) {
                                connection = null
                            }
                            val endpointCount = usbInterface?.endpointCount ?: 0
                            println("endpointCount:$endpointCount")
                            // Only direction decides each endpoint's role; the endpoint type is
                            // not checked.
                            for (i in 0 until endpointCount) {
                                val usbEndpoint = usbInterface!!.getEndpoint(i)
                                println("usbEndpoint:$usbEndpoint")
                                if (usbEndpoint.direction == UsbConstants.USB_DIR_OUT) {
                                    println("getDirection:" + usbEndpoint.direction + "   usbEndpoint:" + usbEndpoint.address)
                                    outEndpoint = usbEndpoint
                                } else if (usbEndpoint.direction == UsbConstants.USB_DIR_IN) {
                                    inEndpoint = usbEndpoint
                                }
                            }
                            if (outEndpoint != null && inEndpoint != null) {
                                if (compatibleDevice) {
                                    onSuccess.invoke(1, "初始化成功")
                                }
                                if (specialDevice) {
                                    onSuccess.invoke(3, "初始化成功")
                                }
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= 31) {
                        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE
                        // is set here, while older versions pass 0. The grant arrives later as a
                        // broadcast, and this method does not wait for it; the device is opened
                        // only on a later scanDevices call.
                        val permissionIntent = PendingIntent.getBroadcast(
                            mContext,
                            0,
                            Intent("com.wiseasy.communication.usb.hostchart"),
                            PendingIntent.FLAG_IMMUTABLE
                        )
                        mUsbManager.requestPermission(usbDevice, permissionIntent)
                    } else {
                        val permissionIntent = PendingIntent.getBroadcast(
                            mContext,
                            0,
                            Intent("com.wiseasy.communication.usb.hostchart"),
                            0
                        )
                        mUsbManager.requestPermission(usbDevice, permissionIntent)
                    }
                }
            }
        }
    }
}
