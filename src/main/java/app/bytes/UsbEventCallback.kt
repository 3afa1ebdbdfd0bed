/*
 * Casts its argument by kind to a UsbDevice, a String or an Intent and returns Unit; for kind 2 it
 * also reads boolean extras, which default to false when absent.
 */
package app.bytes

import android.content.Intent
import android.hardware.usb.UsbDevice

class UsbEventCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0->{
                val item = p1 as UsbDevice
            }
            1->{
                val item = p1 as String
            }
            2->{
                val msg = p1 as Intent
                val data = msg.getBooleanExtra("connected", false)
                val complete = msg.getBooleanExtra("", false)
            }

            else->{
                val item = p1 as Intent
            }

        }

        return Unit
    }
}
