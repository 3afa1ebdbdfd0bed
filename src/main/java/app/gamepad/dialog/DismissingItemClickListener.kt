/*
 * Wraps another item-click listener so that a click in a popup's list first closes the PopupWindow
 * and then passes the same parent, view, position and id to the wrapped listener unchanged.
 */
package app.gamepad.dialog

import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow
import com.qx.shootingplus.gamepad.dialog.SetupPressGunWidget

class DismissingItemClickListener : AdapterView.OnItemClickListener {
    val popupWindow: PopupWindow
    val listener: AdapterView.OnItemClickListener
    val type: Int

    constructor(window: PopupWindow, listener: AdapterView.OnItemClickListener, type: Int) {
        this.popupWindow = window
        this.listener = listener
        this.type = type
    }

    /**
     * Every value of type, whether 0, 1 or any other, takes the same two steps, so the wrapped
     * listener always runs after the window is already dismissed.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {
                popupWindow.dismiss()
                listener.onItemClick(parent, view, position, id)
            }

            1 -> {
                popupWindow.dismiss()
                listener.onItemClick(parent, view, position, id)
            }

            else -> {
                val default_mode = SetupPressGunWidget.ZERO
                popupWindow.dismiss()
                listener.onItemClick(parent, view, position, id)
            }
        }
    }
}
