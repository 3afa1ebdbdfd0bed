/*
 * Shows a text tip that pulses beside the device header and moves itself in and out of
 * parentContainer as its visibility changes. The init block builds one repeating scale animation
 * and fixed layout params. setVisibility uses them only on real transitions to or from GONE, so
 * parentContainer must be set before the tip first becomes visible.
 */
package com.qx.shootingplus.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.TextView
import com.qx.shootingplusv5application.R
import app.dispatch3.DeviceUtils

@SuppressLint("AppCompatCustomView")
class HomeConnectAnimationView(context: Context) : TextView(context) {

    var parentContainer: FrameLayout? = null
    private val layoutParams: FrameLayout.LayoutParams
    private val pulseAnimation: ScaleAnimation

    init {

        // Scales up to 1.25x around the bottom-left corner, so the tip grows up and to the right;
        // with REVERSE and INFINITE, each 500 ms leg alternates between growing and shrinking
        // without end.
        pulseAnimation = ScaleAnimation(
            1.0f, 1.25f, // 水平缩放（从 1 倍到 1.25 倍）
            1.0f, 1.25f, // 垂直缩放
            Animation.RELATIVE_TO_SELF, 0.0f,        // pivotX 为 0（左侧）
            Animation.RELATIVE_TO_SELF, 1.0f         // pivotY 为 1（底部）
        )
        pulseAnimation.duration = 500

        pulseAnimation.repeatMode = Animation.REVERSE
        pulseAnimation.repeatCount = Animation.INFINITE

        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Places the tip 150 dp from the left and 50 dp from the top of the container, converted
        // to pixels.
        layoutParams.setMargins(DeviceUtils.dpToPx(context, 150f), DeviceUtils.dpToPx(context, 50f), 0, 0) // 调整位置

        this.setText(R.string.home_connect_tip_animation_txt)

        this.setTextSize(14f)
        this.setTextColor(context.getColor(R.color.color_1a))
        this.setGravity(Gravity.CENTER_VERTICAL or Gravity.LEFT)
        this.setBackgroundResource(R.drawable.home_connect_tip_animation_small)
        setAnimation(pulseAnimation)

    }

    override fun setVisibility(visibility: Int) {
        // Acts only on transitions: VISIBLE to GONE stops the pulse and leaves the container,
        // while GONE to any other value, INVISIBLE included, attaches the tip and restarts the
        // pulse; repeating the current state only updates the flag.
        if(visibility == View.GONE){
            if(getVisibility() == View.VISIBLE){
                pulseAnimation.cancel()
                println("serVisibility animation " + getParent())
                parentContainer?.removeView(this)
            }
        }else{
            if(getVisibility() == View.GONE){
                // addView throws when the child already has a parent, so the tip is detached from
                // any other parent first.
                if (parent != null)
                    (parent as ViewGroup).removeView(this)

                // While parentContainer is null the tip stays detached, yet the visibility flag
                // still changes.
                parentContainer?.addView(this,layoutParams)
                startAnimation(pulseAnimation)
            }
        }
        super.setVisibility(visibility)
    }

}
