/*
 * Turns connection results from the USB helper into service mode changes: kind 0 handles success
 * codes, and any other kind handles failure or detach. A success code of 1 or 3 moves
 * service.mode, may start the firmware download, and launches a reader thread whose frames go to
 * UsbDataHandler kind 4. The failure path reports completion 0 and, when mode is 3, drops back to
 * mode 0 with a detach message.
 */
package app.bytes

import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding
import com.qx.usb.R
import com.qx.usb.USBService

class UsbConnectionCallback(val service: USBService,
                            val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(kind){
            0->{

                // Both casts throw ClassCastException if the helper passes anything other than an
                // Int code and a String message.
                val code = p1 as Int
                val msg = p2 as String
                 val data = "openCommunication onSuccess  $msg"
                println(data)
                if (code == 1 || code == 3) {
                    val data1 = "USB 设备连接成功!开始加载设备信息 $code ${service.mode} ${service.binder.listener}"
                    println(data1)
                    // Code 1 always sets mode 1. Code 3 branches on the mode left by an earlier
                    // call, so the order of the callbacks decides what happens.
                    if (code == 1) {

                        service.mode = 1
                        service.binder.listener?.let {
                            it.onComplete(service.mode)
                        }
                    } else if (service.mode == 1) {


                        service.binder.dispatcher?.let {
                            ((it.target as FirmwareUpgradeActivityUSB).binding as ActivityFirmwareUpgrade769Binding)
                                .progressButton.progress = 0
                        }
                        // With firmware loaded the download starts. Without it the no-file error
                        // is reported, yet mode still becomes 3.
                        service.downloader.firmwareData?.let {
                            service.downloader.start(it)
                        } ?: service.downloader.onError(R.string.usb_error_no_file)
                        service.mode = 3
                    } else if (service.mode == 0) {
                        // From mode 0 an empty write is sent and mode 2 is reported to the
                        // listener.
                        service.downloader.onWrite(byteArrayOf())
                        service.mode = 2
                        service.binder.listener?.let {
                            it.onComplete(service.mode)
                        }
                    }

                    service.usbHelper?.also {  data ->
                        val func = UsbEventCallback(1)

                        val func2 = UsbDataHandler(4, service)
                        // Runs the helper's task on a new thread with a kind-4 UsbDataHandler, the
                        // branch that parses incoming frames.
                        Thread(UsbTaskRunnable(data,func2,0,func)).start()
                    }

                }

            }

            else->{

                val code = p1 as Int
                val msg = p2 as String
                val data = "msg $msg"
                println(data)
                service.binder.listener?.let {
                    it.onComplete(0)
                }
                // Only a mode-3 session is reset to 0 and told about the detach; other modes keep
                // their value.
                if (service.mode == 3) {
                    service.mode = 0
                    service.binder.dispatcher?.let { it.onOtaStatusMsg(0,service.getString(R.string.usb_error_detach)) }
                }

            }

        }

        return Unit
    }
}
