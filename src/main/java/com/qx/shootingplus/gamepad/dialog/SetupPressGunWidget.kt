/*
 * Edits the pressure and speed settings of one advanced key in a dialog. updateView loads a
 * CommonAdvancedKeyView into the fields and seek bars and chooses between a sensor layout (two
 * packed speed bars) and a button layout (checkboxes, a turbo bar and an optional joystick label).
 * Seek bar listeners keep progressCycle, progressStrength, progressTurbo and the two speeds in
 * step with the controls. getSpeed turns those fields into a single value, and the exclusive and
 * noButtonType flags set by updateView decide which encoding applies.
 */
package com.qx.shootingplus.gamepad.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import app.ui.listener.SeekBarCallback
import com.qx.shootingplus.protocol.CommonAdvancedKeyView
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.DialogPressGunViewBinding
import app.collections.KeyMapUtils
import app.gamepad.dialog.PressGunClickListener

@SuppressLint("SetTextI18n")
class SetupPressGunWidget(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField val binding: DialogPressGunViewBinding

    /**
     * The key matched by name in updateView's joystick lookup; it keeps its previous value when no
     * name matches.
     */
    var curCommonAdvancedKeyView: CommonAdvancedKeyView? = null
    var keyViewList: ArrayList<CommonAdvancedKeyView>? = null

    /**
     * True for the sensor layout; it makes getSpeed return the packed speed pair and takes
     * priority over noButtonType.
     */
    var exclusive = false

    var topTitle: String? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        const val ZERO = 0
    }

    //region pressGunStrength
    var progressCycle = 9
    /**
     * These are the defaults used when the key view has no usable values: cycle 9 above and
     * strength 4 here. Both are one-based and held one above their seek bar progress.
     */
    var progressStrength = 4
    //endregion

    var horizontalSpeed: Int = 3  //第一个低4位
    @JvmField var verticalSpeed: Int = 3    //第一个高4位

    /**
     * Set by updateView when the key type is 0 in the button layout; getSpeed then returns 0.
     */
    var noButtonType = false
    /**
     * The raw turbo seek bar progress; the turbo value that is shown and mapped is this plus 4.
     */
    var progressTurbo = 0

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = DialogPressGunViewBinding.inflate(inflater, this, true)

        // Each click listener gets this widget and an index: 0 and 1 for the two checkboxes, and 2
        // for the joystick label.
        binding.firstCheckBox.setOnClickListener(PressGunClickListener(this, 0))
        binding.secondCheckBox.setOnClickListener(PressGunClickListener(this, 1))
        binding.fourthLabel.setOnClickListener(PressGunClickListener(this, 2))

        binding.secondSeekBar.setOnChange(object : SeekBarCallback {
            override fun onSeekValue(progress: Int) {
            progressCycle = progress + 1
            binding.secondLabel.text = progressCycle.toString()
        }

            override fun onSeekStart(seekBar: SeekBar?) {}

            override fun onSeekStop(seekBar: SeekBar?) {}
        })

        binding.firstSeekBar.setOnChange(object : SeekBarCallback {
            override fun onSeekValue(progress: Int) {
            progressStrength = progress + 1
            binding.firstLabel.text = progressStrength.toString()
        }

            override fun onSeekStart(seekBar: SeekBar?) {}

            override fun onSeekStop(seekBar: SeekBar?) {}
        })

        binding.thirdSeekBar.setOnChange(object : SeekBarCallback {
            override fun onSeekValue(progress: Int) {

            progressTurbo = progress;

            binding.thirdLabel.text = (progressTurbo + 4).toString()

        }

            override fun onSeekStart(seekBar: SeekBar?) {}

            override fun onSeekStop(seekBar: SeekBar?) {}
        })


        binding.fourthSeekBar.setOnChange(object : SeekBarCallback {
            override fun onSeekValue(value: Int) {
            if(value==1){
                binding.sixthLabel.text = "${resources.getText(R.string.usage_bind_sensor_speed_title)} ${value}"
            } else {
                binding.sixthLabel.text = resources.getText(R.string.usage_bind_sensor_speed_title)
            }
            // The fourth bar feeds horizontalSpeed and the fifth feeds verticalSpeed, which are
            // the low and high halves of the packed sensor speed.
            horizontalSpeed = binding.fourthSeekBar.getProgress()
        }

            override fun onSeekStart(seekBar: SeekBar?) {}

            override fun onSeekStop(seekBar: SeekBar?) {}
        })
        binding.fifthSeekBar.setOnChange(object : SeekBarCallback {
            override fun onSeekValue(value: Int) {
            if(value==1){
                binding.seventhLabel.text = "${resources.getText(R.string.usage_bind_sensor_vertical_title)} ${value}"
            } else {
                binding.seventhLabel.text = resources.getText(R.string.usage_bind_sensor_vertical_title)
            }
            verticalSpeed = binding.fifthSeekBar.getProgress()
        }

            override fun onSeekStart(seekBar: SeekBar?) {}

            override fun onSeekStop(seekBar: SeekBar?) {}
        })

    }

    /**
     * Exclusive keys pack vertical speed into the high four bits and horizontal speed into the low
     * ones; otherwise a button key with no type gives 0.
     */
    fun getSpeed(): Int {
        if (exclusive) {
            return (verticalSpeed shl 4) or horizontalSpeed
        } else if (noButtonType) {
            return 0
        }

        // Maps the displayed turbo value to a speed code that falls as turbo rises. Progress 3
        // shows 7 and returns 7, and progress 0 shows 4 and returns 12; values outside 4..10 give
        // 10.
        return when (progressTurbo + 4) {
            4 -> 12
            5 -> 10
            6 -> 8
            7 -> 7
            8 -> 6
            9 -> 5
            10 -> 4
            else -> 10
        }
    }

    /**
     * Settings are only taken from the key view when its isExclusive flag matches isSensor, so a
     * key saved under the other layout starts from defaults (cycle 9, strength 4, type 0).
     */
    fun updateView(curCommonAdvancedKeyViewList: ArrayList<CommonAdvancedKeyView>, mCommonAdvancedKeyView: CommonAdvancedKeyView, topTitle: String, isSensor: Boolean, isGyro: Boolean) {
        this.keyViewList = curCommonAdvancedKeyViewList
        this.topTitle = topTitle

        // A gyro key hides firstLayout, which also skips the joystick lookup at the end.
        if (isGyro) {
            binding.firstLayout.visibility = View.GONE
        } else {
            binding.firstLayout.visibility = View.VISIBLE
        }
        progressCycle = if (mCommonAdvancedKeyView.getCycle() > 0 && mCommonAdvancedKeyView.isExclusive == isSensor) {
            mCommonAdvancedKeyView.getCycle()
        } else {
            9
        }
        progressStrength = if (mCommonAdvancedKeyView.getStrength() > 0 && mCommonAdvancedKeyView.isExclusive == isSensor) {
            mCommonAdvancedKeyView.getStrength()
        } else {
            4
        }

        binding.secondLabel.text = progressCycle.toString()
        // The seek bar is given the one-based value minus 1, so it matches what the label shows.
        binding.secondSeekBar.setProgress(progressCycle - 1)
        binding.firstLabel.text = progressStrength.toString()
        binding.firstSeekBar.setProgress(progressStrength - 1)

        // type is 0 on a layout mismatch; this selects the no-button state below, or leaves the
        // speeds unchanged in the sensor branch.
        val type = if (mCommonAdvancedKeyView.isExclusive == isSensor) {
            mCommonAdvancedKeyView.getType()
        } else {
            0
        }

        if (isSensor) {
            binding.fifthLabel.visibility = View.VISIBLE
            exclusive = true

            // Unpacks the same packed form that getSpeed produces; for example, type 0x35 gives
            // horizontal 5 and vertical 3.
            if (type > 0) {
                horizontalSpeed = (mCommonAdvancedKeyView.getType()) and 0x0f
                verticalSpeed = (mCommonAdvancedKeyView.getType() and 0xf0) shr 4
            }
            binding.thirdLayout.visibility = View.GONE
            binding.firstCheckBox.visibility = View.GONE
            binding.secondCheckBox.visibility = View.GONE
            binding.secondLayout.visibility = View.VISIBLE

            binding.fifthSeekBar.setProgress(verticalSpeed)
            binding.fourthSeekBar.setProgress(horizontalSpeed)
            if (horizontalSpeed == 1) {
                binding.sixthLabel.text = "${resources.getText(R.string.usage_bind_sensor_speed_title)} ${horizontalSpeed}"
            }
            if (verticalSpeed == 1) {
                binding.seventhLabel.text = "${resources.getText(R.string.usage_bind_sensor_vertical_title)} ${verticalSpeed}"
            }
        } else {
            binding.fifthLabel.visibility = View.GONE
            exclusive = false
            binding.firstCheckBox.visibility = View.VISIBLE
            binding.secondCheckBox.visibility = View.VISIBLE
            binding.secondLayout.visibility = View.GONE


            // Type 0 checks the first box and hides the turbo controls; any other type checks the
            // second box and shows turbo.
            if (type == 0) {
                binding.firstCheckBox.isChecked = true
                binding.secondCheckBox.isChecked = false
                noButtonType = true
                binding.thirdLayout.visibility = View.GONE
            } else {
                binding.firstCheckBox.isChecked = false
                binding.secondCheckBox.isChecked = true
                noButtonType = false
                binding.thirdLayout.visibility = View.VISIBLE
                // The seek bar gets the turbo value minus 4, matching the plus 4 its listener adds
                // to the label.
                binding.thirdSeekBar.setProgress(KeyMapUtils.turboValue(type) - 4)
                binding.thirdLabel.text = "" + KeyMapUtils.turboValue(type)
            }


            // Finds the first key in the list whose name equals this key's joystick name and shows
            // that name. A name of "-1" clears the label, and when nothing matches, the label and
            // curCommonAdvancedKeyView keep their previous values.
            if (binding.firstLayout.visibility == View.VISIBLE) {
                val viewItem = mCommonAdvancedKeyView.getView_joystick()
                if (viewItem != "-1") {
                    for (i in 0 until curCommonAdvancedKeyViewList.size) {
                        if (viewItem == curCommonAdvancedKeyViewList[i].getName()) {
                            curCommonAdvancedKeyView = curCommonAdvancedKeyViewList[i]
                            binding.fourthLabel.text = viewItem
                            break
                        }
                    }
                } else {
                    binding.fourthLabel.text = ""
                }
            }
        }
    }

}
