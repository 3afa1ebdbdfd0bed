/*
 * Handles three kinds of click on SetupPressGunWidget, chosen by type. Types 0 and 1 form a
 * two-way choice: each checks one of two boxes, sets noButtonType, and hides or shows the third
 * settings row. Any other type opens a popup list of the widget's key views anchored to the fourth
 * label. Its item clicks close the popup and then store the pick in the widget through
 * ItemClickHandler. With no key views, a toast is shown instead.
 */
package app.gamepad.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.PopupWindow
import app.callbacks2.OnClickCallback
import app.dialog.ToastPopup
import app.dispatch3.DeviceUtils
import app.keymap.JoystickPopupAdapter
import com.qx.shootingplus.gamepad.dialog.SetupPressGunWidget
import com.qx.shootingplusv5application.R

class PressGunClickListener : View.OnClickListener {
    val widget: SetupPressGunWidget
    val type: Int

    constructor(widget: SetupPressGunWidget, type: Int) {
        this.widget = widget
        this.type = type
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val default_mode = SetupPressGunWidget.ZERO
                widget.binding.run {
                    firstCheckBox.setChecked(true)
                    secondCheckBox.setChecked(false)
                }
                widget.noButtonType = true
                widget.binding.thirdLayout.visibility = View.GONE
            }

            1 -> {
                val default_mode = SetupPressGunWidget.ZERO
                widget.binding.run {
                    firstCheckBox.setChecked(false)
                    secondCheckBox.setChecked(true)
                }
                widget.noButtonType = false
                widget.binding.thirdLayout.visibility = View.VISIBLE
                widget.binding.run {
                    // The label text and the seek bar progress are written separately here and are
                    // not derived from each other.
                    thirdLabel.setText("8")
                    thirdSeekBar.setProgress(4)
                }
            }

            else -> {
                val default_mode = SetupPressGunWidget.ZERO
                val keyViewList = widget.keyViewList
                // keyViewList must be non-null or the !! throws; an empty list shows the
                // no-gun-position toast instead of a popup.
                if (keyViewList!!.size > 0) {
                    val textView = widget.binding.fourthLabel
                    val textViewContext = widget.context
                    val currentList = widget.keyViewList
                    widget.topTitle
                    // Handler type 3 falls into ItemClickHandler's else branch, which casts the
                    // target to SetupPressGunWidget and stores the chosen key view.
                    val itemClickListener = ItemClickHandler(3, widget)
                    val inflate = LayoutInflater.from(textView.context).inflate(R.layout.popuw_content_top_arrow_layout, null)
                    // Measuring with unspecified specs gives the content's natural size, which
                    // then becomes the popup's width and height.
                    inflate.measure(0, 0)
                    val rectTo = inflate.findViewById<ListView>(R.id.tip_lv)!!
                    val joystickAdapter = JoystickPopupAdapter()
                    joystickAdapter.items = ArrayList<Any?>()
                    joystickAdapter.inflater = LayoutInflater.from(textViewContext)
                    joystickAdapter.items = currentList
                    rectTo.setAdapter(joystickAdapter)

                    val popupWindow = PopupWindow(inflate, inflate.measuredWidth, inflate.measuredHeight, false)
                    // The wrapper closes the popup before the handler updates the widget's label.
                    rectTo.setOnItemClickListener(DismissingItemClickListener(popupWindow, itemClickListener, 2))
                    inflate.setOnClickListener(OnClickCallback(17))
                    inflate.getViewTreeObserver().addOnGlobalLayoutListener(LayoutChangeListener(inflate, 2))
                    // A background drawable with outside touches enabled lets a tap outside close
                    // the popup, while focusable false leaves focus with the widget's window.
                    popupWindow.setBackgroundDrawable(ColorDrawable())
                    popupWindow.setOutsideTouchable(true)
                    popupWindow.setTouchable(true)
                    popupWindow.setFocusable(false)
                    popupWindow.setTouchInterceptor(PopupTouchInterceptor(3))
                    val iArr = IntArray(2)
                    textView.getLocationOnScreen(iArr)
                    DeviceUtils.initScreenSize()
                    // space left below the anchor decides whether the popup opens below or above it
                    val spaceBelow = DeviceUtils.screenHeight - (textView.height + iArr[1])
                    DeviceUtils.dpToPx(textViewContext, 110.0f)
                    val default_mode2 = DeviceUtils.MODE_ZERO
                    // For example, on a 2000 px screen an anchor 80 px tall at y 1700 leaves 220
                    // px; if 110 dp converts to less, the popup drops with a 10 px gap, otherwise
                    // it uses a -10 offset.
                    if (spaceBelow > DeviceUtils.dpToPx(textViewContext, 110.0f)) {
                        popupWindow.showAsDropDown(textView, 0, 10)
                    } else {
                        popupWindow.showAsDropDown(textView, 0, -10)
                    }
                } else {
                    ToastPopup(widget.context, widget.context.getString(R.string.no_gun_position_tips)).showAtLocation(
                        widget,
                        Gravity.BOTTOM,
                        0,
                        0
                    )
                }
            }
        }
    }
}
