/*
 * Lets the user pick two sensor speeds with a pair of seek bars and packs them into one byte-sized
 * value, with horizontal speed in the low four bits and vertical speed in the high four. Seek bar
 * changes update the fields and titles. applySettings unpacks a stored value back into the fields
 * and seek bars, and getSpeed repacks the current fields.
 */
package com.qx.shootingplus.gamepad.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import app.ui.listener.SeekBarCallback
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.DialogBindSensorViewBinding

class SetupBindSensorWidget(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DialogBindSensorViewBinding
    private var horizontalSpeed: Int = 3  //第一个低4位
    private var verticalSpeed: Int = 3    //第一个高4位

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var param: Boolean = false

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = DialogBindSensorViewBinding.inflate(inflater, this, true)

        // The vertical progress bar feeds horizontalSpeed and its title, while
        // usageBindSensorSpeedProgress below feeds verticalSpeed.
        binding.usageBindSensorVerticalProgress.setOnChange(object : SeekBarCallback {
            override fun onSeekValue(value: Int) {

            if (value == 1) {
                binding.usageBindSensorVerticalTv.text ="${this@SetupBindSensorWidget.resources.getText(R.string.usage_bind_sensor_speed_title)} ${value}"
            } else {
                binding.usageBindSensorVerticalTv.text = this@SetupBindSensorWidget.resources.getText(R.string.usage_bind_sensor_speed_title)
            }
            horizontalSpeed = binding.usageBindSensorVerticalProgress.getProgress()
        }

            override fun onSeekStart(seekBar: SeekBar?) {}

            override fun onSeekStop(seekBar: SeekBar?) {}
        })

        binding.usageBindSensorSpeedProgress.setOnChange(object : SeekBarCallback {
            override fun onSeekValue(value: Int) {
            if (value == 1) {
                binding.usageBindSensorSpeedTv.text = "${this@SetupBindSensorWidget.resources.getText(R.string.usage_bind_sensor_vertical_title)} ${value}"
            } else {
                binding.usageBindSensorSpeedTv.text = this@SetupBindSensorWidget.resources.getText(R.string.usage_bind_sensor_vertical_title)
            }
            verticalSpeed = binding.usageBindSensorSpeedProgress.getProgress()
        }

            override fun onSeekStart(seekBar: SeekBar?) {}

            override fun onSeekStop(seekBar: SeekBar?) {}
        })
    }

    /**
     * Each speed must stay within 0..15 to survive packing; for example, vertical 5 and horizontal
     * 2 give (5 shl 4) or 2 = 0x52 = 82.
     */
    fun getSpeed() = (verticalSpeed shl 4) or horizontalSpeed

    fun applySettings(speed: Int,param: Boolean) {
        // A stored speed of 0 keeps the current fields (3 and 3 on a fresh widget) instead of
        // unpacking zeros; for example, 0x52 gives horizontal 2 and vertical 5.
        if (speed != 0) {
            horizontalSpeed = (speed) and 0x0f
            verticalSpeed = (speed and 0xf0) shr 4
        }
        this.param = param

        // Setting progress here is what shows the unpacked speeds; the titles below are only
        // rewritten with a number when that speed is 1.
        binding.usageBindSensorSpeedProgress.setProgress(verticalSpeed)
        binding.usageBindSensorVerticalProgress.setProgress(horizontalSpeed)
 
        if (horizontalSpeed == 1) {
            binding.usageBindSensorVerticalTv.text = "${resources.getText(R.string.usage_bind_sensor_speed_title)} ${horizontalSpeed}"
        }
        if (verticalSpeed == 1) {
            binding.usageBindSensorSpeedTv.text = "${resources.getText(R.string.usage_bind_sensor_vertical_title)} ${verticalSpeed}"
        }
    }

    /** Takes the horizontal speed from a seek bar and shows it after its title. */
    fun showHorizontalSpeed(progress: Int) {
        horizontalSpeed = progress
        binding.usageBindSensorVerticalTv.text = "${resources.getText(R.string.usage_bind_sensor_speed_title)} $horizontalSpeed"
    }
}
