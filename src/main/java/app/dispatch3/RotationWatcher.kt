package app.dispatch3

import android.os.ServiceManager
import android.view.IWindowManager
import app.callbacks.MultiListener

/**
 * Reads the default display rotation once at construction and pushes it to the listener, which
 * must be a MultiListener or the cast throws inside the try.
 */
class RotationWatcher(val rotationListener: ConfirmCallback) {

    var rotation = 0

    init {
        val windowManager = ServiceManager.getService("window")
        if (windowManager != null) {
            val wms = IWindowManager.Stub.asInterface(windowManager)
            try {
                // Registration comes before the rotation read, and any failure only prints the
                // stack trace, leaving rotation at 0.
                wms.watchRotation(OtaCallback(this), 0)
                rotation = wms.defaultDisplayRotation
                (rotationListener as MultiListener).setMode(rotation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
