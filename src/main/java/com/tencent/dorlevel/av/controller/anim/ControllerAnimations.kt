package com.tencent.dorlevel.av.controller.anim

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * The animations of the controller's bars and tips: the top bar slides in from above, the bottom
 * bar from below; tips fade. A new animation is made for each call.
 */
object ControllerAnimations {

    private const val DURATION = 200L

    @JvmStatic
    fun topBarAnimation(show: Boolean): Animation = slide(if (show) -1f else 0f, if (show) 0f else -1f)

    @JvmStatic
    fun bottomBarAnimation(show: Boolean): Animation = slide(if (show) 1f else 0f, if (show) 0f else 1f)

    @JvmStatic
    fun fadeIn(): Animation = AlphaAnimation(0f, 1f).apply { duration = DURATION }

    @JvmStatic
    fun fadeOut(): Animation = AlphaAnimation(1f, 0f).apply { duration = DURATION }

    /**
     * Moves by fractions of the view's own height.
     */
    private fun slide(fromY: Float, toY: Float): Animation {
        return TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY).apply {
            duration = DURATION
        }
    }
}
