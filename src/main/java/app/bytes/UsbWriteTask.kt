/*
 * Runnable that writes its byte array through service.write; every index value takes the same
 * path.
 */
package app.bytes

import com.qx.usb.USBService

class UsbWriteTask(val service: USBService, val data: ByteArray, val index: Int) :
    Runnable{
    override fun run() {
        when(index){
            0->{
                service.write(data)
            }
            else->{
                service.write(data)
            }

        }

    }
}
