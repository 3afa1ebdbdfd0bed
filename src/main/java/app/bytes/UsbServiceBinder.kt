/*
 * Connects the USB service to its callers. setupUsb prepares the write handler, the USB helper and
 * broadcast receivers, then finds matching attached devices and either scans them or asks for
 * permission. loadFirmware reads a firmware file into the downloader. Connection results return
 * through UsbConnectionCallback kinds 0 and 1, which change the service.mode that loadFirmware
 * also reads, and the callback classes reach listener and dispatcher through service.binder.
 */
package app.bytes

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import app.callbacks.ListenerDispatcher
import com.qx.usb.R
import com.qx.usb.USBService
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class UsbServiceBinder(@JvmField val service: USBService) : Binder() {
    /**
     * Receives completion, chunk and error events; replaced on every setupUsb call.
     */
    var listener: ByteStreamListener? = null
    /**
     * While this is null, the callbacks skip status and progress updates.
     */
    var dispatcher: ListenerDispatcher? = null

    // 初始化 USB 管理器，注册广播并对匹配的设备请求权限
    fun setupUsb(usbBack: ByteStreamListener) {
        listener = usbBack
        service.usbManager = service.getSystemService(Context.USB_SERVICE) as UsbManager
        println("" + service.usbManager)
        val usbThread = service.writeThread
        // The write thread is started at most once, before its looper is used to build the service
        // handler.
        if (!usbThread.isAlive) usbThread.start()
        service.handler = Handler(usbThread.looper)
        service.usbHelper = UsbController.instance

        // Throws if UsbController.instance is null.
        val task = service.usbHelper!!
        task.mContext = service.application
        task.mUsbManager = service.usbManager!!
        // 监听USB设备状态广播
        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED)
            addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)
            addAction("android.hardware.usb.action.USB_STATE")
        }
        // detachReceiver gets attach and detach events for devices and accessories, plus the USB
        // state broadcast.
        task.mContext.registerReceiver(task.detachReceiver, filter)

        println("hasUsbHost："+service.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST)+":" +
                service.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY))
        val task2 = service.usbHelper
        task2?.also {
            val func = UsbConnectionCallback(service,0)
            val func2 = UsbConnectionCallback(service,1)
            it.manufacturerName = service.manufacturerName
            it.vendorId = service.vendorId
            it.deviceVendorId = service.deviceVendorId
            it.deviceProductId = service.deviceProductId
            it.extraVendorId = service.extraVendorId
            it.backboneVendorId = service.backboneVendorId
            // Success goes to kind 0 and failure to kind 1 of UsbConnectionCallback; the
            // permission receiver below gets the same pair.
            it.onSuccess = func
            it.onFailure = func2

        var permissionIntent:PendingIntent? = null
        // From Android 12 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE there
        // and no flags on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionIntent = PendingIntent.getBroadcast(
                it.mContext,
                0,
                Intent("com.wiseasy.communication.usb.hostchart"),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            permissionIntent = PendingIntent.getBroadcast(
                it.mContext,
                0,
                Intent("com.wiseasy.communication.usb.hostchart"),
                0
            )
        }

            val r = it.openDevicesReceiver
            r.onFailure = func2
            r.onSuccess = func
            val ff = IntentFilter("com.wiseasy.communication.usb.hostchart")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The receiver uses the same action as the permission intent, so the user's
                // permission answer reaches it.
                it.mContext.registerReceiver(r, ff, Context.RECEIVER_EXPORTED)
            } else {
                it.mContext.registerReceiver(r, ff)
            }
            val h = it.mUsbManager
            val deviceList: HashMap<String, UsbDevice>? = h.getDeviceList()
            println("" + deviceList)

            if (deviceList != null) {
                for (device in deviceList.values) {
                    // 检查是否为我们所需要的usb设备，是则发送权限请求
                    if (device.vendorId == it.backboneVendorId){
                        it.manufacturerName = "Backbone Labs, Inc."
                    }
                    if (device.vendorId == it.backboneVendorId &&
                            device.manufacturerName.equals(it.manufacturerName)) {
                        println("msg ")
                        // Such a device also reports error 4 to the listener but is still checked
                        // below.
                        service.binder.listener?.onError(4)
                    }
                    // A device qualifies by one of three vendor ids with a matching manufacturer,
                    // or by the exact vendor and product pair.
                    val vidCheck = ((device.vendorId == it.vendorId ||
                            device.vendorId == it.extraVendorId ||
                            device.vendorId == it.backboneVendorId) &&
                            device.manufacturerName.equals(it.manufacturerName))
                    val vidPidCheck = device.vendorId == it.deviceVendorId && device.productId == it.deviceProductId
                    if (vidCheck || vidPidCheck) {
                        println("获取设备到：${it.vendorId}")
                        // With permission already granted, scanning starts now; otherwise the
                        // answer arrives as the broadcast registered above.
                        if (h.hasPermission(device)) {
                            it.scanDevices()
                        } else {
                            h.requestPermission(device, permissionIntent)
                        }
                    }
                }
            } else {
                // A null device list reports failure code 5 through the kind-1 callback.
                func2(5, "")
            }
        }
    }


    // 读取升级文件内容并计算校验和
    fun loadFirmware(path: String) {

            val firmware = service.downloader
            try {
                val file = File(path)
                val fi = FileInputStream(file)
                // The length is truncated to Int, so the file must fit in one array.
                val length = file.length().toInt()
                val bytes = ByteArray(length)
                // The bytes are taken from a single read call.
                fi.read(bytes)
                fi.close()

                // section addr
                var appSum = 0
                // readIds supplies the two ids stored with the data in ByteChunk.
                val startAddr: IntArray = FirmwareDownloader.readIds(bytes)
                // checksum
                for (byte in bytes) {
                    // The checksum is the sum of all bytes as unsigned values.
                    appSum += byte.toUByte().toInt()
                }
                firmware.firmwareData = ByteChunk(bytes, appSum, startAddr[0], startAddr[1]).also {
                    println( "$it")
                }
                // In mode 1 only an empty write is sent, and the download waits for a later
                // connection code 3; other modes start it at once.
                if (service.mode == 1) {
                    firmware.onWrite(byteArrayOf())
                } else {
                    firmware.start(firmware.firmwareData!!)
                }
            } catch (e: IOException) {
                // A missing or unreadable file leaves the previous firmwareData in place and
                // reports the no-file error.
                firmware.onError(R.string.usb_error_no_file)
            }
            // Mode 2 becomes 3 whether or not loading succeeded.
            if (service.mode == 2) {
                service.mode = 3
            }
        }
}
