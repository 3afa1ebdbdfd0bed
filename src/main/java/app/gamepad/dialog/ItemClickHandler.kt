/*
 * Applies item clicks from popup lists to a JoystickSetupPopup or a SetupPressGunWidget, chosen by
 * the type given at construction. Type 0 switches the joystick mode, type 1 sets the slow-mode
 * key, type 2 sets the slow-mode state, and any other type picks a key view for the press-gun
 * widget. The target is held as Any and cast on each click, so it must match the type or the cast
 * throws.
 */
package app.gamepad.dialog

import android.text.Html
import android.view.View
import android.widget.AdapterView
import app.dispatch3.DeviceUtils
import app.dispatch3.StringUtils
import com.qx.shootingplus.gamepad.dialog.SetupPressGunWidget
import com.qx.shootingplus.protocol.CommonAdvancedKeyView

class ItemClickHandler : AdapterView.OnItemClickListener {
    /**
     * Values 0 to 2 expect a JoystickSetupPopup as target, and any other value expects a
     * SetupPressGunWidget.
     */
    val type: Int
    val target: Any

    constructor(type: Int, target: Any) {
        this.type = type
        this.target = target
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {
                val dialog = target as JoystickSetupPopup
                // Both mode layouts are hidden first, so only the branch matching the picked name
                // shows one again; a name that is neither known value leaves both hidden.
                dialog.viewJoystickLayout.visibility = View.GONE
                dialog.setupLayout.visibility = View.GONE
                dialog.propertyAdapter.select(position)
                val itemName = dialog.propertyAdapter.getModeItem(position).name
                dialog.itemKey = dialog.propertyAdapter.getModeItem(position).key
                dialog.itemName = itemName
                if (StringUtils.isNotEmpty(itemName) && itemName == "view_joystick") {
                    dialog.radiusSeekBar.setEnabled(false)
                    dialog.speedSeekBar.setEnabled(true)
                    dialog.speedSeekBar.setDownEnabled(true)
                    dialog.speedSeekBar.setAddEnabled(true)
                    dialog.viewJoystickLayout.visibility = View.VISIBLE
                    val mode = dialog.slowModeState
                    val menuItem = dialog.menuItems
                    // A slowModeState above 0 reopens the slow-key settings and shows that state's
                    // menu label; 0 hides them and shows menuItems[0].
                    if (mode > 0) {
                        dialog.slowKeyOpenLayout.visibility = View.VISIBLE
                        dialog.slowSelectText.setText(menuItem[dialog.slowModeState])
                    } else {
                        dialog.slowKeyOpenLayout.visibility = View.GONE
                        dialog.slowSelectText.setText(menuItem[0])
                    }
                    dialog.setItemJoystickIcon()
                    val dismiss = dialog.dismissListener
                    // The call is skipped when dismissListener is null; it gets the radius seek
                    // bar progress with false here and with true in the ordinary-joystick branch.
                    dismiss?.a(dialog.radiusSeekBar.getProgress(), false)
                } else if (StringUtils.isNotEmpty(itemName) && itemName == "ordinary_joystick") {
                    dialog.speedSeekBar.setEnabled(false)
                    dialog.speedSeekBar.setDownEnabled(false)
                    dialog.speedSeekBar.setAddEnabled(false)
                    dialog.radiusSeekBar.setEnabled(true)
                    dialog.setupLayout.visibility = View.VISIBLE
                    dialog.setJoystickIcon(dialog.itemKeyBgImage)
                    val radius = dialog.keyView.radius
                    val default_mode = DeviceUtils.MODE_ZERO
                    // a radius of 0 is shown as 280
                    dialog.ratioText.text = "" + (if (radius == 0) 280 else radius)
                    val dismiss = dialog.dismissListener
                    dismiss?.a(dialog.radiusSeekBar.getProgress(), true)
                }
                dialog.updateRadiusButton()
                dialog.ensureClickedItem()
            }

            1 -> {
                val dialog = target as JoystickSetupPopup
                // The position is used directly as an index into deviceKeyNames, so it must be
                // within that list's bounds.
                val code = (dialog.deviceKeyNames[position] as CommonAdvancedKeyView).getKeyCode()
                dialog.keyView.slowModeKeyCode = code
                // Property 0 shows the key name alone; any other property shows dialog.keyName in
                // red, a plus sign, then the picked key name in white, rendered through
                // Html.fromHtml.
                if ((dialog.deviceKeyNames[position] as CommonAdvancedKeyView).getProperty() == 0) {
                    dialog.slowKeyText.text =
                        JoystickSetupPopup.displayKeyName((dialog.deviceKeyNames[position] as CommonAdvancedKeyView).getName())
                } else {
                    val htmlStr =
                        "<font color='#FF0000'>" + JoystickSetupPopup.displayKeyName(dialog.keyName) + "+</font>" + "<font color='#FFFFFF'>" + JoystickSetupPopup.displayKeyName(
                            (dialog.deviceKeyNames[position] as CommonAdvancedKeyView).getName()
                        ) + "</font>"
                    dialog.slowKeyText.setText(Html.fromHtml(htmlStr))
                }
                dialog.keyView.slowModeKeyCode
                val default_mode = DeviceUtils.MODE_ZERO
            }

            2 -> {
                val dialog = target as JoystickSetupPopup
                dialog.slowModeState = position
                // Position 0 turns slow mode off by resetting the type to 0, turning sensor mode
                // off and hiding the settings; position 2 turns sensor mode on, and any other
                // position above 0 leaves it off.
                if (position == 0) {
                    dialog.keyView.slowModeType = 0
                    dialog.keyView.setOpenSensorMode(false)
                    dialog.slowKeyOpenLayout.visibility = View.GONE
                } else {
                    dialog.keyView.setOpenSensorMode(position == 2)
                    // An existing slow type of 1 or 2 is kept, and anything else falls back to 1;
                    // for example, a slowModeType of 0 left from position 0 becomes 1.
                    val slowType =
                        if (dialog.keyView.slowModeType == 1 || dialog.keyView.slowModeType == 2) dialog.keyView.slowModeType else 1
                    dialog.keyView.slowModeType = slowType
                    dialog.slowTypeCheck1.isChecked = dialog.keyView.slowModeType == 1
                    dialog.slowTypeCheck2.isChecked = dialog.keyView.slowModeType == 2
                    // The seek bar is zero-based while the speed starts at 1, so a speed of 5
                    // gives progress 4 and label 5, and a speed of 0 or less is clamped to
                    // progress 0.
                    val seekProg = Math.max(dialog.keyView.slowModeSpeed - 1, 0)
                    dialog.slowSpeedSeekBar.setProgress(seekProg)
                    dialog.slowSpeedText.setText("" + (dialog.slowSpeedSeekBar.getProgress() + 1))
                    dialog.slowKeyOpenLayout.visibility = View.VISIBLE
                }
                dialog.slowSelectText.setText(dialog.menuItems[position])
                val default_mode2 = DeviceUtils.MODE_ZERO
            }

            else -> {
                val default_mode = SetupPressGunWidget.ZERO
                val dialog = target as SetupPressGunWidget
                // Both keyViewList and the picked element must be non-null or the !! throws; the
                // chosen key's name becomes the fourth label's text.
                dialog.curCommonAdvancedKeyView = dialog.keyViewList!![position] as CommonAdvancedKeyView?
                dialog.binding.fourthLabel.setText(dialog.curCommonAdvancedKeyView!!.getName())
            }
        }
    }
}
