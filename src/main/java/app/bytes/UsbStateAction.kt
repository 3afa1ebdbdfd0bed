/*
 * Reacts to USB detach and attach by changing the shared UsbController. On detach it releases and
 * closes the connection, clears the endpoints and the global attached flag, and reports code 4. On
 * attach it sets the flag and rescans.
 */
package app.bytes

/** Kind 0 handles a detached device, any other kind an attached one. */
class UsbStateAction(
    val controller: UsbController,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (controller.connection != null) {
                    controller.connection!!.releaseInterface(controller.usbInterface)
                    controller.connection!!.close()
                    controller.connection = null
                }
                controller.inEndpoint = null
                controller.outEndpoint = null
                // Clearing the flag ends any running read loop in UsbTaskRunnable once its current
                // transfer returns.
                UsbController.attached = false
                controller.onFailure.invoke(4, "usbDetached")
                println("usbDetached")
            }

            else -> {
                UsbController.attached = true
                controller.scanDevices()
                println("usbAttached")
            }
        }
    }
}
