/*
 * Shows a pulsing 50-unit square image around a given point. The constructor builds layout params
 * whose top-left margins centre the view on (mx, my), along with an endlessly reversing scale
 * animation. setKeyVisibility either attaches the view to a RelativeLayout with those params and
 * starts the animation, or detaches it and cancels the animation.
 */
package com.qx.shootingplus.gamepad.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.StringConcat
import com.qx.shootingplusv5application.R
import app.dispatch3.StringUtils

/**
 * 动画图片
 */
@SuppressLint("AppCompatCustomView", "ViewConstructor")
class KeyAnimationView(context: Context, mx: Int, my: Int) : ImageView(context) {
    private val layoutParams: FrameLayout.LayoutParams
    private val scaleAnimation: ScaleAnimation

    init {
        layoutParams = FrameLayout.LayoutParams(
            StringUtils.dpToPx(context, 50f), StringUtils.dpToPx(
                context, 50f
            )
        )

        // Scales from 1x to 1.25x about the view's centre (pivot 0.5 relative to itself); with
        // REVERSE and INFINITE repeats it grows for 500 ms, shrinks for 500 ms and loops.
        scaleAnimation =
            ScaleAnimation(
                1f,
                1.25f,
                1f,
                1.25f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        scaleAnimation.duration = 500

        scaleAnimation.repeatMode = (Animation.REVERSE)
        scaleAnimation.repeatCount = (Animation.INFINITE)

        setImageResource(R.drawable.float_key_animation)

        setAnimation(scaleAnimation)

        // Subtracting half of the 50 size from each coordinate puts (mx, my) at about the view's
        // centre.
        var x = mx - StringUtils.dpToPx(context, 25f)
        var y = my - StringUtils.dpToPx(context, 25f)

        val rectEdge = StringConcat.labelledPair(width, height, "rectEdge  ", " ")

        println(rectEdge)

        println("mx $x my $y")
        layoutParams.setMargins(x, y, 0, 0)

    }

    fun setKeyVisibility(relativeLayout: RelativeLayout, visibility: Int) {
        println("serVisibilityKeyAnim $visibility")
        setVisibility(visibility)

        if (getVisibility() == View.VISIBLE) {
            // The view is first detached from any current parent, because addView fails for a
            // child that already has one.
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
            relativeLayout.addView(this, layoutParams)
            startAnimation(scaleAnimation)
        } else {
            relativeLayout.removeView(this)
            scaleAnimation.cancel()
        }
    }
}
