/*
 * View helpers: moving an edit text's cursor to the end, a press spring effect, and visibility
 * shortcuts. The spring effect sets a touch listener that shrinks the view to 91.5% on press and
 * springs it back to full size on release or cancel.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

fun AppCompatEditText.setSelectionToEnd() {
    this.text?.length.let { length ->
        val selectionEndIndex = selectionEnd
        // Moves the cursor only if it is not already at the end; a null text puts it at 0.
        if (length != selectionEndIndex)
            this.setSelection(length ?: 0)
    }
}

fun View.implementSpringAnimationTrait() {
    // Springs that scale the view down while it is pressed
    val animationX: SpringAnimation = SpringAnimation(this, DynamicAnimation.SCALE_X, 0.915f)
    val animationY: SpringAnimation = SpringAnimation(this, DynamicAnimation.SCALE_Y, 0.915f)

    // Replaces any touch listener set earlier on this view.
    this.setOnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The shrink springs are stopped first so they no longer drive scale against the
                // new springs back to 1.
                animationX.cancel()
                animationY.cancel()
                val scaleXAnimation =
                    SpringAnimation(this, DynamicAnimation.SCALE_X, 1.0f)
                scaleXAnimation.spring.stiffness = SpringForce.STIFFNESS_LOW
                scaleXAnimation.spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                scaleXAnimation.start()
                val scaleYAnimation =
                    SpringAnimation(this, DynamicAnimation.SCALE_Y, 1.0f)
                scaleYAnimation.spring.stiffness = SpringForce.STIFFNESS_LOW
                scaleYAnimation.spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                scaleYAnimation.start()
            }

            MotionEvent.ACTION_DOWN -> {
                animationX.spring.stiffness = SpringForce.STIFFNESS_LOW
                animationX.spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                animationX.start()

                animationY.spring.stiffness = SpringForce.STIFFNESS_LOW
                animationY.spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
                animationY.start()
            }
        }
        // Returning false leaves the event unconsumed, so click handling still runs.
        false
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
