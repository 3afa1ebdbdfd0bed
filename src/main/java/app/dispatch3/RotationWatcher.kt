package app.dispatch3

import android.os.ServiceManager
import android.view.IRotationWatcher
import android.view.IWindowManager
import app.callbacks.MultiListener

/**
 * Reads the default display rotation once at construction and pushes it to the listener, then
 * pushes every later rotation the window manager reports.
 */
class RotationWatcher(val rotationListener: MultiListener) {

    var rotation = 0

    init {
        val windowManager = ServiceManager.getService("window")
        if (windowManager != null) {
            val wms = IWindowManager.Stub.asInterface(windowManager)
            try {
                // Registration comes before the rotation read, and any failure only prints the
                // stack trace, leaving rotation at 0.
                wms.watchRotation(object : IRotationWatcher.Stub() {
                    override fun onRotationChanged(newRotation: Int) {
                        rotation = newRotation
                        rotationListener.setMode(newRotation)
                    }
                }, 0)
                rotation = wms.defaultDisplayRotation
                rotationListener.setMode(rotation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
